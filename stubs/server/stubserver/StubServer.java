/*
 * Stand-in for the app's backend: the user API host (userapi / messageapi / feedback / STS), the
 * device API host (api/device, device/color, device/screensaver, device/windows, OTA, weather),
 * the health host, the file/CDN hosts that serve the pictures, sounds and firmware those APIs
 * name, and the Aliyun OSS bucket the app uploads to. None of them can be reached, so this small
 * HTTP server (JDK com.sun.net.httpserver + Gson) answers on 127.0.0.1 in their place.
 *
 * The app is pointed at it with the system property api.host=http://127.0.0.1:PORT/ (read by
 * RetrofitClient and MultipleBaseUrlInterceptor), so every endpoint path of CommonApiService
 * arrives here. Answers have the app's BaseResponse shape {status, message, result}; status 200
 * is success, the other codes are those MyDisposableObserver reads (201010 / 201012 for a bad or
 * expired token, see Backend).
 *
 * State (accounts, tokens, SMS codes, feedback, bindings, uploads ...) lives in memory and is
 * seeded from seed.json beside this package (classpath resource /seed.json, or the file named by
 * -Dstubserver.seed). SMS codes cannot be sent, so each generated code is printed to this
 * server's log (standard output) as "[stubserver] SMS code for <account> (<type>): <code>".
 *
 * HTTP: POST = API call; GET/HEAD = a stored or seeded file; PUT = an OSS object upload
 * (path-style /<bucket>/<key>, needs an STS security token this server issued).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;

    private StubServer(HttpServer server, ExecutorService executor, Backend backend) {
        this.server = server;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            Backend backend = new Backend(loadSeed());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver-http");
                t.setDaemon(true);
                return t;
            });
            StubServer stub = new StubServer(http, executor, backend);
            http.createContext("/", stub::handle);
            http.setExecutor(executor);
            http.start();
            backend.log("listening on http://127.0.0.1:" + stub.port() + "/");
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        backend.log("stopped");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        // The HTTP dispatcher thread keeps the process alive until it is killed.
    }

    private static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("stubserver.seed");
        if (file != null && !file.isEmpty()) {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        File local = new File("stubs/server/seed.json");
        if (local.isFile()) {
            return JsonParser.parseString(new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        throw new IOException("seed.json not found (classpath /seed.json, stubs/server/seed.json or -Dstubserver.seed)");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = normalize(ex.getRequestURI().getRawPath());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            byte[] body = readAll(ex.getRequestBody());
            switch (method) {
                case "POST": {
                    Backend.Call call = parse(ex, path, base, body);
                    String json = backend.api(call);
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), false);
                    break;
                }
                case "GET":
                case "HEAD": {
                    Backend.Blob blob = backend.file(path, base);
                    if (blob == null) {
                        backend.log(method + " /" + path + " -> 404");
                        send(ex, 404, "text/plain; charset=utf-8", ("no such file: /" + path).getBytes(StandardCharsets.UTF_8), "HEAD".equals(method));
                    } else {
                        send(ex, 200, blob.contentType, blob.bytes, "HEAD".equals(method));
                    }
                    break;
                }
                case "PUT": {
                    // An upload here is judged only by the x-oss-security-token header, the
                    // Content-Type, the path and the body; the Authorization header is never read,
                    // so its request signature is not checked in this stub, unlike Aliyun OSS,
                    // which rejects a PUT made with STS credentials unless it is signed with the
                    // temporary key.
                    String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    String etag = backend.ossPut(path, token, type, body);
                    if (etag == null) {
                        send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                                + "<Message>The security token is missing or expired.</Message><RequestId>" + Backend.randomHex(12)
                                + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8), false);
                    } else {
                        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                        ex.getResponseHeaders().set("x-oss-request-id", Backend.randomHex(12));
                        send(ex, 200, null, new byte[0], false);
                    }
                    break;
                }
                default:
                    send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8), false);
            }
        } catch (RuntimeException e) {
            backend.log("internal error: " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"status\":500,\"message\":\"internal error: " + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes, boolean head) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** "/userapi//x/" -> "userapi/x" */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : decode(rawPath);
        p = p.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Backend.Call parse(HttpExchange ex, String path, String base, byte[] body) {
        Backend.Call c = new Backend.Call();
        c.path = path;
        c.base = base;
        c.authorization = ex.getRequestHeaders().getFirst("Authorization");
        c.language = ex.getRequestHeaders().getFirst("langue");
        parseForm(ex.getRequestURI().getRawQuery(), c.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            parseMultipart(type, body, c);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                c.json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : c.json.entrySet()) {
                    if (en.getValue().isJsonPrimitive()) c.params.put(en.getKey(), en.getValue().getAsString());
                }
            }
        }
        if (c.json == null) c.json = new JsonObject();
        return c;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Backend.Call c) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            Backend.Part part = new Backend.Part();
            part.data = data;
            for (String h : headers.split("\r\n")) {
                String hl = h.toLowerCase(Locale.ROOT);
                if (hl.startsWith("content-disposition:")) {
                    part.name = attr(h, "name");
                    part.filename = attr(h, "filename");
                } else if (hl.startsWith("content-type:")) {
                    part.contentType = h.substring(13).trim();
                }
            }
            if (part.filename == null) {
                c.params.put(part.name, new String(data, StandardCharsets.UTF_8));
            } else {
                c.parts.add(part);
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        String key = name + "=\"";
        int i = header.indexOf("; " + key);
        if (i < 0) i = header.indexOf(";" + key);
        if (i < 0) return null;
        int s = header.indexOf('"', i) + 1;
        int e = header.indexOf('"', s);
        return e < 0 ? null : header.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

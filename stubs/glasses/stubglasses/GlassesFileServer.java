/*
 * Stand-in for the media file server of the smart glasses (not a class of any maker): on their own
 * Wi-Fi access point the glasses serve, at http://192.168.31.1/, files/media.config (the names of
 * their media files, one a line) and each file as files/<name>. This small HTTP server (JDK
 * com.sun.net.httpserver) serves the files of one folder that way on 127.0.0.1; the app is pointed
 * at it with the system property glasses.host=http://127.0.0.1:PORT/ (read by GlassesHomeViewModel
 * and PhotoItemFragment). The list is made from the folder at each request, so files put there
 * later are listed too. A test source root, like the backend stand-in; on its own:
 * mvn -q test-compile exec:java -Dexec.mainClass=stubglasses.GlassesFileServer -Dexec.args="FOLDER 8081"
 */
package stubglasses;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class GlassesFileServer {

    private final HttpServer server;
    private final File folder;

    private GlassesFileServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Serves the files of that folder on 127.0.0.1:port (0 = a free port). */
    public static GlassesFileServer start(File folder, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
            GlassesFileServer glasses = new GlassesFileServer(http, folder);
            http.createContext("/", glasses::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "glasses-files");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            System.out.println("[glasses] serving " + folder + " on " + glasses.address());
            return glasses;
        } catch (IOException e) {
            throw new IllegalStateException("glasses file server could not start on port " + port, e);
        }
    }

    /** The address to give as glasses.host. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start(new File(args.length > 0 ? args[0] : "."), args.length > 1 ? Integer.parseInt(args[1]) : 8081);
    }

    /** The media files of the folder (plain files, by name). */
    private String[] names() {
        String[] names = folder.list((dir, name) -> new File(dir, name).isFile());
        if (names == null) return new String[0];
        Arrays.sort(names);
        return names;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = null;
            if ("/files/media.config".equals(path)) {
                body = String.join("\n", names()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/") && Arrays.asList(names()).contains(path.substring(7))) {
                body = Files.readAllBytes(new File(folder, path.substring(7)).toPath());
            }
            System.out.println("[glasses] " + ex.getRequestMethod() + " " + path + " -> " + (body == null ? 404 : 200));
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            ex.close();
        }
    }
}

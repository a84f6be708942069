package com.ixnevo.earbuds;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Shared by the tests: starts the backend stand-in once per JVM on a free local port and points the
 * app's API hosts at it (the api.host setting), waits for asynchronous work on the main looper, and
 * reads the SMS codes the stand-in prints to its log.
 */
public final class AppTestSupport {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    private AppTestSupport() {
    }

    /** Call from a static initializer or @BeforeClass, before the Application starts. */
    public static synchronized String startBackend() {
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }, true));
            StubServer server = StubServer.start(0);
            host = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("api.host", host);
        }
        return host;
    }

    /** Runs the main looper (and its clock) until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // also moves the looper's clock on, so delayed posts come due
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The last SMS code the backend stand-in printed for this account, or null. */
    public static String lastSmsCode(String account) {
        String log;
        synchronized (LOG) {
            log = LOG.toString();
        }
        Matcher m = Pattern.compile("SMS code for " + Pattern.quote(account) + " \\([A-Z_]+\\): (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Lets ContentActivity start again at once: it drops starts less than a real second apart. */
    public static void allowNextStart() {
        try {
            java.lang.reflect.Field f = dhf.lib.base.activity.ContentActivity.class.getDeclaredField("mLastStartTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /** Posts a form to the backend stand-in (the host the app is pointed at) and returns its JSON answer. */
    public static JsonObject post(String path, String token, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(startBackend() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(buf);
        }
        return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
    }

    /** Logs an account in at the backend stand-in, as the app's login does, and returns the token it issues. */
    public static String serverLogin(String account, String password) {
        try {
            return post("userapi/public/account/login", null, "username", account, "password", password, "areaCode", "86").get("result").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

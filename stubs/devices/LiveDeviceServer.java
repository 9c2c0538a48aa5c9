package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for a live_c site device's web API, which can't be had here: a small local HTTP server on
 * this machine (LIVE/live_convert_server.json points the app's live_c connection at it). It keeps the
 * device's values (user, password and the values its .asp pages answer, first read from
 * stubs/devices/live_device.properties), answers the app's login (POST /action/login: a page that sets
 * self.name = "uid|user|..." or alerts the refusal) and reads from them, and stores what the app writes
 * (a POST's form fields, under the page's name and each field's name).
 */
public final class LiveDeviceServer {
    private static final Map<String, String> VALUES = new LinkedHashMap<>();

    private static HttpServer server;

    private LiveDeviceServer() {
    }

    /** Starts the device on this machine's port, once; its values are read from live_device.properties. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices/live_device.properties"))) {
            properties.load(in);
        }
        for (String name : properties.stringPropertyNames()) {
            VALUES.put(name, properties.getProperty(name));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LiveDeviceServer::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(parse(exchange.getRequestURI().getRawQuery()));
        String body;
        synchronized (VALUES) {
            if ("/action/login".equals(path)) {
                body = login(form);
            } else {
                if ("POST".equals(exchange.getRequestMethod())) {
                    form.forEach((name, value) -> VALUES.put(path + "?" + name, value));
                }
                body = VALUES.get(path);
            }
        }
        System.out.println("live device: " + exchange.getRequestMethod() + " " + path + " " + form.keySet()
            + (body == null ? " -> 404" : ""));
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The login form: type 1, para1 the user, para4 the password. */
    private static String login(Map<String, String> form) {
        boolean known = VALUES.get("user").equals(form.get("para1"));
        if (!known || !VALUES.get("password").equals(form.get("para4"))) {
            return "<script>alert(\"" + VALUES.get("login.refused") + "\");</script>";
        }
        return "<script>self.name = \"" + VALUES.get("user.id") + "|" + VALUES.get("user")
            + "|0|0|0|0||||||0|0\";</script>";
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}

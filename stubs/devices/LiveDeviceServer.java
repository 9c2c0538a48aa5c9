package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for a live_c site device's web API, which can't be had here: a small local HTTP server on
 * this machine (LIVE/live_convert_server.json points the app's live_c connection at it). It keeps the
 * device's values (user, password, equipment and signals, first read from
 * stubs/devices/live_device.properties in the file's order), answers the login (POST /action/login: a
 * page that sets self.name = "uid|user|..." or alerts the refusal) and the monitor reads of the first
 * main screen from them, and stores what the app writes (a POST's form fields to a page that it doesn't
 * read, under the page's name and each field's name). It answers the same over plain HTTP (the App site) and
 * over TLS (the site flavour, which talks to its device over TLS only) with the device certificate
 * stubs/devices/live_device.cer (issued under the equipment CA pair that the app ships in LIVE/) and its key
 * live_device.key.
 */
public final class LiveDeviceServer {
    private static final Map<String, String> VALUES = new LinkedHashMap<>();

    private static final Pattern EQUIP_ID = Pattern.compile("\"equipid\"\\s*:\\s*\"?(\\w+)");

    private static HttpServer server;

    private static HttpsServer tlsServer;

    private LiveDeviceServer() {
    }

    /**
     * Starts the device on this machine's ports (plain HTTP and TLS), once; its values are read from
     * live_device.properties.
     */
    public static synchronized void start(int port, int tlsPort) throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        Properties properties = new Properties() {
            @Override
            public synchronized Object put(Object name, Object value) {
                VALUES.put((String) name, (String) value);
                return super.put(name, value);
            }
        };
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices/live_device.properties"))) {
            properties.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LiveDeviceServer::answer);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(deviceTls()));
        tlsServer.createContext("/", LiveDeviceServer::answer);
        tlsServer.start();
    }

    /** The device's TLS side: its certificate chain (device, sub CA) and its EC key, from stubs/devices. */
    private static SSLContext deviceTls() throws IOException, GeneralSecurityException {
        Certificate[] chain;
        try (InputStream in = Files.newInputStream(Paths.get("stubs/devices/live_device.cer"))) {
            chain = CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new Certificate[0]);
        }
        String pem = Files.readString(Paths.get("stubs/devices/live_device.key")).replaceAll("-----[^-]+-----|\\s", "");
        PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("device", key, new char[0], chain);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(parse(exchange.getRequestURI().getRawQuery()));
        String body;
        synchronized (VALUES) {
            body = read(path, form);
            if (body == null && "POST".equals(exchange.getRequestMethod())) {
                form.forEach((name, value) -> VALUES.put(path + "?" + name, value));
            }
        }
        System.out.println("live device: " + exchange.getRequestMethod() + " " + path + " " + form
            + (body == null ? " -> 404" : ""));
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer of a page that the device reads from its values, or null for a page that it doesn't have. */
    private static String read(String path, Map<String, String> form) {
        String type = form.getOrDefault("type", "");
        switch (path) {
            case "/action/login":
                return login(form);
            case "/get_system_support_FE.asp":
                return VALUES.get("support.fe");
            case "/get_business_monitor_info.asp":
                return "0".equals(type) ? equipment() : "ERR";
            case "/get_monitor_info_by_para.asp":
                return "0".equals(type) ? "{\"errcode\":0,\"groupinfo\":" + groups(null, true) + "}" : "ERR";
            case "/get_monitor_info.asp":
                Matcher equip = EQUIP_ID.matcher(form.getOrDefault("para1", ""));
                if (!"20".equals(type) || !equip.find() || !VALUES.containsKey("equip." + equip.group(1))) {
                    return "ERR";
                }
                return "{\"errcode\":0,\"isfinished\":1,\"groupinfo\":" + groups(equip.group(1), false) + "}";
            case "/get_signal_value.asp":
                String signal = VALUES.get("signal." + form.get("para1") + "." + form.get("para2"));
                return signal == null ? "ERR" : signal.split("~")[3];
            default:
                return null;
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

    /** The equipment list: equip.ID = type id~name~parent id~type name. */
    private static String equipment() {
        StringJoiner list = new StringJoiner(",", "[", "]");
        VALUES.forEach((name, value) -> {
            if (name.startsWith("equip.")) {
                String[] equip = value.split("~");
                list.add(object("equipid", name.substring(6), "equiptype", equip[0], "equipname", equip[1],
                    "fatherequipid", equip[2], "equiptypename", equip[3]));
            }
        });
        return "{\"errcode\":0,\"equiplist\":{\"busequiplist\":" + list + ",\"sampequiplist\":[]}}";
    }

    /**
     * The signal groups of one equipment (or of all, for a null id): signal.EQUIP.ID = group~name~unit~value~precision;
     * the home's groups name each signal's equipment, a device page's ones mark each signal shown.
     */
    private static String groups(String equipId, boolean home) {
        Map<String, StringJoiner> groups = new LinkedHashMap<>();
        VALUES.forEach((name, value) -> {
            String[] key = name.split("\\.");
            if (key.length == 3 && key[0].equals("signal") && (equipId == null || key[1].equals(equipId))) {
                String[] signal = value.split("~");
                String signalObject = home
                    ? object("equipid", key[1], "equiptypeid", VALUES.get("equip." + key[1]).split("~")[0], "id", key[2],
                        "name", signal[1], "unit", signal[2], "val", signal[3], "precision", signal[4])
                    : object("id", key[2], "name", signal[1], "unit", signal[2], "val", signal[3], "dispflag", "1");
                groups.computeIfAbsent(signal[0], group -> new StringJoiner(",", "[", "]")).add(signalObject);
            }
        });
        StringJoiner list = new StringJoiner(",", "[", "]");
        int index = 0;
        for (Map.Entry<String, StringJoiner> group : groups.entrySet()) {
            list.add("{\"groupname\":" + quote(group.getKey()) + ",\"groupindex\":" + index++
                + ",\"displaystyle\":0,\"siginfo\":" + group.getValue() + "}");
        }
        return list.toString();
    }

    /** A JSON object of text fields, from names and values in turn. */
    private static String object(String... fields) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < fields.length; i += 2) {
            object.add(quote(fields[i]) + ":" + quote(fields[i + 1]));
        }
        return object.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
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

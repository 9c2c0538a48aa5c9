package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

/**
 * Stand-in for a live_c site device's web API, which can't be had here: a small local HTTP server on
 * this machine (LIVE/live_convert_server.json points the app's live_c connection at it). It keeps the
 * device's values (user, password, equipment and signals, first read from
 * stubs/devices/live_device.properties in the file's order), answers the login (POST /action/login: a
 * page that sets self.name = "uid|user|..." or alerts the refusal), the password change (with the csrf
 * token that it hands out), the monitor reads of the first main screen and the alarms (active ones, their counts,
 * the cleared ones' history; acknowledging and clearing change them), the open-site guide's site name, time and time
 * zones (set ones are kept: the clock as an offset from this machine's) and the device pages' settings and controls
 * (set ones are kept, in a batch or one at a time) from them, and stores what the app writes (a POST's form fields to a page that it doesn't
 * read, under the page's name and each field's name). It answers the same over plain HTTP (the App site) and
 * over TLS (the site flavour, which talks to its device over TLS only) with the device certificate
 * stubs/devices/live_device.cer (issued under the equipment CA pair that the app ships in LIVE/) and its key
 * live_device.key.
 */
public final class LiveDeviceServer {
    private static final Map<String, String> VALUES = new LinkedHashMap<>();

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Pattern EQUIP_ID = Pattern.compile("\"equipid\"\\s*:\\s*\"?(\\w+)");

    private static HttpServer server;

    private static HttpsServer tlsServer;

    private LiveDeviceServer() {
    }

    /**
     * Starts the device on this machine's ports (plain HTTP and TLS), once; its values are read from
     * live_device.properties, its alarms' times as seconds before now.
     */
    public static synchronized void start(int port, int tlsPort) throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        LocalDateTime started = LocalDateTime.now();
        Properties properties = new Properties() {
            @Override
            public synchronized Object put(Object name, Object value) { // an alarm's times: seconds from the start
                VALUES.put((String) name, !((String) name).startsWith("alarm.") ? (String) value
                    : Pattern.compile("(?<=~)-\\d+(?=~)").matcher((String) value)
                        .replaceAll(age -> started.plusSeconds(Long.parseLong(age.group())).format(CLOCK)));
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
    static SSLContext deviceTls() throws IOException, GeneralSecurityException {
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
        byte[] file;
        synchronized (VALUES) {
            file = path.equals("/" + VALUES.get("version.package") + ".tar.gz") ? configPackage() : null;
            body = file != null ? "" : read(path, form);
            if (body == null && "POST".equals(exchange.getRequestMethod())) {
                form.forEach((name, value) -> VALUES.put(path + "?" + name, value));
            }
        }
        System.out.println("live device: " + exchange.getRequestMethod() + " " + path + " " + form
            + (body == null ? " -> 404" : ""));
        byte[] bytes = file != null ? file : (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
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
            case "/get_home_status_info.asp":
                return homeStatus();
            case "/config_elvomex.asp":
                return elvomex();
            case "/action/setElvomexInfo":
                return setElvomex(form);
            case "/get_elable_tip.asp":
                return "15".equals(type) ? labels() : "ERR";
            case "/get_elable_info.asp":
                String label = VALUES.get("elabel." + form.get("equipId") + "." + form.get("sigId"));
                return label == null ? "ERR" : form.get("equipId") + "|" + form.get("sigId") + "|" + label.split("~")[1];
            case "/get_version_info.asp":
                return "10".equals(type) ? versions() : "ERR";
            case "/get_system_support_FE.asp":
                return VALUES.get("support.fe");
            case "/get_business_monitor_info.asp":
                return "0".equals(type) ? equipment() : "ERR";
            case "/get_monitor_info_by_para.asp":
                return "0".equals(type) ? "{\"errcode\":0,\"groupinfo\":" + groups(null, true) + "}" : "ERR";
            case "/get_monitor_info.asp":
                if ("5".equals(type) || "7".equals(type)) {
                    return settings(type, form.get("para1"));
                }
                if ("6".equals(type)) {
                    return setSignal(form.get("para1"), form.getOrDefault("para3", ""));
                }
                if ("21".equals(type) || "1".equals(type)) {
                    return activeAlarms(jsonNumber(form.getOrDefault("para1", ""), "equipid"), "1".equals(type));
                }
                Matcher equip = EQUIP_ID.matcher(form.getOrDefault("para1", ""));
                if (!"20".equals(type) || !equip.find() || !VALUES.containsKey("equip." + equip.group(1))) {
                    return "ERR";
                }
                return "{\"errcode\":0,\"isfinished\":1,\"groupinfo\":" + groups(equip.group(1), false) + "}";
            case "/get_history_info.asp":
                return "7".equals(type) ? historyAlarms(form.getOrDefault("para1", "")) : "ERR";
            case "/set_monitor_info.asp":
                if ("2".equals(type)) {
                    return setSettings(form);
                }
                return "4".equals(type) || "5".equals(type) ? alarmOperation("4".equals(type), form.get("para1")) : null;
            case "/get_recert_enable.asp":
                return "0";
            case "/get_site_info.asp":
                return "Site name|" + VALUES.get("site.name");
            case "/action/setSiteName":
                return set("site.name", form.get("siteName"));
            case "/get_sys_time_info.asp":
                return LocalDateTime.now().plusSeconds(Long.parseLong(VALUES.get("time.offset"))).format(CLOCK) + "|"
                    + VALUES.get("time.zone") + "|" + VALUES.get("time.dst") + "|"
                    + VALUES.get("time.ntp") + "|||||||0";
            case "/get_sys_timezone.asp":
                StringJoiner zones = new StringJoiner("|");
                VALUES.forEach((name, value) -> {
                    if (name.startsWith("timezone.")) {
                        zones.add(name.substring(9) + "~" + value);
                    }
                });
                return VALUES.keySet().stream().filter(name -> name.startsWith("timezone.")).count() + "|" + zones;
            case "/action/setTimeZone":
                set("time.dst", form.get("dstEnable"));
                return set("time.zone", form.get("zoneIndex"));
            case "/action/setTimeInfo":
                set("time.ntp", form.get("ntpEnable"));
                long offset = Duration.between(LocalDateTime.now(), LocalDateTime.parse(form.get("sysTime"),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss"))).getSeconds();
                return set("time.offset", String.valueOf(offset));
            case "/action/logout":
                return "";
            case "/get_csrf_info.asp":
                return "token_name=csrf_token; token_header_name=X-Csrf-Token; token_value=" + VALUES.get("csrf.token");
            case "/set_user_info.asp":
                return "6".equals(type) ? changePassword(form.getOrDefault("para1", "")) : null;
            case "/get_signal_value.asp":
                String signal = VALUES.get("signal." + form.get("para1") + "." + form.get("para2"));
                return signal == null ? "ERR" : signal.split("~")[3];
            default:
                return null;
        }
    }

    /**
     * The home's signal groups, as the site's Monitor asks them first: "COUNT^" then per group "SIGNALS|name|" and per
     * signal "equipment~id~name~precision~unit~value", groups separated by "^".
     */
    private static String homeStatus() {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        VALUES.forEach((name, value) -> {
            String[] key = name.split("\\.");
            if (key.length == 3 && key[0].equals("signal")) {
                String[] signal = value.split("~");
                groups.computeIfAbsent(signal[0], group -> new ArrayList<>()).add(String.join("~", key[1], key[2],
                    signal[1], signal[4], signal[2], signal[3]));
            }
        });
        StringJoiner answer = new StringJoiner("^").add(String.valueOf(groups.size()));
        groups.forEach((group, signals) -> answer.add(signals.size() + "|" + group + "|" + String.join("|", signals)));
        return answer.toString();
    }

    /**
     * The network management settings page: a head, then one "~" record per setting, "type^id^name^unit^choices"
     * for a choice (type 0), "type^id^name^unit^value" for a text (type 255), else "type^id^name^^unit^min^max^value".
     */
    private static String elvomex() {
        StringJoiner page = new StringJoiner("~").add("elvomex|").add("Network management");
        VALUES.forEach((name, value) -> {
            if (name.startsWith("elvomex.")) {
                String[] setting = value.split("~", -1);
                String id = name.substring(8);
                page.add("0".equals(setting[0]) ? String.join("^", "0", id, setting[1], setting[2], "&" + setting[6])
                    : "255".equals(setting[0]) ? String.join("^", "255", id, setting[1], setting[2], setting[3])
                    : String.join("^", setting[0], id, setting[1], "", setting[2], setting[4], setting[5], setting[3]));
            }
        });
        return page.toString();
    }

    /** Keeps each posted setting (form field: its id) after the csrf token is checked. */
    private static String setElvomex(Map<String, String> form) {
        if (!VALUES.get("csrf.token").equals(form.get("csrf-token"))) {
            return "ERR";
        }
        form.forEach((id, value) -> {
            String[] setting = VALUES.getOrDefault("elvomex." + id, "").split("~", -1);
            if (setting.length == 7) {
                setting[3] = value;
                VALUES.put("elvomex." + id, String.join("~", setting));
            }
        });
        return "<script>alert(\"" + VALUES.get("set.succeeded") + "\");</script>";
    }

    /** The electronic labels (type 15): "COUNT" then "equipment~its name~signal~signal name" each, split by "|". */
    private static String labels() {
        StringJoiner answer = new StringJoiner("|");
        VALUES.forEach((name, value) -> {
            String[] key = name.split("\\.");
            if (key[0].equals("elabel")) {
                answer.add(String.join("~", key[1], equipName(key[1]), key[2], value.split("~")[0]));
            }
        });
        return VALUES.keySet().stream().filter(name -> name.startsWith("elabel.")).count() + "|" + answer;
    }

    /**
     * The device's versions (type 10): its software version and the package that names its configuration package,
     * PACKAGE.tar.gz.
     */
    private static String versions() {
        return "{\"errcode\":0,\"equipversion\":[" + object("deviceName", equipName("1"), "softwareVersionName",
            VALUES.get("version.software"), "hardwareVersionName", "") + "],\"bspversion\":"
            + quote(VALUES.get("version.package")) + ",\"appversion\":[]}";
    }

    /**
     * The configuration package (a .tar.gz): the function config MonitorFunctionConfig.xml (its version: the device's
     * software version; a FuctionLevel1 for each of the device's features) and IntegrityVerifycfg, which holds the
     * config's SHA-256.
     */
    private static byte[] configPackage() throws IOException {
        StringBuilder config = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<MonitorFunctionConfig>"
            + "<ConfigFileVersion version=\"" + VALUES.get("version.software") + "\"/>\n");
        for (String feature : VALUES.get("features").split(",")) {
            config.append("<FuctionLevel1 FuncType=\"").append(feature.trim()).append("\" Enable=\"true\" FuncVersion=\"1\"/>\n");
        }
        byte[] xml = config.append("</MonitorFunctionConfig>\n").toString().getBytes(StandardCharsets.UTF_8);
        String verify;
        try {
            verify = "{\"FileInfo\":[{\"FileName\":\"MonitorFunctionConfig.xml\",\"SHA256-Digest\":\"" + String.format(
                "%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(xml))) + "\"}]}";
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            for (Map.Entry<String, byte[]> entry : Map.of("MonitorFunctionConfig.xml", xml, "IntegrityVerifycfg",
                verify.getBytes(StandardCharsets.UTF_8)).entrySet()) {
                TarArchiveEntry tarEntry = new TarArchiveEntry(entry.getKey());
                tarEntry.setSize(entry.getValue().length);
                tar.putArchiveEntry(tarEntry);
                tar.write(entry.getValue());
                tar.closeArchiveEntry();
            }
        }
        return bytes.toByteArray();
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

    /** Keeps a value that the app sets and answers as the device's pages do: alert("...") with the result. */
    private static String set(String name, String value) {
        VALUES.put(name, value);
        return "<script>alert(\"" + VALUES.get("set.succeeded") + "\");</script>";
    }

    /**
     * A password change (type 6), para1 = {"username", "currenpwd", "newpwd", "token", ...}: errCode 3 for
     * another user, 6 for a wrong old password, else the new password is kept and errCode is 0.
     */
    private static String changePassword(String userInfo) {
        String errCode;
        if (!VALUES.get("user").equals(jsonText(userInfo, "username"))
            || !VALUES.get("csrf.token").equals(jsonText(userInfo, "token"))) {
            errCode = "3";
        } else if (!VALUES.get("password").equals(jsonText(userInfo, "currenpwd"))) {
            errCode = "6";
        } else {
            VALUES.put("password", jsonText(userInfo, "newpwd"));
            errCode = "0";
        }
        return "{\"errCode\":\"" + errCode + "\"}";
    }

    /**
     * The settings (type 5) or controls (type 7) of an equipment, "0|group count|group~1~signal~..." with each
     * signal "data type^id^name^precision^unit^min^max^value^authority" (an enum, data type 0:
     * "0^id^name^unit^&text=value&...^value^authority"), from setting.EQUIP.ID = type~group~data type~name~unit~
     * precision~min (an enum: its "text=value&..." list)~max~value.
     */
    private static String settings(String kind, String equipId) {
        Map<String, StringJoiner> groups = new LinkedHashMap<>();
        VALUES.forEach((name, value) -> {
            String[] key = name.split("\\.");
            String[] setting = value.split("~", -1);
            if (key.length == 3 && key[0].equals("setting") && key[1].equals(equipId) && setting[0].equals(kind)) {
                String signal = "0".equals(setting[2])
                    ? String.join("^", "0", key[2], setting[3], setting[4], "&" + setting[6], setting[8], "1")
                    : String.join("^", setting[2], key[2], setting[3], setting[5], setting[4], setting[6], setting[7],
                        setting[8], "1");
                groups.computeIfAbsent(setting[1], group -> new StringJoiner("~", group + "~1~", "")).add(signal);
            }
        });
        return groups.isEmpty() ? "ERR" : "0|" + groups.size() + "|" + String.join("|", groups.values().stream()
            .map(StringJoiner::toString).toArray(String[]::new));
    }

    /** Sets settings (type 2): para1 their count, para2 the equipment, para4... "id=value"; "0|count|id~0|...". */
    private static String setSettings(Map<String, String> form) {
        StringJoiner result = new StringJoiner("|");
        int count = Integer.parseInt(form.getOrDefault("para1", "0"));
        for (int i = 0; i < count; i++) {
            String[] signal = form.getOrDefault("para" + (i + 4), "").split("=", 2);
            String name = "setting." + form.get("para2") + "." + signal[0];
            String[] setting = VALUES.getOrDefault(name, "").split("~", -1);
            if (setting.length == 9 && signal.length == 2) {
                setting[8] = signal[1];
                VALUES.put(name, String.join("~", setting));
            }
            result.add(signal[0] + "~" + (setting.length == 9 ? "0" : "1"));
        }
        return "0|" + count + "|" + result;
    }

    /**
     * Sets one control or setting (type 6): para1 the equipment, para3 "id=value"; "0|1|id|0", or result 1 (last
     * field) for a signal that the equipment doesn't have.
     */
    private static String setSignal(String equipId, String pair) {
        String[] signal = pair.split("=", 2);
        String name = "setting." + equipId + "." + signal[0];
        String[] setting = VALUES.getOrDefault(name, "").split("~", -1);
        boolean known = setting.length == 9 && signal.length == 2;
        if (known) {
            setting[8] = signal[1];
            VALUES.put(name, String.join("~", setting));
        }
        return "0|1|" + signal[0] + "|" + (known ? "0" : "1");
    }

    /** The alarms of an equipment (0: all) whose end time is empty or not: alarm.SEQNO's fields. */
    private static Map<String, String[]> alarms(String equipId, boolean cleared) {
        Map<String, String[]> alarms = new LinkedHashMap<>();
        VALUES.forEach((name, value) -> {
            String[] alarm = value.split("~", -1);
            if (name.startsWith("alarm.") && ("0".equals(equipId) || alarm[0].equals(equipId))
                && alarm[5].isEmpty() != cleared) {
                alarms.put(name.substring(6), alarm);
            }
        });
        return alarms;
    }

    /** The active alarms (type 21) of an equipment, or their counts by level (type 1: "critical|major|minor|warning"). */
    private static String activeAlarms(String equipId, boolean counts) {
        int[] levels = new int[4];
        StringJoiner list = new StringJoiner(",", "[", "]");
        alarms(equipId.isEmpty() ? "0" : equipId, false).forEach((seqno, alarm) -> {
            levels[Integer.parseInt(alarm[3])]++;
            list.add(object("seqno", seqno, "almid", alarm[1], "equipid", alarm[0], "equipname", equipName(alarm[0]),
                "almname", alarm[2], "localtime", alarm[4], "level", alarm[3], "confirmstate", alarm[6]));
        });
        return counts ? levels[0] + "|" + levels[1] + "|" + levels[2] + "|" + levels[3]
            : "{\"errcode\":0,\"almlist\":" + list + "}";
    }

    /**
     * The cleared alarms (type 7), para1 = {"equipid", "startime", "endtime" (yyyy-MM-dd-HH-mm-ss), "alarmlevel" (255:
     * all), "querynum", "pageindex" (from 1)}: those that started in the time range, one page of them, newest first.
     */
    private static String historyAlarms(String query) {
        String level = jsonNumber(query, "alarmlevel");
        String from = jsonText(query, "startime");
        String to = jsonText(query, "endtime");
        String pageSize = jsonNumber(query, "querynum");
        int page = Math.max(1, Integer.parseInt("0" + jsonNumber(query, "pageindex")));
        List<String> found = new ArrayList<>();
        alarms(jsonNumber(query, "equipid"), true).forEach((seqno, alarm) -> {
            String start = alarm[4].replaceAll("[ :]", "-");
            if (("255".equals(level) || alarm[3].equals(level)) && start.compareTo(from) >= 0 && start.compareTo(to) <= 0) {
                found.add(0, object("seqno", seqno, "alarmid", alarm[1], "equipid", alarm[0], "equipname",
                    equipName(alarm[0]), "alarmname", alarm[2], "startime", alarm[4], "endtime", alarm[5], "level",
                    alarm[3], "confirmstate", alarm[6]));
            }
        });
        StringJoiner list = new StringJoiner(",", "[", "]");
        long size = pageSize.isEmpty() ? found.size() : Long.parseLong(pageSize);
        found.stream().skip((page - 1) * size).limit(size).forEach(list::add);
        return "{\"errcode\":0,\"totalnum\":" + found.size() + ",\"hisalmlist\":" + list + "}";
    }

    /** Acknowledges (type 4) or clears (type 5, its end time now) the alarms of para1 = {"almlist": [{"seqno", ...}]}. */
    private static String alarmOperation(boolean acknowledge, String list) {
        Matcher seqno = Pattern.compile("\"seqno\"\\s*:\\s*\"?(\\d+)").matcher(list == null ? "" : list);
        int errcode = 1;
        while (seqno.find()) {
            String[] alarm = VALUES.getOrDefault("alarm." + seqno.group(1), "").split("~", -1);
            if (alarm.length == 7 && alarm[5].isEmpty()) {
                if (acknowledge) {
                    alarm[6] = "1";
                } else {
                    alarm[5] = LocalDateTime.now().format(CLOCK);
                }
                VALUES.put("alarm." + seqno.group(1), String.join("~", alarm));
                errcode = 0;
            }
        }
        return "{\"errcode\":" + errcode + "}";
    }

    private static String equipName(String equipId) {
        return VALUES.getOrDefault("equip." + equipId, "~" + equipId).split("~")[1];
    }

    /** A number (or text) field of a JSON object, or "" when it has none. */
    private static String jsonNumber(String json, String name) {
        Matcher field = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?(-?\\w+)").matcher(json);
        return field.find() ? field.group(1) : "";
    }

    /** A text field of a JSON object, unescaped, or "" when it has none. */
    private static String jsonText(String json, String name) {
        Matcher field = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return field.find() ? field.group(1).replaceAll("\\\\(.)", "$1") : "";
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

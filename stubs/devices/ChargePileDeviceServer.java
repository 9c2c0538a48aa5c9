package devices;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

/**
 * Stand-in for a charging pile's BIN 4 interface over Wi-Fi, which can't be had here: a small local
 * server on this machine (LIVE/live_convert_server.json points the app's charge_pile connection at
 * it), over TLS, as the app's Wi-Fi BIN link trusts the equipment CA pair that it ships in LIVE/ (the
 * device certificate and key are LiveDeviceServer's, stubs/devices/live_device.cer and .key).
 * Frames are F6 34 04 00, a 4-byte length, the payload (command, handle, body) and a CRC-16 (0xA001,
 * high byte first). It keeps the pile's values (user, password, serial number and signals, first
 * read from stubs/devices/charge_pile_device.properties), reports itself with 0x4010 (its SN) on
 * connect and after a logout, answers the two-step challenge login (0x4011, 0x4012: HMAC-SHA256
 * keyed with SHA-256 of the password), its device templates (0x4D00), devices (0x430D, 0x0FC5) and
 * signal reads (0x4C00) from them, stores the signals that the app writes (0x4306), changes the
 * password (0x4307) and clears an active alarm into its history alarms (0x4505). Its configuration
 * package (a .tar.gz holding the SQLite signal dictionary, built from the same values) goes to the
 * app by file transfer: 0x0B07 asks, 0x0B10 says ready, 0x0B05 fetches each chunk (0x0B06) and
 * 0x0B04 ends it. Other commands get a refusal (status 1).
 */
public final class ChargePileDeviceServer {
    private static final Map<String, String> SIGNALS = new ConcurrentHashMap<>();

    private static final Properties VALUES = new Properties();

    private static final SecureRandom RANDOM = new SecureRandom();

    private static ServerSocket server;

    /** The signal dictionary's tables, as the app's DAOs read them. */
    private static final String[] TABLES = {
        "DbConfig (Attr text, Value text)",
        "EquipTypeRes (EquipTypeId text, VersionId text, NameZh text, NameEn text, AliasSignalId text)",
        "AlarmSigRes (EquipTypeId text, SigId text, NameZh text, NameEn text, SubReasonResID text, "
            + "AlarmCauseResID text, DisplayExp text, AlarmEnable text)",
        "EnumRes (EquipTypeId text, SigId text, EnumId text, NameZh text, NameEn text)",
        "GroupRes (EquipTypeId text, GroupId text, NameZh text, NameEn text)",
        "SigRes (EquipTypeId text, SigId text, SigCategory2 text, NameZh text, NameEn text)",
        "TipRes (EquipTypeId text, SigId text, NameZh text, NameEn text)",
        "SampSig (EquipTypeId text, SigId text, Unit text, DataType text, DataLength text, Accuracy text, "
            + "DisplayExp text, Enum text, GroupId text)",
        "SetSig (EquipTypeId text, SigId text, Unit text, DataType text, DataLength text, Accuracy text, "
            + "Control text, Tip text, ResultTip text, DisplayExp text, MinValue text, MaxValue text, MinExp text, "
            + "MaxExp text, SetExp text, Enum text, GroupId text, StaticVerifyRule text)"
    };

    private ChargePileDeviceServer() {
    }

    /** Starts the pile on this machine's port, once; its values are read from charge_pile_device.properties. */
    public static synchronized void start(int port) throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices/charge_pile_device.properties"))) {
            VALUES.load(in);
        }
        long started = System.currentTimeMillis() / 1000;
        for (String list : new String[] {"alarms", "history"}) { // their raise and clear times: seconds from the start
            VALUES.setProperty(list, java.util.regex.Pattern.compile("(?<=:)-\\d+").matcher(VALUES.getProperty(list, ""))
                .replaceAll(age -> String.valueOf(started + Long.parseLong(age.group()))));
        }
        for (String name : VALUES.stringPropertyNames()) {
            if (name.startsWith("sig.")) {
                SIGNALS.put(name.substring(4).toLowerCase(), VALUES.getProperty(name));
            }
        }
        server = LiveDeviceServer.deviceTls().getServerSocketFactory().createServerSocket(port);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread session = new Thread(() -> serve(socket), "charge-pile-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "charge-pile-device");
        accept.setDaemon(true);
        accept.start();
    }

    private static void serve(Socket socket) {
        byte[] challenge = new byte[16];
        byte[] transfer = null; // the 0x0B07 request's app id, file type, compression and session
        byte[] file = null;
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            OutputStream out = s.getOutputStream();
            Thread.sleep(500);
            send(out, report());
            while (true) {
                byte[] header = new byte[8];
                in.readFully(header);
                byte[] payload = new byte[ByteBuffer.wrap(header, 4, 4).getInt()];
                in.readFully(payload);
                in.readFully(new byte[2]);
                int cmd = ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
                byte[] body = Arrays.copyOfRange(payload, 4, payload.length);
                System.out.printf("charge pile: command %04x, %d bytes%n", cmd, body.length);
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                reply.write(payload, 0, 4);
                switch (cmd) {
                    case 0x4010: // the login's confirmation: no answer
                        continue;
                    case 0x0F02: // logout: the pile reports itself again
                        reply.write(0);
                        send(out, reply.toByteArray());
                        send(out, report());
                        continue;
                    case 0x4011:
                        RANDOM.nextBytes(challenge);
                        reply.write(challenge);
                        reply.write(1);
                        break;
                    case 0x4012:
                        reply.write(verify(challenge, body));
                        break;
                    case 0x4C00:
                        reply.write(readSignals(body));
                        break;
                    case 0x4D00:
                        reply.write(templates());
                        break;
                    case 0x4306:
                        reply.write(writeSignals(body));
                        break;
                    case 0x4307:
                        reply.write(changePassword(body));
                        break;
                    case 0x430D:
                        reply.write(devices(false, null));
                        break;
                    case 0x0FC5:
                        reply.write(devices(true, String.format("0x%02x%02x", body[2], body[3])));
                        break;
                    case 0x0FC2:
                        reply.write(deviceSignals(body));
                        break;
                    case 0x0503:
                        reply.write(activeAlarms());
                        break;
                    case 0x0FC8:
                        reply.write(versionSignals());
                        break;
                    case 0x440F:
                        reply.write(firmware());
                        break;
                    case 0x4505: // clears an active alarm: 0x0001, then its serial number
                        reply.write(clearAlarm(body.length < 6 ? 0 : ByteBuffer.wrap(body).getInt(2)));
                        break;
                    case 0x4506: // the history alarms' sync number: their count
                        reply.write(ByteBuffer.allocate(6).putInt(2, list("history").length).array());
                        break;
                    case 0x0B07: // the app asks for a file by its type, its request data after the session
                        System.out.printf("charge pile: file type %d%n", body[2] & 0xff);
                        file = file(body[2] & 0xff);
                        transfer = Arrays.copyOf(body, 6);
                        reply.write(transfer);
                        reply.write(file == null ? 1 : 0);
                        send(out, reply.toByteArray());
                        if (file != null) { // ready (0x0B10, the session id)
                            send(out, ByteBuffer.allocate(6).putShort((short) 0x0B10).putShort((short) 0)
                                .put(transfer, 4, 2).array());
                        }
                        continue;
                    case 0x0B05:
                        send(out, download(payload, transfer, file));
                        continue;
                    default:
                        reply.write(new byte[] {0, 1});
                        break;
                }
                send(out, reply.toByteArray());
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the link
        }
    }

    /**
     * 0x0B05 body: the session id, the chunk size (2 bytes), the offset (4) and a finish flag. A chunk
     * is answered with 0x0B06: the session id, result 0, the length (2), the bytes and a last-chunk
     * flag; the finish request with 0x0B04: the app id, file type and session id of the transfer and
     * status 0.
     */
    private static byte[] download(byte[] payload, byte[] transfer, byte[] file) {
        ByteBuffer request = ByteBuffer.wrap(payload, 4, payload.length - 4);
        short session = request.getShort();
        int size = request.getShort() & 0xffff;
        int offset = request.getInt();
        if (request.get() == 1) {
            return ByteBuffer.allocate(10).putShort((short) 0x0B04).putShort((short) 0).put(transfer, 0, 3)
                .put(transfer, 4, 2).put((byte) 0).array();
        }
        if (file == null) {
            return ByteBuffer.allocate(7).putShort((short) 0x0B06).put(payload, 2, 2).putShort(session).put((byte) 1)
                .array();
        }
        int length = Math.max(0, Math.min(size, file.length - offset));
        return ByteBuffer.allocate(10 + length).putShort((short) 0x0B06).put(payload, 2, 2).putShort(session)
            .put((byte) 0).putShort((short) length).put(file, offset, length)
            .put((byte) (offset + length >= file.length ? 1 : 0)).array();
    }

    /**
     * The file of a 0x0B07 type that the pile keeps: 128 its configuration package, 82 its history
     * alarms, 87 its fault log, 32 its electronic labels; null (refused) for another type.
     */
    private static byte[] file(int type) throws IOException {
        return type == 128 ? configPackage() : type == 82 ? historyAlarms() : type == 87 ? faultLog()
            : type == 32 ? electronicLabels() : null;
    }

    private static String[] list(String name) {
        return VALUES.getProperty(name, "").isEmpty() ? new String[0] : VALUES.getProperty(name).split(",");
    }

    /**
     * History alarms (file type 82; "history": device id:alarm id:level 0-3:raise time:clear time,
     * UTC seconds): a 10-byte header with the count (bytes 4-7), then 28 bytes per alarm, each field
     * little-endian: serial number (4), device id, alarm id, raise and clear time (4 each), 4
     * reserved bytes, control flags (the level in the top two bits), a reason id (2) and 4 reserved.
     */
    private static byte[] historyAlarms() {
        String[] alarms = list("history");
        ByteBuffer file = ByteBuffer.allocate(10 + alarms.length * 28).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        file.putInt(4, alarms.length).position(10);
        for (int i = 0; i < alarms.length; i++) {
            String[] fields = alarms[i].split(":");
            file.putInt(i + 1).putShort((short) Integer.parseInt(fields[0].substring(2), 16))
                .putShort((short) Integer.parseInt(fields[1].substring(2), 16)).putInt(Integer.parseInt(fields[3]))
                .putInt(Integer.parseInt(fields[4])).putInt(0).putShort((short) (Integer.parseInt(fields[2]) << 14))
                .putShort((short) 0).putInt(0);
        }
        return file.array();
    }

    /**
     * The fault log (file type 87): a .tar.gz holding fault.log, a line per alarm that the pile
     * raised and cleared ("alarms" and "history"), oldest first within each list.
     */
    private static byte[] faultLog() throws IOException {
        StringBuilder log = new StringBuilder();
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm:ss 'UTC'").withZone(java.time.ZoneOffset.UTC);
        for (String list : new String[] {"alarms", "history"}) {
            for (String alarm : list(list)) {
                String[] fields = alarm.split(":");
                String type = Arrays.stream(list("devices")).map(device -> device.split(":"))
                    .filter(device -> device[0].equalsIgnoreCase(fields[0])).map(device -> device[1]).findFirst().orElse("");
                String line = " device " + fields[0] + " " + VALUES.getProperty("alarmname." + type + "." + fields[1])
                    + " (" + fields[1] + ", level " + fields[2] + ")";
                log.append(time.format(java.time.Instant.ofEpochSecond(Long.parseLong(fields[3])))).append(line)
                    .append(" raised\n");
                if (fields.length > 4) {
                    log.append(time.format(java.time.Instant.ofEpochSecond(Long.parseLong(fields[4])))).append(line)
                        .append(" cleared\n");
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            addEntry(tar, "fault.log", log.toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /**
     * The electronic labels (file type 32; "elabel.DEVICE.SIGNAL": its text, named by
     * "name.TYPE.SIGNAL"): a 12-byte header, then per device its id and signal count, and per
     * signal its id, its data type (1 byte, 9: text), the text's length and the text; each 2-byte
     * field little-endian.
     */
    private static byte[] electronicLabels() {
        ByteBuffer file = ByteBuffer.allocate(8192).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        file.position(12);
        for (String device : list("devices")) {
            String id = device.split(":")[0];
            int countAt = file.position();
            file.putInt(0);
            short count = 0;
            for (String name : VALUES.stringPropertyNames()) {
                if (name.toLowerCase().startsWith("elabel." + id.toLowerCase() + ".")) {
                    byte[] text = VALUES.getProperty(name).getBytes(StandardCharsets.UTF_8);
                    file.putShort((short) Integer.parseInt(name.substring(name.lastIndexOf('.') + 3), 16)).put((byte) 9)
                        .putShort((short) text.length).put(text);
                    count++;
                }
            }
            file.putShort(countAt, (short) Integer.parseInt(id.substring(2), 16)).putShort(countAt + 2, count);
        }
        return Arrays.copyOf(file.array(), file.position());
    }

    /**
     * The configuration package (a .tar.gz): the signal dictionary MonitorMetadataDb.db, the function
     * config MonitorFunctionConfig.xml (its version: the pile's software version 0x1174) and
     * IntegrityVerifycfg, which holds the config's SHA-256.
     */
    private static byte[] configPackage() throws IOException {
        byte[] config = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<MonitorFunctionConfig><ConfigFileVersion version=\""
            + SIGNALS.get("0x1174") + "\"/></MonitorFunctionConfig>\n").getBytes(StandardCharsets.UTF_8);
        String verify = "{\"FileInfo\":[{\"FileName\":\"MonitorFunctionConfig.xml\",\"SHA256-Digest\":\""
            + String.format("%064x", new java.math.BigInteger(1, sha256(config))) + "\"}]}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            addEntry(tar, "MonitorMetadataDb.db", dictionary());
            addEntry(tar, "MonitorFunctionConfig.xml", config);
            addEntry(tar, "IntegrityVerifycfg", verify.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static void addEntry(TarArchiveOutputStream tar, String name, byte[] data) throws IOException {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        entry.setSize(data.length);
        tar.putArchiveEntry(entry);
        tar.write(data);
        tar.closeArchiveEntry();
    }

    /**
     * The signal dictionary (SQLite) with the tables that the app reads: a device type per template
     * ("equip." names), a signal name per "name.TYPE.SIGNAL" value; the other tables stay empty.
     */
    private static byte[] dictionary() throws IOException {
        Path file = Files.createTempFile("charge-pile", ".db");
        try {
            Class.forName("org.sqlite.JDBC"); // the test-scope driver registers itself
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            for (String table : TABLES) {
                db.createStatement().execute("create table " + table);
            }
            PreparedStatement type = db.prepareStatement("insert into EquipTypeRes (EquipTypeId, VersionId, NameEn) values (?, ?, ?)");
            for (String template : VALUES.getProperty("templates").split(",")) {
                String[] typeAndVersion = template.split(":");
                type.setString(1, typeAndVersion[0].toLowerCase());
                type.setString(2, typeAndVersion[1]);
                type.setString(3, VALUES.getProperty("equip." + typeAndVersion[0]));
                type.executeUpdate();
            }
            PreparedStatement signal = db.prepareStatement("insert into SigRes (EquipTypeId, SigId, NameEn) values (?, ?, ?)");
            for (String name : VALUES.stringPropertyNames()) {
                if (name.startsWith("name.")) {
                    String[] typeAndSignal = name.substring(5).split("\\.");
                    signal.setString(1, typeAndSignal[0]);
                    signal.setString(2, typeAndSignal[1]);
                    signal.setString(3, VALUES.getProperty(name));
                    signal.executeUpdate();
                }
            }
            PreparedStatement sampled = db.prepareStatement(
                "insert into SampSig (EquipTypeId, SigId, Unit, DataType, GroupId, Accuracy) values (?, ?, ?, ?, ?, ?)");
            PreparedStatement group = db.prepareStatement("insert into GroupRes (EquipTypeId, GroupId, NameEn) values (?, ?, ?)");
            PreparedStatement alarm = db.prepareStatement("insert into AlarmSigRes (EquipTypeId, SigId, NameEn) values (?, ?, ?)");
            for (String name : VALUES.stringPropertyNames()) {
                String[] key = name.toLowerCase().split("\\.");
                if (name.startsWith("samp.")) { // name, unit, data type, group id, accuracy (decimals)
                    String[] fields = VALUES.getProperty(name).split(",");
                    insert(sampled, key[1], key[2], fields[1], fields[2], fields[3], fields[4]);
                    insert(signal, key[1], key[2], fields[0]);
                } else if (name.startsWith("group.")) {
                    insert(group, key[1], key[2], VALUES.getProperty(name));
                } else if (name.startsWith("alarmname.")) {
                    insert(alarm, key[1], key[2], VALUES.getProperty(name));
                }
            }
        } catch (SQLException e) {
            throw new IOException(e);
        }
        byte[] data = Files.readAllBytes(file);
        Files.delete(file);
        return data;
    }

    private static void insert(PreparedStatement statement, String... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            statement.setString(i + 1, values[i]);
        }
        statement.executeUpdate();
    }

    /**
     * 0x0FC2 body: 2 reserved bytes, the device type, the device id and the signal type (2 bytes each).
     * Answer: status 0, the device type, id and signal type, the count, then per signal its id, a 2-byte
     * length and the value in the dictionary's data type. Type 0 (sampled) lists the device type's
     * "samp." signals that have a value; other types have none here.
     */
    private static byte[] deviceSignals(byte[] body) {
        ByteBuffer request = ByteBuffer.wrap(body, 2, 6);
        String type = String.format("0x%04x", request.getShort() & 0xffff);
        short device = request.getShort();
        short signalType = request.getShort();
        ByteBuffer answer = ByteBuffer.allocate(8192);
        answer.putShort((short) 0).put(body, 2, 2).putShort(device).putShort(signalType).putShort((short) 0);
        int count = 0;
        for (String name : VALUES.stringPropertyNames()) {
            String[] key = name.toLowerCase().split("\\.");
            String value = key.length == 3 ? SIGNALS.get(key[2]) : null;
            if (signalType != 0 || !name.startsWith("samp.") || !key[1].equals(type) || value == null) {
                continue;
            }
            String dataType = VALUES.getProperty(name).split(",")[2];
            byte[] bytes = "FLOAT".equals(dataType) ? ByteBuffer.allocate(4).putFloat(Float.parseFloat(value)).array()
                : dataType.endsWith("32") ? ByteBuffer.allocate(4).putInt(Integer.parseInt(value)).array()
                : value.getBytes(StandardCharsets.UTF_8);
            answer.putShort((short) Integer.parseInt(key[2].substring(2), 16)).putShort((short) bytes.length).put(bytes);
            count++;
        }
        answer.putShort(8, (short) count);
        return Arrays.copyOf(answer.array(), answer.position());
    }

    /**
     * 0x0503: status 0 and 4 reserved bytes, the time zone offset (2), the count (4), then per alarm
     * ("alarms": device id:alarm id:level 0-3:raise time in UTC seconds) its serial number (4), device
     * id, alarm id, raise time (4), 4 reserved bytes, its control flags (the level in the top two
     * bits) and a reason id (2).
     */
    private static byte[] activeAlarms() {
        String[] alarms = VALUES.getProperty("alarms", "").isEmpty() ? new String[0]
            : VALUES.getProperty("alarms").split(",");
        ByteBuffer answer = ByteBuffer.allocate(11 + alarms.length * 20);
        answer.put(new byte[5]).putShort((short) 0).putInt(alarms.length);
        for (int i = 0; i < alarms.length; i++) {
            String[] fields = alarms[i].split(":");
            answer.putInt(i + 1).putShort((short) Integer.parseInt(fields[0].substring(2), 16))
                .putShort((short) Integer.parseInt(fields[1].substring(2), 16)).putInt(Integer.parseInt(fields[3]))
                .putInt(0).putShort((short) (Integer.parseInt(fields[2]) << 14)).putShort((short) 0);
        }
        return answer.array();
    }

    /**
     * 0x4505: the active alarm of that serial number (its place in "alarms", from 1) moves to
     * "history" with its clear time, now; the answer is status 0 and the serial number, or status 1
     * when no active alarm has it.
     */
    private static synchronized byte[] clearAlarm(int serialNo) {
        java.util.List<String> alarms = new java.util.ArrayList<>(Arrays.asList(list("alarms")));
        if (serialNo < 1 || serialNo > alarms.size()) {
            return new byte[] {0, 1};
        }
        String cleared = alarms.remove(serialNo - 1) + ":" + System.currentTimeMillis() / 1000;
        String history = VALUES.getProperty("history", "");
        VALUES.setProperty("alarms", String.join(",", alarms));
        VALUES.setProperty("history", history.isEmpty() ? cleared : history + "," + cleared);
        return ByteBuffer.allocate(6).putInt(2, serialNo).array();
    }

    /**
     * 0x0FC8 (service signals): status 0 and 4 reserved bytes, then the count (2) of device types
     * and per type ("versions": type:signal each) its id, 1 and its version signal's id.
     */
    private static byte[] versionSignals() {
        String[] versions = VALUES.getProperty("versions").split(",");
        ByteBuffer answer = ByteBuffer.allocate(8 + versions.length * 6);
        answer.put(new byte[6]).putShort((short) versions.length);
        for (String version : versions) {
            String[] typeAndSignal = version.split(":");
            answer.putShort((short) Integer.parseInt(typeAndSignal[0].substring(2), 16)).putShort((short) 1)
                .putShort((short) Integer.parseInt(typeAndSignal[1].substring(2), 16));
        }
        return answer.array();
    }

    /**
     * 0x440F: status 0 and 2 reserved bytes, the count (1), then the pile's product family, product
     * type, firmware (its software version, 0x1174) and no reserved bytes, each with a 2-byte length.
     */
    private static byte[] firmware() throws IOException {
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        answer.write(new byte[] {0, 0, 0, 0, 0, 1});
        for (String field : new String[] {VALUES.getProperty("productFamily"), VALUES.getProperty("productType"),
            SIGNALS.get("0x1174"), ""}) {
            byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
            answer.write(ByteBuffer.allocate(2).putShort((short) bytes.length).array());
            answer.write(bytes);
        }
        return answer.toByteArray();
    }

    /** 0x4010: the SN (2-byte length first), no startup data. */
    private static byte[] report() {
        byte[] sn = VALUES.getProperty("sn").getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(sn.length + 18);
        buffer.putShort((short) 0x4010).putShort((short) 0).putShort((short) sn.length).put(sn);
        return buffer.array();
    }

    /** 0x4012 body: the app's challenge (16), user (2-byte length first), HMAC of the pile's challenge (32). */
    private static byte[] verify(byte[] challenge, byte[] body) throws IOException {
        byte[] appChallenge = Arrays.copyOfRange(body, 0, 16);
        int userLength = ((body[16] & 0xff) << 8) | (body[17] & 0xff);
        String user = new String(body, 18, userLength, StandardCharsets.UTF_8);
        byte[] proof = Arrays.copyOfRange(body, 18 + userLength, body.length);
        byte[] key = sha256(VALUES.getProperty("password"));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        if (!user.equals(VALUES.getProperty("user")) || !MessageDigest.isEqual(proof, hmac(challenge, key))) {
            answer.write(1);
            return answer.toByteArray();
        }
        answer.write(0);
        answer.write(hmac(appChallenge, key));
        answer.write(0);
        return answer.toByteArray();
    }

    /** 0x4D00: status 0, then the device templates (type id and version, 2 bytes each) from "templates". */
    private static byte[] templates() {
        String[] templates = VALUES.getProperty("templates").split(",");
        ByteBuffer answer = ByteBuffer.allocate(4 + templates.length * 4);
        answer.putShort((short) 0).putShort((short) templates.length);
        for (String template : templates) {
            String[] typeAndVersion = template.split(":");
            answer.putShort((short) Integer.parseInt(typeAndVersion[0].substring(2), 16))
                .putShort(Short.parseShort(typeAndVersion[1]));
        }
        return answer.array();
    }

    /**
     * The devices ("devices": id:type:father id:number each). 0x430D: status 0, the count, then per
     * device its type, 0, its id and its father's id. 0x0FC5 for one id (or 0xffff, all): true (1),
     * the count when all are asked, then per device its id, type, number and 0 (no more data).
     */
    private static byte[] devices(boolean info, String id) {
        String[] devices = VALUES.getProperty("devices").split(",");
        ByteBuffer answer = ByteBuffer.allocate(4 + devices.length * 8);
        answer.putShort((short) (info ? 1 : 0));
        if (!info || "0xffff".equals(id)) {
            answer.putShort((short) devices.length);
        }
        for (String device : devices) {
            String[] fields = device.split(":");
            if (info && !"0xffff".equals(id) && !fields[0].equalsIgnoreCase(id)) {
                continue;
            }
            short dev = (short) Integer.parseInt(fields[0].substring(2), 16);
            short type = (short) Integer.parseInt(fields[1].substring(2), 16);
            if (info) {
                answer.putShort(dev).putShort(type).putShort(Short.parseShort(fields[3])).putShort((short) 0);
            } else {
                answer.putShort(type).putShort((short) 0).putShort(dev)
                    .putShort((short) Integer.parseInt(fields[2].substring(2), 16));
            }
        }
        return Arrays.copyOf(answer.array(), answer.position());
    }

    /**
     * 0x4C00 body: device count, then per device its id, signal count and signal ids (2 bytes each).
     * The answer lists the devices that have a value for any of their signals.
     */
    private static byte[] readSignals(byte[] body) {
        ByteBuffer request = ByteBuffer.wrap(body);
        ByteBuffer answer = ByteBuffer.allocate(8192);
        int devices = request.getShort() & 0xffff;
        answer.putShort((short) 0).putShort((short) 0);
        int answered = 0;
        for (int d = 0; d < devices; d++) {
            short device = request.getShort();
            int count = request.getShort() & 0xffff;
            int deviceAt = answer.position();
            answer.putShort(device);
            int countAt = answer.position();
            answer.putShort((short) 0);
            int known = 0;
            for (int i = 0; i < count; i++) {
                short id = request.getShort();
                String value = SIGNALS.get(String.format("0x%04x", id & 0xffff));
                if (value == null) {
                    continue;
                }
                known++;
                answer.putShort(id);
                if (value.matches("-?\\d+")) {
                    answer.putShort((short) 2).putShort((short) 4).putInt(Integer.parseInt(value));
                } else {
                    byte[] text = value.getBytes(StandardCharsets.UTF_8);
                    answer.putShort((short) 9).putShort((short) text.length).put(text);
                }
            }
            answer.putShort(countAt, (short) known);
            if (known == 0) {
                answer.position(deviceAt);
            } else {
                answered++;
            }
        }
        answer.putShort(2, (short) answered);
        return Arrays.copyOf(answer.array(), answer.position());
    }

    /**
     * 0x4306 body: the device id, the signal count, then per signal its id, 0, its type, a 2-byte
     * length and the value; each value is kept (numbers as text) and the answer is status 0.
     */
    private static byte[] writeSignals(byte[] body) {
        ByteBuffer request = ByteBuffer.wrap(body);
        request.getShort();
        int count = request.getShort() & 0xffff;
        for (int i = 0; i < count; i++) {
            String id = String.format("0x%04x", request.getShort() & 0xffff);
            int type = request.getShort();
            byte[] value = new byte[request.getShort() & 0xffff];
            request.get(value);
            SIGNALS.put(id, type == 9 ? new String(value, StandardCharsets.UTF_8).trim()
                : type == 7 ? String.valueOf(ByteBuffer.wrap(value).getFloat())
                : String.valueOf(new java.math.BigInteger(value).intValue()));
        }
        return new byte[] {0, 0};
    }

    /**
     * 0x4307 body: a flag (2), the user, the old password's SHA-256 encrypted with the new one's
     * SHA-256, the new password encrypted with the old one's SHA-256 (each with a 2-byte length
     * first), 0x0012, the IV's length (2) and the IV (AES-256-CBC). When the kept password's key
     * opens the new one and the old digest matches, the new password is kept (status 0); else the
     * answer is 1, the old password wrong.
     */
    private static byte[] changePassword(byte[] body) {
        ByteBuffer request = ByteBuffer.wrap(body);
        request.getShort();
        byte[][] fields = new byte[3][];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new byte[request.getShort() & 0xffff];
            request.get(fields[i]);
        }
        byte[] iv = new byte[16];
        request.getInt();
        request.get(iv);
        byte[] key = sha256(VALUES.getProperty("password"));
        try {
            byte[] password = aes(fields[2], key, iv);
            if (new String(fields[0], StandardCharsets.UTF_8).equals(VALUES.getProperty("user"))
                && MessageDigest.isEqual(aes(fields[1], sha256(password), iv), key)) {
                VALUES.setProperty("password", new String(password, StandardCharsets.UTF_8));
                return new byte[] {0, 0};
            }
        } catch (GeneralSecurityException e) {
            // the kept password's key doesn't open it: the old password is wrong
        }
        return new byte[] {0, 1};
    }

    private static byte[] aes(byte[] data, byte[] key, byte[] iv) throws GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
            new javax.crypto.spec.IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private static void send(OutputStream out, byte[] payload) throws IOException {
        byte[] frame = new byte[payload.length + 10];
        ByteBuffer.wrap(frame).put((byte) 0xF6).put((byte) 0x34).put((byte) 4).put((byte) 0).putInt(payload.length)
            .put(payload);
        int crc = ModbusDeviceServer.crc16(Arrays.copyOf(frame, payload.length + 8));
        frame[frame.length - 2] = (byte) (crc >>> 8);
        frame[frame.length - 1] = (byte) crc;
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private static byte[] sha256(String text) {
        return sha256(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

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
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a charging pile's BIN 4 interface over Wi-Fi (plain TCP), which can't be had here: a
 * small local server on this machine (LIVE/live_convert_server.json points the app's charge_pile
 * connection at it). Frames are F6 34 04 00, a 4-byte length, the payload (command, handle, body)
 * and a CRC-16 (0xA001, high byte first). It keeps the pile's values (user, password, serial number
 * and signals, first read from stubs/devices/charge_pile_device.properties), reports itself with
 * 0x4010 (its SN) on connect and after a logout, answers the two-step challenge login (0x4011,
 * 0x4012: HMAC-SHA256 keyed with SHA-256 of the password), its device templates (0x4D00) and signal reads
 * (0x4C00) from them, and
 * stores the signals that the app writes (0x4306). Other commands get a refusal (status 1).
 */
public final class ChargePileDeviceServer {
    private static final Map<String, String> SIGNALS = new ConcurrentHashMap<>();

    private static final Properties VALUES = new Properties();

    private static final SecureRandom RANDOM = new SecureRandom();

    private static ServerSocket server;

    private ChargePileDeviceServer() {
    }

    /** Starts the pile on this machine's port, once; its values are read from charge_pile_device.properties. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices/charge_pile_device.properties"))) {
            VALUES.load(in);
        }
        for (String name : VALUES.stringPropertyNames()) {
            if (name.startsWith("sig.")) {
                SIGNALS.put(name.substring(4).toLowerCase(), VALUES.getProperty(name));
            }
        }
        server = new ServerSocket(port);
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

    /** 0x4C00 body: device count, then per device its id, signal count and signal ids (2 bytes each). */
    private static byte[] readSignals(byte[] body) {
        ByteBuffer request = ByteBuffer.wrap(body);
        ByteBuffer answer = ByteBuffer.allocate(8192);
        int devices = request.getShort() & 0xffff;
        answer.putShort((short) 0).putShort((short) devices);
        for (int d = 0; d < devices; d++) {
            short device = request.getShort();
            int count = request.getShort() & 0xffff;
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
        }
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

    private static void send(OutputStream out, byte[] payload) throws IOException {
        byte[] frame = new byte[payload.length + 10];
        ByteBuffer.wrap(frame).put((byte) 0xF6).put((byte) 0x34).put((byte) 4).put((byte) 0).putInt(payload.length)
            .put(payload);
        int crc = 0xFFFF;
        for (int i = 0; i < payload.length + 8; i++) {
            crc ^= frame[i] & 0xff;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        frame[frame.length - 2] = (byte) (crc >>> 8);
        frame[frame.length - 1] = (byte) crc;
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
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

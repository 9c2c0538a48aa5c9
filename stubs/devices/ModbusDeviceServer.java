package devices;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a UPS or SmartLi device's Modbus TCP interface, which can't be had here: a small local
 * server on this machine, one a device (ups_default_info.json points the app at the UPS, the UPS/SmartLi
 * connect entry's ip and port in apps/app_ups.json at the SmartLi). It keeps the device's values
 * (user, password, identification, equipment string and holding registers, first read from its file,
 * stubs/devices/ups_device.properties or smartli_device.properties), answers the identification reads (0x2B/0x0E), the challenge
 * login (0x41 0x24/0x25: HMAC-SHA256 keyed with SHA-256 of the password, and whether that password
 * was changed from the initial one), register reads (0x03/0x04, and the grouped read 0x41 0x33) and
 * the upload of its active alarms as a file (0x41 0x05/0x06/0x0C) from them, and stores what the app writes (0x06/0x10)
 * and the passwords that it changes (0x41 0x26).
 */
public final class ModbusDeviceServer {
    private static final int FRAME_LENGTH = 200;

    private static final Map<Integer, ModbusDeviceServer> DEVICES = new ConcurrentHashMap<>();

    private final Map<Integer, Integer> registers = new ConcurrentHashMap<>();

    private final Properties values = new Properties();

    private ServerSocket server;

    private ModbusDeviceServer() {
    }

    /** Starts the device whose values are in stubs/devices/FILE on this machine's port, once. */
    public static synchronized void start(int port, String file) throws IOException {
        if (DEVICES.containsKey(port)) {
            return;
        }
        ModbusDeviceServer device = new ModbusDeviceServer();
        device.load(file);
        device.server = new ServerSocket(port);
        DEVICES.put(port, device);
        Thread accept = new Thread(device::accept, "modbus-device");
        accept.setDaemon(true);
        accept.start();
    }

    private void load(String file) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices", file))) {
            values.load(in);
        }
        for (String name : values.stringPropertyNames()) {
            if (name.startsWith("reg.")) {
                registers.put(Integer.parseInt(name.substring(4)), Integer.parseInt(values.getProperty(name)));
            } else if (name.startsWith("text.")) {
                // a text kept in registers from this address on, two characters a register
                byte[] text = values.getProperty(name).getBytes(StandardCharsets.US_ASCII);
                int address = Integer.parseInt(name.substring(5));
                for (int i = 0; i < text.length; i += 2) {
                    registers.put(address + i / 2, (text[i] & 0xFF) << 8 | (i + 1 < text.length ? text[i + 1] & 0xFF : 0));
                }
            }
        }
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "modbus-device-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The register's value as the device keeps it (0 when none was set). */
    private int register(int address) {
        return registers.getOrDefault(address, 0);
    }

    private void serve(Socket socket) {
        byte[] challenge = new byte[16];
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            OutputStream out = s.getOutputStream();
            while (true) {
                int transaction = in.readUnsignedShort();
                in.readUnsignedShort();
                byte[] request = new byte[in.readUnsignedShort()];
                in.readFully(request);
                byte[] reply = answer(request, challenge);
                System.out.println("modbus-device: " + java.util.HexFormat.of().formatHex(request) + " -> " + java.util.HexFormat.of().formatHex(reply));
                ByteBuffer frame = ByteBuffer.allocate(6 + reply.length);
                frame.putShort((short) transaction).putShort((short) 0).putShort((short) reply.length).put(reply);
                out.write(frame.array());
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the app closed the link
        }
    }

    private byte[] answer(byte[] request, byte[] challenge) {
        ByteBuffer req = ByteBuffer.wrap(request);
        byte unit = req.get();
        int function = req.get() & 0xFF;
        ByteBuffer rsp = ByteBuffer.allocate(2048).put(unit).put((byte) function);
        if (function == 0x03 || function == 0x04) {
            int address = req.getShort() & 0xFFFF;
            int count = req.getShort() & 0xFFFF;
            rsp.put((byte) (count * 2));
            for (int i = 0; i < count; i++) {
                rsp.putShort((short) register(address + i));
            }
        } else if (function == 0x06) {
            registers.put(req.getShort() & 0xFFFF, req.getShort() & 0xFFFF);
            rsp.put(request, 2, 4);
        } else if (function == 0x10) {
            int address = req.getShort() & 0xFFFF;
            int count = req.getShort() & 0xFFFF;
            req.get();
            for (int i = 0; i < count; i++) {
                registers.put(address + i, req.getShort() & 0xFFFF);
            }
            rsp.put(request, 2, 4);
        } else if (function == 0x2B) {
            identify(req, rsp);
        } else if (function == 0x41 && (request[2] == 0x05 || request[2] == 0x06 || request[2] == 0x0C)) {
            uploadFile(req, rsp);
        } else if (function == 0x41) {
            login(req, rsp, challenge);
        } else {
            rsp.put(1, (byte) (function | 0x80)).put((byte) 1);
        }
        return Arrays.copyOf(rsp.array(), rsp.position());
    }

    /** 0x2B/0x0E: code 1 gives the identification objects, code 3 the equipment list. */
    private void identify(ByteBuffer req, ByteBuffer rsp) {
        req.get();
        int code = req.get() & 0xFF;
        rsp.put((byte) 0x0E).put((byte) code).put((byte) 1).put((byte) 0).put((byte) 0);
        if (code == 1) {
            String[] objects = {values.getProperty("vendor"), values.getProperty("product"), values.getProperty("version")};
            rsp.put((byte) (objects.length + 1));
            for (int i = 0; i < objects.length; i++) {
                putObject(rsp, i, objects[i].getBytes(StandardCharsets.UTF_8));
            }
            putObject(rsp, 0x10, values.getProperty("sn").getBytes(StandardCharsets.UTF_8));
        } else {
            rsp.put((byte) 1);
            putObject(rsp, 0x88, values.getProperty("equip").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 0x41 0x05 starts the upload of a file (type 0xA1: the active alarms, 20 bytes each as the app reads
     * them), 0x41 0x06 sends one frame of it by its index, 0x41 0x0C ends it with the file's CRC-16.
     */
    private void uploadFile(ByteBuffer req, ByteBuffer rsp) {
        int sub = req.get() & 0xFF;
        req.get();
        int type = req.get() & 0xFF;
        rsp.put((byte) sub);
        byte[] file = type == 0xA1 ? activeAlarms() : new byte[0];
        if (sub == 0x05) {
            rsp.put((byte) 6).put((byte) type).putInt(file.length).put((byte) FRAME_LENGTH);
        } else if (sub == 0x06) {
            int index = req.getShort() & 0xFFFF;
            int from = Math.min(file.length, index * FRAME_LENGTH);
            int to = Math.min(file.length, from + FRAME_LENGTH);
            rsp.put((byte) (3 + to - from)).put((byte) type).putShort((short) index).put(file, from, to - from);
        } else {
            rsp.put((byte) 3).put((byte) type).putShort((short) crc16(file));
        }
    }

    /** The kept active alarms (alarm.SERIAL=signal id,reason id,occur time in s,param) as the alarm file's records. */
    private byte[] activeAlarms() {
        ByteBuffer file = ByteBuffer.allocate(1024);
        values.stringPropertyNames().stream().filter(name -> name.startsWith("alarm.")).sorted().forEach(name -> {
            String[] alarm = values.getProperty(name).split(",");
            file.order(ByteOrder.LITTLE_ENDIAN).putInt(Integer.parseInt(name.substring(6))).putShort((short) 0)
                    .putShort((short) Integer.parseInt(alarm[0])).putInt((int) Long.parseLong(alarm[2]))
                    .putInt(Integer.parseInt(alarm[1])).putShort((short) 0)
                    .order(ByteOrder.BIG_ENDIAN).putShort((short) Integer.parseInt(alarm[3]));
        });
        return Arrays.copyOf(file.array(), file.position());
    }

    /** Modbus's CRC-16 (reflected polynomial 0xA001, start 0xFFFF); the other device stand-ins use it too. */
    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? crc >> 1 ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static void putObject(ByteBuffer rsp, int id, byte[] value) {
        rsp.put((byte) id).put((byte) value.length).put(value);
    }

    /**
     * 0x41 0x24 sends the device's challenge; 0x41 0x25 checks the user's hash of it and answers the app's;
     * 0x41 0x33 reads blocks of registers (address, count) in one frame.
     */
    private void login(ByteBuffer req, ByteBuffer rsp, byte[] challenge) {
        int sub = req.get() & 0xFF;
        rsp.put((byte) sub);
        req.get();
        if (sub == 0x33) {
            int lengthAt = rsp.position();
            rsp.put((byte) 0).put(req.get());
            int blocks = req.get();
            rsp.put((byte) blocks);
            for (int i = 0; i < blocks; i++) {
                int address = req.getShort() & 0xFFFF;
                int count = req.get() & 0xFF;
                rsp.putShort((short) address).put((byte) count);
                for (int r = 0; r < count; r++) {
                    rsp.putShort((short) register(address + r));
                }
            }
            rsp.put(lengthAt, (byte) (rsp.position() - lengthAt - 1));
            return;
        }
        if (sub == 0x24) {
            new SecureRandom().nextBytes(challenge);
            rsp.put((byte) 0x11).put(challenge);
            return;
        }
        if (sub == 0x26) {
            rsp.put((byte) 1).put((byte) (changePassword(req) ? 0 : 1));
            return;
        }
        if (sub != 0x25) {
            rsp.put((byte) 0);
            return;
        }
        byte[] random = new byte[16];
        req.get(random);
        byte[] name = new byte[req.get()];
        req.get(name);
        byte[] hash = new byte[req.get()];
        req.get(hash);
        boolean known = values.getProperty("user").equals(new String(name, StandardCharsets.UTF_8));
        if (known && Arrays.equals(hash, hmac(challenge))) {
            byte[] answer = hmac(random);
            byte[] session = new byte[48];
            new SecureRandom().nextBytes(session);
            rsp.put((byte) (3 + answer.length + 2 + session.length)).put((byte) 0).put((byte) answer.length)
                    .put(answer).putShort((short) Integer.parseInt(values.getProperty("password_changed", "0")))
                    .put(session);
        } else {
            byte[] none = new byte[32];
            rsp.put((byte) (3 + none.length + 2)).put((byte) 1).put((byte) none.length).put(none)
                    .put((byte) 0x01).put((byte) 0x20);
        }
    }

    /**
     * 0x41 0x26 changes an account's password (the user's, or the Wi-Fi's under wifi_user): the new password
     * comes AES-CBC encrypted with SHA-256 of the old one, and SHA-256 of the old one encrypted with SHA-256 of
     * the new one, both under the request's random IV; a wrong old password fails to decrypt or to match.
     */
    private boolean changePassword(ByteBuffer req) {
        byte[] check = new byte[req.get()];
        req.get(check);
        byte[] newPassword = new byte[req.get()];
        req.get(newPassword);
        req.position(req.position() + 1 + newPassword.length + 1);
        byte[] name = new byte[req.get()];
        req.get(name);
        byte[] iv = new byte[req.get()];
        req.get(iv);
        String user = new String(name, StandardCharsets.UTF_8);
        String key = user.equals(values.getProperty("user")) ? "password"
                : user.equals(values.getProperty("wifi_user")) ? "wifi_password" : null;
        if (key == null) {
            return false;
        }
        try {
            byte[] oldKey = sha256(values.getProperty(key).getBytes(StandardCharsets.UTF_8));
            byte[] plain = aes(Cipher.DECRYPT_MODE, oldKey, iv, newPassword);
            if (!Arrays.equals(oldKey, aes(Cipher.DECRYPT_MODE, sha256(plain), iv, check))) {
                return false;
            }
            values.setProperty(key, new String(plain, StandardCharsets.UTF_8));
            return true;
        } catch (java.security.GeneralSecurityException wrongOldPassword) {
            return false;
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private static byte[] sha256(byte[] data) throws java.security.GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private byte[] hmac(byte[] data) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256")
                    .digest(values.getProperty("password").getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

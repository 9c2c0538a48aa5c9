package devices;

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
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the lithium battery modules behind their Wi-Fi box, which can't be had here: a small
 * local server on this machine that speaks Modbus RTU over TCP (LIVE/live_convert_server.json points
 * the app at it). It keeps each battery's values (bus address, holding registers and files such as
 * the e-label, first read from stubs/devices/li_battery_device.properties), answers register reads
 * (0x03) and the file upload (0x41 start, data, end) from them, and stores the registers that the app
 * writes (0x06/0x10; the cell EOL protection command sets its status, an authentication code written for
 * checking sets the check's status). A broadcast (address 0) gets no answer; an address where no battery sits gets the
 * gateway's exception 0x0B (target device failed to respond).
 */
public final class LiBatteryDeviceServer {
    /** The cell EOL protection's status register, which the app's 4-byte command at the same address sets. */
    private static final int EOL_PROTECTION = 47097;

    /** The authentication code (three registers of ASCII, which the app's new code overwrites), the code that the
     * app writes to be checked, and the check's status (1 passed, 0 refused). */
    private static final int AUTH_CODE = 47039;
    private static final int AUTH_CODE_CHECK = 47042;
    private static final int AUTH_STATUS = 37010;

    private static final Map<String, Integer> REGISTERS = new ConcurrentHashMap<>();

    private static final Properties VALUES = new Properties();

    private static ServerSocket server;

    private LiBatteryDeviceServer() {
    }

    /** Starts the batteries on this machine's port, once; their values are read from li_battery_device.properties. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/devices/li_battery_device.properties"))) {
            VALUES.load(in);
        }
        server = new ServerSocket(port);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread session = new Thread(() -> serve(socket), "li-battery-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "li-battery-device");
        accept.setDaemon(true);
        accept.start();
    }

    /** The battery's register as it keeps it: what the app wrote, else its value in the properties, else 0. */
    public static int register(int unit, int address) {
        return REGISTERS.computeIfAbsent(unit + "." + address, key -> Integer.decode(
                VALUES.getProperty(unit + ".reg." + address, VALUES.getProperty("reg." + address, "0"))));
    }

    private static boolean present(int unit) {
        return Arrays.asList(VALUES.getProperty("batteries").split(",")).contains(String.valueOf(unit));
    }

    private static void serve(Socket socket) {
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] request = readFrame(in);
                int unit = request[0] & 0xFF;
                if (unit == 0) {
                    continue;
                }
                byte[] reply = present(unit) ? answer(unit, ByteBuffer.wrap(request, 1, request.length - 3))
                        : withCrc(new byte[] {(byte) unit, (byte) (request[1] | 0x80), 0x0B});
                System.out.println("li-battery: " + java.util.HexFormat.of().formatHex(request) + " -> "
                        + java.util.HexFormat.of().formatHex(reply));
                out.write(reply);
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the app closed the link
        }
    }

    /** One RTU frame: its length follows from the function code (and its byte count), then the CRC. */
    private static byte[] readFrame(DataInputStream in) throws IOException {
        byte[] head = new byte[8];
        in.readFully(head, 0, 2);
        int function = head[1] & 0xFF;
        int rest;
        if (function == 0x10) {
            in.readFully(head, 2, 5);
            rest = (head[6] & 0xFF) + 2;
            head = Arrays.copyOf(head, 7);
        } else if (function == 0x41) {
            in.readFully(head, 2, 2);
            boolean longFrame = (head[2] & 0xFF) >= 0x40;
            int length = head[3] & 0xFF;
            if (longFrame) {
                in.readFully(head, 4, 1);
                length = (length << 8) | (head[4] & 0xFF);
            }
            head = Arrays.copyOf(head, longFrame ? 5 : 4);
            rest = length + 2;
        } else {
            rest = 6;
            head = Arrays.copyOf(head, 2);
        }
        byte[] frame = Arrays.copyOf(head, head.length + rest);
        in.readFully(frame, head.length, rest);
        return frame;
    }

    private static byte[] answer(int unit, ByteBuffer req) {
        int function = req.get() & 0xFF;
        ByteBuffer rsp = ByteBuffer.allocate(1024).put((byte) unit).put((byte) function);
        if (function == 0x03 || function == 0x04) {
            int address = req.getShort() & 0xFFFF;
            int count = req.getShort() & 0xFFFF;
            rsp.put((byte) (count * 2));
            for (int i = 0; i < count; i++) {
                rsp.putShort((short) register(unit, address + i));
            }
        } else if (function == 0x06) {
            int address = req.getShort() & 0xFFFF;
            REGISTERS.put(unit + "." + address, req.getShort() & 0xFFFF);
            rsp.putShort((short) address).putShort((short) register(unit, address));
        } else if (function == 0x10) {
            int address = req.getShort() & 0xFFFF;
            int count = req.getShort() & 0xFFFF;
            req.get();
            for (int i = 0; i < count; i++) {
                REGISTERS.put(unit + "." + (address + i), req.getShort() & 0xFFFF);
            }
            if (address == EOL_PROTECTION && count == 2) {
                // the EOL protection command's last byte: 8 enables it (status 2), 4 disables it (status 1)
                REGISTERS.put(unit + "." + address, (register(unit, address + 1) & 0xFF) == 8 ? 2 : 1);
            }
            if (address == AUTH_CODE_CHECK) {
                boolean same = true;
                for (int i = 0; i < 3; i++) {
                    same &= register(unit, AUTH_CODE_CHECK + i) == register(unit, AUTH_CODE + i);
                }
                REGISTERS.put(unit + "." + AUTH_STATUS, same ? 1 : 0);
            }
            rsp.putShort((short) address).putShort((short) count);
        } else if (function == 0x41) {
            upload(unit, req, rsp);
        } else {
            rsp.put(1, (byte) (function | 0x80)).put((byte) 1);
        }
        return withCrc(Arrays.copyOf(rsp.array(), rsp.position()));
    }

    private static byte[] withCrc(byte[] body) {
        int crc = ModbusDeviceServer.crc16(body); // sent low byte first
        byte[] frame = Arrays.copyOf(body, body.length + 2);
        frame[body.length] = (byte) crc;
        frame[body.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    /**
     * 0x41 file upload from the battery to the app: start (0x05, long 0x40) gives the file's length and
     * frame size, data (0x06, long 0x41) gives the frame of the asked index, end (0x0C, long 0x43)
     * closes it. The file is the battery's "unit.file.type" value, its lines joined by "|".
     */
    private static void upload(int unit, ByteBuffer req, ByteBuffer rsp) {
        int sub = req.get() & 0xFF;
        boolean longFrame = sub >= 0x40;
        if (longFrame) {
            req.getShort();
        } else {
            req.get();
        }
        int fileType = req.get() & 0xFF;
        byte[] file = VALUES.getProperty(unit + ".file." + fileType, "").replace('|', '\n')
                .getBytes(StandardCharsets.US_ASCII);
        int frameLength = longFrame ? 512 : 200;
        ByteBuffer data = ByteBuffer.allocate(1024).put((byte) fileType);
        if (sub == 0x05 || sub == 0x40) {
            data.putInt(file.length);
            if (longFrame) {
                data.putShort((short) frameLength);
            } else {
                data.put((byte) frameLength);
            }
        } else if (sub == 0x06 || sub == 0x41) {
            int index = req.getShort() & 0xFFFF;
            int from = Math.min(file.length, index * frameLength);
            data.putShort((short) index).put(file, from, Math.min(frameLength, file.length - from));
        } else {
            data.putShort((short) ModbusDeviceServer.crc16(file));
        }
        rsp.put((byte) sub);
        if (longFrame) {
            rsp.putShort((short) data.position());
        } else {
            rsp.put((byte) data.position());
        }
        rsp.put(data.array(), 0, data.position());
    }
}

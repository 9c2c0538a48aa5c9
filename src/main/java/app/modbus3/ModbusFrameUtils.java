/*
 * Static helpers that start big-endian frame buffers, render a frame's leading bytes as hex for
 * logs, and wrap an existing array positioned past its header so callers can read or write the
 * body in place.
 */
package app.modbus3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Modbus帧拷贝等
 */
public class ModbusFrameUtils {
    public static final byte FRAME_FLAG_SET = 0x01;

    public static final byte FRAME_FLAG_CLEAR = 0x00;

    /**
     * The buffer is left at position 3, after the address, 'A' and command bytes, so later puts
     * append the body; size must be at least 3.
     */
    public static ByteBuffer allocFrame(int size, byte address, byte command) {
        ByteBuffer token = ByteBuffer.allocate(size);
        token.order(ByteOrder.BIG_ENDIAN);
        token.put(address);
        token.put((byte) 'A');
        token.put(command);
        return token;
    }

    /**
     * The capacity is fixed at 256 bytes, and position is 2 after address and command, so at most
     * 254 body bytes fit.
     */
    public static ByteBuffer allocCommand(byte address, byte command) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(256);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(address);
        byteBuffer.put(command);
        return byteBuffer;
    }

    /**
     * 描述本帧的功能
     *
     * @return 帧描述
     */
    public static String describeFrame(byte[] frame) {
        if (frame == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // 设备地址
        if (frame.length > 1) {
            sb.append(" Address:").append(String.format("%02X", frame[0]));
        }

        // 业务功能
        if (frame.length > 3) {
            sb.append(" Cmd:").append(String.format("%02X", frame[1]));
            // 65 is 'A', the byte allocFrame writes at index 1; in that case the byte at index 2
            // is appended straight after it, e.g. "Cmd:4110".
            if (frame[1] == 65) {
                sb.append(String.format("%02X", frame[2]));
            }
        }

        return sb.toString();
    }

    public static ByteBuffer wrapAtPayloadOffset(byte[] newMessage) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(newMessage);
        // Position 2 skips address and command; ByteBuffer.wrap shares the array, so writes
        // through the buffer change newMessage itself.
        byteBuffer.position(2);
        return byteBuffer; // 可读、可写
    }

    public static ByteBuffer wrapAtDataOffset(byte[] newMessage) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(newMessage);
        byteBuffer.position(3);
        return byteBuffer; // 可读、可写
    }
}

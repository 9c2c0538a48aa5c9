/*
 * Decodes a binary operation-log frame into a list of LogItemInfo2 records. parseLogs walks one
 * shared ByteBuffer: it skips a 4-byte field, reads the record count, skips another 4 bytes, then
 * reads each record's fields in a fixed order through the read helpers. Each helper advances the
 * buffer position, so the call order must match the byte layout exactly. Running out of bytes ends
 * parsing and returns the records finished so far.
 */
package app.log.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import app.log.bean.LogItemInfo2;
import operationlog.OperationTypeMapper;

/**
 * 操作日志解析类
 */
public class OperationLogParser {
    /**
     * Width of the count and timestamp fields, and also the number of IP octets read.
     */
    public static final int INT_BYTES = 4;
    public static final String TAG = "OperationLogParser";
    public static final String BROADCAST_IP = "255.255.255.255";

    /**
     * 解析操作日志
     *
     * @param byteArray 操作日志字节数据
     * @return 操作日志列表
     */
    public static List<LogItemInfo2> parseLogs(byte[] byteArray) {
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        List<LogItemInfo2> logs = new ArrayList<>();
        int logCount;
        try {
            ((Buffer) buffer).position(buffer.position() + INT_BYTES);

            // If the count is zero or negative, the loop below never runs and an empty list is
            // returned.
            logCount = readInt(buffer); // 获取日志数量

            ((Buffer) buffer).position(buffer.position() + INT_BYTES);

            for (int i = 0; i < logCount; i++) {
                ((Buffer) buffer).position(buffer.position() + 8);

                // Each record starts with 8 plus 2 skipped bytes, 10 in total, before the
                // timestamp.
                LogItemInfo2 log = new LogItemInfo2();
                ((Buffer) buffer).position(buffer.position() + 2);

                // 时间戳
                readTimestamp(log, buffer);

                log.userName = readString(buffer);

                readOperationType(log, buffer);

                readIpAddress(log, buffer);

                log.operationName = readString(buffer);

                log.operationTarget = readString(buffer);

                readSuccessFlag(log, buffer);

                log.detail = readString(buffer);

                // A record is added only after all of its fields are read, so a record cut short
                // by underflow is dropped.
                logs.add(log);
            }
        } catch (BufferUnderflowException ex) {
            // Underflow from any helper, including readString, lands here, and the partial list is
            // still returned.
            AppLogger.error(TAG, "Log byte buffer overflow, msg: " + ex.getMessage());
        }
        return logs;
    }

    // 读取日志中的操作类型
    public static void readOperationType(LogItemInfo2 log, ByteBuffer buffer) throws BufferUnderflowException {
        byte operationTypeByte = buffer.get();
        log.setOperationType(OperationTypeMapper.fromCode(operationTypeByte));
    }

    // 读取日志的时间戳
    public static void readTimestamp(LogItemInfo2 log, ByteBuffer buffer) throws BufferUnderflowException {
        byte[] timestampBytes = new byte[INT_BYTES];
        buffer.get(timestampBytes);
        // The 4 timestamp bytes are reversed before conversion, as the count and string lengths
        // are.
        log.setTime(ByteUtil.byteToLong(ByteUtil.reverseByteArray(timestampBytes)));
    }

    // 读取日志中的操作是否成功标识
    public static void readSuccessFlag(LogItemInfo2 log, ByteBuffer buffer) throws BufferUnderflowException {
        byte successStatus = buffer.get();
        // A zero byte means success; every other value is stored as failure.
        log.setSuccess(successStatus == 0);
    }

    // 读取日志中的IP地址
    public static void readIpAddress(LogItemInfo2 log, ByteBuffer buffer) throws BufferUnderflowException {
        String[] ipParts = new String[INT_BYTES];
        for (int i = 0; i < INT_BYTES; i++) {
            int val = Byte.toUnsignedInt(buffer.get());
            ipParts[i] = String.valueOf(val);
        }

        String ipAddress = String.join(".", ipParts);

        // The all-ones broadcast address is stored as an empty string.
        if (BROADCAST_IP.equals(ipAddress)) {
            ipAddress = "";
        }

        log.setIpAddress(ipAddress);
    }

    /**
     * @param buffer 日志的帧数据
     * @return 对应读取类型的值
     * @throws BufferUnderflowException 缓冲区溢出异常
     */
    public static int readInt(ByteBuffer buffer) throws BufferUnderflowException {
        byte[] intBuffer = new byte[INT_BYTES];
        buffer.get(intBuffer);
        return ByteUtil.bytesToInt(ByteUtil.reverseByteArray(intBuffer));
    }

    /**
     * @param buffer 日志帧数据
     * @return 对应读取的字符串
     */
    public static String readString(ByteBuffer buffer) {
        byte[] lengthBytes = new byte[2];
        buffer.get(lengthBytes);
        // A 2-byte length prefix, reversed like the other numeric fields, precedes each string.
        int length = ByteUtil.bytesToInt(ByteUtil.reverseByteArray(lengthBytes));
        // A zero length returns "" without reading further, so empty strings take only the 2
        // prefix bytes.
        if (length <= 0) {
            return "";
        }

        byte[] strBuffer = new byte[length];
        // A length larger than the remaining bytes throws BufferUnderflowException, which
        // parseLogs catches.
        buffer.get(strBuffer);
        return new String(strBuffer, StandardCharsets.UTF_8);
    }
}

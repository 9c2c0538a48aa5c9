package app.log.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.log.bean.LogItemInfo2;
import operationlog.OperationTypeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The device's operation log file as the log page reads it: little-endian header and records;
 * a broadcast address is shown as empty, a non-zero flag is a failure and a cut-off record is
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLogParserTest {
    @Test
    public void parsesRecordsAndDropsACutOffOne() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, 0);
        writeInt(out, 3);
        writeInt(out, 0);
        record(out, 1_700_000_000, "admin", 1, new int[] {192, 168, 0, 10}, "Set", "Charge current", 0, "32 A");
        record(out, 1_700_000_060, "engineer", 0, new int[] {255, 255, 255, 255}, "Restart", "", 1, "");
        // An all-empty record needs 28 bytes (10 + 4 + 2 + 1 + 4 + 2 + 2 + 1 + 2), so these 20
        // cannot hold even the shortest record.
        byte[] cut = new byte[20];
        out.write(cut, 0, cut.length);

        List<LogItemInfo2> logs = OperationLogParser.parseLogs(out.toByteArray());

        assertEquals(2, logs.size());
        LogItemInfo2 first = logs.get(0);
        assertEquals(1_700_000_000L, first.getTime());
        assertEquals("admin", first.getUserName());
        assertEquals(OperationTypeMapper.APP, first.getSource());
        assertEquals("192.168.0.10", first.getIpAddress());
        assertTrue(first.isSuccess());
        assertEquals("Set Charge current 32 A", first.getContent());
        LogItemInfo2 second = logs.get(1);
        assertEquals("", second.getIpAddress());
        assertFalse(second.isSuccess());
        assertEquals("Restart", second.getContent());
    }

    /**
     * Record layout: ten zero bytes, a four-byte time, the user, a type byte, four address bytes,
     * name, target, a flag byte and the detail.
     */
    private static void record(ByteArrayOutputStream out, int time, String user, int type, int[] ip,
        String name, String target, int flag, String detail) {
        out.write(new byte[10], 0, 10);
        writeInt(out, time);
        writeString(out, user);
        // ByteArrayOutputStream.write(int) keeps only the low eight bits.
        out.write(type);
        for (int part : ip) {
            out.write(part);
        }
        writeString(out, name);
        writeString(out, target);
        out.write(flag);
        writeString(out, detail);
    }

    /**
     * Least significant byte first, so 3 is written as 03 00 00 00.
     */
    private static void writeInt(ByteArrayOutputStream out, int value) {
        byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
        out.write(bytes, 0, bytes.length);
    }

    /**
     * A two-byte length, low byte first, counted in UTF-8 bytes rather than characters, then the
     * bytes themselves; "admin" gives 05 00.
     */
    private static void writeString(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length & 0xFF);
        out.write(bytes.length >> 8);
        out.write(bytes, 0, bytes.length);
    }
}

package app.modbus.bytes;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.iot.signal.ParamCodecUtil;
import app.log.AppLogger;

/**
 * Modbus CRC-16 (reflected polynomial 0xA001, start 0xFFFF, no final XOR). RTU frames carry it
 * low byte first; file transfers compare it as a 16-bit value.
 */
public class CrcUtil {
    public static final String TAG = "CrcUtil";

    /**
     * CRC of the whole array; an empty array gives 0xFFFF.
     */
    public static int computeCrc(byte[] data) {
        return computeCrcRange(data, 0, data.length);
    }

    /**
     * CRC of length bytes starting at offset.
     */
    public static int computeCrcRange(byte[] data, int offset, int length) {
        return ParamCodecUtil.crc16(data, offset, offset + length - 1);
    }

    /**
     * CRC of the content behind a content uri; 0 when it cannot be read.
     */
    public static int calculateCrc(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] block = new byte[8192];
            int read;
            while ((read = in.read(block)) > 0) {
                content.write(block, 0, read);
            }
            return computeCrc(content.toByteArray());
        } catch (IOException | SecurityException e) {
            AppLogger.error(TAG, "calculateCrc failed: " + e.getMessage());
            return 0;
        }
    }
}

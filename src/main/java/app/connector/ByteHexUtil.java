package app.connector;

import com.velrotia.app.base.util.bytes.ByteUtil;

/**
 * util for append hex string to stringBuilder
 */
public final class ByteHexUtil {
    /**
     * convert byte array to hex string and append to StringBuilder
     *
     * @param bytes bytes to convert
     * @param builderObj StringBuilder object
     * @return the builder's content after appending
     */
    public static String appendHexTo(byte[] bytes, StringBuilder builderObj) {
        // The builder is modified in place. The returned text includes whatever the builder held
        // before.
        builderObj.append(ByteUtil.bytesToHexString(bytes));
        return builderObj.toString();
    }
}

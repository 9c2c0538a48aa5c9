/*
 * Appends StringUtils2.bytesToString of the bytes to the caller's builder, mutating it, and
 * returns the builder's whole contents.
 */
package app.viewmodel;

import app.modbus.bytes.StringUtils2;

public final class ByteAppender {
    public static String appendBase64(byte[] bytes, StringBuilder builder) {
        builder.append(StringUtils2.bytesToString(bytes));
        return builder.toString();
    }
}

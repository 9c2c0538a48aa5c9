/*
 * Single-method contract that turns an object into its encoded bytes.
 */
package app.protocol.binary;

public interface ByteEncoder {
    byte[] encode(Object obj);
}

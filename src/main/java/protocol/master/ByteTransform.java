package protocol.master;

/**
 * 参数原始字节的拦截 和 变换器
 *
 */
public interface ByteTransform {

    /**
     * The default passes the message through, returning the same array unchanged.
     */
    default byte[] transform(byte[] msg) {
        return msg;
    }
}

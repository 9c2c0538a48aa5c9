package util;

/**
 * 字节数组工具
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * 复制字节数组
     *
     * @param data 源数组, 可为 null
     * @return 副本; data 为 null 时返回 null
     */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }
}

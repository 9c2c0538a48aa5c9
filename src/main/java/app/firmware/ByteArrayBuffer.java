/*
 * Collects bytes into one growing array. Each append allocates a new array sized to the old
 * contents plus the bytes taken, copies the old contents first and the new bytes after them, then
 * swaps it into data. replaceBytes drops the current contents before appending, and toByteArray
 * returns a copy of the contents, or null while nothing has been added.
 */
package app.firmware;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * 字节缓存
 *
 */
public class ByteArrayBuffer {
    /**
     * A byte occupies 8 bits.
     */
    public static final int MASK_8 = 8;
    public static final int MASK_16 = MASK_8 * 2;
    public static final int MASK_24 = MASK_8 * 3;
    public static final int MASK_BYTE = 0xFF;
    public static final int KIND_NONE = 0;
    public static final int KIND_BYTE = 1;
    public static final int KIND_INT = 2;
    public static final int KIND_SHORT = 3;
    public static final int KIND_LONG = 4;
    /**
     * Null until the first non-empty append; size() reports 0 for null, so callers never need to
     * check it.
     */
    public byte[] data;

    /**
     * 构造器
     */
    public ByteArrayBuffer() {
        this.data = null;
    }

    /**
     * 构造器
     *
     * @param bytes 字节数组
     */
    public ByteArrayBuffer(byte[] bytes) {
        replaceBytes(bytes);
    }

    /**
     * Clears before appending, so a null or empty argument leaves the buffer empty with data null.
     */
    public final void replaceBytes(byte[] bytes) {
        data = null;
        if (bytes == null) {
            return;
        }
        appendBytes(bytes);
    }

    /**
     * 添加一个字节
     *
     * @param bytes 要添加的字节
     */
    public void appendByte(byte bytes) {
        byte[] list = new byte[]{bytes};
        // KIND_BYTE is 1, so append copies exactly this single byte.
        append(list, KIND_BYTE);
    }

    /**
     * 添加字节数组
     *
     * @param bytes 要添加的字节数组
     */
    public void appendBytes(byte[] bytes) {
        if (bytes != null) {
            // Passing the array length as the cap makes append copy every byte of the array.
            append(bytes, bytes.length);
        }
    }

    /**
     * 当前不写入任何字节，参数未被使用
     *
     * @param num int类型数
     */
    public void appendInt(int num) {
        byte[] list = new byte[]{};
        append(list, 4);
    }

    /**
     * 当前不写入任何字节，参数未被使用
     *
     * @param number short类型数
     */
    public void appendShort(short number) {
        byte[] list = new byte[]{};
        append(list, 2);
    }

    /**
     * kind is an upper bound on how many leading bytes of values are copied; a null or empty
     * array, or a cap of zero or less, leaves the buffer unchanged.
     */
    public void append(byte[] values, int kind) {
        if (values == null || values.length <= 0 || kind <= 0) {
            return;
        }

        // For example, a 5-byte array with kind 1 copies only its first byte, while kind 5 or more
        // copies all five.
        int lengthCount = Math.min(values.length, kind);
        BigDecimal copyLength = new BigDecimal(lengthCount);
        BigDecimal totalLength = new BigDecimal(this.size());
        // The new length is the current size plus the copied count, e.g. 3 stored bytes plus 2
        // copied gives 5.
        byte[] expand = new byte[totalLength.add(copyLength).intValue()];
        // Skipped when empty because data may still be null at that point.
        if (totalLength.intValue() > 0) {
            System.arraycopy(data, 0, expand, 0, totalLength.intValue());
        }
        System.arraycopy(values, 0, expand, totalLength.intValue(), copyLength.intValue());
        data = expand;
    }

    /**
     * 返回缓存中的字节数组
     *
     * @return 字节数组
     */
    public byte[] toByteArray() {
        if (data != null) {
            // A new array is returned, so changes made by the caller do not reach the buffer.
            return Arrays.copyOfRange(data, 0, data.length);
        }
        return null;
    }

    /**
     * 获取当前缓存中的字节数
     *
     * @return 字节数
     */
    public int size() {
        return data == null ? 0 : data.length;
    }
}

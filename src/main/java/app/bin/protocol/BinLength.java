/*
 * Fixed byte widths for binary fields, each constant carrying its width in length.
 * DefaultResponseParser uses the width as the slice size taken from a response body, and
 * BinRequestBuilder passes it to the codec factory for header values. LEN_UNFIXED holds
 * Integer.MAX_VALUE as a marker for variable length rather than a real size.
 */
package app.bin.protocol;

/**
 * 字段长度
 *
 */
public enum BinLength {
    /**
     * 长度不固定
     */
    LEN_UNFIXED(Integer.MAX_VALUE),

    /**
     * 长度为0
     */
    LEN_ZERO(0),

    /**
     * 长度为1
     */
    LEN_ONE(1),

    /**
     * 长度为2
     */
    LEN_TWO(2),

    /**
     * 长度为4
     */
    LEN_FOUR(4),

    /**
     * 长度为6
     */
    LEN_SIX(6),

    /**
     * 长度为8
     */
    LEN_EIGHT(8),

    /**
     * 长度为10
     */
    LEN_TEN(10),

    /**
     * 长度为16
     */
    LEN_16(16),

    /**
     * 长度为19
     */
    LEN_19(19),

    /**
     * 长度为20
     */
    LEN_20(20),

    /**
     * 长度为32
     */
    LEN_32(32),

    /**
     * 长度为40
     */
    LEN_40(40),

    /**
     * 长度为64
     */
    LEN_64(64),

    /**
     * 长度为128
     */
    LEN_128(128);

    public final int length;

    BinLength(int length) {
        this.length = length;
    }

    /**
     * 返回所有的类型
     */
    public static BinLength[] allLengths() {
        // Returns a fresh array on each call, in declaration order, so a caller may modify it
        // without affecting any other caller.
        return new BinLength[]{LEN_UNFIXED,
                LEN_ZERO,
                LEN_ONE,
                LEN_TWO,
                LEN_FOUR,
                LEN_SIX,
                LEN_EIGHT,
                LEN_TEN,
                LEN_16,
                LEN_19,
                LEN_20,
                LEN_32,
                LEN_40,
                LEN_64,
                LEN_128};
    }

    public int getLength() {
        return length;
    }
}

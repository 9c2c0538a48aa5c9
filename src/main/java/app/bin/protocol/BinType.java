/*
 * Selects which method annotation BinRequestBuilder reads: BIN3 uses BinCommand, and BIN4 uses
 * BinRequest.
 */
package app.bin.protocol;

/**
 * 命令码版本
 *
 */
public enum BinType {
    /**
     * BIN0x0003
     */
    BIN3,

    /**
     * BIN0x0004
     */
    BIN4;

    /**
     * 返回所有的类型
     */
    public static BinType[] allTypes() {
        return new BinType[]{BIN3, BIN4};
    }
}

/*
 * Sort key for the parser's field list. It casts each element to DefaultResponseParser.FieldEntry
 * and returns its order, so any other element type throws ClassCastException.
 */
package app.bin.protocol;

import java.util.function.ToIntFunction;

/**
 * 取字段的解析顺序作为排序键
 *
 */
public final class BinOrderKey implements ToIntFunction {
    @Override
    public int applyAsInt(Object obj) {
        return ((DefaultResponseParser.FieldEntry) obj).order;
    }
}

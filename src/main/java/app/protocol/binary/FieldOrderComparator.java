/*
 * Orders fields for encoding by delegating to ObjectCodec.compareFieldOrder: annotated fields by
 * ascending order, unannotated fields last.
 */
package app.protocol.binary;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * 自定义Field比较器
 * 用于按@BinField注解的order属性排序
 */
public final class FieldOrderComparator implements Comparator<Field> {
    @Override
    public final int compare(Field f1, Field f2) {
        return ObjectCodec.compareFieldOrder(f1, f2);
    }
}

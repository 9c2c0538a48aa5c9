package app.protocol.binary;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * Orders fields by BinField order, so encode writes them in that sequence.
 */
public final class FieldOrderComparator2 implements Comparator<Field> {
    public FieldOrderComparator2() {
    }

    @Override
    public final int compare(Field first, Field second) {
        return BinObjectHandler.compareByOrder(first, second);
    }
}

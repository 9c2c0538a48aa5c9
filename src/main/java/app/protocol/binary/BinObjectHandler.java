/*
 * Encodes an object to bytes by walking its fields, including inherited ones, in BinField order
 * and appending each field's codec output. Codecs are created once in the constructor for each
 * BinField-annotated field of the given type and kept in fieldHandlers. At encode time any field
 * without a codec is skipped. Because encode reads fields from obj.getClass(), fields declared
 * only in a subclass of the constructor's type add no bytes.
 */
package app.protocol.binary;

import app.bin.protocol.BinField;
import app.log.AppLogger;
import com.velrotia.app.base.util.bytes.ByteBuf;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 按注解顺序把对象的属性编码为字节
 */
public class BinObjectHandler extends BaseCodec {


    /**
     * Only annotated fields get an entry; looking up any other field returns null, and appendField
     * treats that as skip.
     */
    public final Map<Field, BaseCodec> fieldHandlers = new HashMap<>();

    public BinObjectHandler(Type type) {
        registerFields(type);
    }

    public static int compareByOrder(Field f1, Field f2) {
        return ObjectCodec.compareFieldOrder(f1, f2);
    }

    private void registerFields(Type type) {
        // Superclass fields come first in this array, and a field that is already registered is
        // not given a second codec.
        for (Field field : getAllDeclaredFields((Class) type)) {
            if (!this.fieldHandlers.containsKey(field)) {
                field.setAccessible(true);

                Type fieldType = field.getGenericType();
                BinField elementAd = field.getAnnotation(BinField.class);
                if (elementAd != null) {
                    BaseCodec baseCoder = CodecFactory.createForElement(fieldType, elementAd);
                    this.fieldHandlers.put(field, baseCoder);
                }
            }
        }
    }

    private <T> T[] concatArrays(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Example: first [a, b] and rest [c] give a copy [a, b, null], and c is then written at
        // offset 2, giving [a, b, c].
        T[] result = java.util.Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    private Field[] getAllDeclaredFields(Class<?> cls) {
        Field[] superField = null;
        // Recursion stops at Object, whose superclass is null, so the result lists fields from the
        // topmost class down to cls.
        if (cls.getSuperclass() != null) {
            superField = getAllDeclaredFields(cls.getSuperclass());
        }
        return superField == null ? cls.getDeclaredFields() : concatArrays(superField, cls.getDeclaredFields());
    }

    // 把每个属性的byte加到末尾
    private void appendField(Object obj, ByteBuf bb, Field field) {
        BaseCodec baseCoder = fieldHandlers.get(field);
        if (baseCoder == null) {
            return;
        }

        Object fieldObj;
        try {
            field.setAccessible(true);
            fieldObj = field.get(obj);
        } catch (IllegalAccessException e) {
            // When the field cannot be read, its codec is still called, but with null.
            fieldObj = null;
            AppLogger.error("BinObjectHandler", "getByte:" + e.getMessage());
        }

        bb.appendBytes(baseCoder.encode(fieldObj));
    }

    /**
     * 为obj对象生成byte
     */
    @Override
    public byte[] encode(Object obj) {
        ByteBuf bb = new ByteBuf();
        // 按属性order排序后排列属性的byte
        Arrays.stream(getAllDeclaredFields(obj.getClass()))
                .sorted(new FieldOrderComparator2())
                .forEach(field -> appendField(obj, bb, field));
        return bb.getBuffer();
    }


}

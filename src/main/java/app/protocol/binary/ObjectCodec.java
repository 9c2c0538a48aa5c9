/*
 * Encodes an object by concatenating the encodings of its BinField-annotated fields, inherited
 * ones included, in ascending order of their order attribute. The constructor reflects over the
 * type once and stores one CodecFactory-built codec per annotated field in fieldCodecs. encode
 * walks the runtime class's fields, sorts them with FieldOrderComparator and skips any field that
 * has no stored codec.
 */
package app.protocol.binary;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import app.bin.protocol.BinField;
import app.log.AppLogger;

/**
 * 复杂对象编解码器
 */
public class ObjectCodec extends BaseCodec {
    public static final String TAG = "BinChargingObjectHandler";
    public final Map<Field, BaseCodec> fieldCodecs = new HashMap<>();

    public ObjectCodec(Type type) {
        initFieldCodecs(type);
    }

    @Override
    public byte[] encode(Object value) {
        // 获取所有字段（包括父类）
        ByteBuf byteBuf = new ByteBuf();
        // Fields come from the value's runtime class, so fields of a subclass that was not known
        // at construction find no codec and are left out.
        Stream<Field> fieldStream = Arrays.stream(getAllFields(value.getClass()));

        fieldStream.sorted(new FieldOrderComparator())
            .forEach(field -> encodeField(this, value, byteBuf, field));

        return byteBuf.getBuffer();
    }

    public final void initFieldCodecs(Type type) {
        // A non-Class type, such as a parameterized one, leaves fieldCodecs empty, so encode then
        // produces no bytes.
        if (!(type instanceof Class)) {
            return;
        }

        Class<?> clazz = (Class<?>) type;
        Field[] fields = getAllFields(clazz);

        for (Field field : fields) {
            if (fieldCodecs.containsKey(field)) {
                continue;
            }
            // Made accessible here so that the later reads in encodeField can reach private
            // fields.
            field.setAccessible(true);
            Type fieldType = field.getGenericType();
            BinField annotation = field.getAnnotation(BinField.class);
            if (annotation != null) {
                BaseCodec codec = CodecFactory.createForField(fieldType, annotation);
                fieldCodecs.put(field, codec);
            }
        }
    }

    private static void encodeField(ObjectCodec binParamHandler, Object value, ByteBuf byteBuf, Field field) {
        BaseCodec codec = binParamHandler.fieldCodecs.get(field);
        // A field without a codec, meaning one without BinField, adds no bytes.
        if (codec == null) {
            return;
        }

        Object fieldValue = null;
        try {
            field.setAccessible(true);
            fieldValue = field.get(value);
        } catch (IllegalAccessException e) {
            // On an access failure the error is logged and the codec receives null; what that
            // produces depends on the codec, e.g. StringCodec returns an empty array.
            AppLogger.error(TAG, "getByte:" + e.getMessage());
        }

        byteBuf.appendBytes(codec.encode(fieldValue));
    }

    public static int compareFieldOrder(Field f1, Field f2) {
        BinField a1 = f1.getAnnotation(BinField.class);
        BinField a2 = f2.getAnnotation(BinField.class);

        // Without both annotations the result is 1 when only f1 lacks one, -1 when only f2 lacks
        // one and 0 when both lack one. Otherwise the orders are subtracted, e.g. order 1 against
        // order 3 gives -2.
        if (a1 == null || a2 == null) {
            return (a1 == null ? 1 : 0) - (a2 == null ? 1 : 0); // 没有注解的字段排在有注解的字段之后
        }

        // 比较order：值越大越靠后
        return a1.order() - a2.order();
    }

    public final Field[] getAllFields(Class<?> clazz) {
        // Superclass fields come before the class's own fields, recursing up to Object;
        // getDeclaredFields also returns private and static fields.
        Field[] superFields = (clazz.getSuperclass() != null) ? getAllFields(clazz.getSuperclass()) : null;

        return (superFields != null) ? concatArrays(superFields, clazz.getDeclaredFields()) : clazz.getDeclaredFields();
    }

    @SafeVarargs
    public final <T> T[] concatArrays(T[] arr1, T[]... arrays) {
        // Sums all lengths first so that one array of the final size is allocated, then copies
        // each further array after arr1 in turn.
        int totalLength = arr1.length;
        for (T[] arr : arrays) {
            totalLength += arr.length;
        }

        T[] result = Arrays.copyOf(arr1, totalLength);
        int position = arr1.length;
        for (T[] arr : arrays) {
            System.arraycopy(arr, 0, result, position, arr.length);
            position += arr.length;
        }
        return result;
    }
}

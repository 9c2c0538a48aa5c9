/*
 * Decodes a binary response body into a new instance of a configured class by slicing the body
 * into consecutive fields. setResponseClass or configure must run first; they collect the class's
 * BinField-annotated fields into a list sorted by order. parseResponse then walks that list,
 * copying each field's fixed length from a running offset, optionally reversing non-String bytes,
 * and storing the converted value by reflection. A non-zero result field or a too-short body
 * produces an error response, while a length field of zero or less ends parsing early with the
 * fields read so far.
 */
package app.bin.protocol;

import app.log.AppLogger;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 充电桩返回值解析类
 *
 */
public class DefaultResponseParser implements ResponseParser<BaseResponse<?>> {
    private static final String TAG = "DefaultChargingResponseParse";

    /**
     * Prevents the same field name from being collected twice when the class is set more than
     * once.
     */
    private final Map<String, Field> fieldsByName = new HashMap<>();

    /**
     * Kept sorted by ascending order. parseResponse reads fields in exactly this sequence, so
     * order defines each field's byte position in the body.
     */
    private final List<FieldEntry> fieldEntries = new ArrayList<>();

    private Class<?> responseClass;

    /**
     * Set only through configure. When true, every non-String field's bytes are reversed before
     * decoding, IP fields included.
     */
    private boolean reverseBytes = false;

    private static byte[] zeroBytes() {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = 0;
        }
        return out;
    }

    /**
     * Right-aligns shorter input in eight bytes and zero-fills the left, which keeps the
     * big-endian value unchanged. For example, {0x01, 0x02} becomes six zero bytes followed by
     * 0x01, 0x02, and null gives all zeros.
     */
    private static byte[] padToEightBytes(byte[] src) {
        if (src == null) return zeroBytes();

        final int n = src.length;
        if (n > 8) return new byte[8];
        if (n == 8) return src;

        byte[] out = new byte[8];
        // Copies from the last byte backwards, with i counting positions from the right end of
        // both arrays.
        for (int i = 1; i <= 8 && i <= src.length; i++) {
            out[8 - i] = src[src.length - i];
        }
        return out;
    }

    private String parseDateTime(byte[] bytes) {
        // The padded big-endian value is multiplied by 1000 before formatting, so it is read as
        // seconds; for example, 60 becomes 60000 ms.
        return DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss",
                StringUtils.byteArrayToLongBigEndian(padToEightBytes(bytes)) * 1000L);
    }

    private String parseMonthDay(byte[] bytes) {
        // Only four-byte input is decoded, and any other length yields "0000". Bytes 1 and 2
        // become two-digit numbers, so decoded values 3 and 7 give "0307"; bytes 0 and 3 are not
        // used.
        if (bytes.length != 4) {
            return "0000";
        }

        return String.format(Locale.ROOT, "%02d%02d",
                Integer.valueOf(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 1, 1))),
                Integer.valueOf(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 2, 1))));
    }

    private static int entryOrder(FieldEntry e) {
        return e.order;
    }

    private static int orderOf(FieldEntry e) {
        return e.order;
    }

    private void collectFields() {
        // getDeclaredFields covers only this class and not its superclasses, so annotated fields
        // inherited from a parent are not parsed.
        Field[] declaredFields = responseClass.getDeclaredFields();

        for (Field f : declaredFields) {
            if (fieldsByName.containsKey(f.getName())) {
                continue;
            }
            // Every declared field is made accessible, so private fields can be set later.
            f.setAccessible(true);
            BinField annotation = f.getAnnotation(BinField.class);
            if (annotation != null) {
                fieldsByName.put(f.getName(), f);
                // The width comes from the BinLength constant; for example, LEN_FOUR makes this
                // field consume four bytes.
                FieldEntry entry = new FieldEntry(annotation.len().getLength(), annotation.order(), f, annotation);
                fieldEntries.add(entry);
            }
        }

        // 按结构体字段顺序解析（稳定排序，相同 order 保持原顺序）
        fieldEntries.sort(Comparator.comparingInt(new BinOrderKey()));
    }

    @Override
    public BaseResponse<?> parseResponse(Response response)
            throws IllegalAccessException, InstantiationException, NoSuchFieldException {
        // Without a configured class or any annotated field there is nothing to decode, so a -1
        // response is returned instead of throwing.
        if (response == null || responseClass == null || fieldEntries.isEmpty()) {
            return new BaseResponse<>(-1, "", null);
        }

        byte[] body = response.getBody();
        if (body.length <= 0) {
            AppLogger.error(TAG, "the data is empty.");
            return new BaseResponse<>(-1, "", null);
        }

        // Requires an accessible no-argument constructor on the response class; reflection
        // failures propagate as the declared exceptions.
        Object result = responseClass.newInstance();
        int offset = 0;

        for (FieldEntry e : fieldEntries) {
            // Stops with an error when the body cannot supply the field's width. For example, with
            // a 6-byte body and widths 2 and 4, the offset reaches 6, and a further 2-byte field
            // fails because 2 > 6 - 6.
            if (e.length < 0 || e.length > body.length - offset) {
                return ResponseFactory.errorResponse(TAG,
                        new Object[]{"the data is shorter than the field length, field: ", e.field.getName()}, -1, "");
            }
            // Each field gets its own copy, so reversal and stored byte arrays do not share
            // storage with the response body.
            byte[] copy = new byte[e.length];
            System.arraycopy(body, offset, copy, 0, e.length);

            byte[] dataBytes = copy;
            if (reverseBytes && e.field.getType() != String.class) {
                dataBytes = ByteUtil.reverseArray(dataBytes);
            }

            // 错误码判断
            if (e.annotation.isResultField() && ByteUtil.bytesToInt(dataBytes) != 0) {
                // A result field must decode to zero; any other value abandons the remaining
                // fields and returns -1.
                return ResponseFactory.errorResponse(TAG, new Object[]{"the result is not 0, just it response failed."}, -1, "");
            }

            // Looks the field up by name on the instance's class, which is the configured response
            // class itself.
            Field target = result.getClass().getDeclaredField(e.field.getName());
            if (e.annotation.isIpField()) {
                setIpFieldValue(result, target, dataBytes); // 内部未做反转
            } else {
                setFieldValue(result, target, dataBytes);
            }

            offset += e.length;

            // 长度位判断
            if (e.annotation.isLengthFiled() && ByteUtil.bytesToInt(dataBytes) <= 0) {
                // A length field decoding to zero or less ends parsing, yet the partly filled
                // object is still returned as a success.
                AppLogger.error(TAG, "the length flag bit is 0, it will not be parsed.");
                break;
            }
        }

        return new BaseResponse<>(result);
    }

    /**
     * Leaves reverseBytes untouched, so an earlier configure setting stays in effect; a null class
     * triggers no collection.
     */
    public void setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
        if (responseClass != null) {
            collectFields();
        }
    }

    /**
     * Works like setResponseClass but also sets byte reversal for later parses.
     */
    public void configure(Class<?> responseClass, boolean reverseBytes) {
        this.responseClass = responseClass;
        this.reverseBytes = reverseBytes;
        if (responseClass != null) {
            collectFields();
        }
    }

    private void setFieldValue(Object object, Field field, byte[] bytes)
            throws IllegalAccessException, NoSuchFieldException {
        field.setAccessible(true);
        Class<?> type = field.getType();
        String fieldName = field.getName();

        // String conversion depends on the field name. Names containing UTCTime get month-day
        // text, other names containing Time get a formatted date-time, and all remaining Strings
        // become trimmed UTF-8 text.
        if (type == String.class) {
            if (fieldName.contains("Time")) {
                if (fieldName.contains("UTCTime")) {
                    field.set(object, parseMonthDay(bytes));
                } else {
                    field.set(object, parseDateTime(bytes));
                }
            } else {
                field.set(object, new String(bytes, StandardCharsets.UTF_8).trim());
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(object, ByteUtil.bytesToIntString(bytes));
        } else if (type == long.class || type == Long.class) {
            // The bytes are passed through resetBytesBigEndian with a size of eight before the
            // big-endian long read.
            field.set(object, StringUtils.byteArrayToLongBigEndian(ByteUtil.resetBytesBigEndian(bytes, 8)));
        } else if (type == float.class || type == Float.class) {
            field.set(object, Float.parseFloat(ByteUtil.bytesToFloat(bytes, 2)));
        } else if (type == byte[].class || type == Byte[].class) {
            // Byte-array fields keep the raw slice, reversed if reverseBytes is set.
            field.set(object, bytes);
        } else {
            // Any other field type aborts the whole parse with NoSuchFieldException, which
            // parseResponse propagates to its caller.
            throw new NoSuchFieldException();
        }
    }

    /**
     * 设置IP成员变量
     *
     * @param object 对象
     * @param field  成员变量的Field
     * @param bytes  ip所在数组
     * @throws IllegalAccessException 非法反射访问异常
     */
    private void setIpFieldValue(Object object, Field field, byte[] bytes) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(object, ByteUtil.getIP(bytes));
    }

    /**
     * 成员变量描述实体类
     */
    static class FieldEntry {
        int length;

        int order;

        Field field;

        BinField annotation;

        FieldEntry(int length, int order, Field field, BinField annotation) {
            this.length = length;
            this.order = order;
            this.field = field;
            this.annotation = annotation;
        }
    }
}

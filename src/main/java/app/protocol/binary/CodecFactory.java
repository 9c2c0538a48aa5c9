/*
 * Picks a codec for a reflected type and its annotation. createForField and createForElement take
 * the length and encryption flag from BinField. For BinCommand and BinCmdId, and for BinRequest on
 * elements only, they instead treat the value as an Integer sized by the command type's byte
 * length. With no recognised annotation they default to two bytes unencrypted. The type then
 * selects a string, integer, byte, TypedValue2, list or object codec, and a List<E> gets a
 * ListCodec whose element codec comes from createByType.
 */
package app.protocol.binary;

import com.velrotia.app.base.util.Kits;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.bin.protocol.BinCmdId;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinRequest;
import app.bin.protocol.TypedValue2;

/**
 * 类型处理器工厂
 */
public class CodecFactory {
    /**
     * Called by ObjectCodec for each BinField-annotated field, e.g. a BinField on a String field
     * yields a StringCodec with that annotation's len and isEncrypted.
     */
    public static BaseCodec createForField(Type type, Annotation annotation) {
        if (annotation instanceof BinField) {
            BinField binParam = (BinField) annotation;
            return createByTypeOrDefault(type, binParam.len(), binParam.isEncrypted());
        } else if (annotation instanceof BinCommand) {
            BinCommand binCommand = (BinCommand) annotation;
            // The declared type is ignored here: the result encodes an integer sized by the
            // command type's byte length, without encryption.
            return createByTypeOrDefault(Integer.class, binCommand.type().byteLen, false);
        } else if (annotation instanceof BinCmdId) {
            BinCmdId cmdId = (BinCmdId) annotation;
            return createByTypeOrDefault(Integer.class, cmdId.type().byteLen, false);
        }
        return createByTypeOrDefault(type, BinLength.LEN_TWO, false);
    }

    public static BaseCodec createForElement(Type type, Annotation annotation) {
        if (annotation instanceof BinField) {
            BinField binParam = (BinField) annotation;
            return createByType(type, binParam.len(), binParam.isEncrypted());
        } else if (annotation instanceof BinCommand) {
            BinCommand binCommand = (BinCommand) annotation;
            return createByType(Integer.class, binCommand.type().byteLen, false);
        } else if (annotation instanceof BinRequest) {
            BinRequest binRequest = (BinRequest) annotation;
            return createByType(Integer.class, binRequest.type().byteLen, false);
        } else if (annotation instanceof BinCmdId) {
            BinCmdId cmdId = (BinCmdId) annotation;
            return createByType(Integer.class, cmdId.type().byteLen, false);
        }
        return createByType(type, BinLength.LEN_TWO, false);
    }

    /**
     * Integer, long, float and double all map to IntegerCodec, which writes floats and doubles as
     * their IEEE bit patterns; a String goes to StringHandler here, not to StringCodec as in
     * createByTypeOrDefault.
     */
    public static BaseCodec createByType(Type type, BinLength length, boolean encrypted) {
        if (type == String.class) {
            return new StringHandler(length, encrypted);
        } else if (Kits.multiOrLogical(type == int.class, type == Integer.class, type == long.class,
            type == Long.class, type == float.class, type == Float.class, type == double.class, type == Double.class)) {
            return new IntegerCodec(length, encrypted);
        } else if (type == float.class || type == Float.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == double.class || type == Double.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == byte.class || type == Byte.class) {
            // A single byte is fixed at one byte whatever length was requested; byte arrays keep
            // their own length.
            return new ByteArrayCodec(BinLength.LEN_ONE, encrypted);
        } else if (type == byte[].class || type == Byte[].class) {
            return new ByteArrayCodec(BinLength.LEN_UNFIXED, encrypted);
        } else if (type == TypedValue2.class) {
            return new TypedValueCodec(length, encrypted);
        }
        return createGenericOrObject(type, length, encrypted);
    }

    public static BaseCodec createByTypeOrDefault(Type type, BinLength length, boolean encrypted) {
        if (type == String.class) {
            return new StringCodec(length, encrypted);
        } else if (type == int.class || type == Integer.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == long.class || type == Long.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == float.class || type == Float.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == double.class || type == Double.class) {
            return new IntegerCodec(length, encrypted);
        } else if (type == byte.class || type == Byte.class) {
            return new ByteArrayCodec(BinLength.LEN_ONE, encrypted);
        } else if (type == byte[].class || type == Byte[].class) {
            return new ByteArrayCodec(BinLength.LEN_UNFIXED, encrypted);
        } else if (type == TypedValue2.class) {
            return new TypedValueCodec(length, encrypted);
        }
        // Anything unmatched, including generic types such as List<String>, goes on to
        // createParameterized.
        return createParameterized(type, length, encrypted);
    }

    public static BaseCodec createParameterized(Type type, BinLength length, boolean encrypted) {
        // A generic array whose component type is byte is written as raw bytes; any other generic
        // array falls through to ObjectCodec.
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            if (arrayType.getGenericComponentType() == byte.class) {
                return new ByteArrayCodec(BinLength.LEN_UNFIXED, encrypted);
            }
        } else if (type instanceof ParameterizedType) {
            ParameterizedType paramType = (ParameterizedType) type;
            Type[] typeArgs = paramType.getActualTypeArguments();
            // Only a List with a type argument is handled here. Its element codec is built with
            // the list's length and encryption flag, and setElementCodec sets both again. A raw
            // List or any other parameterized type ends in ObjectCodec.
            if (paramType.getRawType() == List.class && typeArgs.length > 0) {
                ListCodec handler = new ListCodec(length, encrypted);
                handler.setElementCodec(createByType(typeArgs[0], length, encrypted));
                return handler;
            }
        }
        // ObjectCodec builds per-field codecs only when the type is a Class; for any other type
        // its codec map stays empty.
        return new ObjectCodec(type);
    }

    /**
     * Works like createParameterized except for the final fallback; createByType reaches it when
     * no concrete type matches.
     */
    public static BaseCodec createGenericOrObject(Type type, BinLength length, boolean encrypted) {
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            if (arrayType.getGenericComponentType() == byte.class) {
                return new ByteArrayCodec(BinLength.LEN_UNFIXED, encrypted);
            }
        } else if (type instanceof ParameterizedType) {
            ParameterizedType paramType = (ParameterizedType) type;
            Type[] typeArgs = paramType.getActualTypeArguments();
            if (paramType.getRawType() == List.class && typeArgs.length > 0) {
                ListCodec handler = new ListCodec(length, encrypted);
                handler.setElementCodec(createByType(typeArgs[0], length, encrypted));
                return handler;
            }
        }
        return new BinObjectHandler(type);
    }
}

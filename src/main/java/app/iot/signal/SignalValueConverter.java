/*
 * Turns raw signal bytes into display strings. convertSettingBean strips a three-byte header whose
 * first byte is the type code, then convertSettingValue dispatches on that code. Integer and enum
 * types go through range checks in which each type's maximum value shows as "NA", while float,
 * double, string, IP, date-time and long values are delegated to ByteUtil or ByteBuf.
 * formatDateTimeValue separately renders a seconds value with a pattern chosen by type, through
 * ByteUtil.getTimeLong and a key derived from the current UTC offset.
 */
package app.iot.signal;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.TimeZoneEmu;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.datetime.TimeZoneUtil;

import java.util.Locale;

import app.bin.BinDataType;
import app.log.AppLogger;

/**
 * 用于将获取到的信号进行转换为String类型
 */
public class SignalValueConverter {
    public static final String TAG = "SigValueConvertUtil";
    public static final String NA_VALUE = "NA";
    /**
     * Largest unsigned 32-bit value; convertIntEnumValue reads a UINT32 equal to it as no value.
     */
    public static final long UINT32_MAX = 0xFFFFFFFFL;

    /**
     * hex is the accuracy handed to the float and double converters; sigNameCn only appears in the
     * log for unknown types.
     */
    public static String convertSettingValue(byte[] data, byte dataType, int hex, String sigNameCn) {
        // 判断三种枚举常用的类型
        boolean isIntType = dataType == BinDataType.INT8.typeCode || dataType == BinDataType.INT16.typeCode || dataType == BinDataType.INT32.typeCode;
        boolean isUIntType = dataType == BinDataType.UINT8.typeCode || dataType == BinDataType.UINT16.typeCode || dataType == BinDataType.UINT32.typeCode;
        boolean isEnumType = dataType == BinDataType.ENUM.typeCode || dataType == BinDataType.ENUM8.typeCode || dataType == BinDataType.ENUM16.typeCode;
        // Enum codes fall into the signed branch of convertIntEnumValue.
        if (isIntType || isUIntType || isEnumType) {
            return convertIntEnumValue(data, dataType);
        } else if (dataType == BinDataType.FLOAT.typeCode) {
            return ByteUtil.bytesToFloat(data, hex);
        } else if (dataType == BinDataType.STRING.typeCode) {
            String result = ByteBuf.bytetoString(data);
            // A decoded string for which isNullSting holds, checked after lower-casing, shows as
            // "NA".
            if (StringUtils.isNullSting(result.toLowerCase(Locale.ENGLISH))) {
                return NA_VALUE;
            }
            return result;
        } else if (dataType == BinDataType.IP.typeCode) {
            return ByteUtil.getIP(data);
        } else if (dataType == BinDataType.IPV6.typeCode) {
            return ByteUtil.byteToIpv6(data);
        } else if (BinDataType.isDateTimeType(dataType)) {
            // Date and time types come back as the raw ByteUtil.getTime value and are not
            // formatted here.
            return "" + ByteUtil.getTime(data);
        } else if (dataType == BinDataType.DOUBLE.typeCode) {
            return ByteUtil.bytesToDouble(data, hex);
        } else if (dataType == BinDataType.LONG.typeCode) {
            return "" + ByteUtil.byteToLong(data);
        } else {
            AppLogger.info(TAG, "getSettingDataFormat name " + sigNameCn + " dateType " + dataType);
            return NA_VALUE;
        }
    }

    /**
     * 根据产品扩展信息，解析日期控件的数据
     *
     * @param dataType  产品扩展信息数据类型
     * @param dateValue 产品扩展的值
     * @return {字符串日期}
     */
    public static String formatDateTimeValue(byte dataType, String dateValue) {
        if (StringUtils.isEmptySting(dateValue)) {
            return NA_VALUE;
        }
        long equalOrMinValue = Kits.parseLong(dateValue);
        AppLogger.info(TAG, "getDateTimeValue dataType " + dataType);
        // 0, Long.MIN_VALUE and Long.MAX_VALUE are treated as no value and show as "NA", as does
        // empty input.
        if (equalOrMinValue == 0L || equalOrMinValue == Long.MIN_VALUE || equalOrMinValue == Long.MAX_VALUE) {
            return NA_VALUE;
        }
        long timeMillis = toEpochMillis(dateValue);
        String format;
        if (dataType == BinDataType.TIME.typeCode) {
            format = "HH:mm:ss";
        } else if (dataType == BinDataType.DTSHORT.typeCode) {
            format = "MM-dd HH:mm";
        } else if (dataType == BinDataType.HM.typeCode) {
            format = "HH:mm";
        } else if (dataType == BinDataType.DTFULL.typeCode) {
            format = "yyyy-MM-dd HH:mm:ss";
        } else if (dataType == BinDataType.DATE.typeCode) {
            format = "yyyy-MM-dd";
        } else {
            AppLogger.error(TAG, "getDateTimeValue dataType " + dataType);
            // An unrecognised type returns the input text unchanged rather than "NA".
            return dateValue;
        }
        return DateUtils.getDatetime(format, timeMillis);
    }

    public static long toEpochMillis(String time) {
        if (StringUtils.isEmptySting(time)) {
            return 0L;
        }
        // The string is read as seconds and multiplied by 1000 with multiplyExact, which throws
        // ArithmeticException on overflow. For example, "60" gives 60000 before
        // ByteUtil.getTimeLong applies the time zone key.
        return ByteUtil.getTimeLong(Math.multiplyExact(Kits.parseLong(time), 1000L), getTimeZoneKey(""));
    }

    public static int getTimeZoneKey(String dateTimeZone) {
        if (StringUtils.isEmptySting(dateTimeZone)) {
            // With no zone given, the current UTC offset string is used with its colons removed,
            // e.g. "+08:00" becomes "+0800".
            dateTimeZone = TimeZoneUtil.getUtcStr().replaceAll(":", "");
        }
        // A zone that Kits.parseInt reads as 0 maps to plain "GMT"; any other zone is appended, as
        // in "GMT+0800".
        return TimeZoneEmu.getKey(Kits.parseInt(dateTimeZone) != 0 ? "GMT" + dateTimeZone : "GMT");
    }

    public static String convertIntEnumValue(byte[] data, byte dataType) {
        if (dataType == BinDataType.UINT8.typeCode) {
            int bytesToInt = ByteUtil.unSignByteToInt(data);
            // UINT8 accepts 0 to 254; 0xFF (255) is read as no value and shown as "NA".
            if (bytesToInt < 0 || bytesToInt >= 0xFF) {
                AppLogger.error(TAG, "getIntEnumDataValue data " + ByteUtil.bytesToHexString(data)
                    + " number: " + bytesToInt);
                return NA_VALUE;
            }
            return bytesToInt + "";
        } else if (dataType == BinDataType.UINT16.typeCode || dataType == BinDataType.UINT32.typeCode) {
            long numberLong = ByteUtil.unSignByteArrayToLong(data);
            // Likewise, 0xFFFF is the no-value mark for UINT16 and 0xFFFFFFFF for UINT32. Anything
            // at or above these marks, or negative, gives "NA".
            boolean isInvalidUint16 = dataType == BinDataType.UINT16.typeCode && numberLong >= 0xFFFF;
            boolean isInvalidUint32 = dataType == BinDataType.UINT32.typeCode && numberLong >= UINT32_MAX;

            if (numberLong < 0 || isInvalidUint16 || isInvalidUint32) {
                AppLogger.error(TAG, "getIntEnumDataValue data " + ByteUtil.bytesToHexString(data)
                    + " numberLong: " + numberLong);
                return NA_VALUE;
            }
            return numberLong + "";
        } else {
            int bytesToInt = ByteUtil.bytesToIntString(data);
            if (isIntOutOfRange(bytesToInt, dataType)) {
                AppLogger.error(TAG, "getIntEnumDataValue data " + ByteUtil.bytesToHexString(data)
                    + " dateType: " + dataType + "  val " + bytesToInt);
                return NA_VALUE;
            }
            return bytesToInt + "";
        }
    }

    public static boolean isIntOutOfRange(int number, byte dateType) {
        if (dateType == BinDataType.INT8.typeCode) {
            // INT8 accepts -128 to 126 and INT16 accepts -32768 to 32766. Each type's maximum, 127
            // or 32767, is its no-value mark.
            return number < Byte.MIN_VALUE || number >= Byte.MAX_VALUE;
        }
        if (dateType == BinDataType.INT16.typeCode) {
            return number < Short.MIN_VALUE || number >= Short.MAX_VALUE;
        }
        // This is a >= test on the type code. Every code not below INT32's, including enum codes
        // if their values are higher, rejects only Integer.MAX_VALUE. Lower codes other than INT8
        // and INT16 are always in range.
        if (dateType >= BinDataType.INT32.typeCode) {
            return number >= Integer.MAX_VALUE;
        }
        return false;
    }

    /**
     * 从byte[]解析信号设置值
     *
     * @param data 信号原始数据
     * @param bean 信号信息
     * @return 转换后的信号值
     */
    public static String convertSettingBean(byte[] data, com.velrotia.app.platform.signalmanager.LiveSignalInfo bean) {
        // At least four bytes are needed: three header bytes plus one value byte. Shorter data,
        // null data or a null bean gives an empty string, not "NA".
        if (bean == null || data == null || data.length < 4) {
            AppLogger.error(TAG, "getSettingDataFormat bean is null");
            return "";
        }
        // newBytes用于保存后面内容到新数组里面
        byte[] newBytes = new byte[data.length - 3];
        // 第一个字节是类型，后两个字节无用，从第四个字节开始是实际的值，所以需要从第四个字节开始存数组。
        byte type = data[0];
        // For {type, x, y, a, b}, type becomes the type code and newBytes is {a, b}.
        System.arraycopy(data, 3, newBytes, 0, data.length - 3);
        // The bean's accuracy, parsed by Kits.parseInt, becomes the hex argument used for float
        // and double values.
        return convertSettingValue(newBytes, type, Kits.parseInt(bean.getAccuracy()), bean.getSigNameCn());
    }
}

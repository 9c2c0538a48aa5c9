/*
 * Holds one signal point: its definition, read from JSON through the Jackson property names, and
 * its raw value bytes in mData, and converts between those bytes and numbers or display text.
 * Reading goes from mData through type-specific decoders such as toInt or getShortValue, divides
 * by the gain, and ends in formatValue. toString wraps formatValue with N/A fallbacks, and
 * stringValue reuses toString, while intValue and floatValue call the decoders directly. Writing
 * goes the other way: fromInt, fromFloat and fromString turn input into text, and setData(String)
 * multiplies it by the gain and encodes bytes according to mSigType. The range text mRange, with
 * intervals joined by U, feeds checkRange, formatRange and getRanges, and enum text comes from
 * enumMap, enumDefs or enumOptions depending on the caller.
 */
package app.device.callback;

import android.text.TextUtils;
import android.util.Range;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.format.NumberFormatter;
import app.format.RangeChecker;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 信号点数据封装.
 * 新增信号点需关注该类是否需要赋值
 */
public class Signal implements SignalDefinition, SignalValue {
    /**
     * The constant TAG.
     */
    public static final String TAG = "Signal";
    /**
     * 序列化版本号.
     */
    public static final long serialVersionUID = 2845760999763475762L;
    /**
     * The constant RESULT_INVALID.
     */
    public static final int RESULT_INVALID = 2;
    /**
     * The constant NOT_AVAILABLE.
     */
    public static final String NOT_AVAILABLE = "N/A";
    /**
     * The Constant flag one.
     */
    public static final int FLAG_ONE = 1;
    /**
     * The Constant flag four.
     */
    public static final int FLAG_FOUR = 4;
    /**
     * The Constant specialSigIdALF.
     */
    public static final int SPECIAL_ID_A = 32148;
    /**
     * The Constant specialSigIdBLF.
     */
    public static final int SPECIAL_ID_B = 32149;
    /**
     * The constant VERSION_SIG_ID.
     */
    public static final int VERSION_SIG_ID = 0x101;
    /**
     * 枚举值可能为 0xffff 或 0xaaaa 的信号点ID.
     */
    public static final int SENTINEL_SIG_ID = 4121;
    /**
     * The constant SPECIAL_SIG_ID.
     */
    public static final int SPECIAL_SIG_ID = 9999999;

    /**
     * 展示类型.
     */
    @JsonProperty("DisplayType")
    private int mDisplayType;
    /**
     * 设备类型.
     */
    public int equipType;
    /**
     * 信号点ID.
     */
    @JsonProperty("SigId")
    private int mSigId;
    /**
     * 可读写属性.
     */
    @JsonProperty("ReadWrite")
    private int mReadWrite;
    /**
     * 数据长度.
     */
    @JsonProperty("DataLength")
    private int mSigLen;
    /**
     * 倍数同界面换算后显示.
     */
    @JsonProperty("DataGain")
    private int mSigGain;
    /**
     * 信号数据类型.
     */
    @JsonProperty("DataType")
    private int mSigType;
    /**
     * 信号点名称.
     */
    public String signalName;
    /**
     * 友好显示表达式.
     */
    @JsonProperty("FLevelDisplayExp")
    private String mFLevelDisplayExp;
    /**
     * 二级显示表达式.
     */
    @JsonProperty("SLevelDisplayExp")
    private String mSLevelDisplayExp;
    /**
     * 显示表达式.
     */
    @JsonProperty("DisplayExp")
    private String mDisplayExp;
    /**
     * 设置表达式.
     */
    @JsonProperty("SetExp")
    private String mSetExp;
    /**
     * 单位.
     */
    @JsonProperty("Unit")
    private String mUnit;
    /**
     * 提示信息.
     */
    @JsonProperty("Tip")
    private String mPrompt;
    /**
     * 枚举表达式.
     */
    @JsonProperty("EnumExp")
    private String mEnumExp;
    /**
     * 枚举内容.
     */
    @JsonProperty("Enum")
    private String mEnum;
    /**
     * 取值范围计算公式.
     */
    @JsonProperty("Range")
    private String mRange;
    /**
     * 信号点原始数据.
     */
    @JsonIgnore
    private byte[] mData;
    /**
     * 权限.
     */
    @JsonProperty("Priv")
    private String mPriv;
    /**
     * 英文页面单位使用.
     */
    @JsonProperty("EnUnit")
    private String mEnUnit;
    /**
     * 枚举信号值.
     */
    public LinkedHashMap<Integer, String> enumMap;
    /**
     * 枚举值,显示名称.
     */
    public String[] enumDefs;
    /**
     * 枚举值,显示名称.
     */
    public String[] enumOptions;
    /**
     * 信号点分组id.
     */
    @JsonProperty("GroupId")
    private int mGroupId;
    /**
     * 刷新标志.
     */
    @JsonProperty("IsRefresh")
    private int mRefreshFlag;
    /**
     * 是否敏感信号点.
     */
    public int sensitive;
    /**
     * 不需要展示该条目.
     */
    @JsonProperty("IsGone")
    private boolean mViewGone;

    /**
     * Last operation result; it stays -1 until setResultCode is called. RESULT_INVALID makes
     * intValue and floatValue return their markers and makes toString show N/A, unless the id is
     * SPECIAL_SIG_ID.
     */
    public int resultCode = -1;

    /**
     * 构造器.
     *
     * @param sigId   信号点ID.
     * @param sigLen  信号点原始数据长度.
     * @param sigGain 信号点倍数
     */
    public Signal(int sigId, int sigLen, int sigGain) {
        // Only id, length and gain are set here. The type stays 0, which setData(String) rejects
        // with a failure code and formatValue maps to its default text, so a type must be set
        // before values can be written or decoded.
        this.mSigId = sigId;
        this.mSigLen = sigLen;
        this.mSigGain = sigGain;
    }

    /**
     * 复制信号点.
     *
     * @return Signal
     */
    public static Signal copyOf(Signal signal) {
        // Delegates to the copy constructor, so a null argument throws as soon as its fields are
        // read.
        return new Signal(signal);
    }

    /**
     * 复制信号点.
     */
    public Signal(Signal signal) {
        // Copies field by field. enumMap and mEnUnit are not copied, so the copy starts with them
        // null and with resultCode at -1.
        this.mDisplayType = signal.mDisplayType;
        this.equipType = signal.equipType;
        this.mSigId = signal.mSigId;
        this.mReadWrite = signal.mReadWrite;
        this.mSigLen = signal.mSigLen;
        this.mSigGain = signal.mSigGain;
        this.mSigType = signal.mSigType;
        this.signalName = signal.signalName;
        this.mFLevelDisplayExp = signal.mFLevelDisplayExp;
        this.mSLevelDisplayExp = signal.mSLevelDisplayExp;
        this.mDisplayExp = signal.mDisplayExp;
        this.mSetExp = signal.mSetExp;
        // The unit is not copied verbatim; it is resolved from the source's mUnit and mEnUnit for
        // the current language, so a copy can carry different unit text than its source.
        this.mUnit = resolveUnit(signal);
        this.mPrompt = signal.mPrompt;
        // enumDefs, enumOptions and mData are assigned by reference, so the copy shares these
        // arrays with the source, unlike the setters, which clone.
        this.enumDefs = signal.enumDefs;
        this.enumOptions = signal.enumOptions;
        this.mEnumExp = signal.mEnumExp;
        this.mEnum = signal.mEnum;
        this.mRange = signal.mRange;
        this.mData = signal.mData;
        this.mPriv = signal.mPriv;
        this.mGroupId = signal.mGroupId;
        this.mRefreshFlag = signal.mRefreshFlag;
        this.sensitive = signal.sensitive;
        this.mViewGone = signal.mViewGone;
    }

    /**
     * Leaves every field at its default, with resultCode -1, for the Jackson mappings or the
     * setters to fill.
     */
    public Signal() {
    }

    /**
     * 获取枚举.
     *
     * @return List
     */
    public List<EnumItem> getEnumEntries() {
        // Builds a new list on each call from enumDefs; a null enumDefs gives an empty list.
        List<EnumItem> list = new ArrayList<>();
        if (enumDefs == null) {
            return list;
        }
        String[] enums;
        for (String enumDefine : enumDefs) {
            // The first and last characters are dropped, so a definition such as [Off=0] becomes
            // Off=0 and yields EnumItem("0", "Off"): the id is the text after '=' and the display
            // text is the part before it.
            enumDefine = enumDefine.substring(1, enumDefine.length() - 1);
            enums = enumDefine.split("=");
            if (enums.length < 2) {
                // Without an '=' the whole stripped text becomes the display text and the id is
                // empty.
                list.add(new EnumItem("", enumDefine));
            } else {
                list.add(new EnumItem(enums[1], enums[0]));
            }
        }
        return list;
    }

    /**
     * 获取设置表达式.
     *
     * @return String
     */
    public String getSetExp() {
        return mSetExp;
    }

    /**
     * 获取倍数.
     */
    public int getGain() {
        return mSigGain;
    }

    /**
     * 获取信号名称.
     *
     * @return String 信号名称
     */
    public String getName() {
        return signalName == null ? "" : signalName;
    }

    /**
     * 获取单位.
     *
     * @return string
     */
    public String getUnit() {
        return mUnit == null ? "" : mUnit;
    }

    /**
     * 获取原始类型.
     *
     * @return 原始类型值
     */
    public int getSigType() {
        return mSigType;
    }

    /**
     * 获取长度.
     *
     * @return int
     */
    public int getDataLength() {
        return mSigLen;
    }

    /**
     * 转换成内置长整型.
     *
     * @return long
     */
    public long toLong() {
        // The converter's Long.MAX_VALUE result is treated as the no-data marker: it is logged but
        // still returned, so callers see the marker itself.
        long result = ByteConverter.bytesToLong8(mData);
        if (Long.MAX_VALUE == result) {
            AppLogger.error(TAG, "data is null. signal: " + mSigId);
        }
        return result;
    }

    /**
     * 转换成内置整形.
     *
     * @return int
     */
    public int toInt() {
        // As in toLong, Integer.MAX_VALUE is logged as missing data and passed on unchanged.
        int value = ByteConverter.bytesToInt4(mData);
        if (Integer.MAX_VALUE == value) {
            AppLogger.error(TAG, "toInt data is null. signal: " + mSigId);
        }
        return value;
    }

    /**
     * 获取格式化后的范围.
     *
     * @return 格式化结果
     */
    @Override
    public String getDisplayName() {
        return formatRange();
    }

    /**
     * 转换成无符号short.
     *
     * @return short的值, 值为[0, 0xffff]
     */
    public int toUnsignedShort() {
        // Result lies in 0..0xffff, so Integer.MAX_VALUE can only be the converter's no-data
        // marker.
        int value = ByteConverter.bytesToUnsignedShort(mData);
        if (value == Integer.MAX_VALUE) {
            AppLogger.error(TAG, "unsigned short data null. " + mSigId);
        }
        return value;
    }

    /**
     * 以4字节的形式转换成内置整型.
     *
     * @return 长整型数据
     */
    public long toUnsignedLong() {
        // Reads four bytes as an unsigned value in a long; Long.MAX_VALUE is again only logged and
        // returned.
        long result = ByteConverter.bytesToLong4(mData);
        if (Long.MAX_VALUE == result) {
            AppLogger.error(TAG, "to unsigned int data is null. signal: " + mSigId);
        }
        return result;
    }

    /**
     * 转换成浮点型.
     *
     * @return float
     */
    public float toFloat() {
        int value;
        // Fewer than four bytes are read as an unsigned 16-bit value, four or more as a signed
        // 32-bit int; for example, bytes 0x01 0x2C give 300.
        if (mData.length < FLAG_FOUR) {
            value = ByteConverter.bytesToUnsignedShort(mData);
        } else {
            value = ByteConverter.bytesToInt4(mData);
        }

        // Unlike the other readers, this one turns the marker into Float.MAX_VALUE instead of
        // passing the int on.
        if (Integer.MAX_VALUE == value) {
            AppLogger.error(TAG, "toInt data is null. signal: " + mSigId);
            return Float.MAX_VALUE;
        }

        BigDecimal bdRtnVal = new BigDecimal(value);
        // The value is divided only when the gain exceeds 1: 300 with gain 10 gives 30.0, while a
        // gain of 0 or 1 leaves 300.
        BigDecimal bdSigValue = mSigGain > 1 ? bdRtnVal.divide(new BigDecimal(mSigGain)) : bdRtnVal;

        return bdSigValue.floatValue();
    }

    /**
     * 获取短整型数据.
     *
     * @return short
     */
    public short getShortValue() {
        // Short.MAX_VALUE is the marker here; toString relies on it to show N/A for type 4.
        short value = ByteConverter.bytesToShort(mData);
        if (Short.MAX_VALUE == value) {
            AppLogger.error(TAG, "short data null. " + mSigId);
        }
        return value;
    }

    /**
     * 设置范围, 即 Range 字段.
     *
     * @param range 字符串形式表达的范围
     */
    public void setRange(String range) {
        // Null is stored as empty text, so formatRange and getRawRange see an empty range rather
        // than null.
        mRange = "";
        if (range != null) {
            mRange = range;
        }
    }

    /**
     * 精度,即小数点位数.
     *
     * @return int
     */
    @Override
    public int getDataType() {
        // Decimal places come from the gain's base-10 logarithm, truncated: gain 100 gives 2, gain
        // 1000 gives 3, gain 50 gives 1, and a gain of 1 or less gives 0.
        return mSigGain > 1 ? (int) Math.log10(mSigGain) : 0;
    }

    /**
     * 设置枚举值定义的选项列表.
     */
    public void setEnumOptions(String[] enumDefs) {
        if (enumDefs != null) {
            // Stores a clone, so later edits to the caller's array do not reach this signal; null
            // keeps the previous options.
            this.enumOptions = enumDefs.clone();
        }
    }

    /**
     * 枚举值显示.
     *
     * @return 枚举名称, 当找不到时, 原始数值
     */
    public final String getEnumText(int value) {
        // Looks the value up in enumMap; with no map or no entry the plain number is shown, so 7
        // becomes "7".
        return enumMap != null && enumMap.get(value) != null ? enumMap.get(value) : String.valueOf(value);
    }

    /**
     * 设置可读可写属性.
     */
    public void setReadWrite(int readWrite) {
        this.mReadWrite = readWrite;
    }

    /**
     * 获取枚举值显示.
     *
     * @return 枚举名称, 当获取失败, 空字符串
     */
    public String getEnumName() {
        // 先拆分出某一条数据
        try {
            // Each option is stripped of its outer characters and split on '='. The part after '='
            // is compared with the current value, which is parsed back from toString(), so a match
            // is only possible when toString() yields a plain integer.
            for (String enum1 : enumOptions) {
                String enumWithOutBrackets = enum1.substring(1, enum1.length() - 1);
                String[] resultTmp = enumWithOutBrackets.split("=");
                if (resultTmp.length >= 2) {
                    int enumInt = Integer.parseInt(resultTmp[1]);
                    if (enumInt == Integer.parseInt(this.toString())) {
                        return resultTmp[0];
                    }
                }
            }
        } catch (Exception e) {
            // A null enumOptions, a non-numeric option or a toString() such as N/A or 12.5 lands
            // here; the method then falls through, logs and returns empty text.
            AppLogger.error(TAG, e.getMessage() + " value: " + this.toString());
        }
        AppLogger.error(TAG, "not found enum value: " + mSigId);
        return "";
    }

    /**
     * 获取信号ID.
     *
     * @return int
     */
    public int getSigId() {
        return mSigId;
    }

    /**
     * 设置刷新标志.
     */
    public void setRefreshFlag(int refreshFlag) {
        this.mRefreshFlag = refreshFlag;
    }

    /**
     * 设置1级表达式.
     */
    public void setFirstLevelExp(String firstLevelExp) {
        this.mFLevelDisplayExp = firstLevelExp;
    }

    /**
     * 获取二级显示表达式.
     *
     * @return String 二级显示表达式
     */
    public String getSecondLevelExp() {
        return mSLevelDisplayExp;
    }

    /**
     * 设置二级显示表达式.
     */
    public void setSecondLevelExp(String secondLevelExp) {
        this.mSLevelDisplayExp = secondLevelExp;
    }

    /**
     * 设置信号类型.
     */
    public void setSigType(int sigType) {
        this.mSigType = sigType;
    }

    /**
     * 设置界面表达式(如下发).
     *
     * @param setExp String
     */
    public void setSetExp(String setExp) {
        this.mSetExp = setExp;
    }

    /**
     * 设置原始数据内容.
     *
     * <p>根据信号点不同类型, 进行数据填充:
     * <p> 字符串: utf8编码形式填充, 长度超出{@link #mSigLen}字节, 截断结果; 不足, 后置0x00
     * <p> 数值: 以 getGain() 为系数放大后按字节填充
     *
     * @param value String
     * @return 0: success; 其他, 设置值失败.
     */
    @JsonIgnore
    private int setData(String value) {
        // Null input, an unknown type or a failing string write give a nonzero code. Parse errors
        // from BigDecimal, Float.parseFloat or Integer.parseInt in the numeric branches are not
        // caught here and reach the caller.
        int result = 0;
        if (value == null) {
            result = 199426;
            return result;
        }
        // Types 14, 29, 22 and 23 are written as fixed-length UTF-8. Types 3, 4, 6, 19 and 21 take
        // 2 bytes, and 5 and 7 take 4 bytes. Type 9 takes 4 bytes without comma handling, and type
        // 8 a scaled 4-byte int. Types 18 and 13 use the address converters, and type 20 uses
        // ByteUtil.longToBytes.
        switch (mSigType) {
            case 14:
            case 29:
                result = writeString(value);
                break;
            case 3:
            case 4:
            case 6:
            case 19:
                writeShort(NumberFormatter.replaceCommaWithDot(value));
                break;
            case 5:
            case 7:
                writeInt(NumberFormatter.replaceCommaWithDot(value));
                break;
            case 21:
                writeShort(NumberFormatter.replaceCommaWithDot(value));
                break;
            case 9:
                writeLong(value);
                break;
            case 8:
                int scaled;
                // With a gain above 1 the text is parsed as a float, multiplied and truncated
                // toward zero, so "1.57" with gain 10 gives 15; with gain 1 or less the text must
                // be a plain integer.
                if (mSigGain > 1) {
                    BigDecimal valueDecimal = BigDecimal.valueOf(Float.parseFloat(value));
                    BigDecimal gainDecimal = new BigDecimal(mSigGain);
                    scaled = valueDecimal.multiply(gainDecimal).intValue();
                } else {
                    scaled = Integer.parseInt(value);
                }
                mData = ByteConverter.intToBytes(scaled);
                break;
            case 18:
                mData = ByteConverter.ipToBytes(value);
                break;
            case 13:
                mData = StringUtils2.ipV6StrToBytes(value);
                break;
            case 22:
            case 23:
                result = writeString(value);
                break;
            case 20:
                mData = ByteUtil.longToBytes(scaleToLong(NumberFormatter.replaceCommaWithDot(value)));
                break;
            // An unknown type leaves mData untouched and returns a failure code.
            default:
                AppLogger.error(TAG, this.mSigId + ".error type: " + this.mSigType);
                result = 199425;
                break;
        }
        return result;
    }

    /**
     * 检查值是否在范围内.
     *
     * @param value String
     * @return boolean
     */
    public boolean checkRange(String value) {
        // Only types 3, 4, 5, 7 and 20 are checked against mRange; every other type passes, with a
        // log entry.
        if (mSigType != 3 && mSigType != 4 && mSigType != 5 && mSigType != 7 && mSigType != 20) {
            AppLogger.error(TAG, "not support check range." + mSigId);
            return true;
        }
        // A failed check is only logged and reported as false; this method never writes mData.
        boolean ret = RangeChecker.isInRange(value, mRange);
        if (!ret) {
            AppLogger.error(TAG, "limit check does not pass." + mSigId + " " + mRange + " " + value);
        }
        return ret;
    }

    /**
     * Returns 0 after writing. If the write throws, for instance on a null value or a negative
     * length, mData is reset to mSigLen zero bytes and a failure code is returned.
     */
    public final int writeString(String value) {
        int result = 0;
        try {
            writeUtf8(value);
        } catch (Exception ex) {
            mData = new byte[mSigLen];
            AppLogger.error(TAG, "set fail." + mSigId + ":" + value);
            result = 199424;
        }
        return result;
    }

    /**
     * Scales by the gain and keeps the low 16 bits big-endian: "12.34" with gain 100 gives 1234 =
     * 0x04D2, stored as 0x04 0xD2, while 70000 (0x11170) keeps only 0x1170.
     */
    public final void writeShort(String data) {
        int value = scaleToInt(data);
        mData = new byte[2];

        mData[0] = (byte) ((value >> 8) & 0xFF);
        mData[1] = (byte) (value & 0xFF);
    }

    /**
     * 原始数据放大倍数的计算.
     *
     * @param valueStr 原始值字符串
     * @return 放大后的整数
     */
    public final int scaleToInt(String valueStr) {
        // BigDecimal keeps the multiplication exact. intValue() then drops the fraction and keeps
        // the low 32 bits, so "12.345" with gain 100 gives 1234, and text that is not a number
        // throws NumberFormatException.
        BigDecimal gainDecimal = new BigDecimal(mSigGain);
        BigDecimal valueDecimal = new BigDecimal(valueStr);
        return valueDecimal.multiply(gainDecimal).intValue();
    }

    /**
     * Same as scaleToInt but truncated to a long; it serves writeLong and type 20.
     */
    public final long scaleToLong(String valueStr) {
        BigDecimal gainDecimal = new BigDecimal(mSigGain);
        BigDecimal valueDecimal = new BigDecimal(valueStr);
        return valueDecimal.multiply(gainDecimal).longValue();
    }

    /**
     * Stores the scaled value as four big-endian bytes, so 100000 becomes 0x00 0x01 0x86 0xA0.
     */
    public final void writeInt(String data) {
        int value = scaleToInt(data);
        mData = new byte[FLAG_FOUR];
        mData[0] = (byte) ((value >> 24) & 0xFF);
        mData[1] = (byte) ((value >> 16) & 0xFF);
        mData[2] = (byte) ((value >> 8) & 0xFF);
        mData[3] = (byte) (value & 0xFF);
    }

    /**
     * The value is scaled into a long, but only its low 32 bits are stored, big-endian, in four
     * bytes.
     */
    public final void writeLong(String data) {
        long value = scaleToLong(data);
        mData = new byte[FLAG_FOUR];
        mData[0] = (byte) ((value >> 24) & 0xFF);
        mData[1] = (byte) ((value >> 16) & 0xFF);
        mData[2] = (byte) ((value >> 8) & 0xFF);
        mData[3] = (byte) (value & 0xFF);
    }

    /**
     * Always allocates mSigLen bytes, so shorter text is padded with zero bytes and longer text is
     * cut at mSigLen bytes: "AB" with length 4 gives 0x41 0x42 0x00 0x00.
     */
    public final void writeUtf8(String value) throws UnsupportedEncodingException {
        mData = new byte[mSigLen];
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        int copyLength = data.length < mSigLen ? data.length : mSigLen;
        if (copyLength >= 0) {
            System.arraycopy(data, 0, mData, 0, copyLength);
        }
    }

    /**
     * 获取枚举表达式.
     *
     * @return 枚举表达式
     */
    public String getEnumExp() {
        return mEnumExp;
    }

    /**
     * 设置枚举表达式.
     */
    public void setEnumExp(String enumExp) {
        this.mEnumExp = enumExp;
    }

    /**
     * 设置枚举.
     *
     * @param enumData String
     */
    public void setEnum(String enumData) {
        this.mEnum = enumData;
    }

    /**
     * 获取枚举内容.
     *
     * @return String
     */
    public String getEnum() {
        return mEnum;
    }

    /**
     * 获取有效显示范围.
     * 如 [-40,120]U[-80,60]
     *
     * @return 按照范围展示
     */
    public String formatRange() {
        // A null or empty range formats to empty text; getRanges relies on this to return null.
        if (mRange == null || mRange.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // 切割
        String[] conditions = mRange.split("U");
        // Intervals are joined by the letter U. Each keeps its own first and last bracket
        // characters and has its bounds reformatted with the gain, and the bounds are rebuilt as
        // "min, max" with a comma and a space.
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                result.append("U");
            }
            try {
                // 获取中括号或小括号
                String leftBracket = conditions[i].substring(0, 1);
                String rightBracket = conditions[i].substring(conditions[i].length() - 1);
                // The bounds are the text between the outer characters split on commas. With no
                // comma only one entry exists, and the nums[1] read below throws into the catch.
                String[] nums = conditions[i].substring(1, conditions[i].length() - 1).trim().split(",");
                // 格式有问题
                if (nums.length > 2) {
                    return mRange;
                }
                // 分别获取上下限，去掉空格
                String min = NumberFormatter.formatDecimal(nums[0].trim(), mSigGain);
                String max = NumberFormatter.formatDecimal(nums[1].trim(), mSigGain);
                // 拼接
                result.append(leftBracket).append(min).append(", ").append(max).append(rightBracket);
            } catch (Exception e) {
                // Any parse failure returns the whole unformatted mRange, never a partly built
                // result.
                AppLogger.error(TAG, e.getMessage());
                return mRange;
            }
        }
        return result.toString();
    }

    @Override
    public String getDescription() {
        return "";
    }

    /**
     * 获取范围.
     *
     * @return String
     */
    public String getRawRange() {
        // Unlike formatRange, the bounds come back as stored, without the gain applied.
        return (mRange == null || mRange.isEmpty()) ? "" : mRange;
    }

    /**
     * 获取范围上下限的字符长度.
     *
     * @return 第一个区间下限与最后一个区间上限的字符长度
     */
    public int[] getRangeLengths() {
        // 获取区间
        if (mRange == null) {
            // A null range returns null, while an empty range falls through and gives {0, 0},
            // since every interval parse then fails.
            AppLogger.error(TAG, "no range");
            return null;
        }
        String[] conditions = mRange.split("U");
        // Both lengths default to the length of the whole range text and are replaced only when
        // the first or last interval parses; for example, [-40,120]U[-80,60] gives {3, 2}, from
        // -40 and 60.
        int leftMin = mRange.length();
        int rightMax = mRange.length();
        for (int i = 0; i < conditions.length; i++) {
            try {
                String[] nums = conditions[i].substring(1, conditions[i].length() - 1).trim().split(",");

                // 获取第一个区间的下限长度
                if (i == 0) {
                    leftMin = nums[0].trim().length();
                }

                // 获取最后一个区间的上限长度
                if (i == conditions.length - 1) {
                    rightMax = nums[FLAG_ONE].trim().length();
                }
            } catch (Exception e) {
                AppLogger.error(TAG, e.getMessage());
            }
        }
        return new int[] {leftMin, rightMax};
    }

    /**
     * 设置数据.
     */
    @JsonIgnore
    public void setData(byte[] data) {
        // The array is cloned so later changes by the caller do not alter the stored value; null
        // is ignored and keeps the previous data.
        if (data != null) {
            this.mData = data.clone();
        }

    }

    /**
     * 获取数据.
     */
    @Override
    public byte[] getData() {
        // Hands out a copy, so callers cannot modify mData through the returned array.
        return mData != null ? mData.clone() : null;
    }

    @Override
    public int id() {
        return getSigId();
    }

    @Override
    public long intValue() {
        // Missing data or an invalid result code yields Integer.MAX_VALUE widened to long, the
        // same marker the int converters use.
        if (mData == null || RESULT_INVALID == getResultCode()) {
            return Integer.MAX_VALUE;
        }
        long result = 0;
        // Types 4, 6 and 19 read a signed short, 3 an unsigned short, 5 an unsigned 32-bit value,
        // 7 a signed int and 20 a long. Type 9 reads the unsigned 32-bit value times 1000, the
        // factor formatValue applies before date formatting. Other types give 0.
        switch (mSigType) {
            case 7:
                result = toInt();
                break;
            case 4:
            case 6:
            case 19:
                result = getShortValue();
                break;
            case 3:
                result = toUnsignedShort();
                break;
            case 5:
                result = toUnsignedLong();
                break;
            case 9:
                result = toUnsignedLong() * 1000L;
                break;
            case 20:
                result = toLong();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 获取默认或格式化后的表达.
     *
     * @return String 信号点字符串
     */
    @Override
    public String stringValue() {
        return this.toString();
    }

    /**
     * 获取单位字符串.
     *
     * @return 单位
     */
    @Override
    public String stringUnit() {
        return null;
    }

    /**
     * 转换为浮点型.
     *
     * @return 数字
     */
    @Override
    public double floatValue() {
        // Type 8 is decoded by toFloat. Every other type goes through intValue and is divided by
        // the gain when the gain exceeds 1, so 1234 with gain 100 gives 12.34.
        if (mData == null || RESULT_INVALID == getResultCode()) {
            return Double.MAX_VALUE;
        }
        double result = 0;
        if (mSigType == 8) {
            result = toFloat();
        } else {
            BigDecimal bdRtnVal = new BigDecimal(intValue());
            BigDecimal bdSigValue = mSigGain > 1 ? bdRtnVal.divide(new BigDecimal(mSigGain)) : bdRtnVal;
            result = bdSigValue.doubleValue();
        }
        return result;
    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public int scale() {
        return getGain();
    }

    @Override
    public String valueRange() {
        return formatRange();
    }

    @Override
    public String unit() {
        return getUnit();
    }

    @Override
    public String moId() {
        return "";
    }

    @Override
    public int mocId() {
        return 0;
    }

    @Override
    public int opResult() {
        return getResultCode();
    }

    @Override
    public String stringValueAndUnit() {
        // The unit is appended only to real values, never to N/A or empty text; since stringUnit()
        // returns null in this class, the result equals stringValue().
        String strValue = stringValue();
        if (!NOT_AVAILABLE.equals(strValue) && !StringUtils.isNullSting(strValue)) {
            strValue = strValue + (stringUnit() == null ? "" : stringUnit());
        }
        return strValue;
    }

    @Override
    public int length() {
        return getDataLength();
    }

    @Override
    public SignalDefinition.AccessMode getAccessMode() {
        // A read/write code at or past the number of AccessMode constants falls back to
        // READ_WRITE; otherwise the code is used as the ordinal.
        return getReadWrite() >= SignalDefinition.AccessMode.values().length
                ? SignalDefinition.AccessMode.READ_WRITE : SignalDefinition.AccessMode.values()[getReadWrite()];
    }

    @Override
    public SignalDataType getValueType() {
        // Numeric types report FLOAT whenever the gain exceeds 1, since the shown value then has
        // decimals (see getDataType). Otherwise they report UINT for 1, 3, 5 and 20, and INT for
        // 2, 4, 7 and 23. Unlisted codes, 8 included, are logged and reported as UNKNOWN.
        switch (getSigType()) {
            case 14:
            case 21:
            case 29:
                return SignalDataType.STRING;
            case 6:
                return SignalDataType.ENUM;
            case 1:
            case 3:
            case 5:
                return getGain() > 1 ? SignalDataType.FLOAT : SignalDataType.UINT;
            case 2:
            case 4:
            case 7:
                return getGain() > 1 ? SignalDataType.FLOAT : SignalDataType.INT;
            case 20:
                return getGain() > 1 ? SignalDataType.FLOAT : SignalDataType.UINT;
            case 23:
                return getGain() > 1 ? SignalDataType.FLOAT : SignalDataType.INT;
            case 13:
            case 18:
            case 22:
                return SignalDataType.IP;
            case 9:
                return SignalDataType.DATE;
            case 19:
                return SignalDataType.SWITCH;
            default:
                AppLogger.error(TAG, "error type: " + getSigType() + " signal: " + mSigId);
                return SignalDataType.UNKNOWN;
        }
    }

    @Override
    public int fromInt(long value) {
        // The number is turned into text and written by setData(String), so it gets the same
        // per-type encoding and gain scaling: 25 with type 3 and gain 10 stores 250.
        return setData(String.valueOf(value));
    }

    @Override
    public int fromFloat(double value) {
        // String.valueOf(double) gives text such as "12.5", which then follows the same path as
        // fromInt.
        return setData(String.valueOf(value));
    }

    @Override
    public int fromString(String value) {
        return setData(value);
    }

    @Override
    public List<Range<Double>> getRanges() {
        // Works on the formatted range, so the bounds are already scaled by the gain in
        // formatRange.
        String formattedRange = formatRange();
        if (TextUtils.isEmpty(formattedRange)) {
            return null;
        }
        List<Range<Double>> ranges = new ArrayList<>();
        String[] splitsRanges = formattedRange.split("U");
        for (String range : splitsRanges) {
            // Only square brackets are removed, and an interval that does not split into exactly
            // two values is skipped instead of failing the whole list.
            range = range.replace("[", "").replace("]", "");
            if (range.isEmpty()) {
                continue;
            }
            String[] values = range.split(",");
            if (values.length != 2) {
                continue;
            }
            ranges.add(new Range<>(StringUtils2.toDouble(values[0]), StringUtils2.toDouble(values[1])));
        }

        return ranges;
    }

    /**
     * 格式化返回值.
     *
     * @param result 待格式化的值
     * @return 格式化后结果
     */
    public final String scaleValue(String result) {
        String strResult = "";
        if (mSigGain > 1) {
            // With a gain above 1 the raw integer text is divided as a double, so "1234" with gain
            // 100 gives "12.34". Otherwise the text is parsed as a long and written back
            // unchanged, and text that is not an integer throws NumberFormatException.
            double tempResult = Double.parseDouble(result) / mSigGain;
            strResult += tempResult;
        } else {
            long tempResult = Long.parseLong(result);
            strResult += tempResult;
        }
        return strResult;
    }

    public final String formatEnumValue(String defVal) {
        // 特殊信号点的 0xffff 与 0xaaaa 单独显示
        if (mSigId == SENTINEL_SIG_ID) {
            // Without data the default text is returned before any indexing; the checks below read
            // the first two bytes.
            if (mData == null) {
                return defVal;
            }
            // getShortValue would give the signed values -1 and -21846 for these patterns, so the
            // two markers are looked up by their unsigned values 65535 and 43690 instead.
            if (mData[0] == -1 && mData[1] == -1) {
                return getEnumText(65535);
            } else if (mData[0] == -86 && mData[1] == -86) {
                return getEnumText(43690);
            }
        }
        // All other enum signals are looked up by their signed 16-bit value.
        return getEnumText(getShortValue());
    }

    public final String resolveUnit(Signal signal) {
        // In a Chinese environment, or with no unit, mUnit is returned unchanged. Otherwise, when
        // AppUtils.isSiteFamily() is true, only SPECIAL_ID_A and SPECIAL_ID_B switch to mEnUnit if
        // it is set. In every other case a set mEnUnit blanks the unit, and an unset one keeps
        // mUnit.
        if (!LanguageUtils.isChineseEnv() && !TextUtils.isEmpty(signal.mUnit)) {
            try {
                if (AppUtils.isSiteFamily()) {
                    boolean isUnitIdSpecial = signal.getSigId() == SPECIAL_ID_A || signal.getSigId() == SPECIAL_ID_B;
                    // 仅特殊信号点使用英文单位
                    if (isUnitIdSpecial) {
                        return TextUtils.isEmpty(signal.mEnUnit) ? signal.mUnit : signal.mEnUnit;
                    }
                    return TextUtils.isEmpty(signal.mEnUnit) ? signal.mUnit : "";
                } else {
                    return TextUtils.isEmpty(signal.mEnUnit) ? signal.mUnit : "";
                }
            } catch (Exception e) {
                // If the environment check throws, the plain unit is kept.
                return signal.mUnit;
            }
        } else {
            return signal.mUnit;
        }

    }

    /**
     * 是否敏感信号.
     */
    public int getSensitive() {
        return sensitive;
    }

    /**
     * 获取权限.
     */
    public String getPriv() {
        return mPriv;
    }

    /**
     * 获取提示信息.
     *
     * @return String
     */
    public String getPrompt() {
        return mPrompt;
    }

    /**
     * 获取显示类型枚举.
     */
    public int getDisplayType() {
        return mDisplayType;
    }

    /**
     * 组号.
     */
    public int getGroupId() {
        return mGroupId;
    }

    /**
     * 通用格式化.
     *
     * @param defVal 无效时, 显示默认值
     * @return string
     */
    public final String formatValue(String defVal) {
        String result = "";
        // Each type code picks a decoder. Numeric types then go through scaleValue and
        // NumberFormatter.formatDecimal with the gain, and unknown codes log and return defVal.
        // Types 9 and 10 read a 32-bit value multiplied by 1000 before date formatting.
        switch (mSigType) {
            case 14:
            case 22:
            case 23:
                result = decodeString();
                break;
            case 3:
                result = scaleValue(String.valueOf(toUnsignedShort()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 4:
                result = scaleValue(String.valueOf(getShortValue()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 5:
                result = scaleValue(String.valueOf(toUnsignedLong()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 6:
                result = formatEnumValue(defVal);
                break;
            case 7:
                result = scaleValue(String.valueOf(toInt()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 9:
                result = StringUtils2.formatDateTimeGmt(toUnsignedLong() * 1000L, false);
                break;
            case 20:
                result = scaleValue(String.valueOf(toLong()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 8:
                result = String.valueOf(toFloat());
                break;
            case 18:
                result = ByteConverter.bytesToIpString(mData);
                break;
            case 13:
                result = StringUtils2.bytesToShortHexString(mData);
                break;
            case 29:
                result = decodeBytes();
                break;
            case 10:
                result = StringUtils2.formatDate(toUnsignedLong() * 1000L);
                break;
            case 19:
                result = scaleValue(String.valueOf(getShortValue()));
                result = NumberFormatter.formatDecimal(result, mSigGain);
                break;
            case 21:
                result = formatVersion();
                break;
            default:
                AppLogger.error(TAG, "error type: " + mSigType + " signal: " + mSigId);
                result = defVal;
        }
        return result;
    }

    public final String decodeString() {
        // The bytes are decoded to text, re-encoded as ISO-8859-1 and decoded again, and every '?'
        // is removed; text that StringUtils.isEmptySting reports empty shows as N/A.
        String str = ByteConverter.byteToString(mData);
        byte[] data = str.getBytes(StandardCharsets.ISO_8859_1);
        str = ByteConverter.byteToString(data).replace("?", "");
        return StringUtils.isEmptySting(str) ? NOT_AVAILABLE : str;
    }

    public final String decodeBytes() {
        // Uses ByteConverter.byteToChineseString directly, without the re-encoding in
        // decodeString; empty text shows as N/A.
        String result = ByteConverter.byteToChineseString(mData);
        return StringUtils.isEmptySting(result) ? NOT_AVAILABLE : result;
    }

    @NonNull
    public final String formatVersion() {
        // For VERSION_SIG_ID two bytes are combined as first*100 + second, so bytes 2 and 5 give
        // "V205", and any other length shows "V0". Other ids print the unsigned short in hex, so
        // 0x0102 gives "V102".
        if (mSigId == VERSION_SIG_ID) {
            if (mData != null && mData.length == 2) {
                return "V" + (mData[0] * 100 + mData[FLAG_ONE]);
            }
            return "V0";
        } else {
            return "V" + Integer.toHexString(toUnsignedShort());
        }
    }

    public void setEnUnit(String enUnit) {
        this.mEnUnit = enUnit;
    }

    /**
     * 获取英文页面单位.
     *
     * @return string
     */
    public String getEnUnit() {
        return mEnUnit;
    }

    /**
     * 获取枚举.
     *
     * @return LinkedHashMap
     */
    @Override
    public LinkedHashMap<Integer, String> getEnumValues() {
        // A missing map yields a new empty map that is not stored, so entries put into it are
        // lost.
        return enumMap == null ? new LinkedHashMap<>() : enumMap;
    }

    /**
     * 获取key集合.
     *
     * @return List
     */
    public List<String> getEnumKeys() {
        List<String> enumKeys = new ArrayList<>();
        // Returns an empty list when no definitions are set.
        if (enumDefs == null) {
            return enumKeys;
        }
        String[] enums = null;
        for (String enumDefine : enumDefs) {
            enumDefine = enumDefine.substring(1, enumDefine.length() - 1);
            enums = enumDefine.split("=");
            // Keys are the text before '=' after the outer characters are dropped; a definition
            // without '=' contributes its whole stripped text.
            enumKeys.add(enums[0]);
        }
        return enumKeys;
    }

    /**
     * 设置枚举.
     *
     * @param map 枚举
     */
    public void setEnumMap(LinkedHashMap<Integer, String> map) {
        this.enumMap = map;
    }

    @Override
    public String toString() {
        // Formatting goes ahead only when neither Kits.multiAndLogical check holds. The first
        // takes a type other than 4, data rejected by ByteConverter.isNotAllFf, and an id other
        // than SENTINEL_SIG_ID. The second takes resultCode RESULT_INVALID and an id other than
        // SPECIAL_SIG_ID. Everything else shows N/A.
        if (!Kits.multiAndLogical(mSigType != 4, !ByteConverter.isNotAllFf(mData), mSigId != SENTINEL_SIG_ID)
                && !Kits.multiAndLogical(RESULT_INVALID == getResultCode(), SPECIAL_SIG_ID != mSigId)) {
            // Type 4 reads a signed short, and Short.MAX_VALUE is taken as the no-value marker, so
            // it shows N/A instead of a number.
            if (mSigType == 4 && getShortValue() == Short.MAX_VALUE) {
                return NOT_AVAILABLE;
            }
            // N/A is passed as the fallback for type codes formatValue does not handle.
            return formatValue(NOT_AVAILABLE);
        }
        return NOT_AVAILABLE;
    }

    /**
     * 设置展示类型.
     *
     * @param displayType the display type
     */
    public void setDisplayType(int displayType) {
        this.mDisplayType = displayType;
    }

    /**
     * 设置分组id.
     */
    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    public String getFirstLevelExp() {
        return mFLevelDisplayExp;
    }

    /**
     * 获取刷新标志.
     */
    public int getRefreshFlag() {
        return mRefreshFlag;
    }

    /**
     * 获取设备类型.
     */
    public int getEquipType() {
        return equipType;
    }

    /**
     * 设置设备类型.
     */
    public void setEquipType(int equipType) {
        this.equipType = equipType;
    }

    public int getReadWrite() {
        return mReadWrite;
    }

    public void setResultCode(int resultCode) {
        // resultCode drives the N/A check in toString and the markers returned by intValue and
        // floatValue.
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setName(String name) {
        this.signalName = name;
    }

    public void setUnit(String unit) {
        // Null becomes empty text, matching the null handling in getUnit.
        this.mUnit = "";
        if (unit != null) {
            this.mUnit = unit;
        }
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }

    public void setPermission(String permission) {
        this.mPriv = permission;
    }

    public void setGain(int sigGain) {
        this.mSigGain = sigGain;
    }

    public void setSigId(int sigId) {
        this.mSigId = sigId;
    }

    public void setDataLength(int sigLen) {
        this.mSigLen = sigLen;
    }

    public void setPrompt(String prompt) {
        this.mPrompt = prompt;
    }

    public void setEnumDefs(String[] enumDefs) {
        if (enumDefs != null) {
            // Stores a clone; null leaves the previous definitions in place, and getEnumEntries
            // and getEnumKeys read from this array.
            this.enumDefs = enumDefs.clone();
        }
    }

    public void setViewGone(boolean isViewGone) {
        this.mViewGone = isViewGone;
    }

    public boolean isViewGone() {
        return mViewGone;
    }

    public String getDisplayExp() {
        return mDisplayExp;
    }

    /**
     * The result of the display expression: 0 hides the signal, any other state shows it.
     */
    public void setDisplayState(int displayState) {
        setViewGone(displayState == 0);
    }

    /**
     * 枚举项.
     */
    public static class EnumItem {
        /**
         * The value after '=' in a definition, kept as text; empty when the definition has no '='.
         */
        public String enumId;

        /**
         * The display text before '=', or the whole stripped definition when it has no '='.
         */
        public String enumRes;

        /**
         * EnumItem 构造器.
         *
         * @param enumId  枚举ID
         * @param enumRes 枚举资源对应的字符串值
         */
        public EnumItem(String enumId, String enumRes) {
            this.enumId = enumId;
            this.enumRes = enumRes;
        }

        public String getEnumId() {
            return enumId;
        }

        public String getEnumRes() {
            return enumRes;
        }
    }
}

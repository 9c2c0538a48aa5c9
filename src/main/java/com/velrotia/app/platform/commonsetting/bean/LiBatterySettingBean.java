/*
 * Setting item for a single signal whose raw value is kept as text and shown or edited according
 * to an int data type taken from the TYPE_ constants. The data type drives several views of the
 * same raw value: getItemValue maps enum keys to labels, getDefaultContentValue turns dates into
 * millisecond text, getDateFormat picks a date pattern, and getDialogType picks the edit dialog.
 * updateData writes the raw value back, so a later getItemValue applies the enum mapping again.
 * Input rules such as regex, length, numeric ranges and decimal count are only stored here and
 * handed to the dialog getters.
 */
package com.velrotia.app.platform.commonsetting.bean;

import android.util.Range;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

/**
 * LiBatterySettingBean
 */
public class LiBatterySettingBean implements ICommonSettingData {
    /**
     * 数值类型：默认
     */
    public static final int TYPE_NUM = 0;

    /**
     * 枚举类型
     */
    public static final int TYPE_ENUM = 1;

    /**
     * 文本类型
     */
    public static final int TYPE_TEXT = 2;

    /**
     * Ip类型
     */
    public static final int TYPE_IP = 3;

    /**
     * 日期类型
     */
    public static final int TYPE_DATE = 4;

    /**
     * Defaults to Type.ITEM; setItemType changes what getConfigItemType reports and so the row
     * style.
     */
    private Type itemType = Type.ITEM;

    private String signalTitle;

    // 若是枚举类型，则原始数值会转换为该map中的value显示。其他类型则显示原始数值。
    private String signalValue;

    // 数据类型
    private int dataType;

    // 信号id
    private int signalId;

    /**
     * Returned by both getItemTip and getItemTips.
     */
    private String itemTips;

    // 设置的内容弹框提示信息
    private String dialogTips;

    // 枚举类型的属性值，默认为空。
    private LinkedHashMap<String, String> enumMap;

    // 文本可输入长度
    private int valueMaxLen;

    // 文本正则匹配提示
    private String regexMismatchTips;

    // 输入数值的范围信息。
    private List<Range<Double>> inputNumRange;

    // 输入数值的小数点个数。
    private int maxDecimalCount;

    // 正则表达式匹配规则
    private String inputRegex;

    // 背景资源
    private int backgroundRes;

    // 可见类型
    private int visibility;

    //二次确认信息
    private String importantOperationTips;

    /**
     * 对值进行匿名化的函数，默认为空。
     */
    private Function<String, String> anonymousValueFunction;

    /**
     * 是否支持该配置项
     */
    private boolean isSupported = true;


    /**
     * 构造函数
     *
     * @param dataType   数据类型
     * @param signalId   信号id
     * @param signalTitle 信号标题
     */
    public LiBatterySettingBean(int dataType, int signalId, String signalTitle) {
        // The data type should be one of the TYPE_ constants; getDialogType treats TYPE_NUM and
        // any other value as a number.
        this.dataType = dataType;
        this.signalId = signalId;
        this.signalTitle = signalTitle;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public Function<String, String> getAnonymousValueFunction() {
        return anonymousValueFunction;
    }

    public void setAnonymousValueFunction(Function<String, String> anonymousValueFunction) {
        this.anonymousValueFunction = anonymousValueFunction;
    }

    public int getSignalId() {
        return signalId;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    /**
     * 获取配置项的可见类型。
     *
     * @return 配置项的可见类型
     */
    @Override
    public int getItemVisibility() {
        // Overrides the interface default with the stored field shared with getVisibility and
        // setVisibility; unset it is 0, which equals View.VISIBLE.
        return visibility;
    }

    @Override
    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public int getItemBackResId() {
        // Shares backgroundRes with getBackgroundRes, so either setter changes what the list
        // reads; unset it is 0 rather than the interface default of -1.
        return getBackgroundRes();
    }

    @Override
    public void updateItemBackResId(int backResId) {
        this.setBackgroundRes(backResId);
    }

    /**
     * 获取配置项的信号id。
     *
     * @return 配置项的信号id
     */
    @Override
    public String getItemSignalId() {
        // Round-trips the int id through text and StringUtils.strToInt with fallback 0, so a
        // signal id of 1024 yields "1024".
        return String.valueOf(StringUtils.strToInt(String.valueOf(signalId), 0)); // 信号id
    }

    public void setItemType(Type itemType) {
        this.itemType = itemType;
    }

    @Override
    public Function<String, String> getItemAnonymousValueFunction() {
        return getAnonymousValueFunction();
    }

    /**
     * 获取配置项的类型。不同的类型，用于在界面上显示不同的样式。
     *
     * @return 配置项的类型
     */
    @Override
    public Type getConfigItemType() {
        return itemType;
    }

    /**
     * 获取配置项的标题。
     *
     * @return 配置项的标题
     */
    @Override
    public String getItemTitle() {
        return signalTitle;
    }

    /**
     * 获取配置项的值。
     *
     * @return 配置项的值
     */
    @Override
    public String getItemValue() {
        // Enum items show the mapped label: with enumMap {"0"->"Off", "1"->"On"} and raw value "1"
        // this returns "On".
        if (dataType == TYPE_ENUM && enumMap != null && !enumMap.isEmpty()) {
            if (enumMap.get(signalValue) != null) {
                return enumMap.get(signalValue);
            }
        }
        // Reached for non-enum types, a null or empty map, or a raw value with no entry (raw "2"
        // in the example above returns "2"), so the raw text is shown.
        return signalValue;
    }

    /**
     * 获取信号配置对应的值。
     *
     * @return 信号配置的值
     */
    public String getSignalValue() {
        // Returns the raw stored text without the enum mapping that getItemValue applies.
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public String getSignalTitle() {
        return signalTitle;
    }

    public void setSignalTitle(String signalTitle) {
        this.signalTitle = signalTitle;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getMaxDecimalCount() {
        return maxDecimalCount;
    }

    public void setMaxDecimalCount(int maxDecimalCount) {
        this.maxDecimalCount = maxDecimalCount;
    }

    // 日期类型时将时间转换成毫秒值
    @Override
    public String getDefaultContentValue() {
        // Date values are returned as millisecond text, trying the dash pattern first through the
        // Chinese-format check, then the slash pattern when the text holds both '/' and ':'.
        if (dataType == TYPE_DATE) {
            if (DateUtils.isValidChineseFormatDate(signalValue, "yyyy-MM-dd HH:mm:ss")) {
                return DateUtils.formatDataToLong(signalValue) + "";
            }
            // signalValue must be non-null for date items that get past the check above, since
            // contains is called on it.
            if (signalValue.contains("/") && signalValue.contains(":")) {
                return DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", signalValue) + "";
            }
            // Remaining date text is parsed as an English-style date and the numeric result
            // becomes the returned text.
            long result = DateUtils.formatDataToLongByEnglish(signalValue);
            return result + ((result == 0 && signalValue.contains("/") && signalValue.contains(":"))
                ? DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", signalValue) : 0L) + "";
        }
        // Non-date items return the raw value, overriding the interface default that would return
        // the mapped label, so enum dialogs are prefilled with the key.
        return signalValue;
    }

    @NonNull
    @Override
    public String getDateFormat() {
        // Only '/' together with ':' selects the slash pattern; every other date text, dashed or
        // not, falls back to the dash pattern, and non-date items get an empty string.
        if (dataType == TYPE_DATE) {
            if (signalValue.contains("/") && signalValue.contains(":")) {
                return "yyyy/MM/dd HH:mm:ss";
            } else if (signalValue.contains("-") && signalValue.contains(":")) {
                return "yyyy-MM-dd HH:mm:ss";
            } else {
                return "yyyy-MM-dd HH:mm:ss";
            }
        }
        return "";
    }

    @Override
    public String getConfirmMessage() {
        return importantOperationTips;
    }

    @Override
    public String getItemTip() {
        return itemTips;
    }

    @Override
    public DialogType getDialogType() {
        // Text, enum, IP and date types map to TEXT, ENUM, IP and TIME; TYPE_NUM and any unlisted
        // value fall through to NUMBER.
        if (dataType == TYPE_TEXT) {
            return DialogType.TEXT;
        } else if (dataType == TYPE_ENUM) {
            return DialogType.ENUM;
        } else if (dataType == TYPE_IP) {
            return DialogType.IP;
        } else if (dataType == TYPE_DATE) {
            return DialogType.TIME;
        }
        return DialogType.NUMBER;
    }

    @Override
    public String getDialogTips() {
        return dialogTips;
    }

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        // Hands the dialog the same map object that getItemValue translates through, so changes to
        // it affect both.
        return enumMap;
    }

    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(LinkedHashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }

    @Override
    public int getInputMaxLength() {
        return valueMaxLen;
    }

    public void setValueMaxLen(int valueMaxLen) {
        this.valueMaxLen = valueMaxLen;
    }

    @Override
    public boolean isPassword() {
        // Only the single signal id 4533 is treated as a password field; every other id returns
        // false.
        return signalId == 4533;
    }

    @Override
    public String getInputRegexMismatchTips() {
        return regexMismatchTips;
    }

    public void setRegexMismatchTips(String regexMismatchTips) {
        this.regexMismatchTips = regexMismatchTips;
    }

    @Override
    public String getInputRegex() {
        return inputRegex;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public List<Range<Double>> getInputNumRange() {
        return inputNumRange;
    }

    public void setInputNumRange(List<Range<Double>> inputNumRange) {
        this.inputNumRange = inputNumRange;
    }

    @Override
    public List<Range<Double>> getInputValueRange() {
        // Returns the same list as getInputNumRange, which is null when no range was set.
        return inputNumRange;
    }

    @Override
    public int getInputDecimalsCount() {
        return maxDecimalCount;
    }

    public String getItemTips() {
        return itemTips;
    }

    public void setItemTips(String itemTips) {
        this.itemTips = itemTips;
    }

    public Type getItemType() {
        return itemType;
    }

    @Override
    public void updateData(String value) {
        // Stores the new raw value as given, so for enum items the value must be a map key for
        // getItemValue to show a label.
        this.signalValue = value;
    }

    /**
     * Sets the text that getConfirmMessage returns; it stays null until set, matching the
     * interface default.
     */
    public void setConfirmMessage(String importantOperationTips) {
        this.importantOperationTips = importantOperationTips;
    }

    public boolean isSupported() {
        return isSupported;
    }

    @Override
    public boolean isItemEnable() {
        // Enablement follows isSupported, which starts true, so setSupported(false) disables the
        // item.
        return isSupported;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }
}

/*
 * Holds the configuration and current value of one signal shown as a settings item, and answers
 * the ICommonSettingData item and dialog queries from those fields. An edit through updateData
 * only writes tempValue. getItemValue and getDefaultContentValue then prefer a non-empty tempValue
 * over value, and getItemValue also maps enum keys through enumMap and formats date and time types
 * with dateFormatStr. Numeric limits come from ranges, or from intRangeList, which
 * getInputValueRange converts into ranges on first use and caches there. getDialogTips,
 * getInputMaxYear and getInputMinYear read those same lists, so the order of these calls can
 * change what they see.
 */
package com.velrotia.app.platform.commonsetting.bean;

import android.util.Range;
import android.view.View;

import androidx.annotation.NonNull;

import app.linkage.AbstractVisibleLinkType;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 通用bean
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignalSettingData implements ICommonSettingData {
    /**
     * 信号Id
     */
    private int id;

    /**
     * 信号名称
     */
    private String name;

    /**
     * 信号值
     */
    private String value;

    /**
     * 点击编辑保存进行存储
     */
    private String tempValue;

    /**
     * 信号单位
     */
    private String unit;

    /**
     * 信号数据类型
     */
    private SignalDataType dataType;

    /**
     * 枚举类信号值与显示文本映射
     */
    private LinkedHashMap<String, String> enumMap;

    /**
     * 非枚举信号输入最小长度
     */
    private int valueMinLen;

    /**
     * 非枚举信号输入最大长度
     */
    private int valueMaxLen;

    /**
     * 信号数值范围
     */
    private List<Range<Double>> ranges;

    /**
     * 信号数值范围
     */
    private List<Range<Integer>> intRangeList;

    /**
     * 信号值数据精度 默认值为-1
     */
    private int dataAccuracy = -1;

    /**
     * 信号值日期数据格式，数值型的日期或者对应时间型的时间需要转换需添加此配置
     */
    private String dateFormatStr;

    /**
     * 页面操作前提示
     */
    private String importantOperationTips;

    /**
     * 信号是否展示
     */
    private boolean enableShow = true;

    /**
     * 信号是否可更改
     */
    private boolean enableClick;

    /**
     * 输入内容正则匹配
     */
    private String inputRegex;

    /**
     * 正则不匹配提示
     */
    private String regexMismatchTips;

    /**
     * 显示值范围提示
     */
    private String dialogTips;

    /**
     * 输入框类型
     */
    private Type uiType;

    /**
     * 关于提示文本
     */
    private String aboutTip;

    /**
     * 条目提示
     */
    private String itemTip;
    /**
     * 设备类型ID
     */
    private int deviceTypeId;
    /**
     * 设备ID
     */
    private int deviceId;
    /**
     * 修改后是否刷新所有信号量
     */
    private boolean isNeedRefreshAllData;

    /**
     * 修改值时是否二次确认值
     */
    private boolean secondConfirm;

    /**
     * 修改值时是否需要密码认证
     */
    private boolean needAuth;

    /**
     * 修改值时是否需要重启应用
     */
    private boolean needReStartApp;

    /**
     * 修改值时是否需要检查充电状态
     */
    private boolean needCheckChargeStatus;

    /**
     * 无效值时显示的值
     */
    private String invalidShowValue = "NA";

    /**
     * 无效值显示文本
     */
    private static final String INVALID_VALUE = "NA";

    /**
     * 是否下发
     */
    private boolean control;

    /**
     * 最大值
     */
    private String maxValue;

    /**
     * 最小值
     */
    private String minValue;


    /**
     * Signal IDs handed out by getLinkId; copy gives the target its own ArrayList of them when
     * this list is non-empty.
     */
    private List<String> linkIdList;

    /**
     * 联动类型
     */
    private AbstractVisibleLinkType linkDataType;

    /**
     * 数值与显示对应表
     */
    private Map<String, String> specialValueMessageMap;

    /**
     * 是否需要显示底部分割线
     */
    private boolean isDividerVisible;

    /**
     * 背景资源
     */
    private int backResId;

    /**
     * 是否需要显示☆
     */
    private boolean isShowStar;

    /**
     * 是否需要显示开关
     */
    private boolean isSwitch;

    /**
     * 子条目信息
     */
    @JsonIgnore
    private List<ICommonSettingData> childList;

    private static final String TAG = "SignalSettingData";

    /**
     * Returns the first element of the list wrapped in an Optional, or an empty Optional for an
     * empty list. getInputMinYear only reaches it through Optional.ofNullable(...).flatMap, so a
     * null list is never passed from there.
     */
    public static Optional firstRangeForMinYear(List rangeList) {
        return firstMinYearOf(rangeList);
    }

    /**
     * Same as firstRangeForMinYear; getInputMaxYear uses it to pick the first range before reading
     * its upper bound.
     */
    public static Optional firstRangeForMaxYear(List rangeList) {
        return firstMaxYearOf(rangeList);
    }

    /**
     * Copies the link IDs and the min/max strings to the target by reference; copy calls it and
     * then sets linkIdList again itself.
     */
    private void copeValue(SignalSettingData signalSettingData) {
        signalSettingData.setLinkIdList(linkIdList);
        signalSettingData.setMinValue(minValue);
        signalSettingData.setMaxValue(maxValue);
    }

    /**
     * 拷贝固定属性
     *
     * @param data dataList
     */
    public void copy(SignalSettingData data) {
        // Copies settings field by field. Most are copied by reference, so ranges, enumMap and the
        // child items are shared objects. Fields not set here, such as dataType, intRangeList,
        // isDividerVisible and backResId, keep whatever the target already holds.
        data.setId(id);
        data.setName(name);
        data.setValue(value);
        data.setTempValue(tempValue);
        data.setUnit(unit);
        data.setValueMinLen(valueMinLen);
        data.setValueMaxLen(valueMaxLen);
        data.setDataAccuracy(dataAccuracy);
        data.setDateFormatStr(dateFormatStr);
        data.setImportantOperationTips(importantOperationTips);
        data.setEnableShow(enableShow);
        data.setEnableClick(enableClick);
        data.setInputRegex(inputRegex);
        data.setRegexMismatchTips(regexMismatchTips);
        data.setDialogTips(dialogTips);
        data.setItemTip(itemTip);
        data.setDeviceTypeId(deviceTypeId);
        data.setDeviceId(deviceId);
        data.setNeedRefreshAllData(isNeedRefreshAllData);
        data.setSecondConfirm(secondConfirm);
        data.setNeedAuth(needAuth);
        data.setNeedReStartApp(needReStartApp);
        data.setInvalidShowValue(invalidShowValue);
        data.setNeedCheckChargeStatus(needCheckChargeStatus);
        data.setRanges(ranges);
        data.setUiType(uiType);
        data.setLinkDataType(linkDataType);
        data.setControl(control);
        data.setAboutTip(aboutTip);
        data.setEnumMap(enumMap);
        data.setShowStar(isShowStar);
        data.setSwitch(isSwitch);
        data.setChildList(childList);
        copeValue(data);
        data.setLinkIdList(linkIdList);
        // A non-empty link list is replaced by a fresh ArrayList, so adding or removing IDs on the
        // target leaves this list unchanged. A null or empty list stays as the shared reference
        // set just above.
        if (CollectionUtil.isNotEmpty(linkIdList)) {
            List<String> idList = new ArrayList<>();
            idList.addAll(linkIdList);
            data.setLinkIdList(idList);
        }
        // Same for children: the list object is new, but the ICommonSettingData elements in it are
        // the same instances.
        if (CollectionUtil.isNotEmpty(childList)) {
            List<ICommonSettingData> list = new ArrayList<>();
            list.addAll(childList);
            data.setChildList(list);
        }
        // A null map is skipped, so the target keeps whatever map it already had instead of being
        // cleared.
        if (specialValueMessageMap != null) {
            data.setSpecialValueMessageMap(new HashMap<>(specialValueMessageMap));
        }
    }

    /**
     * 按数据精度格式化数值
     *
     * @param value 数值
     * @return 格式化后的值
     */
    private String valueFormatter(Object value) {
        // A negative accuracy, including the default of -1, skips DecimalFormat, so 3 gives "3"
        // and 2.5 gives "2.5".
        if (this.dataAccuracy < 0) {
            return String.valueOf(value);
        }
        // Builds a "." followed by dataAccuracy zeros; for an accuracy of 0 nothing is appended
        // and the result has no decimal point.
        StringBuilder dataAccuracyFormatStr = new StringBuilder();
        for (int i = 0; i < this.dataAccuracy; i++) {
            if (i == 0) {
                dataAccuracyFormatStr.append(".");
            }
            dataAccuracyFormatStr.append("0");
        }

        // With accuracy 2 the pattern is "###########0.00", so 1.5 becomes "1.50". With accuracy 0
        // the pattern is "###########0", so 2.7 becomes "3".
        DecimalFormat df = new DecimalFormat("###########0" + dataAccuracyFormatStr.toString());
        return df.format(value);
    }

    /**
     * 获取数据精度
     *
     * @return 数据精度
     */
    public int getDataAccuracy() {
        return dataAccuracy;
    }

    /**
     * 设置数据精度
     *
     * @param dataAccuracy 数据精度
     */
    public void setDataAccuracy(int dataAccuracy) {
        this.dataAccuracy = dataAccuracy;
    }

    /**
     * 设置数据类型
     *
     * @param dataType 数据类型
     */
    public void setDataType(SignalDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * 设置日期显示格式
     *
     * @param dateFormatStr 日期显示格式
     */
    public void setDateFormatStr(String dateFormatStr) {
        this.dateFormatStr = dateFormatStr;
    }

    public String getDateFormatStr() {
        return dateFormatStr;
    }

    /**
     * 获取标签名
     *
     * @return 标签名
     */
    public String getName() {
        return name;
    }

    /**
     * 设置标签名
     *
     * @param name 标签名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取信号Id
     *
     * @return 信号Id
     */
    public int getId() {
        return id;
    }

    /**
     * 设置信号Id
     *
     * @param id 信号Id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取值
     *
     * @return 值
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置值
     *
     * @param value 值
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getTempValue() {
        return tempValue;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }


    /**
     * 获取值的单位
     *
     * @return 值的单位
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 设置单位
     *
     * @param unit 单位
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public SignalDataType getDataType() {
        return dataType;
    }

    /**
     * 获取枚举集合
     *
     * @return 枚举集合
     */
    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(LinkedHashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }

    /**
     * 输入最小长度
     *
     * @return 最小长度
     */
    public int getValueMinLen() {
        return valueMinLen;
    }

    /**
     * 设置最小长度
     *
     * @param valueMinLen 最小长度
     */
    public void setValueMinLen(int valueMinLen) {
        this.valueMinLen = valueMinLen;
    }

    /**
     * 获取最大输入长度
     *
     * @return 输入最大长度
     */
    public int getValueMaxLen() {
        return valueMaxLen;
    }

    /**
     * 设置最大长度
     *
     * @param valueMaxLen 最大长度
     */
    public void setValueMaxLen(int valueMaxLen) {
        this.valueMaxLen = valueMaxLen;
    }

    public String getImportantOperationTips() {
        return importantOperationTips;
    }

    public void setImportantOperationTips(String confirmMessage) {
        this.importantOperationTips = confirmMessage;
    }

    public boolean isEnableShow() {
        return enableShow;
    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public boolean isEnableClick() {
        return enableClick;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setRegexMismatchTips(String regexMismatchTips) {
        this.regexMismatchTips = regexMismatchTips;
    }

    public String getRegexMismatchTips() {
        return regexMismatchTips;
    }

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    public Type getUiType() {
        return uiType;
    }

    public void setUiType(Type uiType) {
        this.uiType = uiType;
    }

    public void setAboutTip(String aboutTip) {
        this.aboutTip = aboutTip;
    }

    public void setItemTip(String itemTip) {
        this.itemTip = itemTip;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setNeedRefreshAllData(boolean needRefreshAllData) {
        isNeedRefreshAllData = needRefreshAllData;
    }

    public boolean isSecondConfirm() {
        return secondConfirm;
    }

    public void setSecondConfirm(boolean secondConfirm) {
        this.secondConfirm = secondConfirm;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public boolean isNeedReStartApp() {
        return needReStartApp;
    }

    public void setNeedReStartApp(boolean needReStartApp) {
        this.needReStartApp = needReStartApp;
    }

    public void setInvalidShowValue(String invalidShowValue) {
        this.invalidShowValue = invalidShowValue;
    }

    public String getInvalidShowValue() {
        return invalidShowValue;
    }

    public boolean isNeedCheckChargeStatus() {
        return needCheckChargeStatus;
    }

    public void setNeedCheckChargeStatus(boolean needCheckChargeStatus) {
        this.needCheckChargeStatus = needCheckChargeStatus;
    }

    /**
     * 返回值范围集合
     *
     * @return {@link #ranges}
     */
    public List<Range<Double>> getRanges() {
        return ranges;
    }

    /**
     * 设置信号数值范围
     *
     * @param ranges 信号值范围
     */
    public void setRanges(List<Range<Double>> ranges) {
        this.ranges = ranges;
    }

    public List<Range<Integer>> getIntRangeList() {
        return intRangeList;
    }

    public void setIntRangeList(List<Range<Integer>> intRangeList) {
        this.intRangeList = intRangeList;
    }

    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    /**
     * 获取设置最大值
     *
     * @return 最大值
     */
    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 获取设置最小值
     *
     * @return 最小值
     */
    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public List<String> getLinkIdList() {
        return linkIdList;
    }

    public void setLinkIdList(List<String> linkIdList) {
        this.linkIdList = linkIdList;
    }

    public void setLinkDataType(AbstractVisibleLinkType linkDataType) {
        this.linkDataType = linkDataType;
    }

    public AbstractVisibleLinkType getLinkDataType() {
        return linkDataType;
    }

    public void setSpecialValueMessageMap(Map<String, String> specialValueMessageMap) {
        this.specialValueMessageMap = specialValueMessageMap;
    }

    public void setDividerVisible(boolean dividerVisible) {
        isDividerVisible = dividerVisible;
    }

    public boolean isDividerVisible() {
        return isDividerVisible;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    public int getBackResId() {
        return backResId;
    }

    public void setShowStar(boolean isShowStar) {
        this.isShowStar = isShowStar;
    }

    public boolean isShowStar() {
        return isShowStar;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public void setChildList(List<ICommonSettingData> childList) {
        this.childList = childList;
    }

    public List<ICommonSettingData> getChildList() {
        return childList;
    }

    @NonNull
    @Override
    public String toString() {
        return "SignalSettingData{" + "id=" + id + ", name='" + name + '\'' + ", value='" + value + '\'' + ", tempValue='" + tempValue + '\''
                + ", unit='" + unit + '\'' + ", dataType=" + dataType + ", enumMap=" + enumMap + ", valueMinLen="
                + valueMinLen + ", valueMaxLen=" + valueMaxLen + ", ranges=" + this.ranges + ", dataAccuracy="
                + dataAccuracy + ", dateFormatStr='" + dateFormatStr + '\'' + ", importantOperationTips='"
                + importantOperationTips + '\'' + ", enableShow=" + enableShow + ", enableClick=" + enableClick
                + ", inputRegex='" + inputRegex + '\'' + ", regexMismatchTips='" + regexMismatchTips + '\''
                + ", dialogTips='" + dialogTips + '\'' + ", uiType=" + uiType + ", itemTip='" + itemTip + '\''
                + ", deviceTypeId=" + deviceTypeId + ", deviceId=" + deviceId + ",isShowStar = " + isShowStar
                + ",isSwitch = " + isSwitch + '}';
    }

    @Override
    public int getItemMockId() {
        return id;
    }

    @Override
    public String getItemSignalId() {
        return String.valueOf(id);
    }

    @Override
    public String getItemRealValue() {
        return value;
    }

    @Override
    public String getItemTitle() {
        return name;
    }

    @Override
    public String getItemUnit() {
        return unit;
    }

    @Override
    public void updateData(String newValue) {
        // Only the pending tempValue changes; value keeps the last stored reading, while
        // getItemValue and getDefaultContentValue start showing the new text.
        this.tempValue = newValue;
    }

    @Override
    public Type getConfigItemType() {
        return uiType;
    }

    @Override
    public String getDialogTitle() {
        return name;
    }

    @Override
    public String getConfirmMessage() {
        return this.importantOperationTips;
    }

    @Override
    public boolean isPassword() {
        // Depends only on dataType being PASSWORD; uiType, including PWD, is not consulted.
        return dataType == SignalDataType.PASSWORD;
    }

    @Override
    public SignalDataType getItemDateType() {
        return dataType;
    }

    @Override
    public int getInputDecimalsCount() {
        return dataAccuracy;
    }

    @Override
    public int getInputMaxLength() {
        return valueMaxLen;
    }

    @Override
    public int getInputMinLength() {
        return valueMinLen;
    }

    @Override
    public String getInputRegex() {
        return inputRegex;
    }

    @Override
    public String getInputRegexMismatchTips() {
        return regexMismatchTips;
    }

    @Override
    public int getInputMaxYear() {
        // Takes the upper bound of the first range in ranges and truncates it to int, so [[1990.5,
        // 2050.9]] gives 2050. A null or empty ranges gives 2037. It reads the field directly, so
        // integer-only limits count only after getInputValueRange has converted them.
        Optional maxYear = Optional.ofNullable(ranges).flatMap(SignalSettingData::firstRangeForMaxYear)
                .map(SignalSettingData::firstRangeOf);
        return (int) ((Double) maxYear.orElse(2037D)).doubleValue();
    }

    @Override
    public int getInputMinYear() {
        // Takes the lower bound of the first range, so [[1990.5, 2050.9]] gives 1990. A null or
        // empty ranges gives 2000.
        Optional minYear = Optional.ofNullable(ranges).flatMap(SignalSettingData::firstRangeForMinYear)
                .map(SignalSettingData::lastRangeOf);
        return (int) ((Double) minYear.orElse(2000D)).doubleValue();
    }

    @Override
    public List<Range<Double>> getInputValueRange() {
        // 仅有整型范围时，转换为浮点范围并缓存
        if (ranges == null && !CollectionUtil.isEmpty(intRangeList)) {
            // Each integer range becomes a double range through its string form, so [0,100] turns
            // into [0.0,100.0]. The result is stored in ranges and reused on later calls, while
            // intRangeList stays as it was. If both lists are absent or empty, null is returned.
            ranges = new ArrayList<>();
            intRangeList.forEach(range -> {
                Range<Double> test = new Range<>(Double.parseDouble(String.valueOf(range.getLower())), Double.parseDouble(String.valueOf(range.getUpper())));
                ranges.add(test);
            });
        }
        return this.ranges;
    }

    @Override
    public String getAboutTip() {
        return aboutTip;
    }

    /**
     * Gives the first range of the list, or an empty Optional when the list is empty.
     */
    private static Optional firstMaxYearOf(List<Range<Double>> rangeList) {
        return rangeList.stream().findFirst();
    }

    private static Optional firstMinYearOf(List<Range<Double>> rangeList) {
        return rangeList.stream().findFirst();
    }

    /**
     * Returns the upper bound of the range despite the name; the cast expects a Range holding
     * Double values.
     */
    static Double firstRangeOf(final Object range) {
        return (Double) ((Range) range).getUpper();
    }

    /**
     * Returns the lower bound of the range; the same Double cast applies.
     */
    static Double lastRangeOf(final Object range) {
        return (Double) ((Range) range).getLower();
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        return enumMap;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // Without a data type, the dialog falls back to a plain text input.
        if (dataType == null) {
            return IDialogRelatedData.DialogType.TEXT;
        }
        // Integer and float types share the NUMBER dialog, and the three date and time types share
        // TIME. PASSWORD and any other type fall to TEXT.
        return switch (dataType) {
            case UINT, UINT32, INT, FLOAT -> IDialogRelatedData.DialogType.NUMBER;
            case ENUM -> IDialogRelatedData.DialogType.ENUM;
            case TIME, DATE, DTSHORT -> IDialogRelatedData.DialogType.TIME;
            case IP -> IDialogRelatedData.DialogType.IP;
            default -> IDialogRelatedData.DialogType.TEXT;
        };
    }

    @Override
    public @NonNull String getDateFormat() {
        // Dialogs fall back to "yyyy-MM-dd" when no format is set, but getItemValue reads
        // dateFormatStr directly and leaves dates unformatted in that case.
        return dateFormatStr == null ? "yyyy-MM-dd" : dateFormatStr;
    }

    @Override
    public String getDialogTips() {
        // An explicitly configured tip always wins over the text generated below.
        if (dialogTips != null) {
            return dialogTips;
        }
        String tips = null;
        // Range tips are generated only for INT and FLOAT signals; every other type gets null.
        if (dataType == SignalDataType.INT || dataType == SignalDataType.FLOAT) {
            StringBuilder stringBuilder = new StringBuilder();
            // intRangeList is checked before ranges, so it still wins after getInputValueRange has
            // filled ranges from it. With intRangeList [[0,10],[20,30]] and accuracy -1 the tip is
            // "[0,10],[20,30]"; with accuracy 1 it is "[0.0,10.0],[20.0,30.0]".
            if (intRangeList != null) {
                intRangeList.forEach(
                        data -> stringBuilder.append("[").append(valueFormatter(data.getLower())).append(",")
                                .append(valueFormatter(data.getUpper())).append("],")
                );
                // Drops the trailing comma left by the last range. An empty list leaves the
                // builder empty, and "" is returned.
                tips = stringBuilder.length() > 1
                        ? stringBuilder.substring(0, stringBuilder.length() - 1)
                        : stringBuilder.toString();
            } else if (ranges != null) {
                ranges.forEach(
                        data -> stringBuilder.append("[").append(valueFormatter(data.getLower())).append(",")
                                .append(valueFormatter(data.getUpper())).append("],")
                );
                tips = stringBuilder.length() > 1
                        ? stringBuilder.substring(0, stringBuilder.length() - 1)
                        : stringBuilder.toString();
            } else {
                // With no range list at all the tip stays null; this is only logged.
                AppLogger.info(TAG, "ranges = null, intRangeList = null.");
            }
        }
        return tips;
    }

    @Override
    public void updateItemSubList(List<ICommonSettingData> subList) {
        this.childList = subList;
    }

    @Override
    public String getItemTip() {
        return this.itemTip;
    }

    @Override
    public String getItemMaxValue() {
        return getMaxValue();
    }

    @Override
    public String getItemMinValue() {
        return getMinValue();
    }

    @Override
    public String getItemInvalidValue() {
        return this.invalidShowValue;
    }

    @Override
    public boolean isItemVisible() {
        return isEnableShow();
    }

    @Override
    public void setItemVisible(boolean isVisible) {
        // Writes enableShow, the flag that isItemVisible and getItemVisibility read back.
        enableShow = isVisible;
    }

    /**
     * 条目可见性：显示为0，隐藏为8
     *
     * @return 可见性取值
     */
    @Override
    public int getItemVisibility() {
        return enableShow ? View.VISIBLE : View.GONE;
    }

    @Override
    public void updateItemBackResId(int resId) {
        setBackResId(resId);
    }

    @Override
    public int getItemBackResId() {
        return backResId;
    }

    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return enumMap;
    }

    @Override
    public String getItemValue() {
        // The pending edit is shown unless StringUtils.isEmptySting reports it empty, in which
        // case the stored value is used.
        String realValue = StringUtils.isEmptySting(this.tempValue) ? this.value : this.tempValue;
        if (this.dataType == SignalDataType.ENUM) {
            // Enum keys are mapped to their display text. A key missing from the map shows the
            // fixed INVALID_VALUE, not the configurable invalidShowValue.
            return getDialogEnumMap().getOrDefault(realValue, INVALID_VALUE);
        }
        boolean isNeedFormatTime = this.dataType == SignalDataType.DATE || this.dataType == SignalDataType.TIME
                || this.dataType == SignalDataType.DTSHORT;

        // Date and time values are formatted as epoch numbers only when a format is set and
        // strToLong does not return Long.MIN_VALUE; otherwise the raw string is returned
        // unchanged.
        if (isNeedFormatTime && !StringUtils.isNullSting(this.dateFormatStr)
                && StringUtils.strToLong(realValue) != Long.MIN_VALUE) {
            return DateUtils.getDatetime(this.dateFormatStr, StringUtils.strToLong(realValue));
        }
        return realValue;
    }

    @Override
    public boolean isItemEnable() {
        return isEnableClick();
    }

    @Override
    @JsonIgnore
    public List<ICommonSettingData> getItemSubList() {
        return this.childList;
    }

    @Override
    public AbstractVisibleLinkType getLinkType() {
        return getLinkDataType();
    }

    @Override
    public List<String> getLinkId() {
        return getLinkIdList();
    }

    @Override
    public Map<String, String> getItemSpecialValueMessageMap() {
        return specialValueMessageMap;
    }

    @Override
    public boolean getItemDividerVisible() {
        return isDividerVisible();
    }

    @Override
    public boolean isItemControl() {
        return isControl();
    }

    @Override
    public boolean isItemSecondAuth() {
        return isNeedAuth();
    }

    @Override
    public boolean isItemNeedReStartApp() {
        return isNeedReStartApp();
    }

    @Override
    public boolean isItemNeedCheckChargeStatus() {
        return needCheckChargeStatus;
    }

    @Override
    public boolean isItemSecondConfirm() {
        return isSecondConfirm();
    }

    @Override
    public boolean isNeedRefreshAllData() {
        return isNeedRefreshAllData;
    }

    @Override
    public String getDefaultContentValue() {
        // Uses the same tempValue-over-value rule as getItemValue, but returns the raw string
        // without enum or date mapping.
        return StringUtils.isEmptySting(this.tempValue) ? this.value : this.tempValue;
    }
}

/*
 * Models one configurable signal item and exposes it through ICommonSettingData. Its fields are
 * mapped by Jackson, except the link function, which is excluded by JsonIgnore and set in code.
 * The name, unit and value getters pass text through StringUtils.formatHtmlStr, so callers get
 * formatted text while the fields keep the raw strings. The item id resolves to mocId when it is
 * positive and to id otherwise. Device-side range entries are turned into android Range<Double>
 * bounds for input checking. updateData and setItemVisible write the same fields that the plain
 * setters write.
 */
package com.velrotia.app.platform.cloud.bean;

import android.util.Range;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.linkage.AbstractVisibleLinkType;

/**
 * BaseConfigBean
 *
 */
public class BaseConfigBean implements ICommonSettingData, Serializable {
    private static final long serialVersionUID = -7_391_597_437_768_984_381L;

    /**
     * 标记MocId 若不存在给予-1
     */
    private int mocId = -1;

    /**
     * name
     */
    private String name = "";
    /**
     * id
     */
    private int id;
    /**
     * description
     */
    private String description;
    /**
     * display
     */
    private boolean display = true;

    /**
     * dataType
     */
    private String dataType = "";
    /**
     * signalType
     */
    private String signalType;
    /**
     * enumList
     */
    private LinkedHashMap<String, String> enumList = new LinkedHashMap<>();
    /**
     * precision
     */
    private int precision;
    /**
     * unit
     */
    private String unit;
    /**
     * 取值范围
     */
    private SignalValueRangeBean valueRange;
    /**
     * value
     */
    private String value = "";
    /**
     * displayTime
     */
    private String displayTime;

    /**
     * displayGroup
     */
    private String displayGroup;

    /**
     * Sort key for display order; defaults to 0 and is only stored and returned here.
     */
    private int displaySortId;

    /**
     * 设置时的联动函数
     */
    @JsonIgnore
    private AbstractVisibleLinkType linkFunction;

    /**
     * 无效值显示
     */
    private String invalidShowValue = "N/A";

    /**
     * 将设备侧返回的封装结构转为标准的取值范围
     *
     * @param response 设备侧返回参数
     * @return 标准范围
     */
    public static Range<Double> parseValueRange(DeviceParamRangesRespBean response) {
        // Delegates to buildValueRange; getInputValueRange uses this method as a stream mapper,
        // producing one Range per DeviceParamRangesRespBean.
        return buildValueRange(response);
    }

    /**
     * Turns the device's min/max strings into a Range, and a null response into an open default
     * range.
     */
    private static Range<Double> buildValueRange(DeviceParamRangesRespBean paramRanges) {
        if (paramRanges == null) {
            // Double.MIN_VALUE is the smallest positive double, so this lower bound lies just
            // above zero rather than being negative.
            return new Range<>(Double.MIN_VALUE, Double.MAX_VALUE);
        }
        String minValueStr = paramRanges.getMinValue();
        String maxValueStr = paramRanges.getMaxValue();
        // A missing or non-numeric bound falls back to these defaults: min "10" with max "abc"
        // gives Range(10.0, Double.MAX_VALUE), and both blank gives Range(0.0, Double.MAX_VALUE).
        double minValue = 0;
        double maxValue = Double.MAX_VALUE;
        if (!StringUtils.isEmptySting(minValueStr) && RegexUtils.isNumber(minValueStr)) {
            minValue = Kits.parseDouble(minValueStr);
        }
        if (!StringUtils.isEmptySting(maxValueStr) && RegexUtils.isNumber(maxValueStr)) {
            maxValue = Kits.parseDouble(maxValueStr);
        }
        // android.util.Range throws IllegalArgumentException when lower exceeds upper, so min "50"
        // with max "5" fails here.
        return new Range<>(minValue, maxValue);
    }

    @Override
    public Type getConfigItemType() {
        return Type.getTypeById(dataType);
    }

    public String getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // Every item of this type opens a text dialog, whatever its dataType.
        return IDialogRelatedData.DialogType.TEXT;
    }

    public String getDisplayGroup() {
        return displayGroup;
    }

    @Override
    public String getDisplayGroupName() {
        // The group name shown in settings is the raw displayGroup string, the same value
        // getDisplayGroup returns.
        return displayGroup;
    }

    public int getDisplaySortId() {
        return displaySortId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public LinkedHashMap<String, String> getEnumList() {
        return enumList;
    }

    public int getId() {
        return id;
    }

    @Override
    public List<Range<Double>> getInputValueRange() {
        // Returns a new empty list when there is no range bean or its ranges are empty. Otherwise
        // it returns one Range per entry, in the collection's iteration order.
        SignalValueRangeBean valueRange = getValueRange();
        if (valueRange == null) {
            return new ArrayList<>();
        }
        Collection<DeviceParamRangesRespBean> ranges = valueRange.getRanges();
        if (CollectionUtil.isEmpty(ranges)) {
            return new ArrayList<>();
        }
        return ranges.stream().map(BaseConfigBean::parseValueRange).collect(Collectors.toList());
    }

    public String getInvalidShowValue() {
        return invalidShowValue;
    }

    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return enumList;
    }

    @Override
    public String getItemInvalidValue() {
        return invalidShowValue;
    }

    @Override
    public int getItemMockId() {
        // Zero or negative mocId falls back to id: the default mocId -1 with id 7 gives 7, while
        // mocId 12 gives 12.
        return mocId <= 0 ? id : mocId;
    }

    @Override
    public String getItemRangeHint() {
        // Reads the field directly. It returns "" when there is no range bean or its displayRange
        // is empty, and the formatted displayRange otherwise.
        SignalValueRangeBean valueRange = this.valueRange;
        if (valueRange == null) {
            return "";
        }
        String displayRange = valueRange.getDisplayRange();
        if (!StringUtils.isEmptySting(displayRange)) {
            return StringUtils.formatHtmlStr(displayRange);
        }
        return "";
    }

    @Override
    public String getItemSignalId() {
        // 设备侧需要mocid作为回调的key 所以询问id的时候返回mocid
        return getItemMockId() + "";
    }

    @Override
    public String getItemTitle() {
        // Same result as getName, since both format the raw name.
        return StringUtils.formatHtmlStr(name);
    }

    @Override
    public String getItemUnit() {
        return StringUtils.formatHtmlStr(unit);
    }

    @Override
    public String getItemValue() {
        // Goes through getValue, so the settings value is the formatted text, not the raw field.
        return getValue();
    }

    @Override
    public AbstractVisibleLinkType getLinkType() {
        // Null until setLinkFunction is called, since JSON mapping skips this field.
        return linkFunction;
    }

    public int getMocId() {
        return mocId;
    }

    public String getName() {
        return StringUtils.formatHtmlStr(name);
    }

    public int getPrecision() {
        return precision;
    }

    public String getSignalType() {
        return signalType;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return StringUtils.formatHtmlStr(value);
    }

    public SignalValueRangeBean getValueRange() {
        return valueRange;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * 返回信号类可见信息
     *
     * @return 是否可见
     */
    @Override
    public boolean isItemVisible() {
        // Shares the display flag with isDisplay; setItemVisible writes it through setDisplay.
        return display;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setDisplayGroup(String displayGroup) {
        this.displayGroup = displayGroup;
    }

    /**
     * 设置displaySortId
     */
    public void setDisplaySortId(int displaySortId) {
        this.displaySortId = displaySortId;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setEnumList(LinkedHashMap<String, String> enumList) {
        // Stores the given map reference, so getEnumList and getItemEnumMap return this same map,
        // null included.
        this.enumList = enumList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalidShowValue(String invalidShowValue) {
        this.invalidShowValue = invalidShowValue;
    }

    @Override
    public void setItemVisible(boolean isVisible) {
        // Routed through setDisplay so both visibility accessors stay on one flag.
        setDisplay(isVisible);
    }

    public void setLinkFunction(AbstractVisibleLinkType linkFunction) {
        this.linkFunction = linkFunction;
    }

    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueRange(SignalValueRangeBean valueRange) {
        this.valueRange = valueRange;
    }

    @Override
    public void updateData(String signalValue) {
        // Stores the raw signal value; formatting happens only when getValue reads it.
        value = signalValue;
    }
}

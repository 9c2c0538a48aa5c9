/*
 * Base list adapter for configuration items that turns each item's config kind and signal data
 * type into one display Type, then uses that Type to choose a view type and a bind hook, and to
 * validate input. Whenever data is set, replaced or updated, the leaf items' values are recorded
 * in the static sourceValueMap as a baseline. getEffectiveItems later compares current values
 * against that baseline to return only edited items. Lists are also filtered down to visible items
 * and visible children before display.
 */
package com.velrotia.app.uikit.adapter;

import android.util.Range;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.util.ValueFormatUtils;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 配置信号适配器基类
 */
public abstract class BaseConfigAdapter<T extends ICommonSettingData, B extends BaseBindingViewHolder>
        extends SelectableAdapter<T, B> {
    /**
     * TAG
     */
    public static final String TAG = "BaseConfigAdapter";

    /**
     * 默认值
     */
    public static final int NO_VALUE = -1;

    public static final int DEFAULT_LIMIT = 5000;

    /**
     * Baseline values keyed by getItemKey, holding getItemSourceValue of each non-group item.
     * Because it is static, every adapter instance reads and writes the same map, so clearing or
     * reloading in one adapter changes the baseline for all.
     */
    public static final TreeMap<String, String> sourceValueMap = new TreeMap<>();

    /**
     * 类型对应数据集合
     */
    public static final Map<String, Type> typeMap = new HashMap<>();

    /**
     * 数据不合法提示
     */
    public static final TreeMap<String, String> invalidTipsMap = new TreeMap<>();

    static {
        typeMap.put(SignalDataType.INT.name(), Type.INT);
        typeMap.put(SignalDataType.FLOAT.name(), Type.FLOAT);
        typeMap.put(SignalDataType.ENUM.name(), Type.ENUM);
        typeMap.put(SignalDataType.SWITCH.name(), Type.ENUM);
        typeMap.put(SignalDataType.STRING.name(), Type.STRING);
        typeMap.put(SignalDataType.UINT.name(), Type.INT);
        typeMap.put(SignalDataType.PASSWORD.name(), Type.PWD);
        typeMap.put(SignalDataType.IP.name(), Type.IPV4);
        typeMap.put(SignalDataType.TIME.name(), Type.TIME);
        typeMap.put(SignalDataType.DATE.name(), Type.DATE);
        // 短格式时间
        typeMap.put(SignalDataType.DTSHORT.name(), Type.SHORT_DATE_TIME);
        typeMap.put(SignalDataType.UINT32.name(), Type.INT);
        typeMap.put(SignalDataType.UNKNOWN.name(), Type.UNKNOWN);

        invalidTipsMap.put(Type.IPV4.name(), Kits.getString(R.string.dialog_wrong_ip_input));
        invalidTipsMap.put(Type.UNKNOWN.name(), Kits.getString(R.string.dialog_wrong_ip_input));
    }

    /**
     * Adapter-wide edit switch; isItemEditable combines it with each item's own enable flag.
     */
    public boolean editable = true;

    /**
     * 一级列表下item pos
     */
    public int sectionIndex = -1;

    /**
     * 二级列表下item pos
     */
    public int itemIndex = -1;

    /**
     * 卡片列表下item pos
     */
    public int cardIndex = -1;

    /**
     * Stored and returned only through its getter and setter here; nothing in this class reads it.
     */
    public int switchIndex = -1;

    /**
     * Only stored and returned here; subclasses decide how it limits child rows.
     */
    public int maxSubItems = 5;

    /**
     * Kept for subclasses and binders to attach to their text fields; this class only stores it.
     */
    public TextView.OnEditorActionListener editorActionListener;

    public BaseConfigAdapter(List<T> data) {
        super(data);
        // Records the baseline of the initial data without clearing the map first, so entries left
        // by other adapters stay until their keys are overwritten.
        initSourceData(data);
    }

    /**
     * 获取item title
     */
    public abstract String getTitleText(T item);

    /**
     * 获取 unit(单位)
     */
    public abstract String getUnitText(T item);

    /**
     * 获取数据显示类型
     */
    public Type getItemType(ICommonSettingData item) {
        if (item == null) {
            AppLogger.error(TAG, "getItemType item is null");
            return Type.STRING;
        }
        // Resolution order is: null item or null config type gives STRING, SECTION is treated as
        // GROUP, ITEM is refined through typeMap, and any other config type is returned unchanged.
        // For example, an ITEM with data type SWITCH resolves to ENUM, and an ITEM with an
        // unmapped data type resolves to STRING.
        Type configItemType = item.getConfigItemType();
        if (configItemType == null) {
            AppLogger.error(TAG, "getItemType name " + item.getItemTitle() + " type is null");
            return Type.STRING;
        }
        if (configItemType == Type.SECTION) {
            // 结构体任务等效于group,全部当成一种组合来处理
            return Type.GROUP;
        }
        if (configItemType == Type.ITEM) {
            // 如果为基本节点，则需要使用数据类型进一步转化
            SignalDataType dataType = item.getItemDateType();
            // A leaf without a data type keeps the raw ITEM type, which falls into the default
            // bind and view type 0.
            if (dataType == null) {
                return configItemType;
            }

            Type type = typeMap.get(dataType.name());
            if (type == null) {
                AppLogger.error(TAG, "getItemType dataType " + dataType);
                return Type.STRING;
            }
            return type;
        }
        return configItemType;
    }

    /**
     * 根据signalId获取对应的title
     */
    public String getItemTitleById(String signalId) {
        List<T> data = getData();
        if (StringUtils.isEmptySting(signalId) || CollectionUtil.isEmpty(data)) {
            return "";
        }
        // Searches one level deep: a group with children contributes only its children, not
        // itself, so titles of nested groups below that level are not found. The first match in
        // list order wins.
        Optional<? extends ICommonSettingData> optionalItem = data.stream()
                .flatMap(this::flattenForIdSearch)
                .filter(item -> matchesMockOrSignalId(signalId, item))
                .findFirst();
        return optionalItem.isPresent() ? optionalItem.get().getItemTitle() : "";
    }

    /**
     * Non-group items and empty groups yield themselves; non-empty groups yield their direct
     * children, which may themselves be groups.
     */
    private Stream<? extends ICommonSettingData> flattenForIdSearch(ICommonSettingData item) {
        if (!isGroupType(getItemType(item))) {
            return Stream.of(item);
        }
        Collection<? extends ICommonSettingData> subList = item.getItemSubList();
        if (CollectionUtil.isEmpty(subList)) {
            return Stream.of(item);
        }
        return subList.stream();
    }

    private static boolean matchesMockOrSignalId(String signalId, ICommonSettingData item) {
        // An id matches when it equals either the mock id converted to a string or the signal id,
        // so numeric mock ids can be looked up as text.
        return signalId.equals(item.getItemMockId() + "") || signalId.equals(item.getItemSignalId());
    }

    /**
     * 判断数据项是否可见
     */
    public static boolean isVisibleData(ICommonSettingData item) {
        return item != null && item.isItemVisible();
    }

    /**
     * 判断数据项是否可见，并只保留可见的子项；子项全部不可见时返回false
     */
    public static boolean keepVisibleItem(ICommonSettingData item) {
        // Mutates the item: its child list is replaced with only the visible children. Only one
        // level is filtered. An item with no children counts as visible when it is visible itself,
        // but a parent whose children are all hidden is dropped entirely.
        if (item != null && item.isItemVisible()) {
            List<ICommonSettingData> subList = item.getItemSubList();
            if (!CollectionUtil.isEmpty(subList)) {
                List<ICommonSettingData> visibleSubList = subList.stream()
                        .filter(BaseConfigAdapter::isVisibleData)
                        .collect(Collectors.toList());
                if (CollectionUtil.isEmpty(visibleSubList)) {
                    return false;
                }
                item.updateItemSubList(visibleSubList);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取名称+单位（例如名称（V））
     */
    public String getNameWithUnit(T item) {
        if (item == null) {
            AppLogger.error(TAG, "getNameUnit item is null");
            return "";
        }
        // Example: title "Voltage" and unit "V" give "Voltage" followed by the bracket resources
        // wrapped around "V"; an empty unit yields the bare title.
        String unit = item.getItemUnit();
        if (!StringUtils.isEmptySting(unit)) {
            unit = Kits.getString(R.string.uikit_brackets_left) + unit + Kits.getString(R.string.uikit_brackets_right);
        } else {
            unit = "";
        }
        return item.getItemTitle() + unit;
    }

    /**
     * 获取编辑绑定事件
     */
    public TextView.OnEditorActionListener getEditorActionListener() {
        return this.editorActionListener;
    }

    /**
     * 设置是否可编辑
     *
     * @param editable 编辑状态
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void convert(@NonNull B helper, T item) {
        // The adapter position is logged because a null item at that position cannot be bound.
        if (item == null) {
            AppLogger.error(TAG, "convert pos " + helper.getAbsoluteAdapterPosition() + " item is null");
            return;
        }
        // 内容ui
        onBindItem(helper, item);
        Type type = getItemType(item);
        boolean selectedType = isSelectedType(type);
        List<ICommonSettingData> subList = item.getItemSubList();
        if (type == Type.GROUP) {
            onBindGroup(helper, item);
        } else if (type == Type.SECTION && !CollectionUtil.isEmpty(subList)) {
            // 结构化数据有子项时按分组显示
            onBindGroup(helper, item);
        } else if (type == Type.SWITCH) {
            // Every onBind hook below is an empty default; subclasses override only the layouts
            // they need.
            onBindSwitch(helper, item);
        } else if (selectedType || type == Type.GROUP_ITEM) {
            // 可选类型数据通用ui
            onBindSelected(helper, item);
        } else if (isPasswordType(type)) {
            // 密码显示ui
            onBindPassword(helper, item);
        } else if (type == Type.TITLE) {
            onBindTitle(helper, item);
        } else if (type == Type.CARD_LIST) {
            onBindCardList(helper, item);
        } else {
            onBindDefault(helper, item);
        }
    }

    /**
     * 列表项处理
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindItem(B holder, T item) {
    }

    /**
     * 绑定标题
     */
    public void onBindTitle(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定卡片列表视图
     */
    public void onBindCardList(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定分组视图
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindGroup(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定可选类型
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindSelected(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定switch类型
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindSwitch(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定password类型
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindPassword(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 绑定默认类型
     *
     * @param holder holder
     * @param item 数据项
     */
    public void onBindDefault(BaseBindingViewHolder holder, T item) {
    }

    /**
     * 获取编辑状态
     *
     * @return 编辑状态
     */
    public boolean isEditable() {
        return this.editable;
    }

    /**
     * 判断配置项是否满足输入规则
     */
    public boolean isDataValid(T item) {
        // Checks run in a fixed order, and the first failure returns false: non-empty value, then
        // the custom regex, then IPv4/IPv6 format, then numeric bounds for number types, then
        // length ranges for other types. Selectable types skip the length check.
        if (item == null) {
            AppLogger.error(TAG, "isDataValid data is null");
            return false;
        }
        String itemVal = item.getItemValue();
        if (StringUtils.isEmptySting(itemVal)) {
            AppLogger.error(TAG, "isDataValid itemValue is empty");
            return false;
        }
        String inputRegex = item.getInputRegex();
        try {
            // An empty regex disables this check; matches() must cover the whole value, not just a
            // substring.
            if (!StringUtils.isEmptySting(inputRegex) && !itemVal.matches(inputRegex)) {
                return false;
            }
        } catch (PatternSyntaxException e) {
            // An unparsable regex makes the method return true immediately, so the IP, numeric and
            // length checks after it are not run for this item.
            AppLogger.error(TAG, "isDataValid PatternSyntaxException inputRegex: " + inputRegex);
            // 直接运行，不中断程序
            return true;
        }

        Type type = getItemType(item);
        if (type == Type.IPV4 && !RegexUtils.isIpV4(itemVal)) {
            return false;
        }
        if (type == Type.IPV6 && !RegexUtils.isIpV6(itemVal)) {
            return false;
        }

        List<Range<Double>> ranges = item.getInputValueRange();
        if (isNumberType(type)) {
            // Number types return here, so length ranges never apply to them; their ranges are
            // read as value bounds instead.
            return checkNumberValue(itemVal, ranges, item);
        }
        if (CollectionUtil.isEmpty(ranges) || isSelectedType(type)) {
            return true;
        }
        // Passes if any one range accepts the length; each range is tested by checkLengthInRange.
        return ranges
                .stream()
                .flatMap(range -> checkLengthInRange(itemVal, range))
                .anyMatch(Boolean::booleanValue);
    }

    /**
     * 判断位置项可编辑
     */
    public boolean isItemEditable(T item) {
        if (item == null) {
            AppLogger.error(TAG, "isItemEditable data is null");
            return false;
        }
        // 不可编辑的情况：
        // 1:适配器不可编辑 editable=false
        // 2:item不可编辑 enable=false
        return isEditable() && item.isItemEnable();
    }

    /**
     * 判断类型是否为数值类型
     */
    public boolean isNumberType(Type type) {
        if (type == null) {
            AppLogger.error(TAG, "isNumberType type is null");
            return false;
        }
        switch (type) {
            case UBYTE:
            case BYTE:
            case USHORT:
            case SHORT:
            case UINT:
            case INT:
            case FLOAT:
            case DOUBLE:
            case LONG:
                return true;
            default:
                return false;
        }
    }

    /**
     * Non-numeric text fails first. Without ranges, the item's min and max strings act as
     * inclusive bounds, and a bound that is not a number is ignored. For example, min "0", max
     * "100" and value "50" pass, while "150" fails. With ranges, any single inclusive range
     * accepting the value is enough.
     */
    public final boolean checkNumberValue(String itemVal, List<Range<Double>> ranges, T item) {
        if (!RegexUtils.isNumber(itemVal)) {
            AppLogger.error(TAG, "checkNumber itemValue: " + itemVal + " is not number");
            return false;
        }
        if (CollectionUtil.isEmpty(ranges)) {
            String minValue = item.getItemMinValue();
            // The value is passed first and the minimum second, so this reads as value >= min; the
            // next bound swaps the order to read max >= value.
            boolean firstIn = !StringUtils.isNumber(minValue) || Kits.isBiggerOrEqual(itemVal, minValue);
            String maxValue = item.getItemMaxValue();
            boolean secondIn = !StringUtils.isNumber(maxValue) || Kits.isBiggerOrEqual(maxValue, itemVal);
            return firstIn && secondIn;
        }
        return ranges
                .stream()
                .flatMap(range -> checkInclusiveRange(itemVal, range))
                .anyMatch(Boolean::booleanValue);
    }

    /**
     * 判断类型是否为可选类型
     */
    public boolean isSelectedType(Type type) {
        if (type == null) {
            AppLogger.error(TAG, "isSelectedType type is null");
            return false;
        }
        switch (type) {
            case SECTION:
            case ENUM:
            case TIME:
            case SHORT_DATE_TIME:
            case DATE:
            case DATE_TIME:
            case TIME_HM:
            case BINARY:
            case GROUP_ITEM:
            case IMAGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Bounds are exclusive here. With range [2, 10], "abc" (length 3) passes, but "ab" (length 2)
     * and a 10-character value fail. A range missing either bound accepts any length.
     */
    private static Stream<Boolean> checkLengthInRange(String itemVal, Range<Double> range) {
        Double lowerValue = range.getLower();
        Double upperValue = range.getUpper();
        if (lowerValue == null || upperValue == null) {
            AppLogger.error(TAG,
                    "isDataValid lower = " + lowerValue + " upper " + upperValue);
            return Stream.of(true);
        }
        return Stream.of(itemVal.length() > lowerValue && itemVal.length() < upperValue);
    }

    /**
     * Inclusive on both ends, unlike the length check: with range [0, 100], both "0" and "100"
     * pass. A range missing a bound accepts the value.
     */
    private static Stream<Boolean> checkInclusiveRange(String itemVal, Range<Double> range) {
        Double lowerValue = range.getLower();
        Double upperValue = range.getUpper();
        if (lowerValue == null || upperValue == null) {
            return Stream.of(true);
        }
        // The Double bounds are compared as text through toString, so 5.0 is passed as "5.0".
        return Stream.of(Kits.isBiggerOrEqual(itemVal, lowerValue.toString()) &&
                Kits.isBiggerOrEqual(upperValue.toString(), itemVal));
    }

    /**
     * 判断类型是否为Group类型
     *
     * @param type 类型
     */
    public boolean isGroupType(Type type) {
        if (type == null) {
            AppLogger.error(TAG, "isGroupType type is null");
            return false;
        }
        switch (type) {
            case SECTION:
            case GROUP:
            case FUNCTION:
            case USER:
            case DEVICE:
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断类型是否为密码类型
     */
    public boolean isPasswordType(Type type) {
        return type == Type.PASSWORD || type == Type.PWD;
    }

    /**
     * 判断type是否为时间类型
     */
    public boolean isDateTimeType(Type type) {
        if (type == null) {
            AppLogger.error(TAG, "isDateTimeType type is null");
            return false;
        }
        switch (type) {
            case TIME:
            case SHORT_DATE_TIME:
            case DATE:
            case DATE_TIME:
            case TIME_HM:
                return true;
            default:
                return false;
        }
    }

    /**
     * 获取显示值
     */
    public String getDisplayValue(T item) {
        Type type = getItemType(item);
        // The value is first passed through formatHtmlStr; enum and date lookups then use that
        // formatted string.
        String itemVal = StringUtils.formatHtmlStr(item.getItemValue());
        LinkedHashMap<String, String> dataMap = item.getItemEnumMap();
        if (type == Type.ENUM) {
            // Enum values are shown through the item's enum map, with the item's invalid-value
            // text passed along for values that have no mapping.
            return ValueFormatUtils.getMappedValue(dataMap, itemVal, item.getItemInvalidValue());
        }
        if (isDateTimeType(type)) {
            String dateForMat = item.getDateFormat();
            if (StringUtils.isEmptySting(dateForMat)) {
                // Date and time types without their own pattern are shown as year-month-day.
                dateForMat = "yyyy-MM-dd";
            }
            return ValueFormatUtils.formatTimestamp(itemVal, dateForMat, item.getTimeZone());
        }
        return itemVal;
    }

    /**
     * 设置新的顶层数据
     */
    @Override
    public void setNewData(@Nullable List<T> data) {
        // Empty input is ignored, so the current list and baseline stay unchanged. Otherwise the
        // baseline is rebuilt from all items, hidden ones included, before the visible subset is
        // shown.
        if (CollectionUtil.isEmpty(data)) {
            AppLogger.error(TAG, "setNewData data is empty");
            return;
        }
        clearSourceValues();
        initSourceData(data);
        setNewInstance(filterVisible(data));
    }

    /**
     * 设置显示列表，一般是树形结构的子集，例如要显示二级以下的，则传入二级子目录数据即可
     */
    public void setGroupData(@Nullable List<T> data) {
        if (CollectionUtil.isEmpty(data)) {
            AppLogger.error(TAG, "setGroupDate , data is empty");
            return;
        }
        // The baseline is rebuilt only when no row is selected; while a selection exists, the
        // baseline recorded earlier is kept, so later edits are still compared against it.
        if (getSelectedPosition() < 0) {
            clearSourceValues();
            initSourceData(data);
        }
        setList(filterVisible(data));
    }

    /**
     * 替换原数据
     */
    @Override
    public void replaceData(@NonNull Collection<? extends T> newData) {
        // The baseline is reset even when newData is empty, in which case the map ends up cleared.
        clearSourceValues();
        initSourceData(newData);
        super.replaceData(filterVisible(newData));
    }

    /**
     * 清除缓存
     */
    public void clearSourceValues() {
        sourceValueMap.clear();
    }

    /**
     * 初始化原始数据
     */
    public final void initSourceData(Collection<? extends T> newData) {
        if (CollectionUtil.isEmpty(newData)) {
            return;
        }
        // Null entries are skipped; groups are expanded one level, and only non-group items are
        // recorded.
        newData.stream()
                .filter(Objects::nonNull)
                .flatMap(this::flattenForSource)
                .filter(this::isSourceItem)
                .forEach(this::putSourceValue);
    }

    /**
     * Children that are themselves groups are dropped. An empty group yields itself, but
     * isSourceItem then filters it out, so it leaves no baseline entry.
     */
    private Stream<? extends ICommonSettingData> flattenForSource(ICommonSettingData item) {
        if (!isGroupType(getItemType(item))) {
            return Stream.of(item);
        }
        Collection<? extends ICommonSettingData> subList = item.getItemSubList();
        if (CollectionUtil.isEmpty(subList)) {
            AppLogger.error(TAG, "initSourceData itemSubList is empty ");
            return Stream.of(item);
        }
        return subList.stream()
                .filter(this::isNotGroupType);
    }

    /**
     * Returns itemValue when it is already a key, the key whose mapped value equals it, or
     * itemValue unchanged when nothing matches. Keys are checked in insertion order, and empty
     * keys are skipped. For example, with map {"0":"Off","1":"On"}, "On" gives "1", "1" gives "1"
     * and "X" gives "X".
     */
    public final String findEnumKey(LinkedHashMap<String, String> itemEnumMap, String itemValue) {
        Set<String> strings = itemEnumMap.keySet();
        ArrayList<String> list = new ArrayList<>(strings);
        for (String key : list) {
            // 如果 key 为空, 继续迭代
            if (StringUtils.isEmptySting(key)) {
                continue;
            }
            // 直接匹配key
            if (key.equals(itemValue)) {
                return itemValue;
            }
            // 值匹配时返回对应的key
            String value = itemEnumMap.get(key);
            if (value != null && value.equals(itemValue)) {
                return key;
            }
        }
        return itemValue;
    }

    public String getItemKey(ICommonSettingData item) {
        if (item == null) {
            AppLogger.error(TAG, "getItemKey data is null");
            return "";
        }
        // 优先使用signalId
        String key = !StringUtils.isEmptySting(item.getItemSignalId()) ? item.getItemSignalId()
                : item.getItemMockId() + "";
        if (StringUtils.isEmptySting(key)) {
            key = item.getItemTitle();
        }
        return key;
    }

    private void putSourceValue(ICommonSettingData item) {
        String key = getItemKey(item);
        sourceValueMap.put(key, getItemSourceValue(item));
    }

    public String getItemSourceValue(ICommonSettingData item) {
        if (item == null) {
            AppLogger.error(TAG, "getItemSourceVal item is null");
            return "";
        }
        // Normalises a value into the form stored in the baseline, so that original and edited
        // values compare alike.
        String val = item.getItemValue();
        Type type = getItemType(item);
        LinkedHashMap<String, String> itemEnumMap = item.getItemEnumMap();
        if (type == Type.ENUM && !CollectionUtil.isEmpty(itemEnumMap)) {
            // Enum values are stored by key, so picking "On" or "1" in the example map records the
            // same "1".
            return findEnumKey(itemEnumMap, val);
        }
        if (isDateTimeType(type)) {
            final String dateFormat = item.getDateFormat();
            // A dated text value is converted to a long using the item's own pattern and time
            // zone; values that are already numeric are kept as they are.
            if (!StringUtils.isEmptySting(dateFormat) && !RegexUtils.isNumber(val)) {
                return String.valueOf(DateUtils.formatDataToLong(dateFormat, val, item.getTimeZone()));
            }
        }
        return val;
    }

    /**
     * 是否为源数据
     */
    private boolean isSourceItem(ICommonSettingData item) {
        return !isGroupType(getItemType(item));
    }

    /**
     * 设置最大显示的item数量
     */
    public void setMaxSubItems(int maxSubItems) {
        this.maxSubItems = maxSubItems;
    }

    /**
     * 获取最大显示的item数量
     */
    public int getMaxSubItems() {
        return maxSubItems;
    }

    /**
     * 只有数据内容发生修改之后，修改的数据才会加入到list集合中，原始内容不会加入
     *
     * @param isAllRequired 是否返回所有数据， 返回所有数据为true,只返回值发生变化的为false
     */
    public List<ICommonSettingData> getEffectiveItems(boolean isAllRequired) {
        List<T> data = getData();
        if (CollectionUtil.isEmpty(data)) {
            return new ArrayList<>();
        }
        // Expansion is one level deep: groups and disabled items contribute their enabled,
        // non-group children, and enabled leaves contribute themselves.
        List<ICommonSettingData> subItems = data
                .stream()
                .filter(Objects::nonNull)
                .flatMap(this::expandEffectiveItems)
                .collect(Collectors.toList());
        if (isAllRequired) {
            return subItems;
        }
        // Only items whose normalised value differs from the baseline are kept; this compares
        // against whatever baseline was last loaded.
        return subItems.stream().filter(this::isValueChanged).collect(Collectors.toList());
    }

    private Stream<? extends ICommonSettingData> expandEffectiveItems(ICommonSettingData item) {
        if (isGroupType(getItemType(item)) || !item.isItemEnable()) {
            Collection<? extends ICommonSettingData> subList = item.getItemSubList();
            if (CollectionUtil.isEmpty(subList)) {
                // Returning null is allowed in flatMap, which treats a null stream as empty, so a
                // disabled leaf or an empty group contributes nothing.
                return null;
            }
            return subList.stream().filter(this::isEffectiveItem);
        }
        return Stream.of(item);
    }

    private boolean isEffectiveItem(ICommonSettingData item) {
        return !isGroupType(getItemType(item)) && item.isItemEnable();
    }

    private boolean isValueChanged(ICommonSettingData item) {
        String itemKey = getItemKey(item);
        String originItemValue = getSourceValue(itemKey);
        String changedValue = getItemSourceValue(item);
        // A missing baseline entry gives null here, so any non-empty value for an unrecorded key
        // counts as changed. Empty current values never count as changed.
        return item.isItemEnable() &&
                !StringUtils.isEmptySting(changedValue) && !changedValue.equals(originItemValue);
    }

    /**
     * 获取初始的值
     *
     * @param key 键
     * @return {@link String}
     */
    public String getSourceValue(String key) {
        if (StringUtils.isEmptySting(key)) {
            AppLogger.error(TAG, "getSourceValue key is null");
            return "";
        }
        // Returns null, not "", when the key was never recorded.
        return sourceValueMap.get(key);
    }

    /**
     * 设置subitem对应的sectionIndex
     */
    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * 获取sectionIndex
     */
    public int getSectionIndex() {
        return sectionIndex;
    }

    /**
     * 设置二级列表下对应的item pos
     */
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * 获取 switch index
     *
     * @return switch index
     */
    public int getSwitchIndex() {
        return switchIndex;
    }

    /**
     * 设置 switch index
     */
    public void setSwitchIndex(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    /**
     * 获取二级列表下item pos
     */
    public int getItemIndex() {
        return itemIndex;
    }

    /**
     * 获取卡片父pos
     */
    public int getCardIndex() {
        return cardIndex;
    }

    /**
     * 设置卡片列表下item pos
     */
    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 0 is basic, 1 is selectable or missing item, 2 is group or section, 4 is
        // switch, 5 is PWD, 6 is title and 7 is card list. Title and card list are checked before
        // the other types.
        ICommonSettingData item = getItem(position);
        if (item == null) {
            return 1;
        }
        Type type = getItemType(item);
        if (type == Type.TITLE) {
            return 6;
        }
        if (type == Type.CARD_LIST) {
            return 7;
        }
        if (type == Type.GROUP || type == Type.SECTION) {
            return 2; // 分组类型
        } else if (type == Type.SWITCH) {
            return 4;
        } else if (type == Type.PWD) {
            return 5;
        } else if (isSelectedType(type)) {
            // 可选类型
            return 1;
        } else {
            // 基本类型
            return 0;
        }
    }

    /**
     * 判断居于position位置是否为普通item
     *
     * @param position 位置
     */
    public boolean isNormalItemAt(int position) {
        // True only for view type 0, the basic editable rows that match no other branch.
        return getItemViewType(position) == 0;
    }

    /**
     * 设置编辑绑定事件
     */
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        editorActionListener = listener;
    }

    /**
     * 更新一项數據到源数据
     */
    public void updateSourceItem(String name, String newValue) {
        if (StringUtils.isEmptySting(name) || StringUtils.isEmptySting(newValue)) {
            AppLogger.error(TAG, "updateSourceItem param is empty");
            return;
        }
        // Overwrites one baseline entry, so that value no longer counts as changed; name must be
        // the same key getItemKey produces.
        sourceValueMap.put(name, newValue);
    }

    /**
     * 更新数据
     */
    public void updateSource(List<T> newData) {
        if (CollectionUtil.isEmpty(newData)) {
            AppLogger.error(TAG, "updateSource newData is empty");
            return;
        }
        // Rebuilds only the baseline; the displayed list is not changed.
        clearSourceValues();
        initSourceData(newData);
    }

    /**
     * 根据title获取信号id
     */
    public String getSignalIdByTitle(String itemTitle) {
        List<T> data = getData();
        if (StringUtils.isEmptySting(itemTitle) || CollectionUtil.isEmpty(data)) {
            return "";
        }
        // Uses the same one-level expansion as the id search; the first item with an exactly equal
        // title supplies the signal id, which may itself be empty.
        Optional<? extends ICommonSettingData> optionalItem = data
                .stream().flatMap(this::flattenForTitleSearch)
                .filter(item -> matchesTitle(itemTitle, item))
                .findFirst();
        return optionalItem.isPresent() ? optionalItem.get().getItemSignalId() : "";
    }

    private static boolean matchesTitle(String itemTitle, ICommonSettingData item) {
        return itemTitle.equals(item.getItemTitle());
    }

    private Stream<? extends ICommonSettingData> flattenForTitleSearch(ICommonSettingData item) {
        if (!isGroupType(getItemType(item))) {
            return Stream.of(item);
        }
        Collection<? extends ICommonSettingData> subList = item.getItemSubList();
        if (CollectionUtil.isEmpty(subList)) {
            return Stream.of(item);
        }
        return subList.stream();
    }

    private boolean isNotGroupType(ICommonSettingData item) {
        return !isGroupType(getItemType(item));
    }

    /**
     * 获取对应type提示内容
     *
     * @param type 类型
     * @return 提示内容
     */
    public String getInvalidTips(Type type) {
        // The fallback tip is used for a null type, an empty name, or a type with no entry in
        // invalidTipsMap.
        String tips = Kits.getString(R.string.dialog_wrong_ip_input);
        if (type == null) {
            AppLogger.error(TAG, "getInvalidTips type is null");
            return tips;
        }
        String typeName = type.name();
        if (StringUtils.isEmptySting(typeName)) {
            return tips;
        }
        String typeTips = invalidTipsMap.get(typeName);
        if (StringUtils.isEmptySting(typeTips)) {
            return tips;
        }
        return typeTips;
    }

    /**
     * 过滤出可见的数据
     *
     * @param items 项目
     * @return {@link List}<{@link T}>
     */
    public final List<T> filterVisible(Collection<? extends T> items) {
        if (CollectionUtil.isEmpty(items)) {
            // Empty input returns the list LogFormatUtils builds after logging, rather than null.
            return LogFormatUtils.logAndCreateList(TAG, "getVisibleData data is empty");
        }
        // 过滤所有为可见的，而且非空的数据
        return items.stream().filter(Objects::nonNull)
                .filter(BaseConfigAdapter::keepVisibleItem)
                .collect(Collectors.toList());
    }
}

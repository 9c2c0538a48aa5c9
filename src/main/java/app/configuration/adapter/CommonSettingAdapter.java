/*
 * Base adapter for setting rows that turns an ICommonSettingData item into the hint and message
 * texts shown with its input. getTitleText builds the placeholder from the item's range hint.
 * getUnitText checks the current value against the item's regex, number type and allowed ranges,
 * and returns the first message that applies. isInRange returns a one-element Stream so that it
 * can be used in flatMap over a collection of ranges.
 */
package app.configuration.adapter;

import android.util.Range;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.adapter.BaseConfigAdapter;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

/**
 * 通用对象项目的adapter
 *
 * @param <T> 实体的类型
 * @param <B> 实体item的ViewHolder类型
 */
public abstract class CommonSettingAdapter<T extends ICommonSettingData, B extends BaseBindingViewHolder>
        extends BaseConfigAdapter<T, B> {

    /**
     * 构造
     *
     * @param source 数据源
     */
    public CommonSettingAdapter(List<T> source) {
        super(source);
    }

    /**
     * The value passes when Kits.isBiggerOrEqual holds for the value against the lower bound and
     * for the upper bound against the value. Both bounds are passed as Double.toString text, e.g.
     * "10.0" and "20.0" for a range of 10 to 20.
     */
    public static Stream<Boolean> isInRange(String value, Range<Double> range) {
        // 范围不存在，直接返回true,有用户自己输入范围，由用户自己控制
        Double lower = range.getLower();
        Double upper = range.getUpper();
        if (lower == null || upper == null) {
            return Stream.of(true);
        }
        return Stream.of(Kits.isBiggerOrEqual(value, lower.toString()) && Kits.isBiggerOrEqual(upper.toString(), value));
    }

    @Override
    public String getTitleText(T item) {
        if (item == null) {
            return Kits.getString(R.string.uikit_please_input);
        }
        // Only an enabled, non-numeric item with a hint gets the length-hint prefix; every other
        // case returns the hint unchanged, which may be empty or null.
        String regexTips = item.getItemRangeHint();
        Type type = item.getConfigItemType();
        if (!StringUtils.isEmptySting(regexTips) && item.isItemEnable() && !isNumberType(type)) {
            return Kits.getString(com.velrotia.app.platform.R.string.plf_item_length_hint) + regexTips;
        }

        return regexTips;
    }

    @Override
    public String getUnitText(T item) {
        if (item == null) {
            return Kits.getString(R.string.uikit_please_input);
        }
        // Checks run in a fixed order and the first one that triggers decides the result: empty
        // value, regex mismatch, non-number text, no ranges, then the range test. A non-number
        // type that passes the regex ends in the generic input error.
        String value = item.getItemValue();
        if (StringUtils.isEmptySting(value)) {
            return Kits.getString(R.string.uikit_please_input) + item.getItemTitle();
        }
        String editableRegex = item.getInputRegex();
        if (!StringUtils.isEmptySting(editableRegex) && !value.matches(editableRegex)) {
            return item.getInputRegexMismatchTips();
        }
        Type type = item.getConfigItemType();
        if (isNumberType(type)) {
            if (!RegexUtils.isNumber(value)) {
                return Kits.getString(R.string.cfg_invalid_input_number);
            }

            Collection<Range<Double>> ranges = item.getInputValueRange();
            if (CollectionUtil.isEmpty(ranges)) {
                return Kits.getString(R.string.cfg_invalid_input_number);
            }
            // anyMatch stops at the first range that accepts the value, so the value needs to fit
            // only one of several ranges.
            boolean inRange = ranges.stream().flatMap(range -> isInRange(value, range))
                    .anyMatch(Boolean::booleanValue);

            // A value outside every range gives the range label followed by the item's range hint.
            if (!inRange) {
                return Kits.getString(R.string.range) + item.getItemRangeHint();
            } else {
                return Kits.getString(R.string.cfg_invalid_input_number);
            }
        } else {
            return Kits.getString(R.string.cfg_invalid_input_error);
        }
    }

    /**
     * 构造
     *
     * @param source 数据源
     * @param mode   未使用
     */
    public CommonSettingAdapter(List<T> source, int mode) {
        super(source);
    }
}

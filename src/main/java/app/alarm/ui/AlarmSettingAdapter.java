/*
 * Lists alarm settings. Each row shows an enabled/disabled label derived from the item's flag
 * parameter, plus one grey text line per other child parameter naming its selected values joined
 * by "/". bindItem runs in a fixed order: set the binding variable, compute the switch label,
 * clear llContent, add option lines, call bindExtra, then executePendingBindings. getTypeface,
 * getCheckedColor and bindExtra are overridable hooks, while the final methods hold the shared
 * logic.
 */
package app.alarm.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import adapter.AdapterView2;
import app.configuration.databinding.ItemAlarmSettingBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 告警设置适配器
 */
public class AlarmSettingAdapter extends AdapterView2<AlarmSettingItem, BaseBindingViewHolder> {
    public AlarmSettingAdapter(@Nullable List<AlarmSettingItem> data) {
        super(R.layout.item_alarm_setting, data);
    }

    /**
     * 创建对该子项的设置
     *
     * @param context      上下文
     * @param settingParam 参数项
     * @return 填充结果
     */
    public final TextView buildValueText(Context context, AlarmSettingItem.SettingParam settingParam) {
        // The text follows valueEnumMap's insertion order, not valueList's, keeping each map key
        // that valueList contains. Example: map {a→Low, b→High, c→Off} with list [c, a] gives
        // "Low/Off".
        List<String> valueList = settingParam.getValueList();
        LinkedHashMap<String, String> valueEnumMap = settingParam.getValueEnumMap();
        // The method returns null when either the selected ids or the id-to-name map is missing or
        // empty, so callers add no view.
        if (valueList == null || valueList.isEmpty() || valueEnumMap == null || valueEnumMap.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Each map key is visited once, so an id repeated in valueList still appears only once in
        // the text.
        for (Map.Entry<String, String> entry : valueEnumMap.entrySet()) {
            if (entry == null) {
                continue;
            }

            String valueId = entry.getKey();
            if (TextUtils.isEmpty(valueId)) {
                continue;
            }

            if (valueList.contains(valueId)) {
                builder.append(entry.getValue()).append("/");
            }
        }

        String value = builder.toString();
        // A non-empty builder always ends with "/". Example: "Low/Off/" has length 8, and
        // substring(0, 7) gives "Low/Off".
        if (value.length() > 0) {
            // 以/结尾，去除结尾的/
            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DisplayUtils.dp2px(context, 2);
            textView.setLayoutParams(layoutParams);
            textView.setText(value.substring(0, value.length() - 1));
            // The typeface is only applied when a subclass returns one; otherwise the TextView
            // keeps its default font.
            if (getTypeface() != null) {
                textView.setTypeface(getTypeface());
            }
            return textView;
        }

        return null;
    }

    /**
     * 获取特定字体
     *
     * @return 字体
     */
    public Typeface getTypeface() {
        // Returns null by default, which leaves every built TextView on its default font;
        // subclasses override this to supply one.
        return null;
    }

    /**
     * 子类可扩展该View
     *
     * @param binding  布局
     * @param position 下标位置
     */
    public void bindExtra(@NonNull ItemAlarmSettingBinding binding, int position) {
    }

    @Override
    public void bindItem(@NonNull BaseBindingViewHolder baseBindingViewHolder, AlarmSettingItem alarmSettingItem) {
        // The cast assumes the holder was inflated from item_alarm_setting, the layout passed to
        // the constructor.
        ItemAlarmSettingBinding binding = (ItemAlarmSettingBinding) baseBindingViewHolder.getBinding();
        binding.setAlarmSettingItem(alarmSettingItem);
        bindSwitchState(binding, alarmSettingItem);
        // Rows are recycled, so llContent is emptied first; without this, option lines from a
        // previously bound item would pile up.
        binding.llContent.removeAllViews();
        addOptionViews(binding, alarmSettingItem.getFlagParam(), alarmSettingItem.getChildSettingMap());
        // bindExtra runs after the standard views are filled, so a subclass can add to or override
        // any of them.
        bindExtra(binding, getItemPosition(alarmSettingItem));
        // Forces the binding to apply now rather than on the next frame, so the row shows its
        // final content when it is laid out.
        binding.executePendingBindings();
    }

    /**
     * 填充框架附加内容
     *
     * @param binding    布局
     * @param flagParam  标识
     * @param childParam 内容
     */
    public final void addOptionViews(ItemAlarmSettingBinding binding, String flagParam,
                                LinkedHashMap<String, AlarmSettingItem.SettingParam> childParam) {
        // With no child map, no option lines are added; llContent was already cleared, so the row
        // shows only the name and label.
        if (childParam == null) {
            return;
        }

        for (Map.Entry<String, AlarmSettingItem.SettingParam> entry : childParam.entrySet()) {
            // 标识参数本身不在此处显示，跳过
            if (entry.getKey().equals(flagParam)) {
                continue;
            }

            // The flag parameter already drives the label in bindSwitchState, which is why it is
            // excluded from the lines below.
            AlarmSettingItem.SettingParam settingParam = entry.getValue();
            if (settingParam == null) {
                continue;
            }

            // A parameter with no matching selected value yields null and adds no line.
            TextView textView = buildValueText(binding.llContent.getContext(), settingParam);
            if (textView != null) {
                if (getTypeface() != null) {
                    textView.setTypeface(getTypeface());
                }
                binding.llContent.addView(textView);
            }
        }
    }

    /**
     * 获取勾选的字体颜色
     *
     * @return 字体颜色
     */
    public int getCheckedColor() {
        // Colour used for the enabled label in bindSwitchState; it resolves through the adapter's
        // context, and subclasses may override it.
        return ContextCompat.getColor(getContext(), R.color.color_007dff);
    }

    /**
     * 通过标识符寻找特定对象
     *
     * @return 标识对应的参数项
     */
    public static AlarmSettingItem.SettingParam findFlagParam(AlarmSettingItem item,
            LinkedHashMap<String, AlarmSettingItem.SettingParam> map) {
        // LinkedHashMap.get returns null when the flag key is absent, and bindSwitchState treats
        // that as disabled.
        return map.get(item.getFlagParam());
    }

    /**
     * 根据{@link AlarmSettingItem}对象判断输出的开关状态
     *
     * @param binding          布局
     * @param alarmSettingItem 子项对象
     */
    public final void bindSwitchState(ItemAlarmSettingBinding binding, AlarmSettingItem alarmSettingItem) {
        // Optional.of requires a non-null item. A null child map or a missing flag entry both
        // collapse to null through map().
        AlarmSettingItem.SettingParam settingParam = Optional.of(alarmSettingItem)
                .map(AlarmSettingItem::getChildSettingMap)
                .map(map -> findFlagParam(alarmSettingItem, map))
                .orElse(null);

        if (settingParam == null) {
            // 数据缺省，默认关闭
            binding.tvName.setText(R.string.alarm_disable);
            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            return;
        }

        if (settingParam.getValueList() == null || settingParam.getValueEnumMap() == null) {
            // 数据缺省，默认关闭
            binding.tvName.setText(R.string.alarm_disable);
            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            return;
        }

        // Multi-choice flags count as enabled when any selected id has a non-null name in the enum
        // map. Example: list [x] with map {x→Fire} is enabled; list [y] is not; an empty list is
        // not.
        if (!settingParam.isSingle()) {
            List<String> valueList = settingParam.getValueList();
            LinkedHashMap<String, String> valueEnumMap = settingParam.getValueEnumMap();
            for (String value : valueList) {
                if (valueEnumMap.get(value) != null) {
                    binding.tvName.setText(R.string.enable);
                    binding.tvName.setTextColor(getCheckedColor());
                    return;
                }
            }

            // 没有一个配置项，视为未开启。
            binding.tvName.setText(R.string.alarm_disable);
            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            return;
        }

        // Single-choice flags are enabled only when valueList holds the exact, case-sensitive
        // string "enable".
        if (settingParam.getValueList().contains("enable")) {
            binding.tvName.setText(R.string.enable);
            binding.tvName.setTextColor(getCheckedColor());
        } else {
            binding.tvName.setText(R.string.alarm_disable);
            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
        }
    }
}

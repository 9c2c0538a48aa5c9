/*
 * Lists alarm settings in the v2 layout. Each row gets a boolean enabled variable and a title from
 * its flag parameter, plus one text line per other child parameter naming its selected values
 * joined by "/". bindItem sets the item variable, computes the switch state, clears container,
 * adds option lines and then runs executePendingBindings. The text-building and flag rules match
 * AlarmSettingAdapter, but colour comes from a theme attribute, text is 12sp, and there are no
 * typeface or extra-binding hooks.
 */
package app.alarm.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import adapter.AdapterView2;
import app.configuration.databinding.AlarmSettingV2Binding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * AlarmSettingV2Adapter
 *
 */
public class AlarmSettingV2Adapter extends AdapterView2<AlarmSettingItem, BaseBindingViewHolder> {
    public AlarmSettingV2Adapter(@Nullable List<AlarmSettingItem> data) {
        super(R.layout.cfg_item_alarm_setting_v2, data);
    }

    /**
     * The text is built in valueEnumMap's insertion order, keeping each key that valueList
     * contains. Example: map {f→Fire, s→Smoke} with list [s, f] gives "Fire/Smoke". The method
     * returns null when either input is null or empty, or when nothing matches.
     */
    private TextView buildValueText(Context context, AlarmSettingItem.SettingParam settingParam) {
        List<String> valueList = settingParam.getValueList();
        LinkedHashMap<String, String> valueEnumMap = settingParam.getValueEnumMap();
        if (valueList == null) {
            return null;
        }
        if (valueList.isEmpty() || valueEnumMap == null || valueEnumMap.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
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
        if (value.length() > 0) {
            // 以/结尾，去除结尾的/
            TextView textView = new TextView(context);
            // Colour is resolved from the theme attribute themeTextColorPrimary, so it follows the
            // active theme instead of a fixed colour resource.
            textView.setTextColor(Kits.getAttarColor(context, R.attr.themeTextColorPrimary));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DisplayUtils.dp2px(context, 2);
            textView.setLayoutParams(layoutParams);
            // At least one "name/" was appended, so the length is at least 2 and the subtraction
            // cannot overflow. Example: "Fire/Smoke/" becomes "Fire/Smoke".
            textView.setText(value.substring(0, Math.subtractExact(value.length(), 1)));
            return textView;
        }
        return null;
    }

    /**
     * Returns null when the flag key has no entry, which bindSwitchState treats as disabled.
     */
    private static AlarmSettingItem.SettingParam findFlagParam(AlarmSettingItem item,
            LinkedHashMap<String, AlarmSettingItem.SettingParam> map) {
        return map.get(item.getFlagParam());
    }

    /**
     * 填充框架附加内容
     *
     * @param binding       布局
     * @param flagParam     标识
     * @param childParamMap 内容
     */
    public final void addOptionViews(AlarmSettingV2Binding binding, String flagParam,
                                LinkedHashMap<String, AlarmSettingItem.SettingParam> childParamMap) {
        if (childParamMap == null) {
            return;
        }

        // The flag entry is skipped because it already drives the title and enabled state, and
        // null parameters are skipped. Each remaining parameter adds at most one line.
        for (Map.Entry<String, AlarmSettingItem.SettingParam> entry : childParamMap.entrySet()) {
            // 标识参数本身不在此处显示，跳过
            if (entry.getKey().equals(flagParam)) {
                continue;
            }

            AlarmSettingItem.SettingParam settingParam = entry.getValue();
            if (settingParam == null) {
                continue;
            }

            TextView textView = buildValueText(binding.container.getContext(), settingParam);
            if (textView != null) {
                binding.container.addView(textView);
            }
        }
    }

    @Override
    public void bindItem(@NonNull BaseBindingViewHolder baseBindingViewHolder, AlarmSettingItem alarmSettingItem) {
        AlarmSettingV2Binding binding = (AlarmSettingV2Binding) baseBindingViewHolder.getBinding();
        binding.setSettingItem(alarmSettingItem);
        bindSwitchState(binding, alarmSettingItem);
        // Views are recycled, so old option lines are removed before new ones are added.
        binding.container.removeAllViews();
        addOptionViews(binding, alarmSettingItem.getFlagParam(), alarmSettingItem.getChildSettingMap());
        binding.executePendingBindings();
    }

    public final void bindSwitchState(AlarmSettingV2Binding binding, AlarmSettingItem alarmSettingItem) {
        // A null child map or a missing flag entry both give null here, and both lead to the
        // disabled state below.
        AlarmSettingItem.SettingParam settingParam = Optional.of(alarmSettingItem)
                .map(AlarmSettingItem::getChildSettingMap)
                .map(map -> findFlagParam(alarmSettingItem, map))
                .orElse(null);
        if (settingParam == null) {
            // 数据缺省，默认关闭
            binding.setEnabled(false);
            binding.title.setText(Kits.getString(R.string.cfg_disable));
            return;
        }

        if (settingParam.getValueList() == null || settingParam.getValueEnumMap() == null) {
            // 数据缺省，默认关闭
            binding.setEnabled(false);
            binding.title.setText(Kits.getString(R.string.cfg_disable));
            return;
        }

        // Single-choice flags need the exact string "enable" in valueList. Multi-choice flags need
        // any selected id that has a non-null name in the enum map; for example, [x] with {x→Fire}
        // is enabled.
        boolean enabled;
        if (settingParam.isSingle()) {
            enabled = settingParam.getValueList().contains("enable");
        } else {
            List<String> valueList = settingParam.getValueList();
            LinkedHashMap<String, String> valueMap = settingParam.getValueEnumMap();
            enabled = false;
            for (String value : valueList) {
                if (valueMap.get(value) != null) {
                    enabled = true;
                    break;
                }
            }
        }
        // The layout's enabled variable and the title text are set from the same flag, so they
        // cannot disagree.
        binding.setEnabled(enabled);
        binding.title.setText(Kits.getString(enabled ? R.string.enable : R.string.cfg_disable));
    }
}

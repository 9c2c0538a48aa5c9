/*
 * Renders a sectioned alarm-parameter list with title headers, single-choice rows, CheckBox
 * multi-choice rows and footer rows. bindItem leaves footers and entries without a parameter
 * untouched. It hides the selector of any row whose name is null or empty, so blank entries keep
 * their slot but show no selector.
 */
package app.alarm.ui;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;

import baseadapter.SectionAdapter;

import java.util.List;

/**
 * AlarmParamSectionV2Adapter
 *
 */
public class AlarmParamSectionV2Adapter extends SectionAdapter<AlarmSettingSection, BaseViewHolder> {
    public AlarmParamSectionV2Adapter(List<AlarmSettingSection> data) {
        super(R.layout.cfg_item_alarm_param_title_v2, data);
        registerItemType(241, R.layout.cfg_item_alarm_param_single_v2);
        registerItemType(242, R.layout.cfg_item_alarm_param_multi_v2);
        // Footer entries get their own layout but no binding, because bindItem returns as soon as
        // isFooter is true.
        registerItemType(243, R.layout.cfg_item_alarm_param_footer_v2);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder helper, AlarmSettingSection item) {
        AlarmSettingParamItem param = item.getParamItem();
        if (param == null || item.isFooter()) {
            return;
        }

        if (param.isSingle()) {
            helper.setText(R.id.tv_single_name, param.getName());
            helper.setImageResource(R.id.iv_select, param.isSelected()
                ? R.drawable.alarm_setting_checked : R.drawable.alarm_setting_unchecked);
            // A null or empty name hides the check icon while the row itself stays in place, so
            // blank entries show no selector.
            helper.setVisible(R.id.iv_select, !TextUtils.isEmpty(param.getName()));
        } else {
            CheckBox select = helper.getView(R.id.tv_multi_name);
            select.setText(param.getName());
            // The checked state is pushed from the bean on every bind, so a recycled CheckBox
            // never keeps an earlier row's state.
            select.setChecked(param.isSelected());
            helper.setVisible(R.id.tv_multi_name, !TextUtils.isEmpty(param.getName()));
        }
    }

    @Override
    public void bindHeader(@NonNull BaseViewHolder helper, @NonNull AlarmSettingSection item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}

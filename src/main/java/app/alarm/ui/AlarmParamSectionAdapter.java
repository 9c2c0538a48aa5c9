/*
 * Renders a sectioned alarm-parameter list. Header rows show the section title. Item rows show a
 * parameter either as a single-choice row with a check icon or as a multi-choice text chip whose
 * colour and background follow its selection. The constructor registers the header layout and both
 * item layouts up front, so each section entry can be matched to its view before bindItem or
 * bindHeader fills it.
 */
package app.alarm.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;

import baseadapter.SectionAdapter;

import java.util.List;

/**
 * 分区Adapter
 */
public class AlarmParamSectionAdapter extends SectionAdapter<AlarmSettingSection, BaseViewHolder> {
    public AlarmParamSectionAdapter(List<AlarmSettingSection> data) {
        // This layout is used for header rows, whose tv_title bindHeader fills.
        super(R.layout.item_alarm_param_title, data);
        // Pairs each numeric item type with its layout. The single layout holds tv_single_name and
        // iv_select, and the multi layout holds tv_multi_name, the views bindItem looks up.
        registerItemType(241, R.layout.item_alarm_param_single);
        registerItemType(242, R.layout.item_alarm_param_multi);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder helper, AlarmSettingSection item) {
        AlarmSettingParamItem param = item.getParamItem();
        // An entry without a parameter bean is left exactly as the recycled view last showed it.
        if (param == null) {
            return;
        }

        // Single-choice rows only swap the check drawable. Multi-choice rows restyle the whole
        // text view, so both colour and background are set on every bind; otherwise a recycled
        // view would keep an earlier selected look.
        if (param.isSingle()) {
            helper.setText(R.id.tv_single_name, param.getName());
            helper.setImageResource(R.id.iv_select, param.isSelected()
                    ? R.drawable.alarm_setting_checked : R.drawable.alarm_setting_unchecked);
        } else {
            TextView select = helper.getView(R.id.tv_multi_name);
            select.setText(param.getName());
            Context context = select.getContext();
            select.setTextColor(param.isSelected()
                    ? ContextCompat.getColor(context, R.color.color_007dff)
                    : ContextCompat.getColor(context, R.color.color_333));

            select.setBackground(param.isSelected()
                    ? ContextCompat.getDrawable(context, R.drawable.alarm_setting_bg_selected)
                    : ContextCompat.getDrawable(context, R.drawable.alarm_setting_bg_normal));
        }
    }

    @Override
    public void bindHeader(@NonNull BaseViewHolder helper, @NonNull AlarmSettingSection item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}

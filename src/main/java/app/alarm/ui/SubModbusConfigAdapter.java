/*
 * Adapter for sub-Modbus configuration groups. Each row sets its title and value, and shows a
 * divider on every row except the last. Display-only rows get no click action and plain colours.
 * Other rows pass clicks to the listener, and their value turns red with an error tip when the
 * group is invalid or has a tip. Both branches set colour and tip every time, so no state is left
 * over from an earlier binding of the same views.
 */
package app.alarm.ui;

import app.configuration.databinding.DevItemBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.OnItemClickListener;

import java.util.List;

/**
 * 子Modbus配置列表
 *
 */
public class SubModbusConfigAdapter extends SimpleListAdapter<SignalGroupBean> {
    public final OnItemClickListener<SignalGroupBean> itemClickListener;

    public SubModbusConfigAdapter(List<SignalGroupBean> data,
                                  OnItemClickListener<SignalGroupBean> itemClickListener) {
        super(R.layout.cfg_item_sub_modbus_config, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignalGroupBean groupBean = getItem(position);
        DevItemBinding binding = holder.bindingAs(DevItemBinding.class);
        binding.listCell.setTitle(groupBean.getItemTitle());
        // For example, with 4 items, positions 0 to 2 show a divider and position 3 does not.
        binding.listCell.setDividerVisible(position != getItemCount() - 1);
        // 仅仅展示的不能点
        if (groupBean.isOnlyShow()) {
            // A null click action leaves display-only rows inert. Their value colour and error
            // text are reset to the plain state.
            binding.listCell.setRightText("", groupBean.getItemValue(), null);
            // The first right-side view of the cell is cast to TextView, so the cell must keep a
            // text view in that slot.
            bindErrorColor((TextView) binding.listCell.findRightView(0), false);
            bindErrorTips(binding.listCell.getBinding().summaryText, "");
        } else {
            binding.listCell.setRightText("", groupBean.getItemValue(),
                    v -> itemClickListener.itemClick(position, binding.listCell));
            // The value is red if either condition holds. For example, an item that is not flagged
            // invalid but has the tip "Out of range" is still shown red.
            bindErrorColor((TextView) binding.listCell.findRightView(0),
                    groupBean.isInvalid() || !Kits.isEmptySting(groupBean.getErrorTips()));
            bindErrorTips(binding.listCell.getBinding().summaryText, groupBean.getErrorTips());
        }
    }

    /**
     * true selects the urgent semantic colour; false selects the secondary colour used for normal
     * values.
     */
    public final void bindErrorColor(TextView valueTxt, boolean isRedColor) {
        valueTxt.setTextColor(Kits.getColor(isRedColor ?
                R.color.dp_color_semantic_urgent : R.color.dp_color_secondary));
    }

    public final void bindErrorTips(TextView errorTips, String message) {
        // An empty message hides the tip view and clears its text; otherwise the tip is shown in
        // the urgent colour.
        if (Kits.isEmptySting(message)) {
            errorTips.setVisibility(View.GONE);
            errorTips.setText("");
        } else {
            errorTips.setVisibility(View.VISIBLE);
            errorTips.setTextColor(Kits.getColor(R.color.dp_color_semantic_urgent));
            errorTips.setText(message);
        }
    }
}

/*
 * List adapter for charging-gun configuration groups. Each SignalGroupBean row shows its group
 * title as a level-2 heading, and a cell shows the item title and value without a divider. Tapping
 * the value passes the row position and the cell to the click listener given to the constructor.
 */
package app.alarm.ui;

import app.configuration.databinding.GunConfigBinding;

import androidx.annotation.NonNull;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.OnItemClickListener;

import java.util.List;

/**
 * 充电枪配置的列表
 *
 */
public class GunConfigAdapter extends SimpleListAdapter<SignalGroupBean> {
    public final OnItemClickListener<SignalGroupBean> itemClickListener;

    public GunConfigAdapter(
            List<SignalGroupBean> data,
            OnItemClickListener<SignalGroupBean> itemClickListener) {
        super(R.layout.cfg_item_gun_config, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // The base bind runs first, and the fields set below overwrite anything it set on the same
        // views.
        super.onBindViewHolder(holder, position);
        SignalGroupBean item = getItem(position);
        GunConfigBinding binding = holder.bindingAs(GunConfigBinding.class);
        binding.titleView.setTitleWithLevel(2, item.getGroupTitle());
        binding.generalCell.setDividerVisible(false);
        binding.generalCell.setTitle(item.getItemTitle());
        // The lambda captures the position at bind time; the listener gets that index and the
        // cell, not the bean.
        binding.generalCell.setRightText("", item.getItemValue(), v->
                itemClickListener.itemClick(position, binding.generalCell));
    }

}

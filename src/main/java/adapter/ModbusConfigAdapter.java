/*
 * Binds each block of the Modbus configuration menu to a row: the device name goes to the title,
 * and the block's entries go to a nested vertical list whose own adapter routes a tapped entry to
 * its page. Each bind builds a fresh inner adapter from the bound block.
 */
package adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.NormalBusinessAdapter2;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ModbusConfigItemBean;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import java.util.List;

/**
 * Blocks of the Modbus configuration menu: each device's name over its northbound/southbound
 * entries; an entry opens its page by route with the entry's bundle.
 */
public class ModbusConfigAdapter extends SimpleListAdapter<ModbusConfigItemBean> {
    public ModbusConfigAdapter() {
        super(R.layout.cfg_item_modbus_config);
    }

    public void submitList(List<ModbusConfigItemBean> items) {
        // New blocks reach the outer list only through SimpleListAdapter's updateData.
        updateData(items);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        ModbusConfigItemBean block = getItem(position);
        TextView title = holder.itemView.findViewById(R.id.title_text);
        title.setText(block.deviceName);
        RecyclerView entries = holder.itemView.findViewById(R.id.recycler_view);
        // A new layout manager and inner adapter are set on every bind, because a reused row may
        // still show another block's entries.
        entries.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        NormalBusinessAdapter2 entryAdapter = new NormalBusinessAdapter2(R.layout.item_biz_line_normal,
                block.normalBusinessItems, 0);
        entryAdapter.setOnItemClickListener((adapter, view, index) -> {
            // The entry is read from the inner adapter at the tapped index, so it always belongs
            // to the block bound to this row.
            NormalBusinessItem entry = entryAdapter.getItem(index);
            RouterUtils.startActivity(entry.getPagePath(), entry.getBundle());
        });
        entries.setAdapter(entryAdapter);
    }
}

/*
 * Binds each MonitorData row of the monitor list to the fragment's current signal map, and gives
 * only the first row a visible header that opens the monitoring detail screen.
 */
package com.velrotia.app.monitor.ui.fragment;

import android.view.View;

import io.reactivex.rxjava3.annotations.NonNull;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.monitor.databinding.ItemMonitorBinding;

import java.util.List;

/**
 * MonitorItem Adapter
 */
public class MonitorItemAdapter extends SimpleListAdapter<MonitorData> {
    /**
     * Kept so that every bind reads the fragment's monitorDataValues field again and picks up the
     * map that onMonitorDataChanged replaced.
     */
    public final MonitorFragment fragment;

    public MonitorItemAdapter(MonitorFragment fragment, int layoutId, List<MonitorData> data) {
        super(layoutId, data);
        this.fragment = fragment;
    }

    public static void openUpsMonitorMore(View view) {
        RouterUtils.startActivity("/ups/UpsMonitorMoreActivity");
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        ItemMonitorBinding binding = holder.bindingAs(ItemMonitorBinding.class);
        binding.setMonitorData(getItem(position));
        binding.setSignalMap(fragment.monitorDataValues);
        // Rows are recycled, so rows other than the first must hide the header and drop its
        // listener, or they would keep the first row's.
        if (position == 0) {
            binding.headerText.setVisibility(View.VISIBLE);
            binding.headerText.setOnClickListener(MonitorItemAdapter::openUpsMonitorMore);
        } else {
            binding.headerText.setVisibility(View.GONE);
            binding.headerText.setOnClickListener(null);
        }
        // Applies the bindings now, so the row shows the new item before it is drawn.
        binding.executePendingBindings();
    }
}

/*
 * Battery cell list fragment that extends the shared cell fragment, supplying its own page and row
 * layouts and an adapter. The adapter binds each LiBatteryCell to its row through data binding.
 * The int flag taken by one fragment constructor and one adapter constructor is ignored, so those
 * behave like the shorter forms.
 */
package app.site.battery;

import androidx.annotation.NonNull;

import com.velrotia.app.monitor.bean.LiBatteryCell;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.monitor.generated.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * 锂电池电芯片段
 *
 */
public class LiBatteryCellFragment extends app.battery.LiBatteryCellFragment {
    /**
     * Android recreates fragments through a public no-arg constructor, so this must stay.
     */
    public LiBatteryCellFragment() {
    }

    /**
     * 创建锂电池电芯片段
     *
     * @param device 设备
     */
    public LiBatteryCellFragment(@NonNull Device device) {
        super(device);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_li_battery_cell;
    }

    @Override
    public int getCellItemLayoutId() {
        return R.layout.site_hm_item_li_battery_cell_adapter_item;
    }

    @Override
    public SimpleListAdapter<LiBatteryCell> createCellAdapter() {
        // Starts with an empty list; the flag 0 is ignored by the adapter constructor.
        return new LiBatteryCellAdapter(this.getCellItemLayoutId(), new ArrayList<>(), 0);
    }

    /**
     * The flag is not used; this behaves like the single-argument constructor.
     */
    public LiBatteryCellFragment(Device device, int flag) {
        super(device);
    }

    public static class LiBatteryCellAdapter extends SimpleListAdapter<LiBatteryCell> {
        public LiBatteryCellAdapter(int layoutId, List<LiBatteryCell> list) {
            super(layoutId, list);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Each row's binding gets its cell under BR.li_battery_cell_data.
            LiBatteryCell item = getItem(position);
            holder.getBinding().setVariable(BR.li_battery_cell_data, item);
            // Applies the binding at once so a reused row never shows its previous cell's data.
            holder.getBinding().executePendingBindings();
        }

        /**
         * Flag ignored; same as the two-argument constructor.
         */
        public LiBatteryCellAdapter(int layoutId, List<LiBatteryCell> list, int flag) {
            super(layoutId, list);
        }
    }
}

/*
 * Lists a battery's cell parameters with site-specific layouts, one row per LiBatteryParam, and
 * relies on the base fragment for device handling. The adapter from createAdapter starts with an
 * empty list. Each parameter is drawn as its title plus unit, with the value on the right and a
 * divider between rows.
 */
package app.site.battery;

import androidx.annotation.NonNull;

import app.battery.LiBatteryParamFragment;
import com.velrotia.app.monitor.bean.LiBatteryParam;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import app.site.databinding.LiBatteryParamItemBinding;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import ixvelia.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池CELL特征值列表
 */
public class LanleRioLiBatteryCellListFragment extends LiBatteryParamFragment {
    public LanleRioLiBatteryCellListFragment() {
    }

    public LanleRioLiBatteryCellListFragment(@NonNull Device device) {
        super(device);
    }

    public LanleRioLiBatteryCellListFragment(Device device, int i) {
        super(device);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_item_li_battery_cell_item;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.site_hm_item_li_battery_param_item;
    }

    @Override
    public SimpleListAdapter<LiBatteryParam> createAdapter() {
        // Starts empty, so rows appear only after the base fragment fills the adapter.
        return new LiBatteryParamAdapter(getItemLayoutId(), new ArrayList<>());
    }

    public static class LiBatteryParamAdapter extends SimpleListAdapter<LiBatteryParam> {
        public LiBatteryParamAdapter(int layoutId, List<LiBatteryParam> list) {
            super(layoutId, list);
        }

        public LiBatteryParamAdapter(int layoutId, List<LiBatteryParam> list, int i) {
            super(layoutId, list);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            LiBatteryParam param = getItem(position);
            LiBatteryParamItemBinding binding = holder.bindingAs(LiBatteryParamItemBinding.class);

            // The unit is appended straight after the title with no separator, so title "T" and
            // unit "(V)" give "T(V)".
            binding.listCell.setTitle(param.getTitle() + param.getUnit());
            // The left text is empty and there is no listener; only the value shows on the right.
            binding.listCell.setRightText("", param.getValue(), null);
            // The divider is shown only when another row follows this position.
            binding.listCell.setDividerVisible(DialogHelper.hasNextItem(position, getItemCount()));
        }
    }
}

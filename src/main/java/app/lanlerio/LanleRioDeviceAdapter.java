/*
 * Binds each Device into a list row whose data binding must be a DeviceItemCellBaseBinding. Each
 * row sets the device on the binding, titles the cell with the device name, and opens the monitor
 * bench for that device. The bench opens from either the right arrow icon or a tap anywhere on the
 * row layout. Both click paths call MonitorBenchActivity.startWithDevice with the same route
 * string, and the last row has its divider hidden.
 */
package app.lanlerio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.log.AppLogger;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import app.site.databinding.DeviceItemCellBaseBinding;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * 监控页面设备列表Adapter
 */
public class LanleRioDeviceAdapter extends SimpleListAdapter<Device> {
    public static final String TAG = "LanleRioMonitorDeviceAdapter";

    public LanleRioDeviceAdapter(int layoutId) {
        // The layout id is passed straight to SimpleListAdapter, which inflates each row from it.
        super(layoutId);
    }

    // The second argument is not used.
    public LanleRioDeviceAdapter(int layoutId, int ignored) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        final Device item = getItem(position);
        // A row with any other binding type is logged and left unbound, with no title and no click
        // listeners set.
        if (!(holder.getBinding() instanceof DeviceItemCellBaseBinding)) {
            AppLogger.error(TAG, "onBindViewHolder dataBinding not instanceof LanleRioItemDeviceItemBinding.");
            return;
        }
        DeviceItemCellBaseBinding lanleRioItemDeviceItemBinding = (DeviceItemCellBaseBinding) holder.getBinding();
        lanleRioItemDeviceItemBinding.setDevice(item);
        ConstraintLayout constraintLayout = lanleRioItemDeviceItemBinding.getRoot().findViewById(
                R.id.site_hm_device_item_cell_layout);
        DPGeneralListCell dpGeneralListCell = lanleRioItemDeviceItemBinding.getRoot().findViewById(
                R.id.site_hm_device_item_cell);
        // A resource id of 0 clears the cell content's background.
        dpGeneralListCell.getBinding().contentLayout.setBackgroundResource(0);
        dpGeneralListCell.setTitle(item.getDeviceName())
                .setRightIcon(R.drawable.icon_site_right_arrow, v -> openBenchFromArrow(item, v));
        constraintLayout.setOnClickListener(v -> openBenchFromItem(item, v));
        // 修改最后一项的分割线样式
        if (position == getItemCount() - 1) {
            dpGeneralListCell.setDividerVisible(false);
        }
    }

    private static void openBenchFromArrow(Device item, View view) {
        // Opens the bench for the device; the clicked view plays no part.
        MonitorBenchActivity.startWithDevice(item, "/monitor/LanleRioMonitorBenchActivity");
    }

    public static void openBenchFromItem(Device item, View view) {
        // Same route and device as the arrow path, so the row tap and the arrow icon open the same
        // screen.
        MonitorBenchActivity.startWithDevice(item, "/monitor/LanleRioMonitorBenchActivity");
    }
}

/*
 * Battery overview screen that uses its own layout and builds two child fragments for each device:
 * a cell fragment and the cell-parameter list from LanleRioLiBatteryCellListFragment.
 */
package app.site.battery;

import com.didi.drouter.annotation.Router;
import app.battery.LiBatteryOverviewFragment;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.base.BaseFragment;

/**
 * 电池概览界面
 */
@Router(path = "/battery/LanleRioLiBatteryOverviewFragment")
public class LanleRioLiBatteryOverviewFragment extends LiBatteryOverviewFragment {
    @Override
    public BaseFragment createCellFragment(Device device) {
        LiBatteryCellFragment fragment = new LiBatteryCellFragment(device, 0);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_li_battery_overview;
    }

    @Override
    public BaseFragment createParamFragment(Device device) {
        // Uses the single-device constructor, so the list starts with the base fragment's default
        // state for that device.
        return new LanleRioLiBatteryCellListFragment(device);
    }
}

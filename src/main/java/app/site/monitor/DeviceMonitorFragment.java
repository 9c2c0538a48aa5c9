/*
 * Shows the sample device list in a pull-to-refresh RecyclerView routed at
 * /monitor/LanleRioMonitorDeviceFragment. initView creates the adapter and looks up the views, so
 * initData and registerListener depend on it having run first. initData fills the adapter from the
 * inherited deviceList. registerListener ties pull-to-refresh to the view model and observes the
 * list it publishes. A refresh request and its result meet only through that observer: each
 * published list replaces the adapter data and ends the refresh indicator.
 */
package app.site.monitor;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.monitor.fragment.MonitorDeviceFragment;
import app.log.AppLogger;
import app.lanlerio.LanleRioDeviceAdapter;
import app.opensite2.SizeTextUtil;

import java.util.List;

@Router(path="/monitor/LanleRioMonitorDeviceFragment")
public class DeviceMonitorFragment
extends MonitorDeviceFragment {
    public DPRefreshView refreshView;
    public static final String TAG = "LanleRioMonitorDeviceFragment";
    public LanleRioDeviceAdapter adapter;

    /**
     * Runs for every list the view model emits; the size is logged before the adapter data is
     * replaced, and the refresh indicator is stopped last.
     */
    public final void onDeviceListChanged(List list) {
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(list, new StringBuilder("registerListener list size: ")));
        this.adapter.updateData(list);
        this.refreshView.finishRefresh();
    }

    @Override
    public void initData(Bundle bundle) {
        this.loadDevices(this.getActivity());
        this.adapter.updateData(this.deviceList);
    }

    /**
     * Without a view model no list can arrive, so the indicator is stopped at once rather than
     * left spinning.
     */
    private void onRefresh() {
        if (this.viewModel != null) {
            this.viewModel.requestSampleDeviceList();
        } else {
            this.refreshView.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_monitor_device;
    }

    @Override
    public void registerListener() {
        this.refreshView.setOnRefreshListener(() -> this.onRefresh());
        // The observer is bound to the view lifecycle owner, so it stops receiving lists once the
        // fragment's view is destroyed.
        this.viewModel.observeSampleDeviceList().observe(this.getViewLifecycleOwner(), list -> this.onDeviceListChanged(list));
    }

    @Override
    public void initView() {
        this.adapter = new LanleRioDeviceAdapter(R.layout.site_hm_item_device_item, 0);
        this.refreshView = (DPRefreshView)this.mRootView.getRootView().findViewById(R.id.site_hm_monitor_device_swipe_refresh_layout);
        RecyclerView recyclerView = (RecyclerView)this.mRootView.getRootView().findViewById(R.id.site_hm_monitor_device_rv);
        recyclerView.setAdapter(this.adapter);
    }
}

/*
 * Lists the sample devices from the activity-scoped MonitorBenchViewModel with pull-to-refresh.
 * initData shows the current list at once and then observes the view model's device LiveData. A
 * pull calls requestSampleDeviceList, and the LiveData callback both ends the refresh indicator
 * and replaces the adapter data. Tapping a row starts the bench activity through
 * DeviceBenchAdapter's route path, which setRoutePath can change.
 */
package app.monitor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import app.functions.MonitorBenchViewModel;
import com.velrotia.app.monitor.R;
import app.monitor.databinding.MonitorDeviceItemBinding;
import app.monitor.databinding.MonitorDevicesFragmentBinding;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.DataBindingBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控设备列表界面
 */
@Router(path = "/monitor/MonitorDeviceV2Fragment")
public class MonitorDeviceV2Fragment extends DataBindingBaseView<MonitorDevicesFragmentBinding> {
    /**
     * Created with the fragment, not the view, so a route set through setRoutePath survives view
     * re-creation.
     */
    public final SimpleListAdapter<Device> deviceAdapter = new DeviceBenchAdapter();
    public MonitorBenchViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.mon_fragment_monitor_devices;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // With no activity, no view model or observer is set up, and refreshDevices then only ends
        // the refresh.
        if (activity != null) {
            this.viewModel = new ViewModelProvider(activity).get(MonitorBenchViewModel.class);

            ArrayList<Device> sampleDevices = viewModel.getSampleDevices();
            // Shows whatever list the view model already holds before any refresh result arrives.
            deviceAdapter.updateData(sampleDevices);

            // 设备列表更新时刷新UI
            viewModel.observeSampleDeviceList().observe(getViewLifecycleOwner(), this::onDevicesChanged);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        mDataBinding.rv.setHasFixedSize(true);
        mDataBinding.rv.setAdapter(deviceAdapter);
        // The result of a pull arrives through the LiveData in onDevicesChanged, which stops the
        // indicator.
        mDataBinding.refreshLayout.setOnRefreshListener(this::refreshDevices);
    }

    private void refreshDevices() {
        // Without a view model no result will ever come, so the refresh is ended here to stop the
        // indicator.
        if (viewModel != null) {
            viewModel.requestSampleDeviceList();
        } else {
            // Fallback if viewModel not initialized
            mDataBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * sampleDevices 的 liveData 回调方法。
     * 当设备列表更新时，刷新 UI。
     *
     * @param sampleDevices 设备列表
     */
    public final void onDevicesChanged(List<Device> sampleDevices) {
        // Ends the refresh indicator on every update, including updates that no pull started.
        mDataBinding.refreshLayout.finishRefresh();
        deviceAdapter.updateData(sampleDevices);
    }

    public void setRoutePath(String routePath) {
        // deviceAdapter is always a DeviceBenchAdapter here, so the check only guards the cast.
        if (deviceAdapter instanceof DeviceBenchAdapter) {
            ((DeviceBenchAdapter) deviceAdapter).setRoutePath(routePath);
        }
    }

    public static class DeviceBenchAdapter extends SimpleListAdapter<Device> {
        /**
         * The default is the bench activity route; it is read at click time, so a change also
         * applies to rows already bound.
         */
        public String routePath = "/monitor/MonitorBenchActivity";

        public DeviceBenchAdapter() {
            super(R.layout.mon_item_monitor_device);
        }

        private void openBench(Device device, View view) {
            MonitorBenchActivity.startWithDevice(device, getRoutePath());
        }

        public String getRoutePath() {
            return routePath;
        }

        public void setRoutePath(String routePath) {
            this.routePath = routePath;
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // executePendingBindings applies the device at once, so the row is correct before it
            // is drawn.
            MonitorDeviceItemBinding binding = holder.bindingAs(MonitorDeviceItemBinding.class);
            Device device = getItem(position);
            binding.setDevice(device);
            binding.executePendingBindings();
            // Each bind installs a new listener that captures that position's device, so recycled
            // rows open the right device.
            binding.getRoot().setOnClickListener(view -> openBench(device, view));
        }
    }
}

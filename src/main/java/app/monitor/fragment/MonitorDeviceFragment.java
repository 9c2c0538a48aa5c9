/*
 * Lists the sample devices held by the activity-scoped MonitorBenchViewModel and opens the bench
 * screen for a tapped device. initView creates the adapter and attaches it to the RecyclerView.
 * initData then loads the list once from the view model and hands it to that adapter, so initView
 * must run first. Nothing observes later changes to the list.
 */
package app.monitor.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import app.functions.MonitorBenchViewModel;
import com.velrotia.app.monitor.R;
import app.monitor.databinding.ItemMonitorDeviceBinding;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.DataBindingBaseView;

import java.util.ArrayList;
import java.util.List;

@Router(path = "/monitor/MonitorDeviceFragment")
public class MonitorDeviceFragment extends DataBindingBaseView<ViewDataBinding> {
    /**
     * If CollectionUtil.isEmpty reports the sample list empty, a new empty ArrayList is used
     * instead, so the adapter gets a list rather than that result.
     */
    public List<Device> deviceList;
    public SimpleListAdapter<Device> deviceAdapter;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance that other
     * fragments of that activity get.
     */
    public MonitorBenchViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_devices;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an activity there is no view model to read, so the adapter keeps its initial
        // empty state.
        if (activity == null) {
            return;
        }
        loadDevices(activity);
        deviceAdapter.updateData(deviceList);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        deviceAdapter = createDeviceAdapter();
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes do not alter its own size, which spares a
        // relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(deviceAdapter);
    }

    @NonNull
    public SimpleListAdapter<Device> createDeviceAdapter() {
        return new SimpleListAdapter<Device>(R.layout.item_monitor_device) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // Each bind builds a new white background; only the first row gets rounded
                // corners.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ColorStateList.valueOf(Color.WHITE));
                if (position == 0) {
                    float background = MonitorDeviceFragment.this.getResources().getDimension(R.dimen.common_size_8dp);
                    // The array holds x/y radius pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the two top corners get 8dp.
                    drawable.setCornerRadii(new float[]{background, background, background, background, 0, 0, 0, 0});
                } else {
                    drawable.setCornerRadius(0);
                }
                ItemMonitorDeviceBinding binding = holder.bindingAs(ItemMonitorDeviceBinding.class);
                binding.rootLayout.setBackground(drawable);
                Device device = getItem(position);
                binding.setDevice(device);
                // Only the last row is enabled; with 3 devices, only position 2 gets true.
                binding.setEnabled(position == getItemCount() - 1);
                // The listener captures this row's device; openBench ignores the view and always
                // uses the fixed bench route.
                binding.getRoot().setOnClickListener(view -> openBench(device, view));
            }

            private void openBench(Device device, View view) {
                MonitorBenchActivity.startWithDevice(device, "/monitor/MonitorBenchActivity");
            }
        };
    }

    public void loadDevices(FragmentActivity activity) {
        viewModel = new ViewModelProvider(activity).get(MonitorBenchViewModel.class);
        // When the list is not empty, getSampleDevices is called a second time, and the stored
        // list is what that second call returns.
        deviceList = CollectionUtil.isEmpty(viewModel.getSampleDevices()) ? new ArrayList<>() : viewModel.getSampleDevices();
    }
}

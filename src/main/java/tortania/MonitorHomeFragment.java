/*
 * Site version of the monitor home screen built on the base MonitorHomeFragment. It supplies the
 * device and KPI adapters, sets up icon mapping and requests the combined data through the view
 * model, and wires the title bar and the more-KPI link. updateTitle writes into the titleBar field
 * that initTitleBar4 sets during initView, so that lookup must have run before the SOH tip
 * LiveData emits. The static onDeviceTreeClicked and onMoreKpiClicked methods are the entry points
 * that the separate listener classes call. Tapping a device icon opens the monitor bench for that
 * device.
 */
package tortania;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;




import app.site.databinding.DeviceHomeItemBinding;
import app.site.databinding.MonitorHomeFragmentBinding;

import app.lanlerio.KpiHomeAdapter;

import app.log.AppLogger;

@Router(path = "/home/LanleRioMonitorHomeFragment")
public class MonitorHomeFragment extends app.monitor.fragment.MonitorHomeFragment {
    /**
     * Log tag for every AppLogger call in this class, including the calls from the static nested
     * adapter.
     */
    public static final String TAG = "LanleRioMonitorHomeFragmen" + "t";

    public DPTitleBar titleBar;

    @Override
    public SimpleListAdapter<DeviceIconWrapper> createDeviceAdapter() {
        return new DeviceIconAdapter();
    }

    @Override
    public SimpleListAdapter<KpiInfo> createKpiAdapter() {
        return new KpiHomeAdapter();
    }

    @Override
    public void loadData() {
        // Gives the view model the icon mapping file name and a default drawable before the
        // combined request starts.
        mViewModel.setIconMappingConfig("site_hm_live_c_device_icon_mapping.json", R.drawable.site_hm_mon_ic_dev_default);
        mViewModel.requestCombinedApis();
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar4();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The view model is bound only when the binding is the home layout's generated type, and
        // other bindings skip this step.
        if (mDataBinding instanceof MonitorHomeFragmentBinding) {
            ((MonitorHomeFragmentBinding) mDataBinding).setViewModel(mViewModel);
        }
        // The observer is tied to the view lifecycle, so subtitle updates stop once the fragment's
        // view is destroyed.
        mViewModel.getSohTipLiveData().observe(getViewLifecycleOwner(), this::updateTitle);
    }

    private void initTitleBar4() {
        // updateTitle writes to this field, so this lookup has to happen before any title update
        // arrives.
        titleBar = ((DPTitleBar) mDataBinding.getRoot().findViewById(R.id.site_hm_monitor_home_titleBar));
        // The left icon is set with -1 and no listener. The right icon opens the device tree
        // through DeviceTreeClickListener.
        titleBar.setLeftIcon(-1, null)
                .setRightIcon(R.drawable.icon_hm_device_tree, new DeviceTreeClickListener());
    }

    private void updateTitle(String title) {
        AppLogger.info(TAG, "initObserver title = " + title);
        titleBar.setSubTitle(title);
    }

    @Override
    public void registerListener() {
        ((AppCompatTextView) mDataBinding.getRoot().findViewById(R.id.go_to_more_kpi_tv))
                .setOnClickListener(new MoreKpiClickListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_monitor_home;
    }

    /**
     * The view argument is not used: the method only writes a log line and starts an activity by
     * route.
     */
    private static void openDeviceTree(View v) {
        AppLogger.info(TAG, "initTitleBar start device tree activity.");
        RouterUtils.startActivity("/monitor/LanleRioDeviceTreeActivity");
    }

    /**
     * Public static entry point for DeviceTreeClickListener, which holds no reference to the
     * fragment.
     */
    public static void onDeviceTreeClicked(View view) {
        openDeviceTree(view);
    }

    private static void startMonitorHomeMoreActivity(View v) {
        AppLogger.info(TAG, "registerListener start monitor home more activity.");
        RouterUtils.startActivity("/home/LanleRioMonitorHomeMoreActivity");
    }

    /**
     * Public static entry point for MoreKpiClickListener, which holds no reference to the
     * fragment.
     */
    public static void onMoreKpiClicked(View view) {
        startMonitorHomeMoreActivity(view);
    }

    /**
     * 设备icon adapter
     */
    public static class DeviceIconAdapter extends SimpleListAdapter<DeviceIconWrapper> {

        /**
         * DeviceIconAdapter
         */
        public DeviceIconAdapter() {
            // Every device item is inflated from the device home item layout.
            super(R.layout.site_hm_item_device_home);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            ViewDataBinding binding = holder.getBinding();
            // The icon is set only for the expected binding type. executePendingBindings then
            // applies it at once, so a recycled row does not briefly show the old icon.
            if (binding instanceof DeviceHomeItemBinding) {
                ((DeviceHomeItemBinding) binding).setDeviceIcon(getItem(position));
            }
            binding.executePendingBindings();
            // On click, the item is looked up by the position captured at bind time, and the
            // monitor bench opens for its device under the site bench route.
            binding.getRoot().setOnClickListener(view -> {
                AppLogger.info(TAG, "onBindViewHolder start monitor bench activity.");
                MonitorBenchActivity.startWithDevice(getItem(position).getDevice(), "/monitor/LanleRioMonitorBenchActivity");
            });
        }
    }
}

/*
 * Shows a list of battery monitor rows above a chart child fragment, loaded by a chain of LiveData
 * steps. loadData asks deviceViewModel for devices, and onDeviceListLoaded indexes them by ID into
 * deviceMap and requests signal definitions for group 1000. onSignalInfoLoaded stores those and
 * requests monitor data for deviceMap and the signals. showBatteryList then fills the adapter and
 * replaces the child fragment, whose arguments are built from the same state. The highlighted row
 * follows selectedIndex, which is set from the view model's selected item or from a Device carried
 * in MessageHolder messages. Pull-to-refresh and onResume restart the chain from the device list.
 */
package app.battery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import app.configuration.functions.DeviceIdMapper;
import app.functions.DeviceTreeViewModel;
import app.log.AppLogger;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import app.monitor.databinding.BatteryListItemBinding;
import app.monitor.databinding.LiBatteryMonitorBinding;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;
import app.platform.monitor.MessageHolder;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import app.viewmodel.SignalIdMapper;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

@Router(path = "/monitor/LithiumBatteryMonitorFragment")
public class LiBatteryMonitorFragment extends MVVMLoadingFragment<LiBatteryViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryMonitorFragment";
    /**
     * Row position to highlight; -1 means none. onBindViewHolder compares each bound position
     * against it, so changes only show after a notify or an adapter reset.
     */
    public int selectedIndex = -1;
    public SimpleListAdapter<LiBatteryMonitorData> batteryAdapter;
    public DeviceTreeViewModel deviceViewModel;
    public DPRefreshView refreshView;
    public RecyclerView recyclerView;

    /**
     * Null until onSignalInfoLoaded runs; row binding and buildArguments both stream or copy it,
     * so they must not run before the signal definitions arrive.
     */
    public List<SignalDefinition> signalInfos;

    /**
     * Keyed by device ID; it stays null until onDeviceListLoaded succeeds and is handed unchanged
     * to requestMonitorData.
     */
    public Map<String, Device> deviceMap;

    @Override
    public int getLayoutId() {
        return R.layout.li_battery_monitor;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity((FragmentActivity) mActivity)
                .setTitle(getString(R.string.mon_battery_group))
                .setNavigationIconRes(0);
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The adapter must exist before setupRecyclerView attaches it, so these two calls keep
        // this order.
        batteryAdapter = createBatteryAdapter();
        setupRecyclerView();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The selection observer is registered first, so MessageHolder updates are already handled
        // when list data starts arriving.
        observeSelection();
        mViewModel.getMonitorDataLiveData().observe(getViewLifecycleOwner(), this::onBatterySelected);
        deviceViewModel.getDeviceList().observe(getViewLifecycleOwner(), this::onDeviceListLoaded);
        mViewModel.getSignalInfoListLiveData().observe(getViewLifecycleOwner(), this::onSignalInfoLoaded);
        mViewModel.getMonitorDataListLiveData().observe(getViewLifecycleOwner(), this::showBatteryList);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = mRootView.findViewById(R.id.listView);
        refreshView = mRootView.findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Created here because initObserver, loadData and refreshData all dereference
        // deviceViewModel.
        deviceViewModel = createViewModel(DeviceTreeViewModel.class);
    }

    @Override
    public void loadData() {
        deviceViewModel.requestDeviceList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the provider value "wifi_state" is true; a missing value defaults to
        // false and skips the reload.
        if ((boolean) ContProviderUtils.get("wifi_state", false)) {
            loadData();
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        refreshView.setOnRefreshListener(this::refreshData);
    }

    /**
     * child fragment 实例
     *
     * @return child fragment.
     */
    public Fragment createChildFragment() {
        return new LiBatteryBarChartFragment();
    }

    /**
     * 获取child fragment bundle.
     *
     * @return bundle.
     */
    public final Bundle buildArguments() {
        Bundle bundle = new Bundle();
        // Both lists are copied into ArrayLists as the Bundle put methods require; a null
        // signalInfos makes the ArrayList constructor throw.
        bundle.putSerializable("signal_info_list", new ArrayList<>(signalInfos));
        bundle.putParcelableArrayList("li_battery_monitor_list", new ArrayList<>(batteryAdapter.getData()));
        bundle.putInt("PARAM_KEY_1", getParamKey1());
        bundle.putInt("PARAM_KEY_2", getParamKey2());
        bundle.putInt("PARAM_KEY_3", getParamKey3());
        bundle.putInt("PARAM_KEY_4", getParamKey4());
        return bundle;
    }

    public SimpleListAdapter<LiBatteryMonitorData> createBatteryAdapter() {
        return new SimpleListAdapter<LiBatteryMonitorData>(R.layout.li_battery_list_item) {

            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BatteryListItemBinding binding = holder.bindingAs(BatteryListItemBinding.class);
                LiBatteryMonitorData item = getItem(position);
                binding.setBatteryData(item);
                binding.setSelected(position == selectedIndex);
                // The ID list is rebuilt from signalInfos on every bind, so every row sees the
                // same signal order as the definitions.
                binding.setIndexList((List<Integer>) signalInfos.stream().map(new SignalIdMapper()).collect(Collectors.toList()));
                // A click opens the detail activity with the row's Device under
                // "li_battery_device", the key the overview fragment reads back.
                binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(LiBatteryMonitorData item, View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("li_battery_device", item.getDevice());
                RouterUtils.startActivity("/monitor/LiBatteryInfoActivity", bundle);
            }
        };
    }

    public final void setupRecyclerView() {
        recyclerView.setAdapter(batteryAdapter);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getContext(), LinearLayout.VERTICAL);
        // The inset comes from getSpanCount, currently 16, so a subclass can change it by
        // overriding that method.
        listDividerDecoration.setHorizontalInset(getSpanCount());
        recyclerView.addItemDecoration(listDividerDecoration);
    }

    public final void observeSelection() {
        // The fragment itself is the lifecycle owner here, unlike the other observers, which use
        // the view lifecycle owner.
        MessageHolder.getInstance().getMessages().observe(this, this::onSelectedMapChanged);
    }

    public final void onSelectedMapChanged(Map<? extends Object, ? extends Object> data) {
        // MapTransformer pulls the payload out of the message map; a null map gives a null value,
        // which the Device check below treats as no selection.
        Object value = Optional.ofNullable(data)
                .map(new MapTransformer())
                .orElseGet(() -> null);
        SimpleListAdapter<LiBatteryMonitorData> adapter = this.batteryAdapter;
        if (adapter == null) {
            AppLogger.error(TAG, "getMessageHolder mLiBatteryInfoAdapter is null");
            return;
        }
        // Anything that is not a Device clears the highlight by resetting selectedIndex to -1 and
        // rebinding all rows.
        if (!(value instanceof Device)) {
            this.selectedIndex = -1;
            adapter.notifyDataSetChanged();
            AppLogger.info(TAG, "getMessageHolder value not instanceof Device");
            return;
        }
        Device device = (Device) value;
        List<LiBatteryMonitorData> batteryList = adapter.getData();
        // With no rows the previous selectedIndex is left unchanged and nothing is rebound.
        if (Kits.isEmpty(batteryList)) {
            AppLogger.error(TAG, "getMessageHolder data is empty");
            return;
        }
        this.selectedIndex = findDevicePosition(batteryList, device);
        this.batteryAdapter.notifyDataSetChanged();
    }

    /**
     * Scans rows in order and returns the first index whose device ID matches through
     * StringUtils.hasEquals, or -1 otherwise. For example, with rows A, B, C and a device whose ID
     * equals B's, the result is 1.
     */
    public final int findDevicePosition(List<LiBatteryMonitorData> batteryList, Device device) {
        for (int i = 0; i < batteryList.size(); i++) {
            LiBatteryMonitorData info = batteryList.get(i);
            Device dev = info.getDevice();
            if (dev == null) {
                return -1;
            }
            if (StringUtils.hasEquals(dev.getDeviceId(), device.getDeviceId())) {
                return i;
            }
        }
        return -1;
    }

    // 接收到数据后 显示选中的
    public final void onBatterySelected( LiBatteryMonitorData data) {
        if (data != null) {
            AppLogger.info(TAG, "getSelectedBatteryInfo, BatteryInfo: " + data.getSignalValueMap());
        }
        // indexOf relies on LiBatteryMonitorData equality, so the item must match an element
        // already in the adapter's list.
        int index = batteryAdapter.getData().indexOf(data);
        selectedIndex = index;
        // A missing or unknown item leaves selectedIndex at -1. Re-setting the adapter makes the
        // RecyclerView rebind every row so the old highlight disappears.
        if (index < 0 || data == null) {
            recyclerView.setAdapter(batteryAdapter);
            return;
        }
        recyclerView.scrollToPosition(selectedIndex);
        batteryAdapter.notifyDataSetChanged();
    }

    private void onDeviceListLoaded(List<Device> devices) {
        if (refreshView != null) {
            refreshView.t();
        }
        if (CollectionUtil.isEmpty(devices)) {
            AppLogger.error(TAG, "getDeviceListLive devices is empty.");
            onLoadStateChanged(LoadState.ERROR);
            return;
        }
        AppLogger.info(TAG, "getDeviceListLive, device size = " + devices.size());
        // toMap takes a key function, a value function and a merge function; the third decides
        // which Device stays when two share an ID, so duplicate IDs don't throw.
        deviceMap = (Map<String, Device>) devices.stream().collect(Collectors.toMap(new DeviceIdMapper(), new DeviceConverter(), new DeviceMerger()));
        // Moves the chain on to the signal-definition request; its result arrives in
        // onSignalInfoLoaded.
        mViewModel.requestMonitorSigInfoByGroupId(1000);
    }

    /**
     * Reads the "param_click" entry and returns null when the key is absent.
     */
    public static Object getParamClickFromMap(Map map) {
        return map.get("param_click");
    }

    public static Device identityDevice(Device device) {
        return device;
    }

    /**
     * Has the shape of a toMap merge function and keeps the earlier of two devices with the same
     * key.
     */
    public static Device mergeKeepFirst(Device first, Device second) {
        return first;
    }

    private void onSignalInfoLoaded(List<SignalDefinition> signalList) {
        if (CollectionUtil.isEmpty(signalList)) {
            AppLogger.error(TAG, "getSignalInfoData signalInfoList is empty.");
            onLoadStateChanged(LoadState.ERROR);
            return;
        }
        this.signalInfos = signalList;
        AppLogger.info(TAG, "getSignalInfoData, signalInfoList size = " + signalList.size());
        // 将信号数据收集到信号名称列表中
        setSignalNames((List<String>) signalInfos.stream().map(new SignalNameMapper()).collect(Collectors.toList()));
        // deviceMap was filled by onDeviceListLoaded earlier in the chain; the results come back
        // through showBatteryList.
        mViewModel.requestMonitorData(deviceMap, signalInfos);
    }

    public final void showBatteryList(List<LiBatteryMonitorData> batteryList) {
        batteryAdapter.updateData(batteryList);
        // batteryList must be non-null here, because size() is called on it right after the
        // adapter update.
        setOverviewCount(batteryList.size());
        // 显示
        Fragment childFragment = createChildFragment();
        // A new child fragment is built each time the list arrives, and replace drops the previous
        // one. Its arguments capture the current rows and signals.
        childFragment.setArguments(buildArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment, childFragment)
                .commit();
    }

    /**
     * Pull-to-refresh restarts the whole chain from the device list rather than only re-reading
     * monitor data.
     */
    private void refreshData() {
        if (deviceViewModel != null) {
            deviceViewModel.requestDeviceList();
        }
    }

    /**
     * The four parameter getters feed PARAM_KEY_1 to PARAM_KEY_4 in buildArguments; subclasses
     * override them to pass other values to the child fragment.
     */
    public int getParamKey1() {
        return 0;
    }

    public int getParamKey2() {
        return -1;
    }

    public int getParamKey3() {
        return -1;
    }

    public int getParamKey4() {
        return 0;
    }

    public int getCurrentSelection() {
        return selectedIndex;
    }

    public List<SignalDefinition> getSignalInfos() {
        return signalInfos;
    }

    public int getSpanCount() {
        return 16;
    }

    /**
     * Does nothing unless the binding is a LiBatteryMonitorBinding; otherwise the count is written
     * to its position property.
     */
    public void setOverviewCount(Integer count) {
        if (mDataBinding instanceof LiBatteryMonitorBinding) {
            ((LiBatteryMonitorBinding) mDataBinding).setPosition(count);
        }
    }

    /**
     * Does nothing for any other binding type; otherwise the names go to the binding's sigNames
     * property.
     */
    public void setSignalNames(List<String> names) {
        if (mDataBinding instanceof LiBatteryMonitorBinding) {
            ((LiBatteryMonitorBinding) mDataBinding).setSigNames(names);
        }
    }
}

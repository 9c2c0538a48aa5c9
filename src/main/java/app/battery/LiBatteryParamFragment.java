/*
 * Lists battery-pack parameters as title, value and unit rows. Loading runs in two stages.
 * loadData, onRetry and pull-to-refresh request the signal definitions for group 1001.
 * onLoadSignalListSucceed keeps them in mSignalList and requests monitor data for this single
 * device, and buildParamList joins each data item's signal value map with those definitions. An
 * empty result at either stage switches the page to the EMPTY state.
 */
package app.battery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.monitor.bean.LiBatteryParam;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 电池pack-参数信息
 */
public class LiBatteryParamFragment extends MVVMLoadingFragment<LiBatteryViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryParamFragment";

    /**
     * Accepted range for the GPS positioning status value of signal 41011; a value outside it, or
     * one that cannot be parsed, is shown as the no-signal text.
     */
    public static final int MIN_GPS_VALUE = 0;
    public static final int MAX_GPS_VALUE = 31;
    /**
     * Created in initView and refilled with a whole new list by buildParamList.
     */
    public SimpleListAdapter<LiBatteryParam> adapter;
    /**
     * Its refresh ends when the signal list arrives, whether or not monitor data follows.
     */
    public DPRefreshView mSwipeRefreshLayout;
    /**
     * Required at construction; every query is keyed by this device's id. The constructor keeps it
     * in the arguments too, so that a fragment the system recreates reads it back in onCreate.
     */
    public Device mDevice;
    /**
     * Definitions from the last non-empty signal list; buildParamList iterates them, and monitor
     * data is only requested after they are stored.
     */
    public List<SignalDefinition> mSignalList;

    public LiBatteryParamFragment() {
    }

    public LiBatteryParamFragment(@NonNull Device device) {
        this.mDevice = device;
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device is read back from the arguments even when the other constructor already set
        // it, so both construction paths end up using the argument copy.
        mDevice = requireArguments().getParcelable("li_battery_device");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_param;
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Signal definitions arrive first; their handler triggers the monitor data request, whose
        // result reaches handleParamData.
        mViewModel.getSignalInfoListLiveData().observe(this, this::onLoadSignalListSucceed);
        mViewModel.getMonitorDataListLiveData().observe(this, this::handleParamData);
    }

    /**
     * A null or empty list switches to EMPTY without updating the adapter.
     */
    private void handleParamData(List<LiBatteryMonitorData> list) {
        if (list != null && !list.isEmpty()) {
            buildParamList(list);
        } else {
            onLoadStateChanged(LoadState.EMPTY);
        }
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = mRootView.findViewById(R.id.view_list);
        mSwipeRefreshLayout = mRootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    public int getItemLayoutId() {
        return R.layout.item_li_battery_param_item;
    }

    public SimpleListAdapter<LiBatteryParam> createAdapter() {
        return new LiBatteryParamAdapter(getItemLayoutId(), new ArrayList(), 0);
    }

    @Override
    public void loadData() {
        mViewModel.requestMonitorSigInfoByGroupId(1001);
    }

    @Override
    public void onRetry() {
        mViewModel.requestMonitorSigInfoByGroupId(1001);
    }

    /**
     * Rows follow the order of the data items, then the order of the signal definitions; a
     * definition missing from an item's map adds no row. For example, two items that each hold
     * three of five defined signals yield six rows.
     */
    private void buildParamList(List<LiBatteryMonitorData> list) {
        List<LiBatteryParam> paramList = new ArrayList<>();
        for (LiBatteryMonitorData item : list) {
            if (item == null) {
                continue;
            }
            Map<Integer, SignalValue> signalValueMap = item.getSignalValueMap();
            if (signalValueMap == null) {
                continue;
            }
            for (SignalDefinition bean : mSignalList) {
                int id = bean.id();
                SignalValue signalValue = signalValueMap.get(id);
                if (signalValue == null) {
                    continue;
                }
                LiBatteryParam param = new LiBatteryParam();
                param.setTitle(bean.name());
                String value = Optional.ofNullable(signalValue.stringValue()).orElse("");
                // The value is parsed with -1 as the fallback: "abc" gives -1 and "40" exceeds 31,
                // so both are replaced by the no-signal text, while "12" is kept.
                if ("41011".equalsIgnoreCase(String.valueOf(id))) {
                    AppLogger.info(TAG, "updateUIData gps single value = " + value);
                    //41011 GPS定位状态
                    int temp = Kits.parseInt(value, -1);
                    if (temp < MIN_GPS_VALUE || temp > MAX_GPS_VALUE) {
                        value = Kits.getString(R.string.mon_no_signal);
                    }
                    param.setValue(value);
                } else {
                    param.setValue(value);
                }
                // A unit that StringUtils does not report as empty is wrapped in parentheses, so
                // "V" becomes "(V)"; otherwise the unit is an empty string.
                String unitValue = bean.unit();
                String unit = "";
                if (!StringUtils.isNullSting(unitValue)) {
                    unit = "(" + unitValue + ")";
                }
                param.setUnit(unit);
                paramList.add(param);
            }
        }
        // The adapter gets the new list even when it is empty, so old rows are replaced before
        // EMPTY is shown.
        adapter.updateData(paramList);
        if (!paramList.isEmpty()) {
            onLoadStateChanged(LoadState.SUCCEED);
        } else {
            onLoadStateChanged(LoadState.EMPTY);
        }
    }

    private void onLoadSignalListSucceed(List signalInfoBeans) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        if (CollectionUtil.isEmpty(signalInfoBeans)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        // The list is kept for buildParamList and sent with a one-entry map from this device's id
        // to the device.
        mSignalList = signalInfoBeans;
        HashMap<String, Device> deviceMap = new HashMap<>();
        deviceMap.put(mDevice.getDeviceId(), mDevice);
        // 使用信号清单获取数据
        mViewModel.requestMonitorData(deviceMap, signalInfoBeans);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        if (mViewModel != null) {
            mViewModel.requestMonitorSigInfoByGroupId(1001);
        }
    }

    /**
     * Binds each LiBatteryParam to the row layout's liBatteryParam variable and runs the pending
     * bindings at once, so the row is filled before it is drawn.
     */
    public static class LiBatteryParamAdapter extends SimpleListAdapter<LiBatteryParam> {
        public LiBatteryParamAdapter(int layoutId, List<LiBatteryParam> data) {
            super(layoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            LiBatteryParam liBatteryPack = getItem(position);
            holder.getBinding().setVariable(BR.liBatteryParam, liBatteryPack);
            holder.getBinding().executePendingBindings();
        }

        public LiBatteryParamAdapter(int layoutId, List data, int flags) {
            super(layoutId, data);
        }
    }
}

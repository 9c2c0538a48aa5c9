/*
 * Lists the cells of one battery device with each cell's voltage and temperature. The device
 * arrives through the constructor and is read back from the arguments in onCreate. loadData,
 * onRetry and swipe refresh all call queryDeviceList with its id, and the ViewModel's device list
 * LiveData delivers BatteryCellInfo items to onCellsLoaded. That method ends the refresh
 * animation, then either reports an empty state or converts the items to LiBatteryCell rows for
 * the data-binding adapter.
 */
package app.battery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.StringUtils;
import app.device.BatteryCellInfo;
import com.velrotia.app.monitor.BR;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryCell;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying Li battery cell information
 */
public class LiBatteryCellFragment extends MVVMLoadingFragment<LiBatteryViewModel, ViewDataBinding> {
    /**
     * Passed in through the constructor, which keeps it in the arguments too, so that a fragment
     * the system recreates reads it back in onCreate.
     */
    public Device device;

    public SimpleListAdapter<LiBatteryCell> cellAdapter;

    public DPRefreshView refreshView;

    /**
     * Used when the system recreates the fragment; an instance made with it has no arguments, so
     * requireArguments in onCreate throws unless arguments were set first.
     */
    public LiBatteryCellFragment() {
    }

    public LiBatteryCellFragment(@NonNull Device device) {
        this.device = device;
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before loadData and the refresh paths, all of which call device.getDeviceId(), so
        // the arguments must carry a non-null device.
        device = requireArguments().getParcelable("li_battery_device");
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_cell;
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = mRootView.findViewById(R.id.view_list);
        refreshView = mRootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cellAdapter = createCellAdapter();
        recyclerView.setAdapter(cellAdapter);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observed with the fragment as lifecycle owner, so results arrive only while it is
        // started and the observer is dropped when it is destroyed.
        mViewModel.getDeviceListLiveData()
                .observe(this, this::onCellsLoaded);
    }

    @Override
    public void loadData() {
        mViewModel.queryDeviceList(device.getDeviceId());
    }

    @Override
    public void onRetry() {
        mViewModel.queryDeviceList(device.getDeviceId());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public int getCellItemLayoutId() {
        return R.layout.item_li_battery_cell_item;
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // swipe to refresh
        refreshView.setOnRefreshListener(this::requestRefresh);
    }

    /**
     * Skips the query while the ViewModel is missing; device itself must still be non-null.
     */
    private void requestRefresh() {
        if (mViewModel != null) {
            mViewModel.queryDeviceList(device.getDeviceId());
        }
    }

    /**
     * The refresh indicator is finished first, so it stops on empty results too. A null or empty
     * list sets EMPTY without updating the adapter.
     */
    private void onCellsLoaded(List<BatteryCellInfo> batteryCellInfos) {
        if (refreshView != null) {
            refreshView.finishRefresh();
        }
        if (batteryCellInfos == null || batteryCellInfos.isEmpty()) {
            onLoadStateChanged(LoadState.EMPTY);
        } else {
            bindCells(batteryCellInfos);
        }
    }

    private void bindCells(List<BatteryCellInfo> batteryCellInfos) {
        List<LiBatteryCell> cellsData = new ArrayList<>();
        // Each input item yields exactly one row. A missing voltage or temperature info leaves
        // that value and its unit unset, and a unit that StringUtils.isNullSting flags becomes an
        // empty string.
        for (BatteryCellInfo batteryCellInfo : batteryCellInfos) {
            LiBatteryCell batteryCell = new LiBatteryCell();
            batteryCell.setTitle(batteryCellInfo.getCellName());
            final ItemBatteryInfo voltageInfo = batteryCellInfo.getVoltageInfo();
            if (voltageInfo != null) {
                batteryCell.setVoltage(voltageInfo.getSignalValue());
                batteryCell.setVoltageUnit(StringUtils.isNullSting(voltageInfo.getUnit()) ? "" : voltageInfo.getUnit());
            }
            final ItemBatteryInfo temperatureInfo = batteryCellInfo.getTemperatureInfo();
            if (temperatureInfo != null) {
                batteryCell.setTemperature(temperatureInfo.getSignalValue());
                batteryCell.setTemperatureUnit(
                        StringUtils.isNullSting(temperatureInfo.getUnit()) ? "" : temperatureInfo.getUnit());
            }
            cellsData.add(batteryCell);
        }
        cellAdapter.updateData(cellsData);
        if (!cellsData.isEmpty()) {
            onLoadStateChanged(LoadState.SUCCEED);
        } else {
            onLoadStateChanged(LoadState.EMPTY);
        }
    }

    public SimpleListAdapter<LiBatteryCell> createCellAdapter() {
        return new CellAdapter(getCellItemLayoutId(), new ArrayList<>());
    }

    /**
     * Binds each row by setting the item as the layout's item variable and running pending
     * bindings at once, so the row shows the new item before it is drawn rather than on a later
     * frame.
     */
    public static class CellAdapter extends SimpleListAdapter<LiBatteryCell> {
        public CellAdapter(int layoutId, List<LiBatteryCell> data) {
            super(layoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            LiBatteryCell item = getItem(position);
            holder.getBinding().setVariable(BR.item, item);
            holder.getBinding().executePendingBindings();
        }
    }
}

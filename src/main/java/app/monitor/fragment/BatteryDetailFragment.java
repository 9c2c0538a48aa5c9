/*
 * Shows the battery detail for one module. refreshData turns the zero-based module argument into a
 * one-based number and asks the view model to query it. initObserver subscribes to the view
 * model's detail LiveData, and onBatteryDataLoaded stores the result in batteryData, hides the
 * loading state, and pushes general infos into the binding and cell infos into the list adapter.
 * The binding holds the fragment itself, so layout expressions can call its formatting methods and
 * toggleExpanded. Because batteryData outlives the view, onViewCreated redraws from it and skips
 * the base class's onViewCreated.
 */
package app.monitor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import app.device.BatteryCellInfo;
import app.device.BatteryGroupInfo;
import app.functions.BatteryDetailInfoViewModel;
import app.log.AppLogger;
import com.velrotia.app.monitor.R;
import app.monitor.databinding.FragmentBatteryDetailInfoBinding;
import app.monitor.generated.MonitorCodes;
import app.monitor.model.ListDividerDecoration;
import com.velrotia.app.monitor.ui.ItemGeneralBatteryInfoView;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.AutoRefreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池详情
 *
 */
@Router(path = "/monitor/BatteryDetailInfoFragment")
public class BatteryDetailFragment extends AutoRefreshFragment<BatteryDetailInfoViewModel,
        FragmentBatteryDetailInfoBinding> {
    public static final String TAG = "BatteryDetailInfoFragment";
    /**
     * Bundle key for the zero-based module index; newInstance writes it and refreshData reads it
     * and adds 1.
     */
    public static final String ARG_MODULE_NUM = "module_num";
    /**
     * Last loaded group; while it is non-null, onViewCreated redraws from it instead of running
     * the base onViewCreated.
     */
    public BatteryGroupInfo batteryData;
    /**
     * Replaced by setupRecyclerView on every onViewCreated, so refreshBatteryData relies on that
     * having run first.
     */
    public SimpleListAdapter<BatteryCellInfo> batteryAdapter;

    /**
     * 箭头默认展开状态
     */
    public boolean expanded = true;

    /**
     * 属性列表数据绑定
     */
    @BindingAdapter("generalBatteryInfo")
    public static void bindBatteryInfo(LinearLayout listLayout, List<ItemBatteryInfo> infoList) {
        // A null or empty list returns early and leaves any rows added earlier in place.
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        // Clearing first keeps rows from piling up when the binding fires again with a new list.
        listLayout.removeAllViews();
        infoList.forEach(batteryInfo -> addBatteryInfoView(listLayout, batteryInfo));
    }

    /**
     * Builds one row view with the layout's context, fills it from the item and appends it at the
     * end of the layout.
     */
    public static void addBatteryInfoView(LinearLayout listLayout, ItemBatteryInfo batteryInfo) {
        ItemGeneralBatteryInfoView child = new ItemGeneralBatteryInfoView(listLayout.getContext());
        child.setInfo(batteryInfo);
        listLayout.addView(child);
    }

    /**
     * 新实例
     *
     * @param moduleNum 模组号
     * @return 实例
     */
    public static BatteryDetailFragment newInstance(int moduleNum) {
        // The index is stored as given; refreshData adds 1, so newInstance(0) queries module 1.
        Bundle args = new Bundle();
        args.putInt(ARG_MODULE_NUM, moduleNum);
        BatteryDetailFragment fragment = new BatteryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 格式化的信号值
     */
    public String formatBatteryValue(ItemBatteryInfo item) {
        // Runs the text through formatValueOrNA first (empty becomes N/A, other text goes to
        // Kits.round with 1), then hands it to StringUtils.getValueWithUnitIfNA with the item's
        // unit.
        String formatStr = formatValueOrNA(item.getSignalValue());
        return StringUtils.getValueWithUnitIfNA(formatStr, item.getUnit());
    }

    /**
     * Unlike formatBatteryValue, skips formatValueOrNA, so empty text is not turned into N/A and
     * Kits.round is not applied.
     */
    public String formatRawBatteryValue(ItemBatteryInfo item) {
        return StringUtils.getValueWithUnitIfNA(item.getSignalValue(), item.getUnit());
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_detail_info;
    }

    @Override
    public Class<BatteryDetailInfoViewModel> getDefaultVMClass() {
        return BatteryDetailInfoViewModel.class;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observing with the view lifecycle owner drops the subscription when the view is
        // destroyed, so a re-created view registers again without duplicate callbacks.
        mViewModel.getDetailInfo().observe(getViewLifecycleOwner(), this::onBatteryDataLoaded);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 按模组号查询电池详情
     */
    @Override
    public void refreshData() {
        // getArguments() is dereferenced directly, so arguments must be set; a missing key reads
        // as 0 and queries module 1.
        int moduleNum = getArguments().getInt(ARG_MODULE_NUM) + 1;
        AppLogger.debug(TAG, "moduleNum = " + moduleNum); // 编号从1开始
        // While the view model does not exist yet, no query is issued.
        if (mViewModel != null) {
            mViewModel.queryBatteryDetailInfo(moduleNum);
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading state again before calling loadData, so the user sees the retry in
        // progress.
        loadingLayout.showLoading();
        loadData();
    }

    /**
     * 格式化信号值
     */
    public String formatValueOrNA(String valueText) {
        // Null or empty text becomes N/A; NA and N/A pass through unchanged so they never reach
        // Kits.round.
        if (TextUtils.isEmpty(valueText)) {
            return "N/A";
        } else if ("NA".equals(valueText) || "N/A".equals(valueText)) {
            return valueText;
        }
        return Kits.round(valueText, 1);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Binding the fragment itself lets the layout call its formatting methods and
        // toggleExpanded.
        mDataBinding.setBatteryDetail(this);
        // Applies the current expanded flag, so a re-created view keeps the collapsed or expanded
        // state it had before.
        updateExpandIcon();
        setupRecyclerView();

        // With data already loaded, the view redraws from it and returns before
        // super.onViewCreated runs.
        if (batteryData != null) {
            refreshBatteryData();
            return;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置recyclerView
     */
    public final void setupRecyclerView() {
        mDataBinding.rvBatteries.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each view gets a new adapter with an empty list; items arrive later through
        // refreshBatteryData.
        batteryAdapter = new SimpleListAdapter<BatteryCellInfo>(R.layout.item_battery_info_detail, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // Each row gets its cell item plus the fragment as converter, so the item layout
                // can call the formatting methods; executePendingBindings applies them at once
                // rather than on the next frame.
                holder.getBinding().setVariable(MonitorCodes.ITEM, getItem(position));
                holder.getBinding().setVariable(MonitorCodes.CONVERTER, BatteryDetailFragment.this);
                holder.getBinding().executePendingBindings();
            }
        };
        mDataBinding.rvBatteries.setAdapter(batteryAdapter);

        // Adds a green-gray divider between rows, its size taken from the common half-of-1dp
        // dimension.
        ListDividerDecoration decoration = new ListDividerDecoration(BaseApp.getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDividerColorRes(R.color.color_green_gray);
        decoration.setDividerSizeDp(BaseApp.getContext().getResources().getDimension(R.dimen.common_size_half_of_1dp));
        mDataBinding.rvBatteries.addItemDecoration(decoration);
    }

    /**
     * LiveData callback that stores the group so later view re-creations can reuse it, hides the
     * loading state, then redraws.
     */
    public final void onBatteryDataLoaded(BatteryGroupInfo batteryGroupInfo) {
        this.batteryData = batteryGroupInfo;
        dismissLoading();
        refreshBatteryData();
    }

    /**
     * 点击箭头 回调：控制列表信息显示/隐藏
     */
    public void toggleExpanded() {
        // Flipping the flag and reapplying the icon shows or hides the general info block and the
        // cell list together.
        expanded = !expanded;
        updateExpandIcon();
    }

    /**
     * 刷新批量数据
     */
    public void refreshBatteryData() {
        // Nothing is drawn before the first load; this runs from both onViewCreated and
        // onBatteryDataLoaded.
        if (batteryData == null) {
            return;
        }
        // General infos go to the binding variable, and cell infos replace the adapter's list.
        mDataBinding.setBatteryInfos(batteryData.getGeneralInfos());
        batteryAdapter.updateData(batteryData.getCellInfos());
    }

    public final void updateExpandIcon() {
        // Expanded shows arrow_up with llTop and the list visible; collapsed shows arrow_down and
        // uses GONE so both take no space.
        if (expanded) {
            mDataBinding.icon.setImageResource(R.drawable.arrow_up);
            mDataBinding.llTop.setVisibility(View.VISIBLE);
            mDataBinding.rvBatteries.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.icon.setImageResource(R.drawable.arrow_down);
            mDataBinding.llTop.setVisibility(View.GONE);
            mDataBinding.rvBatteries.setVisibility(View.GONE);
        }
    }
}

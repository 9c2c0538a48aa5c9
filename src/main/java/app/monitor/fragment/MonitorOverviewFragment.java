/*
 * Shows KPI groups from an activity-scoped MonitorBenchViewModel as a multi-type list. Each
 * emission is copied into mKpiGroupList; for connector device type "12" the KPI with the
 * calibration sig id first gets its icon flag from the SOH calibration status, while other types
 * load the groups unchanged. Loading flattens groups into items on an io thread and hands them to
 * the adapter on the main thread, with every subscription in one CompositeDisposable cleared with
 * the view. Pull-to-refresh asks the view model to reload, and the icon click shows a tip for the
 * two calibration states.
 */
package app.monitor.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.KpiSectionItemAdapter;
import app.certificate.LogListHelper;
import app.connect.ServiceFacade;
import app.functions.MonitorBenchViewModel;
import app.log.AppLogger;
import app.monitor.util.KpiUtils;
import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.base.DataBindingBaseView;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 监控界面概览数据
 */
@Router(path = "/monitor/MonitorOverviewFragment")
public class MonitorOverviewFragment extends DataBindingBaseView<ViewDataBinding> {
    /**
     * Calibration status values; any other value, including the default 0, shows neither icon nor
     * tip.
     */
    public static final int STATUS_CALIBRATION_REQUEST = 1;
    public static final int STATUS_CALIBRATION_IN_PROGRESS = 2;
    public static final String CALIBRATION_SIG_ID = "4258"; // sig id of calibration tips.
    public static final String TAG = "MonitorOverviewFragment";
    /**
     * Created with the fragment, so the same adapter is handed to each new RecyclerView through
     * getAdapter.
     */
    public final KpiSectionItemAdapter mKpiSectionItemAdapter = new KpiSectionItemAdapter();
    public RecyclerView mRecyclerView;
    /**
     * Holds the same group objects as the latest emission; dealSitePowerKpiGroups reads this copy
     * rather than the emitted list.
     */
    public List<KpiGroup> mKpiGroupList;
    public DPRefreshView mRefreshView;
    public MonitorBenchViewModel mViewModel;
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * site power
     * 当前SOH校准状态
     */
    public int mCurrentCalibrationStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_overview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an activity, no view model is obtained and nothing is observed, so the list
        // stays empty and refreshData does nothing.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mViewModel = new ViewModelProvider(activity).get(MonitorBenchViewModel.class);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so no emission reaches a dead view.
        mViewModel.observeKpiGroupList().observe(getViewLifecycleOwner(), this::handleKpiGroups);
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshView = mRootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = mRootView.findViewById(R.id.rv);
        mRecyclerView.setAdapter(getAdapter());
        // handleKpiGroups recreates this list if an emission ever arrives first.
        mKpiGroupList = new ArrayList<>();
    }

    /**
     * 处理KPI分组数据，处理站点场景过滤并加载到UI
     *
     * @param kpiGroups 待处理的KPI分组列表
     */
    private void handleKpiGroups(List<KpiGroup> kpiGroups) {
        // Clear then addAll keeps the same list object; an empty emission leaves it empty.
        if (mKpiGroupList == null) {
            mKpiGroupList = new ArrayList<>();
        }
        mKpiGroupList.clear();
        mKpiGroupList.addAll(kpiGroups);
        String sumType = getSumType();
        AppLogger.info(TAG,
                "initData getKpiGroupList sumType = " + sumType + " mKpiGroupList = " + mKpiGroupList.size() +
                        " kpiGroups = " + kpiGroups.size());
        // For sumType "12" the group objects are changed in place before loading; "" from a
        // missing connector, or any other type, takes the plain path.
        if ("12".equals(sumType)) {
            dealSitePowerKpiGroups(); // 站点"12"直接行过滤转换
        } else {
            loadTransformedGroups(kpiGroups);  // 其他场景标准转换流程
        }
    }

    /**
     * 获取设备子类型
     */
    private static String getSumType() {
        // A missing connector, or either mapper yielding null, gives "", which skips the site
        // power path.
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
    }

    /**
     * 标准加载流程
     *
     * @param kpiGroup 待分组数据
     */
    public final void loadTransformedGroups(List<KpiGroup> kpiGroup) {
        // Stops the refresh spinner as soon as data arrives, before items are built.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
        }
        // Single.defer delays building until subscription, so flattening runs on an io thread;
        // submitItems runs on the main thread, and errors go to RxJava's global error handler
        // through Functions.ON_ERROR_MISSING.
        mCompositeDisposable.add(Single.defer(() -> buildItemsSingle(kpiGroup))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::submitItems, Functions.ON_ERROR_MISSING));
    }

    /**
     * 提交展示数据
     *
     * @param items 单板信息分组列表
     */
    public void submitItems(List<IMultiTypeItem<?>> items) {
        mKpiSectionItemAdapter.setItems(items);
    }

    /**
     * 数据转换核心方法，根据被分组数据转换为页面用的分组对象
     *
     * @param kpiGroup 设备分类本分组集合
     */
    public List<IMultiTypeItem<?>> buildItemsSource(@Nullable List<KpiGroup> kpiGroup) {
        AppLogger.info(TAG, "transData method start.");
        // Accepts null, as annotated, and leaves its handling to KpiUtils.flattenKpiGroups.
        return KpiUtils.flattenKpiGroups(kpiGroup);
    }

    /**
     * 将转换后的列表数据包装为异步数据源
     *
     * @param kpiGroup 设备分类本分组集合
     */
    public final SingleSource<List<IMultiTypeItem<?>>> buildItemsSingle(List<KpiGroup> kpiGroup) throws Throwable {
        // Builds the list eagerly, but since it is called inside Single.defer, this still runs on
        // the subscribing io thread.
        return Single.just(buildItemsSource(kpiGroup));
    }

    /**
     * 注册下拉刷新和图标点击监听
     */
    @Override
    public void registerListener() {
        super.registerListener();
        // Uses mRefreshView with no null check, so initView must have run first.
        mRefreshView.setOnRefreshListener(this::refreshData);
        mKpiSectionItemAdapter.setAboutIconListener(this::onCalibrationIconClick);
    }

    /**
     * 获取列表适配器
     */
    public MultiTypeAdapter<IMultiTypeItem<?>> getAdapter() {
        return mKpiSectionItemAdapter;
    }

    /**
     * 销毁释放数据
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose keeps the container usable if the view is created again, and
        // drops pending builds so they never reach a destroyed view.
        mCompositeDisposable.clear(); // 统一释放
    }

    /**
     * 站点电源场景：根据SOH校准状态处理KPI分组后加载
     */
    public final void dealSitePowerKpiGroups() {
        // 获取SOH校准状态
        LiveData<Integer> liveData = mViewModel.observeSohCalibrationStatus();
        // Reads the current value once rather than observing; a missing LiveData or a null value
        // counts as status 0, which hides every calibration icon.
        if (liveData == null) {
            mCurrentCalibrationStatus = 0;
            AppLogger.info(TAG, "dealSitePowerMKpiGroup liveData is empty.");
        } else {
            mCurrentCalibrationStatus = liveData.getValue() != null ? liveData.getValue() : 0;
        }
        AppLogger.info(TAG, "dealSitePowerMKpiGroup mCurrentCalibrationStatus = " + mCurrentCalibrationStatus);
        // peek updates each group in place, so the groups shared with the view model's emitted
        // list change too; an empty copy is logged through LogListHelper, whose result is loaded
        // instead.
        List<KpiGroup> kpiGroupList = CollectionUtil.isNotEmpty(mKpiGroupList)
                ? mKpiGroupList.stream()
                .peek(this::applyKpiInfoFilter)
                .collect(Collectors.toList())
                : LogListHelper.logAndNewList(TAG,
                        new Object[]{"dealSitePowerMKpiGroup getKpiGroupList kpiGroups is empty."});

        AppLogger.info(TAG, "dealSitePowerMKpiGroup dealKpiGroupCompositeDisposable.");
        // 加载到UI
        loadTransformedGroups(kpiGroupList);
    }

    /**
     * 修改指定SIG ID的KPI内容
     *
     * @param kpiGroup 设备KPI信息分组
     */
    public final void applyKpiInfoFilter(KpiGroup kpiGroup) {
        // Swaps in a new list holding the same, now updated, KPI objects.
        kpiGroup.setKpiInfoList(processKpiInfos(kpiGroup.getKpiInfoList()));
    }

    /**
     * 调整KPI信息
     *
     * @param kpiInfoList 单板信息
     */
    public final List<KpiInfo> processKpiInfos(List<KpiInfo> kpiInfoList) {
        // An empty list, as judged by CollectionUtil.isEmpty, becomes a new ArrayList, so each
        // group ends up with a list object.
        return CollectionUtil.isEmpty(kpiInfoList)
                ? new ArrayList<>()
                : kpiInfoList.stream()
                .peek(this::updateShowIcon)
                .collect(Collectors.toList());
    }

    /**
     * 更新是否显示校准图标
     *
     * @param kpiInfo 单板信息
     */
    public final void updateShowIcon(KpiInfo kpiInfo) {
        // Only sig id "4258" changes: status 2 gives true and status 0 gives false, which also
        // clears an icon set by an earlier emission.
        if (CALIBRATION_SIG_ID.equals(kpiInfo.getSigId())) {
            boolean isShowIcon = mCurrentCalibrationStatus == STATUS_CALIBRATION_REQUEST ||
                    mCurrentCalibrationStatus == STATUS_CALIBRATION_IN_PROGRESS;
            kpiInfo.setShowIcon(isShowIcon);
        }
    }

    /**
     * 点击标定图标
     */
    public final void onCalibrationIconClick() {
        AppLogger.info(TAG, "registerListener user click about icon, mCurrentCalibrationStatus = " +
                mCurrentCalibrationStatus);
        String tipStr;
        // Status 1 and 2 each show their own tip; any other status returns without a dialog,
        // matching updateShowIcon's rule.
        switch (mCurrentCalibrationStatus) {
            case STATUS_CALIBRATION_REQUEST:
                tipStr = Kits.getString(R.string.mon_soh_status_calibration_request_tips);
                break;
            case STATUS_CALIBRATION_IN_PROGRESS:
                tipStr = Kits.getString(R.string.mon_soh_status_calibration_in_progress_tips);
                break;
            default:
                return;
        }
        showAboutDialog(tipStr);
    }

    /**
     * 显示提示框
     *
     * @param aboutTip 显示内容
     */
    private void showAboutDialog(String aboutTip) {
        AppLogger.info(TAG, "showAboutDialog aboutTip = " + aboutTip);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = aboutTip;
        // Only the right button is shown, so the dialog just informs and is dismissed.
        builder.hideLeftButton = true;
        builder.rightButtonText = Kits.getString(R.string.wlan_know);
        showDialogFragment(builder.build(), "showAboutDialog");
    }

    public final void refreshData() {
        // Before initData has obtained the view model a pull does nothing; otherwise the new list
        // comes back through the observer, whose load ends the spinner.
        if (mViewModel != null) {
            mViewModel.refreshKpiGroupList();
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of history alarms for one device, where a single AlarmParam
 * holds the query state that paging, refresh, the filter pane and the filter activity all read and
 * replace. initData needs initView to have run first, because it uses the list, refresh and count
 * views looked up there; it then sets the date format and device id, builds the adapter and reads
 * the parent fragment's auto-refresh flag. Every query goes through loadData into the view model,
 * and the view model's alarmListLiveData result comes back into handleAlarmResult, which feeds the
 * adapter and the count. Error codes from the view model can open a password-free login dialog; a
 * successful login binds the connection and reloads.
 */
package app.alarm.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.alarm.databinding.FragmentHistoryAlarmListBinding;
import app.alarm.active.AlarmFilterDialog;
import app.alarm.active.FilterPaneFragment;
import app.log.AppLogger;
import app.timepicker.LoginDialog;
import app.startup.ConnParamMapper;
import app.startup.OptionalBundleUtil;
import app.usermanager.api.UserApi;
import app.monitor.model.ConfirmCallback;
import app.monitor.model.ListDividerDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.AlarmFilterActivity;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import io.reactivex.rxjava3.core.ObservableSource;

import alarm.viewmodel.AlarmListViewModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

/**
 * 告警列表
 */
@Router(path = "/alarm/HistoryAlarmListFragment")
public class HistoryAlarmListFragment
        extends MVVMLoadingFragment<AlarmListViewModel, ViewDataBinding>
        implements DPRefreshView.OnRefreshListener, LoginDialog.LoginCallback {
    /**
     * 过滤跳转Key
     */
    public static final String FILTER_PARAM_EXTRA = "alarm_filter_param";

    /**
     * Used both as the log tag and as the tag under which dialog fragments are shown.
     */
    public static final String TAG = "HistoryAlarmListFragment";
    /**
     * Request code that onActivityResult matches to accept the AlarmFilterActivity result.
     */
    public static final int REQUEST_FILTER = 300;
    /**
     * Built in initData through createAdapter, so a subclass can swap in its own item layout.
     */
    public LoadMoreAdapter<AlarmItemBase> adapter;
    public DPRefreshView refreshLayout;
    public RecyclerView alarmListView;
    public TextView alarmCountView;
    /**
     * The one query state: page changes mutate it, while filter results replace the whole object.
     */
    public AlarmParam alarmParam = new AlarmParam();
    /**
     * Set only when mDataBinding is a FragmentHistoryAlarmListBinding; while it is null, every
     * presenter update becomes a no-op.
     */
    public FragmentHistoryAlarmListBinding presenter;
    /**
     * Stays true until the first result arrives, so onResume does not send an auto-refresh query
     * before any answer has come back.
     */
    public boolean pendingRefresh = true;
    /**
     * Taken from the parent fragment's arguments in initData; false when there is no parent or the
     * parent has no arguments.
     */
    public boolean autoRefresh; // 自动刷新标志
    /**
     * Re-read from the parent's "isSupportPwdFree" argument on every onStart.
     */
    public boolean supportPwdFree;

    /**
     * Total from the last successful result; updateCountView prints it.
     */
    public int alarmTotalNumber; // 告警数量
    public AlarmFilterDialog<? extends ViewDataBinding> filterPane;

    /**
     * Stores deviceId under "device_id"; initData copies it into alarmParam, and a missing key
     * yields "".
     */
    public static HistoryAlarmListFragment newInstance(String deviceId) {
        HistoryAlarmListFragment fragment = new HistoryAlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null arguments become an empty Bundle, and "showAlarmSource" defaults to true, so the source
     * type is shown unless a caller turns it off. The pane's positive button goes to
     * onFilterParamChanged.
     */
    private void setupFilterPane() {
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        boolean showSourceType = bundle.getBoolean("showAlarmSource", true);
        filterPane = createFilterPane();
        filterPane.setSourceTypeVisible(showSourceType);
        // The pane is made editable only for the "charge_one" connect type.
        if (ServiceFacade.isConnectType("charge_one")) {
            filterPane.setEditable(true);
        }
        filterPane.setPositiveCallback(this::onFilterParamChanged);
    }

    /**
     * Empty hook; onFilterParamChanged calls it before its null check, so an override also sees a
     * null param.
     */
    public void onFilterPaneBound(@NonNull AlarmFilterDialog<? extends ViewDataBinding> filterPane, @Nullable AlarmParam param) {
    }

    /**
     * Override point for the filter pane; the default is a FilterPaneFragment.
     */
    public AlarmFilterDialog<? extends ViewDataBinding> createFilterPane() {
        return new FilterPaneFragment();
    }

    /**
     * A null param only reaches the hook and starts no query. Otherwise the param replaces
     * alarmParam, the binding is refreshed, and the page goes back to 1, so the filtered list
     * starts at its first page even if the returned param still holds, say, page 3.
     */
    public final void onFilterParamChanged(AlarmParam data) {
        onFilterPaneBound(filterPane, data);
        if (data == null) {
            return;
        }
        alarmParam = data;
        updatePresenterParam();
        alarmParam.setPageNum(1);
        loadData();
    }

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_alarm_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Chinese locales get dash-separated dates and others slash-separated; the time part is
        // the same for both.
        alarmParam.setFormat(LanguageUtils.isChineseEnv() ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        // With no arguments or no "device_id" key the device id becomes "".
        alarmParam.setDeviceId(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments())).getString("device_id", ""));
        bindPresenter();
        alarmListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        // loadMore moves to the next page (page 2 becomes 3) before querying; retry queries the
        // same page again.
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                alarmParam.setPageNum(alarmParam.getPageNum() + 1);
                loadData();
            }

            @Override
            public void retry() {
                loadData();
            }
        });
        // Only onChanged is overridden, so the placeholder refreshes on full data-set changes but
        // not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updatePresenterEmptyState();
            }
        });
        updatePresenterParam();
        alarmListView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Reads the parent's arguments, not this fragment's own; a missing parent or null
        // arguments leaves the Optional empty, which gives FALSE.
        autoRefresh = (Boolean) Optional.ofNullable(getParentFragment())
                .map(new FragmentArgumentsFunction())
                .map(new AutoRefreshFunction())
                .orElse(Boolean.FALSE);

        // Runs last, once the adapter and listeners exist.
        setupFilterPane();
    }

    public void bindPresenter() {
        if (presenter != null) {
            presenter.setAlarmViewModel(this);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each list result goes to handleAlarmResult, and each emitted error code goes to
        // onAlarmCountChanged.
        mViewModel.alarmListLiveData.observe(getViewLifecycleOwner(), this::handleAlarmResult);
        mViewModel.getErrorCodeLiveData().observe(getViewLifecycleOwner(), this::onAlarmCountChanged);
    }

    /**
     * 处理告警查询请求结果
     *
     * @param result result
     */
    public final void handleAlarmResult(LoadMoreAdapter.LoadResult<Alarm> result) {
        // The refresh spinner stops and auto-refresh is unblocked whatever the outcome of the
        // query.
        refreshLayout.finishRefresh();
        pendingRefresh = false;
        // BUSY shows a toast and then carries on; with data present, the BUSY result still ends in
        // the load-error state below.
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            ToastUtils.show(R.string.equip_busy_tips);
        }

        // With null data the adapter is left as it is; showAlarmCount(0) only dismisses loading.
        if (result.getData() == null) {
            showAlarmCount(0);
            return;
        }

        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.FAILED
                || result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            // Puts the adapter in its error state, whose retry reloads the same page.
            adapter.showLoadError();
        } else {
            // Hands over the rows together with the current page number and the server total, so
            // the adapter knows which page this result fills.
            adapter.onDataLoaded(result.getData().getAlarmList(), alarmParam.getPageNum(), result.getData().getAlarmCountInfo().getTotalNum());
            alarmTotalNumber = result.getData().getAlarmCountInfo().getTotalNum();
            AppLogger.info(TAG, "initObserver mAlarmTotalNumber = " + alarmTotalNumber);
            showAlarmCount(alarmTotalNumber);
            updateCountView();
        }
        dismissLoading();
    }

    public void updateCountView() {
        if (alarmCountView == null) {
            return;
        }
        // Locale.ENGLISH keeps ASCII digits on every device locale; 42 prints as "42".
        alarmCountView.setText(String.format(Locale.ENGLISH, "%d", alarmTotalNumber));
    }

    public final void onAlarmCountChanged(Integer code) {
        // Acts only when password-free login is enabled by the parent and the fragment is visible.
        if (!supportPwdFree || !isVisible()) {
            return;
        }
        // The status request is fire-and-forget, so the login dialog opens without waiting for it
        // to finish.
        ServiceFacade.getServiceAsync(UserApi.class).flatMap(new NoRefreshQueryFunction()).subscribe();
        showLoginDialog();
    }

    /**
     * Static so NoRefreshQueryFunction can call it inside flatMap.
     */
    public static ObservableSource requestNoAutoRefresh(UserApi userApi) {
        return userApi.setLoginStatus(false);
    }

    /**
     * Confirming shows loading; onLoginFailed clears it, or the reload after onLoginSuccess does.
     * The dialog reports back through this fragment's LoginCallback methods.
     */
    public void showLoginDialog() {
        // 可否免密 进行登录
        LoginDialog loginDialog = new LoginDialog(getString(R.string.uikit_please_login), true,
                new ConfirmCallback() {
                    @Override
                    public void confirmCallBack() {
                        showLoading();
                    }
                });
        loginDialog.routePath = "/profile/UpsAndLiForgotPwActivity";
        loginDialog.loginCallback = this;
        showDialogFragment(loginDialog, TAG);
    }

    /**
     * Does nothing until setupFilterPane has built the pane; the pane gets alarmParam.copy() and
     * an empty list.
     */
    public void showFilterDialog() {
        if (filterPane == null) {
            return;
        }
        filterPane.setFilterData(alarmParam.copy(), new ArrayList<>());
        showDialogFragment(filterPane, "FilterPane");
    }

    @Override
    public void initView() {
        super.initView();
        if (mDataBinding instanceof FragmentHistoryAlarmListBinding) {
            presenter = (FragmentHistoryAlarmListBinding) mDataBinding;
        }
        // These lookups must happen before initData, which uses all three views.
        refreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        alarmListView = mRootView.findViewById(R.id.rvAlarmList);
        alarmCountView = mRootView.findViewById(R.id.tvAlarmCount);
    }

    @Override
    public void loadData() {
        // Every query uses the current alarmParam, including its page number.
        mViewModel.getHistoryAlarmList(alarmParam);
    }

    /**
     * Clears the loading state that confirming the login dialog started.
     */
    public void onLoginFailed() {
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only this request code, RESULT_OK and non-null data; the page number is whatever
        // the returned "param" carries.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            alarmParam = (AlarmParam) data.getSerializableExtra("param");
            updatePresenterParam();
            loadingLayout.reopen();
            loadData();
        }
    }

    /**
     * Sends the current param under FILTER_PARAM_EXTRA; the result comes back through
     * onActivityResult under REQUEST_FILTER.
     */
    public void openFilterActivity() {
        Intent intent = new Intent(getContext(), AlarmFilterActivity.class);
        intent.putExtra(FILTER_PARAM_EXTRA, alarmParam);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * 跳转到告警详情页面
     *
     * @param alarm 告警
     */
    public void openAlarmDetail(AlarmItemBase alarm) {
        // 跳转到告警详情页面
        Bundle bundle = new Bundle();
        // The detail screen gets the serialized alarm together with from_history = true.
        bundle.putSerializable("alarm", alarm);
        bundle.putBoolean("from_history", true);
        RouterUtils.startActivity(getDetailRoute(), bundle);
    }

    /**
     * Override point for the detail route.
     */
    public String getDetailRoute() {
        return "/alarm/alarmDetailActivity";
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // loadingLayout may be null here, so it is checked before dismiss.
        if (loadingLayout != null) {
            loadingLayout.dismiss();
        }

    }

    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        // Each row binds the item, the fragment itself as alarmFilter, and dateFormat only when
        // server info exists. executePendingBindings runs before the bindAlarmItem hook, so the
        // hook sees views that are already bound.
        return new LoadMoreAdapter<AlarmItemBase>(R.layout.item_history_alarm_list, new ArrayList<>()) {
            @Override
            public void bindItem(DataBindingViewHolder holder, int position) {
                holder.getBinding().setVariable(BR.alarmItem, getItem(position));
                holder.getBinding().setVariable(BR.alarmFilter, HistoryAlarmListFragment.this);
                if (mViewModel.getServerInfo() != null) {
                    holder.getBinding().setVariable(BR.dateFormat, getServerTimeZone());
                }
                holder.getBinding().executePendingBindings();
                bindAlarmItem(holder, getItem(position), adapter.getItemCount(), position);
            }
        };
    }

    /**
     * Empty per-row hook for subclasses.
     */
    public void bindAlarmItem(DataBindingViewHolder holder, AlarmItemBase alarm, int count, int position) {
    }

    /**
     * EMPTY before the adapter exists or when it holds no items; NORMAL otherwise.
     */
    public PlaceholderInfo createPlaceholderInfo() {
        if (adapter == null) {
            return new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY);
        }
        return adapter.getItemCount() == 0 ? new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY) :
                new PlaceholderInfo(PlaceholderInfo.Placeholder.NORMAL);
    }

    /**
     * Gives "" when the view model has no server info.
     */
    public String getServerTimeZone() {
        ServerInfo serverInfo = mViewModel.getServerInfo();
        return serverInfo == null ? "" : serverInfo.getTimeZone();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every start so that changes to the parent's arguments take effect; it follows
        // the same empty-Optional fallback as autoRefresh.
        supportPwdFree = (Boolean) Optional.ofNullable(getParentFragment())
                .map(new FragmentArgumentsFunction())
                .map(new PwdFreeSupportFunction())
                .orElse(Boolean.FALSE);
    }

    /**
     * The "isSupportPwdFree" key defaults to false.
     */
    public static Boolean isSupportPwdFree(Bundle bundle) {
        return bundle.getBoolean("isSupportPwdFree", false);
    }

    public static ObservableSource requestPwdFree(UserApi userApi) {
        return userApi.setLoginStatus(true);
    }

    /**
     * Same request as requestPwdFree; the throws clause fits RxJava's Function signature.
     */
    public static ObservableSource requestPwdFreeLogin(UserApi userApi) throws Throwable {
        return userApi.setLoginStatus(true);
    }

    public static Boolean isSupportPwdFreeParent(Bundle bundle) {
        return isSupportPwdFree(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断是否为自动刷新
        if (autoRefresh && !pendingRefresh) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 判断是否为自动刷新
        if (autoRefresh && isVisible()) {
            loadData();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Two separate fire-and-forget subscriptions; the list reloads at once without waiting for
        // either.
        ServiceFacade.getServiceAsync(UserApi.class).flatMap(new LoginStatusFunction()).subscribe();
        ServiceFacade.getServiceAsync(UserApi.class).flatMap(this::loginWithAppId).subscribe();
        ToastUtils.show(getString(R.string.login_success));
        loadData();
    }

    /**
     * Binds mAppId with the connector's ConnectParam and the "admin" string; when there is no
     * connector, or the mapper yields null, a ConnectParam built from a new Builder is used
     * instead.
     */
    private ObservableSource loginWithAppId(UserApi userApi) throws Throwable {
        return userApi.bindConnection(mAppId, (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper()).orElse(new ConnectParam(new ConnectParam.Builder())), "admin");
    }

    /**
     * The "isAlarmAutoRefresh" key defaults to false.
     */
    public static Boolean isAutoRefresh(Bundle bundle) {
        return bundle.getBoolean("isAlarmAutoRefresh", false);
    }

    public static Boolean isAutoRefreshParent(Bundle bundle) {
        return isAutoRefresh(bundle);
    }

    /**
     * Sends the same setLoginStatus(false) request as requestNoAutoRefresh.
     */
    public static ObservableSource requestUserInfo(UserApi userApi) throws Throwable {
        return userApi.setLoginStatus(false);
    }

    /**
     * Only dismisses loading; the visible count is written by updateCountView.
     */
    public void showAlarmCount(int total) {
        hideLoadingIndicator(/* isLoading= */false);
    }

    private void hideLoadingIndicator(boolean isLoading) {
        dismissLoading();
    }

    @Override
    public void showDialog(CommonDialog2 dialog) {
        showDialogFragment(dialog, TAG);
    }

    @Override
    public void onRetry() {
        // Reloads the current page.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1 before querying.
        alarmParam.setPageNum(1);
        loadData();
    }

    /**
     * Each call adds another divider decoration, and it does nothing before initView has found the
     * list.
     */
    public void addItemDecoration() {
        if (alarmListView != null) {
            alarmListView.addItemDecoration(new ListDividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * Pushes EMPTY or NORMAL from createPlaceholderInfo to the binding.
     */
    public void updatePresenterEmptyState() {
        if (presenter != null) {
            presenter.setPlaceholderInfo(createPlaceholderInfo());
        }
    }

    /**
     * Needed after every replacement of alarmParam so the binding shows the current filter.
     */
    public void updatePresenterParam() {
        if (presenter != null) {
            presenter.setAlarmParam(alarmParam);
        }
    }

}

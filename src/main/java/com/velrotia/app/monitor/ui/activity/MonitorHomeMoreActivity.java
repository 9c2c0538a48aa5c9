/*
 * Shows KPI groups in a pull-to-refresh list: loadData and every pull call loadKpiGroups, and the
 * KPI group observer stops the refresh animation and hands the items to the adapter. updateList
 * and registerListener dereference refreshView and adapter, which initView creates.
 */
package com.velrotia.app.monitor.ui.activity;

import app.adapter.KpiSectionItemAdapter;
import app.monitor.databinding.MonitorHomeMoreBinding;
import app.log.AppLogger;
import app.functions.KpiGroupViewModel;
import app.monitor.model.ToolbarViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.List;

@Router(path = "/monitor/MonitorHomeMoreActivity")
public class MonitorHomeMoreActivity extends MVVMLoadingActivity<KpiGroupViewModel, MonitorHomeMoreBinding> {
    public static final String TAG = "MonitorHomeMoreActivity";
    public DPRefreshView refreshView;
    public KpiSectionItemAdapter adapter;

    /**
     * finishRefresh runs on every update, including the first load, where no pull is in progress.
     */
    private void updateList(List baseItemInfos) {
        // 停止刷新
        refreshView.finishRefresh();
        AppLogger.info(TAG, "initObserver setData for adapter.");
        adapter.setItems(baseItemInfos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_home_more;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.realtime_info));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getKpiGroupList().observe(this, this::updateList);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new KpiSectionItemAdapter();
        mDataBinding.recyclerView.setAdapter(adapter);
        refreshView = mDataBinding.refreshView;
    }

    @Override
    public void loadData() {
        mViewModel.loadKpiGroups();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        refreshView.setOnRefreshListener(this::onPullRefresh);
    }

    /**
     * Makes the same call as loadData; results come back through the initObserver observer.
     */
    public final void onPullRefresh() {
        AppLogger.info(TAG, "registerListener user pull request data.");
        mViewModel.loadKpiGroups();
    }

    @Override
    public Class<KpiGroupViewModel> getDefaultVMClass() {
        return KpiGroupViewModel.class;
    }
}

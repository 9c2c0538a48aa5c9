/*
 * Lists operation logs in pages, with pull-to-refresh, a load-more footer and a detail page per
 * row. loadData asks the view model for the latest record, and handleSynNoResponse requests the
 * page at that synNo. handleLogListResponse hands each page to the adapter. Each load-more steps
 * currentSynNo down by PAGE_SIZE and asks again, while endSynNo tells the adapter where the list
 * stops. Tapping a row opens OperLogDetailActivity with that entry.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logexport.OperationLogViewModel;
import app.log.bean.LogItemInfo2;
import app.logs.ui.OperationLogBinding;
import app.logs.ui.OperationLogItemBinding;
import app.modbus.bytes.StringUtils2;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.comp.logmanagement.R;

import java.util.List;

/**
 * 操作日志功能主界面
 */
@Router(path = "/logmanagement/OperationLogActivity")
public class OperationLogActivity extends MVVMLoadingActivity<OperationLogViewModel,
        OperationLogBinding> {
    public static final String TAG = OperationLogActivity.class.getSimpleName();

    /**
     * Step between requested synNo values, and the row count below which a page ends the list.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Once loaded rows plus a full page reach this count, endSynNo is set to that total.
     */
    public static final int MAX_LOG_COUNT = 3000;

    /**
     * synNo passed to the latest page request; retry reuses it unchanged.
     */
    public int currentSynNo;

    /**
     * End marker handed to the adapter; starts equal to the latest synNo and becomes a row total
     * once the list ends.
     */
    public int endSynNo;

    public LoadMoreAdapter<LogItemInfo2> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.logm_activity_operation_log;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.export_operation_log))
                .setRoundBottom(false);
    }

    @Override
    public Class<OperationLogViewModel> getDefaultVMClass() {
        return OperationLogViewModel.class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupAdapter();
        final ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, LinearLayoutManager.VERTICAL);
        dividerDecoration.setDividerSizeDp(12f);
        dividerDecoration.setDividerColorRes(android.R.color.transparent);
        mDataBinding.recyclerView.addItemDecoration(dividerDecoration);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getLatestRecord().observe(this, this::handleSynNoResponse);
        mViewModel.getOperationLogs().observe(this, this::handleLogListResponse);
    }

    private void setupAdapter() {
        adapter = new OperationLogAdapter(this);
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // No page is requested while a pull refresh is running.
                if (mDataBinding.refreshLayout.isRefreshing()) {
                    return;
                }
                // For example, with a latest synNo of 25, pages are asked for at 25, then 15, then
                // 5.
                currentSynNo -= PAGE_SIZE;
                mViewModel.acquireOperationLog(currentSynNo);
            }

            @Override
            public void retry() {
                // Retry asks again at the same synNo, since it was already lowered when that page
                // was first requested.
                mViewModel.acquireOperationLog(currentSynNo);
            }
        });
    }

    private void handleSynNoResponse(BaseResponse<Cmd4706SingleResponse> response) {
        // A failed lookup stops the refresh spinner and shows the error state.
        if (!response.isSuccess()) {
            mDataBinding.refreshLayout.finishRefresh();
            onLoadStateChanged(LoadState.ERROR);
            return;
        }
        currentSynNo = response.getData().getSynNo();
        endSynNo = currentSynNo;
        // A synNo of 0 shows the empty state and requests no page.
        if (currentSynNo == 0) {
            mDataBinding.refreshLayout.finishRefresh();
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        mViewModel.acquireOperationLog(currentSynNo);
    }

    private void handleLogListResponse(BaseResponse<List<LogItemInfo2>> response) {
        mDataBinding.refreshLayout.finishRefresh();
        // A failed or empty page ends loading with a toast and leaves the adapter's rows
        // untouched; a failed one also shows the footer's retry, which asks for the same synNo.
        if (!response.isSuccess() || CollectionUtil.isEmpty(response.getData())) {
            onLoadStateChanged(LoadState.SUCCEED);
            ToastUtils.show(R.string.loading_err);
            if (!response.isSuccess()) {
                adapter.showLoadError();
            }
            return;
        }
        // 2 is the default load type; 1 is used only when currentSynNo still equals endSynNo.
        int loadType = 2;
        List<LogItemInfo2> data = response.getData();
        // A short page ends the list and endSynNo becomes the total row count, e.g. 20 rows loaded
        // plus 5 received gives 25.
        if (data.size() < PAGE_SIZE) {
            endSynNo = adapter.getData().size() + data.size();
        } else {
            // A full page ends the list only when the total reaches MAX_LOG_COUNT, e.g. 2990
            // loaded plus 10 gives 3000.
            if (adapter.getData().size() + data.size() >= MAX_LOG_COUNT) {
                endSynNo = adapter.getData().size() + data.size();
            }
        }
        // After handleSynNoResponse both values equal the latest synNo, so the first page gets
        // type 1 unless a short page reset endSynNo. For example, latest 3 with 3 rows gives
        // endSynNo 3 and type 1, while a later page at 15 against an end of 25 gives type 2.
        if (currentSynNo == endSynNo) {
            loadType = 1;
        }
        adapter.onDataLoaded(data, loadType, endSynNo);
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public void loadData() {
        mViewModel.requestLatestRecord();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Pull-to-refresh repeats the whole sequence, starting from the latest record lookup.
        mDataBinding.refreshLayout.setOnRefreshListener(this::loadData);
    }

    /**
     * Binds each LogItemInfo2 to a card and opens the detail page on tap; it holds the activity
     * only to start that page.
     */
    public static class OperationLogAdapter extends LoadMoreAdapter<LogItemInfo2> {
        public final Activity activity;

        public OperationLogAdapter(Activity activity) {
            super(R.layout.logm_item_operation_log);
            this.activity = activity;
        }

        @Override
        public void bindItem(DataBindingViewHolder holder, int position) {
            OperationLogItemBinding itemDataBinding = holder.bindingAs(OperationLogItemBinding.class);
            LogItemInfo2 logBean = getItem(position);
            itemDataBinding.setItem(getItem(position));
            // The source, user and time lines each join a label, a colon string and the value,
            // reusing one builder cleared by setLength(0).
            StringBuilder sb = new StringBuilder();
            sb.append(Kits.getString(R.string.logm_source)).append(Kits.getString(R.string.logm_colon));
            sb.append(logBean.getSource().name);
            itemDataBinding.sourceText.setText(sb.toString());
            sb.setLength(0);
            sb.append(Kits.getString(R.string.logm_oper_user));
            sb.append(Kits.getString(R.string.logm_colon)).append(logBean.getUserName());
            itemDataBinding.userNameText.setText(sb.toString());
            // Seconds to milliseconds, e.g. 90 becomes 90000; the whole time line, label included,
            // then has its dashes replaced by slashes.
            long timestamp = logBean.getTime() * 1000L; // 换算成毫秒
            sb.setLength(0);
            sb.append(Kits.getString(R.string.time)).append(Kits.getString(R.string.logm_colon));
            sb.append(StringUtils2.formatDateTimeGmt(timestamp, true));
            itemDataBinding.timeText.setText(sb.toString().replace("-", "/"));
            itemDataBinding.cardView.setOnClickListener(v -> openDetailPage(logBean, v));
            // Applies pending bindings now so the row shows the new item before it is drawn.
            itemDataBinding.executePendingBindings();
        }

        public final void openDetailPage(LogItemInfo2 item, View view) {
            Intent intent = new Intent(activity, OperLogDetailActivity.class);
            // The entry goes under the "PARAM_KEY" extra that OperLogDetailActivity reads.
            intent.putExtra("PARAM_KEY", item);
            activity.startActivity(intent);
        }
    }
}

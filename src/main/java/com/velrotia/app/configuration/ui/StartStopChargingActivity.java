/*
 * Lists start/stop charging signals and lets the user change one through a single-choice dialog.
 * The view model's bean list fills a PipeFieldsSelector adapter and ends any pull-to-refresh.
 * Tapping an item goes through dispatchBean to showSelectDialog, which offers the signal's enum
 * names and sends the key of the chosen name to the view model. The change result shows a toast,
 * and on success it also closes the dialog and reloads. Pull-to-refresh and a tap on the empty
 * view both request the data again.
 */
package com.velrotia.app.configuration.ui;

import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.StartStopChargingBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.configuration.databinding.StartStopChargingBinding;

import app.dialog2.SingleChoiceDialog;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import ui.PipeFieldsSelector;

import app.viewmodel.StartStopChargingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 启动/停机
 *
 */
@Router(path = "/configuration/StartStopChargingActivity")
public class StartStopChargingActivity extends MVVMLoadingActivity<StartStopChargingViewModel, StartStopChargingBinding>
        implements DPRefreshView.OnRefreshListener {

    public static final String TAG = "StartStopChargingActivity";

    /**
     * Built during field initialisation with a lambda that calls back into this activity for each
     * tapped bean.
     */
    public final PipeFieldsSelector statusAdapter = new PipeFieldsSelector(
            bean -> dispatchBean(this, bean));

    /**
     * Holds the most recently shown dialog, so the result handler and the cancel button can
     * dismiss it.
     */
    public SingleChoiceDialog selectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_stop_charging;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(Kits.getString(R.string.base_start_stop_charging));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<StartStopChargingViewModel> getDefaultVMClass() {
        return StartStopChargingViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.recyclerView.setAdapter(statusAdapter);
        mDataBinding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void initLoadingLayout() {
        super.initLoadingLayout();
        // A tap on the empty view retries the load.
        loadingLayout.getEmptyView().setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getChargeBeanLiveData().observe(this, this::onListUpdated);
        mViewModel.getChangeResultLiveData().observe(this, this::onSetResult);
    }

    @Override
    public void loadData() {
        mViewModel.requestData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public static void dispatchBean(StartStopChargingActivity activity,
            StartStopChargingBean bean) {
        activity.showSelectDialog(bean);
    }

    public final void onRetryClicked(View v) {
        onRetry();
    }

    public final void showDialogFor(StartStopChargingBean bean) {
        showSelectDialog(bean);
    }

    public final void onListUpdated(List<StartStopChargingBean> beans) {
        statusAdapter.submitList(beans);
        // Ends the refresh spinner whenever new data arrives, whether it came from a pull or from
        // another load.
        mDataBinding.refreshView.finishRefresh();
    }

    public final void onSetResult(Boolean result) {
        // On success the dialog closes and the data reloads so the new value shows; on failure the
        // dialog stays open for another choice. Loading is dismissed in both cases.
        if (result) {
            selectDialog.dismiss();
            AppToastUtils.show(R.string.set_succ);
            loadData();
        } else {
            AppToastUtils.show(R.string.set_fail);
        }
        dismissLoading();
    }

    public final void showSelectDialog(StartStopChargingBean bean) {
        LiveSignalInfo data = bean.getSignalInfo();
        // The map goes from signal value keys to display names, and the choices are its names in
        // map order.
        Map<String, String> contentMap = data.getEnumNameRes();
        List<String> values = new ArrayList<>(contentMap.values());
        // The index of the name for the current value, or -1 when the current value has no entry.
        int selectPos = values.indexOf(contentMap.get(data.getSigValue()));
        // The title language follows LanguageUtil.isChinese.
        String title = LanguageUtil.isChinese() ? data.getSigIdNameZhRes()
                : data.getSigIdNameEnRes();
        selectDialog = SingleChoiceDialog
                .ofItems(title, values);
        selectDialog.setButton(Kits.getString(R.string.cancel), this::onCancelClick);
        selectDialog.setSelectedIndex(selectPos);
        selectDialog.setSelectionListener(pos -> {
            // Negative positions are logged and ignored.
            if (pos < 0 || pos > values.size()) {
                AppLogger.error(TAG, "select pos is out of bound, pos : " + pos);
                return true;
            }
            String select = values.get(pos);
            // Finds the key whose name was chosen; if two keys share a name, the first in map
            // order is sent. The loading shown here ends in onSetResult.
            for (Map.Entry<String, String> entry : contentMap.entrySet()) {
                if (select.equals(entry.getValue())) {
                    showLoading();
                    mViewModel.changeSignalValue(bean.getDevice().getDeviceId(), entry.getKey());
                    break;
                }
            }
            return true;
        });
        selectDialog.show(getSupportFragmentManager());
    }

    public final void onCancelClick(View view) {
        selectDialog.dismiss();
    }
}

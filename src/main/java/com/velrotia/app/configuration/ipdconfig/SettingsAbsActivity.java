/*
 * Base for the device settings screens. It builds the list from createAdapter, wires the list and
 * a RecertificationViewModel to the view model, and handles saving. initObserver and
 * registerListener use the adapter and buttons set in initView, so they depend on initView having
 * run first. loadData reads the device ids from the intent and starts loading, and the confirm
 * button shows loading and delivers the settings. onSettingResult turns the result code into a
 * dialog, a toast, a second-password prompt or a reload through onSaveFinished.
 */
package com.velrotia.app.configuration.ipdconfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configsync.SettingDataExtractor;
import app.configsync.SyncSettingViewModel;

import app.viewmodel.RecertificationViewModel;

import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 设置界面基类。
 * <p>
 * 子类需要提供相应的适配器 {@link SettingsAbsActivity#createAdapter()} 。
 *
 */
public abstract class SettingsAbsActivity<VM extends SyncSettingViewModel>
        extends MVVMLoadingActivity<VM, ViewDataBinding> {
    /**
     * 打开同步界面的请求码
     */
    public static final int REQUEST_CODE_SYNC = 16;

    /**
     * 设备名称
     */
    public String deviceName = "";

    /**
     * 设备id
     */
    public int deviceId;

    /**
     * 设备类型id
     */
    public int deviceTypeId;

    /**
     * Found in initView from the layout and null until then; registerListener attaches the cancel
     * handler to it.
     */
    public TextView cancelTv;

    /**
     * Found in initView; registerListener attaches the confirm handler, which calls
     * reloadSettings.
     */
    public TextView confirmTv;

    /**
     * Created in initObserver; submitSecondPassword and showSecondAuthDialog need it to be set.
     */
    public RecertificationViewModel authViewModel;

    /**
     * Assigned in initView from createAdapter, or earlier by getOrCreateAdapter.
     */
    public IpdSettingAdapter adapter;

    /**
     * 创建适配器，子类必须提供，可参考 {@link DefaultSettingsAdapter}
     *
     * @return 适配器对象
     */
    @NonNull
    public abstract IpdSettingAdapter createAdapter();

    /**
     * Code 0 passes the returned token to the view model. Any other code ends loading and shows
     * the auth failure toast.
     */
    private void onAuthResult(BaseResponse<String> response) {
        if (response.getCode() == 0) {
            mViewModel.setTwoAuthToken(response.getData());
        } else {
            dismissLoading();
            ToastUtils.show(getString(R.string.auth_failed));
        }
    }

    public void submitSecondPassword(String password) {
        authViewModel.recertify(password);
    }

    public IpdSettingAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取适配器，为空时创建 {@link DefaultSettingsAdapter}
     *
     * @return 适配器对象
     */
    public IpdSettingAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new DefaultSettingsAdapter();
        }
        return adapter;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Loading is dismissed first for every code, and codes not listed below do nothing more. Code
     * 0, and code -1 with a message, both go on to onSaveFinished. Code -1 with an empty message
     * only shows a toast.
     */
    public final void onSettingResult(BaseResponse<List<ICommonSettingData>> response) {
        dismissLoading();
        int code = response.getCode();
        switch (code) {
            case -31: // 需要确认后重新下发设置
                CommonDialog2.Builder builder = new CommonDialog2.Builder();
                builder.message = response.getMsg();
                // Confirming sends the settings again through deliverSettings without showing
                // loading again.
                builder.confirmListener = this::retrySetting;
                showDialogFragment(builder.build(), "confirm_signal_setting_dialog");
                break;
            case 2339:
                ToastUtils.show(getString(R.string.nothing_changed));
                break;
            case -20:
                // Code -20 asks for the second password instead of reporting a result.
                showSecondAuthDialog();
                break;
            case 0:
                ToastUtils.show(getString(R.string.setting_success));
                onSaveFinished();
                break;
            case -1: // 部分信号设置失败
                String failedMsg = response.getMsg();
                if (TextUtils.isEmpty(failedMsg)) {
                    ToastUtils.show(getString(R.string.setting_failed));
                } else {
                    CommonDialog2.Builder builder2 = new CommonDialog2.Builder();
                    builder2.message = getString(R.string.cfg_the_followed_sig_has_set_failed, failedMsg);
                    builder2.hideLeftButton = true;
                    showDialogFragment(builder2.build(), "failed_msg_dialog");
                    onSaveFinished();
                }
                break;
            default:
                break;
        }
    }

    public final void retrySetting() {
        mViewModel.deliverSettings();
    }

    /**
     * Only LOADING shows the spinner; dismissal is left to onSettingResult and to the failure
     * branch of onAuthResult.
     */
    public final void handleLoadState(LoadState it) {
        if (it == LoadState.LOADING) {
            showLoading();
        }
    }

    public final void onItemIndexChanged(Integer it) {
        // Only positions 0 to itemCount - 1 are refreshed. Null, negative and out of range positions
        // are dropped, e.g. with 5 items only 0 to 4 redraw.
        if (it == null || it < 0 || it >= adapter.getItemCount()) {
            return;
        }
        adapter.notifyItemChanged(it);
    }

    public final void updateSigName(int position, @NonNull IpdSettingData ipdSettingData) {
        // The name is set before notifying, so the redraw at position shows the view model's child
        // count text.
        ipdSettingData.setSigName(mViewModel.getChildCountText());
        adapter.notifyItemChanged(position);
    }

    public void reloadSettings() {
        // Loading is shown before delivery so that the dismissLoading in onSettingResult pairs
        // with it.
        showLoading();
        mViewModel.deliverSettings();
    }

    public final void onSaveFinished() {
        // RESULT_OK is set only when isSyncReady is true. The list returned by getSettingData is
        // emptied when it is not null, and then the settings info is loaded again.
        if (mViewModel.isSyncReady()) {
            setResult(RESULT_OK);
        }
        Optional.ofNullable(mViewModel.getSettingData()).ifPresent(List::clear);
        mViewModel.loadCommonSettingInfo();
    }

    public void showSecondAuthDialog() {
        showDialogFragment(authViewModel.createRecertifyDialog(), "auth_2nd_pwd_dialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_ipd_settings;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, which replaces the empty
            // default.
            deviceName = intent.getStringExtra("device_name");
        }
        return ToolbarViewModel.fromActivity(this).setTitle(deviceName);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Relies on the adapter created in initView; attach gives it this activity and the view
        // model.
        adapter.attach(this, mViewModel);

        authViewModel = new ViewModelProvider(this).get(RecertificationViewModel.class);
        authViewModel.getResponse().observe(this, this::onAuthResult);
        authViewModel.getLoadStateLiveData().observe(this, it -> handleLoadState(it));

        // Items, changed positions and delivery results from the view model drive list updates,
        // single-row redraws and onSettingResult.
        mViewModel.getItems().observe(this, adapter::updateData);
        mViewModel.getChangePosition().observe(this, this::onItemIndexChanged);
        mViewModel.getDeliverResult().observe(this, this::onSettingResult);
    }

    @Override
    public void initView() {
        super.initView();
        cancelTv = mRootView.findViewById(R.id.cancel_tv);
        confirmTv = mRootView.findViewById(R.id.confirm_tv);
        getWindow().setBackgroundDrawableResource(R.color.color_bg);
        // Created before the RecyclerView receives it. Subclasses may return a field set up
        // earlier or call getOrCreateAdapter.
        adapter = createAdapter();
        RecyclerView settingsView = mRootView.findViewById(R.id.settings_rv);
        settingsView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Missing extras default to 0. deviceName is the value getToolBarInfo last read, or empty
        // if it has not run.
        deviceTypeId = getIntent().getIntExtra("device_type_id", 0);
        deviceId = getIntent().getIntExtra("device_id", 0);
        mViewModel.setDeviceInfo(deviceTypeId, deviceId, deviceName);
        mViewModel.loadCommonSettingInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only sync results that carry data are applied. The last row gets the view model's child
        // count text as its signal name, which with 6 items is index 5. Optional skips the update
        // when getItem or the extractor gives null.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SYNC) {
            ArrayList<IpdSettingData> responseData = data.getParcelableArrayListExtra("key_device_list");
            mViewModel.setSettingData(responseData);
            int lastIndex = adapter.getItemCount() - 1;
            Optional.ofNullable(adapter.getItem(lastIndex))
                    .map(new SettingDataExtractor())
                    .ifPresent(ipdSettingData -> updateSigName(lastIndex, (IpdSettingData) ipdSettingData));
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Cancel goes back, and confirm shows loading and delivers the settings through
        // reloadSettings.
        cancelTv.setOnClickListener(this::onCancelClick);
        confirmTv.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        reloadSettings();
    }

    /**
     * 默认的适配器，界面需要更复杂的布局需要继承 {@link IpdSettingAdapter} 创建新的适配器。 例如
     * {@link BranchGroupSettingsActivity}
     */
    public static class DefaultSettingsAdapter extends IpdSettingAdapter {

        /**
         * Uses only the row types from registerItemTypes, with no binding of its own.
         */
        public DefaultSettingsAdapter() {
            super(null);
            registerItemTypes();
        }
    }
}

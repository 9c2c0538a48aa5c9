/*
 * Waits for a metadata operation and then decides which screen comes next. loadData asks the main
 * view model for the operation status. When that status is observed, a second view model
 * (ExtraCheckViewModel) runs a site check and warm-up. An integer result of 0 stores
 * nextActivityId in preferences and opens the charging-host configuration screen. Any other result
 * tries an app activity through AppUtils and otherwise falls back to the main activity. The screen
 * finishes after either branch.
 */
package com.velrotia.app.login.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.startup.OptionalBundleUtil;

import app.login.databinding.ActivityMetaDataPackageDownloadBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import java.util.Optional;

import app.login.adapters.ExtraCheckViewModel;

import app.metadata.MetaDataPackageDownloadViewModel;

/**
 * 元数据包下载界面
 *
 */
@Router(path = "/login/MetaDataDownloadActivity")
public class MetaDataPackageDownloadActivity extends MVVMLoadingActivity<MetaDataPackageDownloadViewModel, ActivityMetaDataPackageDownloadBinding> {
    public static final String TAG = "MetaDataPackageDownloadActivity";
    public static final int SUCCESS_CODE = 0;

    /**
     * Created in initViewModel; it must exist before initObserver registers on its result
     * LiveData.
     */
    public ExtraCheckViewModel downloadViewModel;

    public String nextActivityId;

    @Override
    public Class<MetaDataPackageDownloadViewModel> getDefaultVMClass() {
        return MetaDataPackageDownloadViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meta_data_package_download;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When the extras are null the empty-bundle fallback is used, so nextActivityId becomes ""
        // rather than null.
        nextActivityId = OptionalBundleUtil.orElseEmptyBundle(Optional
                .ofNullable(getIntent().getExtras()))
                .getString("nextActivityId", "");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.observeOperationFinished().observe(this, this::handleDownloadState);
        downloadViewModel.getResultLiveData().observe(this, this::handleConfigResponse);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        downloadViewModel = createViewModel(ExtraCheckViewModel.class);
    }

    @Override
    public void loadData() {
        // SUCCEED is reported to the base class before the status request is sent.
        onLoadStateChanged(LoadState.SUCCEED);
        mViewModel.requestOperationStatus();
    }

    private void handleConfigResponse(BaseResponse configResponse) {
        dismissLoading();
        // The data is expected to be an Integer. A null or non-zero value takes the else branch.
        Integer res = (Integer) configResponse.getData();
        if (res != null && res == SUCCESS_CODE) {
            // The id is stored for a later screen, and the configuration host is opened with
            // PARAM_KEY set to true.
            SharedPreferencesUtils.getInstances().putString("nextActivityId", nextActivityId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("PARAM_KEY", true);
            RouterUtils.startActivity("/configuration/OpenSiteChargingHostActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("configFileVerifyResult", true);
            // The field is cleared before the lookup, so the activity info is resolved with an
            // empty id.
            nextActivityId = "";
            Optional<AppActivityInfo> activityInfo = AppUtils.getInstance().getActivityInfo(mAppId, nextActivityId)
                    .map(activity -> withIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, activity));
            // If goToActivity returns false, which includes a null info, the main activity opens
            // with configFileVerifyResult. In mixed scenes it opens without task flags; otherwise
            // it clears the task.
            if (!AppUtils.getInstance().goToActivity(this, mAppId, activityInfo.orElse(null))) {
                if (BaseActivity.checkAppInMixedScenes(this)) {
                    RouterUtils.startActivity("/app/mainActivity", bundle);
                } else {
                    RouterUtils.startActivity("/app/mainActivity", bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }
        // The screen finishes whichever branch ran.
        finish();
    }

    private void handleDownloadState(Boolean isDownloadFinished) {
        // The flag value is ignored, so any emission from the status LiveData starts the check.
        downloadViewModel.checkSiteAndWarmUp();
    }

    /**
     * 添加意图参数
     *
     * @param flag the intent flag
     * @param appActivityInfo 页面信息
     * @return AppActivityInfo
     */
    public static AppActivityInfo withIntentFlag(int flag, AppActivityInfo appActivityInfo) {
        // Returns whatever setIntentFlag returns, so it can be used directly inside Optional.map.
        return appActivityInfo.setIntentFlag(flag);
    }
}

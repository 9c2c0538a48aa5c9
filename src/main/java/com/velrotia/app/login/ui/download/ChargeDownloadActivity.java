/*
 * Shows a list of version downloads and lets the user start, watch and retry them, while blocking
 * exit during a download or a forced upgrade. The view model's version LiveData feeds
 * updateDownloadList, which replaces the adapter's rows. Each row bind calls updateButtonState,
 * which rewrites this activity's isDownloading, isForceUpgrade and pendingSuccessDialog flags.
 * canExit reads those flags on both back paths and otherwise the exit dialog asks for
 * confirmation. A row click arms pendingSuccessDialog, so the next bind of a status-2 row shows
 * the success dialog, whose confirm ends in HttpsUtils.exitApp.
 */
package com.velrotia.app.login.ui.download;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.login.CommandCodes;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.LoginVersionDownloadEntity;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

import java.util.List;

import app.login.databinding.ChargeDownloadBinding;

import app.upgrade3.HttpsUtils;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.upgrade.charge.VersionDownloadViewModel;

/**
 * 版本下载页面
 */
@Router(path = "/login/ChargeDownloadActivity")
public class ChargeDownloadActivity extends MVVMLoadingActivity<VersionDownloadViewModel, ChargeDownloadBinding> {
    public static final String TAG = ChargeDownloadActivity.class.getSimpleName();
    /**
     * Intent extra read in initData; when true the exit dialog shows the connect message instead
     * of the main one.
     */
    public static final String KEY_IS_FROM_HOME = "is_from_home";
    /**
     * Intent extra read in initData; when true canExit is false and a confirmed exit quits the app
     * rather than finishing this screen.
     */
    public static final String KEY_IS_FORCE_UPGRADE = "is_force_upgrade";
    public boolean fromHome;
    /**
     * Recomputed from all rows on every row bind in updateButtonState, so it is true while any row
     * is downloading.
     */
    public boolean isDownloading = false;
    /**
     * Starts from the intent extra but is cleared by updateButtonState once any row binds with
     * status 2, after which back works normally.
     */
    public boolean isForceUpgrade = false;
    /**
     * Inner-class adapter, so its binds read and write this activity's flags and view model
     * directly.
     */
    public final SimpleListAdapter<LoginVersionDownloadEntity> downloadAdapter =
            new DownloadAdapter(R.layout.adapter_charge_download);
    /**
     * Set by a download click and consumed by the first later bind of a status-2 row, so the
     * success dialog appears once per click rather than on every rebind.
     */
    public boolean pendingSuccessDialog;

    @Override
    public Class<VersionDownloadViewModel> getDefaultVMClass() {
        return VersionDownloadViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_download;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(
                Kits.getString(R.string.login_download_manager)).setRoundBottom(false).setLeftTitleClickListener(
                this::onNavigationClick);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fromHome = getIntent().getBooleanExtra(KEY_IS_FROM_HOME, false);
        isForceUpgrade = getIntent().getBooleanExtra(KEY_IS_FORCE_UPGRADE, false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each emission replaces the whole list; the activity flags are then rebuilt as the rows
        // bind.
        mViewModel.getVersionLiveData().observe(this, this::updateDownloadList);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setAdapter(downloadAdapter);
    }

    @Override
    public void loadData() {
        mViewModel.loadUpgradeData();
        // The load call's outcome is not checked here; rows appear whenever the version LiveData
        // emits.
        loadingLayout.showState(LoadState.SUCCEED);
    }

    /**
     * Toolbar back follows the same gate as the system back key, cancelling the download before
     * finishing.
     */
    private void onNavigationClick(View view) {
        if (canExit()) {
            mViewModel.cancelDownload();
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        if (canExit()) {
            mViewModel.cancelDownload();
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    /**
     * 能否退出
     *
     * @return 强制升级或者正在更新版本则不可退出
     */
    public final boolean canExit() {
        // Example: isForceUpgrade false and isDownloading true gives false, so back opens the exit
        // dialog.
        return !isForceUpgrade && !isDownloading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes true under the wifi_state key each time the screen is destroyed, whatever the
        // download outcome.
        ContProviderUtils.put("wifi_state", true);
    }

    public final void updateDownloadList(List<LoginVersionDownloadEntity> downloadEntityList) {
        // Clear then add leaves no stale rows; notifyDataSetChanged rebinds every row, which
        // reruns updateButtonState and recomputes the flags.
        downloadAdapter.clearData();
        downloadAdapter.addData(downloadEntityList);
        downloadAdapter.notifyDataSetChanged();
    }

    public final void showExitDialog() {
        String message = Kits.getString(R.string.login_main_download_exit_tip);
        if (fromHome) {
            message = Kits.getString(R.string.login_connect_download_exit_tip);
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder().setMessage(message).
                setRightButtonText(Kits.getString(R.string.login_back)).
                setLeftButtonText(Kits.getString(R.string.uikit_cancel)).
                setErrorText(this, Kits.getString(R.string.login_back)).
                setConfirmListener(this::onExitConfirmed);
        showDialogFragment(builder.buildMsgDialog(), TAG);
    }

    public final void onExitConfirmed() {
        mViewModel.cancelDownload();
        // Under a forced upgrade a confirmed exit quits the app instead of returning to the
        // previous screen.
        if (isForceUpgrade) {
            HttpsUtils.exitApp(mAppId);
        } else {
            finish();
        }
    }

    public class DownloadAdapter extends SimpleListAdapter<LoginVersionDownloadEntity> {
        public DownloadAdapter(int layoutId) {
            super(layoutId);
        }

        public DownloadAdapter(int layoutId, List<LoginVersionDownloadEntity> list) {
            super(layoutId, list);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The binding is flushed at once so the row views already hold this entity before the
            // state changes below.
            holder.getBinding().setVariable(CommandCodes.item, getItem(position));
            holder.getBinding().executePendingBindings();

            LoginVersionDownloadEntity entity = getItem(position);
            HwProgressButton progressBtn = holder.getBinding().getRoot().findViewById(R.id.btn_download_file);
            TextView sizeView = holder.getBinding().getRoot().findViewById(R.id.charge_file_size);
            // 设置ProgressButton显示文字
            progressBtn.setIdleText(Kits.getString(R.string.login_download));
            progressBtn.setPauseText(Kits.getString(R.string.login_upgrade_retry));
            // The listener captures this bind's entity and button; a rebind replaces it, so a
            // click acts on the row currently shown.
            progressBtn.setOnClickListener(view -> onDownloadClick(entity, progressBtn, view));

            updateButtonState(progressBtn, sizeView, entity);
        }

        public final void onDownloadClick(LoginVersionDownloadEntity entity, HwProgressButton progressBtn, View view) {
            // A row at status 1 ignores taps, so repeated taps do not restart it.
            if (entity.getDownLoadStatus() == 1) {
                return;
            }
            progressBtn.setProgress(0, false);
            // The clicked entity is not passed on; the view model's processNextVersion alone
            // decides what happens next.
            mViewModel.processNextVersion();
            pendingSuccessDialog = true;
        }

        /**
         * Runs on every bind, so visibility and text color are reset first; recycled views may
         * still carry another row's hidden button or error color.
         */
        public final void updateButtonState(HwProgressButton progressBtn, TextView sizeView,
                LoginVersionDownloadEntity entity) {
            progressBtn.setVisibility(entity.isIfCanSelect() ? View.VISIBLE : View.GONE);
            sizeView.setTextColor(Kits.getAttarColor(ChargeDownloadActivity.this,
                    R.attr.themeTextColorLevel3));
            // Recomputed from all rows so that a later row does not clear it while another downloads.
            ChargeDownloadActivity.this.isDownloading = hasDownloadingRow();

            // Status 1 draws the stored progress without animation and marks the activity as
            // downloading.
            if (entity.getDownLoadStatus() == 1) {
                progressBtn.setProgress(entity.getDownLoadVersionProgress(), false);
                ChargeDownloadActivity.this.isDownloading = true;
            } else if (entity.getDownLoadStatus() == 2) {
                progressBtn.setVisibility(View.GONE);
                ChargeDownloadActivity.this.isForceUpgrade = false;
                if (ChargeDownloadActivity.this.pendingSuccessDialog) {
                    ChargeDownloadActivity.this.pendingSuccessDialog = false;
                    showDownloadSuccessDialog();
                }
            } else if (entity.getDownLoadStatus() == 3 || entity.getDownLoadStatus() == 4) {
                sizeView.setTextColor(Kits.getAttarColor(ChargeDownloadActivity.this,
                        R.attr.themeColorError));
                sizeView.setText(Kits.getString(R.string.login_download_error));
                progressBtn.stop();
            }
        }

        /**
         * Linear scan over all current rows; an empty list gives false, and statuses [2, 1, 3]
         * return true at index 1.
         */
        private boolean hasDownloadingRow() {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getDownLoadStatus() == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void showDownloadSuccessDialog() {
        // The left button is hidden, leaving confirm, which calls startUpgrade.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder()
                .setMessage(Kits.getString(R.string.login_download_success_tip))
                .setHideLeftButton(true)
                .setConfirmListener(this::startUpgrade)
                .setRightButtonText(Kits.getString(R.string.login_confirm));
        showDialogFragment(builder.buildMsgDialog(), TAG);
    }

    public final void startUpgrade() {
        // Ends in the same HttpsUtils.exitApp(mAppId) call as a confirmed exit under a forced
        // upgrade.
        HttpsUtils.exitApp(mAppId);
    }
}

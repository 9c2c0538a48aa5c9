/*
 * Bottom update prompt built on CommonDialog2 that fills the layout's version, size and
 * release-notes views from an ApkUpgradeInfo. The nested builder overrides the base setters to
 * return its own type, so setUpgradeInfo can be chained with them. buildWithLayoutDefaults creates
 * the dialog, sets the title gravity, applies the base builder's settings and hands over
 * upgradeInfo. initView dismisses the dialog when no upgrade info was set.
 */
package com.velrotia.upgrade.app.impl.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.upgrade.app.impl.R;
import com.velrotia.upgrade.app.impl.UpdateManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import app.monitor.model.ConfirmCallback;
import app.log.AppLogger;

/**
 * 应用升级弹窗
 *
 */
public class AppUpdateDialog extends CommonDialog2 {
    public static final String TAG = "AppUpdateDialog";

    /**
     * Set only by the builder's buildDialog. An instance made through the no-argument constructor
     * keeps it null, and initView then dismisses itself.
     */
    public ApkUpgradeInfo upgradeInfo;

    @Override
    public void initView(View view) {
        super.initView(view);

        ApkUpgradeInfo upgradeInfo = this.upgradeInfo;
        if (upgradeInfo == null) {
            AppLogger.error(TAG, "mUpgradeInfo == null");
            dismiss();
            return;
        }
        // 版本号
        TextView tvVersion = view.findViewById(R.id.version_textview);
        String version = upgradeInfo.getVersion_();
        tvVersion.setText(version);

        // 应用大小
        TextView tvAppSize = view.findViewById(R.id.appsize_textview);
        // The long byte size is turned into display text by UpdateManager.formatSize.
        String s = UpdateManager.formatSize(upgradeInfo.getLongSize_());
        tvAppSize.setText(s);

        // 版本内容
        TextView tvContent = view.findViewById(R.id.content_textview);

        // The generic "choose to update" text is the fallback when newFeatures is null or empty.
        String content = getString(R.string.velrotia_otaupdate_choice_update);

        if (!TextUtils.isEmpty(upgradeInfo.getNewFeatures_())) {
            content = upgradeInfo.getNewFeatures_();
        }
        tvContent.setText(content);

        ScrollView scrollView = view.findViewById(R.id.scroll_layout);
        scrollView.setPadding(0, 0, 0, 0);
    }

    /**
     * Fields written here (title, message, listeners, button texts, gravity) belong to
     * CommonDialog2.Builder.
     */
    public static class AppUpdateDialogBuilder extends CommonDialog2.Builder {
        public ApkUpgradeInfo upgradeInfo;

        public AppUpdateDialogBuilder() {
        }

        @Override
        public AppUpdateDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        @Override
        public AppUpdateDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        public AppUpdateDialogBuilder setConfirmListener(ConfirmCallback confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        @Override
        public AppUpdateDialogBuilder setBaseListener(BaseDialogFragment2.CancelCallBack baseListener) {
            this.baseListener = baseListener;
            return this;
        }

        @Override
        public AppUpdateDialogBuilder setRightButtonText(CharSequence rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        @Override
        public AppUpdateDialogBuilder setLeftButtonText(CharSequence leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        /**
         * Returns the base builder type, not this subclass, so only base methods can follow it in
         * a chain. buildWithLayoutDefaults still reaches the override below because the call is
         * dispatched virtually.
         */
        @Override
        public CommonDialog2.Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public AppUpdateDialogBuilder setUpgradeInfo(ApkUpgradeInfo upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
            return this;
        }

        @Override
        public CommonDialog2 buildWithLayoutDefaults(int layoutId) {
            // The 0 passed as gravity is not forwarded by the three-argument constructor, which
            // hands only message and layout to the superclass.
            return buildBottomDialog(new AppUpdateDialog(message, layoutId, 0));
        }

        public CommonDialog2 buildDialog(@NonNull AppUpdateDialog confirmDialog) {
            super.applyTo(confirmDialog);
            // upgradeInfo is copied after applyTo, which copies the base builder's settings onto
            // the dialog.
            confirmDialog.upgradeInfo = upgradeInfo;
            return confirmDialog;
        }

        public CommonDialog2 buildBottomDialog(@NonNull AppUpdateDialog confirmDialog) {
            // Title gravity is set before buildDialog so applyTo copies it onto the dialog.
            setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            return buildDialog(confirmDialog);
        }
    }

    /**
     * Public no-argument constructor, which FragmentManager needs in order to recreate the
     * fragment.
     */
    public AppUpdateDialog() {
        super();
    }

    public AppUpdateDialog(CharSequence message, int layoutId) {
        super(message, layoutId);
    }

    public AppUpdateDialog(CharSequence message, int layoutId, int gravity) {
        super(message, layoutId);
    }
}

/*
 * Customizes the shared launcher flow for this build through override hooks: the flavor name, the
 * route paths for login history and app selection, the privacy dialogs and themes, and where to
 * route after a privacy code is known. Before the base view setup runs, it sweeps the upgrade
 * package directory and deletes files older than the retention limit. The privacy update dialog
 * calls back into onTermPolicySelected and onPrivacyAgreed. The exit dialog's start button calls
 * onPrivacyStartClicked, and its item links open a local web page.
 */
package com.velrotia.app.site;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.privacy.PrivacyAgreementService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.uikit.views.TermUsePolicyView;
import com.velrotia.comp.netecohm.common.ElvoMexComLauncherActivity;

import java.io.File;

import app.log.AppLogger;

import app.site.hm.PrivacyStatementDialog;

import privacy.PrivacyChangeDialog;

import app.connector.util.UpgradeParamUtils;

public class LanleRioLauncherActivity extends ElvoMexComLauncherActivity {
    public static final String TAG = "LanleRioLauncherActivity";

    /**
     * Age limit in days handed to DateUtils.isTimestampOlderThanDays for each file found under the
     * upgrade package directory.
     */
    public static final int LOG_RETENTION_DAYS = 30;

    @Override
    public String getFlavorName() {
        return "site";
    }

    @Override
    public String getLoginHistoryPath() {
        return "/login/LanleRioLoginHistoryActivity";
    }

    @Override
    public String getSelectAppPath() {
        return "/login/LanleRioSelectAppActivity";
    }

    @Override
    public PrivacyStatementDialog createPrivacyDialog() {
        // Uses fixed flags, with true in the isRtl position and false in isReject, whereas
        // createPrivacyDesDialog passes the caller's flags through in that same order.
        return new PrivacyStatementDialog(true, false);
    }

    @Override
    public PrivacyStatementDialog createPrivacyDesDialog(boolean isRtl, boolean isReject) {
        return new PrivacyStatementDialog(isRtl, isReject);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarAndLayoutIntrusion(this, false, true);
        // Cleanup runs before super.initView, so expired upgrade files are gone before the base
        // launcher sets up its views.
        cleanUpgradePackage();
        super.initView();
    }

    @Override
    public void applyUniqueTheme() {
        BaseActivity.setUniqueTheme(R.style.LauncherTheme);
    }

    @Override
    public void applyLauncherTheme() {
        BaseActivity.setUniqueTheme(R.style.SkinAppTheme_Ux2);
        StatusBarUtil.setStatusBarAndLayoutIntrusion(this, false, true);
    }

    @Override
    public void showPrivacyUpdateDialog() {
        PrivacyChangeDialog.showPrivacyUpdateDialog(this, R.color.colorAccent, this::onTermPolicySelected,
                this::onPrivacyAgreed, getSupportFragmentManager());
    }

    public final void cleanUpgradePackage() {
        deleteExpiredFiles(UpgradeParamUtils.buildUpgradeDirPath(BaseApp.getContext(), "upgradePackage"));
    }

    public final void onPrivacyStartClicked(View view) {
        acceptPrivacyStatement();
    }

    public final void onTermPolicySelected(View view, TermUsePolicyView.LinkType type) {
        // Any link type other than POLICY, such as the terms link, reaches showPrivacyDes as
        // false.
        boolean isPolicy = type == TermUsePolicyView.LinkType.POLICY;
        showPrivacyDes(isPolicy);
    }

    public final void onPrivacyAgreed(View view) {
        // The agreement flag is stored before the next step is scheduled and the privacy code is
        // saved, so later steps already see it as agreed.
        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
        scheduleNextStep();
        savePrivacyCode();
    }

    @Override
    public void showPrivacyExitDialog() {
        PrivacyAgreementService privacyAgreementService = new PrivacyAgreementService();
        // The start button routes to acceptPrivacyStatement through onPrivacyStartClicked, while
        // item links route through the listener set just below.
        privacyAgreementService.showPrivacyDialog(this,
                Kits.getString(com.velrotia.app.uikit.R.string.uikit_privacy_start), this::onPrivacyStartClicked);
        // The detail listener is assigned after showPrivacyDialog has been called.
        privacyAgreementService.setListener(typeName -> {
            openLocalWebPage(privacyAgreementService, typeName);
        });
    }

    /**
     * 用户隐私声明查看事件
     *
     * @param service 协议服务
     * @param typeName 打开用户隐私声明类型
     */
    public static void openLocalWebPage(PrivacyAgreementService service, int typeName) {
        service.openItemPage("/common/LanleRioLocalWebActivity", typeName);
    }

    @Override
    public boolean handlePrivacyCode(int privacyCode, @NonNull Bundle bundle) {
        // A code of -1 goes to region selection, and a supported area id goes to the privacy step;
        // both finish the launcher so it leaves the back stack, and false leaves any other code to
        // the caller.
        if (privacyCode == -1) {
            RouterUtils.startActivity("/step/LanleRioSelectRegionActivity", bundle);
            finish();
            return true;
        } else if (CountryZoneUtil.isSupportedAreaId(privacyCode)) {
            RouterUtils.startActivity("/step/LanleRioStepPrivacyActivity", bundle);
            finish();
            return true;
        }
        return false;
    }

    /**
     * 遍历删除文件夹里超过保留天数的文件
     *
     * @param dirPath 文件路径
     */
    public final void deleteExpiredFiles(String dirPath) {
        // Walks the tree depth first, recursing into each subdirectory by canonical path; only
        // regular files are deleted and directories are kept. A file modified 40 days ago is
        // deleted, and one modified 10 days ago is logged and kept. A missing path, or a null
        // listFiles result from a non-directory or an I/O error, logs and returns.
        File file = FileUtils.getFile(dirPath);
        if (file == null || !file.exists()) {
            AppLogger.error(TAG, "walkDirectory file is not exists");
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            AppLogger.error(TAG, "walkDirectory list is null");
            return;
        }
        for (File file2 : files) {
            if (file2.isDirectory()) {
                deleteExpiredFiles(FileUtils.getCanonicalPathByFile(file2));
            } else {
                if (!DateUtils.isTimestampOlderThanDays(file2.lastModified(), LOG_RETENTION_DAYS)) {
                    AppLogger.info(TAG, "walkDirectory file = " + file2.getName());
                    continue;
                }
                AppLogger.info(TAG, "walkDirectory file = " + file2.getName() + " delete " + FileUtils.delete(file2));
            }
        }
    }
}

/*
 * Base screen for handling server certificate problems. It shows warning dialogs for a
 * CertException and opens the certificate manager with a CertConfig built from the current
 * connector. Accept, trust, save and replace outcomes go to the abstract onCertHandled.
 * createCertConfig is rebuilt on every call, so each dialog or manager launch uses the connector
 * present at that moment. Cancel actions go to separate listeners and never reach onCertHandled.
 */
package com.velrotia.app.login.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.login.BottomCertWarnDialog;
import com.velrotia.app.login.ui.login.CertWarnDialog;
import com.velrotia.app.uikit.mvvm.BaseViewModel;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.dialog.ExitAppCancelListener;
import app.log.AppLogger;
import app.siteconfig.support.ConfigItemValueFunction;
import app.startup.ConnParamMapper;
import app.startup.StringAppender;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

/**
 * 证书相关界面
 */
public abstract class CertRelatedActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends MVVMBaseActivity<VM, DB> {
    public static final String HTTPS_TITLE = "HTTPS";
    public static final String BIN_TITLE = "BIN";
    public static final String CERT_TAG = "CertRelatedActivity";
    /**
     * Same value as Android's Activity.RESULT_OK (-1). It is compared in onActivityResult and also
     * passed to CertStyle.setTheme in launchCertManager.
     */
    public static final int RESULT_OK = -1;

    /**
     * Calls the listener directly with a null view, so any listener passed here must not read its
     * view argument.
     */
    public static void performClick(View.OnClickListener onClickListener) {
        onClickListener.onClick(null);
    }

    /**
     * Adds the exception's certificate to the accept directory and logs whether that worked.
     * onCertHandled(true) still runs when the exception is null or the add fails.
     */
    public void handleCertAccepted(@NonNull CertException certException) {
        if (certException != null) {
            boolean isCertAct = CrlUtil.addAcceptCerts(certException.getCertBean(), CrlUtil.getAcceptDir());
            AppLogger.info(CERT_TAG, StringAppender.appendBoolean("add cert success", isCertAct));
        }
        onCertHandled(true);
    }

    /**
     * The one callback subclasses implement. It gets true after a certificate is accepted,
     * trusted, saved or replaced, and false when the manager screen returns OK for request 2001.
     */
    public abstract void onCertHandled(boolean result);

    /**
     * 调用证书管理列表
     */
    public void launchCertManager() {
        // The manager gets a one-element list holding the config for the current connection.
        ArrayList<CertConfig> list = new ArrayList<>();
        list.add(createCertConfig());
        CertStyle certStyle = new CertStyle();
        certStyle.setTheme(RESULT_OK);
        certStyle.setToolbarColor(getColor(R.color.colorPrimary));
        CertManager.getInstance().turnCertManager(this, list, certStyle);
    }

    /**
     * 调用证书管理界面,需要传入自己的样式
     *
     * @param certStyle 自己的样式
     */
    public void launchCertManagerWithStyle(CertStyle certStyle) {
        ArrayList<CertConfig> list = new ArrayList<>();
        list.add(createCertConfig());
        CertManager.getInstance().turnCertManager(this, list, certStyle);
    }

    /**
     * 使用CertManager默认样式启动证书管理器
     */
    public void launchCertManagerWithDefaultStyle() {
        ArrayList<CertConfig> list = new ArrayList<>();
        list.add(createCertConfig());
        // Leaves out the style argument, so no CertStyle is built here.
        CertManager.getInstance().turnCertManager(this, list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled screen, return early and never reach onCertHandled.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 2001 is handled, and it reports false even though the result was OK.
        // Any other code gives no callback.
        if (requestCode == 2001) {
            onCertHandled(false);
        }
    }

    /**
     * 实例化证书管理配置
     *
     * @return 证书管理配置
     */
    public CertConfig createCertConfig() {
        CertConfig certConfig = new CertConfig();
        // Reads a site type string from the connector through the mapper and config-value
        // functions. A null connector, or a step that maps to null, gives an empty string.
        String siteType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper()).map(new ConfigItemValueFunction())
                .orElse("");
        boolean isSite = AppUtils.isSiteFamily();
        boolean isBinType = siteType.toLowerCase(Locale.ENGLISH).contains("bin");
        // The title is BIN only when the app is in the site family and the site type contains
        // "bin" in any case. For example, "XBin" lowercases to "xbin" and matches. Every other
        // case gets HTTPS.
        certConfig.setTitle(isSite ? (isBinType ? BIN_TITLE : HTTPS_TITLE) : HTTPS_TITLE);
        certConfig.setAssetFilePath("server.cer");

        ServiceConnector connector = ServiceFacade.getConnector();
        // With a connector, its cer file is used for both the cert path and the replace path.
        // Without one, both paths are empty strings.
        if (connector != null) {
            String cerFile = connector.getCerFile();
            certConfig.setCertFilePath(cerFile);
            certConfig.setReplaceCertPath(cerFile);
        } else {
            certConfig.setCertFilePath("");
            certConfig.setReplaceCertPath("");
        }

        certConfig.setAcceptDir(CrlUtil.getAcceptDir());
        certConfig.setCrlDir(CrlUtil.getCrlDir());
        return certConfig;
    }

    /**
     * Method-reference targets for certificate callbacks, such as the dialogs' positive buttons.
     * Their argument is ignored, and each reports true.
     */
    public final void onCertTrusted(Object obj) {
        onCertHandled(true);
    }

    public final void onCertSaved(Object obj) {
        onCertHandled(true);
    }

    public final void onCertReplaced(Object obj) {
        onCertHandled(true);
    }

    /**
     * 显示证书概要信息
     *
     * @param cert 证书信息
     */
    public void showBottomCertWarnDialog(CertException cert) {
        // A null exception shows no dialog and triggers no callback.
        if (cert == null) {
            return;
        }
        // 展示一般证书错误
        BottomCertWarnDialog dialog = BottomCertWarnDialog.newInstance(cert, createCertConfig());
        // Back presses and outside touches cannot dismiss it, so it closes only through the
        // positive or cancel action.
        dialog.setCancelable(false);
        // Cancel goes to an ExitAppCancelListener, not to onCertHandled.
        dialog.setCancelListener(new ExitAppCancelListener());
        dialog.setPositiveListener(this::onCertTrusted);
        dialog.show(getSupportFragmentManager(), CERT_TAG);
    }

    /**
     * 显示证书概要信息
     *
     * @param cert 证书信息
     */
    public void showCertWarnDialog(CertException cert) {
        // This dialog gets its own CertStyle whose toolbar uses the primary colour. Only the
        // positive action is wired, to onCertTrusted.
        CertStyle certStyle = new CertStyle();
        certStyle.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        // 展示一般证书错误
        CertWarnDialog dialog = CertWarnDialog.newInstance(cert, createCertConfig(), certStyle);
        dialog.setCancelable(false);
        dialog.setPositiveListener(this::onCertTrusted);
        dialog.show(getSupportFragmentManager(), CERT_TAG);
    }

    /**
     * 显示证书概要信息
     *
     * @param cert     证书信息
     * @param listener 取消时的点击监听
     */
    public void showBottomCertWarnDialogWithCancel(CertException cert, View.OnClickListener listener) {
        // 展示一般证书错误
        BottomCertWarnDialog dialog = BottomCertWarnDialog.newInstance(cert, createCertConfig());
        dialog.setCancelable(false);
        dialog.setPositiveListener(this::onCertTrusted);
        // The caller's listener runs through performClick, so it receives a null view.
        dialog.setCancelListener(() -> performClick(listener));
        dialog.show(getSupportFragmentManager(), CERT_TAG);
    }

    /**
     * 显示证书警告信息
     * @param e 证书异常
     */
    public void showBottomCertWarning(CertException e) {
        // Delegates to showBottomCertWarnDialog, so a null exception shows nothing.
        showBottomCertWarnDialog(e);
    }
}

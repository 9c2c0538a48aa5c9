/*
 * Implements ICertManager with no behaviour: each method ignores its arguments, the methods that
 * return an object give null, addAcceptCerts gives false, and the void methods do nothing. Callers
 * holding this implementation must therefore cope with null dialogs, no socket factory and no
 * trust manager.
 */
package com.huawei.digitalpower.comp.cert.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.huawei.digitalpower.comp.cert.listener.CertDialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 空实现的证书管理器
 */
public class CertManagerEmpty implements ICertManager {
    @Override
    public BaseDialogFragment getCertManagementFragment(String assetPath) {
        // Returns null instead of a fragment, so a caller that shows the result must check it
        // first.
        return null;
    }

    @Override
    public BaseDialogFragment getBottomCertWarnDialog(CertException ex, CertConfig config, int type) {
        return null;
    }

    @Override
    public boolean addAcceptCerts(CertBean bean, String rootPath) {
        // Reports that no certificate was added, and nothing is written under rootPath.
        return false;
    }

    /**
     * The listener is not stored, so it is never called.
     */
    @Override
    public void setCrlImportListener(CertDialogListener listener) {
    }

    @Override
    public void turnCertManager(Context context, ArrayList<CertConfig> configList) {
    }

    @Override
    public void turnCertManager(Context context, ArrayList<CertConfig> configList, CertStyle style) {
    }

    @Override
    public void turnCertListManager(Context context, String certFilePath, CertStyle style) {
    }

    @Override
    public void turnCrlImport(Context context, CertConfig config) {
    }

    @Override
    public void turnCrlImport(Context context, CertConfig config, CertStyle style) {
    }

    @Override
    public void turnReplaceCert(Context context, CertConfig config) {
    }

    @Override
    public void turnReplaceCert(Context context, CertConfig config, CertStyle style) {
    }

    @Override
    public BaseDialogFragment getCertWarnDialog(CertException ex, int connectionID) {
        return null;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory(CertConfig loginPortConfig, @Nullable CertConfig assetPathConfig,
            @Nullable CertConfig rootPathConfig, String connectionUrl, List<TrustManager> tmList) {
        // Null here means no SSL socket factory is built, and the trust managers passed in tmList
        // are not used.
        return null;
    }

    @Override
    public X509TrustManager initTrust(List<CertConfig> list, String crlDir) {
        // Returns null rather than a trust manager built from the configs and crlDir.
        return null;
    }

    @Override
    public void turnManageCert(Context context, CertConfig config) {
    }
}

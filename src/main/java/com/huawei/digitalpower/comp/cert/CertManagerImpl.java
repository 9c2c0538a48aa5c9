/*
 * Registered with DRouter under "/cert/certManager", the alias CertManager resolves in its
 * constructor, so this class replaces CertManagerEmpty there whenever the lookup succeeds. Each
 * method forwards its arguments unchanged to the CertManagerHelper singleton, so trust setup, the
 * CRL import listener and the certificate screens all act on that one helper.
 */
package com.huawei.digitalpower.comp.cert;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Service;
import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.huawei.digitalpower.comp.cert.api.ICertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.huawei.digitalpower.comp.cert.helper.CertManagerHelper;
import com.huawei.digitalpower.comp.cert.listener.CertDialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * cert manager
 *
 */
@Service(alias = "/cert/certManager", function = ICertManager.class)
public class CertManagerImpl implements ICertManager {
    /**
     * s is the path the main certificate uses, as CertManager.addAcceptCerts names it; the boolean
     * result comes straight from the helper.
     */
    @Override
    public boolean addAcceptCerts(CertBean jsonBean, String s) {
        return CertManagerHelper.getInstance().addAcceptCerts(jsonBean, s);
    }

    /**
     * i is the function value that CertManager passes through unchanged.
     */
    @Override
    public BaseDialogFragment getBottomCertWarnDialog(CertException e, CertConfig config, int i) {
        return CertManagerHelper.getInstance().getBottomCertWarnDialog(e, config, i);
    }

    /**
     * s carries the keystore password, which CertManager calls keystorePwd.
     */
    @Override
    public BaseDialogFragment getCertManagementFragment(String s) {
        return CertManagerHelper.getInstance().getCertManagementFragment(s);
    }

    @Override
    public BaseDialogFragment getCertWarnDialog(CertException e, int i) {
        return CertManagerHelper.getInstance().getCertWarnDialog(e, i);
    }

    /**
     * The backup and ideal configs may be null, as the annotations allow; sslType and the trust
     * manager list are passed on exactly as given.
     */
    @Override
    public SSLSocketFactory getSslSocketFactory(CertConfig mainCertConfig, @Nullable CertConfig backUpCertConfig,
        @Nullable CertConfig idealCertConfig, String sslType, final List<TrustManager> allTrustManager) {
        return CertManagerHelper.getInstance().getSslSocketFactory(mainCertConfig, backUpCertConfig, idealCertConfig,
                sslType, allTrustManager);
    }

    /**
     * The name changes here: initTrust maps to the helper's init. CertManager's single-config
     * overload arrives here with a one-element list and KeyStore.getDefaultType() as s.
     */
    @Override
    public X509TrustManager initTrust(List<CertConfig> list, String s) {
        return CertManagerHelper.getInstance().init(list, s);
    }

    @Override
    public void setCrlImportListener(CertDialogListener certDialogListener) {
        CertManagerHelper.getInstance().setCrlImportListener(certDialogListener);
    }

    @Override
    public void turnCertListManager(Context context, String s, CertStyle config) {
        CertManagerHelper.getInstance().turnCertListManager(context, s, config);
    }

    /**
     * Both turnCertManager overloads map to the helper's turnCertManagerMain; this one also passes
     * the CertStyle.
     */
    @Override
    public void turnCertManager(Context context, ArrayList<CertConfig> list, CertStyle config) {
        CertManagerHelper.getInstance().turnCertManagerMain(context, list, config);
    }

    @Override
    public void turnCrlImport(Context context, CertConfig config, CertStyle config1) {
        CertManagerHelper.getInstance().turnCrlImport(context, config, config1);
    }

    @Override
    public void turnManageCert(Context context, CertConfig certConfig) {
        CertManagerHelper.getInstance().turnManageCert(context, certConfig);
    }

    @Override
    public void turnReplaceCert(Context context, CertConfig certConfig, CertStyle listener) {
        CertManagerHelper.getInstance().turnReplaceCert(context, certConfig, listener);
    }

    /**
     * This overload has no style and is reached by CertManager.turnCertManager(context,
     * configList).
     */
    @Override
    public void turnCertManager(Context context, ArrayList<CertConfig> list) {
        CertManagerHelper.getInstance().turnCertManagerMain(context, list);
    }

    /**
     * Overloads without a CertStyle call the helper's matching overloads that take none.
     */
    @Override
    public void turnCrlImport(Context context, CertConfig config) {
        CertManagerHelper.getInstance().turnCrlImport(context, config);
    }

    @Override
    public void turnReplaceCert(Context context, CertConfig certConfig) {
        CertManagerHelper.getInstance().turnReplaceCert(context, certConfig);
    }
}

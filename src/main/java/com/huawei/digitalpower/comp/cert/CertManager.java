package com.huawei.digitalpower.comp.cert;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.huawei.digitalpower.comp.cert.api.CertManagerEmpty;
import com.huawei.digitalpower.comp.cert.api.ICertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.huawei.digitalpower.comp.cert.listener.CertDialogListener;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import com.didi.drouter.api.DRouter;

/**
 * 证书管理
 *
 */
public class CertManager {
    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder. Class
     * initialisation makes that thread-safe without locking.
     */
    public static class Holder {
        private static final CertManager INSTANCE = new CertManager();

        private Holder() {
        }
    }

    /**
     * This runs once, during Holder's class initialisation. Afterwards mICertManager is never
     * null.
     */
    private CertManager() {
        // Look up the routed service; fall back to an empty implementation
        mICertManager = DRouter.build(ICertManager.class).setAlias("/cert/certManager").getService();
        if (mICertManager == null) {
            mICertManager = new CertManagerEmpty();
        }
    }

    public static CertManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化信任管理器（包含多证书）
     *
     * @param certConfigList 证书对象构成的集合list
     * @param keyStoreType     自定义 Trust Store 类型
     */
    public X509TrustManager initTrust(List<CertConfig> certConfigList, String keyStoreType) {
        // Every public method delegates to mICertManager. When no routed service exists, results
        // come from CertManagerEmpty instead.
        return mICertManager.initTrust(certConfigList, keyStoreType);
    }

    /**
     * 初始化信任管理器（使用默认 Trust Store 类型）
     *
     * @param certificate 证书
     */
    public X509TrustManager initTrust(CertConfig certificate) {
        // Wraps the single config in an immutable one-element list and uses
        // KeyStore.getDefaultType() as the trust store type.
        return initTrust(Collections.singletonList(certificate), KeyStore.getDefaultType());
    }

    /**
     * 设置监听
     *
     * @param crlImportListener 监听
     */
    public void setCrlImportListener(CertDialogListener crlImportListener) {
        mICertManager.setCrlImportListener(crlImportListener);
    }

    /**
     * 证书链主界面
     *
     * @param context Base Activity
     * @param configList 证书配置
     */
    public void turnCertManager(Context context, ArrayList<CertConfig> configList) {
        mICertManager.turnCertManager(context, configList);
    }

    /**
     * 证书链主界面
     *
     * @param context Base Activity
     * @param configList 证书配置
     * @param listener 样式信息
     */
    public void turnCertManager(Context context, ArrayList<CertConfig> configList, CertStyle listener) {
        mICertManager.turnCertManager(context, configList, listener);
    }

    /**
     * 替换证书界面
     *
     * @param context Base Activity
     * @param config  当前选中的证书
     */
    public void turnReplaceCert(Context context, CertConfig config) {
        mICertManager.turnReplaceCert(context, config);
    }

    /**
     * 替换证书界面
     *
     * @param context  Base Activity
     * @param config   当前选中的证书
     * @param listener 样式信息
     */
    public void turnReplaceCert(Context context, CertConfig config, CertStyle listener) {
        mICertManager.turnReplaceCert(context, config, listener);
    }

    /**
     * 导入CRL页面
     *
     * @param context Base Activity
     * @param config  导入CRL的证书
     */
    public void turnCrlImport(Context context, CertConfig config) {
        mICertManager.turnCrlImport(context, config);
    }

    /**
     * 导入CRL页面
     *
     * @param context  Base Activity
     * @param config   准备导入CRL的证书
     * @param listener 样式信息
     */
    public void turnCrlImport(Context context, CertConfig config, CertStyle listener) {
        mICertManager.turnCrlImport(context, config, listener);
    }

    /**
     * 证书列表页面
     *
     * @param context Base Activity
     * @param hint    弹窗中的提示
     * @param config  样式信息
     */
    public void turnCertListManager(Context context, String hint, CertStyle config) {
        mICertManager.turnCertListManager(context, hint, config);
    }

    /**
     * 管理证书页面
     *
     * @param context Base Activity
     * @param config  证书配置
     */
    public void turnManageCert(Context context, CertConfig config) {
        mICertManager.turnManageCert(context, config);
    }

    /**
     * 获取证书告警弹窗
     *
     * @param certException 证书异常
     * @param config        证书配置
     * @param function      功能
     */
    public BaseDialogFragment getBottomCertWarnDialog(CertException certException, CertConfig config,
            int function) {
        return mICertManager.getBottomCertWarnDialog(certException, config, function);
    }

    /**
     * 获取证书告警弹窗
     *
     * @param certException 证书异常
     * @param function      功能
     */
    public BaseDialogFragment getCertWarnDialog(CertException certException, int function) {
        return mICertManager.getCertWarnDialog(certException, function);
    }

    /**
     * 添加接受的证书
     *
     * @param jsonBean  证书bean
     * @param localPath 主证书使用路径
     */
    public boolean addAcceptCerts(CertBean jsonBean, String localPath) {
        return mICertManager.addAcceptCerts(jsonBean, localPath);
    }

    public BaseDialogFragment getCertManagementFragment(String keystorePwd) {
        return mICertManager.getCertManagementFragment(keystorePwd);
    }

    /**
     * The backup and ideal configs may be null. All arguments, including the trust manager list,
     * pass straight through to the routed implementation.
     */
    public SSLSocketFactory getSslSocketFactory(CertConfig mainCertConfig, @Nullable CertConfig backUpCertConfig,
            @Nullable CertConfig idealCertConfig, String sslType, final List<TrustManager> allTrustManager) {
        return mICertManager.getSslSocketFactory(mainCertConfig, backUpCertConfig, idealCertConfig, sslType,
                allTrustManager);
    }

    /**
     * Assigned only in the constructor: either the service found at "/cert/certManager" or a
     * CertManagerEmpty.
     */
    private ICertManager mICertManager;
}

/*
 * Provides one shared entry point for certificate handling. Trust and TLS setup calls go straight
 * to the NetecoCertHelp singleton. Warning and trust-list dialogs are built as fragments whose
 * arguments travel in a Bundle, and certificate screens are opened through Intents carrying the
 * config, style or directory they need. Screens that can report back are started with request code
 * 2001 when the caller is an Activity and without a result otherwise, while both import screens
 * are started without a result. Overloads that take a CertStyle open the styled screens; those
 * without it open the V2 or type-list screens or leave out the style extra.
 */
package com.huawei.digitalpower.comp.cert.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;
import com.huawei.digitalpower.comp.cert.crlimport.CertCrlImportActivity;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.velrotia.app.login.ui.login.BottomCertWarnDialog;
import com.huawei.velrotia.comp.cert.dialog.CertWarnDialog;
import com.huawei.digitalpower.comp.cert.listener.CertDialogListener;
import com.huawei.digitalpower.comp.cert.menu.CertMenuActivity;
import com.huawei.velrotia.comp.cert.repeal.RepealTrustActivity;
import com.huawei.digitalpower.comp.cert.repeal.RepealTrustFragment;
import com.huawei.digitalpower.comp.cert.replace.CertReplaceCertActivity;
import com.huawei.digitalpower.comp.cert.v2.CertCrlImportV2Activity;
import com.huawei.digitalpower.comp.cert.v2.CertTypeListActivity;
import com.huawei.digitalpower.comp.cert.verify.NetecoCertHelp;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CertManagerHelper {
    /**
     * 获取构造的单利对象
     */
    public static CertManagerHelper getInstance() {
        // The instance is created when Holder is first loaded, which the JVM does once and
        // thread-safely on the first call here, so no locking is needed.
        return Holder.INSTANCE;
    }

    /**
     * 添加允许证书信任的证书
     */
    public boolean addAcceptCerts(CertBean bean, String acceptDir) {
        // Both addAcceptCerts overloads do no work of their own; the result is whatever
        // NetecoCertHelp returns for the given certificate and directory.
        return NetecoCertHelp.getInstance().addAcceptCerts(bean, acceptDir);
    }

    /**
     * 添加允许证书信任的证书
     */
    public boolean addAcceptCerts(X509Certificate[] trustedHostX509Cert, String acceptDir) {
        return NetecoCertHelp.getInstance().addAcceptCerts(trustedHostX509Cert, acceptDir);
    }

    /**
     * 证书过期和不当警告弹窗
     */
    public BaseDialogFragment getBottomCertWarnDialog(CertException certException, CertConfig config,
            int layoutId) {
        // certException must be non-null because its bean and error code are read here. Arguments
        // go through a Bundle rather than a constructor so they survive the system recreating the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_BEAN", certException.getCertBean());
        // Unlike getCertWarnDialog, this variant also passes the CertConfig under KEY_CONFIG.
        bundle.putParcelable("KEY_CONFIG", config);
        bundle.putInt("LAYOUT_ID", layoutId);
        bundle.putString("KEY_CODE", certException.getErrorCode());
        // Returned as BaseDialogFragment so callers need not depend on the concrete dialog class.
        BaseDialogFragment baseDialogFragment = new BottomCertWarnDialog();
        baseDialogFragment.setArguments(bundle);
        return baseDialogFragment;
    }

    /**
     * 显示证书管理界面fragment
     */
    public BaseDialogFragment getCertManagementFragment(String mAcceptDir) {
        RepealTrustFragment repealTrustFragment = new RepealTrustFragment();
        Bundle bundle = new Bundle();
        // The directory goes in under certListDir, the same key turnCertListManager uses for its
        // Intent extra.
        bundle.putString("certListDir", mAcceptDir);
        repealTrustFragment.setArguments(bundle);
        return repealTrustFragment;
    }

    /**
     * 证书过期和不当警告弹窗
     */
    public BaseDialogFragment getCertWarnDialog(CertException certException, int layoutId) {
        // Same arguments as getBottomCertWarnDialog minus the config; certException must be
        // non-null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_BEAN", certException.getCertBean());
        bundle.putInt("LAYOUT_ID", layoutId);
        bundle.putString("KEY_CODE", certException.getErrorCode());
        BaseDialogFragment baseDialogFragment = new CertWarnDialog();
        baseDialogFragment.setArguments(bundle);
        return baseDialogFragment;
    }

    /**
     * 获取证书工厂
     * netCertList为网络证书，
     * caCertList为吊销证书，
     * ioCertList为io通道证书。
     * acceptDir为允许信任的证书路径。
     */
    public SSLSocketFactory getSslSocketFactory(CertConfig netCertList, @Nullable CertConfig caCertList,
            @Nullable CertConfig ioCertList, String acceptDir, List<TrustManager> trustManagerList) {
        // caCertList and ioCertList may be null; all arguments, including trustManagerList, are
        // handed on unchanged.
        return NetecoCertHelp.getInstance().getSslSocketFactory(netCertList, caCertList, ioCertList, acceptDir,
                trustManagerList);
    }

    /**
     * 获取证书Manager
     */
    public X509TrustManager init(List<CertConfig> certConfig, String acceptDir) {
        // Builds the trust manager from all given configs plus the accept directory through
        // NetecoCertHelp; nothing is cached here.
        return NetecoCertHelp.getInstance().init(certConfig, acceptDir);
    }

    /**
     * 设置吊销列表导入监听
     */
    public void setCrlImportListener(CertDialogListener listener) {
        // The listener is set through a static setter on CertCrlImportActivity, which the
        // three-argument turnCrlImport opens. The V2 import screen opened by the two-argument
        // overload is a different class.
        CertCrlImportActivity.setListener(listener);
    }

    /**
     * 启动证书管理主界面
     *
     * @param context      界面上下文
     * @param acceptDir    可信任证书路径
     * @param deviceTypeId 证书对应设备类型
     */
    public void turnCertListManager(Context context, String acceptDir, CertStyle deviceTypeId) {
        // RepealTrustActivity gets the directory under certListDir and the style under KEY_STYLE;
        // turnManageCert opens the same activity with a CertConfig instead.
        Intent intent = new Intent(context, RepealTrustActivity.class);
        intent.putExtra("certListDir", acceptDir);
        intent.putExtra("KEY_STYLE", deviceTypeId);
        // Request code 2001 lets a calling Activity, such as CertMenuActivity, pick up the result
        // in onActivityResult. Any other Context cannot receive results, so it gets a plain start.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2001);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动证书管理主界面
     */
    public void turnCertManagerMain(Context context, ArrayList<CertConfig> certListBeans, CertStyle deviceType) {
        // A null context makes the call do nothing rather than throw.
        if (context == null) {
            return;
        }
        // The styled variant opens CertMenuActivity, which reads KEY_CONFIG_LIST and KEY_STYLE
        // back to build one card per config.
        Intent intent = new Intent(context, CertMenuActivity.class);
        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", certListBeans);
        intent.putExtra("KEY_STYLE", deviceType);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2001);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动导入界面
     *
     * @param context      界面上下文
     * @param certConfig   证书列表信息
     * @param deviceTypeId 证书对应的设备类型
     */
    public void turnCrlImport(Context context, CertConfig certConfig, CertStyle deviceTypeId) {
        if (context == null) {
            return;
        }
        // No request code is used, so the caller gets no onActivityResult callback for this
        // screen.
        Intent intent = new Intent(context, CertCrlImportActivity.class);
        intent.putExtra("KEY_STYLE", deviceTypeId);
        intent.putExtra("KEY_CONFIG", certConfig);
        context.startActivity(intent);
    }

    /**
     * 启动证书管理界面
     *
     * @param context 界面上下文
     * @param config  证书配置参数
     */
    public void turnManageCert(Context context, CertConfig config) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RepealTrustActivity.class);
        intent.putExtra("KEY_CONFIG", config);
        // Uses startActivityForResultIfPossible for the Activity-or-plain start that the styled
        // launchers repeat inline.
        startActivityForResultIfPossible(context, intent, 2001);
    }

    /**
     * 启动更换证书界面
     *
     * @param context      界面上下文
     * @param config       证书配置参数
     * @param deviceTypeId 证书对应的设备类型
     */
    public void turnReplaceCert(Context context, CertConfig config, CertStyle deviceTypeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CertReplaceCertActivity.class);
        intent.putExtra("KEY_CONFIG", config);
        intent.putExtra("KEY_STYLE", deviceTypeId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2001);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts for a result only when the Context is an Activity, because startActivityForResult
     * exists only on Activity.
     */
    private void startActivityForResultIfPossible(Context context, Intent intent, int code) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动导入吊销列表界面
     *
     * @param context    界面上下文
     * @param certConfig 证书配置参数
     */
    public void turnCrlImport(Context context, CertConfig certConfig) {
        if (context == null) {
            return;
        }
        // Opens the V2 import screen with just the config; no style extra is set.
        Intent intent = new Intent(context, CertCrlImportV2Activity.class);
        intent.putExtra("KEY_CONFIG", certConfig);
        context.startActivity(intent);
    }

    /**
     * 启动证书管理主界面
     *
     * @param context       界面上下文
     * @param certListBeans 证书配置参数列表
     */
    public void turnCertManagerMain(Context context, ArrayList<CertConfig> certListBeans) {
        if (context == null) {
            return;
        }
        // Opens CertTypeListActivity rather than CertMenuActivity, with no KEY_STYLE extra.
        Intent intent = new Intent(context, CertTypeListActivity.class);
        intent.putParcelableArrayListExtra("KEY_CONFIG_LIST", certListBeans);
        startActivityForResultIfPossible(context, intent, 2001);
    }

    /**
     * 启动更换证书界面
     *
     * @param context 界面上下文
     * @param config  证书配置参数
     */
    public void turnReplaceCert(Context context, CertConfig config) {
        if (context == null) {
            return;
        }
        // Opens the same screen as the styled overload but without KEY_STYLE, so the screen
        // receives only the config.
        Intent intent = new Intent(context, CertReplaceCertActivity.class);
        intent.putExtra("KEY_CONFIG", config);
        startActivityForResultIfPossible(context, intent, 2001);
    }

    /**
     * Holds the lazily created singleton; its private constructor keeps Holder itself from being
     * instantiated.
     */
    public static class Holder {
        private static final CertManagerHelper INSTANCE = new CertManagerHelper();

        private Holder() {}
    }
}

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
 * 证书管理对外接口
 */
public interface ICertManager {
    /**
     * Shared path string for this service. Keep it identical wherever the service is registered
     * and looked up, or the lookup will not find it. The dialog getters, getSslSocketFactory and
     * initTrust can return null: CertManagerEmpty does for all of them, so callers of this
     * interface must handle null. The two nullable configs of getSslSocketFactory are positional,
     * so implementations must read them in the order declared here.
     */
    String ROUT_URL = "/cert/certManager";

    /**
     * 获取证书(文件夹)管理fragment
     *
     * @param rootPath 证书(文件夹)路径
     * @return 证书文件夹管理对话框
     */
    BaseDialogFragment getCertManagementFragment(String rootPath);

    /**
     * 无效证书的提示对话框
     *
     * @param ex 异常信息
     * @param config 证书配置
     * @param emailId 邮件id
     * @return 证书无效提示对话框
     */
    BaseDialogFragment getBottomCertWarnDialog(CertException ex, CertConfig config, int emailId);

    /**
     * 无效证书的提示对话框
     *
     * @param ex 异常信息
     * @param emailId 邮件id
     * @return 证书无效提示对话框
     */
    BaseDialogFragment getCertWarnDialog(CertException ex, int emailId);

    /**
     * 获取SSLSocket工厂实例
     *
     * @param loginPortConfig loginPortConfig
     * @param rootPathConfigNullable rootPathConfig
     * @param assetPathConfigNullable assetPathConfig
     * @param connectionUrl connectionUrl
     * @param tmList tmList
     * @return SSLSocketFactory
     */
    SSLSocketFactory getSslSocketFactory(CertConfig loginPortConfig, @Nullable CertConfig rootPathConfigNullable,
            @Nullable CertConfig assetPathConfigNullable, String connectionUrl, List<TrustManager> tmList);

    /**
     * 初始化证书信任管理器
     *
     * @param certConfigList 证书配置列表
     * @param certCrlDir 证书吊消列表目录
     * @return X509TrustManager实例
     */
    X509TrustManager initTrust(List<CertConfig> certConfigList, String certCrlDir);

    /**
     * 设置证书吊销列表导入监听
     *
     * @param listener listener
     */
    void setCrlImportListener(CertDialogListener listener);

    /**
     * 证书管理
     *
     * @param context context
     * @param configList configList
     */
    void turnCertManager(Context context, ArrayList<CertConfig> configList);

    /**
     * 证书管理
     *
     * @param context context
     * @param configList configList
     * @param style style
     */
    void turnCertManager(Context context, ArrayList<CertConfig> configList, CertStyle style);

    /**
     * 证书管理
     *
     * @param context context
     * @param certFilePath 证书文件路径
     * @param style style
     */
    void turnCertListManager(Context context, String certFilePath, CertStyle style);

    /**
     * 导入证书吊销列表
     *
     * @param context context
     * @param config config
     */
    void turnCrlImport(Context context, CertConfig config);

    /**
     * 导入证书吊销列表
     *
     * @param context context
     * @param config config
     * @param style style
     */
    void turnCrlImport(Context context, CertConfig config, CertStyle style);

    /**
     * 更新证书
     *
     * @param context context
     * @param config config
     */
    void turnReplaceCert(Context context, CertConfig config);

    /**
     * 替换证书
     *
     * @param context context
     * @param config config
     * @param style style
     */
    void turnReplaceCert(Context context, CertConfig config, CertStyle style);

    /**
     * 管理证书
     *
     * @param context 上下文
     * @param config config
     */
    void turnManageCert(Context context, CertConfig config);

    /**
     * 添加信任证书
     *
     * @param bean bean
     * @param rootPath rootPath
     * @return boolean
     */
    boolean addAcceptCerts(CertBean bean, String rootPath);
}

/*
 * Builds the certificate-check configuration from the current service connector and the CRL
 * utility directories. The title is BIN only when the app belongs to the site family and the
 * connector's model name contains "bin" in any letter case; every other combination gives HTTPS.
 * The certificate path and the replacement path both take the connector's cer file, or empty
 * strings when no connector exists.
 */
package app.login.helper;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.siteconfig.support.ConfigItemValueFunction;
import app.startup.ConnParamMapper;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import java.util.Locale;
import java.util.Optional;

/**
 * 证书配置数据提供工具类
 */
public class CertConfigProvider {
    public static final String HTTPS_TYPE = "HTTPS";
    public static final String BIN_TYPE = "BIN";

    /**
     * 初始化证书校验请求参数
     *
     * @return 证书配置数据
     */
    public static CertConfig createCertConfig() {
        final CertConfig certConfig = new CertConfig();
        // A null connector or a null mapped value empties the Optional, so modelName falls back to
        // an empty string, which contains no "bin" and therefore leads to HTTPS.
        final String modelName = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper()).map(new ConfigItemValueFunction()).orElse("");
        final boolean isSiteProduct = AppUtils.isSiteFamily();
        final boolean isSbatProduct = modelName.toLowerCase(Locale.ENGLISH).contains("bin");
        final String title;
        if (isSiteProduct) {
            title = isSbatProduct ? BIN_TYPE : HTTPS_TYPE;
        } else {
            title = HTTPS_TYPE;
        }
        certConfig.setTitle(title);
        certConfig.setAssetFilePath("server.cer");
        final ServiceConnector connector = ServiceFacade.getConnector();
        if (connector != null) {
            final String cerFile = connector.getCerFile();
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
}

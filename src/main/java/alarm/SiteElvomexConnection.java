/*
 * Configures a connector, built with super(false), that serves a site backend. On init it
 * registers an UpgradeApiClient as the RawCertApi service, and its Retrofit manager is tagged
 * "SITE_ELVOMEX". It supplies a SessionOutInterceptor and a SessionCookieInterceptor, and adds two
 * certificates to the parent's SSL setup.
 */
package alarm;

import androidx.annotation.NonNull;

import app.auth.api.RawCertApi;
import app.log.AppLogger;

import com.velrotia.app.base.security.ssl.CrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.http.SslConfig;

import okhttp3.Interceptor;

/**
 * Site 服务连接类
 *
 */
public class SiteElvomexConnection extends ElvomexServiceConnector {
    public static final String serviceName = "SiteElvoMexServiceConnector";

    public static final String certFileName = "antoeco_site_app.cer";

    public final List<Interceptor> interceptors2;

    public static ElvomexServiceConnector create() {
        return new SiteElvomexConnection();
    }

    public SiteElvomexConnection() {
        super(false);
        interceptors2 = new ArrayList<>();
    }

    @Override
    public void init() {
        super.init();
        addService(RawCertApi.class, new UpgradeApiClient(this));
    }

    @Override
    public String getRetrofitManagerTag() {
        return "SITE_ELVOMEX";
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // The list is filled only on the first call, so later calls return the same two
        // interceptors instead of appending duplicates.
        if (interceptors2.isEmpty()) {
            interceptors2.add(new SessionOutInterceptor(this));
            interceptors2.add(new SessionCookieInterceptor());
        }
        return interceptors2;
    }

    @Override
    public void addSSLConfig(@NonNull SslConfig.SslConfigBuilder builder) {
        super.addSSLConfig(builder);
        AppLogger.info(serviceName, "addSSLConfig");
        // The CA file is looked up in the directory CrlUtil.getAcceptDir returns, while
        // certFileName is passed by name alone, both after the parent's configuration.
        builder.addCertificateFile(CrlUtil.getAcceptDir() + File.separator + "HoupCA.cer");
        builder.addCertificate(certFileName);
    }

}

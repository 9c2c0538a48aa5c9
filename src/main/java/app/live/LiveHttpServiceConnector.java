/*
 * Configures the HTTP side of the live connection. init registers an HTTP-backed implementation
 * for each service interface. The overridden hooks supply the trust certificates, TLS connection
 * specs, converters, interceptors and client settings that the base connector uses to build its
 * client. getConfigsBean is the assembly point: for one build flavor it combines the address and
 * port, getHttpsSSL, getConverterFactories, getInterceptors and getConnectionSpec, then adds the
 * log interceptor and 90-second timeouts. isUseNewCa picks the CA pair in getHttpsSSL and gates
 * the TLS restriction in getConnectionSpec, and logHttpMessage filters every line the log
 * interceptor writes.
 */
package app.live;

import app.http.retrofit.HttpServiceConnector;
import app.http3.HttpClientProvider;
import app.converters.LiveHttpAlarmService;
import app.converters.LiveHttpConfigService;
import app.converters.LiveHttpFileManager;
import app.converters.LiveHttpGeneralService;
import app.converters.LiveHttpMonitorService;
import app.converters.LiveHttpPlatformService;
import app.converters.LiveHttpSignalService;
import app.converters.LiveHttpUpgradeService;
import app.converters.LiveHttpsUserService;
import app.converters.OkHttpClientProvider;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import app.usermanager.api.UserApi;
import battery.operation.RemoteOperations;
import cloud.CloudService;
import location.LocationService;
import location.SystemLocationService;
import net.http.ApiConfig;
import net.http.ClientSettings;
import net.http.SslConfig;
import retrofit2.Converter;
import retrofit.converter.PrimitiveConverterFactory;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * LiveHttpServiceConnector
 *
 */
public class LiveHttpServiceConnector extends HttpServiceConnector
{
    public static final String TAG = "LiveHttpServiceConnector";

    /**
     * Upper bound, in characters, for one logged HTTP line: 10 * 1024 = 10240. A longer line is
     * replaced by a single notice and its content is not logged.
     */
    public static final long MAX_LOG_MESSAGE_LENGTH = 10 * 1024;

    /**
     * Placed between getAddress() and getPort() when getConfigsBean builds the base URL, so the
     * port always appears explicitly in that URL.
     */
    public static final String PORT_SEPARATOR = ":";

    /**
     * 90000 ms = 90 s. getConfigsBean applies it to the read, connect and write timeouts together,
     * and only when both a log interceptor and client settings exist.
     */
    public static final int TIMEOUT_MILLIS = 90000;

    /**
     * BODY level makes the interceptor pass request and response lines, headers and bodies
     * included, one by one to logHttpMessage instead of a default logger.
     */
    private HttpLoggingInterceptor createLogInterceptor()
    {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(this::logHttpMessage);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Receives one logged line per call. Release builds return at once, so nothing from HTTP
     * traffic is logged there.
     */
    private void logHttpMessage(String message)
    {
        if (!Kits.isDebug())
        {
            return;
        }

        // The size check runs before the content-type checks, so an oversized line is reported
        // even if its type would have been skipped.
        if (message.length() > MAX_LOG_MESSAGE_LENGTH)
        {
            AppLogger.debug("OKHTTP", "getLogInterceptorInfo message is too big MAX: " + MAX_LOG_MESSAGE_LENGTH);
            return;
        }

        // Lines that announce audio, image, multipart or video content are dropped without any
        // notice.
        if (message.contains("Content-Type: audio") || message.contains("Content-Type: image")
            || message.contains("Content-Type: Multipart") || message.contains("Content-Type: video"))
        {
            return;
        }

        if (message.contains("Content-Type: application")
            && (!message.contains("Content-Type: application/json") || !message.contains("Content-Type: application/xml")))
        {
            return;
        }

        AppLogger.debug("OKHttp", message);
    }

    @Override
    public void init()
    {
        // The base init runs first. Each addService call then binds one interface to its HTTP
        // implementation. Every implementation except the system location service receives this
        // connector.
        super.init();
        addService(FileManagerApi.class, new LiveHttpFileManager(this));
        addService(LiveService.class, new LiveHttpPlatformService(this));
        addService(CloudService.class, new LiveHttpGeneralService(this));
        addService(UserApi.class, new LiveHttpsUserService(this));
        addService(AlarmService.class, new LiveHttpAlarmService(this));
        addService(DeviceApi.class, new LiveHttpMonitorService(this));
        addService(OpenSiteService.class, new LiveHttpConfigService(this));
        addService(LocationService.class, new SystemLocationService());
        addService(SignalService.class, new LiveHttpSignalService(this));
        addService(HttpClientProvider.class, new OkHttpClientProvider(this));
        addService(RemoteOperations.class, new LiveHttpUpgradeService(this));
    }

    public final boolean isUseNewCa()
    {
        // True only for site-family apps whose stored key_is_use_v2_ca flag is not false. A
        // missing entry falls back to the default true, and a null result is turned into true by
        // orElse.
        return AppUtils.isSiteFamily() && Optional.ofNullable(ContProviderUtils.<Boolean>get("key_is_use_v2_ca",
            true)).orElse(true);
    }

    public final SslConfig.SslConfigBuilder newHttpsSslBuilder()
    {
        // The keystore type is BKS and the external certificate file from getCerFile is always
        // included. Callers add the bundled CA certificates on top of these.
        SslConfig.SslConfigBuilder sslConfigBuilder = new SslConfig.SslConfigBuilder();
        sslConfigBuilder.keyStoreType = "bks";
        return sslConfigBuilder.addCertificateFile(getCerFile());
    }

    @Override
    public SslConfig getHttpsSSL()
    {
        // The result trusts the external certificate plus exactly one bundled root and sub-CA
        // pair. The older RootCA/SubCA pair is used when isUseNewCa is false, and the newer
        // equipment CA pair is used otherwise.
        SslConfig.SslConfigBuilder sslConfigBuilder = newHttpsSslBuilder();
        boolean userNewCa = isUseNewCa();
        AppLogger.info(TAG, "getHttpsSSL userNewCa: " + userNewCa);
        return !userNewCa
            ? sslConfigBuilder.addCertificate("LIVE/RootCA.cer").addCertificate("LIVE/SubCA.cer").build()
            : sslConfigBuilder.addCertificate("LIVE/Huawei Digital Power ECC Equipment Root CA.cer")
                .addCertificate("LIVE/Huawei Digital Power ECC Equipment CA_Sub.cer")
                .build();
    }

    @Override
    public List<Converter.Factory> getConverterFactories()
    {
        // A new list holding only a PrimitiveConverterFactory is returned on each call.
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(new PrimitiveConverterFactory());
        return factories;
    }

    @Override
    public ApiConfig getConfigsBean()
    {
        // Every build flavor except one gets the base configuration unchanged. The rest of the
        // method applies only to that one flavor.
        String flavorsName = Kits.getApplicationMetaData("flavorsName");
        AppLogger.info(TAG, "getConfigsBean flavorsName = " + flavorsName);
        if (!"fusionsolar".equals(flavorsName))
        {
            return super.getConfigsBean();
        }
        // Fetched first so the builder gets connection specs only when the list is non-empty. With
        // an empty list the builder keeps its own default.
        List<ConnectionSpec> connectionSpecs = getConnectionSpec();

        ApiConfig.ApiConfigBuilder configBuilder = new ApiConfig.ApiConfigBuilder();
        configBuilder.baseUrl = getConnParam().getAddress() + PORT_SEPARATOR + getConnParam().getPort();
        configBuilder.sslConfig = getHttpsSSL();
        configBuilder.converterFactories = getConverterFactories();
        // setInterceptors returns a builder, and the returned builder is the one used from here
        // on.
        configBuilder = configBuilder.setInterceptors(getInterceptors());

        if (!Kits.isEmpty(connectionSpecs))
        {
            AppLogger.info(TAG, "getConfigsBean builder set connectionSpecs data for power-m.");
            configBuilder.setConnectionSpecs(connectionSpecs);
        }
        // The ApiConfig is built before the log interceptor and timeouts are known to apply. Those
        // are then set on its clientSettings object rather than through the builder.
        ApiConfig apiConfig = new ApiConfig(configBuilder);

        // add new http properties for power-m.
        Interceptor logInterceptor = getLogInterceptor();
        // Without a log interceptor, or without client settings, the config is returned as built
        // and keeps the client's default timeouts.
        if (logInterceptor == null)
        {
            AppLogger.info(TAG, "getConfigsBean logInterceptor is empty for power-m.");
            return apiConfig;
        }

        ClientSettings clientSettings = apiConfig.clientSettings;
        if (clientSettings == null)
        {
            AppLogger.info(TAG, "getConfigsBean httpClientConfig is empty for power-m.");
            return apiConfig;
        }

        AppLogger.info(TAG, "getConfigsBean httpClientConfig set default time out 90s for power-m.");
        // The log interceptor is installed at network level, separate from the interceptors given
        // to setInterceptors.
        clientSettings.setNetworkInterceptor(logInterceptor);
        clientSettings.setReadTimeout(TIMEOUT_MILLIS);
        clientSettings.setConnectTimeout(TIMEOUT_MILLIS);
        clientSettings.setWriteTimeout(TIMEOUT_MILLIS);
        return apiConfig;
    }

    @Override
    public List<ConnectionSpec> getConnectionSpec()
    {
        // The flavor name is only logged here, and the decision does not depend on it.
        String flavorsName = Kits.getApplicationMetaData("flavorsName");
        boolean userNewCa = isUseNewCa();
        AppLogger.info(TAG, "getConnectionSpec flavorsName: " + flavorsName + " userNewCa " + userNewCa);
        // The restricted spec is returned only when the app is a site or smart-site app and the
        // new CA is in use. Every other combination defers to the base implementation.
        if ((!AppUtils.isSiteApp() && !AppUtils.isSmartSiteApp() || !userNewCa))
        {
            return super.getConnectionSpec();
        }

        // Starts from OkHttp's MODERN_TLS, allows only TLS 1.2 and 1.3, and replaces the cipher
        // suites with the list from CrlUtil.getSafeSuitesList.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
            .cipherSuites(CrlUtil.getSafeSuitesList())
            .build();
        ArrayList<ConnectionSpec> list = new ArrayList<>();
        list.add(spec);
        return list;
    }

    @Override
    public List<Interceptor> getInterceptors()
    {
        // Each call returns a fresh list with one new LiveHttpSessionOutInterceptor bound to this
        // connector.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new LiveHttpSessionOutInterceptor(this));
        return interceptors;
    }

    @Override
    public Interceptor getLogInterceptor()
    {
        String flavorsName = Kits.getApplicationMetaData("flavorsName");
        AppLogger.info(TAG, "getLogInterceptor flavorsName = " + flavorsName);
        // Site apps, smart-site apps and the one build flavor handled in getConfigsBean get the
        // filtering interceptor. Others get whatever the base returns, which getConfigsBean
        // handles when it is null.
        if (AppUtils.isSiteApp() || AppUtils.isSmartSiteApp() || "fusionsolar".equals(flavorsName))
        {
            return createLogInterceptor();
        }
        return super.getLogInterceptor();
    }
}

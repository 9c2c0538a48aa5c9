/*
 * Configures the HTTP client for the backend by overriding steps of the base connector. Two
 * certificates are added to the SSL builder, the three timeouts are set, and a Jackson converter
 * that unescapes HTML entities in strings goes after the base converters. A fixed interceptor list
 * is built the first time it is asked for. init then registers service implementations that each
 * receive this connector.
 */
package app.zone;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import app.account.energy.GalroRenApiImpl;
import app.account.energy.ElvoMexDpUserService2;
import app.account.energy.ElvomexRennoRelService;
import app.account.energy.ServerInfoProvider;
import app.chargestation.ConnectorStatusRepository;
import app.chargestation.StationRepository;
import cloud.CloudService;
import app.galroren.GalroRenApi;
import app.synerel.api.StationApi;
import app.synerel.api.StatisticsApi;
import net.http.ApiConfig;
import net.http.SslConfig;
import alarm.ElvomexServiceConnector;
import siteapi.StatApi;
import app.site.overview.SiteOverviewService;
import app.rennorel.RennoRelApi;
import app.usermanager.api.UserApi;

import retrofit2.Converter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Connector for the ElvoMex backend. On top of the base connector it adds two certificates, fixed
 * timeouts, a lenient Jackson converter, its own interceptor chain and the service bindings below.
 */
public class ElvoMexServiceConnector extends ElvomexServiceConnector {
    public static final String CLIENT_CERT_FILE = "cer/synerel-mgr";
    public static final String CA_CERT_FILE = "Actalis_Authentication_Root_CA.cer";
    /**
     * Filled once by getInterceptors and then handed out by reference, so every caller shares the
     * same instances, including the session held by ElvoMexSessionInterceptor.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();

    public ElvoMexServiceConnector() {
        super(false);
    }

    public static ElvoMexServiceConnector create() {
        return new ElvoMexServiceConnector();
    }

    @Override
    public void addSSLConfig(@NonNull SslConfig.SslConfigBuilder sslBuilder) {
        // Base certificates go in first, then the CA file, then the client file.
        super.addSSLConfig(sslBuilder);
        sslBuilder.addCertificate(CA_CERT_FILE);
        sslBuilder.addCertificate(CLIENT_CERT_FILE);
    }

    @Override
    public ApiConfig.ApiConfigBuilder createHttpConfigsBuilder() {
        // Keeps the base builder's settings and overrides only the read, connect and write
        // timeouts, all with the same value.
        return super.createHttpConfigsBuilder()
                .setReadTimeout(10000L)
                .setConnectTimeout(10000L)
                .setWriteTimeout(10000L);
    }
    @Override
    public List<Converter.Factory> getConverterFactories() {
        List<Converter.Factory> factories = super.getConverterFactories();
        // Appended after the base factories; Retrofit asks factories in list order, so a base
        // factory that accepts a type wins over this one.
        factories.add(createConverterFactory());
        return factories;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        if (interceptors.isEmpty()) {
            // The list keeps this order, with the session interceptor first and
            // HostRewriteInterceptor last.
            interceptors.add(new ElvoMexSessionInterceptor(this));
            interceptors.add(new ZoneDpInterceptor());
            interceptors.add(new LoginThrottleInterceptor());
            interceptors.add(new TimeoutInterceptor());
            interceptors.add(new HostRewriteInterceptor());
        }
        return interceptors;
    }

    /**
     * Builds a new mapper and factory on every call.
     */
    public final Converter.Factory createConverterFactory() {
        SimpleModule module = new SimpleModule();
        // Every String in a response goes through HtmlUnescapeDeserializer, so "x &gt; y" reaches
        // the beans as "x > y".
        module.addDeserializer(String.class, new HtmlUnescapeDeserializer());
        ObjectMapper objectMapper = new ObjectMapper();
        // Fields of any visibility are bound directly, so response beans need no getters or
        // setters.
        objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // JSON properties with no matching field are skipped instead of failing the whole
        // response.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.registerModule(module);
        return retrofit2.converter.jackson.JacksonConverterFactory.create(objectMapper);
    }

    @Override
    public void init() {
        // The base services are registered first; each ElvoMex implementation below is then bound
        // to this connector.
        super.init();
        addService(UserApi.class, new ElvoMexDpUserService2(this));
        addService(GalroRenApi.class, new GalroRenApiImpl(this));
        addService(RennoRelApi.class, new ElvomexRennoRelService(this));
        addService(CloudService.class, new ServerInfoProvider(this, 0));
        addService(StatApi.class, new SiteOverviewService(this));

        addService(StationApi.class, new StationRepository(this));

        addService(StatisticsApi.class, new ConnectorStatusRepository(this));
    }
}

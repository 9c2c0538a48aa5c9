/*
 * Configures the HTTP connector for one server with TLS trust, a converter list and an auto-login
 * interceptor, then registers one implementation per service interface when init runs. The saas
 * flag, fixed at construction, is passed on to the alarm and monitor services only. Most services
 * receive this connector, so they share its session and interceptors.
 */
package alarm;

import androidx.annotation.NonNull;

import app.accesscontrol.AccessControlApi;
import app.renbedor.api.ChargerApi;
import app.commissioning.api.CommissioningService;
import app.device.DeviceApi;
import app.http.retrofit.HttpServiceConnector;
import app.http3.HttpClientProvider;
import app.saas.api.SaasApi;
import app.usermanager.api.UserApi;

import cloud.CloudService;

import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.filemanager.ElvomexFileApi;
import com.velrotia.app.platform.signalmanager.SignalService;

import location.LocationProvider;
import location.LocationService;

import net.http.SslConfig;

import okhttp3.Interceptor;

import siteapi.SiteApi;

import java.util.ArrayList;
import java.util.List;

public class ElvomexServiceConnector extends HttpServiceConnector {
    public static final String TAG = "ElvomexServiceConnector";

    /**
     * Chosen by the factory methods and read in init when the alarm and monitor services are
     * created.
     */
    public final boolean saas;

    /**
     * Filled lazily by getInterceptors and returned as the same list each time.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();

    public ElvomexServiceConnector(boolean saas) {
        this.saas = saas;
    }

    /**
     * 创建非SaaS模式的服务连接器
     *
     * @return 服务连接器
     */
    public static ElvomexServiceConnector createOnPremise() {
        return new ElvomexServiceConnector(false);
    }

    /**
     * 创建SaaS模式的服务连接器
     *
     * @return 服务连接器
     */
    public static ElvomexServiceConnector createSaas() {
        return new ElvomexServiceConnector(true);
    }

    @Override
    public void addSSLConfig(@NonNull SslConfig.SslConfigBuilder sslBuilder) {
        // Two certificate files are added to the trust config by path; renaming or removing either
        // file changes what the TLS setup trusts.
        sslBuilder.addCertificate("LIVE/Huawei Digital Power ECC Equipment Root CA.cer");
        sslBuilder.addCertificate("LIVE/Huawei Digital Power ECC Equipment CA_Sub.cer");
    }

    @Override
    public List<retrofit2.Converter.Factory> getConverterFactories() {
        List<retrofit2.Converter.Factory> list = new ArrayList<>();
        // This list holds only the scalars converter, which handles String and primitive bodies.
        list.add(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        return list;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // The empty check keeps repeated calls from adding a second AutoLoginInterceptor.
        if (interceptors.isEmpty()) {
            interceptors.add(new AutoLoginInterceptor(this));
        }
        return interceptors;
    }

    @Override
    public void init() {
        // Base setup runs before any service is registered.
        super.init();

        addService(AlarmService.class, new AlarmServiceImpl(this, saas));
        addService(HttpClientProvider.class, new RetrofitClientProvider(this));
        addService(UserApi.class, new CloudAccountService(this));
        // The location service is a shared singleton not bound to this connector; the file
        // downloader also gets no connector.
        addService(LocationService.class, LocationProvider.getInstance());
        addService(DeviceApi.class, new ElvomexMonitorService(this, saas));
        addService(SaasApi.class, new SaasApiImpl(this));
        addService(SignalService.class, new ElvomexSignalService(this));
        addService(AccessControlApi.class, new AccessControlServiceImpl(this));
        addService(SiteApi.class, new ElvomexSiteNodeService(this));
        addService(ElvomexFileApi.class, new ElvomexFileDownloader());
        addService(ChargerApi.class, new ElvomexChargeDeviceService(this));
        addService(CommissioningService.class, new CommissioningServiceImpl(this));
        addService(CloudService.class, new ElvomexGeneralService(this));
    }
}

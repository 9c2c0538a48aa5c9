/*
 * Replaces the app's service connector with an offline experience mode. Raw API interfaces resolve
 * through createService to fixed instances in a static map, filled once when the class loads. init
 * registers higher-level services built on this connector, such as login, site, alarm, device and
 * signal, through addService. connect does no network work: it calls close and then init, and
 * emits a response with code 2. isExperienceMode tells callers whether ServiceFacade currently
 * holds a connector of this type.
 */
package app.account.api;

import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import alarm.AlarmServiceImpl2;

import app.account.remote.AuthApi;
import app.account.remote.MemberApi;
import app.account.remote.UserApi;
import app.auth.api.AlarmApi;
import app.auth.api.ElvomexSignalApi;
import app.auth.api.OtaApi;
import app.auth.api.SaasApiService;
import app.auth.api.StationApi;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.galroren.GalroRenApi;
import app.saas.api.SaasApi;
import siteapi.SiteApi;
import app.rennorel.RennoRelApi;
import app.zone.ElvoMexServiceConnector;
import location.LocationProvider;
import location.LocationService;
import io.reactivex.rxjava3.core.Observable;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.HashMap;
import java.util.Map;

/**
 * 体验模式初始化
 */
public class ExperienceServiceConnector extends ElvoMexServiceConnector {
    /**
     * Filled once in the static block, so every connector instance hands out the same API objects,
     * keyed by interface class.
     */
    public static final Map<Class, Object> serviceMap = new HashMap<>();
    public static final String connectorName = "EdcmExperienceServiceConnector";

    public ExperienceServiceConnector() {

    }

    static {
        serviceMap.put(SaasApiService.class, new MockSaasService());
        serviceMap.put(AuthApi.class, new EmptyUserAccountApi());
        serviceMap.put(StationApi.class, new EmptySiteNodeApi());
        serviceMap.put(UserApi.class, new GalroRenApiImpl());
        serviceMap.put(AlarmApi.class, new ExperienceAlarmConnector());
        serviceMap.put(MemberApi.class, new RennoRelApiImpl());
        serviceMap.put(OtaApi.class, new ElvoMexDeviceService());
        serviceMap.put(ElvomexSignalApi.class, new ExperienceDiagramService());
    }

    /**
     * 当前是否处于体验模式
     *
     * @return 当前状态
     */
    public static boolean isExperienceMode() {
        return ServiceFacade.getConnector() instanceof ExperienceServiceConnector;
    }

    @Override
    public Observable<BaseResponse<String>> connect() {
        // 不做真实连接，只重新初始化服务
        close();
        init();
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(2);
        return Observable.just(response);
    }

    @Override
    public <T> T createService(Class<T> cls) {
        // Lookup is by exact class; an interface absent from serviceMap gives null, and the cast
        // is unchecked, so each value must implement its key.
        return (T) serviceMap.get(cls);
    }

    @Override
    public void init() {
        // Runs the parent registration first, then adds the experience-mode services below.
        super.init();
        addService(LocationService.class, LocationProvider.getInstance());
        addService(app.usermanager.api.UserApi.class, new MockLoginService(this));
        addService(SaasApi.class, new SaasApiStub(this));
        addService(SiteApi.class, new SiteNodeService(this));
        addService(AlarmService.class, new AlarmServiceImpl2(this, true));
        addService(GalroRenApi.class, new MockVerifyCodeService());
        addService(RennoRelApi.class, new RennoRelMemberApi(this));
        addService(DeviceApi.class, new DeviceQueryService(this, true));
        addService(SignalService.class, new ExperienceSignalService(this));
    }

}

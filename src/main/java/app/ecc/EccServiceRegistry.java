/*
 * Extends the HTTP service connector so that init, after the base setup, registers an alarm
 * service and a user API implementation, each given this registry as its connector.
 */
package app.ecc;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import app.http.retrofit.HttpServiceConnector;

import app.usermanager.api.UserApi;

public final class EccServiceRegistry extends HttpServiceConnector {
    public EccServiceRegistry() {
    }

    @Override
    public void init() {
        // Base initialization runs first, so the connector is set up before either service is
        // added to it.
        super.init();
        registerAlarmService();
        registerUserService();
    }

    public final void registerAlarmService() {
        addService(AlarmService.class, new AlarmServiceImpl(this));
    }

    public final void registerUserService() {
        addService(UserApi.class, new UserServiceImpl(this));
    }
}

package app.startup;

import android.app.Application;

import com.velrotia.app.base.base.IModuleApp;

import app.log.AppLogger;

/**
 * Module application of the charger apps (apps/*.json applicationClass; app ids charge_pile,
 * charge_one). AppUtils creates it when one of those apps starts; the module keeps no state of its
 * own, its services come from the connector the login creates.
 */
public class ChargeModuleApp implements IModuleApp {
    private static final String TAG = "ChargeModuleApp";

    @Override
    public void initApp(Application application) {
        AppLogger.info(TAG, "initApp");
    }

    @Override
    public void asyncInitApp(Application application) {
        AppLogger.info(TAG, "asyncInitApp");
    }

    @Override
    public void unInitApp() {
        AppLogger.info(TAG, "unInitApp");
    }

    @Override
    public void onTerminate() {
        AppLogger.info(TAG, "onTerminate");
    }
}

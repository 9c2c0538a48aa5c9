/*
 * Maps a numeric device type to the proximal charge config file path to load, each wrapped in an
 * Observable that emits one path and completes. Three lookups (operate config, owner setting,
 * advanced setting) share the same mapping: types 0 and 1 get the base file, 2 the V2 file, 3 the
 * HEMS file. The name lookup ignores device type and always gives the proximal green power file.
 */
package app.charge.config;

import app.opensite.ResultSource;
import io.reactivex.rxjava3.core.Observable;

/**
 * 近端直连
 */
public class ProximalChargeConfigProvider implements ResultSource {
    public ProximalChargeConfigProvider() {
    }

    @Override
    public Observable<String> fetchName() {
        // Independent of any device type; the same path is emitted on every call.
        return Observable.just(ChargeConfigPaths.PROXIMAL_GREEN_POWER);
    }

    @Override
    public Observable<String> fetchValue(int deviceType) {
        // Example: deviceType 2 gives OPERATE_CONFIG_V2, 3 gives OPERATE_CONFIG_HEMS, and 0, 1 or
        // any other value such as -1 or 7 falls back to OPERATE_CONFIG.
        switch (deviceType) {
            case 0:
            case 1:
                return Observable.just(ChargeConfigPaths.OPERATE_CONFIG);
            case 2:
                return Observable.just(ChargeConfigPaths.OPERATE_CONFIG_V2);
            case 3:
                return Observable.just(ChargeConfigPaths.OPERATE_CONFIG_HEMS);
            default:
                return Observable.just(ChargeConfigPaths.OPERATE_CONFIG);
        }
    }

    @Override
    public Observable<String> fetchStatus(int deviceType) {
        // Same mapping as fetchValue, applied to the owner setting files; out-of-range types get
        // the base owner file.
        switch (deviceType) {
            case 0:
            case 1:
                return Observable.just(ChargeConfigPaths.PROXIMAL_OWNER_SETTING);
            case 2:
                return Observable.just(ChargeConfigPaths.PROXIMAL_OWNER_SETTING_V2);
            case 3:
                return Observable.just(ChargeConfigPaths.PROXIMAL_OWNER_SETTING_HEMS);
            default:
                return Observable.just(ChargeConfigPaths.PROXIMAL_OWNER_SETTING);
        }
    }

    @Override
    public Observable<String> fetchDetail(int deviceType) {
        // Same mapping again for advanced settings, so a V2 or HEMS device gets matching variants
        // across all three lookups.
        switch (deviceType) {
            case 0:
            case 1:
                return Observable.just(ChargeConfigPaths.PROXIMAL_ADVANCED_SETTING);
            case 2:
                return Observable.just(ChargeConfigPaths.PROXIMAL_ADVANCED_SETTING_V2);
            case 3:
                return Observable.just(ChargeConfigPaths.PROXIMAL_ADVANCED_SETTING_HEMS);
            default:
                return Observable.just(ChargeConfigPaths.PROXIMAL_ADVANCED_SETTING);
        }
    }
}

/*
 * Supplies remote charge config file paths, ignoring the domainId argument in every method. The
 * status lookup switches on the login role saved in shared preferences, so a device sharer gets
 * the share-user settings file and everyone else the owner file.
 */
package app.charge.config;

import app.opensite.ResultSource;
import io.reactivex.rxjava3.core.Observable;

import com.velrotia.app.base.util.SharedPreferencesUtils;

/**
 * 远端直连配置加载
 */
public class RemoteChargeConfigProvider implements ResultSource {
    public RemoteChargeConfigProvider() {
    }

    @Override
    public Observable<String> fetchName() {
        return Observable.just(ChargeConfigPaths.REMOTE_GREEN_POWER);
    }

    @Override
    public Observable<String> fetchValue(int domainId) {
        // No Observable is created here; callers receive null for every domainId.
        return null;
    }

    @Override
    public Observable<String> fetchStatus(int domainId) {
        // Missing role is read as "", which never matches the sharer role, so the lookup falls to
        // the owner file.
        String role = SharedPreferencesUtils.getInstances().getString(ChargeConfigPaths.LOGIN_USER_ROLE_KEY, "");
        if (role.equals(ChargeConfigPaths.DEV_SHARER_ROLE)) {
            //是 分享者类型
            return Observable.just(ChargeConfigPaths.REMOTE_SHARE_USER_SETTING);
        } else {
            //默认
            return Observable.just(ChargeConfigPaths.REMOTE_OWNER_SETTING);
        }
    }

    @Override
    public Observable<String> fetchDetail(int domainId) {
        return Observable.just(ChargeConfigPaths.REMOTE_ADVANCED_SETTING);
    }
}

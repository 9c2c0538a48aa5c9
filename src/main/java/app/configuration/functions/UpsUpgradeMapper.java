/*
 * RxJava Function that casts the emitted value to UserApi and returns what
 * UPSAndSmartLiUpgradeActivity.queryLoginStateUnchecked gives, letting any Throwable it throws
 * propagate.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.UPSAndSmartLiUpgradeActivity;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

/**
 * Maps a UserApi through fetchUpgradeInfoSafely.
 */
public final class UpsUpgradeMapper implements Function {
    public UpsUpgradeMapper() {
    }

    @Override
    public Object apply(Object api) throws Throwable {
        return UPSAndSmartLiUpgradeActivity.queryLoginStateUnchecked((UserApi) api);
    }
}

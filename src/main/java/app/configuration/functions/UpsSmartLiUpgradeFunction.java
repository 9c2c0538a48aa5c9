package app.configuration.functions;

import app.usermanager.api.UserApi;

import com.velrotia.app.configuration.ui.UPSAndSmartLiUpgradeActivity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that casts its input to UserApi and returns the upgrade info fetched by
 * UPSAndSmartLiUpgradeActivity.
 */
public final class UpsSmartLiUpgradeFunction implements Function {
    public UpsSmartLiUpgradeFunction() {}

    @Override
    public final Object apply(Object api) {
        return UPSAndSmartLiUpgradeActivity.applyLoginStateUnchecked((UserApi) api);
    }
}

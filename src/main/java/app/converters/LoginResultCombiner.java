package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpLoginResult;

import io.reactivex.rxjava3.functions.BiFunction;

public final class LoginResultCombiner implements BiFunction {
    public LoginResultCombiner() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        // First argument must be a LiveHttpLoginResult, second a Boolean; order matters.
        return LiveHttpsUserService.buildLoginResponseUnchecked((LiveHttpLoginResult) obj, (Boolean) obj2);
    }

    public LoginResultCombiner(int i) {}
}

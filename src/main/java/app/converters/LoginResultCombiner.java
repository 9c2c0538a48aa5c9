package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpLoginResult;

import kj.c;

public final class LoginResultCombiner implements c {
    public LoginResultCombiner() {}

    @Override
    public final Object apply(Object pageResult, Object supportFe) {
        // First argument must be a LiveHttpLoginResult, second a Boolean; order matters.
        return LiveHttpsUserService.buildLoginResponseUnchecked((LiveHttpLoginResult) pageResult, (Boolean) supportFe);
    }

    public LoginResultCombiner(int i) {}
}

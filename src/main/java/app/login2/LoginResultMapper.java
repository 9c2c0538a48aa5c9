package app.login2;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;

import io.reactivex.rxjava3.functions.Function;

public final class LoginResultMapper implements Function {
    public LoginResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a ElvomexLoginResult, and UserAuthServiceImpl.emptyLoginResponse builds the
        // emitted value.
        return UserAuthServiceImpl.emptyLoginResponse((ElvomexLoginResult) obj);
    }
}

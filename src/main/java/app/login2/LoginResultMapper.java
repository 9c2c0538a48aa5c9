package app.login2;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;

import functions.ThrowingFunction;

public final class LoginResultMapper implements ThrowingFunction {
    public LoginResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a ElvomexLoginResult, and UserAuthServiceImpl.emptyLoginResponse builds the
        // emitted value.
        return UserAuthServiceImpl.emptyLoginResponse((ElvomexLoginResult) obj);
    }

    public LoginResultMapper(int i) {}
}

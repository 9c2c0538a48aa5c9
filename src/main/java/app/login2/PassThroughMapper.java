package app.login2;

import functions.ThrowingFunction;

public final class PassThroughMapper implements ThrowingFunction {
    public PassThroughMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Any emitted object is wrapped by UserAuthServiceImpl.successObjectResponse without a
        // cast.
        return UserAuthServiceImpl.successObjectResponse(obj);
    }

    public PassThroughMapper(int i) {}
}

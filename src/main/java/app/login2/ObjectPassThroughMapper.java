package app.login2;

import functions.ThrowingFunction;

public final class ObjectPassThroughMapper implements ThrowingFunction {
    public ObjectPassThroughMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Accepts any object and delegates to UserAuthServiceImpl.buildInstallerResponse without
        // casting.
        return UserAuthServiceImpl.buildInstallerResponse(obj);
    }

    public ObjectPassThroughMapper(int i) {}
}

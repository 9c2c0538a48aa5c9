package app.login2;

import functions.ThrowingFunction;

public final class BooleanResultMapper implements ThrowingFunction {
    public BooleanResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Boolean input goes to UserAuthServiceImpl.buildCodeResponse, and other types fail the
        // cast.
        return UserAuthServiceImpl.buildCodeResponse((Boolean) obj);
    }

    public BooleanResultMapper(int i) {}
}

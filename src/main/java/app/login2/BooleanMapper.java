package app.login2;

import functions.ThrowingFunction;

public final class BooleanMapper implements ThrowingFunction {
    public BooleanMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Boolean, and UserAuthServiceImpl.passwordStrengthResponse builds the
        // result.
        return UserAuthServiceImpl.passwordStrengthResponse((Boolean) obj);
    }

    public BooleanMapper(int i) {}
}

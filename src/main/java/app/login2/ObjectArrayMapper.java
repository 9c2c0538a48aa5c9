package app.login2;

import functions.ThrowingFunction;

public final class ObjectArrayMapper implements ThrowingFunction {
    public ObjectArrayMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Array input goes to UserAuthServiceImpl.extractFirstResponse, and non-array input fails
        // the cast.
        return UserAuthServiceImpl.extractFirstResponse((Object[]) obj);
    }

    public ObjectArrayMapper(int i) {}
}

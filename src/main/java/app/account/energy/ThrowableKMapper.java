package app.account.energy;

public final class ThrowableKMapper implements kj.o_2 {
    public ThrowableKMapper() {}

    /**
     * Non-Throwable input fails the cast with ClassCastException before any error handling runs.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.handleAccountInfoError((Throwable) obj);
    }

    public ThrowableKMapper(int ignored) {}
}

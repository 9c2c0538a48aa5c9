package app.account.energy;

public final class ThrowableLMapper implements kj.o_2 {
    public ThrowableLMapper() {}

    /**
     * Non-Throwable input fails the cast with ClassCastException before any error handling runs.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.handleUserBaseInfoError((Throwable) obj);
    }

    public ThrowableLMapper(int ignored) {}
}

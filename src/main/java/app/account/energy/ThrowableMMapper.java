package app.account.energy;

public final class ThrowableMMapper implements kj.o_2 {
    public ThrowableMMapper() {}

    /**
     * Non-Throwable input fails the cast with ClassCastException before any error handling runs.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.handlePersonalInfoError((Throwable) obj);
    }

    public ThrowableMMapper(int ignored) {}
}

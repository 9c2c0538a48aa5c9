package app.converters;

public final class ThrowableMessageFunction2 implements kj.o_2 {
    public ThrowableMessageFunction2() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a Throwable; the error reaches the handler as is.
        return LiveHttpsUserService.onModifyPwdErrorUnchecked((Throwable) obj);
    }

    public ThrowableMessageFunction2(int i) {}
}

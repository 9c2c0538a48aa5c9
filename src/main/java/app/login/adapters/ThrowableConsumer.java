package app.login.adapters;

import kj.g_2;

public final class ThrowableConsumer implements g_2 {
    public ThrowableConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        // Input must be a Throwable or null; it is passed on unchanged.
        LoginViewModel.logQueryLoginInfoError((Throwable) obj);
    }

    public ThrowableConsumer(int i) {}
}

package app.login.adapters;

import kj.g_2;

public final class ErrorConsumer implements g_2 {
    public ErrorConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        // Passes each error to the negotiation logger. Input that is not a Throwable fails the
        // cast.
        LoginViewModel.logNegotiateError((Throwable) obj);
    }

    public ErrorConsumer(int i) {}
}

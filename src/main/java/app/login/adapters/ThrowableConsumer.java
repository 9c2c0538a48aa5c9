/*
 * RxJava Consumer that forwards each received Throwable to LoginViewModel.logQueryLoginInfoError,
 * which fits it to an error callback.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public ThrowableConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        LoginViewModel.logQueryLoginInfoError((Throwable) obj);
    }
}

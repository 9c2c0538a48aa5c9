/*
 * RxJava consumer that casts each item to Throwable and passes it to LoginViewModel's static error
 * logger.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public ErrorConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        LoginViewModel.logNegotiateError((Throwable) obj);
    }
}

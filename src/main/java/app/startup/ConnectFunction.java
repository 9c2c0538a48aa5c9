/*
 * RxJava function that casts each item to ConnectParam and returns LoginViewModel.connectDevice's
 * connection stream for use in flatMap.
 */
package app.startup;

import app.connect.ConnectParam;

import io.reactivex.rxjava3.functions.Function;

public final class ConnectFunction implements Function {
    public ConnectFunction() {
    }

    @Override
    public final Object apply(Object arg) throws Throwable {
        return LoginViewModel.connectDevice((ConnectParam) arg);
    }
}

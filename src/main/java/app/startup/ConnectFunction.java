package app.startup;

import app.connect.ConnectParam;

import kj.o_2;

/**
 * Delegates to LoginViewModel.connectDevice, which first creates a connector for the parameter's
 * type.
 */
public final class ConnectFunction implements o_2 {
    public ConnectFunction() {
    }

    @Override
    public final Object apply(Object arg) throws Throwable {
        return LoginViewModel.connectDevice((ConnectParam) arg);
    }

    public ConnectFunction(int i) {
    }
}

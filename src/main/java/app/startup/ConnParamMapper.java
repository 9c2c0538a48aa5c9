package app.startup;

import app.connect.ServiceConnector;

import java.util.function.Function;

/**
 * Takes the connection parameters from a ServiceConnector.
 */
public final class ConnParamMapper implements Function {
    public ConnParamMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((ServiceConnector) arg).getConnParam();
    }
}

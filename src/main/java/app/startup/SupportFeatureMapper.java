/*
 * Function that casts its input to ServiceConnector and returns its supported features, for use in
 * stream mapping.
 */
package app.startup;

import app.connect.ServiceConnector;

import java.util.function.Function;

public final class SupportFeatureMapper implements Function {
    public SupportFeatureMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((ServiceConnector) arg).getSupportFeature();
    }
}

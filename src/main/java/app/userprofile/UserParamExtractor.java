/*
 * A java.util.function mapping step, used with Optional.map. It takes a ServiceConnector and
 * returns its user parameters.
 */
package app.userprofile;

import app.connect.ServiceConnector;

import java.util.function.Function;

public final class UserParamExtractor implements Function {
    public UserParamExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((ServiceConnector) obj).getUserParam();
    }
}

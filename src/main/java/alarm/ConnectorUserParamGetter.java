/*
 * Reads the user parameters from an ElvomexServiceConnector and returns them typed as Object; a
 * null connector throws NullPointerException.
 */
package alarm;

import java.util.function.Function;

/**
 * User param getter
 */
public final class ConnectorUserParamGetter implements Function<ElvomexServiceConnector, Object> {
    public ConnectorUserParamGetter() {}

    @Override
    public Object apply(ElvomexServiceConnector connector) {
        return connector.getUserParam();
    }
}

/*
 * Gives the organisation name of a ConnectParam; input of any other type throws
 * ClassCastException.
 */
package alarm;

import app.connect.ConnectParam;

import java.util.function.Function;

public final class ConnParamFunction implements Function {
    public ConnParamFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ConnectParam) obj).getOrgName();
    }
}

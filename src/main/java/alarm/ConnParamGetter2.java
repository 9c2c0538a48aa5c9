/*
 * java.util.function Function returning the connection parameter of an HttpServiceConnector; a
 * null input throws NullPointerException.
 */
package alarm;

import app.http.retrofit.HttpServiceConnector;

import java.util.function.Function;

public final class ConnParamGetter2 implements Function {
    public ConnParamGetter2() {}

    @Override
    public final Object apply(Object t) {
        return ((HttpServiceConnector) t).getConnParam();
    }
}

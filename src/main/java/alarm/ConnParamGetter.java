/*
 * Returns the connection parameters of an HttpServiceConnector passed as a raw Object; other input
 * types throw ClassCastException.
 */
package alarm;

import app.http.retrofit.HttpServiceConnector;

import java.util.function.Function;

/**
 * 获取连接参数
 *
 */
public final class ConnParamGetter implements Function {
    public ConnParamGetter() {}

    @Override
    public final Object apply(Object httpServiceConnector) {
        return ((HttpServiceConnector) httpServiceConnector).getConnParam();
    }
}

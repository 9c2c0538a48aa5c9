/*
 * Function step that returns getConnParam() of a LiveServiceConnector. In
 * ConnectorUtil.isCharger's Optional chain, a null result here empties the chain.
 */
package app.connector.util;

import java.util.function.Function;

import app.live.LiveServiceConnector;

/**
 * 获取连接参数
 *
 */
public final class ConnParamGetter implements Function {
    public ConnParamGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        LiveServiceConnector serviceConnector = (LiveServiceConnector) obj;
        return serviceConnector.getConnParam();
    }
}

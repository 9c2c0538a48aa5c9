/*
 * Adapts ConnectParam to a Function that returns the value of its getSource method.
 */
package app.ui.callbacks;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Function wrapper for ConnectParam::getSource.
 */
public final class AccountRFunction implements Function<ConnectParam, Object> {
    @Override
    public Object apply(ConnectParam param) {
        return param.getSource();
    }
}

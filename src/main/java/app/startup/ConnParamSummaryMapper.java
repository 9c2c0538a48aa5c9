/*
 * Maps a ConnectParam to its type by casting; any other input throws ClassCastException.
 */
package app.startup;

import app.connect.ConnectParam;

import java.util.function.Function;

public final class ConnParamSummaryMapper implements Function {
    public ConnParamSummaryMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((ConnectParam) arg).getType();
    }
}

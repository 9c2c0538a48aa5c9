/*
 * Raw Function that casts its input to ConnectParam and returns its address; any other input
 * throws ClassCastException.
 */
package app.login.adapters;

import app.connect.ConnectParam;

import java.util.function.Function;

public final class ResultMapper implements Function {
    public ResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((ConnectParam) obj).getAddress();
    }
}

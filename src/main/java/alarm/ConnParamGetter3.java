package alarm;

import java.util.function.Function;

public final class ConnParamGetter3 implements Function {
    public ConnParamGetter3() {}

    /**
     * Reads the connection parameters. Input must be a ElvomexServiceConnector.
     */
    @Override
    public Object apply(Object t) {
        return ((ElvomexServiceConnector) t).getConnParam();
    }
}

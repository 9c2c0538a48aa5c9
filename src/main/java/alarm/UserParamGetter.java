package alarm;

import app.http.retrofit.HttpServiceConnector;

import java.util.function.Function;

public final class UserParamGetter implements Function
{
    public UserParamGetter() {}

    /**
     * Input must be an HttpServiceConnector; a null input throws NullPointerException.
     */
    @Override
    public final Object apply(Object t)
    {
        return ((HttpServiceConnector) t).getUserParam();
    }

    public UserParamGetter(int i) {}
}

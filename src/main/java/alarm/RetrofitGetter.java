package alarm;

import app.http.retrofit.HttpServiceConnector;

import java.util.function.Function;

/**
 * Returns the connector's HttpSession from getRetrofit(); setLanguage treats that value as
 * possibly null.
 */
public final class RetrofitGetter implements Function {
    public RetrofitGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((HttpServiceConnector) obj).getRetrofit();
    }

    public RetrofitGetter(int i) {}
}

/*
 * Fetches the HttpSession a connector returns from getRetrofit; a null connector throws
 * NullPointerException.
 */
package alarm;

import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;

import java.util.function.Function;

public final class RetrofitGetter implements Function<HttpServiceConnector, HttpSession> {
    public RetrofitGetter() {}

    @Override
    public final HttpSession apply(HttpServiceConnector obj) {
        return obj.getRetrofit();
    }
}

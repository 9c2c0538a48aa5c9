/*
 * Serves HttpClientProvider callers the OkHttpClient held by the connector's HTTP session, looking
 * it up through getRetrofit on every getClient call instead of caching it.
 */
package alarm;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

import app.http3.HttpClientProvider;

/**
 * Retrofit 客户端提供者
 */
public class RetrofitClientProvider implements HttpClientProvider {
    public final ElvomexServiceConnector serviceConnector;

    public RetrofitClientProvider(ElvomexServiceConnector mHttpServiceConnector) {
        this.serviceConnector = mHttpServiceConnector;
    }

    @Nullable
    @Override
    public OkHttpClient getClient() {
        return serviceConnector.getRetrofit().getOkHttpClient();
    }
}

/*
 * HTTP service connector whose Retrofit manager tag is "TORREVIA". After the base init, init
 * registers a RefreshTokenClient built from this connector as the TokenRefresher service.
 */
package app.torrevia.login;

import app.http.retrofit.HttpServiceConnector;

import net.http.ApiConfig;

/**
 * UNIPortal服务连接器。
 *
 */
public class TorreViaConnector extends HttpServiceConnector {
    public TorreViaConnector() {
    }

    @Override
    public ApiConfig.ApiConfigBuilder createHttpConfigsBuilder() {
        return super.createHttpConfigsBuilder();
    }

    @Override
    public String getRetrofitManagerTag() {
        return "TORREVIA";
    }

    @Override
    public void init() {
        super.init();
        addService(TokenRefresher.class, new RefreshTokenClient(this));
    }
}

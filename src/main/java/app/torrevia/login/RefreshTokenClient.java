package app.torrevia.login;

import io.reactivex.rxjava3.core.Observable;

/**
 * 刷新Token客户端
 */
public class RefreshTokenClient implements TokenRefresher {
    public final RefreshTokenService refreshTokenService;

    /**
     * 构造函数
     *
     * @param connector connector
     */
    public RefreshTokenClient(TorreViaConnector connector) {
        // The service is created once, from the connector given here, and every refresh call goes
        // through that one instance.
        refreshTokenService = connector.createService(RefreshTokenService.class);
    }

    /**
     * 延长token时效
     *
     * @param clientId     clientId
     * @param grantType    grantType
     * @param refreshToken refreshToken
     * @return 刷新结果
     */
    @Override
    public Observable<String> refreshToken(String clientId, String grantType, String refreshToken) {
        return refreshTokenService.refreshToken(clientId, grantType, refreshToken);
    }
}

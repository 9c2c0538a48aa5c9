package app.torrevia.login;

import io.reactivex.rxjava3.core.Observable;

/**
 * 刷新Token
 */
public interface TokenRefresher {
    /**
     * 延长token时效
     *
     * @param clientId clientId
     * @param grantType grantType
     * @param refreshToken refreshToken
     * @return 刷新结果
     */
    Observable<String> refreshToken(String clientId, String grantType, String refreshToken);
}

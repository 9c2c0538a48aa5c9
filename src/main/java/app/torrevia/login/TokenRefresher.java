package app.torrevia.login;

import gj.i0_2;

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
    i0_2<String> refreshToken(String clientId, String grantType, String refreshToken);
}

package app.torrevia.login;

import gj.i0_2;

import ux.c;
import ux.e_2;
import ux.k_2;
import ux.o_2;

/**
 * 刷新Token服务接口
 */
public interface RefreshTokenService {
    /**
     * 刷新Token
     *
     * @param clientId clientId
     * @param grantType grantType
     * @param refreshToken refreshToken
     * @return 刷新结果
     */
    @e_2
    @k_2("Content-Type:application/json")
    @o_2("/saaslogin1/oauth2/refreshtoken")
    i0_2<String> refreshToken(@c("client_id") String clientId, @c("grant_type") String grantType,
                              @c("refresh_token") String refreshToken);
}

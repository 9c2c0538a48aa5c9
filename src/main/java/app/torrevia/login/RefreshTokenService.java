package app.torrevia.login;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/saaslogin1/oauth2/refreshtoken")
    Observable<String> refreshToken(@Field("client_id") String clientId, @Field("grant_type") String grantType,
                              @Field("refresh_token") String refreshToken);
}

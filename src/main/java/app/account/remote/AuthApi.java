package app.account.remote;

import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseInfoBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelPersonInfoBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 身份验证服务相关接口
 *
 */
public interface AuthApi {
    /**
     * 退出接口
     */
    @DELETE("/rest/dpcloud/auth/v1/logout")
    Observable<DpResponseBean<String>> logout();

    /**
     * 获取app的token
     *
     * @return 新的accesstoken
     */
    @GET("/rest/dp/uidm/auth/v1/account/access-token")
    Observable<DpResponseBean<String>> getAccessToken();

    /**
     * 获取能源云账号信息
     *
     * @return 默认账号相关信息
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/accountinfo")
    Observable<DpResponseBean<EnergyUserBean>> getAccountInfo();

    /**
     * 获取能源云个人信息
     *
     * @return 个人相关信息
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/personalinfo")
    Observable<DpResponseBean<RennoRelPersonInfoBean>> getPersonalInfo();

    /**
     * 获取能源云基础信息
     *
     * @return 基础相关信息
     */
    @GET("/rest/dpcloud/usermgnt/er/v1/users/basicprofile")
    Observable<DpResponseBean<RennoRelBaseInfoBean>> getBasicProfile();

    /**
     * 获取app免登录的appToken, 关联netEco
     *
     * @param code       code
     * @param appClient  请求头的appClientId
     * @param clientMode clientMode
     * @return appToken 应用在身份认证服务中的身份标识
     */
    @GET("/rest/dpcloud/auth/v2/on-app-credential-ready")
    Observable<DpResponseBean<ElvoMexDpUserBean>>
    onAppCredentialReady(@Query("code") String code,
                         @Query("clientMode") String clientMode,
                         @Header("appClientId") String appClient);

    /**
     * 刷新账号在线状态
     *
     * @return 操作结果
     */
    @GET("/rest/dpcloud/auth/v1/keep-alive")
    Observable<DpResponseBean<String>> keepAlive();
}

/*
 * User service for the master/slave link, extending LiveBinUserService. The constructor clears the
 * can-login flag in ContProviderUtils, so loginByAuth refuses with code -999 until that flag is
 * true. When the login-type flag is true, login and password change take the superclass path.
 * Otherwise they use RalbeTecUserServiceApi, and login goes through a challenge exchange.
 */
package app.charger3;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.RalbeTecUserServiceApi;

import protocol.master.MasterSlaveInterceptor;
import app.live.ServiceConnector;
import app.log.AppLogger;
import login.challenge.UserChallengeLogin;
import ralbetec.RalbeTec;
import io.reactivex.rxjava3.core.Observable;

/**
 * 主从机通信 User 的默认实现
 */
public class LiveRalbeTecUserService extends LiveBinUserService {
    public static final String TAG = "LiveRalbeTecUserService";
    public final RalbeTecUserServiceApi ralbeTecUserServiceApi;

    public LiveRalbeTecUserService(ServiceConnector liveBinServiceConnector) {
        super(liveBinServiceConnector);
        // This is written at construction, so every login attempt is refused locally until the
        // flag becomes true.
        ContProviderUtils.put("key_master_slave_protocol_can_login", false);
        this.liveBinConnector = liveBinServiceConnector;
        ralbeTecUserServiceApi = liveBinConnector.getServiceFactory().create(RalbeTecUserServiceApi.class);
        // The interceptor is attached only when the connection is a RalbeTec.
        if (liveBinConnector.getBinLink() instanceof RalbeTec) {
            ((RalbeTec) liveBinConnector.getBinLink()).addInterceptor(new MasterSlaveInterceptor());
        }
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean bean) {
        // With the login-type flag true the superclass handles the change; otherwise modifyPwd
        // sends the user name with the old and new password.
        if (ContProviderUtils.get("key_master_slave_protocol_login_type", false)) {
            return super.changePassword(bean);
        }
        return ralbeTecUserServiceApi.modifyPwd(bean.getUserName(), bean.getOldPwd(), bean.getNewPwd());
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam userPara) {
        if (!ContProviderUtils.get("key_master_slave_protocol_can_login", false)) {
            AppLogger.info(TAG, "User login failed, Check not receive the 0010.");
            BaseResponse<LoginResult> response = new BaseResponse<>();
            // Code -999 with the generic localized failure text marks this local refusal, and no
            // request is sent.
            response.setCode(-999);
            response.setMsg(BaseApp.getContext().getString(R.string.login_failed_normal));
            return Observable.just(response);
        } else if (ContProviderUtils.get("key_master_slave_protocol_login_type", false)) {
            AppLogger.info(TAG, "Login receive 0010 type is 0004. The login type is common login.");
            return super.loginByAuth(userPara);
        } else {
            // On success, the login state is saved, confirm is sent and the supported features are
            // fetched, in that order; the result carries only the config-file verification flag. A
            // failed challenge response passes through unchanged.
            return new UserChallengeLogin(ralbeTecUserServiceApi).loginWithChallenge(userPara).flatMap(
                    response -> {
                        if (response.isSuccess()) {
                            saveLoginState(userPara);
                            ralbeTecUserServiceApi.confirm();
                            return getSupportFeature().map(supportFeature -> {
                                LoginResult result = new LoginResult();
                                result.setConfigFileVerificationSucceeded(supportFeature.isConfigFileVerifySuccess());
                                return new BaseResponse<>(result);
                            });
                        } else {
                            return Observable.just(response);
                        }
                    });
        }
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam userPara) {
        // Always calls logoutInternal(true); userPara is not read.
        return logoutInternal(true);
    }

}

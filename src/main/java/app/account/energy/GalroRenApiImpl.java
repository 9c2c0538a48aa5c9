/*
 * Adapts the GalroRenApi interface to a UserApi service that the constructor creates once from the
 * connector's Retrofit. Each override forwards its arguments to one UserApi endpoint, either
 * directly or after packing them into a parameter bean or a string map. The five methods that send
 * password beans pass the reply through checkResponse with map, which copies an exceptionId from a
 * map payload into the response message. The other methods return the UserApi observable
 * untouched. The only state the methods share is the final accountApi, and no call stores anything
 * between requests.
 */
package app.account.energy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.CheckPwdParamBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyPasswordParam;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.galroren.bean.ForgetPwdParamBean;
import com.velrotia.app.platform.galroren.bean.GetVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.ModifyUserInfoParam;
import com.velrotia.app.platform.galroren.bean.NationCodeBean;

import alarm.ElvomexServiceConnector;

import app.account.remote.UserApi;
import app.galroren.GalroRenApi;

import app.configuration.opensite.MapUtils;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each GalroRenApi call onto one UserApi request, returned as is or passed through
 * checkResponse; nothing is cached or retried.
 */
public class GalroRenApiImpl implements GalroRenApi {
    /**
     * Sent as the only argument of getArea in getAccountId.
     */
    public static final String appType = "app";
    /**
     * Built once in the constructor; every request method, including the modifyAccountCenter
     * helper, goes through it.
     */
    public final UserApi accountApi;
    public final ElvomexServiceConnector serviceConnector;

    /**
     * A null connector throws NullPointerException when getRetrofit is called, so the object is
     * never half-built.
     */
    public GalroRenApiImpl(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        this.accountApi = serviceConnector.getRetrofit().createService(UserApi.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getVerifyCode(GetVerifyCodeBean getVerifyCodeBean) {
        return accountApi.sendVerifyCode(getVerifyCodeBean);
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(
            CheckVerifyCodeBean checkVerifyCodeBean) {
        return accountApi.checkVerifyCode(checkVerifyCodeBean);
    }

    /**
     * Hands the verify code unchanged to cancelAuthorization; no check happens on this side.
     */
    @Override
    public Observable<BaseResponse<Object>> bindAccount(String verifyCode) {
        return accountApi.cancelAuthorization(verifyCode);
    }

    /**
     * Forwards sendType unchanged to sendVerifyCodeByType.
     */
    @Override
    public Observable<BaseResponse<Object>> unbindAccount(String sendType) {
        return accountApi.sendVerifyCodeByType(sendType);
    }

    @Override
    public Observable<BaseResponse<String>> getAccountName() {
        return accountApi.queryThirdPartyUser();
    }

    @Override
    public Observable<BaseResponse<String>> getAccountId() {
        return accountApi.getArea(appType);
    }

    /**
     * Keys the request by this device's client id, the same id queryAccountStatus and getUserInfo
     * send. Unlike the other methods, it emits a bare String with no BaseResponse wrapper.
     */
    @Override
    public Observable<String> getRegion() {
        return accountApi.refreshImageVerifyCode(DeviceUtils.getClientId());
    }

    /**
     * Sends the same bean type as getVerifyCode, but to the V2 endpoint.
     */
    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(GetVerifyCodeBean getVerifyCodeBean) {
        return accountApi.sendVerifyCodeV2(getVerifyCodeBean);
    }

    @Override
    public Observable<BaseResponse<Object>> logout() {
        return accountApi.getLastChangeValue();
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkPassword(CheckPwdParamBean param) {
        return accountApi.checkCredential(param);
    }

    /**
     * Sends the fixed platform string "android", the user bean and the app version name taken from
     * Kits.
     */
    @Override
    public Observable<BaseResponse<EnergyUserBean>> updateUser(EnergyUserBean user) {
        return accountApi.registerUser("android", user, Kits.getVersionName());
    }

    /**
     * Packs the three strings into a ForgetPwdParamBean, and maps the reply so an exceptionId in
     * the data becomes the message.
     */
    @Override
    public Observable<BaseResponse<Object>> changePassword(String password, String uid, String userId) {
        ForgetPwdParamBean bean = new ForgetPwdParamBean(password, uid, userId);
        return accountApi.resetPassword(bean).map(applyExceptionId());
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAccount(String nickname) {
        // Only this method goes through the modifyAccountCenter helper; resetPassword and
        // bindEmail call accountApi.modifyAccountCenter directly.
        ModifyUserInfoParam modifyUserInfoParam = ModifyUserInfoParam.createParamForNickname(nickname);
        return modifyAccountCenter("nick", modifyUserInfoParam);
    }

    @Override
    public Observable<BaseResponse<Object>> queryAccountStatus(String imageVerifyCode) {
        // The image code travels in a one-entry map under the key "verifyCode", together with the
        // client id.
        HashMap<String, String> map = MapUtils.singletonMap("verifyCode", imageVerifyCode);
        return accountApi.preVerifyImageCode(DeviceUtils.getClientId(), map);
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String uid, String email, String resetType,
            String verifyValue) {
        ModifyUserInfoParam modifyUserInfoParam = ModifyUserInfoParam.createParamForEmail(email, resetType,
                verifyValue);
        // The uid is set after the factory call because the factory takes no uid; update type
        // "email".
        modifyUserInfoParam.setUid(uid);
        return accountApi.modifyAccountCenter("email", modifyUserInfoParam);
    }

    @Override
    public Observable<BaseResponse<Object>> bindPhone(@Nullable String username, @NonNull String pwd) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty username is sent as "default"; the password goes under the key "value".
        username = Kits.isEmptySting(username) ? "default" : username;
        map.put("userName", username);
        map.put("value", pwd);
        return accountApi.checkWeakPassword(map);
    }

    @Override
    public Observable<BaseResponse<String>>  getUserToken(String accountType, String scene, String account) {
        // Builds the pairs payload=account and clientmode=android.
        HashMap<String, String> map = HashMapPairUtils.createPairMap("payload", account, "clientmode", "android");
        return accountApi.getUserByContact(accountType, scene, map);
    }

    @Override
    public Observable<BaseResponse<Object>>  bindEmail(String uid, String phone, String resetType,
            String verifyValue) {
        ModifyUserInfoParam modifyUserInfoParam = ModifyUserInfoParam.createParamForPhone(phone, resetType,
                verifyValue);
        // Same pattern as resetPassword, but built from the phone factory with update type
        // "phone".
        modifyUserInfoParam.setUid(uid);
        return accountApi.modifyAccountCenter("phone", modifyUserInfoParam);
    }

    @Override
    public Observable<BaseResponse<Object>>  verifyEmail(String password, String uid, String userId) {
        ForgetPwdParamBean bean = new ForgetPwdParamBean(password, uid, userId);
        // Same bean as changePassword but the third-party endpoint, also passed through
        // checkResponse.
        return accountApi.resetThirdPartyPassword(bean).map(applyExceptionId());
    }

    @Override
    public Observable<BaseResponse<Object>>  getUserInfo(String accessToken) {
        return accountApi.deleteAppToken(accessToken, DeviceUtils.getClientId());
    }

    @Override
    public Observable<BaseResponse<NationCodeBean>> getNationCodes() {
        return accountApi.getRegionCode("zh_cn");
    }

    @Override
    public Observable<BaseResponse<Object>>  updatePhone(String userId, String type, String newPwd) {
        // Each of the last three password methods builds its EnergyPasswordParam from its own
        // factory and maps the reply through checkResponse.
        EnergyPasswordParam param = EnergyPasswordParam.createResetPwdByVerifyCodeParam(userId, type, newPwd);
        return accountApi.resetCodeValue(param).map(applyExceptionId());
    }

    @Override
    public Observable<BaseResponse<Object>>  updateEmail(String uid,  String newPwd) {
        EnergyPasswordParam param = EnergyPasswordParam.createInitPwdForThirdPartyParam(uid, newPwd);
        return accountApi.resetThirdPartyCode(param).map(applyExceptionId());
    }

    @Override
    public Observable<BaseResponse<Object>>  updatePassword(String uid, String username, String oldPwd,
            String newPwd) {
        EnergyPasswordParam param = EnergyPasswordParam.createResetPwdByOldPwdParam(uid, username, oldPwd, newPwd);
        return accountApi.resetValue(param).map(applyExceptionId());
    }

    /**
     * Wraps checkResponse as an RxJava Function so it can be handed to map.
     */
    public final Function<BaseResponse<Object>, BaseResponse<Object>> applyExceptionId() {
        return GalroRenApiImpl::checkResponse;
    }

    // Copies the exceptionId of a map payload into the response message.
    public static <T> BaseResponse<T> checkResponse(BaseResponse<T> response) {
        // Null data or data that is not a Map fails the instanceof check, and the response comes
        // back unchanged. Example: data {"exceptionId":"E1"} sets the message to "E1", while an
        // empty exceptionId keeps the old message.
        if (response.getData() instanceof Map) {
            Map<?, ?> resultMap = (Map) response.getData();
            // A non-String exceptionId value throws ClassCastException here.
            String exceptionId = (String) resultMap.get("exceptionId");
            if (!StringUtils.isEmptySting(exceptionId)) {
                // Changes the response in place and returns the same object.
                response.setMsg(exceptionId);
            }
        }
        return response;
    }

    public final Observable<BaseResponse<Object>> modifyAccountCenter(String updateType,
            ModifyUserInfoParam modifyUserInfo) {
        return accountApi.modifyAccountCenter(updateType, modifyUserInfo);
    }
}

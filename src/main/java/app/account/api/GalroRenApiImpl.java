/*
 * Implements UserApi with no behaviour of its own: every method ignores its arguments and returns
 * null rather than an Observable. Nothing is emitted, nothing is stored, and no call depends on an
 * earlier one. A caller that subscribes to a result or chains an operator on it must check for
 * null first, because calling a method on a null reference throws NullPointerException. The class
 * declares no fields and no constructor, so every instance behaves the same.
 */
package app.account.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.CheckPwdParamBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyAuthBean;
import com.velrotia.app.platform.galroren.bean.EnergyPasswordParam;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.galroren.bean.ForgetPwdParamBean;
import com.velrotia.app.platform.galroren.bean.GetVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.ModifyUserInfoParam;
import com.velrotia.app.platform.galroren.bean.NationCodeBean;
import com.velrotia.app.platimpl.serviceconnector.antohill.common.bean.EnergyAuthParam;

import app.account.remote.UserApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class GalroRenApiImpl implements UserApi {
    @Override
    public Observable<BaseResponse<EnergyAuthBean>> requestAppToken(EnergyAuthParam param, String appClientId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAppToken(String accessToken, String appClientId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetCodeValue(EnergyPasswordParam passwordInfo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<EnergyUserBean>> getGalroRenInfo() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(GetVerifyCodeBean sendVerifyCode) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCodeV2(GetVerifyCodeBean sendVerifyCode) {
        return null;
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(CheckVerifyCodeBean param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> cancelAuthorization(String verifyCode) {
        return null;
    }

    /**
     * This is the only method here whose element type is a bare String instead of a BaseResponse
     * wrapper; like the rest, it returns null.
     */
    @Override
    public Observable<String> refreshImageVerifyCode(String appClientId) {
        return null;
    }

    /**
     * The params map is neither read nor changed, so the caller keeps full ownership of it; the
     * same holds for every Map argument in this class.
     */
    @Override
    public Observable<BaseResponse<Object>> checkWeakPassword(Map<String, String> params) {
        return null;
    }

    /**
     * clientMode, user and appVersion are all ignored, so a null user passes without error and no
     * registration happens.
     */
    @Override
    public Observable<BaseResponse<EnergyUserBean>> registerUser(String clientMode, EnergyUserBean user,
                                                                  String appVersion) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getUserByContact(String sendType, String scene,
                                                              Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<NationCodeBean>> getRegionCode(String locale) {
        return null;
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkCredential(CheckPwdParamBean param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetValue(EnergyPasswordParam passwordInfo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<EnergyUserBean>> getUserPersonalInfo() {
        return null;
    }

    /**
     * updateType is not checked against any set of values; any string, or null, leads to the same
     * null result.
     */
    @Override
    public Observable<BaseResponse<Object>> modifyAccountCenter(String updateType, ModifyUserInfoParam accountInfo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(ForgetPwdParamBean param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetThirdPartyPassword(ForgetPwdParamBean param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetThirdPartyCode(EnergyPasswordParam param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> queryThirdPartyUser() {
        return null;
    }

    @Override
    public Observable<BaseResponse<EnergyUserBean>> getUserBasicProfile() {
        return null;
    }

    /**
     * Neither appClientId nor body is read, so the body map is left exactly as the caller built
     * it.
     */
    @Override
    public Observable<BaseResponse<Object>> preVerifyImageCode(String appClientId, Map<String, String> body) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> getLastChangeValue() {
        return null;
    }

    /**
     * sendType is ignored, so every send type, known or not, yields null.
     */
    @Override
    public Observable<BaseResponse<Object>> sendVerifyCodeByType(String sendType) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getArea(String channel) {
        return null;
    }
}

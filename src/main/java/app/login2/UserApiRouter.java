/*
 * Chooses one UserApi implementation once, at construction, from the connector's connection type,
 * and forwards every UserApi call to it with the same arguments. When the type is exactly
 * "edge_data_center" the calls go to a UserAuthServiceImpl built on the same connector; for any
 * other type they go to the nested UserApiFallback, which overrides nothing, so each call returns
 * the interface default, an Observable that emits only an UnsupportedFeatureException error. The
 * router keeps no other state, so the choice cannot change after construction and every call on
 * one instance reaches the same implementation.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.IVerifyCodeInfo;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.OauthBean;
import com.velrotia.app.platform.usermanager.bean.RegisterParam;
import com.velrotia.app.platform.usermanager.bean.ResetSecretCodeParams;
import com.velrotia.app.platform.usermanager.bean.SendRegisterVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.SendVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;

import io.reactivex.rxjava3.core.Observable;

import alarm.ElvomexServiceConnector;

import java.util.List;

/**
 * 根据应用类型选择不同实现的路由器
 */
public final class UserApiRouter implements UserApi {

    /**
     * Set exactly once in the constructor; it is public, so callers can reach the chosen
     * implementation directly, but final, so it cannot be swapped.
     */
    public final UserApi delegate;

    /**
     * 构造器 - 根据应用类型选择实现
     */
    public UserApiRouter(ElvomexServiceConnector serviceConnector) {
        // The constant sits on the left of equals, so a null type selects the fallback rather than
        // throwing; a null connector or null connection parameter still throws
        // NullPointerException. The match is case-sensitive, e.g. "Edge_Data_Center" also gets the
        // fallback.
        if ("edge_data_center".equals(serviceConnector.getConnParam().getType())) {
            // The same connector is handed on, so the real implementation talks through the
            // connection whose type was just checked.
            delegate = new UserAuthServiceImpl(serviceConnector);
        } else {
            // For any other type every method ends in an error Observable, not an empty one, so
            // subscribers must handle onError.
            delegate = new UserApiFallback();
        }
    }

    /**
     * Each override here is pure delegation: no argument check, retry or error mapping happens in
     * the router, so null arguments reach the delegate as they are.
     */
    @Override
    public Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams signParams) {
        return delegate.signAgreement(signParams);
    }

    @Override
    public Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementType) {
        return delegate.queryAgreements(agreementType);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByPassword(UserParam authParam) {
        return delegate.loginByPassword(authParam);
    }

    @Override
    public Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams params) {
        return delegate.resetSecretCode(params);
    }

    /**
     * The three strings are passed in the same order they arrive; since they share one type,
     * swapping them at a call site compiles but sends the wrong values.
     */
    @Override
    public Observable<BaseResponse<String>> checkVerifyCode(String contact, String verifyCode, String verifyCodeId) {
        return delegate.checkVerifyCode(contact, verifyCode, verifyCodeId);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByCode(UserParam authParam) {
        return delegate.loginByCode(authParam);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkContactBinding(String contact, String uuid) {
        return delegate.checkContactBinding(contact, uuid);
    }

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> registerInstaller(SendRegisterVerifyCodeParam param) {
        return delegate.registerInstaller(param);
    }

    @Override
    public Observable<BaseResponse<String>> verifyCode(VerifyCodeParam param) {
        return delegate.verifyCode(param);
    }

    /**
     * Calls without arguments also delegate directly; with the fallback they yield the
     * UnsupportedFeatureException error immediately on subscription.
     */
    @Override
    public Observable<BaseResponse<ElvomexSecurePolicy>> getSecurePolicy() {
        return delegate.getSecurePolicy();
    }

    @Override
    public Observable<BaseResponse<List<String>>> getUserContacts(String userName) {
        return delegate.getUserContacts(userName);
    }

    @Override
    public Observable<BaseResponse<OauthBean>> register(RegisterParam params) {
        return delegate.register(params);
    }

    @Override
    public Observable<BaseResponse<Boolean>> logout() {
        return delegate.logout();
    }

    @Override
    public Observable<BaseResponse<Boolean>> unlockAccount() {
        return delegate.unlockAccount();
    }

    @Override
    public Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo() {
        return delegate.getVerifyCodeInfo();
    }

    @Override
    public Observable<BaseResponse<Boolean>> verifyCaptcha(String verifyCode, String verifyCodeId) {
        return delegate.verifyCaptcha(verifyCode, verifyCodeId);
    }

    @Override
    public Observable<BaseResponse<Integer>> getUserIdByContact(String contact, String uuid, String verifyCode) {
        return delegate.getUserIdByContact(contact, uuid, verifyCode);
    }

    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(SendVerifyCodeParam param) {
        return delegate.sendVerifyCode(param);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkUserExists(String userName) {
        return delegate.checkUserExists(userName);
    }

    @Override
    public Observable<BaseResponse<OauthBean>> changePassword(ChangePwdBean bean) {
        return delegate.changePassword(bean);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginWithCredentials(UserParam authParam) {
        return delegate.loginWithCredentials(authParam);
    }

    @Override
    public Observable<BaseResponse<Boolean>> revokeAgreement(AgreementOperationParams signParams) {
        // Every UserApi method is overridden here, so none of the interface defaults runs on the
        // router itself; they run only inside UserApiFallback.
        return delegate.revokeAgreement(signParams);
    }

    /**
     * Fallback 实现，返回"不支持"的默认响应
     */
    public static class UserApiFallback implements UserApi {
        // 所有方法使用 UserApi 的默认实现
        public UserApiFallback() {}
    }
}

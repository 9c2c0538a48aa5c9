/*
 * Implements UserApi by giving every operation two sources: a supplier Observable from accountApi
 * and an older Observable from the same-named super method, from userApi, or from loginByType.
 * Each override returns SourceMerger.merge(old, supplier), which composes the supplier through
 * ErrorRecoveryUtil.applyErrorFallback with the old source as its other input. The three login
 * operations attach doOnNext to the supplier before the merge, so saveLoginState runs from
 * supplier results that carry data. accountApi and the superclass are built from the same
 * connector handed to the constructor, and both sources are created on every call.
 */
package alarm;

import app.login2.UserApiRouter;

import app.usermanager.api.UserApi;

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

import java.util.List;

/**
 * 帐号类服务的实现
 */
public final class CloudAccountService extends ElvomexUserService implements UserApi {
    /**
     * Source of the supplier side for every merge in this class; it is final and assigned once in
     * the constructor, so all calls on one instance go through the same router.
     */
    public final UserApiRouter accountApi;

    /**
     * 构造方法注入ServiceConnector
     *
     * @param serviceConnector 服务联接器
     */
    public CloudAccountService(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
        // Built from the same serviceConnector already passed to the superclass, so both sides of
        // each merge use one connector object.
        accountApi = new UserApiRouter(serviceConnector);
    }
    /**
     * 注册安装商信息
     *
     * @param param 注册参数
     * @return 注册结果信息
     */

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> sendRegisterVerifyCode(SendRegisterVerifyCodeParam param) {
        // Both the router call and super.sendRegisterVerifyCode run here just to build their
        // Observables, before anything subscribes, so the old source is built even when the merged
        // result never uses it. The overrides below follow this same two-line shape unless noted.
        Observable<BaseResponse<InstallerRegisterResponse>> supplier = accountApi.registerInstaller(param);
        return SourceMerger.merge(super.sendRegisterVerifyCode(param), supplier);


    }
    /**
     * 免登录验证码验证
     *
     * @param contact 联系方式
     * @param uuid 第一次获取的ID
     * @param verifyCode 验证码
     * @return 返回RX事件
     */

    @Override
    public Observable<BaseResponse<Integer>> checkVerifyCode(String contact, String uuid, String verifyCode) {
        Observable<BaseResponse<Integer>> supplier = accountApi.getUserIdByContact(contact, uuid, verifyCode);
        return SourceMerger.merge(super.checkVerifyCode(contact, uuid, verifyCode),supplier);

    }
    /**
     * 登录，成功后保存登录状态
     *
     * @param authParam  用户参数
     * @return 使用的结果的可观察对象
     */

    @Override
    public Observable<BaseResponse<LoginResult>> loginWithToken(UserParam authParam) {
        // doOnNext is attached upstream of compose, so onSmsLoginResponse sees only supplier
        // emissions; anything the merge takes from the old source is not saved by this hook.
        Observable<BaseResponse<LoginResult>> supplier = accountApi.loginWithCredentials(authParam).doOnNext(loginResultBaseResponse -> onSmsLoginResponse(authParam, loginResultBaseResponse));
        // ElvomexUserService overrides none of these, so super reaches the UserApi default
        // method. The other super calls below work the same way.
        return SourceMerger.merge(super.loginWithToken(authParam), supplier);
    }
    /**
     * 获取验证码信息
     *
     * @return 结果
     */

    @Override
    public Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo() {
       Observable<BaseResponse<IVerifyCodeInfo>> supplier = accountApi.getVerifyCodeInfo();
       return SourceMerger.merge(super.getVerifyCodeInfo(), supplier);
    }
    /**
     * 以 password 方式登录，成功后保存登录状态
     *
     * @param authParam 参数
     * @return 接口返回的Observable
     */

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam authParam) {
        // The old source is loginByType with the type string "password"; the supplier is
        // accountApi.loginByCode, whose emissions are saved through onPasswordLoginResponse before
        // the merge.
        return SourceMerger.merge(loginByType("password", authParam),
            accountApi.loginByCode(authParam).doOnNext(result -> onPasswordLoginResponse(authParam, result)));
    }
    /**
     * 请求验证码
     *
     * @param param 输入
     * @return 结果
     */

    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam param) {
       Observable<BaseResponse<String>> supplier = accountApi.verifyCode(param);
       // The old source comes from userApi.sendVerifyCode directly rather than from a super call,
       // so the superclass chain's requestVerifyCode is not involved.
       return SourceMerger.merge(userApi.sendVerifyCode(param), supplier);
    }
    /**
     * 以 refreshtoken 方式登录，成功后保存登录状态
     *
     * @param authParam   账号
     * @return 可观察服务event
     */

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
       // Same shape as loginByAuth: the supplier comes from accountApi.loginByPassword and is
       // saved via onRefreshTokenResponse, then merged with loginByType using "refreshtoken".
       Observable<BaseResponse<LoginResult>> supplier =  accountApi.loginByPassword(authParam)
           .doOnNext(result -> onRefreshTokenResponse(authParam, result));
        return SourceMerger.merge(loginByType("refreshtoken", authParam), supplier);
    }
    /**
     * 检查是否登录
     *
     * @return 接口返回的Observable ture/false
     */

    @Override
    public Observable<BaseResponse<Boolean>> isLoggedIn() {
        Observable<BaseResponse<Boolean>> supplier = accountApi.logout();
        return SourceMerger.merge(super.isLoggedIn(), supplier);
    }
    /**
     * 签署协议
     *
     * @param operationParams 签名
     * @return 接口返回的Observable ture/false
     */

    @Override
    public Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams operationParams) {
        Observable<BaseResponse<Boolean>> supplier = accountApi.signAgreement(operationParams);
        return SourceMerger.merge(super.signAgreement(operationParams), supplier);
    }
    /**
     * 修改密码
     *
     * @param bean   参数
     * @return 结果
     */

    @Override
    public Observable<BaseResponse<OauthBean>> changePasswordOauth(ChangePwdBean bean) {
        Observable<BaseResponse<OauthBean>> supplier = accountApi.changePassword(bean);
        return SourceMerger.merge(super.changePasswordOauth(bean),supplier);
    }
    /**
     * 获取用户协议信息
     *
     * @param agreementType 类型
     * @return 协议列表
     */

    @Override
    public Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementType) {
        Observable<BaseResponse<List<AgreementInfo>>> supplier = accountApi.queryAgreements(agreementType);
        return SourceMerger.merge(super.queryAgreements(agreementType), supplier);
    }
    /**
     * 检查用户是否存在
     *
     * @param userName 用户名
     * @return 接口返回的Observable
     */

    @Override
    public Observable<BaseResponse<Boolean>> isUserExists(String userName) {
        Observable<BaseResponse<Boolean>> supplier = accountApi.checkUserExists(userName);
        return SourceMerger.merge(super.isUserExists(userName), supplier);
    }
    /**
     * 检查是否锁定
     *
     * @return 接口返回的Observable ture/false
     */

    @Override
    public Observable<BaseResponse<Boolean>> isUserLocked() {
        Observable<BaseResponse<Boolean>> supplier = accountApi.unlockAccount();
        return SourceMerger.merge(super.isUserLocked(), supplier);
    }
    /**
     * 用户注册
     *
     * @param registerParam       注册参数
     * @return 注册结果
     */
    @Override
    public Observable<BaseResponse<OauthBean>> registerUser(RegisterParam registerParam) {

        Observable<BaseResponse<OauthBean>> supplier = accountApi.register(registerParam);
        return SourceMerger.merge(super.registerUser(registerParam), supplier);

    }
    /**
     * 确认协议
     *
     * @param operationParams 参数
     * @return 接口返回的Observable ture/false
     */
    @Override
    public Observable<BaseResponse<Boolean>> confirmAgreement(AgreementOperationParams operationParams) {
        // Uses the same router call as signAgreement above; only the old source differs.
        Observable<BaseResponse<Boolean>> supplier = accountApi.signAgreement(operationParams);
        return SourceMerger.merge(super.confirmAgreement(operationParams), supplier);
    }
    /**
     * 重置用户密码
     *
     * @param params 账户信息
     * @return 结果
     */

    @Override
    public Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams params) {
        Observable<BaseResponse<OauthBean>> supplier = accountApi.resetSecretCode(params);
        return SourceMerger.merge(super.resetSecretCode(params), supplier);
    }
    /**
     * 校验验证码
     *
     * @param verifyCode 验证码
     * @param verifyCodeId 验证码ID
     * @return 是否通过
     */
    @Override
    public Observable<BaseResponse<Boolean>> validateVerifyCode(String verifyCode, String verifyCodeId) {
        Observable<BaseResponse<Boolean>> supplier = accountApi.verifyCaptcha(verifyCode, verifyCodeId);
        return SourceMerger.merge(super.validateVerifyCode(verifyCode, verifyCodeId), supplier);
    }
    /**
     * 校验邮箱或手机号，获取凭证
     *
     * @param contact 联系方式
     * @param verifyCode 验证码
     * @param verifyCodeId 验证码ID
     * @return 凭证
     */

    @Override
    public Observable<BaseResponse<String>> getContactToken(String contact, String verifyCode, String verifyCodeId) {
        Observable<BaseResponse<String>> supplier = accountApi.checkVerifyCode(contact, verifyCode, verifyCodeId);
        return SourceMerger.merge(super.getContactToken(contact, verifyCode, verifyCodeId), supplier);
    }
    /**
     * 校验联系方式与唯一码
     *
     * @param contact   联系方式
     * @param uuid   唯一码
     * @return 接口返回的Observable
     */

    @Override
    public Observable<BaseResponse<Boolean>> checkContactUuid(String contact, String uuid) {
        Observable<BaseResponse<Boolean>> supplier = accountApi.checkContactBinding(contact, uuid);
        return SourceMerger.merge(super.checkContactUuid(contact, uuid), supplier);
    }
    /**
     * 获取用户名列表
     *
     * @param userName 用户名
     * @return 接口返回的Observable
     */

    @Override
    public Observable<BaseResponse<List<String>>> listUserNames(String userName) {
        Observable<BaseResponse<List<String>>> supplier = accountApi.getUserContacts(userName);
        return SourceMerger.merge(super.listUserNames(userName), supplier);
    }

    /**
     * 发送验证码
     *
     * @param param 参数
     * @return 接口返回的Observable
     */
    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(SendVerifyCodeParam param) {
        Observable<BaseResponse<Boolean>> supplier = accountApi.sendVerifyCode(param);
        return SourceMerger.merge(super.sendVerifyCode(param), supplier);
    }

    /**
     * 获取安全策略
     *
     * @return 接口返回的Observable
     */
    @Override
    public Observable<ElvomexSecurePolicy> getSecurePolicy() {
        // The raw mapper type lets the mapped result merge with userApi.getSecurePolicy() without
        // generic type checks.
        Observable supplier = accountApi.getSecurePolicy().map(new SecurePolicyMapper());
        // The supplier is already mapped by SecurePolicyMapper, so the merge combines it with the
        // unmapped userApi.getSecurePolicy source.
        return SourceMerger.merge(userApi.getSecurePolicy(), supplier);
    }

    /**
     * Save hook for the refreshtoken login; onPasswordLoginResponse and onSmsLoginResponse below
     * have the same body. Each runs inside doOnNext, so an exception from saveLoginState becomes
     * an onError on the login stream instead of being thrown to the caller.
     */
    public final void onRefreshTokenResponse(UserParam param, BaseResponse response) throws Throwable {
        // Null data skips saving and the response still flows on unchanged. Non-null data is cast
        // to LoginResult, so data of any other type throws ClassCastException inside the hook.
        if (response.getData() != null) {
            saveLoginState((LoginResult) response.getData(), param);
        }
    }
    /**
     * Called from the loginByAuth supplier, with the same null check and save as
     * onRefreshTokenResponse.
     */
    public final void onPasswordLoginResponse(UserParam param, BaseResponse response) throws Throwable {
        if (response.getData() != null) {
            saveLoginState((LoginResult) response.getData(), param);
        }
    }
    /**
     * Called from the loginWithToken supplier, following the same rule as the other two hooks.
     */
    public final void onSmsLoginResponse(UserParam param, BaseResponse response) throws Throwable {
        if (response.getData() != null) {
            saveLoginState((LoginResult) response.getData(), param);
        }
    }
}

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

import java.util.List;

/**
 * 用户API接口，默认实现均返回不支持
 */
public interface UserApi {

    /**
     * 签署协议
     *
     * @param signParams 协议操作参数 {@link AgreementOperationParams}
     * @return 是否成功
     */
    default Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams signParams) {
        // Every default in this interface returns the same kind of error stream. An implementation
        // overrides only the calls it supports, and the rest fail with
        // UnsupportedFeatureException.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 查询协议
     *
     * @param agreementType 协议类型
     * @return 协议信息列表
     */
    default Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementType) {
        // The factory returns a raw Observable2, which is what lets one method serve every generic
        // return type here.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 登录
     *
     * @param authParam 鉴权参数
     * @return 登录结果
     */
    default Observable<BaseResponse<LoginResult>> loginByPassword(UserParam authParam) {
        // Password, code and credential login are separate methods. Overriding one leaves the
        // other two unsupported.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 重置密钥
     *
     * @param params 参数
     * @return 结果
     */
    default Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams params) {
        // Each call builds a new error stream, so repeated calls never share state.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 校验验证码
     *
     * @param contact      联系方式
     * @param verifyCode   验证码
     * @param verifyCodeId 验证码id
     * @return 结果
     */
    default Observable<BaseResponse<String>> checkVerifyCode(String contact, String verifyCode,
        String verifyCodeId) {
        // Arguments are not inspected before the error is returned, so null parameters never fail
        // here.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 登录
     *
     * @param authParam 鉴权参数
     * @return LoginResult
     */
    default Observable<BaseResponse<LoginResult>> loginByCode(UserParam authParam) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 检查联系方式绑定
     *
     * @param contact 联系方式
     * @param uuid    uuid
     * @return 结果
     */
    default Observable<BaseResponse<Boolean>> checkContactBinding(String contact, String uuid) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 安调用户注册
     *
     * @param param 参数
     * @return 安调注册信息
     */
    default Observable<BaseResponse<InstallerRegisterResponse>> registerInstaller(
        SendRegisterVerifyCodeParam param) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 发送认证码
     *
     * @param param 参数
     * @return 发送结果
     */
    default Observable<BaseResponse<String>> verifyCode(VerifyCodeParam param) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 获取安全策略
     *
     * @return 安全策略
     */
    default Observable<BaseResponse<ElvomexSecurePolicy>> getSecurePolicy() {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 查询用户联系方式
     *
     * @param userName 用户名
     * @return 联系方式列表
     */
    default Observable<BaseResponse<List<String>>> getUserContacts(String userName) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 注册普通用户
     *
     * @param params 注册参数
     * @return 注册结果
     */
    default Observable<BaseResponse<OauthBean>> register(RegisterParam params) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 退出登录
     *
     * @return 结果
     */
    default Observable<BaseResponse<Boolean>> logout() {
        // Logout also fails by default rather than reporting success, so a client without an
        // override sees an error.
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 解锁账户
     *
     * @return true or false
     */
    default Observable<BaseResponse<Boolean>> unlockAccount() {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 获取验证码相关信息
     *
     * @return 验证码信息
     */
    default Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo() {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 验证校验码是否正确
     *
     * @param verifyCode   验证码
     * @param verifyCodeId 验证码id
     * @return 验证码是否正确
     */
    default Observable<BaseResponse<Boolean>> verifyCaptcha(String verifyCode, String verifyCodeId) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 通过联系方式获取用户id
     *
     * @param contact    联系方式
     * @param uuid       uuid
     * @param verifyCode 验证码
     * @return 用户id
     */
    default Observable<BaseResponse<Integer>> getUserIdByContact(String contact, String uuid, String verifyCode) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 发送验证码
     *
     * @param param 参数
     * @return 结果
     */
    default Observable<BaseResponse<Boolean>> sendVerifyCode(SendVerifyCodeParam param) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 检查用户是否存在
     *
     * @param userName userName
     * @return true已存在
     */
    default Observable<BaseResponse<Boolean>> checkUserExists(String userName) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 修改密码
     *
     * @param bean 修改密码对象
     * @return 结果
     */
    default Observable<BaseResponse<OauthBean>> changePassword(ChangePwdBean bean) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 登录
     *
     * @param authParam 鉴权参数
     * @return 登录结果
     */
    default Observable<BaseResponse<LoginResult>> loginWithCredentials(UserParam authParam) {
        return UnsupportedResponseFactory.unsupported();
    }

    /**
     * 撤回协议
     *
     * @param signParams 协议操作参数 {@link AgreementOperationParams}
     * @return 是否成功
     */
    default Observable<BaseResponse<Boolean>> revokeAgreement(AgreementOperationParams signParams) {
        // Revocation is independent of signing. Overriding signAgreement does not make
        // revokeAgreement available.
        return UnsupportedResponseFactory.unsupported();
    }
}

/*
 * Implements the user authentication API against a remote user service: login by password, SMS
 * code or stored refresh token, account and installer registration, password change and reset,
 * picture and contact verification codes, and agreement queries and signing. Most public methods
 * build a parameter map, call the UserApiService created from the connector, and turn either the
 * reply or a parsed HTTP error body into a BaseResponse. Multi-step flows such as register and
 * changePassword concatenate check observables ahead of the real request and keep only the first
 * emitted element, so a check that emits an error response ends the flow before the request is
 * subscribed. Login and registration store the refresh token through ElvomexUserServiceUtil and
 * the user parameters on the connector, while contactCheckResults carries checkVerifyCode results
 * over to a later getUserIdByContact call for the same contact.
 */
package app.login2;

import android.util.Base64;

import androidx.annotation.NonNull;

import alarm.ElvomexServiceConnector;

import app.configuration.opensite.MapUtils;

import app.http.HttpSession;

import app.iot.signal.RxOnErrorResumeNextUtil;

import app.monitor.ups.ResponseFactory;

import app.elvomex.api.UserApiService;

import app.elvomex.helper.ElvomexUserServiceUtil;

import app.elvomex.helper.PasswordErrorMessages;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.HttpExceptionWrapper;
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
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexCommonExceptionInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserAgreement;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexVerifyCodeInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.strategy.login.bean.CheckUserContactResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

/**
 * 概述：用户鉴权
 */
public class UserAuthServiceImpl implements UserApi {
    /**
     * Appended by appendViewportMeta to HTML agreement content so the page is laid out at device
     * width with zooming disabled.
     */
    public static final String VIEWPORT_META = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,"
            + "minimum-scale=1,maximum-scale=1,user-scalable=no,viewport-fit=cover\">";

    /**
     * Provides the HTTP session, the service factory and the storage for the refresh token and the
     * current user parameters.
     */
    public final ElvomexServiceConnector serviceConnector;
    /**
     * Created once in the constructor and shared by every request in this class.
     */
    public final UserApiService userApi;

    /**
     * Filled by checkVerifyCode and read by getUserIdByContact, keyed by the contact string
     * exactly as the caller passed it; a later check of the same contact replaces the earlier
     * entry, and nothing in this class removes entries.
     */
    public final Map<String, CheckUserContactResult> contactCheckResults = new HashMap<>();

    /**
     * Login modes selected in buildLoginParams; loginByPassword passes the literal 2, which is
     * LOGIN_MODE_REFRESH_TOKEN.
     */
    public static final int LOGIN_MODE_PASSWORD = 0;
    public static final int LOGIN_MODE_SMS = 1;
    public static final int LOGIN_MODE_REFRESH_TOKEN = 2;

    /**
     * 构造函数
     */
    public UserAuthServiceImpl(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        // The service is created from the connector, so it uses whatever HTTP client the connector
        // holds at construction time.
        userApi = serviceConnector.createService(UserApiService.class);
    }

    @Override
    public Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementTypes) {
        // Builds one agreement observable per non-empty type and zips them, so the result is
        // emitted only after every type has answered; contactCheckObservable turns a failed fetch
        // into a bare AgreementInfo, so one failure does not fail the zip. If the zipped array
        // cannot be cast to a list of AgreementInfo, the reply is code -1 with an empty message. A
        // null or empty type list gives zip no sources, so it completes without emitting.
        return Observable.zip(OptionalListUtil.orElseEmptyList(Optional.ofNullable(agreementTypes)).stream().filter(new NonEmptyStringFilter()::test)
                .<ObservableSource<?>>map(this::contactCheckObservable).collect(Collectors.toList()),
                objects -> Optional.ofNullable(objects)
                        .flatMap(array -> ClassCastUtils.castToList(array, AgreementInfo.class))
                        .map(list -> new BaseResponse<>(list))
                        .orElse(new BaseResponse<>(-1, "")));
    }

    /**
     * Returns true for any text that Kits.isEmptySting does not treat as empty.
     */
    static boolean isNotEmptyText(String type) {
        return !Kits.isEmptySting(type);
    }

    @Override
    public Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams params) {
        // The uuid from the parameters is sent under both the prepareId and organizationId keys.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", params.getUserId());
        map.put("newValue", params.getValue());
        map.put("prepareId", params.getUuid());
        map.put("organizationId", params.getUuid());
        // The strength check runs first; onErrorComplete turns a failed check into plain
        // completion, and elementAt(0L) keeps only the first item, so the reset request is
        // subscribed only when the check emits nothing.
        return Observable.concat(
        //检查密码强度
        checkPwdAvailable(params.getValue()).compose(ignoreResponseMapper()).onErrorComplete(),
        //调用修改密码接口
        userApi.resetValue(map).map(new BooleanResultMapper())
            .compose(httpErrorMapper())).elementAt(0L).toObservable();
    }

    /**
     * Maps a success flag to an OauthBean code: true gives 0 and false gives 1.
     */
    static BaseResponse<OauthBean> buildCodeResponse(Boolean success) {
        OauthBean oauthBean = new OauthBean();
        oauthBean.setCode(!success ? 1 : 0);
        return new BaseResponse<>(oauthBean);
    }

    static BaseResponse<Object> successObjectResponse(Object data) {
        return new BaseResponse<>(data);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getUserContacts(String userName) {
        return userApi.getUnsignedStatements(userName).map(new PassThroughMapper());
    }

    @Override
    public Observable<BaseResponse<ElvomexSecurePolicy>> getSecurePolicy() {
        return userApi.getPasswordPolicy().map(new PassThroughMapper());
    }

    @Override
    public Observable<BaseResponse<String>> verifyCode(VerifyCodeParam verifyCodeParam) {
        return userApi.getPictureCode(System.currentTimeMillis()).map(new ResponseBodyValidator());
    }

    /**
     * Reads the whole body into memory and encodes it with Base64.DEFAULT, which wraps the output
     * into lines.
     */
    static BaseResponse<String> encodeBodyToBase64(ResponseBody r) throws Throwable {
        return new BaseResponse<>(Base64.encodeToString(r.bytes(), Base64.DEFAULT));
    }

    @Override
    public Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo() {
        // The same timestamp is sent as the request argument and returned as the code id, so the
        // caller can pair the image with the value that fetched it.
        long currentTime = System.currentTimeMillis();
        return userApi.getPictureCode(currentTime).map(r -> {
            ElvomexVerifyCodeInfo codeInfo = new ElvomexVerifyCodeInfo();
            codeInfo.setImage(android.util.Base64.encodeToString(r.bytes(), Base64.DEFAULT));
            codeInfo.setCode(String.valueOf(currentTime));
            return new BaseResponse<IVerifyCodeInfo>(codeInfo);
        });
    }

    @Override
    public Observable<BaseResponse<Boolean>> unlockAccount() {
        return userApi.isRegisterEnabled().map(new PassThroughMapper());
    }

    @Override
    public Observable<BaseResponse<Boolean>> logout() {
        return userApi.isPicCodeRequired().map(new PassThroughMapper());
    }

    @Override
    public Observable<BaseResponse<Integer>> getUserIdByContact(String contact, String uuid, String verifyCode) {
        // Email contacts are sent as they are; any other contact is treated as a phone number and
        // gets nationCode 0086.
        Map<String, Object> map = MapUtils.singletonMap("identity", contact);
        if (!RegexUtils.isEmail(contact)) {
            map.put("nationCode", "0086");
        }
        map.put("verifyCode", verifyCode);
        return userApi.checkVerificationCode(map).map(
                r -> {
                    // The user id comes from the earlier checkVerifyCode result for this contact,
                    // not from this reply; with no cached entry, or one without an id, it falls
                    // back to 0.
                    Integer userId = Optional.ofNullable(contactCheckResults.get(contact)).map(CheckUserContactResult::getUserId).orElse(0);
                    return new BaseResponse<>(userId);
                }).compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(new HttpErrorMapper2()::apply));
    }

    /**
     * With no parsable error body the original exception is rethrown so it stays an error; any
     * parsed body becomes code -1 with the expired-or-wrong-code message.
     */
    static BaseResponse parseCodeExpiredError(HttpExceptionWrapper wrapper) {
        if (wrapper.errorBody(ElvomexCommonExceptionInfo.class) == null) {
            throw wrapper.getException();
        }
        return new BaseResponse<>(-1, Kits.getString(R.string.pli_verify_code_expired_or_error));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkContactBinding(String contact, String uuid) {
        // The verification channel is chosen from the contact text: an email address gets email,
        // anything else gets phone.
        SendVerifyCodeParam param = new SendVerifyCodeParam();
        param.setIdentity(contact);
        if (RegexUtils.isEmail(contact)) {
            param.setVerificationType("email");
        } else {
            param.setVerificationType("phone");
        }
        // The code is sent with isLogin true; an HTTP error is turned into a response by
        // ServerErrorMapper instead of failing the stream.
        return sendCode(param, true, new HashMap<>()).map(new ResultMapper()).compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(
                new ServerErrorMapper()::apply));
    }

    static BaseResponse<Boolean> successFlagResponse(Object result) {
        return new BaseResponse<>(Boolean.TRUE);
    }

    /**
     * Resolves an error body in order: a known error from ElvomexUserServiceUtil wins, otherwise
     * the result is FALSE with the not-bound message for exception id phone.not.bind, or an empty
     * message for any other id. A missing body rethrows the original exception.
     */
    static BaseResponse parsePhoneBindError(HttpExceptionWrapper wrapper) {
        ElvomexCommonExceptionInfo errorBody = wrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (errorBody == null) {
            throw wrapper.getException();
        }
        Optional<BaseResponse> knownError = ElvomexUserServiceUtil.findKnownError(errorBody);
        if (knownError.isPresent()) {
            return knownError.get();
        }
        BaseResponse response = new BaseResponse<>(Boolean.FALSE);
        // A null exception id becomes an empty string, so it falls into the empty-message branch.
        if ("phone.not.bind".equals(Optional.ofNullable(errorBody.getExceptionId()).orElse(""))) {
            response.setMsg(Kits.getString(R.string.pli_phone_not_bind));
        } else {
            response.setMsg("");
        }
        return response;
    }

    @Override
    public Observable<BaseResponse<OauthBean>> changePassword(ChangePwdBean changeParam) {
        // A null request gives error code -9 without any network call.
        if (changeParam == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        // onErrorComplete turns a failed strength check into completion, so an error from this
        // step lets the concat below move on to the change request.
        Observable<BaseResponse<OauthBean>> checkPwdAvailable = checkPwdAvailable(changeParam.getNewPwd()).compose(ignoreResponseMapper()).onErrorComplete();
        Map<String, Object> map = new HashMap<>();
        map.put("userName", changeParam.getUserName());
        map.put("oldValue", changeParam.getOldPwd());
        map.put("newValue", changeParam.getNewPwd());
        map.put("source", "app");
        map.put("appClientId", changeParam.getAppClientId());
        // The change reply goes through LoginResultMapper, and HTTP errors become OauthBean error
        // responses through oauthErrorResponse.
        Observable<BaseResponse<OauthBean>> changePwdObservable = userApi.changeUserValue(map)
                .map(new LoginResultMapper()).compose(httpErrorMapper());
        // 等待第一个密码校验能否通过才允许修改密码
        return Observable.concat(checkPwdAvailable, changePwdObservable)
                .elementAt(0L).toObservable().map(BaseResponse::getData).map(new OauthBeanMapper());
    }

    /**
     * Ignores the login result and returns an empty OauthBean as a success.
     */
    static BaseResponse<OauthBean> emptyLoginResponse(ElvomexLoginResult r) {
        return new BaseResponse<>(new OauthBean());
    }

    static BaseResponse<OauthBean> buildOldValueResponse(OauthBean r) {
        OauthBean oldValueError;
        // Error type 2 marks a wrong old password: the bean gets the old-value description key and
        // is passed to PasswordErrorMessages.fillOauthError; any other type is returned unchanged.
        if (r.getErrType() == 2) {
            r.setDescription("user.user.old_value_error");
            oldValueError = r;
        } else {
            oldValueError = null;
        }
        // If fillOauthError returns null, the unfilled bean r is used instead.
        OauthBean result = Optional.ofNullable(oldValueError)
                .map(PasswordErrorMessages::fillOauthError).orElse(r);
        // The response code and message are copied from the bean, so a bean with code 1 becomes a
        // failed response.
        return new BaseResponse<>(result.getCode(), result.getErrorMsg(), result);
    }

    @Override
    public Observable<BaseResponse<String>> checkVerifyCode(String contact, String verifyCode, String verifyCodeId) {
        // nationCode 0086 is always sent here, even when the contact is an email address.
        Map<String, Object> map = HashMapPairUtils.createPairMap(
                "identity", contact, "nationCode", "0086");
        map.put("picCode", verifyCode);
        return userApi.checkUserContact(map).map(r -> {
                    // Caches the check result by contact before mapping, which is what lets
                    // getUserIdByContact return the user id later; the prepareId becomes the
                    // response data.
                    contactCheckResults.put(contact, r);
                    BaseResponse response = new BaseResponse<String>(r.getPrepareId());
                    return response;
                }
        ).compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(new HttpErrorMapper()::apply));
    }

    /**
     * Any parsable error body becomes code -1 with an empty message; without one the original
     * exception is rethrown.
     */
    static BaseResponse parseEmptyErrorBody(HttpExceptionWrapper wrapper) {
        if (wrapper.errorBody(ElvomexCommonExceptionInfo.class) == null) {
            throw wrapper.getException();
        }
        return new BaseResponse<>(-1, "");
    }

    @Override
    public Observable<BaseResponse<OauthBean>> register(RegisterParam registerParam) {
        // A null request gives error code -9 without any network call.
        if (registerParam == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        // The user-name check comes first; onErrorComplete turns a failed check into completion,
        // so a failed check does not block registration.
        Observable<BaseResponse<OauthBean>> userExistsObservable = checkUserExists(registerParam.getUserName()).flatMap(
                new BaseResponseTokenMapper()).onErrorComplete();
        // Checks the chosen secret code the same way changePassword checks the new password.
        Observable<BaseResponse<OauthBean>> checkPwdObservable = checkPwdAvailable(registerParam.getSecretCode()).compose(ignoreResponseMapper()).onErrorComplete();
        UserParam userParam = new UserParam();
        userParam.setUserName(registerParam.getUserName());
        // On success registerResponse stores the session headers, the refresh token and a user
        // parameter that holds only the user name.
        Observable<BaseResponse<OauthBean>> registerObservable = userApi.register(buildRegisterParams(registerParam)).map(
            r -> registerResponse(userParam, r)).compose((ObservableTransformer) httpErrorMapper());
        // The first element from any of the three stages wins, so a user-name or password error
        // stops the chain before the register request is subscribed.
        return Observable.concat(userExistsObservable, checkPwdObservable, registerObservable)
                .elementAt(0L).toObservable();
    }

    @Override
    public Observable<BaseResponse<Boolean>> revokeAgreement(AgreementOperationParams operationParams) {
        // Both the parameters and their agreement info must be present, although only the user
        // name is sent.
        if (operationParams == null || operationParams.getUserAgreementInfo() == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        return userApi.cancelStatementSign(operationParams.getUserName()).map(new ResponseBodyParser());
    }

    static BaseResponse<Boolean> successTrueBody(ResponseBody result) {
        return new BaseResponse<>(Boolean.TRUE);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkUserExists(String userName) {
        // Local checks run before any network call: an empty name gives BaseResponse.fail(), while
        // an email address or an all-digit name gives code 0 with data false and a message saying
        // why.
        if (Kits.isEmptySting(userName)) {
            return Observable.just(BaseResponse.fail());
        }
        if (RegexUtils.isEmail(userName)) {
            return Observable.just(
                    new BaseResponse<>(0, Kits.getString(R.string.pli_user_name_cannot_email_address), false));
        }
        if (RegexUtils.isNumber(userName)) {
            return Observable.just(
                    new BaseResponse<>(0, Kits.getString(R.string.pli_user_name_cannot_only_digits), false));
        }
        Map<String, Object> map = MapUtils.singletonMap(
                "userName", userName);
        // Only names that pass the local checks reach the server; HTTP errors are mapped by
        // NetworkErrorMapper.
        return userApi.checkIdentity(map).map(new ResponseBodyConverter()).compose(
            (ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(new NetworkErrorMapper()::apply));
    }

    static BaseResponse<Boolean> successResponse(ResponseBody result) {
        return BaseResponse.succeed(Boolean.TRUE);
    }

    /**
     * A known error from ElvomexUserServiceUtil wins, otherwise the body is read as a user-name
     * error; without a body the original exception is rethrown.
     */
    static BaseResponse parseIdentityError(HttpExceptionWrapper wrapper) {
        ElvomexCommonExceptionInfo exceptionInfo = wrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (exceptionInfo == null) {
            throw wrapper.getException();
        }
        return ElvomexUserServiceUtil.findKnownError(exceptionInfo)
                .orElseGet(() -> ElvomexUserServiceUtil.parseUserNameError(exceptionInfo));
    }

    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(SendVerifyCodeParam codeParam) {
        // Sends with isLogin true and no extra parameters.
        return sendCode(codeParam, true, new HashMap<>()).map(new ResultMapper()).compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(new HttpExceptionMapper()::apply));
    }

    /**
     * A known error is mapped through BaseResponseDataMapper; verify.code.send.failed becomes a
     * succeeded response with data false; every other exception id, and a missing body, rethrows
     * the original exception.
     */
    static BaseResponse parseSendCodeError(HttpExceptionWrapper wrapper) {
        ElvomexCommonExceptionInfo exceptionInfo = wrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (exceptionInfo == null) {
            throw wrapper.getException();
        }
        Optional<BaseResponse> knownError = ElvomexUserServiceUtil.findKnownError(exceptionInfo)
                .map(new BaseResponseDataMapper());
        if (knownError.isPresent()) {
            return knownError.get();
        }
        if (!"verify.code.send.failed".equals(exceptionInfo.getExceptionId())) {
            throw wrapper.getException();
        }
        return BaseResponse.succeed(Boolean.FALSE);
    }

    /**
     * Keeps the message of the given response but forces code -1 and data FALSE.
     */
    static BaseResponse<Boolean> toFailedFlagResponse(BaseResponse response) {
        return new BaseResponse<>(-1, response.getMsg(), Boolean.FALSE);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByCode(UserParam authParam) {
        // The picture code is checked first; on success the login uses SMS mode, where the user
        // value is sent as the SMS verify code.
        return verifyPictureCode(authParam).flatMap(
                isVerifyCodeValid -> loginWithImageCode(authParam, isVerifyCodeValid));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginWithCredentials(UserParam authParam) {
        // The picture code is checked first; on success the login uses password mode, where the
        // user value is sent as the password.
        return verifyPictureCode(authParam).flatMap(
                isVerifyCodeValid -> loginWithCaptcha(authParam, isVerifyCodeValid));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByPassword(UserParam authParam) {
        // Token login needs a stored token; without one the user's password logs in.
        // buildLoginParams reads the same token again.
        String refreshToken = ElvomexUserServiceUtil.getPushToken(serviceConnector);
        if (Kits.isEmptySting(refreshToken)) {
            return loginWithCredentials(authParam);
        }
        // 使用token登录
        return userApi.login(buildLoginParams(2, authParam))
                .compose(loginMapper(authParam));
    }

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> registerInstaller(SendRegisterVerifyCodeParam registerParam) {
        // A null request, or one without a send-code part, gives error code -9.
        SendVerifyCodeParam codeParam = Optional.ofNullable(registerParam).map(SendRegisterVerifyCodeParam::getSendVerifyCodeParam).orElse(null);
        if (codeParam == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        // Registering an installer runs the user-name check first; a name rejected by the check
        // ends the flow through toInstallerUserNameCheckResult, which sets code 11.
        Observable<BaseResponse<InstallerRegisterResponse>> userExistsObservable = checkUserExists(registerParam.getUserName())
                .flatMap(new BaseResponseUnwrapper()).onErrorComplete();
        Map<String, Object> param = new HashMap<>();
        param.put("userName", registerParam.getUserName());
        // The code is sent with isLogin false and the user name as an extra parameter; HTTP errors
        // are mapped by ConnectErrorMapper.
        Observable<BaseResponse<InstallerRegisterResponse>> sendCodeObservable = sendCode(codeParam, false, param)
                .map(new ObjectPassThroughMapper())
                .compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(new ConnectErrorMapper()::apply));
        // Only the first element is kept, so a user-name error stops the chain before the code is
        // sent.
        return Observable.concat(userExistsObservable, sendCodeObservable).elementAt(0L).toObservable();
    }

    /**
     * Ignores the send result and returns an empty InstallerRegisterResponse as a success.
     */
    static BaseResponse<InstallerRegisterResponse> buildInstallerResponse(Object result) {
        return new BaseResponse<>(new InstallerRegisterResponse());
    }

    /**
     * The parsed error is wrapped in a succeeded response, so callers must read the data to see
     * the failure; without a body the original exception is rethrown.
     */
    static BaseResponse parseOrDefaultError(HttpExceptionWrapper wrapper) {
        ElvomexCommonExceptionInfo exceptionInfo = wrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (exceptionInfo == null) {
            throw wrapper.getException();
        }
        return BaseResponse.succeed(ElvomexUserServiceUtil.parseInstallerRegisterError(exceptionInfo));
    }

    public final Observable<Object> sendCode(SendVerifyCodeParam param, boolean isLogin, Map<String, Object> otherParams) {
        // A null parameter gives an error observable, not a response.
        if (param == null) {
            return Observable.error(new Throwable());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("identity", param.getIdentity());
        map.put("nationCode", "0086");
        map.put("isLogin", isLogin);
        // Extra parameters are copied last, so they replace identity, nationCode or isLogin if
        // they use the same keys.
        if (otherParams != null) {
            map.putAll(otherParams);
        }
        // Only the exact text email selects the email endpoint; null or any other type uses phone.
        String type = "email".equals(param.getVerificationType()) ? "email" : "phone";
        return userApi.sendVerificationCode(type, map);
    }

    public final Observable<Boolean> verifyPictureCode(UserParam userParam) {
        // 未输入图形验证码时视为校验通过
        if (Kits.isEmptySting(userParam.getVerifyCode())) {
            return Observable.just(Boolean.TRUE);
        }
        // An empty verify-code id is passed; the boolean in the reply data decides whether the
        // login request is sent.
        return verifyCaptcha(userParam.getVerifyCode(), "").map(response -> response.getData());
    }

    public final Observable<BaseResponse<Boolean>> checkPwdAvailable(String value) {
        // A null password gives an IllegalArgumentException error; callers that add
        // onErrorComplete then skip the check instead of failing.
        if (value == null) {
            return Observable.error(new IllegalArgumentException());
        }
        Map<String, Object> map = MapUtils.singletonMap(
                "value", value);
        return userApi.checkValue(map).map(new BooleanMapper());
    }

    /**
     * A weak password still gives a succeeded response, with data false and the weak-password
     * message, so callers must read the data to see the failure.
     */
    static BaseResponse<Boolean> passwordStrengthResponse(Boolean isStrong) {
        BaseResponse response = BaseResponse.succeed(isStrong);
        if (!isStrong) {
            response.setMsg(Kits.getString(R.string.plf_pwd_weak));
        }
        return response;
    }

    /**
     * Fetches one agreement by type and converts it; any error becomes an AgreementInfo that
     * carries only the type, so queryAgreements still gets one element per type.
     */
    public final Observable contactCheckObservable(String userContract) {
        return userApi.getUserAgreement(userContract)
                .map((ElvomexUserAgreement agreement) -> agreement.convert2UserAgreementInfo(userContract))
                .onErrorReturn(r -> {
                    AgreementInfo agreementInfo = new AgreementInfo();
                    agreementInfo.setType(userContract);
                    return agreementInfo;
                })
                .doOnNext(new AgreementInfoConsumer());
    }

    /**
     * Only non-empty content whose type is htmlText gets the viewport tag; other content is left
     * as it is.
     */
    static void appendViewportMeta(AgreementInfo info) {
        if ("htmlText".equals(info.getContentType())
                && !Kits.isEmptySting(info.getContent())) {
            info.setContent(info.getContent() + VIEWPORT_META);
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> verifyCaptcha(String verifyCode, String verifyCodeId) {
        // The verify-code id parameter is not sent; only the picture code goes to the server.
        Map<String, Object> map = MapUtils.singletonMap("picCode", verifyCode);
        return userApi.preVerifyPictureCode(map).map(new PassThroughMapper());
    }

    @Override
    public Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams operationParams) {
        // The agreement type selects the endpoint, and the body carries the user name and the
        // agreement id as statementId.
        if (operationParams == null || operationParams.getUserAgreementInfo() == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        Map<String, Object> signStatement = new HashMap<>();
        signStatement.put("userName", operationParams.getUserName());
        signStatement.put("statementId", operationParams.getUserAgreementInfo().getId());
        return userApi.signStatement(operationParams.getUserAgreementInfo().getType(), signStatement)
            .map(new ResponseBodyParser());
    }

    public final Map<String, Object> buildRegisterParams(RegisterParam authParam) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", authParam.getUserName());
        params.put("appClientId", authParam.getAppClientId());
        params.put("verifyCode", authParam.getVerificationCode());
        // Only the contact type email selects email mode; any other value, including null,
        // registers by phone with nationCode 0086.
        if ("email".equals(authParam.getContactType())) {
            params.put("mode", "email");
            params.put("identity", authParam.getEmail());
        } else {
            params.put("nationCode", "0086");
            params.put("mode", "phone");
            params.put("identity", authParam.getPhone());
        }
        params.put("source", "app");
        params.put("value", authParam.getSecretCode());
        return params;
    }

    /**
     * The identity, client id, source and picture code are always sent; the mode then adds its own
     * keys.
     */
    public final Map<String, Object> buildLoginParams(int loginType, UserParam authParam) {
        // 1: 短信登陆，0：用户名登陆
        Map<String, Object> params = new HashMap<>();
        params.put("identity", authParam.getUserName());
        params.put("appClientId", authParam.getAppClientId());
        params.put("source", "app");
        params.put("picCode", authParam.getVerifyCode());
        switch (loginType) {
            case LOGIN_MODE_REFRESH_TOKEN:
                params.put("mode", "refreshToken");
                // Reads the stored refresh token again, so it matches the value loginByPassword
                // checked only if nothing changed it in between.
                params.put("refreshToken", ElvomexUserServiceUtil.getPushToken(serviceConnector));
                break;
            case LOGIN_MODE_SMS:
                params.put("mode", "sms");
                params.put("nationCode", "0086");
                params.put("verifyCode", authParam.getValue());
                break;
            case LOGIN_MODE_PASSWORD:
            // Unknown mode numbers fall through to password login.
            default:
                // 网管密码登陆
                params.put("mode", "");
                params.put("value", authParam.getValue());
                break;
        }
        return params;
    }

    /**
     * Flat-maps each check response through BaseResponseMapper, so a check can emit nothing, one
     * error response or several.
     */
    public final ObservableTransformer<BaseResponse<Boolean>, BaseResponse<OauthBean>> ignoreResponseMapper() {
        return upstream -> upstream.flatMap(new BaseResponseMapper());
    }

    // 密码校验通过时不发送数据，否则发送密码强度错误
    static ObservableSource toPasswordCheckResult(BaseResponse response) {
        // Passes only when the response succeeded and its data is true or null; otherwise it emits
        // code 0 with an OauthBean that has code 1, error type 3 and the check message. An empty
        // result lets the next source in a concat run.
        if (response.isSuccess() && Optional.ofNullable((Boolean) response.getData()).orElse(Boolean.TRUE)) {
            return Observable.empty();
        }
        OauthBean oauthBean = new OauthBean();
        oauthBean.setCode(1);
        oauthBean.setErrorMsg(response.getMsg());
        oauthBean.setErrType(3);
        return Observable.just(new BaseResponse<>(0, oauthBean.getErrorMsg(), oauthBean));
    }

    // 用户名校验通过时不发送数据，否则发送用户名错误
    static ObservableSource toUserNameCheckResult(BaseResponse response) {
        // Only data false counts as a failure, and the success flag is not read; a failure emits
        // an OauthBean with code 1, error type 1 and the check message.
        if (Optional.ofNullable((Boolean) response.getData()).orElse(Boolean.TRUE)) {
            return Observable.empty();
        }
        OauthBean oauthBean = new OauthBean();
        oauthBean.setCode(1);
        oauthBean.setErrType(1);
        oauthBean.setErrorMsg(response.getMsg());
        return Observable.just(new BaseResponse<>(oauthBean));
    }

    // 用户名校验通过时不发送数据，否则发送注册失败结果
    static ObservableSource toInstallerUserNameCheckResult(BaseResponse response) {
        // Only data false counts as a failure; it emits an InstallerRegisterResponse with code 11
        // and the check message.
        if (Optional.ofNullable((Boolean) response.getData()).orElse(Boolean.TRUE)) {
            return Observable.empty();
        }
        InstallerRegisterResponse registerResponse = new InstallerRegisterResponse();
        registerResponse.setCode(11);
        registerResponse.setMsg(response.getMsg());
        return Observable.just(new BaseResponse<>(registerResponse));
    }

    /**
     * Turns HTTP errors into OauthBean responses through oauthErrorResponse; other errors pass
     * through unchanged.
     */
    public final ObservableTransformer<BaseResponse<OauthBean>, BaseResponse<OauthBean>> httpErrorMapper() {
        return RxOnErrorResumeNextUtil.onHttpErrorReturn(this::oauthErrorResponse);
    }

    public final BaseResponse<OauthBean> oauthErrorResponse(HttpExceptionWrapper exceptionWrapper) throws Throwable {
        // Without a parsable error body the original exception is rethrown, so network errors stay
        // errors.
        ElvomexCommonExceptionInfo exceptionInfo = exceptionWrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (exceptionInfo == null) {
            throw exceptionWrapper.getException();
        }
        // A user-name error is read from its detail arguments; any other exception id becomes a
        // bean with code 1, filled in by PasswordErrorMessages.fillOauthError.
        OauthBean errorBean = parseUserNameError(exceptionInfo).orElseGet(() -> {
            OauthBean oauthBean = new OauthBean(exceptionInfo.getExceptionId());
            oauthBean.setCode(1);
            return Optional.ofNullable(PasswordErrorMessages.fillOauthError(oauthBean)).orElse(oauthBean);
        });
        // The response code is 0 even for an error; the failure shows in the bean code and
        // message.
        return new BaseResponse<OauthBean>(0, errorBean.getErrorMsg(), errorBean);
    }

    public final Optional<OauthBean> parseUserNameError(@NonNull ElvomexCommonExceptionInfo exceptionInfo) {
        if ("user.name.error".equals(exceptionInfo.getExceptionId())) {
            OauthBean oauthBean = new OauthBean(exceptionInfo.getExceptionId());
            oauthBean.setCode(1);
            // Uses the first non-empty detail argument as the message; for example arguments ""
            // and "too short" give "too short", while no arguments give an empty message.
            String message = Optional.ofNullable(exceptionInfo.getDetailArgs())
                    .orElseGet(ArrayList::new)
                    .stream()
                    .map(Object::toString)
                    .filter(text -> !Kits.isEmptySting(text))
                    .findFirst()
                    .orElse("");
            // Error type 1 marks a user-name error, the same type toUserNameCheckResult uses.
            oauthBean.setErrType(1);
            oauthBean.setErrorMsg(message);
            return Optional.of(oauthBean);
        } else {
            return Optional.empty();
        }
    }

    public final BaseResponse registerResponse(UserParam userParam, ElvomexLoginResult loginResult) {
        // Session headers are set only when the connector has an HTTP session: the locale string,
        // the access token as bspsession, and roaRand as a parameter.
        HttpSession oftHttp = serviceConnector.getRetrofit();
        if (oftHttp != null) {
            oftHttp.putHeader("locale", BaseApp.getContext().getString(R.string.local_language));
            oftHttp.putHeader("bspsession", loginResult.getAccessToken());
            oftHttp.putParam("roaRand", loginResult.getRoaRand());
        }
        // The refresh token is saved only when it is not null or empty, so an empty token does not
        // replace a stored one.
        if (!StringUtils.isNullSting(loginResult.getRefreshToken())) {
            ElvomexUserServiceUtil.savePushToken(serviceConnector, loginResult.getRefreshToken());
        }
        // 保存用户参数
        serviceConnector.setUserParam(userParam);
        // Registration returns an empty OauthBean as a success; the token data stays on the
        // connector.
        OauthBean oauthBean = new OauthBean();
        return new BaseResponse<>(oauthBean);
    }

    public final BaseResponse loginResultResponse(UserParam userParam, ElvomexLoginResult loginResult) {
        // The server's user name, when present, replaces the one the caller typed.
        if (!Kits.isEmptySting(loginResult.getUserName())) {
            // 填充用户名
            userParam.setUserName(loginResult.getUserName());
        }
        // An account that still has its initial password is not logged in: the user parameters are
        // saved and code -101 asks the caller to change the password first.
        if (loginResult.isInitValue()) {
            // 首次登陆的情况，需要先保存下用户名
            serviceConnector.setUserParam(userParam);
            // 需要修改密码时返回错误码
            return new BaseResponse<>(-101, Kits.getString(R.string.first_login_need_modify_psw));
        } else {
            // Copies the tokens and user name into the public result; the refresh token is saved
            // here even when it is empty.
            LoginResult result = new LoginResult();
            result.setAccessToken(loginResult.getAccessToken());
            result.setRefreshToken(loginResult.getRefreshToken());
            result.setRoaRand(loginResult.getRoaRand());
            result.setUserName(loginResult.getUserName());
            // 保存token
            ElvomexUserServiceUtil.savePushToken(serviceConnector, loginResult.getRefreshToken());
            return new BaseResponse<>(result);
        }
    }

    public final ObservableSource<BaseResponse<LoginResult>> loginWithCaptcha(UserParam userParam, Boolean isVerifyCodeValid) {
        // A failed picture-code check gives code -15 without sending the login request.
        if (isVerifyCodeValid) {
            return userApi.login(buildLoginParams(LOGIN_MODE_PASSWORD, userParam)).compose(loginMapper(userParam));
        } else {
            return Observable.just(new BaseResponse<>(-15, Kits.getString(R.string.plf_login_verify_img_code_wrong)));
        }
    }

    public final ObservableSource<BaseResponse<LoginResult>> loginWithImageCode(UserParam userParam, Boolean isVerifyCodeValid) {
        // A failed picture-code check gives code -15 without sending the login request.
        if (isVerifyCodeValid) {
            return userApi.login(buildLoginParams(LOGIN_MODE_SMS, userParam)).compose(loginMapper(userParam));
        } else {
            return Observable.just(new BaseResponse<>(-15, Kits.getString(R.string.plf_login_verify_img_code_wrong)));
        }
    }

    public final ObservableSource<BaseResponse<LoginResult>> loginAfterVerify(UserParam userParam, Observable<ElvomexLoginResult> loginResultObservable) {
        // Maps the login result through loginResultResponse, then turns HTTP errors into responses
        // with RequestErrorMapper.
        return loginResultObservable
                .map(loginResult -> loginResultResponse(userParam, loginResult))
                .compose(e-> {
                    Function<HttpExceptionWrapper, Object> httpService = new RequestErrorMapper()::apply;
                    return e.compose((ObservableTransformer) RxOnErrorResumeNextUtil.onHttpErrorReturn(httpService));
                });
    }

    /**
     * Builds the failure from the exception id, sets code -14 when ElvomexUserServiceUtil finds a
     * matching exception, then replaces the message with the one extracted from the body; without
     * a body the original exception is rethrown.
     */
    static BaseResponse parseLoginError(HttpExceptionWrapper httpExceptionWrapper) {
        ElvomexCommonExceptionInfo exceptionInfo = httpExceptionWrapper.errorBody(ElvomexCommonExceptionInfo.class);
        if (exceptionInfo == null) {
            throw httpExceptionWrapper.getException();
        }
        BaseResponse<LoginResult> reply = ElvomexUserServiceUtil.parseLoginFailResult(
                exceptionInfo.getExceptionId(), exceptionInfo);
        if (ElvomexUserServiceUtil.hasMatchingException(exceptionInfo)) {
            reply.setCode(-14);
        }
        String msg = ElvomexUserServiceUtil.extractErrorMessage(exceptionInfo, reply.getMsg());
        reply.setMsg(msg);
        return reply;
    }

    /**
     * Returns the first response; an empty array throws ArrayIndexOutOfBoundsException.
     */
    static Object extractFirstResponse(Object[] responses) {
        return responses[0];
    }

    static ObservableSource onErrorReturnFailure(Observable observable) {
        // Any error, not only HTTP errors, becomes BaseResponse.fail(), so the stream ends
        // normally.
        return observable.onErrorReturn(throwable -> BaseResponse.fail());
    }

    /**
     * Wraps loginAfterVerify so each login call can attach its result mapping with compose.
     */
    public final ObservableTransformer<ElvomexLoginResult, BaseResponse<LoginResult>> loginMapper(UserParam authParam) {
        return requestObservable -> loginAfterVerify(authParam, requestObservable);
    }
}

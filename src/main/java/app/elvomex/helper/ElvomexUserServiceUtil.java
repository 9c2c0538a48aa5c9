/*
 * Converts replies from a network-management server's user service into app-level BaseResponse
 * objects, and turns app user beans into request parameter maps. parseLoginResult is the login
 * entry point. It sends a non-empty exception id to parseLoginFailResult, a password-expiring
 * status to buildPasswordExpiringResponse, other additional info to parseAdditionalInfoResult, and
 * a plain token reply to buildLoginSuccessResponse. Failure parsing tries custom messages first,
 * then fixed ids, then the shared EXCEPTION_HANDLERS map, which is filled on first use. User
 * conversion runs both ways through ExtraInfo type numbers: 1 email, 2 phone, 3 company, and 4 and
 * 5 for bound lists. Push tokens are kept in shared preferences under keys built from the
 * connector.
 */
package app.elvomex.helper;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.startup.OptionalListUtil;

import app.startup.ConnParamMapper;

import app.connect.ServiceConnector;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.EditUserParams;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.RoleInfo;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserFilterParams;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexCommonExceptionInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRoleInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexTwoFactorAuthResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserInfo;
import com.velrotia.http.api.bean.ExceptionData;

import app.viewmodel.ResponseFactory;

import alarm.ExtraInfoIdGetter;
import alarm.RoleInfoMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.login2.StringTransformer;

import org.json.JSONException;
import org.json.JSONObject;

import app.alarm.active.ArrayListSupplier;

import app.log.AppLogger;

import app.annotation.Inject;

import app.connect.ConnectParam;

/**
 * 网管用户相关处理工具类
 */
public class ElvomexUserServiceUtil {
    /**
     * Log tag passed to AppLogger for the null-response and JSON parse errors below.
     */
    public static final String TAG = "ElvomexUserServiceUtil";
    /**
     * Compared with AdditionalInfo.passwdStatus in parseAdditionalInfoResult, where it
     * short-circuits to code -101 before any two-factor handling.
     */
    public static final String PASSWD_INIT = "init";
    /**
     * Checked in parseLoginResult before parseAdditionalInfoResult, so an expiring password still
     * yields a code-0 login carrying tokens.
     */
    public static final String PASSWD_EXPIRING = "expiring";

    /**
     * 用户或者密码错误
     */
    public static final String ERR_USER_OR_VALUE_INVALID = "user.login.user_or_value_invalid";
    /**
     * 用户没有登录权限
     */
    public static final String ERR_NO_APP_ACCESS = "user.login.no_app_access_right";
    /**
     * 接口调用次数过多
     */
    public static final String ERR_THROTTLING = "smapp.access.throttling";
    /**
     * 帐号已失效
     */
    public static final String ERR_POLICY_VIOLATION_STOP = "user.user.policy_violation_stop";
    /**
     * 登录失败次数过多，帐号锁定
     */
    public static final String ERR_USER_OR_VALUE_INVALID_LOCK_DEFAULT = "user.login.user_or_value_invalid_lock_default";

    /**
     * 登录失败次数过多，帐号锁定
     */
    public static final String ERR_USER_OR_VALUE_INVALID_LOCK = "user.login.user_or_value_invalid_lock";

    /**
     * 登录失败次数过多，帐号锁定
     */
    public static final String ERR_POLICY_VIOLATION_LOCK_DEFAULT = "user.user.policy_violation_lock_default";

    /**
     * 登录失败次数过多，帐号锁定
     */
    public static final String ERR_POLICY_VIOLATION_LOCK = "user.user.policy_violation_lock";
    /**
     * Mapped in parseLoginFailResult to code -999 with the session-limit message, the same code
     * used for the max-session case.
     */
    public static final String ERR_TOUCH_ONLINE_LIMIT = "user.login.touch_online_limit";
    /**
     * 用户达到最大在线数
     */
    public static final String ERR_MAX_SESSION = "unisess.max.session";

    /**
     * isVerifyCodeRequired accepts either this key=value form, matched whole and ignoring case, or
     * the JSON-style form below, matched as a substring.
     */
    public static final String PASSWD_CHECK_CODE_VALUE = "verifyCodeCreate=true";
    /**
     * Lower-cased before matching, so a detail string such as {"VerifyCodeCreate":true,...} still
     * counts; a space after the colon would not match.
     */
    public static final String PASSWD_CHECK_CODE_VALUE_NEW = "\"verifyCodeCreate\":true";
    /**
     * 帐号已剩余时间
     */
    public static final String REMAIN_LAST_TIME_TRUE = "remainLastTime=true";

    /**
     * 验证码错误
     */
    public static final String ERR_VCODE_INVALID = "user.login.vcode_invalid";
    /**
     * 图片验证码错误
     */
    public static final String ERR_PIC_CODE = "user.picCode.error";

    /**
     * 密码过期
     */
    public static final String ERR_PWD_EXPIRED = "user.pwd.expired";

    /**
     * String retCode values read from AdditionalInfo in parseAdditionalInfoResult; -1 and -2 both
     * map to the expired-code response.
     */
    public static final String RET_CODE_MINUS_ONE_STR = "-1";
    public static final String RET_CODE_MINUS_TWO_STR = "-2";
    public static final String RET_CODE_MINUS_THREE_STR = "-3";
    public static final String RET_CODE_MINUS_FOUR_STR = "-4";

    /**
     * Integer retCode of the two-factor result; it shares the value -4 with
     * RET_CODE_MINUS_FOUR_STR but is matched in parseTwoFactorResult instead.
     */
    public static final int SESSION_EXPIRED_CODE = -4;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_MINUS_ONE = -1;
    public static final int CODE_MINUS_TWO = -2;
    public static final int CODE_MINUS_THREE = -3;

    /**
     * Starts empty and is filled from buildExceptionHandlers by the first handleByExceptionHandler
     * call that finds it empty; ids not present fall back to parseGeneralError.
     */
    public static final Map<String, Function<ExceptionData, BaseResponse<LoginResult>>> EXCEPTION_HANDLERS = new HashMap<>();

    /**
     * 处理异常信息
     *
     * @param exceptionId 异常id
     * @param exceptionInfo 异常信息
     * @return 用户信息
     */
    public static BaseResponse<LoginResult> parseLoginFailResult(String exceptionId, ExceptionData exceptionInfo) {
        // Branches are tried in order and the first match wins, so custom messages from
        // mapCustomExceptionMessage take precedence over every fixed id below.
        BaseResponse<LoginResult> baseResponseResult;
        String responseMsg = mapCustomExceptionMessage(exceptionId);
        // Custom messages use BaseResponse.fail, while the other branches set distinct negative
        // codes that callers can tell apart.
        if (!Kits.isEmptySting(responseMsg)) {
            baseResponseResult = BaseResponse.fail(responseMsg);
        } else if (ERR_NO_APP_ACCESS.equals(exceptionId)) {
            baseResponseResult = new BaseResponse<>(-100, Kits.getString(R.string.account_no_login_permission));
        } else if (ERR_USER_OR_VALUE_INVALID.equals(exceptionId)) {
            // Code -14 means the detail args produced a specific message (a JSON errorMsg, a lock
            // time or the verify-code flag); otherwise the generic wrong-password text gets -11.
            String errorMsg = extractLockOrPasswordMessage(exceptionInfo);
            if (!TextUtils.isEmpty(errorMsg)) {
                baseResponseResult = new BaseResponse<>(-14, errorMsg);
            } else {
                baseResponseResult = new BaseResponse<>(-11, Kits.getString(R.string.account_password_wrong));
            }
        } else if (ERR_POLICY_VIOLATION_STOP.equals(exceptionId) || exceptionId.contains(ERR_THROTTLING)) {
            baseResponseResult = new BaseResponse<>(-12, Kits.getString(R.string.account_disable));
        } else if (ERR_USER_OR_VALUE_INVALID_LOCK_DEFAULT.equals(exceptionId)
            || ERR_USER_OR_VALUE_INVALID_LOCK.equals(exceptionId)
            || ERR_POLICY_VIOLATION_LOCK_DEFAULT.equals(exceptionId)
            || ERR_POLICY_VIOLATION_LOCK.equals(exceptionId)) {
            // 账户锁定
            if (exceptionInfo != null && exceptionInfo.getDescArgs() != null && exceptionInfo.getDescArgs().size() > 0) {
                // 锁定时间
                baseResponseResult = new BaseResponse<>(-13, BaseApp.getContext().getString(R.string.pli_msg_account_locked, exceptionInfo.getDescArgs().get(0)));
            } else {
                baseResponseResult = new BaseResponse<>(-13, Kits.getString(R.string.account_locked));
            }
        } else if (ERR_VCODE_INVALID.equals(exceptionId)) {
            baseResponseResult = new BaseResponse<>(-15, Kits.getString(R.string.login_verify_code_wrong));
        } else if (ERR_TOUCH_ONLINE_LIMIT.equals(exceptionId)) {
            baseResponseResult = new BaseResponse<>(-999, Kits.getString(R.string.plf_user_session_limit));
        } else if (ERR_MAX_SESSION.equals(exceptionId)) {
            // 用户达到最大数
            baseResponseResult = new BaseResponse<>(-999, Kits.getString(R.string.plf_max_users_tips));
        } else {
            // Unmatched ids are looked up again through the handler map. That lookup uses the id
            // carried inside exceptionInfo, not the exceptionId parameter.
            baseResponseResult = handleByExceptionHandler(exceptionInfo);
        }
        return baseResponseResult;
    }

    /**
     * 解析用户名校验错误信息
     *
     * @param exceptionInfo 异常信息
     * @return 错误信息 Boolean仍然没有值，只需要错误信息
     */
    public static BaseResponse<Boolean> parseUserNameError(ElvomexCommonExceptionInfo exceptionInfo) {
        // Starts with data FALSE. Known ids only set a message and keep the code from this
        // constructor; unknown ids set code -1 and leave the message unset.
        BaseResponse<Boolean> baseResponse = new BaseResponse<>(Boolean.FALSE);
        // A null id becomes "" because a switch on a null String throws NullPointerException; ""
        // then falls to the default branch.
        switch (Optional.ofNullable(exceptionInfo.getExceptionId()).orElse("")) {
            case "user.digit":
                baseResponse.setMsg(Kits.getString(R.string.pli_user_name_cannot_only_digits));
                break;
            case "user.registered":
                baseResponse.setMsg(Kits.getString(R.string.pli_user_exist_tip));
                break;
            case "user.email":
                baseResponse.setMsg(Kits.getString(R.string.pli_user_name_cannot_email_address));
                break;
            default:
                baseResponse.setCode(-1);
        }
        return baseResponse;
    }

    /**
     * 注册错误码映射，多个异常id可映射为同一个错误码
     *
     * @param errorInfo 错误信息
     * @return 返回错误码映射结果
     */
    public static InstallerRegisterResponse parseInstallerRegisterError(ElvomexCommonExceptionInfo errorInfo) {
        InstallerRegisterResponse response = new InstallerRegisterResponse();
        // Null ids fall to the default branch with code -1, as in parseUserNameError.
        switch (Optional.ofNullable(errorInfo.getExceptionId()).orElse("")) {
            case "user.phone.registered":
            case "user.email.registered":
                // 手机号或者邮箱已注册
                response.setCode(1);
                break;
            case "frequency.limit":
                // 操作频繁,请稍后再试
                response.setCode(8);
                response.setMsg(Kits.getString(R.string.plf_request_frequent));
                break;
            case "user.registered":
                // 用户已存在
                response.setCode(11);
                response.setMsg(Kits.getString(R.string.pli_user_exist_tip));
                break;
            default:
                response.setCode(-1);
        }
        return response;
    }

    /**
     * 把网管响应信息转换为最终的响应信息
     *
     * @param queryParams 登录类型，二次验证：verifyCode
     * @param info        登录结果信息
     * @return 响应信息
     */
    public static BaseResponse<LoginResult> parseAdditionalInfoResult(String queryParams, ElvomexLoginResult.AdditionalInfo info) {
        // The "init" status is checked first, so a first-login password change takes priority over
        // two-factor and verify-code results.
        final String passwdStatus = info.getPasswdStatus();
        if (!TextUtils.isEmpty(passwdStatus) && PASSWD_INIT.equals(passwdStatus)) {
            return new BaseResponse<>(-101,
                Kits.getString(R.string.first_login_need_modify_psw));
        }
        BaseResponse<LoginResult> baseResponseResult;
        // Only the literal "verifyCode" marks the second, code-checking step; any other value,
        // including null, is treated as the first step that asks for two-factor auth.
        boolean verifyCode = "verifyCode".equals(queryParams);
        String retCode = info.getRetCode();
        String type = info.getType();
        String entity = info.getEntity();
        if (!verifyCode) {
            // 账号需要二次验证
            LoginResult loginResultVO = new LoginResult();
            // type and entity are handed to the caller inside LoginResult so the next step knows
            // how and where the code was sent.
            loginResultVO.setTwoFactorAuthInfo(new LoginResult.TwoFactorAuthInfo(type, entity));
            baseResponseResult = new BaseResponse<>(-150, Kits.getString(R.string.account_need_two_factor_auth));
            baseResponseResult.setData(loginResultVO);
        } else if (!TextUtils.isEmpty(retCode)) {
            // 验证码相关错误
            switch (retCode) {
                case RET_CODE_MINUS_ONE_STR:
                case RET_CODE_MINUS_TWO_STR:
                    baseResponseResult = new BaseResponse<>(-151, Kits.getString(R.string.verify_code_expired));
                    break;
                case RET_CODE_MINUS_THREE_STR:
                    baseResponseResult = new BaseResponse<>(-152, Kits.getString(R.string.verify_code_wrong));
                    break;
                case RET_CODE_MINUS_FOUR_STR:
                    baseResponseResult = new BaseResponse<>(-153, Kits.getString(R.string.login_session_expired));
                    break;
                default:
                    baseResponseResult = new BaseResponse<>(-999, Kits.getString(R.string.login_failed_normal));
            }
        } else {
            // Reached on the verify step when the server sends no retCode, which is treated as a
            // general failure.
            baseResponseResult = new BaseResponse<>(-999, Kits.getString(R.string.login_failed_normal));
        }
        return baseResponseResult;
    }

    /**
     * 解析网管登录结果
     *
     * @param loginResult 登录结果
     * @return 网管登录结果
     */
    @Inject
    public static BaseResponse<LoginResult> parseLoginResult(String queryParams, ElvomexLoginResult loginResult) {
        BaseResponse<LoginResult> baseResponseResult;
        // A null reply is logged and reported as the general -999 failure instead of throwing.
        if (loginResult == null) {
            AppLogger.error(TAG, "handleLoginResult login response is null.");
            return new BaseResponse<>(-999, Kits.getString(R.string.login_failed_normal));
        }
        // 首先处理异常信息
        final String exceptionId = loginResult.getExceptionId();
        // A non-empty exception id overrides everything else in the reply, including tokens and
        // additional info.
        if (!StringUtils.isEmptySting(exceptionId)) {
            baseResponseResult = parseLoginFailResult(exceptionId, loginResult.getExceptionArgs());
        } else {
            ElvomexLoginResult.AdditionalInfo info = loginResult.getAdditionalInfo();
            if (info != null) {
                if (PASSWD_EXPIRING.equals(info.getPasswdStatus())) {
                    baseResponseResult = buildPasswordExpiringResponse(loginResult);
                } else {
                    baseResponseResult = parseAdditionalInfoResult(queryParams, info);
                }
            } else {
                // No additional info means a plain login; success still depends on a non-empty
                // access token inside buildLoginSuccessResponse.
                baseResponseResult = buildLoginSuccessResponse(loginResult.getAccessToken(), loginResult.getRefreshToken(), loginResult.getRoaRand());
            }
        }
        return baseResponseResult;
    }

    /**
     * 处理动态密码验证结果，将验证错误码转换为标准错误码
     *
     * @param twoFactorAuthResult 验证结果
     * @return 标准错误码
     */
    public static BaseResponse<TwoFactorAuthResult> parseTwoFactorResult(ElvomexTwoFactorAuthResult twoFactorAuthResult) {
        BaseResponse<TwoFactorAuthResult> baseResponseResult;
        if (twoFactorAuthResult == null) {
            // A null result uses code -1, the same code as the default branch of the switch.
            return new BaseResponse<>(-1, Kits.getString(R.string.two_factor_auth_failed));
        }
        int retCode = twoFactorAuthResult.getRetCode();
        switch (retCode) {
            case CODE_SUCCESS:
                int remainderCount = twoFactorAuthResult.getRemainderCount();
                String msg = Kits.getString(R.string.two_factor_auth_succeed);
                // Fewer than 4 remaining sends replaces the success text with a remaining-times
                // message; for example 2 is formatted into that string, while 4 or more keeps the
                // plain text. The count is returned in the data either way.
                if (remainderCount < 4) {
                    // Locale.ROOT keeps the number formatting the same whatever the device locale
                    // is.
                    msg = String.format(Locale.ROOT, Kits.getString(R.string.two_factor_auth_send_remain_times), remainderCount);
                }
                baseResponseResult = new BaseResponse<>(new TwoFactorAuthResult(remainderCount));
                baseResponseResult.setMsg(msg);
                break;
            case CODE_MINUS_ONE:
                baseResponseResult = new BaseResponse<>(-11, Kits.getString(R.string.two_factor_auth_get_fast));
                break;
            case CODE_MINUS_TWO:
                baseResponseResult = new BaseResponse<>(-12, Kits.getString(R.string.two_factor_auth_locked));
                break;
            case CODE_MINUS_THREE:
                baseResponseResult = new BaseResponse<>(-13, Kits.getString(R.string.two_factor_auth_failed));
                break;
            case SESSION_EXPIRED_CODE:
                baseResponseResult = new BaseResponse<>(-14, Kits.getString(R.string.two_factor_auth_expired));
                break;
            default:
                baseResponseResult = new BaseResponse<>(-1, Kits.getString(R.string.two_factor_auth_failed));
        }
        return baseResponseResult;
    }

    /**
     * 从异常详细参数中解析锁定或密码错误的提示信息
     *
     * @param value 异常信息
     * @return 提示信息
     */
    public static String extractLockOrPasswordMessage(ExceptionData value) {
        // Returning null tells parseLoginFailResult to fall back to the wrong-password code -11.
        if (value == null) {
            return null;
        }
        List<String> detailArgs = value.getDetailArgs();
        if (detailArgs != null && !detailArgs.isEmpty()) {
            String lockTime = "";
            boolean hasPasswdCheckCode = false;
            boolean remainLastTime = false;
            // Scans each detail arg in turn, setting flags and a lock time; the first arg holding
            // a JSON errorMsg ends the scan and is returned at once.
            for (String detailArg : detailArgs) {
                if (isVerifyCodeRequired(detailArg)) {
                    hasPasswdCheckCode = true;
                }

                if (REMAIN_LAST_TIME_TRUE.equalsIgnoreCase(detailArg)) {
                    remainLastTime = true;
                }

                // 锁定时间
                if (detailArg.matches("\\w+=\\d+")) {
                    lockTime = detailArg.substring(detailArg.indexOf("=") + 1);
                }
                final String errorMsg = parseErrorMsgFromJson(detailArg);
                if (!Kits.isEmptySting(errorMsg)) {
                    return errorMsg;
                }
            }
            // The remaining-lock message wins over the verify-code flag when both are present;
            // lockTime stays "" if no numeric arg was seen.
            if (remainLastTime) {
                return BaseApp.getContext().getString(R.string.pli_msg_account_lock, lockTime);
            } else if (hasPasswdCheckCode) {
                return Kits.getString(R.string.account_password_wrong);
            }
        }
        return null;
    }

    /**
     * Non-JSON input such as "abc=30" throws JSONException, which is logged and turned into ""; a
     * JSON object without errorMsg also yields "", because optString returns "" for a missing key.
     */
    public static String parseErrorMsgFromJson(String value) {
        String errorMsg = "";
        try {
            JSONObject jsonObject = new JSONObject(value);
            errorMsg = jsonObject.optString("errorMsg");
            if (!Kits.isEmptySting(errorMsg)) {
                return errorMsg;
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "analyzeExceptionArgs JSONException." + value);
        }
        return "";
    }

    public static boolean isVerifyCodeRequired(String detailMsg) {
        // Empty input never requires a verify code.
        if (Kits.isEmptySting(detailMsg)) {
            return false;
        }
        if (PASSWD_CHECK_CODE_VALUE.equalsIgnoreCase(detailMsg)) {
            return true;
        } else {
            return detailMsg.toLowerCase(Locale.ROOT).contains(PASSWD_CHECK_CODE_VALUE_NEW.toLowerCase(Locale.ROOT));
        }
    }

    /**
     * A server error whose id has its own message (mapCustomExceptionMessage), as a failed response.
     */
    public static Optional<BaseResponse> findKnownError(ExceptionData exceptionInfo) {
        // Wraps the same lookup parseLoginFailResult does first, as an Optional for callers that
        // only want the known-message case; unmatched ids give empty.
        String msg = mapCustomExceptionMessage(exceptionInfo.getExceptionId());
        return Kits.isEmptySting(msg) ? Optional.empty() : Optional.of(BaseResponse.fail(msg));
    }

    /**
     * Returns "" for any unmatched id, including null, because equals is called on the literals;
     * callers test for emptiness.
     */
    public static String mapCustomExceptionMessage(String exceptionId) {
        if ("user.twofactor.verifycode.verifyfailed".equals(exceptionId) || "error.verifyCode".equals(exceptionId)) {
            return Kits.getString(R.string.plf_user_login_vcode_invalid);
        }
        if ("License not available".equals(exceptionId)) {
            return Kits.getString(R.string.plf_license_not_available);
        }
        return "";
    }

    public static BaseResponse<LoginResult> buildPasswordExpiringResponse(ElvomexLoginResult loginResult) {
        // Starts as the -999 general failure and becomes code 0 only when an access token is
        // present.
        BaseResponse<LoginResult> response = ResponseFactory.createResponse(-999);
        response.setMsg(Kits.getString(R.string.login_failed_normal));
        String token = loginResult.getAccessToken();
        if (StringUtils.isEmptySting(token)) {
            return response;
        }
        LoginResult result = new LoginResult();
        result.setAccessToken(token);
        result.setRefreshToken(loginResult.getRefreshToken());
        result.setRoaRand(loginResult.getRoaRand());
        response.setCode(0);
        // Code 0 with the expired-password text lets the caller finish login with the tokens and
        // still show the warning.
        response.setMsg(Kits.getString(R.string.login_password_expired));
        response.setData(result);
        return response;
    }

    public static BaseResponse<LoginResult> buildLoginSuccessResponse(String token, String refreshToken, String roaRand) {
        // Starts as the -999 failure; a non-empty token switches it to code 0 with an empty
        // message and the three token values.
        BaseResponse<LoginResult> response = ResponseFactory.createResponse(-999);
        response.setMsg(Kits.getString(R.string.login_failed_normal));
        if (StringUtils.isEmptySting(token)) {
            return response;
        }
        LoginResult result = new LoginResult();
        result.setAccessToken(token);
        result.setRefreshToken(refreshToken);
        result.setRoaRand(roaRand);
        response.setCode(0);
        response.setMsg("");
        response.setData(result);
        return response;
    }

    public static void putRoleInfo(Map<String, Object> paramsMap, RoleInfo roleInfo) {
        // The role is sent as a nested map {"roleId": id} under the "role" key.
        Map<String, String> roleRequestMap = new ArrayMap<>(1);
        roleRequestMap.put("roleId", roleInfo.getId());
        paramsMap.put("role", roleRequestMap);
    }

    /**
     * 转换为网络请求参数
     *
     * @param param 用户信息编辑参数
     * @return 转换为网络请求需要的参数格式
     */
    @NonNull
    public static Map<String, Object> buildEditUserParams(EditUserParams param) {
        Map<String, Object> httpParams = new HashMap<>();
        // A null param or a param without user info yields an empty map rather than null, matching
        // the @NonNull contract.
        if (param == null || param.getUserInfo() == null) {
            return httpParams;
        }
        final String originalPassword = param.getPassword();
        httpParams.put("password", originalPassword);
        Map<String, Object> otherParams = param.getOtherParams();
        if (otherParams != null) {
            // otherParams are added after the password, so an entry keyed "password" there
            // replaces it; userName, role and extra info added below overwrite matching keys
            // again.
            httpParams.putAll(otherParams);
        }

        UserInfo userInfo = param.getUserInfo();
        httpParams.put("userName", userInfo.getUserName());

        // Only the first role is sent; a null or empty role list leaves the "role" key out.
        Optional.ofNullable(userInfo.getRoles()).flatMap(userRoles -> userRoles.stream().findFirst())
            .ifPresent(role -> putRoleInfo(httpParams, role));
        Map<String, Object> extraInfoMap = toExtraInfoMap(userInfo);
        httpParams.putAll(extraInfoMap);
        return httpParams;
    }

    /**
     * 构建查询参数
     *
     * @param param 用户过滤条件
     * @return 网络请求参数
     */
    @NonNull
    public static Map<String, Object> buildUserFilterParams(UserFilterParams param) {
        Map<String, Object> httpParams = new ArrayMap<>();
        // Company, page size and current page are always put; name, email and phone are left out
        // when StringUtils.isNullSting reports them null.
        httpParams.put("companyDn", param.getParentNodeDn());
        httpParams.put("pageSize", param.getPageSize());
        httpParams.put("currentPage", param.getCurrentPage());
        final String userName = param.getUserName();
        if (!StringUtils.isNullSting(userName)) {
            httpParams.put("userName", userName);
        }
        final String email = param.getEmail();
        if (!StringUtils.isNullSting(email)) {
            httpParams.put("email", email);
        }
        final String phone = param.getPhone();
        if (!StringUtils.isNullSting(phone)) {
            httpParams.put("phone", phone);
        }
        return httpParams;
    }

    /**
     * Only the first entry of types 2, 1 and 3 is used; types 5 and 4 send every entry's id as a
     * list.
     */
    public static Map<String, Object> toExtraInfoMap(@NonNull UserInfo userInfo) {
        final Map<String, Object> map = new HashMap<>();
        userInfo.getExtraInfoByType(2)
            .stream().findFirst().ifPresent(extraInfo -> putPhoneInfo(map, extraInfo));
        userInfo.getExtraInfoByType(1)
            .stream().findFirst().ifPresent(extraInfo -> putEmailInfo(map, extraInfo));
        userInfo.getExtraInfoByType(3)
            .stream().findFirst().ifPresent(extraInfo -> putCompanyInfo(map, extraInfo));

        // The ids of the type-5 entries become boundStationList; the key is omitted when there are
        // none, so the server is not sent an empty list.
        List boundSubnets = (List) userInfo.getExtraInfoByType(5)
            .stream().map(new ExtraInfoIdGetter()).collect(Collectors.toList());
        if (!boundSubnets.isEmpty()) {
            map.put("boundStationList", boundSubnets);
        }
        // The ids of the type-4 entries become boundCompanyList under the same empty rule;
        // toUserInfo fills type 4 from the subnet map and type 5 from the resource map.
        List bindNodes = (List) userInfo.getExtraInfoByType(4)
            .stream().map(new ExtraInfoIdGetter()).collect(Collectors.toList());
        if (!bindNodes.isEmpty()) {
            map.put("boundCompanyList", bindNodes);
        }
        return map;
    }

    public static void putPhoneInfo(Map<String, Object> map, ExtraInfo extraInfo) {
        map.put("phone", extraInfo.getValue());
        // The ExtraInfo id holds the nation code, as toUserInfo stores it, so it is sent next to
        // the phone value.
        map.put("nationCode", extraInfo.getId());
    }

    public static void putEmailInfo(Map<String, Object> map, ExtraInfo extraInfo) {
        map.put("email", extraInfo.getValue());
    }

    public static void putCompanyInfo(Map<String, Object> map, ExtraInfo extraInfo) {
        // The company is sent as a nested map {"companyDn": id}, not as a flat key.
        Map<String, String> companyInfo = new ArrayMap<>();
        companyInfo.put("companyDn", extraInfo.getId());
        map.put("company", companyInfo);
    }

    /**
     * 参数适配成网络请求的参数
     *
     * @param target 验证邮箱或者手机号
     * @param uid 用户id
     * @param verifyCode 验证码
     * @param isGetCode false验证身份 true获取验证码
     * @return 网络请求参数
     */
    public static Map<String, Object> buildVerifyCodeParams(String target, String uid, String verifyCode, boolean isGetCode) {
        final Map<String, Object> httpParams = new HashMap<>();
        // A target that matches RegexUtils.isEmail is sent as type email; anything else is treated
        // as a phone number and gets the fixed areaCode.
        if (RegexUtils.isEmail(target)) {
            httpParams.put("type", "email");
        } else {
            httpParams.put("areaCode", "+86");
            httpParams.put("type", "phone");
        }
        // The same map serves both steps: SEND asks for a code, CHECK verifies the given code.
        httpParams.put("method", isGetCode ? "SEND" : "CHECK");
        httpParams.put("uid", uid);
        httpParams.put("identity", target);
        httpParams.put("code", verifyCode);
        return httpParams;
    }

    public static Optional findFirstItem(List list) {
        // An empty list yields an empty Optional.
        return list.stream().findFirst();
    }

    /**
     * 判断 {@link ElvomexCommonExceptionInfo} 的详细参数中是否有匹配项
     *
     * @param exceptionInfo 异常信息
     * @return 是否有匹配项
     */
    public static boolean hasMatchingException(ElvomexCommonExceptionInfo exceptionInfo) {
        // A null exceptionInfo becomes an empty list, so the result is false.
        final List<String> detailArgs = (List<String>) Optional.ofNullable(exceptionInfo)
            .map(new CommonExceptionDetailArgsFunction())
            .orElseGet(new ArrayListSupplier());
        return detailArgs.stream().anyMatch(new ErrorMessagePredicate());
    }

    public static String extractErrorMessage(ExceptionData exceptionInfo, String errorTip) {
        // A null exceptionInfo gives an empty list, so errorTip is returned.
        final List<String> detailArgs = (List<String>) Optional.ofNullable(exceptionInfo)
            .map(new ExceptionDetailArgsFunction())
            .orElseGet(new ArrayListSupplier());
        // Each detail arg is transformed, then filtered, and the first survivor is the message;
        // errorTip is used when none survives.
        return (String) detailArgs.stream().map(new StringTransformer()).filter(new ErrorKeyPredicate())
            .findFirst().orElse(errorTip);
    }

    public static BaseResponse parseVerifyCodeError(ExceptionData exceptionData) {
        // Code -15 matches the verify-code branch of parseLoginFailResult; the text comes from the
        // detail args when one qualifies.
        BaseResponse response = ResponseFactory.createResponse(-15);
        response.setMsg(extractErrorMessage(exceptionData, Kits.getString(R.string.login_verify_code_wrong)));
        return response;
    }

    public static BaseResponse parsePhoneNotBindError(ExceptionData exceptionData) {
        // Uses the default failure code from BaseResponse.fail, with the not-bound text as the
        // fallback message.
        BaseResponse response = BaseResponse.fail();
        response.setMsg(extractErrorMessage(exceptionData, Kits.getString(R.string.pli_phone_not_bind)));
        return response;
    }

    public static BaseResponse parseUserExpiredError(ExceptionData exceptionData) {
        // The exception data is not read; the code is always -16 with the expired-user text.
        return new BaseResponse<>(-16, Kits.getString(R.string.login_user_expired));
    }

    public static boolean isNotEmptyString(String value) {
        return !Kits.isEmptySting(value);
    }

    public static BaseResponse parseFromFunction(ExceptionData exceptionData,
        Function function) {
        // Lets callers pass any handler, such as one from EXCEPTION_HANDLERS; the result is cast
        // without a type check.
        return (BaseResponse) function.apply(exceptionData);
    }

    public static BaseResponse parseGeneralError() {
        // The shared -999 general failure, also used as the fallback in handleByExceptionHandler.
        BaseResponse response = ResponseFactory.createResponse(-999);
        response.setMsg(Kits.getString(R.string.login_failed_normal));
        return response;
    }

    /**
     * 判断是否需要二次密码验证
     *
     * @param errorMsg 字符串内容，包含verifyCodeCreate为true的信息才表示需要验证码
     * @return true 表示要验证码，其他情况返回false
     */
    public static boolean canCheckPassword(String errorMsg) {
        // Same rule as isVerifyCodeRequired, kept under a separate name.
        return isVerifyCodeRequired(errorMsg);
    }

    public static String parseRoleName(String roleId, String roleName) {
        String retRoleName;
        // Ids "1" and "2" map to fixed group names whatever name the server sent; other ids keep
        // roleName.
        if (TextUtils.equals(roleId, "1")) {
            // 系统管理员
            retRoleName = "administrators";
        } else if (TextUtils.equals(roleId, "2")) {
            // 安全管理员
            retRoleName = "security_administrator_group";
        } else {
            retRoleName = roleName;
        }
        return retRoleName;
    }

    public static String getPushToken(ServiceConnector serviceConnector) {
        // Reads under the key from buildPushTokenKey and returns "" when nothing is stored;
        // savePushToken writes under the same key.
        return SharedPreferencesUtils.getInstances().getString(buildPushTokenKey(serviceConnector), "");
    }

    public static void savePushToken(ServiceConnector serviceConnector, String token) {
        SharedPreferencesUtils.getInstances().putString(buildPushTokenKey(serviceConnector), token);
    }

    public static <D> Optional<BaseResponse<D>> parseFrequencyLimit(ElvomexCommonExceptionInfo exceptionInfo) {
        final BaseResponse<D> response = BaseResponse.fail();
        // Any other id gives an empty Optional, so callers can try other parsers; a match uses
        // code -10.
        if ("frequency.limit".equals(exceptionInfo.getExceptionId())) {
            // 请求过于频繁
            response.setCode(-10);
            response.setMsg(Kits.getString(R.string.plf_request_frequent));
            return Optional.of(response);
        }
        return Optional.empty();
    }

    public static Map<String, Function<ExceptionData, BaseResponse<LoginResult>>> buildExceptionHandlers() {
        // A fresh map is built on each call, holding three ids: the picture-code error,
        // phone-not-bound and password-expired.
        final Map<String, Function<ExceptionData, BaseResponse<LoginResult>>> handlers = new HashMap<>();
        handlers.put(ERR_PIC_CODE, new ExceptionDataFunction());
        handlers.put("phone.not.bind", new PhoneNotBindFunction());
        handlers.put(ERR_PWD_EXPIRED, new PasswordExpiredFunction());
        return handlers;
    }

    public static BaseResponse<LoginResult> handleByExceptionHandler(ExceptionData args) {
        // The shared map is filled only while it is empty; after the first fill, later calls reuse
        // it.
        if (EXCEPTION_HANDLERS.isEmpty()) {
            EXCEPTION_HANDLERS.putAll(buildExceptionHandlers());
        }
        // An id with no handler, including a null id that HashMap.get allows, falls back to the
        // -999 general failure.
        return Optional.ofNullable(EXCEPTION_HANDLERS.get(args.getExceptionId()))
            .map(f -> f.apply(args)).orElseGet(ElvomexUserServiceUtil::parseGeneralError);
    }

    public static String buildPushTokenKey(ServiceConnector connector) {
        // A null connector, or an empty step in the mapping, gives the key "".
        return (String) Optional.ofNullable(connector).map(new ConnParamMapper()).map(new ResultMapper()).orElse("");
    }

    public static String buildRefreshTokenKey(ConnectParam connParam) {
        // For example type "A", org "o", address "h" and port 443 give "A_o_h_443_refreshToken".
        return connParam.getType() + "_" + connParam.getOrgName() + "_" + connParam.getAddress() +"_" + connParam.getPort() + "_refreshToken";
    }

    public static String getRoleDisplayName(String roleId, String roleName) {
        // Names that are not matched keep the raw roleName. Matching runs on parseRoleName's
        // result, so ids "1" and "2" get the admin labels whatever name they carry.
        String displayName = roleName;
        switch (parseRoleName(roleId, roleName)) {
            // Case labels are compared exactly, so a name such as "owner" in lower case is not
            // translated.
            case "administrators":
                displayName = Kits.getString(R.string.pli_system_administrator);
                break;
            case "Installer":
                displayName = Kits.getString(R.string.pli_installer);
                break;
            case "Owner":
                displayName = Kits.getString(R.string.pli_owner);
                break;
            case "Guest":
                displayName = Kits.getString(R.string.pli_guest);
                break;
            case "security_administrator_group":
                displayName = Kits.getString(R.string.pli_secure_administrator);
                break;
            default:
                break;
        }
        return displayName;
    }

    /**
     * 网管用户信息转化为app用户信息
     *
     * @param elvomexUserInfo 网管用户信息
     * @return app用户信息
     */
    @Inject
    public static UserInfo toUserInfo(ElvomexUserInfo elvomexUserInfo) {
        // Null in gives null out.
        if (elvomexUserInfo == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(elvomexUserInfo.getUsername());
        // Concatenating with "" turns the id into its string form.
        userInfo.setUserId(elvomexUserInfo.getUserId() + "");
        // A stopped user gets state -1; any other user gets 0.
        userInfo.setState(elvomexUserInfo.isStopUse() ? -1 : 0);
        // A null role list is treated as empty; each role is converted by RoleInfoMapper.
        List userRoles = (List) ((List) OptionalListUtil.orElseEmptyList(Optional.ofNullable(elvomexUserInfo.getRoles())))
            .stream()
            .map(new RoleInfoMapper())
            .collect(Collectors.toList());

        final ElvomexUserInfo.UserExtendInfo extendParam = elvomexUserInfo.getExtendParam();
        // The phone entry keeps the nation code as its id, which putPhoneInfo later sends back as
        // nationCode.
        final ExtraInfo phoneInfo = new ExtraInfo(2, "", extendParam.getCellphone());
        phoneInfo.setId(extendParam.getNationCode());
        userInfo.addExtraInfo(phoneInfo);
        userInfo.addExtraInfo(new ExtraInfo(1, "", extendParam.getEmail()));

        // 绑定节点
        List<ExtraInfo> bindDeviceList = buildBoundExtraInfos(5, elvomexUserInfo.getResourceNameMap());
        userInfo.addAllExtraInfo(bindDeviceList);

        // 绑定子网
        List<ExtraInfo> bindSubnetList = buildBoundExtraInfos(4, elvomexUserInfo.getSubnetNameMap());
        userInfo.addAllExtraInfo(bindSubnetList);
        userInfo.setRoles(userRoles);
        return userInfo;
    }

    /**
     * A null map yields an empty list; each entry's key becomes the id and its value the name, in
     * the map's iteration order.
     */
    public static List<ExtraInfo> buildBoundExtraInfos(int type, Map<String, String> nodeNamesMap) {
        List<ExtraInfo> boundNodes = new ArrayList<>();
        if (nodeNamesMap != null) {
            for (Map.Entry<String, String> entry : nodeNamesMap.entrySet()) {
                ExtraInfo info = new ExtraInfo(type);
                info.setId(entry.getKey());
                info.setName(entry.getValue());
                boundNodes.add(info);
            }
        }
        return boundNodes;
    }

    @Inject
    public static RoleInfo toRoleInfo(ElvomexRoleInfo elvomexRoleInfo) {
        // Null in gives null out.
        if (elvomexRoleInfo == null) {
            return null;
        }
        RoleInfo roleInfo = new RoleInfo();
        // The numeric id is stored as a string so getRoleDisplayName can compare it with "1" and
        // "2".
        String roleId = String.valueOf(elvomexRoleInfo.getId());
        roleInfo.setId(roleId);
        roleInfo.setName(elvomexRoleInfo.getName());
        roleInfo.setDisplayName(getRoleDisplayName(roleId, elvomexRoleInfo.getName()));
        return roleInfo;
    }
}

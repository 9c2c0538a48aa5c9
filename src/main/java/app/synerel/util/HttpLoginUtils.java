/*
 * Builds the parameter maps for the device's session-check, login, verification-code and
 * password-change requests, and turns the device's replies into result objects. Login replies are
 * HTML: parseLoginHtml extracts script strings with the regex constants and picks a case from
 * self.location.href. For a two-factor login it reads the cookie error code; otherwise it passes
 * the pipe-separated self.name payload to fillLoginResult. Password-change replies are JSON that
 * parseChangePwdResult decodes and toChangePwdResponse maps to a code and a string-resource
 * message. Messages come through getStringById, which needs the application context; every member
 * is static and no state is shared.
 */
package app.synerel.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ArrayUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.TokenInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpLoginResult;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.PmWifiPwdModificationResp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import format.ExceptionFormatter;
import app.log.AppLogger;

/**
 * LiveHttpLoginUtil
 *
 */
public class HttpLoginUtils {
    /**
     * Password-change error codes that toChangePwdResponse maps, each of 17, 18 and 20 to 23, to
     * its own message, always with result code -1.
     */
    public static final int CHANGE_PWD_TWO_IDENTICAL_CHARS_CODE = 17;
    public static final int CHANGE_PWD_ONLINE_PERMISSION_CODE = 18;
    public static final int ADMIN_PERMISSION_LIMIT_CODE = 20;
    public static final int ENGINEER_PERMISSION_LIMIT_CODE = 21;
    public static final int OPERATOR_PERMISSION_LIMIT_CODE = 22;
    public static final int WATCHMAN_PERMISSION_LIMIT_CODE = 23;
    public static final String TAG = "LiveHttpLoginUtil";
    /**
     * Each of these four patterns captures in group 1 the shortest quoted text of one script
     * statement, e.g. self.name = "1|admin"; yields 1|admin; the location pattern expects single
     * quotes, the other three double quotes.
     */
    public static final String SELF_NAME_REGEX = "self\\.name\\s*=\\s*\\\"(.*?)\\\"\\s*;";
    public static final String COOKIE_REGEX = "document\\.cookie\\s*=\\s*\\\"(.*?)\\\"\\s*;";
    public static final String LOCATION_HREF_REGEX = "self\\.location\\.href\\s*=\\s*\\'(.*?)\\'\\s*;";
    public static final String ALERT_REGEX = "alert\\s*\\(\\s*\\\"(.*?)\\\"\\s*\\)\\s*;";
    /**
     * Key that must appear in the cookie text before getLoginResultCodeFromCookie reads any error
     * number.
     */
    public static final String VCLOGIN_ERRNO_PREFIX = "VcloginErrno=";
    /**
     * Error number that getLoginResultCodeFromCookie reports as "6"; any other parsed number gives
     * "5".
     */
    public static final int LOGIN_ERRNO_SUCCESS = 27402;

    public static final String STEP_USERNAME = "1";
    /**
     * Used as the request type, not as a para value, by buildVerifyCodeParams.
     */
    public static final String STEP_VERIFY_CODE = "2";

    /**
     * Sent as para2 of the username login and, converted to a number, as loginsrc of a password
     * change.
     */
    public static final String LOGIN_SOURCE_WEB = "2";
    public static final String TYPE_SESSION_CHECK = "9";
    public static final String TYPE_LOGIN = "1";
    public static final String STATUS_FLAG_OFF = "0";
    public static final String STATUS_FLAG_ON = "1";
    public static final String STATUS_FLAG_TWO = "2";
    /**
     * USER_AUTHOR_ALL is sent as userauthor; STATUS_OK is the success code of the built responses
     * and the value of both extended-info fields.
     */
    public static final int USER_AUTHOR_ALL = 255;
    public static final int STATUS_OK = 0;

    /**
     * Password rule values sent in para2 of the password-change request as pwdactivetime and
     * pwdnotifytime.
     */
    public static final int PWD_ACTIVE_DAYS = 90;
    public static final int PWD_NOTIFY_DAYS = 7;

    public static final String TYPE_CHANGE_PWD = "6";
    /**
     * Both 41 and 0 count as a successful password change; the ERR codes select specific failure
     * messages.
     */
    public static final int CHANGE_PWD_SUCCESS_CODE = 41;
    public static final int ERR_INVALID_USER_CODE = 3;
    public static final int ERR_OLD_PWD_CODE = 6;
    public static final int ERR_OLD_PWD_ALT_CODE = 7;
    public static final int ERR_RECENT_PWD_SAME_CODE = 11;
    public static final int ERR_PWD_TOO_SIMPLE_CODE = 14;

    /**
     * 基础类型参数构建
     *
     * @param type  参数类型
     * @param para1 参数1取值
     * @return 包含指定类型和参数1的基本参数映射
     */
    public static Map<String, String> buildParams(String type, String para1) {
        // A LinkedHashMap keeps the keys in the order type, para1 to para8; the unused slots are
        // sent as empty strings rather than left out.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("para1", para1);
        params.put("para2", "");
        params.put("para3", "");
        params.put("para4", "");
        params.put("para5", "");
        params.put("para6", "");
        params.put("para7", "");
        params.put("para8", "");

        return params;
    }

    /**
     * 构建 session 校验参数
     *
     * @return session 校验请求参数映射
     */
    public static Map<String, String> buildSessionCheckParams() {
        // Gives type "9", para1 "1", and para2 to para8 empty.
        return buildParams(TYPE_SESSION_CHECK, "1");
    }

    /**
     * 构建用户名阶段登录参数
     *
     * @param userName 用户名
     * @return 用户名阶段登录参数映射
     */
    public static Map<String, String> buildUserLoginParams(String userName) {
        final Map<String, String> params = buildParams(TYPE_LOGIN, userName);
        // Overwrites two of the empty slots, giving type "1", para1 user name, para2 login source
        // "2", para3 flag "1".
        params.put("para2", LOGIN_SOURCE_WEB);
        params.put("para3", STATUS_FLAG_ON);
        return params;
    }

    /**
     * 构建验证码阶段登录参数
     *
     * @param codeId 验证码 id
     * @return 验证码阶段登录参数映射
     */
    public static Map<String, String> buildVerifyCodeParams(String codeId) {
        // Gives type "2" with the code id in para1 and every other slot empty.
        return buildParams(STEP_VERIFY_CODE, codeId);
    }

    /**
     * 构建修改密码请求参数
     *
     * @param bean  修改密码参数
     * @param token token
     * @return 修改密码请求参数
     */
    public static Map<String, String> buildChangePwdParams(ChangePwdBean bean, String token) {
        // The user object becomes para1; loginsrc goes through strToInt, so the JSON holds the
        // number 2, not the string "2". A null bean throws NullPointerException at the first
        // getter.
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("username", bean.getUserName());
        userInfo.put("loginsrc", StringUtils.strToInt(LOGIN_SOURCE_WEB));
        userInfo.put("currenpwd", bean.getOldPwd());
        userInfo.put("newpwd", bean.getNewPwd());
        userInfo.put("userauthor", USER_AUTHOR_ALL);
        userInfo.put("token", token);

        Map<String, Object> pwdRule = new LinkedHashMap<>();
        pwdRule.put("pwdactivetime", PWD_ACTIVE_DAYS);
        pwdRule.put("pwdnotifytime", PWD_NOTIFY_DAYS);

        Map<String, Object> extendInfo = new LinkedHashMap<>();
        extendInfo.put("findpwdmethod", STATUS_OK);
        extendInfo.put("loginverifycode", STATUS_OK);

        // Only para1 to para6 are sent here, each of the three JSON objects serialized to a string
        // in para1 to para3.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", TYPE_CHANGE_PWD);
        params.put("para1", new JSONObject(userInfo).toString());
        params.put("para2", new JSONObject(pwdRule).toString());
        params.put("para3", new JSONObject(extendInfo).toString());
        params.put("para4", "");
        params.put("para5", "");
        params.put("para6", "");

        return params;
    }

    /**
     * 解析登录结果中的错误码
     *
     * @param responseHtml 返回文本
     * @return 登录错误码，未识别返回 "4"
     */
    public static String getLoginResultCodeFromCookie(String responseHtml) {
        // Group 1 of the document.cookie assignment; "4" means no usable errno, either because
        // there is no such assignment or because it lacks the VcloginErrno= key.
        String matchPoints = RegexUtils.getContentFromGroup1(responseHtml, COOKIE_REGEX);
        if (StringUtils.isEmptySting(matchPoints) || !matchPoints.contains(VCLOGIN_ERRNO_PREFIX)) {
            return "4";
        }
        // Only the first ';'-separated piece is read, and its key is not checked again. Example:
        // VcloginErrno=27402; path=/ gives the piece VcloginErrno=27402, value 27402, result "6";
        // VcloginErrno=27403 gives "5".
        String[] strings = StringUtils.splitSpecialCharacters(matchPoints, ";");

        if (strings.length > 0) {
            String firstPart = strings[0];
            if (StringUtils.isEmptySting(firstPart)) {
                return "4";
            }
            String[] errnoParts = StringUtils.splitSpecialCharacters(firstPart, "=");
            // A piece that splits into fewer than two parts falls through to "4".
            if (errnoParts.length > 1) {
                int loginErrno = StringUtils.strToInt(errnoParts[1]);
                if (loginErrno == LOGIN_ERRNO_SUCCESS) {
                    return "6";
                } else {
                    return "5";
                }
            }
        }
        return "4";
    }

    /**
     * 根据响应体构建两步认证结果提示
     *
     * @param codeState 验证码状态
     * @param phone     手机号
     * @param validTime 有效期（秒）
     * @return 两步认证结果
     */
    public static BaseResponse<TwoFactorAuthResult> buildTwoFactorResult(String codeState, String phone, String validTime) {
        BaseResponse<TwoFactorAuthResult> response = new BaseResponse<>();
        int code;
        String msg;
        // For state "0" the code is 0 and the message holds the phone and the validity in whole
        // minutes: validTime "300" gives 5 and "90" gives 1 by integer division. validTime must
        // parse as a long here, otherwise Long.parseLong throws NumberFormatException.
        if (STATUS_FLAG_OFF.equals(codeState)) {
            code = STATUS_OK;
            msg = getStringById(R.string.platform_verification_code_send_to) + phone + getStringById(
                    R.string.platform_validity_period) + Long.parseLong(validTime) / 60 + getStringById(
                    R.string.platform_minutes);
        } else if (STATUS_FLAG_ON.equals(codeState)) {
            // State "1" gives code 1; any other state, null included, gives -1 with the
            // check-failed message.
            code = StringUtils.strToInt(STATUS_FLAG_ON);
            msg = getStringById(R.string.platform_verification_code_sending);
        } else {
            code = -1;
            msg = getStringById(R.string.platform_verification_code_check_fail);
        }

        response.setMsg(msg);
        response.setCode(code);

        return response;
    }

    /**
     * 根据字符串构建百分登录页面的解析对象
     *
     * @param loginResult         待填充的登录结果对象
     * @param loginSuccessMessage 登录成功的消息
     * @return LiveHttpLoginResult 登录结果解析对象
     */
    public static LiveHttpLoginResult fillLoginResult(LiveHttpLoginResult loginResult,
        String loginSuccessMessage) {
        // 以 "|" 分隔的各字段依次填入结果对象
        String[] valueGroup = loginSuccessMessage.trim().split("\\|");

        // Positions: 0 user id, 1 user name, 2 notify-change flag, 3 request result, 4 login
        // result, 5 show-last-login flag, 6 to 9 last success and failure time and IP, 10 failure
        // count, 11 and 12 over-time day and hour. Both flags are true only for exactly "1".
        // String.split drops trailing empty fields, so "7|admin||" has two elements; every later
        // index is read with "" as the getItem default. A null message throws at trim.
        loginResult.setUserId(ArrayUtils.getItem(valueGroup, 0, ""));
        loginResult.setUserName(ArrayUtils.getItem(valueGroup, 1, ""));
        loginResult.setNotifyChangeValue(TextUtils.equals(ArrayUtils.getItem(valueGroup, 2, ""),
            "1"));
        loginResult.setLoginRequestResult(ArrayUtils.getItem(valueGroup, 3, ""));
        loginResult.setLoginResult(ArrayUtils.getItem(valueGroup, 4, ""));
        loginResult.setDisplayLastLoginInfo(
            TextUtils.equals(ArrayUtils.getItem(valueGroup, 5, ""), "1"));
        loginResult.setLastLoginSuccessTime(ArrayUtils.getItem(valueGroup, 6, ""));
        loginResult.setLastLoginSuccessIp(ArrayUtils.getItem(valueGroup, 7, ""));
        loginResult.setLastLoginFailedTime(ArrayUtils.getItem(valueGroup, 8, ""));
        loginResult.setLastLoginFailedIp(ArrayUtils.getItem(valueGroup, 9, ""));
        // Count and over-time fields go through StringUtils.strToInt, with "" passed when the
        // field is absent.
        loginResult.setLoginFailedCount(
            StringUtils.strToInt(ArrayUtils.getItem(valueGroup, 10, "")));
        loginResult.setValueOverTimeDay(
            StringUtils.strToInt(ArrayUtils.getItem(valueGroup, 11, "")));
        loginResult.setValueOverTimeHour(
            StringUtils.strToInt(ArrayUtils.getItem(valueGroup, 12, "")));
        return loginResult;
    }

    /**
     * 根据 html 字符串获取 js 中的逻辑
     *
     * @param responseHtml html 字符串
     * @return 解析对象
     */
    @NonNull
    public static LiveHttpLoginResult parseLoginHtml(@NonNull String responseHtml) {
        // The request result "-99" stays unless the two-factor branch replaces it with the cookie
        // code or fillLoginResult sets it from field 3.
        LiveHttpLoginResult loginResult = new LiveHttpLoginResult();
        loginResult.setLoginRequestResult("-99");
        // self.name carries the pipe-separated success payload; self.location.href names the
        // redirect page that selects the branch below.
        String loginSuccessMessage = RegexUtils.getContentFromGroup1(responseHtml, SELF_NAME_REGEX);
        String loginLocationHref = RegexUtils.getContentFromGroup1(responseHtml, LOCATION_HREF_REGEX);
        AppLogger.info(TAG, "parseLoginHtml loginLocationHref = " + loginLocationHref);
        boolean needTwoFactor = !StringUtils.isEmptySting(loginLocationHref)
                && "../verifycode.asp".equals(loginLocationHref);

        boolean forceUpdatePass = !StringUtils.isEmptySting(loginLocationHref)
                && "../maintenance_modify_user.asp".equals(loginLocationHref);

        boolean needRelogin = !StringUtils.isEmptySting(loginLocationHref)
                && "../relogin.asp".equals(loginLocationHref);

        // Branch order matters: the default-password page (needInit), then relogin, then
        // verify-code each return at once. The maintenance_modify_user page only sets
        // forceUpdatePass and parsing continues, so that result can also carry the user fields.
        if (!StringUtils.isEmptySting(loginLocationHref)
                && "../force_modify_default_pwd.asp".equals(loginLocationHref)) {
            loginResult.setNeedInit(true);
            return loginResult;
        }

        if (needRelogin) {
            loginResult.setNeedRelogin(true);
            return loginResult;
        }
        if (needTwoFactor) {
            loginResult.setNeedTwoFactor(true);
            // In the two-factor case the request result is the cookie code "4", "5" or "6".
            String responseCode = getLoginResultCodeFromCookie(responseHtml);
            loginResult.setLoginRequestResult(responseCode);
            return loginResult;
        }
        if (forceUpdatePass) {
            loginResult.setForceUpdatePass(true);
        }
        // Without a self.name payload the login counts as failed: the trimmed alert text, or "" if
        // none, becomes the message and the request result stays "-99".
        if (TextUtils.isEmpty(loginSuccessMessage)) {
            String loginFailedMessage = RegexUtils.getContentFromGroup1(responseHtml, ALERT_REGEX);
            loginResult.setLoginRequestResultMessage(
                    TextUtils.isEmpty(loginFailedMessage) ? "" : loginFailedMessage.trim());
            AppLogger.error(TAG, "loginFailedMessage: " + loginResult.getLoginRequestResultMessage());
            return loginResult;
        }
        // An exception while filling is logged, and the object is returned with whatever fields
        // were set before the failure.
        try {
            return fillLoginResult(loginResult, loginSuccessMessage);
        } catch (Exception ex) {
            AppLogger.info(TAG, ExceptionFormatter.format(ex, new StringBuilder("Exception:")));
        }
       return loginResult;
    }

    /**
     * 获取字符串资源内容
     *
     * @param resouresId 字符串的资源 id
     * @return 资源对应的字符串
     */
    public static String getStringById(int resouresId) {
        // Resolves through the context returned by BaseApp.getContext, so it needs that context to
        // be available.
        return BaseApp.getContext().getString(resouresId);
    }

    /**
     * 解析登录 javascript 的信息
     *
     * @param tokenInfo 源字符串
     * @return 登录的 js 解析对象
     */
    @NonNull
    public static TokenInfo parseTokenInfo(@NonNull String tokenInfo) {
        // Expects key=value pairs separated by ';'; keys and values are trimmed, and a repeated
        // key keeps its last value.
        Map<String, String> tokenInfoMap = new HashMap<>();
        String[] pairs = tokenInfo.split(";");

        for (String pair : pairs) {
            String[] keyValue = pair.split("=", 2);
            // A pair is split at its first '=', so "k=a=" keeps the value "a=". A pair without
            // '=', e.g. "flag", is dropped.
            if (keyValue.length == 2) {
                tokenInfoMap.put(keyValue[0].trim(), keyValue[1].trim());
            }
        }

        TokenInfo resultForm = new TokenInfo();

        // Absent keys leave the three token strings null; each inject and strict flag is read with
        // false as its default.
        resultForm.setTokenName(tokenInfoMap.get("token_name"));
        resultForm.setTokenHeaderName(tokenInfoMap.get("token_header_name"));
        resultForm.setTokenValue(tokenInfoMap.get("token_value"));

        resultForm.setInjectFormAction(
                StringUtils.strToBoolean(tokenInfoMap.get("inject_form_action"), false));
        resultForm.setInjectForms(StringUtils.strToBoolean(tokenInfoMap.get("inject_forms"),
                false));
        resultForm.setInjectGetForms(
                StringUtils.strToBoolean(tokenInfoMap.get("inject_get_forms"), false));
        resultForm.setInjectUrl(StringUtils.strToBoolean(tokenInfoMap.get("inject_url"),
                false));
        resultForm.setInjectXmlRequest(
                StringUtils.strToBoolean(tokenInfoMap.get("inject_xml_request"), false));
        resultForm.setStrictMatch(StringUtils.strToBoolean(tokenInfoMap.get("strict_match"),
                false));
        return resultForm;
    }

    /**
     * 根据修改密码的结果的 json 字符串获得解析对象
     *
     * @param responseStr 修改密码的结果的 json 字符串
     * @return 修改密码的结果解析对象
     */
    public static BaseResponse<Integer> parseChangePwdResult(String responseStr) {
        // Empty input, the literal ERR in any letter case, or JSON that JsonUtil turns into null
        // all give -1 with the generic failure message.
        if (StringUtils.isEmptySting(responseStr) || "ERR".equalsIgnoreCase(responseStr)) {
            return new BaseResponse<>(-1, getStringById(R.string.plf_change_user_pwd_failed));
        }

        PmWifiPwdModificationResp pwdResponse = JsonUtil.jsonToObject(
                PmWifiPwdModificationResp.class, responseStr);
        if (pwdResponse == null) {
            return new BaseResponse<>(-1, getStringById(R.string.plf_change_user_pwd_failed));
        }
        return toChangePwdResponse(pwdResponse);
    }

    /**
     * 修改密码返回数据转换数据
     *
     * @param pwdResponse 密码处理得到的对象
     * @return BaseResponse<Integer> 密码修改的结果
     */
    public static BaseResponse<Integer> toChangePwdResponse(
            PmWifiPwdModificationResp pwdResponse) {
        String changePasswordResult;
        int resultCode;
        // errCode is converted by strToInt. 0 and 41 mean success with STATUS_OK, and each listed
        // failure code has its own message. Every other value, e.g. 99, falls to the complexity
        // message, and every failure uses -1.
        int errCode = StringUtils.strToInt(pwdResponse.getErrCode());
        switch (errCode) {
            case 0, CHANGE_PWD_SUCCESS_CODE -> {
                changePasswordResult = getStringById(R.string.plf_change_user_pwd_success);
                resultCode = STATUS_OK;
            }
            case ERR_OLD_PWD_CODE, ERR_OLD_PWD_ALT_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_old_pwd_error);
            }
            case ERR_INVALID_USER_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_invalid_user);
            }
            case ERR_RECENT_PWD_SAME_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_recent_pwd_same);
            }
            case ERR_PWD_TOO_SIMPLE_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_pwd_too_low);
            }
            case CHANGE_PWD_TWO_IDENTICAL_CHARS_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_two_pwd_identical_characters);
            }
            case CHANGE_PWD_ONLINE_PERMISSION_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(R.string.plf_modifying_online_permissions);
            }
            case ADMIN_PERMISSION_LIMIT_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(
                        R.string.plf_administrator_permission_rights_upper_limit);
            }
            case ENGINEER_PERMISSION_LIMIT_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(
                        R.string.plf_engineers_permission_rights_upper_limit);
            }
            case OPERATOR_PERMISSION_LIMIT_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(
                        R.string.plf_operator_permission_rights_upper_limit);
            }
            case WATCHMAN_PERMISSION_LIMIT_CODE -> {
                resultCode = -1;
                changePasswordResult = getStringById(
                        R.string.plf_watchman_permission_rights_upper_limit);
            }
            default -> {
                resultCode = -1;
                changePasswordResult = getStringById(
                        R.string.plf_pwd_complexity_non_conformity);
            }
        }

        return new BaseResponse<>(resultCode, changePasswordResult);
    }
}

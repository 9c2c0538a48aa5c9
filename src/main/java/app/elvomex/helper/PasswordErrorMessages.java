/*
 * Maps server error codes to localized messages for login, account and password-change failures.
 * buildErrorMap assembles a table from codes to (message, type) pairs out of its own entries and
 * three put helpers, and fillOauthError looks up an OauthBean's description in that table.
 * getModifyPwdMessage and resolveErrorMessage use fixed switches instead. getModifyPwdMessage also
 * pulls a numeric reason from the result's error args through an Optional chain of small function
 * classes that ends in findFirst2.
 */
package app.elvomex.helper;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alarm.ModifyPwdErrorIdExtractor;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.usermanager.bean.OauthBean;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * 密码错误信息映射
 * 将服务器返回的错误码映射为用户可读的本地化消息，
 * 包括密码策略验证失败、登录错误、用户策略等各类错误场景。
 */
public class PasswordErrorMessages {

    /** 默认错误类型 */
    public static final int DEFAULT_ERROR_TYPE = 3;

    /**
     * 填充OAuth认证错误信息
     * 根据错误描述码查找对应的本地化错误消息和错误类型。
     *
     * @param oAuthBean OAuth认证结果
     * @return 填充了错误信息的OAuth认证结果，输入为null时返回null
     */
    @Nullable
    public static OauthBean fillOauthError(OauthBean oAuthBean) {
        // A null bean yields null; a bean with no description comes back unchanged, and no table
        // is built.
        if (oAuthBean == null) {
            return null;
        }
        // TextUtils.isEmpty treats a null description and "" alike.
        if (TextUtils.isEmpty(oAuthBean.getDescription())) {
            return oAuthBean;
        }
        // The whole table, with all of its string resource lookups, is rebuilt on every call.
        HashMap<String, Pair<String, Integer>> errorMap = buildErrorMap();
        Pair<String, Integer> error = errorMap.get(oAuthBean.getDescription());
        // An unknown code leaves the bean's existing error message and type as they were.
        if (error != null) {
            // first is the localized text, and second is the error type stored beside it in the
            // table.
            oAuthBean.setErrorMsg(error.first);
            oAuthBean.setErrType(error.second);
        }
        // The same instance is returned, modified in place.
        return oAuthBean;
    }

    /**
     * 获取修改密码的错误消息
     * 根据密码修改结果中的错误码和详细参数，返回对应的用户可读错误信息。
     *
     * @param modifyPwdResult 密码修改结果
     * @return 本地化的错误消息
     */
    public static String getModifyPwdMessage(ElvomexModifyPwdResult modifyPwdResult) {
        // Reason chain: result, then error args, then the reason args list, then its first
        // element. A null at any step, an empty list, or a null result gives "". For example,
        // reason args ["5"] give "5". A null first element makes findFirst throw
        // NullPointerException, and a first element that is not a String fails the cast.
        String reason = (String) Optional.ofNullable(modifyPwdResult)
            .map(new PwdResultErrorArgsFunction())
            .map(new PwdErrorReasonArgsFunction())
            .flatMap(new ListFirstFunction())
            .orElse("");

        // The error id falls back to "", so the switch never sees null, and a missing or unknown
        // id reaches the default message.
        String errorId = (String) Optional.ofNullable(modifyPwdResult)
            .map(new ModifyPwdErrorIdExtractor())
            .orElse("");
        // Only the codes listed here get a specific message. Everything else, including codes that
        // buildErrorMap knows, gets the generic modify-failed text.
        return switch (errorId) {
            case "user.user.conflict_with_username" ->
                getLocalizedString(R.string.plf_pwd_can_not_contain_username);
            case "user.user.weak_psw" ->
                getLocalizedString(R.string.plf_pwd_weak);
            case "user.user.old_value_error" ->
                getLocalizedString(R.string.plf_old_pwd_error);
            case "user.user.value_policy_violation_change_interval" ->
                getLocalizedString(R.string.plf_pwd_change_short_interval);
            case "user.user.value_policy.erroveraccepttimes" ->
                getLocalizedString(R.string.plf_pwd_err_time_after_retry);
            // The count comes from StringUtils.strToInt on the reason, with DEFAULT_ERROR_TYPE (3)
            // passed as its default, and is passed as the resource's format argument.
            case "user.user.value_policy_violation_repeate_histroy" ->
                getLocalizedString(R.string.plf_recent_x_pwd_same, StringUtils.strToInt(reason, DEFAULT_ERROR_TYPE));
            case "user.user.value_policy_violation_repeate_histroy_month" ->
                getLocalizedString(R.string.plf_recent_pwd_same);
            // Same pattern: the reason is converted with 3 as the default and formatted into the
            // character-difference message.
            case "user.user.value_policy_violation_min_new_old_pwddiffnum" ->
                getLocalizedString(R.string.plf_old_and_new_pwd_diff_x_char,
            StringUtils.strToInt(reason, DEFAULT_ERROR_TYPE));
            // Both sequence codes share one message here. In buildErrorMap, the login entries give
            // repeat_char_seq its own text.
            case "user.user.value_policy_violation_continuous_count", "user.user.value_policy_violation_repeat_char_seq" ->
                getLocalizedString(R.string.plf_pwd_repeat_char_seq);
            case "user.user.value_policy_violation_alphabet" ->
                getLocalizedString(R.string.plf_psw_policy_violation_alphabet);
            default -> getLocalizedString(R.string.plf_psw_modify_failed);
        };
    }

    /**
     * 解析错误消息ID为本地化消息
     * 将服务器返回的错误消息ID映射为对应的本地化字符串。
     *
     * @param errorMessageId 错误消息ID
     * @return 本地化的错误消息，未匹配时返回空字符串
     */
    public static String resolveErrorMessage(@NonNull String errorMessageId) {
        // Covers seven codes; any other id, including "", returns "", so an empty result means no
        // match. The parameter must not be null, because a switch on a null String throws
        // NullPointerException.
        return switch (errorMessageId) {
            case "user.user.already_exist_mobile" -> getLocalizedString(R.string.pli_phone_already_exists);
            case "elvomex.pm.opera.authen.fail" -> getLocalizedString(R.string.pli_no_permission_tip);
            case "user.user.already_exist" -> getLocalizedString(R.string.pli_user_exist_tip);
            case "elvomex.pvms.systemSetting.notPhone" -> getLocalizedString(R.string.pli_invalid_phone_tip);
            case "elvomex.pvms.systemSetting.emailVacInfo" -> getLocalizedString(R.string.pli_invalid_email_tip);
            case "user.user.account_policy_violation" -> getLocalizedString(R.string.pli_username_length_tip);
            case "user.user.weak_psw" -> getLocalizedString(R.string.plf_pwd_weak);
            default -> "";
        };
    }

    /**
     * 构建完整的错误消息映射表
     * 汇总密码违规、用户策略、登录错误等所有类别的错误消息。
     *
     * @return 错误码到（消息文本, 错误类型）的映射
     */
    public static HashMap<String, Pair<String, Integer>> buildErrorMap() {
        // Insertion order settles duplicates: a later put for the same code replaces the earlier
        // one. The base entries go first, then password violations, user policies and login
        // entries.
        HashMap<String, Pair<String, Integer>> errorMap = new HashMap<>();
        errorMap.put("verification.code_checked_fail", new Pair<>(Kits.getString(R.string.pli_verify_code_expired_or_error), 4));
        errorMap.put("elvomex.pvms.systemSetting.notPhone", new Pair<>(Kits.getString(R.string.pli_invalid_phone_tip), 2));
        errorMap.put("elvomex.pvms.systemSetting.emailVacInfo", new Pair<>(Kits.getString(R.string.pli_invalid_email_tip), 2));
        errorMap.put("user.user.already_exist_mobile", new Pair<>(Kits.getString(R.string.pli_phone_already_exists), 2));
        errorMap.put("user.user.already_exist_email", new Pair<>(Kits.getString(R.string.plf_user_already_exist_email), 2));
        errorMap.put("user.user.account_policy_violation", new Pair<>(Kits.getString(R.string.pli_username_length_tip), 1));
        errorMap.put("user.user.already_exist", new Pair<>(Kits.getString(R.string.pli_user_exist_tip), 1));
        errorMap.put("elvomex.pm.opera.authen.fail", new Pair<>(Kits.getString(R.string.pli_no_permission_tip), 1));
        // putLoginErrorEntries puts frequency.limit again with the same value.
        errorMap.put("frequency.limit", new Pair<>(Kits.getString(R.string.plf_request_frequent), -1));
        // putUserPolicyEntries later replaces its entries for repeate_histroy_month and
        // min_new_old_pwddiffnum, and putLoginErrorEntries replaces repeat_char_seq, so the table
        // holds the later texts for those codes.
        putPasswordViolationEntries(errorMap);
        putUserPolicyEntries(errorMap);
        putLoginErrorEntries(errorMap);
        // fillOauthError copies the second number of each pair as it is into OauthBean.setErrType.
        return errorMap;
    }

    /**
     * 填充密码违规相关的错误消息条目
     * 包括密码长度、字符要求、修改间隔等密码策略相关错误。
     *
     * @param errorMap 错误消息映射表
     */
    public static void putPasswordViolationEntries(HashMap<String, Pair<String, Integer>> errorMap) {
        // A null map is ignored; unlike the other two helpers, this one returns nothing.
        if (errorMap == null) {
            return;
        }
        // The old-password and retry-time codes get type 5; the other entries here use 3.
        errorMap.put("user.user.old_value_error", new Pair<>(Kits.getString(R.string.plf_old_pwd_error), 5));
        errorMap.put("user.user.value_policy_violation_minlength", new Pair<>(Kits.getString(R.string.plf_violation_minlength), 3));
        errorMap.put("user.user.value_policy_violation_maxlength", new Pair<>(Kits.getString(R.string.plf_violation_maxlength), 3));
        errorMap.put("user.user.value_policy_violation_repeat_count", new Pair<>(Kits.getString(R.string.plf_violation_repeat_count), 3));
        errorMap.put("user.user.upper.letter", new Pair<>(Kits.getString(R.string.plf_miss_upper_letter), 3));
        // The count here is fixed at 3 when the table is built, not taken from the server's reason
        // args as in getModifyPwdMessage.
        errorMap.put("user.user.value_policy_violation_repeate_histroy", new Pair<>(getLocalizedString(R.string.plf_recent_x_pwd_same, 3), 3));
        // Also formatted with a fixed 3; putUserPolicyEntries later replaces this entry in
        // buildErrorMap.
        errorMap.put("user.user.value_policy_violation_min_new_old_pwddiffnum", new Pair<>(getLocalizedString(R.string.plf_old_and_new_pwd_diff_x_char, 3), 3));
        errorMap.put("user.user.conflict_with_username", new Pair<>(Kits.getString(R.string.plf_pwd_can_not_contain_username), 3));
        errorMap.put("user.user.conflict_with_username_reverse", new Pair<>(Kits.getString(R.string.plf_user_conflict_with_username_reverse), 3));
        errorMap.put("user.user.value_policy.erroveraccepttimes", new Pair<>(Kits.getString(R.string.plf_pwd_err_time_after_retry), 5));
        errorMap.put("user.user.value_policy_violation_repeate_histroy_month", new Pair<>(Kits.getString(R.string.plf_recent_pwd_same), 3));
        errorMap.put("user.user.value_policy_violation_continuous_count", new Pair<>(Kits.getString(R.string.plf_pwd_repeat_char_seq), 3));
        // putLoginErrorEntries, which runs last in buildErrorMap, replaces this entry.
        errorMap.put("user.user.value_policy_violation_repeat_char_seq", new Pair<>(Kits.getString(R.string.plf_pwd_repeat_char_seq), 3));
        errorMap.put("user.user.value_policy_violation_change_interval", new Pair<>(Kits.getString(R.string.plf_pwd_change_short_interval), 3));
        errorMap.put("user.user.weak_psw", new Pair<>(Kits.getString(R.string.plf_pwd_weak), 3));
        errorMap.put("user.user.value_policy_violation_alphabet", new Pair<>(Kits.getString(R.string.plf_psw_policy_violation_alphabet), 3));
    }

    /**
     * 填充登录相关的错误消息条目
     * 包括验证码、产品许可证、账号状态等登录错误。
     *
     * @param errorMap 错误消息映射表
     */
    public static HashMap<String, Pair<String, Integer>> putLoginErrorEntries(HashMap<String, Pair<String, Integer>> errorMap) {
        // Returns the map it was given, filled in place, or null for a null map.
        if (errorMap == null) {
            return null;
        }
        // Runs last in buildErrorMap, so this text wins over the password-violation entry for the
        // same code.
        errorMap.put("user.user.value_policy_violation_repeat_char_seq", new Pair<>(Kits.getString(R.string.plf_user_value_policy_violation_repeat_char_seq), 3));
        errorMap.put("user.user.value_remain_more_than_expired", new Pair<>(Kits.getString(R.string.plf_user_value_remain_more_than_expired), 3));
        errorMap.put("user.twofactor.verifycode.invalid", new Pair<>(Kits.getString(R.string.plf_user_twofactor_verifycode_invalid), 4));
        errorMap.put("user.login.vcode_invalid", new Pair<>(Kits.getString(R.string.plf_user_login_vcode_invalid), 4));
        errorMap.put("user.twofactor.verifycode.verifyfailed", new Pair<>(Kits.getString(R.string.plf_user_login_vcode_verifyfailed), 4));
        // Shares its message and type with verification.code_checked_fail in buildErrorMap.
        errorMap.put("error.verifyCode", new Pair<>(Kits.getString(R.string.pli_verify_code_expired_or_error), 4));
        errorMap.put("user.user.conflict_with_pernal_info", new Pair<>(Kits.getString(R.string.plf_user_conflict_with_pernal_info), 3));
        errorMap.put("user.login.apply_license_error", new Pair<>(Kits.getString(R.string.plf_user_login_apply_license_error), 2));
        errorMap.put("user.login.ticket_invalid", new Pair<>(Kits.getString(R.string.plf_user_login_ticket_invalid), 2));
        errorMap.put("user.login.touch_online_limit", new Pair<>(Kits.getString(R.string.plf_user_login_touch_online_limit), 2));
        errorMap.put("user.user.logintimes_out_range", new Pair<>(Kits.getString(R.string.plf_user_logintimes_out_range), 2));
        errorMap.put("user.login.user_or_value_invalid", new Pair<>(Kits.getString(R.string.plf_user_login_user_or_value_invalid), 2));
        errorMap.put("user.passwdprof.value", new Pair<>(Kits.getString(R.string.plf_passwdprof_value), 3));
        errorMap.put("user.pwd.expired", new Pair<>(Kits.getString(R.string.plf_pwd_expired), 3));
        errorMap.put("user.user.email_invalid", new Pair<>(Kits.getString(R.string.plf_email_invalid), 2));
        errorMap.put("user.user.email_repeat", new Pair<>(Kits.getString(R.string.plf_email_repeat), 2));
        errorMap.put("user.user.fullname_invalid", new Pair<>(Kits.getString(R.string.plf_user_fullname_invalid), 1));
        errorMap.put("user.user.has_been_deleted", new Pair<>(Kits.getString(R.string.plf_user_has_been_deleted), 2));
        errorMap.put("user.user.pwd_perioddays_out_range", new Pair<>(Kits.getString(R.string.plf_login_pwd_perioddays_out_range), 3));
        errorMap.put("frequency.limit", new Pair<>(Kits.getString(R.string.plf_request_frequent), -1));
        return errorMap;
    }

    /**
     * 填充用户策略相关的错误消息条目
     * 包括用户名验证、用户状态、策略违规锁定等策略类错误。
     *
     * @param errorMap 错误消息映射表
     */
    public static HashMap<String, Pair<String, Integer>> putUserPolicyEntries(HashMap<String, Pair<String, Integer>> errorMap) {
        // Fills the given map in place and returns it; a null map returns null with nothing added.
        if (errorMap == null) {
            return null;
        }
        errorMap.put("user.user.digit", new Pair<>(Kits.getString(R.string.plf_user_digit), 3));
        errorMap.put("user.user.lower.letter", new Pair<>(Kits.getString(R.string.plf_user_lower_letter), 3));
        errorMap.put("user.user.space.not_allowd", new Pair<>(Kits.getString(R.string.plf_user_space_not_allowd), 3));
        errorMap.put("user.user.lower.letter.not_allowd", new Pair<>(Kits.getString(R.string.plf_user_lower_not_allowd), 3));
        errorMap.put("user.user.not_found", new Pair<>(Kits.getString(R.string.plf_user_not_found), 1));
        errorMap.put("user.user.not_found_on_delete", new Pair<>(Kits.getString(R.string.plf_user_not_found_on_delete), 1));
        errorMap.put("user.user.policy_violation_lock", new Pair<>(Kits.getString(R.string.plf_user_policy_violation_lock), 1));
        errorMap.put("user.user.policy_violation_stop", new Pair<>(Kits.getString(R.string.plf_user_policy_violation_stop), 1));
        errorMap.put("user.user.digit.not_allowd", new Pair<>(Kits.getString(R.string.plf_user_digit_not_allowd), 3));
        errorMap.put("user.user.username.invalid", new Pair<>(Kits.getString(R.string.plf_invalid_username), 1));
        errorMap.put("user.user.value_less_than_expired", new Pair<>(Kits.getString(R.string.plf_user_value_less_than_expired), 3));
        errorMap.put("user.user.value_policy_violation_length", new Pair<>(Kits.getString(R.string.plf_user_value_policy_violation_length), 3));
        errorMap.put("user.user.value_policy_violation_special_char_count", new Pair<>(Kits.getString(R.string.plf_user_value_policy_violation_special_char_count), 3));
        // Runs after putPasswordViolationEntries in buildErrorMap, so this plain text replaces the
        // one formatted with 3 for this code.
        errorMap.put("user.user.value_policy_violation_min_new_old_pwddiffnum", new Pair<>(Kits.getString(R.string.plf_user_value_policy_violation_min_new_old_pwddiffnum), 3));
        // Also replaces the password-violation text for the month-history code.
        errorMap.put("user.user.value_policy_violation_repeate_histroy_month", new Pair<>(Kits.getString(R.string.plf_user_value_policy_violation_repeate_histroy_month), 3));
        return errorMap;
    }

    /**
     * 获取本地化字符串
     *
     * @param resId    字符串资源ID
     * @param formatArgs 格式化参数
     * @return 本地化字符串
     */
    public static String getLocalizedString(int resId, Object... formatArgs) {
        // Formats the resource with formatArgs through the app context; with no arguments, an
        // empty array is passed.
        return BaseApp.getContext().getString(resId, formatArgs);
    }

    /**
     * 查找列表第一个元素
     *
     * @param list 原始列表
     * @return 第一个元素的Optional包装
     */
    public static Optional findFirst(List list) {
        // Delegates to findFirst2, so both behave the same way.
        return findFirst2(list);
    }

    /**
     * 查找列表第一个元素
     *
     * @param list 原始列表
     * @return 第一个元素的Optional包装
     */
    public static Optional findFirst2(List list) {
        // An empty list gives an empty Optional; a null list or a null first element throws
        // NullPointerException.
        return list.stream().findFirst();
    }
}

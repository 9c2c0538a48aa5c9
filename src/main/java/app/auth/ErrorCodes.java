package app.auth;

/**
 * Error codes used in authentication operations.
 *
 */
public class ErrorCodes {
    /**
     * User not found error code
     */
    public static final String USER_NOT_FOUND = "user.user.not_found";

    /**
     * User not found when deleting error code
     */
    public static final String USER_NOT_FOUND_ON_DELETE = "user.user.not_found_on_delete";

    /**
     * User policy violation lock error code
     */
    public static final String USER_POLICY_VIOLATION_LOCK = "user.user.policy_violation_lock";

    /**
     * User policy violation stop error code
     */
    public static final String USER_POLICY_VIOLATION_STOP = "user.user.policy_violation_stop";

    /**
     * User username invalid error code
     */
    public static final String USER_USERNAME_INVALID = "user.user.username.invalid";

    /**
     * User value less than expired error code
     */
    public static final String USER_VALUE_LESS_THAN_EXPIRED = "user.user.value_less_than_expired";

    /**
     * User value policy violation length error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_LENGTH = "user.user.value_policy_violation_length";

    /**
     * User value policy violation special char count error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_SPECIAL_CHAR_COUNT = "user.user.value_policy_violation_special_char_count";

    /**
     * User value policy violation min new old pwddiffnum error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_MIN_NEW_OLD_PWDDIFFNUM = "user.user.value_policy_violation_min_new_old_pwddiffnum";

    /**
     * User value policy violation repeate histroy month error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEATE_HISTROY_MONTH = "user.user.value_policy_violation_repeate_histroy_month";

    /**
     * User value policy violation repeat char seq error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEAT_CHAR_SEQ = "user.user.value_policy_violation_repeat_char_seq";

    /**
     * User value remain more than expired error code
     */
    public static final String USER_VALUE_REMAIN_MORE_THAN_EXPIRED = "user.user.value_remain_more_than_expired";

    /**
     * Two factor verify code invalid error code
     */
    public static final String TWO_FACTOR_VERIFY_CODE_INVALID = "user.twofactor.verifycode.invalid";

    /**
     * Login verify code invalid error code
     */
    public static final String LOGIN_VCODE_INVALID = "user.login.vcode_invalid";

    /**
     * Verify code error code
     */
    public static final String ERROR_VERIFY_CODE = "error.verifyCode";

    /**
     * License not available error code
     */
    public static final String LICENSE_NOT_AVAILABLE = "License not available";

    /**
     * Two factor verify code failed error code
     */
    public static final String TWO_FACTOR_VERIFY_CODE_FAILED = "user.twofactor.verifycode.verifyfailed";

    /**
     * User conflict with personal info error code
     */
    public static final String USER_CONFLICT_WITH_PERSONAL_INFO = "user.user.conflict_with_pernal_info";

    /**
     * User lower letter not allowed error code
     */
    public static final String USER_LOWER_LETTER_NOT_ALLOWED = "user.user.lower.letter.not_allowd";

    /**
     * User space not allowed error code
     */
    public static final String USER_SPACE_NOT_ALLOWED = "user.user.space.not_allowd";

    /**
     * Login apply license error code
     */
    public static final String LOGIN_APPLY_LICENSE_ERROR = "user.login.apply_license_error";

    /**
     * Login ticket invalid error code
     */
    public static final String LOGIN_TICKET_INVALID = "user.login.ticket_invalid";

    /**
     * Login touch online limit error code
     */
    public static final String LOGIN_TOUCH_ONLINE_LIMIT = "user.login.touch_online_limit";

    /**
     * User login times out range error code
     */
    public static final String USER_LOGIN_TIMES_OUT_RANGE = "user.user.logintimes_out_range";

    /**
     * Login user or value invalid error code
     */
    public static final String LOGIN_USER_OR_VALUE_INVALID = "user.login.user_or_value_invalid";

    /**
     * User password profile value error code
     */
    public static final String USER_PASSWD_PROFILE_VALUE = "user.passwdprof.value";

    /**
     * Verification code check failed error code
     */
    public static final String VERIFICATION_CODE_CHECK_FAILED = "verification.code_checked_fail";

    /**
     * User password expired error code
     */
    public static final String USER_PWD_EXPIRED = "user.pwd.expired";

    /**
     * System setting not phone error code
     */
    public static final String SYSTEM_SETTING_NOT_PHONE = "elvomex.pvms.systemSetting.notPhone";

    /**
     * User digit not allowed error code
     */
    public static final String USER_DIGIT_NOT_ALLOWED = "user.user.digit.not_allowd";

    /**
     * System setting email vac info error code
     */
    public static final String SYSTEM_SETTING_EMAIL_VAC_INFO = "elvomex.pvms.systemSetting.emailVacInfo";

    /**
     * User email invalid error code
     */
    public static final String USER_EMAIL_INVALID = "user.user.email_invalid";

    /**
     * User already exist mobile error code
     */
    public static final String USER_ALREADY_EXIST_MOBILE = "user.user.already_exist_mobile";

    /**
     * User email repeat error code
     */
    public static final String USER_EMAIL_REPEAT = "user.user.email_repeat";

    /**
     * User already exist email error code
     */
    public static final String USER_ALREADY_EXIST_EMAIL = "user.user.already_exist_email";

    /**
     * User fullname invalid error code
     */
    public static final String USER_FULLNAME_INVALID = "user.user.fullname_invalid";

    /**
     * User old value error error code
     */
    public static final String USER_OLD_VALUE_ERROR = "user.user.old_value_error";

    /**
     * user has been deleted error code
     */
    public static final String USER_HAS_BEEN_DELETED = "user.user.has_been_deleted";

    /**
     * User value policy violation repeate histroy error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEATE_HISTROY = "user.user.value_policy_violation_repeate_histroy";

    /**
     * User password period days out range error code
     */
    public static final String USER_PWD_PERIOD_DAYS_OUT_RANGE = "user.user.pwd_perioddays_out_range";

    /**
     * User value policy violation min new old pwddiffnum error code (alias)
     */
    public static final String USER_VALUE_POLICY_VIOLATION_MIN_NEW_OLD_PWDDIFFNUM_ALIAS = "user.user.value_policy_violation_min_new_old_pwddiffnum";

    /**
     * Phone registered error code
     */
    public static final String PHONE_REGISTERED = "user.phone.registered";

    /**
     * User value policy violation min length error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_MIN_LENGTH = "user.user.value_policy_violation_minlength";

    /**
     * Email registered error code
     */
    public static final String EMAIL_REGISTERED = "user.email.registered";

    /**
     * User value policy violation max length error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_MAX_LENGTH = "user.user.value_policy_violation_maxlength";

    /**
     * Registered error code
     */
    public static final String REGISTERED = "user.registered";

    /**
     * User value policy violation repeat count error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEAT_COUNT = "user.user.value_policy_violation_repeat_count";

    /**
     * Email error code
     */
    public static final String EMAIL = "user.email";

    /**
     * User upper letter error code
     */
    public static final String USER_UPPER_LETTER = "user.user.upper.letter";

    /**
     * Digit error code
     */
    public static final String DIGIT = "user.digit";

    /**
     * User conflict with username error code
     */
    public static final String USER_CONFLICT_WITH_USERNAME = "user.user.conflict_with_username";

    /**
     * Phone not bind error code
     */
    public static final String PHONE_NOT_BIND = "phone.not.bind";

    /**
     * User conflict with username reverse error code
     */
    public static final String USER_CONFLICT_WITH_USERNAME_REVERSE = "user.user.conflict_with_username_reverse";

    /**
     * Verify code send failed error code
     */
    public static final String VERIFY_CODE_SEND_FAILED = "verify.code.send.failed";

    /**
     * User value policy error over accept times error code
     */
    public static final String USER_VALUE_POLICY_ERROR_OVER_ACCEPT_TIMES = "user.user.value_policy.erroveraccepttimes";

    /**
     * User name error code
     */
    public static final String USER_NAME_ERROR = "user.name.error";

    /**
     * User value policy violation repeate histroy month error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEATE_HISTROY_MONTH_CODE = "user.user.value_policy_violation_repeate_histroy_month";

    /**
     * Frequency limit error code
     */
    public static final String FREQUENCY_LIMIT = "frequency.limit";

    /**
     * User value policy violation continuous count error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_CONTINUOUS_COUNT = "user.user.value_policy_violation_continuous_count";

    /**
     * User value policy violation repeat char seq error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_REPEAT_CHAR_SEQ_CODE = "user.user.value_policy_violation_repeat_char_seq";

    /**
     * User value policy violation change interval error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_CHANGE_INTERVAL = "user.user.value_policy_violation_change_interval";

    /**
     * User weak password error code
     */
    public static final String USER_WEAK_PSW = "user.user.weak_psw";

    /**
     * User value policy violation alphabet error code
     */
    public static final String USER_VALUE_POLICY_VIOLATION_ALPHABET = "user.user.value_policy_violation_alphabet";

    /**
     * User account policy violation error code
     */
    public static final String USER_ACCOUNT_POLICY_VIOLATION = "user.user.account_policy_violation";

    /**
     * Opera authentication fail error code
     */
    public static final String OPERA_AUTHEN_FAIL = "elvomex.pm.opera.authen.fail";

    /**
     * User already exist error code
     */
    public static final String USER_ALREADY_EXIST = "user.user.already_exist";

    /**
     * User digit error code
     */
    public static final String USER_DIGIT = "user.user.digit";

    /**
     * User lower letter error code
     */
    public static final String USER_LOWER_LETTER = "user.user.lower.letter";
}

/*
 * Turns the outcome of a forced default-password change into display values: a text color and a
 * message per terminal user, and a label per user type. Result codes 11, 14 and 17 get their own
 * messages; any other code falls back to whether a password is present.
 */
package app.login.helper;

import android.content.Context;
import android.text.TextUtils;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

/**
 * 修改默认密码结果帮助类
 */
public class PassResultHelper {
    /**
     * 终端用户类型 web用户
     */
    public static final int USER_TYPE_WEB = 2;

    /**
     * 终端用户类型 ssh用户
     */
    public static final int USER_TYPE_SSH = 15;

    /**
     * 新旧密码相同
     */
    public static final int RESULT_SAME_AS_RECENT = 11;

    /**
     * 新密码强度不足
     */
    public static final int RESULT_NOT_STRONG = 14;

    /**
     * 新旧密码至少需要两个字符不同
     */
    public static final int RESULT_TWO_CHARS_DIFF = 17;

    /**
     * 根据修改默认密码结果设置颜色
     *
     * @param context android context
     * @param userInfo 终端用户信息
     * @return 不同结果颜色
     */
    public static int getResultColor(Context context, ForceUpdateDefaultPass.UserInfo userInfo) {
        // A null user gets color_333 before any result is read.
        if (userInfo == null) {
            return context.getColor(R.color.color_333);
        }
        // Any nonzero result, including codes without their own message, uses color_fb2a2d; only
        // zero reaches color_999.
        if (userInfo.getResult() != 0) {
            return context.getColor(R.color.color_fb2a2d);
        }
        return context.getColor(R.color.color_999);
    }

    /**
     * 设置操作结果
     *
     * @param context android context
     * @param userInfo 终端用户信息
     * @return 结果信息
     */
    public static String getResultMessage(Context context, ForceUpdateDefaultPass.UserInfo userInfo) {
        // Callers must handle a null message for a null user.
        if (userInfo == null) {
            return null;
        }
        if (userInfo.getResult() == RESULT_SAME_AS_RECENT) {
            return context.getString(R.string.login_pass_same_with_recent);
        } else if (userInfo.getResult() == RESULT_NOT_STRONG) {
            return context.getString(R.string.login_pass_not_strong_enough);
        } else if (userInfo.getResult() == RESULT_TWO_CHARS_DIFF) {
            return context.getString(R.string.login_pass_at_least_two_character_diff);
        }
        // Reached for result 0 and for nonzero codes other than 11, 14 and 17; TextUtils.isEmpty
        // treats null as empty. Example: result 5 with password "abc" gives login_already_set.
        return TextUtils.isEmpty(userInfo.getPassword())
            ? context.getString(R.string.login_pls_set)
            : context.getString(R.string.login_already_set);
    }

    /**
     * 设置用户名称
     *
     * @param context android context
     * @param userType 终端用户类型
     * @return 不同用户名称显示
     */
    public static String getUserTypeName(Context context, int userType) {
        if (userType == USER_TYPE_WEB) {
            return context.getString(R.string.login_web_user);
        } else {
            // Any type other than 2 or 15 is labeled a RESTful user.
            return userType == USER_TYPE_SSH ? context.getString(R.string.login_ssh_user)
                : context.getString(R.string.login_restful_user);
        }
    }
}

/*
 * Reads the stored "user_permission" string and answers whether it equals "1", "2" or "3".
 */
package app.configuration.support;

import com.velrotia.app.base.util.SharedPreferencesUtils;

/**
 * 该类用于检查当前用户的权限等级。
 *
 */
public class UserPermissionChecker {
    /**
     * Read once, when the checker is created, so later changes are not seen. A missing key gives
     * "", which makes all three checks false.
     */
    public final String userPermission = SharedPreferencesUtils.getInstances()
                .getString("user_permission", "");

    /**
     * 检查当前权限是否为等级3
     * @return 是否为等级3
     */
    public boolean isPermissionLevel3() {
        return "3".equals(userPermission);
    }
    /**
     * 检查当前权限是否为等级1
     * @return 是否为等级1
     */
    public boolean isPermissionLevel1() {
        return "1".equals(userPermission);
    }
    /**
     * 检查当前权限是否为等级2
     * @return 是否为等级2
     */
    public boolean isPermissionLevel2() {
        return "2".equals(userPermission);
    }
}

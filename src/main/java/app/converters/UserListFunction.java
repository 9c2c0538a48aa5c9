/*
 * Reads the user list from a ForceUpdateDefaultPass. A null input throws NullPointerException from
 * the getter call.
 */
package app.converters;

import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

import java.util.function.Function;

public final class UserListFunction implements Function {
    public UserListFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ForceUpdateDefaultPass) obj).getUserList();
    }
}

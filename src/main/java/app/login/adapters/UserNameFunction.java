/*
 * java.util.function Function that extracts the user name from a LoginResult through getUserName.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.LoginResult;

import java.util.function.Function;

public final class UserNameFunction implements Function {
    public UserNameFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((LoginResult) obj).getUserName();
    }
}

/*
 * Maps a LoginResult to its getTwoFactorAuthInfo value; an item that is not a LoginResult throws
 * ClassCastException.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.LoginResult;

import java.util.function.Function;

public final class TwoFactorAuthInfoFunction implements Function {
    public TwoFactorAuthInfoFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((LoginResult) obj).getTwoFactorAuthInfo();
    }
}

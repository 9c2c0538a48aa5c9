/*
 * Maps a UserParam to its getUserName value, for use in java.util.function chains.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.util.function.Function;

public final class UserParamNameFunction implements Function {
    public UserParamNameFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((UserParam) obj).getUserName();
    }
}

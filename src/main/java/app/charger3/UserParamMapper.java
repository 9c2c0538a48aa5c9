/*
 * Function that casts its argument to UserParam and returns
 * TwiceChallengeLoginService.isUserParamInvalid of it unchanged.
 */
package app.charger3;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.util.function.Function;

public final class UserParamMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return TwiceChallengeLoginService.isUserParamInvalid((UserParam) obj);
    }
}

package app.charger3;

import com.velrotia.app.platform.platfacade.SupportFeature;

import functions.ThrowingFunction;

public final class SupportFeatureMapper3 implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) {
        // Input must be a SupportFeature; other types fail the cast.
        return TwiceChallengeLoginService.getLoginResult((SupportFeature) obj);
    }
}

package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;

import io.reactivex.rxjava3.functions.Function;

public final class SupportFeatureMapper implements Function {
    public SupportFeatureMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        BaseResponse supportFeatureToResponse;
        // Converts each SupportFeature into the login result through TwiceChallengeLoginService; a
        // non-SupportFeature input fails with ClassCastException.
        supportFeatureToResponse = TwiceChallengeLoginService.buildLoginResult((SupportFeature) obj);
        return supportFeatureToResponse;
    }
}

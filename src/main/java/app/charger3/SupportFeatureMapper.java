package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;

import kj.o_2;

public final class SupportFeatureMapper implements o_2 {
    public SupportFeatureMapper() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) throws Throwable {
        BaseResponse supportFeatureToResponse;
        // Converts each SupportFeature into the login result through TwiceChallengeLoginService; a
        // non-SupportFeature input fails with ClassCastException.
        supportFeatureToResponse = TwiceChallengeLoginService.buildLoginResult((SupportFeature) obj);
        return supportFeatureToResponse;
    }

    public SupportFeatureMapper(int i) {
    }
}

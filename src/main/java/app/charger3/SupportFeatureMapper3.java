/*
 * RxJava mapping function passing each SupportFeature to TwiceChallengeLoginService.getLoginResult
 * and returning its result.
 */
package app.charger3;

import com.velrotia.app.platform.platfacade.SupportFeature;

import io.reactivex.rxjava3.functions.Function;

public final class SupportFeatureMapper3 implements Function {
    @Override
    public final Object apply(Object obj) {
        return TwiceChallengeLoginService.getLoginResult((SupportFeature) obj);
    }
}

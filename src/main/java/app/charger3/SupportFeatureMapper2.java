/*
 * Adapts TwiceChallengeLoginService.getSupportedResponse to an RxJava Function; apply casts its
 * input to SupportFeature and returns whatever that static call yields, leaving exceptions to the
 * caller.
 */
package app.charger3;

import com.velrotia.app.platform.platfacade.SupportFeature;

import io.reactivex.rxjava3.functions.Function;

/**
 * Builds a login result from SupportFeature through TwiceChallengeLoginService.getSupportedResponse.
 */
public final class SupportFeatureMapper2 implements Function {
  public SupportFeatureMapper2() {}

  @Override
  public Object apply(Object supportFeature) {
    return TwiceChallengeLoginService.getSupportedResponse((SupportFeature) supportFeature);
  }
}

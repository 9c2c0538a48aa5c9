/*
 * RxJava mapping function that casts the incoming value to Boolean and converts it via
 * LiveBinConfigService.toOpenSiteResponse.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanResultMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveBinConfigService.toOpenSiteResponse((Boolean) obj);
    }
}

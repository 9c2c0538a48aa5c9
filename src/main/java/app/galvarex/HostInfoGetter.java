/*
 * An RxJava function that casts its input to BusinessPlatformApi and returns that API's
 * getBusinessPlatformSign result.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class HostInfoGetter implements Function {
    public HostInfoGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getBusinessPlatformSign();
    }
}

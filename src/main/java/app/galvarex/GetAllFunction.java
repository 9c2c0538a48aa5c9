/*
 * RxJava Function that casts its input to BusinessPlatformApi and returns that API's getMqttSignal
 * result.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class GetAllFunction implements Function {
    public GetAllFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getMqttSignal();
    }
}

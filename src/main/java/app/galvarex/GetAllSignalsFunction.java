/*
 * RxJava Function that casts its input to BusinessPlatformApi and returns the result of calling
 * getMqttParam on it.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class GetAllSignalsFunction implements Function {
    public GetAllSignalsFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getMqttParam();
    }
}

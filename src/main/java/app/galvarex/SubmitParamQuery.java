/*
 * RxJava Function that holds a string from its constructor; apply casts its input to
 * BusinessPlatformApi and returns setRunMode called with that string.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class SubmitParamQuery implements Function {
    public final String param;

    public SubmitParamQuery(String str) {
        this.param = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).setRunMode(this.param);
    }
}

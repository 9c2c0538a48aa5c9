/*
 * RxJava Function that holds a string from its constructor; apply casts its input to
 * BusinessPlatformApi and returns releaseHolder called with that string.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class PlatformTypeQuery implements Function {
    public final String name;

    public PlatformTypeQuery(String str) {
        this.name = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).releaseHolder(this.name);
    }
}

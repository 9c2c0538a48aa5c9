/*
 * RxJava Function that holds a string given at construction; apply casts its input to
 * BusinessPlatformApi and returns setEnabledFlag called with that string.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class IpDomainQuery implements Function {
    public final String key;

    public IpDomainQuery(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).setEnabledFlag(this.key);
    }
}

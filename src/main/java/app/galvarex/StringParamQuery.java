/*
 * An RxJava function that passes the string fixed at construction to verifyEnterprise on the
 * BusinessPlatformApi it receives and returns that result.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * string param 查询
 *
 */
public final class StringParamQuery implements Function {
    private final String param;

    public StringParamQuery(String str) {
        this.param = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).verifyEnterprise(this.param);
    }
}

/*
 * An RxJava function that asks the BusinessPlatformApi it receives, through checkTypeSupported,
 * about the string fixed at construction and returns that result.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * string param 获取
 *
 */
public final class StringParamFetcher implements Function {
    private final String param;

    public StringParamFetcher(String str) {
        this.param = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).checkTypeSupported(this.param);
    }
}

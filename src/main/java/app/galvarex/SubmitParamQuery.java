package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import kj.ThrowingFunction;

/**
 * Adapter that calls setRunMode with the stored parameter on the BusinessPlatformApi it is given.
 */
public final class SubmitParamQuery implements ThrowingFunction {
    public final String param;

    public SubmitParamQuery(String str) {
        this.param = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if the argument is not a BusinessPlatformApi.
        return ((BusinessPlatformApi) obj).setRunMode(this.param);
    }
}

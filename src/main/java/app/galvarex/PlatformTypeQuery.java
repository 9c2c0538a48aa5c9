package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import kj.ThrowingFunction;

/**
 * Adapter that calls releaseHolder with the stored name on the BusinessPlatformApi it is given.
 */
public final class PlatformTypeQuery implements ThrowingFunction {
    public final String name;

    public PlatformTypeQuery(String str) {
        this.name = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException if the argument is not a BusinessPlatformApi.
        return ((BusinessPlatformApi) obj).releaseHolder(this.name);
    }
}

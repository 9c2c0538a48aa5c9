package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import kj.ThrowingFunction;

/**
 * Runs the network mode priority query of the given type on the business platform api.
 */
public final class IndexedQueryFunction implements ThrowingFunction {
    public final int index;

    public IndexedQueryFunction(int index) {
        this.index = index;
    }

    /**
     * Input must be a BusinessPlatformApi; the index fixed at construction is used on every call.
     */
    @Override
    public final Object apply(Object api) {
        return ((BusinessPlatformApi) api).getNetworkModePriority(index);
    }
}

package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Runs the network mode priority query of the given type on the business platform api.
 */
public final class IndexedQueryFunction implements Function {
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

package app.metadata;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the business platform API to a check for the two given codes.
 */
public final class PairQueryFunction implements Function {
    public final String first;
    public final String second;

    /**
     * The two codes are fixed at construction and passed to checkSignalOnline in this same order.
     */
    public PairQueryFunction(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.first;
        String str2 = this.second;
        return ((BusinessPlatformApi) obj).checkSignalOnline(str, str2);
    }
}

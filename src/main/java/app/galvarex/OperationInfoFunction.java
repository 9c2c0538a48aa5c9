package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Fetches operation info from a BusinessPlatformApi.
 */
public final /* synthetic */ class OperationInfoFunction implements Function {
    public OperationInfoFunction() {}

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getOperationInfo();
    }
}

package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import functions.ThrowingFunction;

/**
 * Fetches operation info from a BusinessPlatformApi. The int constructor argument is ignored.
 */
public final /* synthetic */ class OperationInfoFunction implements ThrowingFunction {
    public OperationInfoFunction() {}

    public OperationInfoFunction(int i) {}

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getOperationInfo();
    }
}

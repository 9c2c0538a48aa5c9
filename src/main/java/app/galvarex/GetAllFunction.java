package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import kj.ThrowingFunction;

/**
 * Adapter that calls getMqttSignal on the BusinessPlatformApi it is given.
 */
public final class GetAllFunction implements ThrowingFunction {
    public GetAllFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getMqttSignal();
    }

    /**
     * The int argument is ignored.
     */
    public GetAllFunction(int i) {
    }
}

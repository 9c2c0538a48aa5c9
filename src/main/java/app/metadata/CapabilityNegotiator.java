package app.metadata;

import java.util.List;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the device API to the negotiation of the given capabilities.
 */
public final class CapabilityNegotiator implements Function {
    public final List capabilities;

    /**
     * Stores the caller's list itself, not a copy, and hands it to negotiate unchanged.
     */
    public CapabilityNegotiator(List list) {
        this.capabilities = list;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.capabilities;
        return ((DeviceApi) obj).negotiate(list);
    }
}

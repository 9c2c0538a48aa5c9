package app.viewmodel;

import java.util.List;

import app.device.DeviceApi;

import functions.ThrowingFunction;

/**
 * Calls queryChargeHostSignals on a DeviceApi with the list captured at construction.
 */
public final class ListQueryFunction implements ThrowingFunction {
    public final List list;

    public ListQueryFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).queryChargeHostSignals(list);
    }
}

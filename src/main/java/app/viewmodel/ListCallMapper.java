/*
 * RxJava function that, given a DeviceApi, calls setChargeHostSignals with the list captured at
 * construction and returns that call's result.
 */
package app.viewmodel;

import java.util.List;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ListCallMapper implements Function {
    public final List requestList;

    public ListCallMapper(List list) {
        this.requestList = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).setChargeHostSignals(requestList);
    }
}

/*
 * Rx function that takes a DeviceApi and calls addDevice with the map given at construction,
 * returning that call's result.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class QueryMapFunction implements Function {

    public final Map<String, Object> queryMap;

    public QueryMapFunction(Map queryMap) {
        this.queryMap = queryMap;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).addDevice((Map) this.queryMap);
    }
}

/*
 * RxJava mapper that casts its input to CloudService and returns queryData called with the map
 * fixed at construction.
 */
package app.configuration.adapter;

import cloud.CloudService;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class DataQueryFunction implements Function {
    public final Map map;

    public DataQueryFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).queryData(this.map);
    }
}

/*
 * RxJava mapper that casts its input to CloudService and returns queryRealtimeInfo called with the
 * map fixed at construction.
 */
package app.configuration.adapter;

import cloud.CloudService;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class RealtimeInfoQueryFunction implements Function {
    public final Map map;

    public RealtimeInfoQueryFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).queryRealtimeInfo(this.map);
    }
}

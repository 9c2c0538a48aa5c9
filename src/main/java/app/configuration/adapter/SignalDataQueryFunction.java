/*
 * RxJava mapper that casts its input to CloudService and returns querySignalData called with the
 * map fixed at construction.
 */
package app.configuration.adapter;

import cloud.CloudService;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class SignalDataQueryFunction implements Function {
    public final Map map;

    public SignalDataQueryFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).querySignalData(this.map);
    }
}

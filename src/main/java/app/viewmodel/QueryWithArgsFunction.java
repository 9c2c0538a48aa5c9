/*
 * RxJava Function that captures a signal id and a value at construction and, for each
 * BusinessPlatformApi it receives, returns getSignalName(signalId, value).
 */
package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * {@link Function}封装
 */
public final class QueryWithArgsFunction implements Function {
    /**
     * Both arguments are fixed for each instance; a different signal/value pair needs a new
     * instance.
     */
    public final String signalId;
    public final String value;

    public QueryWithArgsFunction(String signalId, String value) {
        this.signalId = signalId;
        this.value = value;
    }

    @Override
    public final Object apply(Object _data) {
        String signalId = this.signalId;
        String value = this.value;
        return ((BusinessPlatformApi) _data).getSignalName(signalId, value);
    }
}

/*
 * Maps a CloudService to the observable returned by its getTime call, for use as an RxJava flatMap
 * step.
 */
package app.configuration.opensite;

import cloud.CloudService;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

public final class ResultValueFunction implements Function<CloudService, ObservableSource<?>> {
    @Override
    public ObservableSource<?> apply(CloudService cloudService) {
        return cloudService.getTime();
    }
}

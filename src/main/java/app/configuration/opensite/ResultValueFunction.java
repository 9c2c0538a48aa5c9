package app.configuration.opensite;

import cloud.CloudService;

import io.reactivex.rxjava3.core.ObservableSource;

import kj.o_2;

/**
 * Maps each CloudService to the result of its getTime() call.
 */
public final class ResultValueFunction implements o_2<CloudService, ObservableSource<?>> {
    @Override
    public ObservableSource<?> apply(CloudService cloudService) {
        return cloudService.getTime();
    }
}

package app.configuration.opensite;

import cloud.CloudService;

import kj.o_2;

/**
 * Maps each CloudService to the result of its getTime() call.
 */
public final class ResultValueFunction implements o_2<CloudService, Object> {
    @Override
    public Object apply(CloudService cloudService) {
        return cloudService.getTime();
    }
}

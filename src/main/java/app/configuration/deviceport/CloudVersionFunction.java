package app.configuration.deviceport;

import cloud.CloudService;

import kj.o_2;

/**
 * Async step that calls getVersion; the device list is parsed from this response.
 */
public final class CloudVersionFunction implements o_2 {

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).getVersion();
    }
}

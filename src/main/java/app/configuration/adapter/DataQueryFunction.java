package app.configuration.adapter;

import cloud.CloudService;

import java.util.Map;

import kj.o_2;

/**
 * Queries data from the CloudService it receives, always using the map fixed at construction.
 */
public final class DataQueryFunction implements o_2 {
    public final Map map;

    public DataQueryFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).queryData(this.map);
    }
}

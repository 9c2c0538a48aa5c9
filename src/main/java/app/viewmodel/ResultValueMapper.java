package app.viewmodel;

import cloud.CloudService;

import kj.o_2;

/**
 * Stateless function that calls queryResult on the given CloudService.
 */
public final class ResultValueMapper implements o_2 {
    public ResultValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).queryResult();
    }

    public ResultValueMapper(int i) {
    }
}

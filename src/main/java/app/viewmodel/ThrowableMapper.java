package app.viewmodel;

import kj.o_2;

/**
 * Stateless adapter that passes the Throwable to DisplayConfigViewModel.succeedEmptyResponse.
 */
public final class ThrowableMapper implements o_2 {
    public ThrowableMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return DisplayConfigViewModel.succeedEmptyResponse((Throwable) obj);
    }

    public ThrowableMapper(int i) {
    }
}

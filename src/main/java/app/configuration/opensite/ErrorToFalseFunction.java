package app.configuration.opensite;

import kj.o_2;

/**
 * error to false
 */
public final class ErrorToFalseFunction implements o_2<Throwable, Boolean> {
    public ErrorToFalseFunction() {
    }

    /**
     * Every throwable, of any type, maps to false; nothing is rethrown.
     */
    @Override
    public Boolean apply(Throwable throwable) {
        return false;
    }
}

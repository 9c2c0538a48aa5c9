package alarm;

import kj.o_2;

public final class EmptyResponseErrorConverter implements o_2 {
    public EmptyResponseErrorConverter() {}

    /**
     * Replaces a failure with whatever onRequestError returns for that throwable.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.onRequestError((Throwable) t);
    }

    public EmptyResponseErrorConverter(int i) {}
}

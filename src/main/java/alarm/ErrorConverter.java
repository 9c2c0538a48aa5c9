package alarm;

import kj.o_2;

public final class ErrorConverter implements o_2 {
    public ErrorConverter() {}

    /**
     * Replaces a failure with whatever onUpdateUserError returns for that throwable.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexUserService.onUpdateUserError((Throwable) t);
    }

    public ErrorConverter(int i) {}
}

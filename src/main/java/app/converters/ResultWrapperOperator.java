package app.converters;

import gj.n0_2;
import gj.o0_2;

public final class ResultWrapperOperator implements o0_2 {
    public ResultWrapperOperator() {}

    @Override
    public final n0_2 a(gj.i0_2 observable) {
        return LiveHttpFileManager.retryObservable(observable);
    }

    /**
     * The int argument is ignored; both constructors build identical instances.
     */
    public ResultWrapperOperator(int i) {}
}

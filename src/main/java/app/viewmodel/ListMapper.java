/*
 * RxJava Function adapter that casts its input to List and returns what a static
 * ElabelBinViewModel method builds from it.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

/**
 * Passes the list to ElabelBinViewModel.emitListObservable.
 */
public final class ListMapper implements Function {
    public ListMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElabelBinViewModel.emitListObservable((List) obj);
    }
}

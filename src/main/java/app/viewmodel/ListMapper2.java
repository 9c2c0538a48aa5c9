/*
 * RxJava function that casts its input to List and returns
 * ChargeHostCommonViewModel.convertSignalList applied to it.
 */
package app.viewmodel;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListMapper2 implements Function {
    public ListMapper2() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargeHostCommonViewModel.convertSignalList((List) obj);
    }
}

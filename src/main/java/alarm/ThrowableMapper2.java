/*
 * RxJava Function that casts its input to Throwable and returns
 * ElvomexGeneralService.emptyResponseOnFailure for it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

/**
 * 可抛出的Mapper2
 */
public final class ThrowableMapper2 implements Function {
    public ThrowableMapper2() {}

    @Override
    public Object apply(Object t) {
        return ElvomexGeneralService.emptyResponseOnFailure((Throwable) t);
    }
}

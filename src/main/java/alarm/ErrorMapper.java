/*
 * RxJava Function that casts its input to Throwable and returns
 * ElvomexGeneralService.emptyResponseOnError for it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

/**
 * 错误映射
 */
public final class ErrorMapper implements Function {
    public ErrorMapper() {}

    @Override
    public Object apply(Object t) {
        return ElvomexGeneralService.emptyResponseOnError((Throwable) t);
    }
}

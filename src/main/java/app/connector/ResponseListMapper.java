/*
 * RxJava function that casts its input to List, hands it to LiBatterySignalService.succeedWith and
 * returns that result unchanged.
 */
package app.connector;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class ResponseListMapper implements Function {
    public ResponseListMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return LiBatterySignalService.succeedWith((List) obj);
    }
}

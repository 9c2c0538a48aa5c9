/*
 * RxJava function that casts its argument to ChargerApi and returns its getCmd4706Response result;
 * any other argument type fails the cast.
 */
package app.logexport;

import app.renbedor.api.ChargerApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * ChargerApi 取值
 *
 */
public final class SourceValueMapper implements Function{
    public SourceValueMapper() {
        super();
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return ((ChargerApi) obj).getCmd4706Response();
    }
}

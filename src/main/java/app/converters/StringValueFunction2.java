/*
 * Maps a String through LiveHttpFileManager.deliverSouthDevLogResult and returns that method's
 * result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringValueFunction2 implements Function {
    public StringValueFunction2() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpFileManager.deliverSouthDevLogResult((String) obj);
    }
}

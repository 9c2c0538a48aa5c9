/*
 * Plain java.util.function.Function, usable in stream map calls; it casts each input to String,
 * and any other type throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

import java.util.function.Function;

/**
 * Maps a String to OperationPlatformActivity.emptyEnumList.
 */
public final class ParseOperationNameFunction implements Function {
    public ParseOperationNameFunction() {
    }

    @Override
    public final Object apply(Object r) {
        return OperationPlatformActivity.emptyEnumList((String) r);
    }
}

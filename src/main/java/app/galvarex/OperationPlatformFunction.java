/*
 * Stateless Function that casts its argument to String and returns emptyEnumList for it; a
 * non-String argument throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

import java.util.function.Function;

/**
 * Passes each String to OperationPlatformActivity.emptyEnumList.
 */
public final /* synthetic */ class OperationPlatformFunction implements Function {
    public OperationPlatformFunction() {}

    public final /* synthetic */ Object apply(Object obj) {
        return OperationPlatformActivity.emptyEnumList((String) obj);
    }
}

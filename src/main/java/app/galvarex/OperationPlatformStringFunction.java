package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

import java.util.function.Function;

/**
 * Passes a String to OperationPlatformActivity.emptyEnumList; non-String arguments throw
 * ClassCastException.
 */
public final class OperationPlatformStringFunction implements Function {
    public OperationPlatformStringFunction() {}

    @Override
    public final Object apply(Object obj) {
        String value = (String) obj;
        return OperationPlatformActivity.emptyEnumList(value);
    }
}

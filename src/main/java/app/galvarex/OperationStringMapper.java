/*
 * A Function that casts its input to String and returns OperationPlatformActivity.emptyEnumList
 * applied to that string.
 */
package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

import java.util.function.Function;

public final class OperationStringMapper implements Function {
    public OperationStringMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return OperationPlatformActivity.emptyEnumList((String) obj);
    }
}

/*
 * Stateless java.util.function.Function that ignores its input and always returns Boolean.FALSE.
 */
package app.viewmodel;

import java.util.function.Function;

public final class AlwaysFalseMapper implements Function {
    public AlwaysFalseMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return Boolean.FALSE;
    }
}

/*
 * A raw Function that casts its argument to IFunView and returns its viewType(); FunFragment's
 * span lookup uses it.
 */
package app.selbevio;

import com.velrotia.app.uikit.views.funview.IFunView;

import java.util.function.Function;

final class FunViewTypeMapper implements Function {
    public static final FunViewTypeMapper INSTANCE = new FunViewTypeMapper();

    private FunViewTypeMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((IFunView) obj).viewType();
    }
}

/*
 * Maps a FunGroup to the result of getItems, so a stream can flatten groups into their items.
 */
package app.login.adapter;

import com.velrotia.app.uikit.views.funview.FunGroup;

import java.util.function.Function;

public final class FunGroupItemsFunction implements Function {
    public FunGroupItemsFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((FunGroup) obj).getItems();
    }
}

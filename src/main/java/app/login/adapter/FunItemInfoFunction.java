/*
 * Maps a FunItem to its FunInfo via getFunInfo, so a collection of items can be turned into their
 * infos.
 */
package app.login.adapter;

import com.velrotia.app.uikit.views.funview.FunItem;

import java.util.function.Function;

public final class FunItemInfoFunction implements Function {
    public FunItemInfoFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((FunItem) obj).getFunInfo();
    }
}

/*
 * Raw Function that casts each element to View and returns Logger2.mapView's result for it.
 */
package app.view.keyed;

import android.view.View;

import app.log.Logger2;

import java.util.function.Function;

public final class ViewMapper implements Function {
    public ViewMapper() {}

    @Override
    public final Object apply(final Object obj) {
        return Logger2.mapView((View) obj);
    }
}

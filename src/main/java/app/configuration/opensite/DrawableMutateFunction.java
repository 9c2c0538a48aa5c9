/*
 * Function that casts its input to Drawable and returns mutate(), so later state changes are not
 * shared with other drawables.
 */
package app.configuration.opensite;

import android.graphics.drawable.Drawable;

import java.util.function.Function;

/**
 * Function form of Drawable.mutate.
 */
public final class DrawableMutateFunction implements Function {
    public DrawableMutateFunction() {}

    @Override
    public final Object apply(Object o) {
        return ((Drawable) o).mutate();
    }
}

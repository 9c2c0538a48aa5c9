/*
 * A java.util.function.Function that maps a Fragment to its isVisible() result as a boxed Boolean;
 * any other input throws ClassCastException.
 */
package app.upgrade3;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class FragmentVisibilityFunction implements Function {
    public FragmentVisibilityFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(((Fragment) obj).isVisible());
    }
}

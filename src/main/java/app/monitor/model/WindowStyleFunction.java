/*
 * Function adapter that casts its argument to Window and returns
 * LoadingDialogFragment.setupWindow's result for it.
 */
package app.monitor.model;

import android.view.Window;

import java.util.function.Function;

public final class WindowStyleFunction implements Function {
    public WindowStyleFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoadingDialogFragment.setupWindow((Window) obj);
    }
}

/*
 * Function adapter that casts its argument to View and returns
 * LoadingDialogFragment.findLoadingText's result for it.
 */
package app.monitor.model;

import android.view.View;

import java.util.function.Function;

public final class ViewRootFunction implements Function {
    public ViewRootFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoadingDialogFragment.findLoadingText((View) obj);
    }
}

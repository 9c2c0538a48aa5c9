/*
 * Function adapter that returns what LoadingDialogFragment.toTextView gives for the object.
 */
package app.monitor.model;

import java.util.function.Function;

public final class ObjectPassFunction implements Function {
    public ObjectPassFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoadingDialogFragment.toTextView(obj);
    }
}

/*
 * RxJava Action whose run calls LiveHttpFileManager.refresh with no arguments.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Action;

public final class RefreshActionRunnable implements Action {
    @Override
    public final void run() {
        LiveHttpFileManager.refresh();
    }
}

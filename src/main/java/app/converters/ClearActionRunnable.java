/*
 * RxJava Action whose run simply calls LiveHttpFileManager.clear with no arguments.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Action;

public final class ClearActionRunnable implements Action {
    @Override
    public final void run() {
        LiveHttpFileManager.clear();
    }
}

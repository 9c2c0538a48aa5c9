package app.converters;

import functions.ThrowingRunnable;

/**
 * Takes no input; each run calls LiveHttpFileManager.refresh once.
 */
public final class RefreshActionRunnable implements ThrowingRunnable {
    @Override
    public final void run() {
        LiveHttpFileManager.refresh();
    }
}

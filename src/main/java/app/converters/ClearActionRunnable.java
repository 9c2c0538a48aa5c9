package app.converters;

import functions.ThrowingRunnable;

/**
 * Takes no input; each run calls LiveHttpFileManager.clear once.
 */
public final class ClearActionRunnable implements ThrowingRunnable {
    @Override
    public final void run() {
        LiveHttpFileManager.clear();
    }
}

/*
 * Consumer that calls quitSafely on a HandlerThread; detachPreview applies it to both helper
 * threads.
 */
package app.camera2;

import android.os.HandlerThread;

import java.util.function.Consumer;

public final class HandlerThreadQuitter implements Consumer {
    public HandlerThreadQuitter() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((HandlerThread) obj).quitSafely();
    }
}

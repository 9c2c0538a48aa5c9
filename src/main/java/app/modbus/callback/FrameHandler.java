/*
 * Base for frame callbacks: subclasses receive each read frame in onFrame, keyed by address.
 */
package app.modbus.callback;

import android.os.Handler;

import app.handler.MessageDispatcher;

public abstract class FrameHandler extends MessageDispatcher {

    public FrameHandler(Handler handler) {
        super(handler);
    }

    public abstract void onFrame(int address, byte[] read);

    /**
     * The int argument is ignored; this matches the one-argument constructor.
     */
    public FrameHandler(Handler handler, int ignored) {
        super(handler);
    }
}

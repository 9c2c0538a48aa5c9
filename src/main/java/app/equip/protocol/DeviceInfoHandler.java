/*
 * Callback base that passes an Android Handler to MessageDispatcher and leaves subclasses to
 * receive either an error type code or a decoded DeviceInfo2.
 */
package app.equip.protocol;

import android.os.Handler;

import app.handler.MessageDispatcher;

public abstract class DeviceInfoHandler extends MessageDispatcher {
    public DeviceInfoHandler(Handler handler) {
        super(handler);
    }

    public abstract void onError(int errType);

    public abstract void onSuccess(DeviceInfo2 object);

    public DeviceInfoHandler(Handler handler, int i) {
        super(handler);
    }
}

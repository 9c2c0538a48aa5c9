/*
 * Abstract base, backed by a Handler through MessageDispatcher; subclasses implement dispatch to
 * receive the permission outcomes that UsbAccessoryLink queues through post2.
 */
package link.usb;

import android.os.Handler;

import app.handler.MessageDispatcher;

public abstract class UsbStatDispatcher extends MessageDispatcher {

    /**
     * 授权状态
     */
    public enum PermissionStatus {
        GET_PERMISSION_OK,
        GET_PERMISSION_ERR
    }

    /**
     * 构造函数
     *
     */
    public UsbStatDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * 分发授权状态
     *
     */
    public abstract void dispatch(PermissionStatus stat);
}

/*
 * USB accessory link monitor that checks the accessory permission before each prepared connect and
 * schedules the connect only when the check returns 0.
 */
package pelviren;

import link.usb.UsbAccessoryLink;

/**
 * 有线链路监视器。
 */
public final class PelviRenWired extends PelviRenBase {
    public static PelviRenWired instance;

    /**
     * 默认构造函数
     *
     * @param linkInstance 有线连接类
     */
    public PelviRenWired(UsbAccessoryLink linkInstance) {
        super(linkInstance);
    }

    /**
     * 获取有线链路监控类
     *
     * @param linkInstance 链接类
     * @return PelviRenWired
     */
    public static synchronized PelviRenWired getInstance(UsbAccessoryLink linkInstance) {
        if (instance == null) {
            instance = new PelviRenWired(linkInstance);
        }
        return instance;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPrepareConnect() {
        UsbAccessoryLink usbLink = (UsbAccessoryLink) linkInstance;
        // A null link reports 196616 instead of connecting.
        if (usbLink == null) {
            notifyError(196616);
            return;
        }

        int checkPermissionErrCode = usbLink.checkPermission();
        // 66306 reports 196615 and 0 schedules the connect. Any other code leaves the status at
        // LINK_PREPARE_TO_CONNECT without notifying the delegate.
        if (checkPermissionErrCode == 66306) {
            notifyError(196615);
        } else if (checkPermissionErrCode == 0) {
            scheduleConnect();
        }
    }
}

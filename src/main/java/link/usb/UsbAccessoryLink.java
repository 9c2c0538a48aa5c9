/*
 * Keeps one shared link to an Android USB accessory and turns the accessory's file descriptor into
 * input and output streams wrapped in a SocketIO, which delivers incoming data to the
 * DataCallback. init must run first: it gets the UsbManager, builds the permission PendingIntent,
 * starts the handler thread and registers the broadcast receiver. connect and close then queue
 * doConnect and doClose on that thread. doConnect checks permission or asks for it; when asked,
 * the permission broadcast opens the accessory in the receiver instead. Each outcome updates
 * linkState and is reported to the ConnectListener through postLinkStatus, while permission
 * results go to the UsbStatDispatcher.
 */
package link.usb;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.velrotia.app.base.helper.BroadcastHelper;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.connection.ConnectionType;
import app.log.AppLogger;

import socket.ConnectListener;
import socket.ConnectListener.ConnectStatus;
import socket.DataCallback;
import socket.LinkChannel;
import socket.SocketIO;
import socket.SocketLink;

public class UsbAccessoryLink implements LinkChannel, SocketLink {
    private static final String TAG = "f";

    // 授权
    private static final String ACTION_USB_PERMISSION = "com.huawei.networkenergy.appplatform.USB_PERMISSION";

    // 单例
    private volatile static UsbAccessoryLink instance;
    //管理类
    private UsbManager usbManager;

    // 线程
    private HandlerThread handlerThread;
    // 句柄
    private Handler handler;

    // 授权广播
    private PendingIntent permissionIntent;
    /**
     * Created with the object so that registerReceiver always has a receiver to register; it
     * handles the permission result and the accessory attach and detach broadcasts.
     */
    private UsbPermissionReceiver permissionReceiver = new UsbPermissionReceiver();

    private Application application;

    //状态回调
    private UsbStatDispatcher statDelegate;

    // 状态回调
    private ConnectListener statusCallback;
    // 数据回调
    private DataCallback dataCallback;

    // 消息处理类
    private SocketIO connection;
    // 附加设备
    private UsbAccessory accessory;

    // 连接后文件描述符，用于释放资源使用
    private ParcelFileDescriptor fileDescriptor;

    // 连接后输入流，用于释放资源使用
    private FileInputStream inputStream;

    // 连接后输出流，用于释放资源使用
    private FileOutputStream outputStream;

    //连接状态
    private LinkState linkState;

    private UsbAccessoryLink() {
    }

    private static String getTag() {
        return TAG;
    }

    /**
     * 获取实例
     *
     */
    public static synchronized UsbAccessoryLink getInstance() {
        if (instance == null) {
            synchronized (UsbAccessoryLink.class) {
                if (instance == null) {
                    instance = new UsbAccessoryLink();
                }
            }
        }
        return instance;
    }

    @Override
    public void setConnectListener(ConnectListener connectListener) {
        statusCallback = connectListener;
    }

    @Override
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public boolean isConnected() {
        return this.linkState == LinkState.CONNECTED;
    }

    /**
     * Filter supplied by the caller; checkPermission and isAccessoryAvailable use it to reject an
     * accessory that findAccessory returned.
     */
    public interface AccessoryMatcher {
        boolean matches(UsbAccessory accessory);
    }

    /**
     * When this is left null, accessoryMatches accepts every accessory.
     */
    private AccessoryMatcher accessoryChecker;

    public void setAccessoryChecker(AccessoryMatcher checkAccess) {
        this.accessoryChecker = checkAccess;
    }

    public void init(Application application) {
        // permissionIntent is only set here, so a second call does nothing and the Application
        // from the first call is kept. The intent is limited to this package and made mutable so
        // the system can add the accessory and grant extras that the receiver reads.
        if (permissionIntent == null) {
            this.application = application;
            usbManager = (UsbManager) this.application.getSystemService(Context.USB_SERVICE);
            permissionIntent = PendingIntent.getBroadcast(
                this.application, 0, new Intent(ACTION_USB_PERMISSION).setPackage(this.application.getPackageName()),
                PendingIntent.FLAG_MUTABLE);
            startHandlerThread();
            registerReceiver();
        }
    }

    /**
     * 关闭链路
     */
    @Override
    public int close() {
        // A null handler means init never ran; the code 66305 is returned and no state changes.
        if (handler == null) {
            // 没有初始化
            return 66305;
        }

        if (linkState == LinkState.CLOSEED) {
            // 已经关闭，忽略
            return 0;
        }
        // The close frame is sent and its 200 ms pause runs on the calling thread. Pending work
        // such as a queued doConnect is then dropped, so doClose is the next task on the handler
        // thread.
        sendCloseFrame();
        handler.removeCallbacksAndMessages(null);
        handler.post(this::doClose);

        return 0;
    }

    @Override
    public int connect() {
        // Needs init to have created the handler. Returns 0 at once; the result arrives later as a
        // status on the ConnectListener.
        handler.post(this::doConnect);
        return 0;
    }

    @Override
    public void reconnect() {
        // Only clears the status listener, so no further statuses are delivered until
        // setConnectListener is called again.
        this.statusCallback = null;
    }

    @Override
    public int sendData(byte[] data) {
        // Returns 65794 until openAccessory has built a SocketIO; otherwise the result comes from
        // SocketIO.sendLinkData.
        if (connection == null) {
            return 65794;
        }
        return connection.sendLinkData(data);
    }

    @Override
    public ConnectionType getLinkType() {
        return ConnectionType.LINK_USB;
    }

    /**
     * 关闭链路并释放流
     */
    private void doClose() {
        AppLogger.info(TAG, "close usb");
        // CLOSEED is set only here, so a later close() returns 0 without queueing work again. No
        // status is posted, unlike onConnectBreak.
        linkState = LinkState.CLOSEED;
        closeStreams();
        if (connection != null) {
            // The IO error listener is removed before the SocketIO is closed, so the close is not
            // routed into onConnectBreak.
            connection.setIoErrorListener(null);
            connection.close();
            connection = null;
        }
    }

    //连接链路
    private void doConnect() {
        if (isConnected()) {
            AppLogger.info(TAG, "usb is connected");
            return;
        }

        // Blocks the handler thread for up to about 3 s while a previously stored accessory is
        // still set; the ACCESSORY_ATTACHED broadcast clears it.
        waitSystemDetach();

        int errorCode = checkPermission();
        // 66306 (no accessory, or one the matcher rejects) reports CONNECT_FAIL. 66308 posts
        // nothing, because the receiver reports the outcome once the user answers.
        if (errorCode != 0) {
            // 获取权限异常，66308 表示已请求授权，等待授权广播
            if (errorCode != 66308) {
                postLinkStatus(ConnectStatus.CONNECT_FAIL);
            }
            return;
        }

        // 建立连接
        UsbAccessory accessory = findAccessory();
        if (openAccessory(accessory)) {
            postLinkStatus(ConnectStatus.CONNECT_SUCCESS);
        } else {
            // Clears the descriptor left after a failed open before FAIL is reported.
            closeStreams();
            postLinkStatus(ConnectStatus.CONNECT_FAIL);
        }
    }

    /**
     * 回调LinkStatus #ConnectStatus.CONNECT_FAIL = 连接失败，
     * #ConnectStatus.CONNECT_SUCCESS = 连接成功，
     * #ConnectStatus.CONNECT_BREAK 断开
     */
    private void dispatchLinkStatus(ConnectStatus status) {
        // Reads the field once so that a listener cleared by reconnect between the check and the
        // call cannot cause a null dereference.
        ConnectListener callback = statusCallback;
        if (callback != null) {
            callback.onStatus(status);
        }
    }

    /**
     * 回调USB授权结果 #PermissionStatus.GET_PERMISSION_OK = 成功，
     * #PermissionStatus.GET_PERMISSION_ERR 授权失败
     */
    private void dispatchStat(UsbStatDispatcher.PermissionStatus stat) {
        // No null check here; postStat only queues this call when a dispatcher was set.
        statDelegate.dispatch(stat);
    }

    /**
     * 断开链路
     */
    private void onConnectBreak() {
        // SocketIO calls this on an IO error. The streams are closed but the SocketIO object stays
        // until the next open or doClose.
        closeStreams();
        postLinkStatus(ConnectStatus.CONNECT_BREAK);
    }

    /**
     * 打开连接
     */
    private boolean openAccessory(UsbAccessory accessory) {
        boolean openSucc = true;
        // Releases any earlier descriptor and streams so that reopening does not leave them open.
        closeStreams();

        fileDescriptor = usbManager.openAccessory(accessory);
        // A null descriptor means the accessory could not be opened; false is returned and the
        // caller reports FAIL.
        if (fileDescriptor == null) {
            //句柄不可用
            openSucc = false;
            AppLogger.info(TAG, "get usb fd");
        } else {
            FileDescriptor fd = fileDescriptor.getFileDescriptor();

            // The old SocketIO is detached from onConnectBreak before it is closed and replaced.
            if (connection != null) {
                connection.setIoErrorListener(null);
                connection.close();
            }

            // Both streams share one descriptor, and closeStreams releases all three together.
            inputStream = new FileInputStream(fd);
            outputStream = new FileOutputStream(fd);
            connection = new SocketIO(inputStream, outputStream);
            // The callback is read at open time, so calling setDataCallback later does not reach
            // an already open SocketIO.
            connection.setDataCallback(dataCallback);
            connection.setIoErrorListener(
                this::onConnectBreak
            );
            AppLogger.info(TAG, "build link success");
        }

        return openSucc;
    }

    /**
     * DEVICE_ATTACHED is in the filter, but the receiver has no branch for it, so it is ignored.
     */
    private void registerReceiver() {
        // 获取权限
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // 添加拔掉电源线的回调
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        // 电源线插入
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        // HC设备插入
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);

        BroadcastHelper.registerReceiver(application, permissionReceiver, filter);
    }


    public void setUsbStatDelegate(UsbStatDispatcher statDispatcher) {
        this.statDelegate = statDispatcher;
    }

    /**
     * 发送关闭报文
     *
     */
    private void sendCloseFrame() {
        // Sends only in CONNECTED state; otherwise close proceeds without a frame.
        if (!isConnected()) {
            // 未连接 atu 或者设备
            return;
        }
        AppLogger.info(TAG, "sendCloseFrame");
        // The frame is sent twice, 200 ms apart. The same array is reused, and only its first byte
        // is changed to 0x01 before the second send.
        final byte[] closeCmdSet = {(byte) 0x00, (byte) 0x06, (byte) 0xC3, (byte) 0x4F, (byte) 0x00, (byte) 0x01,
            (byte) 0x45, (byte) 0x99};
        sendData(closeCmdSet);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            AppLogger.error(TAG, "sleep error", e);
        }
        closeCmdSet[0] = (byte) 0x01;
        sendData(closeCmdSet);
    }

    /**
     * 存储当前附加设备
     */
    private synchronized void storeAccessory(UsbAccessory accessory) {
        this.accessory = accessory;
    }

    /**
     * 同步等待已存储的附加设备被清除，最多等待 30 次
     */
    private void waitSystemDetach() {
        // 30 checks with 100 ms sleeps give at most about 3 s. An interruption is logged and the
        // loop goes on.
        int max = 30;
        for (int i = 0; i < max; ++i) {
            if (getAccessory() == null) {
                // 附加设备已清除
                AppLogger.info(TAG, "waitSystemDetach " + i);
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                AppLogger.error(TAG, "waitSystemDetach error", e);
            }
        }
    }

    /**
     * 回调连接状态
     */
    private void postLinkStatus(final ConnectStatus status) {
        AppLogger.info(TAG, "LinkStatus: " + status + " line: " + Thread.currentThread().getStackTrace()[4].getLineNumber());
        // Every status except success, including BREAK and ABORT, leaves the link DISCONNECTED, so
        // close() still queues doClose afterwards.
        if (status == ConnectStatus.CONNECT_SUCCESS) {
            linkState = LinkState.CONNECTED;
        } else {
            linkState = LinkState.DISCONNECTED;
        }
        ConnectListener callback = statusCallback;
        if (callback == null) {
            return;
        }
        // dispatchLinkStatus reads statusCallback again when it runs, so a listener cleared in the
        // meantime receives nothing.
        callback.post2(() -> dispatchLinkStatus(status));
    }

    /**
     * 回调USB授权结果
     */
    private void postStat(final UsbStatDispatcher.PermissionStatus stat) {
        UsbStatDispatcher dispatcher = statDelegate;
        if (dispatcher != null) {
            dispatcher.post2(() -> dispatchStat(stat));
        }
    }

    /**
     * 关闭与USB的输入输出流
     */
    private void closeStreams() {
        // Each reference is set to null even if its close throws, so repeated calls do nothing.
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                AppLogger.error(TAG, "FileDescriptor close", e);
            }
            fileDescriptor = null;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                AppLogger.error(TAG, "mInputStream close", e);
            }
            inputStream = null;
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                AppLogger.error(TAG, "mInputStream close", e);
            }
            outputStream = null;
        }
    }

    /**
     * 创建线程
     */
    private void startHandlerThread() {
        // A single looper thread runs doConnect and doClose in the order they were posted.
        handlerThread = new HandlerThread("LinkUsbAccessory");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private synchronized UsbAccessory getAccessory() {
        return accessory;
    }

    /**
     * 检查用户权限
     */
    public int checkPermission() {
        // 查找附加设备
        UsbAccessory accessory = findAccessory();
        // A missing accessory and one the matcher rejects both return 66306.
        if (accessory == null) {
            return 66306;
        }

        if (!accessoryMatches(accessory)) {
            AppLogger.info(TAG, "accessory not match");
            return 66306;
        }

        if (usbManager.hasPermission(accessory)) {
            AppLogger.info(TAG, "get permission success");
            return 0;
        } else {
            // The request is asynchronous; the user's answer comes back as the
            // ACTION_USB_PERMISSION broadcast to UsbPermissionReceiver.
            synchronized (this) {
                usbManager.requestPermission(accessory, permissionIntent);
            }
            return 66308;
        }
    }

    // 搜索要链接的附加设备
    private UsbAccessory findAccessory() {
        // Only the first accessory is used and stored. For example, with two attached only index 0
        // is returned, and a null or empty list gives null.
        UsbAccessory[] accessoryList = usbManager.getAccessoryList();

        if (accessoryList == null || accessoryList.length == 0) {
            AppLogger.info(TAG, "no accessory found");
            return null;
        } else {
            storeAccessory(accessoryList[0]);
            return accessoryList[0];
        }
    }

    private boolean accessoryMatches(UsbAccessory target) {
        if (accessoryChecker != null) {
            return accessoryChecker.matches(target);
        }
        return true;
    }

    public boolean isAccessoryAvailable() {
        UsbAccessory target = findAccessory();
        // As a side effect, the first accessory found is stored, which can make the next doConnect
        // wait in waitSystemDetach.
        return target != null && accessoryMatches(target);
    }

    /**
     * linkState starts as null, so isConnected is false until a status has been posted.
     */
    private enum LinkState {
        //连接成功
        CONNECTED,
        //断开连接
        DISCONNECTED,
        //已关闭
        CLOSEED
    }

    // 授权接收器
    private class UsbPermissionReceiver extends SafeBroadcastReceiver {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            SafeIntent safeIntent = new SafeIntent(intent);

            final String action = safeIntent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    try {
                        // The grant flag defaults to false, so a broadcast without the extra is
                        // handled as a denial.
                        UsbAccessory usb = safeIntent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                        if (safeIntent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            // Permission OK is posted before the open is attempted, so the
                            // dispatcher can report success while the link itself then fails.
                            postStat(UsbStatDispatcher.PermissionStatus.GET_PERMISSION_OK);
                            if (openAccessory(usb)) {
                                postLinkStatus(ConnectStatus.CONNECT_SUCCESS);
                            } else {
                                postLinkStatus(ConnectStatus.CONNECT_FAIL);
                            }
                        } else {
                            postStat(UsbStatDispatcher.PermissionStatus.GET_PERMISSION_ERR);
                            AppLogger.info(TAG, "require permission fail");
                            // A denial reports CONNECT_ABORT rather than CONNECT_FAIL, which lets
                            // listeners tell a refusal apart from an error.
                            postLinkStatus(ConnectStatus.CONNECT_ABORT);
                        }
                    } catch (Exception e) {
                        // 此处捕获异常抛出，防止crash直接退出
                        postLinkStatus(ConnectStatus.CONNECT_FAIL);
                        AppLogger.error(TAG, "get acccessory form broadcast" + e);
                    }
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                AppLogger.info(getTag(), "ACTION_USB_ACCESSORY_DETACHED");
                // Only the status changes here; the streams stay open until close, a new open or
                // an IO error.
                postLinkStatus(ConnectStatus.CONNECT_BREAK);
            } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
                AppLogger.info(getTag(), "ACTION_USB_ACCESSORY_ATTACHED");
                // Clearing the stored accessory ends any waitSystemDetach loop on its next check.
                storeAccessory(null);
            }
        }
    }
}

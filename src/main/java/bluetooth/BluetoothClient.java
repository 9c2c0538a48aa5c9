/*
 * Connects to one remote Bluetooth device, chosen by MAC address, over either a GATT link (LE) or
 * an RFCOMM socket (classic), and exposes it through the LinkChannel and SocketLink connect, send
 * and close calls. setConnectParams must be called before connect; connect resets the retry count,
 * and connectBtDevice closes any previous link and then queues a connect message. The actual
 * connect, send and receive work runs on a private HandlerThread: GATT callbacks, LE notifications
 * and the classic SocketIO callback all post onto its Handler, and MessageCallback dispatches each
 * message. LE setup runs through connect, an optional MTU request, service discovery, and then
 * enabling notifications once the device is bonded. Outcomes reach the ConnectListener only
 * through notifyConnectResult, which reports CONNECT_SUCCESS once per connection and records it in
 * isBtConnected.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.helper.BroadcastHelper;
import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Optional;
import java.util.UUID;

import app.bin.BinUtils;
import app.connection.ConnectionType;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;
import socket.ConnectListener;
import socket.ConnectListener.ConnectStatus;
import socket.DataCallback;
import socket.LinkChannel;
import socket.SocketIO;
import socket.SocketLink;

/**
 * Bluetooth client
 */
public class BluetoothClient implements LinkChannel, SocketLink {
    /**
     * 133错误码，0x85
     */
    public static final int GATT_ERROR_133 = 133;

    /**
     * 62错误码，0x3E
     */
    public static final int GATT_CONN_FAIL_ESTABLISH = 62;

    /**
     * GATT status code that handleConnectionStateChange handles in its own case, separate from the
     * retried 133 and 62 codes.
     */
    public static final int GATT_CONN_TIMEOUT = 8;

    /**
     * Message.what codes for the private Handler; MessageCallback switches on them, and each send
     * or receive message carries a byte[] in msg.obj.
     */
    public static final int MSG_CONNECT_CLASSIC = 0x3E9;

    public static final int MSG_CONNECT_LE = 0x3EA;

    public static final int MSG_SEND_LE = 0x44D;

    public static final int MSG_RECEIVE_LE = 0x44E;

    public static final int MSG_SEND_CLASSIC = 0x4B1;

    public static final int MSG_RECEIVE_CLASSIC = 0x4B2;

    /**
     * MTU requested right after an LE connect, but only when equipCategory is CHARGER; service
     * discovery then waits for onMtuChanged.
     */
    public static final int MTU_SIZE = 251;

    public static final String TAG = "BtClient";

    /**
     * Milliseconds per Thread.sleep in sendLeBtData's busy wait, which tries up to 20 times, so at
     * most about 100 ms.
     */
    public static final int SLEEP_TIME = 5;

    public static final UUID SERVICE_UUID = UUID.fromString("0000a001-0000-1000-8000-00805f9b34fb");

    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");

    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Number of extra connect attempts after status 133 or 62; with the first attempt, that allows
     * up to four tries per connect call.
     */
    public static final int MAX_RETRY_COUNT = 3;

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord for classic links.
     */
    public static final UUID RFCOMM_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BtEquipCategory equipCategory;

    private final Context context;

    /**
     * Address used by connectBtDevice and compared case-insensitively against every GATT callback
     * and device broadcast, so events from other devices are ignored.
     */
    private String macAddress;

    /**
     * Only LE or classic values are accepted by setConnectParams; any other value, including null,
     * makes sendData and connectBtDevice take the classic path.
     */
    private ConnectionType linkType;

    private BluetoothDevice device;

    private ConnectListener linkStatusDelegate;

    private DataCallback linkDataDelegate;

    private BluetoothGatt gatt;

    private BluetoothSocket socket;

    /**
     * Count of retries after GATT status 133 or 62, reset to zero by connect() but not by the
     * internal retries that call connectBtDevice directly.
     */
    private int retryCount;

    /**
     * Set only by a CONNECT_SUCCESS in notifyConnectResult and cleared by close; it decides
     * whether a drop is reported as CONNECT_BREAK or CONNECT_FAIL and stops success from being
     * reported twice.
     */
    private boolean isBtConnected;

    /**
     * Guard flags so that close can unregister each receiver only after it was registered, since
     * unregistering an unknown receiver throws.
     */
    private boolean isBondReceiverRegistered;

    private boolean isStateReceiverRegistered;

    /**
     * When set, a CONNECT_BREAK that arrives while no ConnectListener is attached is passed to
     * MessageHolder as WIFI_EXPIRE.
     */
    private boolean sendDisConnectMsg;

    /**
     * Filled by handleServicesDiscovered and used by enableLeDataRoad and sendLeBtData;
     * gattCharacteristic is the single characteristic that is both written and notified.
     */
    private BluetoothGattService gattService;

    private BluetoothGattCharacteristic gattCharacteristic;

    // 子线程和Handler
    private HandlerThread handlerThread = null;

    private Handler handler = null;

    private SocketIO socketIo = null;

    private BondStateCallback connectCallback;

    /**
     * The worker thread is started here, so the Handler exists before any connect or send call
     * queues a message.
     */
    public BluetoothClient(@NonNull Context context, BtEquipCategory equipCategory) {
        this.context = context;
        this.equipCategory = equipCategory;
        initHandlerThread();
    }

    /**
     * Enables notifications on the characteristic and reports the connect outcome. Success is
     * reported as soon as writeDescriptor accepts the request; onDescriptorWrite only logs the
     * result. It returns early once connected, because both the discovery path and the bond path
     * call it.
     */
    private void enableLeDataRoad() {
        AppLogger.info(TAG, "createLeBtDataRoad mIsBtConnected =" + isBtConnected);
        if (isBtConnected) {
            return;
        }
        gatt.setCharacteristicNotification(gattCharacteristic, true);
        // Enable notifications through the client configuration descriptor
        BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean descriptorResult = gatt.writeDescriptor(descriptor);
            AppLogger.info(TAG, "createLeBtDataRoad ENABLE_NOTIFICATION_VALUE "
                + "descriptorResult =" + descriptorResult);
            if (descriptorResult) {
                AppLogger.info(TAG, "bleBtDataRoad descriptorResult success");
                notifyConnectResult(ConnectStatus.CONNECT_SUCCESS);
            } else {
                AppLogger.info(TAG, "bleBtDataRoad descriptorResult failed");
                notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            }
        } else {
            AppLogger.info(TAG, "bleBtDataRoad descriptor is null, failed");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
        }
    }

    /**
     * Runs for every bond-state broadcast but reads the bond state of this client's own device.
     * Non-bonded states only reach connectCallback. On BOND_BONDED, an LE link starts
     * notifications if discovery already found the characteristic, or starts discovery again so
     * that handleServicesDiscovered finishes the setup. Any other link reports CONNECT_FAIL.
     */
    private void handleBondStateChange() {
        if (device == null) {
            AppLogger.error(TAG, "doActionStateChange BluetoothDevice is null");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            return;
        }
        int state = device.getBondState();
        AppLogger.info(TAG, "doActionStateChange state=" + state);
        if (connectCallback != null) {
            connectCallback.onBondStateChanged(state);
        }
        if (state == BluetoothDevice.BOND_BONDED) {
            if (linkType == ConnectionType.LINK_LE_BULETOOTH && gatt != null) {
                if (gattService != null && gattCharacteristic != null) {
                    enableLeDataRoad();
                } else {
                    AppLogger.error(TAG, "doActionStateChange mBluetoothGattService or "
                        + "mGattCharacteristic is null");
                    gatt.discoverServices();
                }
            } else {
                AppLogger.error(TAG, "doActionStateChange connect error");
                notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            }
        }
    }

    /**
     * Runs on the worker thread. The first check drops callbacks for other addresses. On success
     * with STATE_CONNECTED, it raises the connection priority and then asks for the MTU (charger)
     * or starts discovery. Statuses 133 and 62 retry: retryCount goes 0→1, 1→2, 2→3, and a fourth
     * failure finds 3, which is not below 3, so it reports CONNECT_FAIL.
     */
    private void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        AppLogger.info(TAG, "mGattCallback onConnectionStateChange status=" + status + " newState=" + newState);
        if (checkGattMacAddress(gatt)) {
            return;
        }
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                if (newState == BluetoothProfile.STATE_CONNECTED && this.gatt != null) {
                    this.gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    if (equipCategory != null && equipCategory == BtEquipCategory.CHARGER && this.gatt != null) {
                        this.gatt.requestMtu(MTU_SIZE);
                    } else if (this.gatt != null) {
                        this.gatt.discoverServices();
                    }
                } else {
                    AppLogger.info(TAG, "mGattCallback onConnectionStateChange  unknown newState");
                    notifyConnectResult(isBtConnected ? ConnectStatus.CONNECT_BREAK : ConnectStatus.CONNECT_FAIL);
                }
                break;
            case GATT_ERROR_133:
            case GATT_CONN_FAIL_ESTABLISH:
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    AppLogger.error(TAG, "mGattCallback onConnectionStateChange  retry :" + retryCount);
                    // connectBtDevice first calls close, which nulls gatt and drops queued
                    // messages, and then queues a fresh MSG_CONNECT_LE.
                    connectBtDevice();
                } else {
                    AppLogger.error(TAG, "mGattCallback onConnectionStateChange max retry times");
                    notifyConnectResult(ConnectStatus.CONNECT_FAIL);
                }
                break;
            case GATT_CONN_TIMEOUT:
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    notifyConnectResult(isBtConnected ? ConnectStatus.CONNECT_BREAK : ConnectStatus.CONNECT_FAIL);
                } else {
                    AppLogger.error(TAG, "mGattCallback onConnectionStateChange do not handle error code");
                    notifyConnectResult(ConnectStatus.CONNECT_FAIL);
                }
                break;
            default:
                AppLogger.error(TAG, "mGattCallback onConnectionStateChange do not handle error code");
                notifyConnectResult(ConnectStatus.CONNECT_FAIL);
                break;
        }
    }

    /**
     * Runs on the worker thread and hands the bytes to the delegate's post2. deliverReceivedData
     * checks the delegate again because it may be cleared before the posted task runs.
     */
    private void dispatchReceivedData(byte[] data) {
        AppLogger.info(TAG, "BtClient Received data");
        if (linkDataDelegate != null) {
            linkDataDelegate.post2(() -> deliverReceivedData(data));
        }
    }

    /**
     * Second step of the charger path: discovery starts only after the MTU exchange, and only
     * while not yet connected, so a later MTU change does not set up the link again.
     */
    private void handleMtuChanged(BluetoothGatt gatt) {
        if (checkGattMacAddress(gatt)) {
            return;
        }
        if (this.gatt != null && !isBtConnected) {
            AppLogger.info(TAG, "mGattCallback discoverServices after onMtuChanged");
            this.gatt.discoverServices();
        }
    }

    /**
     * Looks the service up on this.gatt, not on the callback's gatt; the address check makes sure
     * they refer to the same device. If the device is not bonded yet, nothing more happens here,
     * and the bond broadcast later calls enableLeDataRoad.
     */
    private void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        if (checkGattMacAddress(gatt)) {
            return;
        }
        gattService = this.gatt.getService(SERVICE_UUID);
        if (gattService != null) {
            gattCharacteristic = gattService.getCharacteristic(CHARACTERISTIC_UUID);
            AppLogger.info(TAG, "mGattCallback onServicesDiscovered success");
            if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                AppLogger.info(TAG, "mGattCallback onServicesDiscovered success - device is bounded");
                enableLeDataRoad();
            } else {
                AppLogger.info(TAG, "Device not bonded, state is: "
                    + Optional.ofNullable(device).map(BluetoothDevice::getBondState).orElse(-1));
            }
        }
    }

    /**
     * Creates the thread and Handler only when either one is missing; MessageCallback processes
     * every message posted to this Handler.
     */
    private void initHandlerThread() {
        AppLogger.info(TAG, "init BtClient");
        if (handler == null || handlerThread == null) {
            handlerThread = new HandlerThread("ChildThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), new MessageCallback());
        }
    }

    /**
     * Reads BluetoothGatt's private mDeviceBusy flag by reflection. A null gatt, a missing or
     * inaccessible field, or a value that is not a Boolean all count as busy, so the caller then
     * waits out its full retry loop.
     */
    private boolean isClientBusy() {
        if (gatt == null) {
            AppLogger.error(TAG, "BtClient isClientBusy: gatt is null");
            return true;
        }

        try {
            // 通过反射读取BluetoothGatt内部的busy标志
            Field field = gatt.getClass().getDeclaredField("mDeviceBusy");
            field.setAccessible(true);
            final Object clientBusy = field.get(gatt);
            if (clientBusy instanceof Boolean) {
                return (boolean) clientBusy;
            }
        } catch (NoSuchFieldException | IllegalAccessException exception) {
            AppLogger.error(TAG, "BtClient isClientBusy: Error");
        }
        return true;
    }

    public boolean isSendDisConnectMsg() {
        return sendDisConnectMsg;
    }

    private void deliverReceivedData(byte[] data) {
        if (linkDataDelegate != null) {
            AppLogger.info(TAG, "BtClient Received data :callback");
            linkDataDelegate.onData(data);
        }
    }

    private void deliverLinkStatus(ConnectStatus status) {
        if (linkStatusDelegate != null) {
            linkStatusDelegate.onStatus(status);
        }
    }

    /**
     * Wraps the connected socket's streams in a SocketIO whose callback sends received data back
     * to the Handler as MSG_RECEIVE_CLASSIC. If getting the streams throws, socketIo stays null,
     * and later classic sends report CONNECT_BREAK.
     */
    private void prepareSocketIo() {
        AppLogger.info(TAG, "prepareSocketIo");
        try {
            socketIo = new SocketIO(socket.getInputStream(), socket.getOutputStream());
            socketIo.setDataCallback(new HandlerLinkDataDelegate(handler));
        } catch (IOException exception) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(exception,
                new StringBuilder("prepareSocketIo IOException:")));
        }
    }

    /**
     * Single exit for connect outcomes. With no listener, it only logs, except for the WIFI_EXPIRE
     * notice. On the first CONNECT_SUCCESS, it sets isBtConnected and registers the adapter/ACL
     * receiver so that later drops are reported. Each status is delivered through the listener's
     * post2.
     */
    private void notifyConnectResult(final ConnectStatus status) {
        if (linkStatusDelegate == null) {
            AppLogger.error(TAG, "procConnectResult mLinkStatusDelegate is null");
            if (isSendDisConnectMsg() && status == ConnectStatus.CONNECT_BREAK) {
                MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
            }
            return;
        }
        if (status == ConnectStatus.CONNECT_SUCCESS) {
            if (isBtConnected) {
                return;
            }
            isBtConnected = true;
            registerBtStateReceiver();
        }
        linkStatusDelegate.post2(() -> deliverLinkStatus(status));
    }

    /**
     * Called on the GATT callback thread. The value is copied before it is queued, so a later
     * notification that reuses the same characteristic object cannot change bytes still waiting in
     * the Handler queue.
     */
    private void readLeBtData(BluetoothGattCharacteristic characteristic) {
        AppLogger.info(TAG, "BtClient readLeBtData");
        if (characteristic != null) {
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                AppLogger.debug(TAG, "BtClient readLeBtData: RAW DATA = " + BinUtils.bytesToHex(data));
                AppLogger.info(TAG, "BtClient readLeBtData: data length: " + data.length);

                byte[] copy = new byte[data.length];
                System.arraycopy(data, 0, copy, 0, data.length);
                Message msg = handler.obtainMessage(MSG_RECEIVE_LE, copy);
                handler.sendMessage(msg);
            } else {
                AppLogger.error(TAG, "readLeBtData illegal data");
            }
        } else {
            AppLogger.error(TAG, "readLeBtData param Error");
        }
    }

    /**
     * Registered at the start of each LE connect, so bonding that happens during connection or
     * discovery is seen.
     */
    private void registerBondStateReceiver() {
        AppLogger.info(TAG, "register bond broadcast.");
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        BroadcastHelper.registerReceiver(context, mBondStateBroadcastReceiver, intentFilter);
        isBondReceiverRegistered = true;
    }

    /**
     * Registered only after a successful connect; adapter off and ACL disconnect then become
     * CONNECT_BREAK.
     */
    private void registerBtStateReceiver() {
        AppLogger.info(TAG, "register btState broadcast.");
        IntentFilter intentFilter = new IntentFilter();
        // 监听蓝牙是否断开 关闭
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 直接监听蓝牙连接与断开
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        BroadcastHelper.registerReceiver(context, mBtStateBroadcastReceiver, intentFilter);
        isStateReceiverRegistered = true;
    }

    /**
     * Normally runs on the worker thread through MSG_SEND_LE, so the busy wait also delays every
     * later queued message. For example, if the flag stays busy, the loop sleeps 20 × 5 ms and
     * then writes anyway. Writes use WRITE_TYPE_NO_RESPONSE, and a rejected write is only logged.
     */
    public void sendLeBtData(byte[] data) {
        AppLogger.info(TAG, "BtClient sendLeBtData");
        if (data == null || data.length == 0) {
            AppLogger.info(TAG, "BtClient sendLeBtData: error data length");
            return;
        }
        AppLogger.info(TAG, "BtClient sendLeBtData: data length: " + data.length);
        // BLE设备处于busy状态时，短暂等待其空闲
        if (isClientBusy()) {
            for (int i = 0; i < 20; i++) {
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException exception) {
                    AppLogger.info(TAG, "BtClient sendLeBtData: wait idle InterruptedException");
                }
                if (!isClientBusy()) {
                    break;
                }
            }
        }

        if (gattCharacteristic == null || gatt == null) {
            AppLogger.info(TAG, "BtClient sendLeBtData: bt param is null");
            return;
        }
        gattCharacteristic.setValue(data);
        gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        boolean isSuccess = gatt.writeCharacteristic(gattCharacteristic);
        if (isSuccess) {
            AppLogger.info(TAG, "BtClient sendLeBtData finish");
        } else {
            AppLogger.error(TAG, "BtClient sendLeBtData failed");
        }
    }

    public void setConnectCallback(BondStateCallback callback) {
        this.connectCallback = callback;
    }

    /**
     * Rejects any type other than LE or classic and keeps the previous values, so a bad call does
     * not clear an earlier valid setup.
     */
    public void setConnectParams(ConnectionType linkType, String macAddress) {
        AppLogger.info(TAG, "set connect params");
        if (linkType != ConnectionType.LINK_LE_BULETOOTH && linkType != ConnectionType.LINK_CLASSIC_BULETOOTH) {
            AppLogger.error(TAG, "setConnectPara: unknown bt type");
            return;
        }
        this.linkType = linkType;
        this.macAddress = macAddress;
    }

    public void setSendDisConnectMsg(boolean sendDisConnectMsg) {
        this.sendDisConnectMsg = sendDisConnectMsg;
    }

    /**
     * Uses context.unregisterReceiver directly, while registration goes through BroadcastHelper.
     */
    private void unregisterBondStateReceiver() {
        AppLogger.info(TAG, "unregister bond broadcast.");
        if (isBondReceiverRegistered) {
            context.unregisterReceiver(mBondStateBroadcastReceiver);
            isBondReceiverRegistered = false;
        }
    }

    private void unregisterBtStateReceiver() {
        AppLogger.info(TAG, "unregister btState broadcast.");
        if (isStateReceiverRegistered) {
            context.unregisterReceiver(mBtStateBroadcastReceiver);
            isStateReceiverRegistered = false;
        }
    }

    @Override
    public void setConnectListener(ConnectListener listener) {
        this.linkStatusDelegate = listener;
    }

    @Override
    public void setDataCallback(DataCallback listener) {
        AppLogger.info(TAG, "regLinkDataDelegate");
        this.linkDataDelegate = listener;
    }

    /**
     * Also called by connectBtDevice before each attempt. It removes every pending Handler message
     * and callback, including queued sends and posted GATT results, and clears the SocketIO error
     * listener before closing SocketIO. It always returns 0.
     */
    @Override
    public synchronized int close() {
        AppLogger.info(TAG, "BtClient close");
        unregisterBondStateReceiver();
        unregisterBtStateReceiver();

        isBtConnected = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (gatt != null) {
            gatt.close();
            gatt.disconnect();
            gatt = null;
        }

        if (socket != null) {
            try {
                socket.close();
            } catch (IOException exception) {
                AppLogger.error(TAG, "bluetooth socket close Exception =" + exception.getMessage());
            }
        }

        if (socketIo != null) {
            socketIo.setIoErrorListener(null);
            socketIo.close();
            socketIo = null;
        }
        return 0;
    }

    @Override
    public int connect() {
        // Only an outside connect resets the retry budget; retries inside
        // handleConnectionStateChange call connectBtDevice directly so that the count keeps
        // growing.
        retryCount = 0;
        return connectBtDevice();
    }

    @Override
    public void reconnect() {
        // Only detaches the status listener, so later outcomes take the no-listener branch of
        // notifyConnectResult.
        linkStatusDelegate = null;
    }

    /**
     * Returns 0 once the data is queued, not once it is sent; delivery errors only appear as logs
     * or a CONNECT_BREAK. A null handler would throw here, but the constructor always creates it.
     */
    @Override
    public int sendData(byte[] data) {
        AppLogger.info(TAG, "BtClient sendLinkData");
        if (data == null) {
            AppLogger.error(TAG, "BtClient sendLinkData data error");
            return -1;
        }
        AppLogger.debug(TAG, "BtClient sendData: ORIGIN DATA= " + BinUtils.bytesToHex(data));

        Message msg;
        if (linkType == ConnectionType.LINK_LE_BULETOOTH) {
            msg = handler.obtainMessage(MSG_SEND_LE, data);
        } else {
            msg = handler.obtainMessage(MSG_SEND_CLASSIC, data);
        }
        handler.sendMessage(msg);
        return 0;
    }

    @Override
    public ConnectionType getLinkType() {
        return linkType;
    }

    /**
     * Returns null if socket creation throws; connectClassicBtDevice treats null as CONNECT_FAIL.
     */
    private BluetoothSocket createRfcommSocket() {
        BluetoothSocket bluetoothSocket = null;
        try {
            bluetoothSocket = device.createRfcommSocketToServiceRecord(RFCOMM_UUID);
        } catch (IOException exception) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(exception,
                new StringBuilder("buildBluetoothSocket invoke IOException:")));
        }
        return bluetoothSocket;
    }

    /**
     * 校验回调中的gatt是否属于当前设置的MAC地址
     *
     * @param gatt 回调中的gatt
     * @return 地址为空或不匹配时返回true
     */
    private boolean checkGattMacAddress(BluetoothGatt gatt) {
        // A null gatt, a null device or a null address all become an empty string and are
        // rejected. An address such as "aa:bb:…" matches a macAddress of "AA:BB:…", because the
        // comparison ignores case.
        String address = Optional.ofNullable(gatt)
            .map(BluetoothGatt::getDevice)
            .map(BluetoothDevice::getAddress)
            .orElse("");
        AppLogger.info(TAG, "mGattCallback checkGattMacAddress address address =" + AppLogger.maskText(address));
        if (TextUtils.isEmpty(address)) {
            AppLogger.info(TAG, "mGattCallback checkGattMacAddress address is empty");
            return true;
        }
        if (!TextUtils.isEmpty(macAddress) && macAddress.equalsIgnoreCase(address)) {
            AppLogger.info(TAG, "mGattCallback checkGattMacAddress address matched");
            return false;
        }
        AppLogger.info(TAG, "mGattCallback handleMtuChanged address not match");
        return true;
    }

    /**
     * Runs on the caller's thread up to resolving the device, then queues the LE or classic
     * connect for the worker thread and returns 0; -1 means a failure was already reported.
     * isBtConnected is cleared here again after close.
     */
    private int connectBtDevice() {
        AppLogger.info(TAG, "connectBtDevice");
        close();
        isBtConnected = false;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            AppLogger.error(TAG, "BluetoothManager is null, connect fail.");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            return -1;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            AppLogger.error(TAG, "BluetoothAdapter is null, connect fail.");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            return -1;
        }
        device = bluetoothAdapter.getRemoteDevice(macAddress);
        if (device == null) {
            AppLogger.error(TAG, "mBluetoothDevice is null, connect fail.");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            return -1;
        }
        Message connectMsg;
        if (linkType == ConnectionType.LINK_LE_BULETOOTH) {
            connectMsg = handler.obtainMessage(MSG_CONNECT_LE);
        } else {
            connectMsg = handler.obtainMessage(MSG_CONNECT_CLASSIC);
        }
        handler.sendMessage(connectMsg);
        return 0;
    }

    /**
     * socket.connect blocks, so it runs on the worker thread, and other queued messages wait until
     * it returns. Any IOException during connect is reported as CONNECT_FAIL.
     */
    private void connectClassicBtDevice() {
        AppLogger.info(TAG, "connectClassicBtDevice");
        socket = createRfcommSocket();
        if (socket != null) {
            try {
                socket.connect();
                if (socket.isConnected()) {
                    AppLogger.info(TAG, "connect mBluetoothSocket isConnected");
                    prepareSocketIo();
                    notifyConnectResult(ConnectStatus.CONNECT_SUCCESS);
                } else {
                    AppLogger.error(TAG, "connect mBluetoothSocket connect fail");
                    notifyConnectResult(ConnectStatus.CONNECT_FAIL);
                }
            } catch (IOException exception) {
                notifyConnectResult(ConnectStatus.CONNECT_FAIL);
            }
        } else {
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
        }
    }

    private void connectLeBtDevice() {
        AppLogger.info(TAG, "connectLeBtDevice");
        registerBondStateReceiver();
        // With autoConnect false, the platform attempts a direct connection. All further progress
        // arrives through gattCallback.
        gatt = device.connectGatt(context, false, this.gattCallback);
        if (gatt == null) {
            AppLogger.error(TAG, "mBluetoothGatt is null.");
            notifyConnectResult(ConnectStatus.CONNECT_FAIL);
        }
    }

    public interface BondStateCallback {
        void onBondStateChanged(int bondState);
    }

    /**
     * Turns SocketIO data callbacks into MSG_RECEIVE_CLASSIC messages, so classic data follows the
     * same receive path as LE data.
     */
    public static class HandlerLinkDataDelegate extends DataCallback {
        private final Handler handler2;

        public HandlerLinkDataDelegate(Handler handler) {
            super(handler);
            this.handler2 = handler;
        }

        @Override
        public void onData(byte[] data) {
            if (handler2 != null) {
                Message message = handler2.obtainMessage(MSG_RECEIVE_CLASSIC, data);
                handler2.sendMessage(message);
            }
        }
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for the plain Handler used here.
            switch (msg.what) {
                case MSG_CONNECT_CLASSIC:
                    connectClassicBtDevice();
                    break;
                case MSG_CONNECT_LE:
                    connectLeBtDevice();
                    break;
                case MSG_SEND_LE:
                    sendLeBtData((byte[]) msg.obj);
                    break;
                case MSG_RECEIVE_LE:
                case MSG_RECEIVE_CLASSIC:
                    // A null payload becomes an empty array, so the receive callbacks never get
                    // null.
                    byte[] data = msg.obj == null ? new byte[0] : (byte[]) msg.obj;
                    dispatchReceivedData(data);
                    break;
                case MSG_SEND_CLASSIC:
                    // A missing SocketIO or a dropped socket is reported as a link break instead
                    // of a send error.
                    if (socketIo == null || !socket.isConnected()) {
                        AppLogger.info(TAG, "Send classic data, mBluetoothSocket is disconnected");
                        notifyConnectResult(ConnectStatus.CONNECT_BREAK);
                    } else {
                        socketIo.sendLinkData((byte[]) msg.obj);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    private class GattCallback extends BluetoothGattCallback {
        /**
         * 连接状态发生改变
         *
         * @param gatt     上下文
         * @param status   状态码
         * @param newState 新状态
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Each GATT callback is moved onto the worker thread, so the client state it touches
            // is changed on that one thread, just as connects and sends are.
            handler.post(() -> handleConnectionStateChange(gatt, status, newState));
        }

        /**
         * 调用BluetoothGatt.discoverServices()后服务发现完成时回调
         *
         * @param gatt   上下文
         * @param status 状态码
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            AppLogger.info(TAG, "mGattCallback onServicesDiscovered status=" + status);
            super.onServicesDiscovered(gatt, status);
            // Results are checked on the worker thread, including the status and the address.
            handler.post(() -> handleServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            AppLogger.info(TAG, "mGattCallback onCharacteristicChanged");
            super.onCharacteristicChanged(gatt, characteristic);
            // Not posted like the other callbacks: the value is read and copied here, on the
            // callback thread, before it can be overwritten.
            readLeBtData(characteristic);
        }

        /**
         * MTU发生变化时系统会调用该函数
         *
         * @param gatt   上下文
         * @param mtu    新的MTU
         * @param status 状态码
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            AppLogger.info(TAG, "onMtuChanged status =" + status + " mtu =" + mtu);
            super.onMtuChanged(gatt, mtu, status);
            // The new MTU is not kept; it only triggers discovery in handleMtuChanged.
            handler.post(() -> handleMtuChanged(gatt));
        }

        /**
         * 当向Characteristic的Descriptor属性写入信息时，会调用该函数
         *
         * @param gatt       上下文
         * @param descriptor 描述
         * @param status     写入状态
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only logged; connect success was already reported when writeDescriptor returned
            // true.
            super.onDescriptorWrite(gatt, descriptor, status);
            AppLogger.info(TAG, "mGattCallback onDescriptorWrite status=" + status);
        }
    }

    /**
     * Single callback instance for connectGatt; it is declared after the GattCallback class, as a
     * field initialized with the instance.
     */
    private final BluetoothGattCallback gattCallback = new GattCallback();

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mBondStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.info(TAG, "mBroadcastReceiver onReceive action= " + action);
            // Intent extras are ignored; handleBondStateChange reads the bond state straight from
            // this client's device.
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                handleBondStateChange();
            }
        }
    };

    /**
     * Broadcasts for another device are dropped. An adapter state change carries no device extra,
     * so it always goes through. Only adapter STATE_OFF and ACL_DISCONNECTED report CONNECT_BREAK;
     * ACL_CONNECTED is just logged.
     */
    private final BroadcastReceiver mBtStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                AppLogger.info(TAG, "mBtStateBroadcastReceiver onReceive: extras is null");
                return;
            }
            Object object = bundle.get(BluetoothDevice.EXTRA_DEVICE);
            if (object instanceof BluetoothDevice) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) object;
                String mac = bluetoothDevice.getAddress();
                if (!TextUtils.isEmpty(macAddress) && !macAddress.equalsIgnoreCase(mac)) {
                    AppLogger.info(TAG, "BluetoothBroadcastReceiver state: mac not match");
                    return;
                }
            }

            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (blueState == BluetoothAdapter.STATE_OFF) {
                    AppLogger.info(TAG, "BluetoothBroadcastReceiver state  bt closed");
                    notifyConnectResult(ConnectStatus.CONNECT_BREAK);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                AppLogger.info(TAG, "BluetoothBroadcastReceiver state: DISCONNECTED");
                notifyConnectResult(ConnectStatus.CONNECT_BREAK);
            } else {
                AppLogger.info(TAG, "BluetoothBroadcastReceiver other action =" + action);
            }
        }
    };
}

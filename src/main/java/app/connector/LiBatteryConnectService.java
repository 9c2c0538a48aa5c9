/*
 * Keeps a network link to a lithium battery over Modbus RTU and runs a heartbeat on it.
 * onConnectSuccess builds the codec, registers the alarm, device, battery, signal, file and user
 * services, then clears addresses and stops any heartbeat. A heartbeat runs either in broadcast
 * mode or in unicast mode, toward deviceAddress or the default address. addHeartbeatAddress starts
 * unicast on the first address and afterwards only updates the sender's address list. Connection
 * break, reconnect failure and close all go through stopHeartbeat.
 */
package app.connector;

import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import app.connect.ConnectParam;
import app.device.BatteryInfoApi;
import app.device.DeviceApi;
import app.heartbeat.libattery.LiBatteryHeartBeatModbus;
import app.log.AppLogger;
import app.login.adapters.EmptyResponseFactory;
import app.modbus3.ModbusProtocol;
import app.modbus3.SwitchableModbusCodec;
import app.network.TcpClient;
import app.startup.StringAppender;
import app.usermanager.api.UserApi;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;
import com.velrotia.app.platform.signalmanager.SignalService;
import connector.NetworkServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashSet;
import java.util.Set;

/**
 * Connector for lithium battery devices, talking Modbus RTU and keeping a heartbeat alive.
 */
public class LiBatteryConnectService extends NetworkServiceConnector {
    public static final String LOG_TAG = "LiBatteryServiceConnect";
    public static final int DEFAULT_DEVICE_ADDRESS = 0xd6;
    public static final SwitchableModbusCodec.ModbusType PROTOCOL = SwitchableModbusCodec.ModbusType.MODBUS_RTU;
    /**
     * -1 means no address is chosen; getHeartbeatDestination then uses DEFAULT_DEVICE_ADDRESS, and
     * stopHeartbeat puts it back to -1.
     */
    public int deviceAddress = -1;
    /**
     * Set by close and cleared by onConnectSuccess, so onConnBreak shows the disconnect notice
     * only for a link that was not closed on purpose.
     */
    public boolean closed = false;
    public ModbusProtocol connection;
    public HeartBeatManager heartbeat;

    public LiBatteryHeartBeatModbus heartbeatSender;
    /**
     * A set, so adding the same address twice adds no second entry; startHeartbeat and
     * addHeartbeatAddress copy it into an int array for the sender.
     */
    public final Set<Integer> addresses = new HashSet<>();

    private byte[] createUnicastPayload() {
        return new byte[]{(byte) 0xd6, 0x3, 0x0, 0x1, 0x0, 0x1};
    }

    /**
     * Runs just after startHeartbeat has stored the manager, so heartbeat is non-null at that
     * point unless it was stopped in between.
     */
    private void resumeHeartbeat() {
        HeartBeatManager hb = heartbeat;
        if (hb != null) {
            hb.sendPrimaryHeartBeat();
        }
    }

    /**
     * Must run before startHeartbeat, because the heartbeat sender is built from the connection
     * field.
     */
    public final void initConnection() {
        SwitchableModbusCodec modbus = new SwitchableModbusCodec();
        modbus.setAvoid64Enabled(true);
        modbus.setModbusMode(PROTOCOL);
        modbus.bindLinkInterface(getWifiConnection());
        modbus.logEnabled = true;
        connection = modbus;
    }

    private void init() {
        LiBatteryMonitorService liBatteryMonitorService = new LiBatteryMonitorService(this);
        addService(AlarmService.class, new LiBatteryAlarmService(this));
        addService(DeviceApi.class, liBatteryMonitorService);
        addService(BatteryInfoApi.class, liBatteryMonitorService);
        addService(SignalService.class, new LiBatterySignalService(this));
        addService(FileManagerApi.class, new LiBatteryFileManagerService(this));
        addService(UserApi.class, new LiBatteryUserService(this, 0));
    }

    public final byte[] createBroadcastPayload() {
        return new byte[]{0, 0x3, 0x0, 0x1, 0x0, 0x1};
    }

    /**
     * 获取心跳目标地址（单播或广播地址）
     *
     * @return 心跳目标地址
     */
    public int getHeartbeatDestination(boolean isSendBroadcastHeartBeat) {
        // For example, broadcast gives 0, unicast with deviceAddress -1 gives 0xd6, and unicast
        // after addHeartbeatAddress(5) gives 5; the lambda in startHeartbeat calls this on each
        // use, so a later address change takes effect.
        if (isSendBroadcastHeartBeat) {
            return 0;
        }
        return (deviceAddress == -1) ? DEFAULT_DEVICE_ADDRESS : deviceAddress;
    }

    public ModbusProtocol getConnection() {
        return connection;
    }

    @Override
    public void onConnBreak() {
        stopHeartbeat();
        if (!closed) {
            showNoticeConnectorDisconnected();
        }
    }

    @Override
    public void onReconnectFail() {
        stopHeartbeat();
    }

    @Override
    public void onReconnectOk() {

    }

    @Override
    public Observable<BaseResponse<Boolean>> changeCer(String cerPath) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public void initConnection(ConnectParam connParam) {
        super.initConnection(connParam);
        // Runs after the base setup, so SSL stays off on the shared TCP client whatever the base
        // call set.
        TcpClient.getInstance().setSslEnabled(false);
    }

    @Override
    public void onConnectSuccess(ObservableEmitter<BaseResponse<String>> emitter) {
        closed = false;
        initConnection();
        init();
        // Clears the addresses and the heartbeat from any earlier session, so the next
        // addHeartbeatAddress starts a new unicast heartbeat.
        addresses.clear();
        stopHeartbeat();
        if (emitter != null) {
            emitter.onNext(new BaseResponse<>());
        }
    }

    /**
     * The scene-configuration write (signal 47092) powers the battery down: the link is closed as
     * a deliberate close, so no disconnect notice follows.
     */
    public void closeApp() {
        close();
    }

    @Override
    public void close() {
        super.close();
        // closed is set after super.close(), before the heartbeat stops and the codec queues are
        // reset.
        closed = true;
        stopHeartbeat();
        if (connection != null) {
            connection.resetQueues();
        }
    }

    public final void startHeartbeat(byte[] heartByte, boolean isSendBroadcastHeartBeat) {
        AppLogger.info(LOG_TAG, StringAppender.appendBoolean("createHeartbeat isSendBroadcastHeartBeat: ",
                isSendBroadcastHeartBeat));
        HeartBeatManager heartbeat = HeartBeatManager.getInstance();
        // The sender gets the addresses as they are now; later ones reach it only through
        // setAddresses.
        int[] addresses = this.addresses.stream().mapToInt(Integer::intValue).toArray();
        heartbeatSender = new LiBatteryHeartBeatModbus(connection, addresses);
        heartbeatSender.setBroadcast(isSendBroadcastHeartBeat);
        // Broadcast beats use an interval of 30000 and unicast beats 10000.
        int heartBeatInterval = isSendBroadcastHeartBeat ? 30000 : 10000;
        heartbeat.startHeartBeatWithBytes(
                heartbeatSender,
                heartBeatInterval,
                () -> getHeartbeatDestination(isSendBroadcastHeartBeat),
                heartByte);
        // Stored so that resumeHeartbeat and stopHeartbeat can reach the shared manager.
        this.heartbeat = heartbeat;
    }

    /**
     * 设置要查询的设备地址
     *
     * @param address 设备地址
     */
    public void addHeartbeatAddress(int address) {
        AppLogger.info(LOG_TAG, "setHeatBeatDeviceAddress address =" + address);
        // Set before the heartbeat starts so the destination lambda returns this address;
        // startUnicastHeartbeat does not reset it.
        deviceAddress = address;
        this.addresses.add(address);
        // Adding the only address again keeps the size at 1 and starts unicast again; with two or
        // more addresses, the sender from the first unicast start gets the new list.
        if (this.addresses.size() == 1) {
            startUnicastHeartbeat();
        } else {
            int[] array = this.addresses.stream().mapToInt(Integer::intValue).toArray();
            heartbeatSender.setAddresses(array);
        }
    }

    /**
     * 开始发送户储索取心跳
     */
    public void startBroadcastHeartbeat() {
        AppLogger.info(LOG_TAG, "startLiBroadcastHeartBeat");
        // Clearing the addresses here makes the next addHeartbeatAddress switch back to unicast.
        addresses.clear();
        stopHeartbeat();
        startHeartbeat(createBroadcastPayload(), true);
        resumeHeartbeat();
    }

    public void startUnicastHeartbeat() {
        startHeartbeat(createUnicastPayload(), false);
        resumeHeartbeat();
    }

    /**
     * 停止发送心跳包
     */
    public void stopHeartbeat() {
        AppLogger.info(LOG_TAG, "stopHeartbeat");
        if (heartbeat != null) {
            heartbeat.stopSending();
            heartbeat = null;
        }
        // Reset even when no heartbeat was running, so destinations fall back to the default
        // address.
        deviceAddress = -1;
    }
}

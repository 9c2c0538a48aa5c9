/*
 * Sets up the link to the power lithium battery and registers the services other code reaches
 * through this connector. init registers signal, alarm, user, file, battery info, remote operation
 * and cloud services. initConnection configures the shared TcpClient, turning on TLS with two
 * bundled CA certificates unless the master-slave flag is set, and attaches it to the PelviRen
 * instance with a retry policy. Heartbeat settings, the device address and close behavior are
 * overridden for this device type.
 */
package app.alarm.adapter;

import app.connect.ConnectParam;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;

import app.modbus.ModbusFileManager;
import app.modbus.ModbusServiceConnector;
import app.modbus.UpgradeServiceImpl;

import app.platform.monitor.AlarmMonitor;

import java.util.Arrays;

import pelviren.PelviRen;
import pelviren.PelviRenWifi;

import app.network.TcpClient;

import login.LoginManager;

import battery.operation.RemoteOperations;

import cloud.CloudService;

import app.usermanager.api.UserApi;

import battery.version.SmartLiVersionHelper;

import app.device.BatteryInfoApi;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 动力锂电池通信服务
 *
 */
public final class SmartLiConnector extends ModbusServiceConnector {
    /**
     * Paths of the two CA certificates handed to TcpClient when TLS is on.
     */
    public static final String subCaCertPath = "LIVE/SubCA.cer";
    public static final String rootCaCertPath = "LIVE/RootCA.cer";
    /**
     * Starts at 0 and changes only through setEquipAddr.
     */
    public int equipAddr = 0;
    /**
     * Static, so one value is shared by every connector instance.
     */
    public static int smartLiMachineId = 1;
    public ConnectParam connectionParam;

    public static int getSmartLiMachineId() {
        return smartLiMachineId;
    }

    public static void setSmartLiMachineId(int smartLiMachineId) {
        SmartLiConnector.smartLiMachineId = smartLiMachineId;
    }

    @Override
    public LoginManager.AuthType getAuthType() {
        return LoginManager.AuthType.CHALLENGE_AUTH;
    }

    @Override
    public int getEquipAddress() {
        return equipAddr;
    }

    @Override
    public int getHeartbeatRetry() {
        return 0;
    }

    @Override
    public byte[] buildHeartbeat() {
        // A new six-byte array is built on each call, so callers may modify the returned frame.
        return new byte[] {0x0, 0x3, (byte) 0xbb, (byte) 0x80, 0x0, 0x01};
    }

    @Override
    public void pauseHeartbeat() {
        super.pauseHeartbeat();
    }

    @Override
    public void close() {
        super.close();
        // Alarm monitoring is stopped only after the base connection is closed.
        AlarmMonitor.getInstance().stopMonitoring("");
    }

    @Override
    public SupportFeature getSupportFeature() {
        SupportFeature supportFeature = super.getSupportFeature();
        // 动力锂电池不支持清除告警
        supportFeature.setClearAlarmSupport(false);
        return supportFeature;
    }

    @Override
    public void init() {
        // SignalService is added before SmartBatteryMonitor, whose constructor asks this connector
        // for it.
        addService(SignalService.class, new DeviceNameService(this, 0));
        // 获取告警接口设置到服务列表
        addService(AlarmService.class, new AlarmQueryService(this));
        addService(UserApi.class, new UserPasswordService(this));
        addService(FileManagerApi.class, new ModbusFileManager(this));
        addService(BatteryInfoApi.class, new SmartBatteryMonitor(this));
        addService(RemoteOperations.class, new UpgradeServiceImpl(this));
        addService(CloudService.class, new ModbusLogFileProvider(this));
    }

    @Override
    public void initConnection(ConnectParam connectParam) {
        this.connectionParam = connectParam;
        String address = this.connectionParam.getAddress();
        int port = this.connectionParam.getPort();
        pelviRen = PelviRen.getInstance();
        TcpClient tcpClient = TcpClient.getInstance();
        tcpClient.setTcpNoDelayAsync(false);
        tcpClient.setConnectParams(address, port, 3000);
        // 是否为主从协议
        boolean isMasterSlaveProtocol = ContProviderUtils.get("key_master_slave_protocol", false);
        if (!isMasterSlaveProtocol) {
            tcpClient.setSslEnabled(true);
            tcpClient.setLocalCertPaths(Arrays.asList(subCaCertPath, rootCaCertPath));
        } else {
            tcpClient.setSslEnabled(false);
        }
        connection = tcpClient;
        // The monitor is built on this same TcpClient and registered before the retry policy is
        // set.
        pelviRen.registerMonitor(PelviRenWifi.getInstance(tcpClient));
        pelviRen.setRetryPolicy(1, 2000);
    }

    @Override
    public void onConnBreak() {
        // The heartbeat is stopped before the user is told the link is down.
        stopHeartbeat();
        showNoticeConnectorDisconnected();
    }

    @Override
    public void setEquipAddr(int equipAddr) {
        // 动力锂电池从机地址为31加设备地址
        if (!SmartLiVersionHelper.slaveTemp) {
            // With slaveTemp off, the given address is ignored and 0 is used.
            this.equipAddr = 0;
        } else {
            // Example: device address 5 gives slave address 36.
            this.equipAddr = equipAddr + 31;
        }
    }

    @Override
    public void connect(ObservableEmitter emitter) {
        super.connect(emitter);
    }
}

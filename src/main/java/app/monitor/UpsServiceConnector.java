/*
 * Sets up the UPS connection and registers the services available once it is connected.
 * initConnection records the parameters and configures the shared TcpClient with or without TLS.
 * connect then either reconnects over plain Modbus TCP through PelviRen or defers to the base
 * connector. Login state, device type and machine id are static, so every instance shares one
 * value. setEquipAddr writes the machine id that UpsSignalMapper uses to offset signal ids.
 */
package app.monitor;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileOperationApi;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;

import app.device.BatteryInfoApi;
import cloud.CloudService;
import app.connect.ConnectParam;
import pelviren.PelviRen;
import pelviren.PelviRenWifi;
import app.log.AppLogger;
import login.LoginManager;
import app.modbus.ModbusCerManager;
import app.modbus.ModbusFileManager;
import app.modbus.ModbusServiceConnector;
import app.modbus.UpgradeServiceImpl;
import app.platform.monitor.AlarmMonitor;
import app.network.TcpClient;
import battery.operation.RemoteOperations;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.usermanager.api.UserApi;

import java.util.Arrays;

/**
 * UPS 连接后支持的服务
 *
 */
public final class UpsServiceConnector extends ModbusServiceConnector {
    public static final String TAG118 = "UpsServiceConnector";

    /**
     * 根证书路径
     */
    public static final String ROOT_CA_CERT_PATH = "LIVE/RootCA.cer";
    /**
     * 子证书路径
     */
    public static final String SUB_CA_CERT_PATH = "LIVE/SubCA.cer";
    /**
     * modbus 默认端口号
     */
    public static final int MODBUS_PORT = 502;
    /**
     * Machine id 1 gives a zero offset in UpsSignalMapper, since that offset is (id - 1) * 10000.
     */
    public static final int DEFAULT_UPS_ID = 1;
    /**
     * UPS 主机ID
     */
    public static int upsMachineId = DEFAULT_UPS_ID;
    /**
     * 是否登录
     */
    public static boolean upsLogin = false;
    /**
     * UPS 设备类型
     */
    public static int upsDevType = 0;

    /**
     * Set by initConnection and read by connect, so connect needs initConnection to have run
     * first.
     */
    public ConnectParam connParams;

    public UpsServiceConnector() {
    }

    /**
     * get ups device type
     *
     * @return ups device type
     */
    public static int getUpsDevType() {
        return upsDevType;
    }

    /**
     * get main machine id
     *
     * @return machine id
     */
    public static int getUpsMachineId() {
        return upsMachineId;
    }

    /**
     * 是否已经登录
     *
     * @return true is log in success , fale is log in fail
     */
    public static boolean isUpsLogin() {
        return upsLogin;
    }

    /**
     * 设置当前的登录状态
     *
     * @param isLogin login success or not
     */
    public static void setUpsLogin(boolean isLogin) {
        upsLogin = isLogin;
    }

    /**
     * set equip type
     *
     * @param upsDevType equip type
     */
    public static void setUpsDevType(int upsDevType) {
        UpsServiceConnector.upsDevType = upsDevType;
    }

    /**
     * 设置主机id
     *
     * @param upsMachineId id of ups main machine
     */
    public static void setUpsMachineId(int upsMachineId) {
        UpsServiceConnector.upsMachineId = upsMachineId;
    }

    @Override
    public LoginManager.AuthType getAuthType() {
        return LoginManager.AuthType.CHALLENGE_AUTH;
    }

    @Override
    public byte[] buildHeartbeat() {
        return new byte[]{0, 3, 74, 86, 0, 1};
    }

    @Override
    public void close() {
        // The base connector is closed first, and alarm monitoring is stopped after it.
        super.close();
        AlarmMonitor.getInstance().stopMonitoring("");
    }

    @Override
    public SupportFeature getSupportFeature() {
        SupportFeature supportFeature = super.getSupportFeature();
        // UPS屏蔽掉一键清除告警功能
        supportFeature.setClearAlarmSupport(false);
        return supportFeature;
    }

    @Override
    public void connect(ObservableEmitter emitter) {
        TcpClient tcp = TcpClient.getInstance();
        // This branch is taken when the TcpClient still holds the port from connParams, as it does
        // right after initConnection. It then moves to port 502 with TLS off and connects through
        // PelviRen rather than through the emitter.
        if (tcp.getConnectParams().port == connParams.getPort()) {
            tcp.setTcpNoDelayAsync(false);
            tcp.setConnectParams(connParams.getAddress(), MODBUS_PORT, 3000);
            tcp.setSslEnabled(false);
            connection = tcp;
            PelviRen monitor = this.pelviRen;
            // pelviRen is only set in initConnection. Without it, connect logs an error and
            // returns without connecting or touching the emitter.
            if (monitor == null) {
                AppLogger.error(TAG118, "connectFail mPelviRen is empty.");
                return;
            }
            pelviRen.registerMonitor(PelviRenWifi.getInstance(tcp));
            pelviRen.connectLink();
        } else {
            super.connect(emitter);
        }
    }

    @Override
    public void init() {
        // Binds each service interface to a UPS or Modbus implementation that holds this
        // connector. CloudService log uploads, for example, go through ModbusLogFileService, which
        // reads signals over this connector's protocol.
        addService(SignalService.class, new UpsSignalMapper(this, 0));
        addService(AlarmService.class, new UpsAlarmService(this));
        addService(UserApi.class, new UpsUserService(this));
        addService(BatteryInfoApi.class, new BatteryInfoRepository(this));
        addService(FileManagerApi.class, new ModbusFileManager(this));
        addService(CloudService.class, new ModbusLogFileService(this));
        addService(RemoteOperations.class, new UpgradeServiceImpl(this));
        addService(FileOperationApi.class, new ModbusCerManager(this));
    }

    @Override
    public void initConnection(ConnectParam connParam) {
        connParams = connParam;
        String ip = connParams.getAddress();
        int port = connParams.getPort();

        pelviRen = PelviRen.getInstance();

        TcpClient tcp = TcpClient.getInstance();
        tcp.setTcpNoDelayAsync(false);
        tcp.setConnectParams(ip, port, 3000);
        // The stored flag defaults to false, which selects TLS with the sub and root CA
        // certificates; a true value runs the link without TLS.
        if (!(boolean) ContProviderUtils.get("key_master_slave_protocol", false)) {
            tcp.setSslEnabled(true);
            tcp.setLocalCertPaths(Arrays.asList(SUB_CA_CERT_PATH, ROOT_CA_CERT_PATH));
        } else {
            // 关闭TLS
            tcp.setSslEnabled(false);
        }
        // The TcpClient singleton becomes this connector's connection and is wrapped for PelviRen,
        // so connect later reconfigures the same client set up here.
        connection = tcp;
        pelviRen.registerMonitor(PelviRenWifi.getInstance(tcp));
        pelviRen.setRetryPolicy(1, 2000);
    }

    public void stopConnection() {
        // Stops the heartbeat first, then closes the connection and alarm monitoring through
        // close.
        stopHeartbeat();
        close();
    }

    @Override
    public void setEquipAddr(int address) {
        // Stores the address in the static machine id rather than per instance, which changes the
        // offset UpsSignalMapper applies to signals mapped after this; address 3 gives an offset
        // of 20000.
        upsMachineId = address;
    }
}

/*
 * Base connector that runs Modbus over a TCP link and drives session start-up. initConnection must
 * run first, setting up the TcpClient and the PelviRen session manager. On connect,
 * onConnectSuccess creates the codec, starts the heartbeat, then chains the equipment id read and
 * the equipment list read, caching both results before calling the subclass init and emitting
 * success. authenticate logs in and keeps the user for re-login in onReconnectOk, while a break, a
 * failed reconnect or close stops the heartbeat.
 */
package app.modbus;

import android.os.Handler;
import android.os.Looper;

import app.connect.ConnectParam;
import app.connect.ServiceException;
import app.equip.protocol.DeviceInfo2;
import app.equip.protocol.DeviceInfoHandler;
import app.equip.protocol.EquipInfo;
import app.equip.protocol.EquipListHandler;
import app.log.AppLogger;
import app.modbus.equip.EquipInfoReader;
import app.modbus3.ModbusProtocol;
import app.modbus3.SwitchableModbusCodec;
import app.modbus3.SwitchableModbusCodec.ModbusType;
import app.network.TcpClient;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;
import com.velrotia.app.platform.legacy.logical.heartbeat.ModbusHeartBeat;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.R;

import connector.NetworkServiceConnector;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import pelviren.PelviRen;
import pelviren.PelviRenWifi;

import login.LoginCallback;
import login.LoginManager;

public abstract class ModbusServiceConnector extends NetworkServiceConnector {
    public static final String TAG50 = "ModbusServiceConnector";
    public static final ModbusType DEFAULT_PROTOCOL = ModbusType.MODBUS_TCP;
    /**
     * Codec for all Modbus traffic; it is null until initProtocol runs and again after close, so
     * callers check getProtocol first.
     */
    public ModbusProtocol protocol;
    /**
     * First entry of the last list that readEquipInfo received, left unchanged when that list is
     * null or empty; getEquipInfo gives a non-null view.
     */
    public EquipInfo equipInfo;
    public DeviceInfo2 equipId;
    public List<EquipInfo> equipInfoList;
    public HeartBeatManager heartbeat;

    public void onEquipIdRead() {
    }

    public final void onReset() {
    }

    public int getHeartbeatRetry() {
        return 1;
    }

    /**
     * Unit address used both for login and for the equipment reads; the default is 1.
     */
    public int getEquipAddress() {
        return 1;
    }

    public abstract byte[] buildHeartbeat();

    /**
     * A null argument gets a default codec in Modbus TCP mode, with avoid64 and logging enabled,
     * bound to the current Wi-Fi connection; a codec that is passed in is used as is.
     */
    public void initProtocol(SwitchableModbusCodec initProtocol) {
        if (initProtocol == null) {
            SwitchableModbusCodec temp = new SwitchableModbusCodec();
            temp.setAvoid64Enabled(true);
            temp.setModbusMode(DEFAULT_PROTOCOL);
            temp.bindLinkInterface(getWifiConnection());
            temp.logEnabled = true;
            initProtocol = temp;
        }
        protocol = initProtocol;
    }

    public LoginManager.AuthType getAuthType() {
        // Casts to SwitchableModbusCodec, so a protocol of any other type throws here; RTU mode
        // selects RTU auth and every other mode selects challenge auth.
        if (((SwitchableModbusCodec) getProtocol()).getModbusMode() == ModbusType.MODBUS_RTU) {
            return LoginManager.AuthType.RTU_AUTH;
        } else {
            return LoginManager.AuthType.CHALLENGE_AUTH;
        }
    }

    public void pauseHeartbeat() {
        if (heartbeat != null) {
            heartbeat.startSending();
        }
    }

    public void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.stopSending();
        }
    }

    public final void startHeartbeat(byte[] commend) {
        HeartBeatManager heartbeatCopy = HeartBeatManager.getInstance();
        // Wraps the current protocol, so initProtocol must run before this; the singleton is then
        // kept so the stop methods can reach it.
        heartbeatCopy.startHeartBeatWithBytes(new ModbusHeartBeat(protocol),
                10000,
                this::getHeartbeatRetry, commend);
        heartbeat = heartbeatCopy;
    }

    public final void readEquipInfo(EquipInfoReader reader, ObservableEmitter<BaseResponse<String>> emtr) {
        reader.setComplete(true);
        reader.readEquipInfo(new EquipListHandler(getHandler(), 0) {
            @Override
            public void onError(int errCode) {
                AppLogger.debug(TAG50, "sendDeviceListQueryCommand " + errCode);
                // Every list-read error gives the same localized message, and this path does not
                // register the session delegate.
                emtr.onError(new Throwable(BaseApp.getContext().getString(R.string.ups_other_using)));
            }

            @Override
            public void onSuccess(List<EquipInfo> data) {
                AppLogger.info(TAG50, "readEquipInfo success" + data);
                // The raw list is stored even when it is null or empty, while equipInfo changes
                // only for a non-empty list.
                equipInfoList = data;
                if (data != null && data.size() > 0) {
                    equipInfo = data.get(0);
                    AppLogger.error(TAG50, "readEquipInfo success equipInfo.getSoftwareVersion():" + equipInfo.getSoftwareVersion());
                    AppLogger.error(TAG50, "readEquipInfo success equipInfo.getEsn():" + equipInfo.getEsn());
                    AppLogger.error(TAG50, "readEquipInfo success equipInfo.getEquipType():" + equipInfo.getEquipType());
                    AppLogger.error(TAG50, "readEquipInfo success equipInfo.getInterfaceVersion():" + equipInfo.getInterfaceVersion());
                }
                // Subclass init runs after the caches are filled and before success is emitted, so
                // it can read the equipment fields.
                init();
                BaseResponse<String> succResult = new BaseResponse<>();
                succResult.setCode(0);
                succResult.setData("Succ...");
                emtr.onNext(succResult);
                registerPelviRenDelegate(emtr);
            }
        });
    }

    public final void authenticate(UserParam authParam, ObservableEmitter<BaseResponse<UserInfo>> emtr) throws Throwable {
        // With no protocol, either before connecting or after close, the stream errors at once and
        // no login is attempted.
        if (getProtocol() == null) {
            AppLogger.error(TAG50, "Modbus protocol object not exist, maybe not connected.");
            emtr.onError(new Throwable("No modbus object"));
            return;
        }
        LoginManager auth = LoginManager.getInstance();
        // The shared LoginManager is configured again on each call with the current protocol, auth
        // type and address, because onReconnectOk uses the same instance.
        auth.init(null, getProtocol());
        auth.setAuthType(getAuthType());
        auth.setEquipAddr(getEquipAddress());
        auth.login(authParam.getUserName(),
                authParam.getValue(),
                new ModbusAuthCallback(this, new Handler(Looper.getMainLooper()), authParam, emtr));
    }

    public final void queryEquipId(ObservableEmitter<BaseResponse<String>> emtr) {
        int equipAddress = getEquipAddress();
        AppLogger.info(TAG50, "EquipAddress = " + equipAddress);
        EquipInfoReader equipReader = new EquipInfoReader(getHandler(), equipAddress);
        equipReader.setModbus(protocol);
        // The list read starts only after the id read succeeds, and it reuses this reader with its
        // address.
        equipReader.readEquipId(new DeviceInfoHandler(getHandler(), 0) {
            @Override
            public void onError(int errCode) {
                AppLogger.info(TAG50, "readEquipId error " + errCode);
                emtr.onError(new Throwable(BaseApp.getContext().getString(R.string.ups_other_using)));
                completeEmitterFor(ModbusServiceConnector.this, emtr);
            }

            @Override
            public void onSuccess(DeviceInfo2 data) {
                AppLogger.info(TAG50, "readEquipId onSuccess getProduct:" + data.getProduct());
                AppLogger.info(TAG50, "readEquipId onSuccess sn::" + data.getSn() + ",id:" + data.getMachineId());
                equipId = data;
                readEquipInfo(equipReader, emtr);
                onEquipIdRead();
            }
        });
    }

    public final Observable<BaseResponse<UserInfo>> authenticateAsync(UserParam loginParam) {
        // Deferred: no login happens until subscription, and each subscriber starts its own login;
        // a Throwable thrown by authenticate turns into an onError on the stream.
        return Observable.create(emitter -> authenticate(loginParam, emitter));
    }

    public static void requireInstance(ModbusServiceConnector targetInstance) {
    }

    public static void queryEquipInfoFor(ModbusServiceConnector targetInstance, DeviceInfo2 equipId, EquipInfoReader reader, ObservableEmitter<BaseResponse<String>> emtr) {
        targetInstance.readEquipInfo(reader, emtr);
    }

    public static void completeEmitterFor(ModbusServiceConnector targetInstance, ObservableEmitter<BaseResponse<String>> emtr) {
        targetInstance.registerPelviRenDelegate(emtr);
    }

    public static PelviRen getSessionManager(ModbusServiceConnector targetInstance) {
        return targetInstance.pelviRen;
    }

    public static void completeEmitterOf(ModbusServiceConnector targetInstance, ObservableEmitter<BaseResponse<String>> emtr) {
        targetInstance.registerPelviRenDelegate(emtr);
    }

    public final void readEquipInfoAfterId(DeviceInfo2 equipInfoData, EquipInfoReader reader, ObservableEmitter<BaseResponse<String>> emtr) {
        readEquipInfo(reader, emtr);
    }

    @Override
    public Observable<BaseResponse<Boolean>> changeCer(String cerPath) {
        // Certificate replacement is not supported: emits a single response with code 0, a
        // localized message and false as data.
        final BaseResponse<Boolean> obj = new BaseResponse<>(0, BaseApp.getContext().getString(R.string.replace_cer_not_support), false);
        return Observable.just(obj);
    }

    @Override
    public void initConnection(ConnectParam connParam) {
        // Only common and Wi-Fi links are accepted; any other type throws ServiceException code 4
        // before any state changes.
        if (connParam.getLinkType() != ConnectParam.LinkType.LINK_COMMON
                && connParam.getLinkType() != ConnectParam.LinkType.LINK_WIFI) {
            throw new ServiceException(4, "Not supported");
        }
        TcpClient tcpConnection = TcpClient.getInstance();
        tcpConnection.setConnectParams(connParam.getAddress(), connParam.getPort(), 3000);
        tcpConnection.setSslEnabled(false);
        connection = tcpConnection;
        // A Wi-Fi monitor for this TcpClient is registered on the shared session manager, then the
        // retry policy is set before the manager is stored.
        PelviRen sessionMgr = PelviRen.getInstance();
        sessionMgr.registerMonitor(PelviRenWifi.getInstance(tcpConnection));

        sessionMgr.setRetryPolicy(1, 2000);
        pelviRen = sessionMgr;
    }

    /**
     *  连接断开，停止心跳，等待重连
     */
    @Override
    public void onConnBreak() {
        // Stops the heartbeat while the link is down; onReconnectOk starts sending again once
        // re-login succeeds.
        stopHeartbeat();
    }

    @Override
    public void onReconnectFail() {
        stopHeartbeat();
    }

    /**
     * 连接成功后
     */
    @Override
    public void onConnectSuccess(ObservableEmitter<BaseResponse<String>> emtr) {
        // Order matters: the codec must exist before the heartbeat wraps it and before the id read
        // uses it.
        initProtocol(null);
        byte[] bytes = buildHeartbeat();
        startHeartbeat(bytes);
        queryEquipId(emtr);
    }

    @Override
    public void onReconnectOk() {
        UserParam auth = getUserParam();
        // Without credentials saved by an earlier successful login, no re-login is possible, so
        // the session is left as it is.
        if (auth == null) {
            AppLogger.info(TAG50, "No user info, cannot auth");
            return;
        }
        LoginManager authManager = LoginManager.getInstance();
        authManager.init(null, getProtocol());
        authManager.setAuthType(getAuthType());
        authManager.setEquipAddr(getEquipAddress());
        authManager.login(auth.getUserName(), auth.getValue(),
                new LoginCallback(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onResult(int result, int reason) {
                        AppLogger.error(TAG50, "Auth failed after reconnect");
                    }

                    @Override
                    public void onPasswordModified(int isModifiedPassword) {
                        AppLogger.info(TAG50, "Auth succ after reconnect");
                        // Re-enables the session manager, then pauseHeartbeat calls startSending
                        // on the heartbeat that stopHeartbeat stopped at the break.
                        getSessionManager(ModbusServiceConnector.this).setDisabled(false);
                        pauseHeartbeat();
                    }
                });
    }

    @Override
    public void close() {
        stopHeartbeat();
        // Pending queues are cleared before the codec is dropped; with protocol null, authenticate
        // fails fast until the next connect.
        if (protocol != null) {
            protocol.resetQueues();
        }
        protocol = null;
        super.close();
    }

    public ModbusProtocol getProtocol() {
        return protocol;
    }

    public EquipInfo getEquipInfo() {
        // Before any successful list read this returns a new empty EquipInfo instead of null, and
        // that object is not cached.
        return equipInfo == null ? new EquipInfo() : equipInfo;
    }

    public abstract void init();

}

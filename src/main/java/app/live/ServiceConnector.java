/*
 * Manages a BIN protocol connection over Bluetooth or Wi-Fi TCP and exposes its services.
 * initConnection must run first: it stores the parameters, derives the BIN type, then creates and
 * configures the Bluetooth or TCP client and its reconnect monitor. When the link comes up,
 * onConnectSuccess wraps the channel in a transport chosen by the master-slave setting and the BIN
 * type. It then calls init, which builds a ServiceLocator over that transport and registers the
 * service implementations. onConnBreak, the reconnect callbacks and close report into the shared
 * connect lifecycle and message holder, and onBondStateChanged toggles automatic authentication
 * for auto_auth connections.
 */
package app.live;

import android.bluetooth.BluetoothDevice;

import app.bin.Bin4Transport;
import app.bin.BinTransport;
import app.bin.protocol.BinType;
import app.charge.config.ProximalChargeConfigProvider;
import app.charger3.BinGeneralServiceImpl;
import app.charger3.ChargeOneOmBinService;
import app.charger3.ChargerCardService;
import app.charger3.ChargerCardServiceProxy;
import app.charger3.ChargerDeviceServiceRouter;
import app.charger3.ChargerSignalBinService;
import app.charger3.EmptyChargerDeviceProvider;
import app.charger3.LiveBinAlarmService;
import app.charger3.LiveBinConfigService;
import app.charger3.LiveBinFileManagerService;
import app.charger3.LiveBinMonitorService;
import app.charger3.LiveBinPlatformService;
import app.charger3.LiveBinUpgradeService;
import app.charger3.LiveBinUserService;
import app.charger3.SignalSettingService;
import app.charger3.TwiceChallengeLoginService;
import app.renbedor.api.BusinessPlatformApi;
import app.renbedor.api.ChargerApi;
import app.renbedor.api.ChargerCardApi;
import app.renbedor.api.ChargerControlApi;
import app.renbedor.api.ChargerDeviceApi;
import app.renbedor.api.PowerLimitApi;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.ServiceException;
import app.connection.ConnectionType;
import app.iot.signal.ReconnectManager;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;
import app.network.TcpClient;
import app.opensite.OpenSiteService;
import app.opensite.ResultSource;
import app.platform.monitor.AutoAuthClient;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;
import app.startup.ConnParamSummaryMapper;
import app.usermanager.api.UserApi;
import battery.operation.RemoteOperations;
import bluetooth.BluetoothClient;
import cloud.CloudService;
import connector.NetworkServiceConnector;
import app.device.DeviceApi;
import pelviren.PelviRen;
import pelviren.PelviRenStandard;
import pelviren.PelviRenWifi;
import location.LocationService;
import location.SystemLocationService;
import ralbetec.RalbeTec;
import socket.LinkChannel;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platimpl.serviceconnector.chargeone.ChargeProximalLimitService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

/**
 * ServiceConnector
 *
 */
public class ServiceConnector extends NetworkServiceConnector implements BluetoothClient.BondStateCallback
{
    public static final String TAG = "LiveBinServiceConnector";

    /**
     * The same path appears as one of the literal local certificate paths set in setupSsl.
     */
    public static final String CER_PATH = "LIVE/NEPL_PKI.cer";

    /**
     * Set by initConnection and null before that. getEquipCategory, changeCer, onConnBreak and
     * onBondStateChanged each handle the null case.
     */
    public ConnectParam connParam;

    // BIN protocol objects:
    public BinTransport binLink;
    /**
     * Created in init once a transport exists. close releases it and sets it back to null.
     */
    public ServiceLocator binClientProxy;

    /**
     * Derived in initConnection. It is then read when choosing the TCP options, SSL cipher
     * options, transport class and the request builders of the locator.
     */
    public BinType binType;

    public final BinType deriveBinType()
    {
        // A null parameter set, or any protocol other than bin4 (case-insensitive), yields BIN3.
        // Only bin4 yields BIN4.
        return Optional.ofNullable(connParam)
            .filter(ServiceConnector::isBin4Link)
            .map(ServiceConnector::bin4_type_for)
            .orElse(BinType.BIN3);
    }

    private void init()
    {
        // Runs from onConnectSuccess after binLink is assigned, because the locator wraps binLink
        // and the charger check reads its equipment category.
        binClientProxy = new ServiceLocator(new BinClient(binLink), binType);
        boolean isCharger = binLink.getEquipCategory() == BtEquipCategory.CHARGER;
        AppLogger.info(TAG, "init isCharger = " + isCharger);
        // The challenge-based login service is used for BIN4, for chargers, or when the
        // master-slave protocol setting is on. All other connections use the plain BIN login
        // service.
        if (binType == BinType.BIN4 || isCharger || ContProviderUtils.get("key_master_slave_protocol",
            false))
        {
            addService(UserApi.class, new TwiceChallengeLoginService(this));
        }
        else
        {
            addService(UserApi.class, new LiveBinUserService(this));
        }
        addService(LiveService.class, new LiveBinPlatformService(this));
        addService(FileManagerApi.class, new LiveBinFileManagerService(this));
        addService(AlarmService.class, new LiveBinAlarmService(this));
        addService(DeviceApi.class, new LiveBinMonitorService(this));
        addService(OpenSiteService.class, new LiveBinConfigService(this));
        addService(SignalService.class, new SignalSettingService(this));
        addService(CloudService.class, new BinGeneralServiceImpl(this));
        addService(ChargerApi.class, new ChargerDeviceServiceRouter(this));
        addService(BusinessPlatformApi.class, new ChargeOneOmBinService(this));
        addService(ChargerDeviceApi.class, new EmptyChargerDeviceProvider());
        addService(ChargerControlApi.class, new ChargerSignalBinService(this));
        addService(PowerLimitApi.class, new ChargeProximalLimitService(this));
        addService(ResultSource.class, new ProximalChargeConfigProvider());
        addService(ChargerCardApi.class, new ChargerCardService(this));
        addService(ChargerCardApi.class, new ChargerCardServiceProxy(this));
        addService(LocationService.class, new SystemLocationService());
        addService(RemoteOperations.class, new LiveBinUpgradeService(this));
    }

    public static boolean isBin4Link(ConnectParam connParam)
    {
        return isBin4Type(connParam);
    }

    /**
     * 判断协议是否配置为BIN4版本
     *
     * @param connParam connParam
     * @return 是否是bin4
     */
    public static boolean isBin4Type(ConnectParam connParam)
    {
        // equalsIgnoreCase returns false for a null protocol, so only connParam itself has to be
        // non-null.
        return "bin4".equalsIgnoreCase(connParam.getProtocol());
    }

    /**
     * bin4
     *
     * @param connParam connParam
     * @return BIN4
     */
    public static BinType bin4_type_for(ConnectParam connParam)
    {
        // The argument is ignored. deriveBinType reaches this only after isBin4Link has already
        // matched.
        return BinType.BIN4;
    }

    /**
     * bin
     *
     * @param connParam connParam
     * @return BIN4
     */
    public static BinType bin_type_for(ConnectParam connParam)
    {
        // The argument is ignored and BIN4 is returned whatever the protocol.
        return BinType.BIN4;
    }

    public BinTransport getBinLink()
    {
        return binLink;
    }

    public ServiceLocator getServiceFactory()
    {
        return binClientProxy;
    }

    public BinType getBinType()
    {
        return binType;
    }

    public final BtEquipCategory getEquipCategory()
    {
        // Returns null when the parameters or their Bluetooth part are missing. onConnectSuccess
        // passes this result, null included, to the transport constructor.
        if (connParam == null)
        {
            return null;
        }

        if (connParam.getBtParam() == null)
        {
            return null;
        }

        return connParam.getBtParam().getBtEquipCategory();
    }


    /**
     * @return link类型
     */
    public final ConnectionType getLinkType()
    {
        // Reads the parameters through getConnParam from the base class, not through the connParam
        // field.
        ConnectParam connParam = getConnParam();
        if (connParam == null)
        {
            return null;
        }

        // Any link type other than Bluetooth reports LINK_WIFI. Bluetooth maps to LE or classic by
        // the device flag, and to null when the Bluetooth parameters are missing.
        ConnectionType linkType = ConnectionType.LINK_WIFI;
        if (connParam.getLinkType() == ConnectParam.LinkType.LINK_BT)
        {
            ConnectParam.BtParam btParam = connParam.getBtParam();
            if (btParam == null)
            {
                return null;
            }

            linkType = btParam.isLeBtDevice()
                    ? ConnectionType.LINK_LE_BULETOOTH
                    : ConnectionType.LINK_CLASSIC_BULETOOTH;
        }
        return linkType;
    }

    public final void setupSsl(TcpClient client, ConnectParam connParam)
    {
        // Turns on TLS for the TCP client. The bundled CA certificates are the local paths and the
        // file from getCerFile is the single external path.
        client.setSslEnabled(true);
        client.setLocalCertPaths(
                Arrays.asList("LIVE/RootCA.cer", "LIVE/SubCA.cer", "LIVE/NEPL_PKI.cer",
                        "LIVE/Huawei Digital Power ECC Equipment Root CA.cer",
                        "LIVE/Huawei Digital Power ECC Equipment CA_Sub.cer",
                        "LIVE/Huawei Digital Power ECC Equipment CA_Sub.cer"));
        client.setExternalCertPaths(Collections.singletonList(getCerFile()));

        // Once initConnection has run, binType is BIN3 or BIN4, so in practice the live_c connect
        // type alone decides whether the cipher suites listed in the parameters are allowed.
        final boolean isSiteBinApp = (binType == BinType.BIN3 || binType == BinType.BIN4)
                && ServiceFacade.isConnectType("live_c");
        AppLogger.info(TAG, "setSslParam, isSiteBinApp: " + isSiteBinApp);
        if (isSiteBinApp)
        {
            client.setUnsafeCipherSuites(connParam.getUnsafeCipherSuites());
        }
    }

    @Override
    public void onBondStateChanged(int bondState)
    {
        AppLogger.info(TAG, "onBondStateChanged bondState " + bondState);
        // The mapped summary of connParam must equal auto_auth for anything to happen. A null
        // connParam maps to the empty string and returns early.
        String dnId = (String) Optional.ofNullable(connParam).map(new ConnParamSummaryMapper()).orElse("");
        if (!"auto_auth".equals(dnId))
        {
            return;
        }
        // Losing the bond removes the first stored DN id and disables automatic authentication,
        // and a completed bond enables it again. Other states, such as bonding in progress, change
        // nothing.
        if (BluetoothDevice.BOND_NONE == bondState)
        {
            AutoAuthClient.getInstance().removeDnId(AutoAuthClient.INSTANCE.getFirstDnId());
            AutoAuthClient.INSTANCE.setAutoAuthEnabled(false);
        }
        else if (BluetoothDevice.BOND_BONDED == bondState)
        {
            AutoAuthClient.getInstance().setAutoAuthEnabled(true);
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> changeCer(String cerPath)
    {
        // Only Wi-Fi connections can swap the certificate. Without parameters or on other links,
        // an error response with code -1 is returned at once.
        if (connParam == null || connParam.getLinkType() != ConnectParam.LinkType.LINK_WIFI)
        {
            return ResponseFactory.errorResponse(-1, null);
        }
        return Observable.just(cerPath)
            .map(path -> {
                // Copies the chosen file over getCerFile, which is the external certificate that
                // setupSsl hands to the TCP client.
                boolean isSuccess = FileUtils.copy(path, getCerFile());
                return new BaseResponse<>(0, isSuccess
                        ? BaseApp.getContext().getString(R.string.replace_cer_succeed)
                        : BaseApp.getContext().getString(R.string.replace_cer_failed),
                        isSuccess);
            }).flatMap(response -> {
                // A failed copy is emitted unchanged. After a successful copy connect() runs, and
                // a failed connect result becomes a code -1 response carrying that result's
                // message.
                if (!response.isSuccess())
                {
                    return Observable.just(response);
                }
                return connect()
                        .map(result -> result.isSuccess()
                                ? response
                                : new BaseResponse<>(-1, result.getMsg(), false));
            });
    }

    @Override
    public void close()
    {
        // The base close runs before the locator is released. Nulling binClientProxy lets a
        // repeated close skip the release.
        super.close();
        if (binClientProxy != null)
        {
            binClientProxy.release();
            binClientProxy = null;
        }
        // 2: disconnected
        getConnectLifecycle().setState(2);
    }

    @Override
    public void initConnection(ConnectParam connParam)
    {
        // The field is stored first because deriveBinType and the later callbacks read it.
        this.connParam = connParam;
        ConnectParam.LinkType linkType = this.connParam.getLinkType();

        // LINK_COMMON passes this check but matches neither branch below, so it only logs and
        // leaves no client assigned. Other unlisted types throw ServiceException with code 4.
        if (linkType != ConnectParam.LinkType.LINK_COMMON && linkType != ConnectParam.LinkType.LINK_WIFI
            && linkType != ConnectParam.LinkType.LINK_BT)
        {
            throw new ServiceException(4, "Not supported");
        }

        // binType must be set here, before the Wi-Fi branch reads it for the TCP options and
        // setupSsl reads it for cipher suites.
        binType = deriveBinType();
        AppLogger.info(TAG, "init mBinType = " + binType);

        String address = this.connParam.getAddress();

        int port = this.connParam.getPort();

        pelviRen = PelviRen.getInstance();
        if (linkType == ConnectParam.LinkType.LINK_BT)
        {
            // BT: Bluetooth
            ConnectParam.BtParam btParam = this.connParam.getBtParam();
            if (btParam == null)
            {
                throw new IllegalArgumentException("no bluetooth connect params");
            }

            ConnectionType connectionType = btParam.isLeBtDevice()
                    ? ConnectionType.LINK_LE_BULETOOTH
                    : ConnectionType.LINK_CLASSIC_BULETOOTH;
            BluetoothClient btClient =
                    new BluetoothClient(BaseApp.getContext(), btParam.getBtEquipCategory());
            btClient.setConnectParams(connectionType, address);
            btClient.setConnectCallback(this);
            // The disconnect message is sent only by site-family apps whose stored wifi_state is
            // true, with true as the default when nothing is stored.
            btClient.setSendDisConnectMsg(
                    AppUtils.isSiteFamily() && ContProviderUtils.get("wifi_state", true));
            connection = btClient;
            pelviRen.registerMonitor(PelviRenStandard.getInstance(btClient));
            // Bluetooth passes 0, 0 to setRetryPolicy, while the Wi-Fi branch passes 1, 2000.
            pelviRen.setRetryPolicy(0, 0);
        }
        else if (linkType == ConnectParam.LinkType.LINK_WIFI)
        {
            // WIFI
            TcpClient tcpClient = TcpClient.getInstance();
            // BIN4 with the live_c connect type turns async no-delay on and sets a buffer size of
            // 209715200 bytes (200 * 1024 * 1024). Every other case turns no-delay off and leaves
            // the buffer size as it was.
            if (binType == BinType.BIN4 && ServiceFacade.isConnectType("live_c"))
            {
                tcpClient.setTcpNoDelayAsync(true);
                tcpClient.setBufferSize(209715200);
            }
            else
            {
                tcpClient.setTcpNoDelayAsync(false);
            }
            // Configures the client with 15000 as the third argument. The flag is true for the
            // charge_pile connect type, or for live_c when stored connectors exist.
            tcpClient.configure(address, port, 15000,
                    ServiceFacade.isConnectType("charge_pile")
                            || (ServiceFacade.isConnectType("live_c")
                            && ServiceFacade.hasStoredConnectors()),
                    binType);
            // With the master-slave protocol, SSL is switched off entirely, and onConnectSuccess
            // builds a RalbeTec transport.
            if (!ContProviderUtils.get("key_master_slave_protocol", false))
            {
                setupSsl(tcpClient, connParam);
            }
            else
            {
                tcpClient.setSslEnabled(false);
            }
            connection = tcpClient;
            pelviRen.registerMonitor(PelviRenWifi.getInstance(tcpClient));
            pelviRen.setRetryPolicy(1, 2000);
        }
        else
        {
            // LINK_COMMON ends up here, so connection keeps any value it already had.
            AppLogger.debug(TAG, "init conn error " + linkType);
        }
    }

    @Override
    public void onConnBreak()
    {
        AppLogger.info(TAG, "onConnBreak method execute.");
        // The break flag is stored before the null check, so it is set even when no parameters
        // exist.
        ContProviderUtils.put("is_connect_break", true);
        if (connParam == null)
        {
            AppLogger.error(TAG, "onConnBreak mConnParam is empty.");
            return;
        }
        // Chargers move the lifecycle to state 3 and all other devices to state 2, the value close
        // also uses for disconnected.
        if (binLink != null && binLink.getEquipCategory() == BtEquipCategory.CHARGER)
        {
            AppLogger.info(TAG, "onConnBreak updateConnectState disconnected accident.");
            getConnectLifecycle().setState(3);
        }
        else
        {
            AppLogger.info(TAG, "onConnBreak updateConnectState disconnected.");
            getConnectLifecycle().setState(2);
        }
        AppLogger.info(TAG, "onConnBreak hostType = " + connParam.getHostType());
        // Only connections hosted by the app trigger an automatic reconnect through the monitor
        // registered in initConnection.
        if (connParam.getHostType() == ConnectParam.HostType.APP)
        {
            pelviRen.reconnect();
        }
    }

    @Override
    public void onConnectSuccess(ObservableEmitter<BaseResponse<String>> emitter)
    {
        // With a null emitter nothing happens here: binLink, the locator and the services all stay
        // unset.
        if (emitter != null)
        {
            ConnectionType connectionType = getLinkType();
            LinkChannel channel = getWifiConnection();
            // A missing link type or channel closes the connection before the error is reported,
            // so no partial transport is left behind.
            if (connectionType == null || channel == null)
            {
                close();
                emitter.onError(new IllegalArgumentException("error connect type"));
                return;
            }
            // The master-slave protocol setting takes precedence over binType when the transport
            // class is chosen.
            if (ContProviderUtils.get("key_master_slave_protocol", false))
            {
                binLink = new RalbeTec(channel, connectionType);
            }
            else
            {
                if (binType == BinType.BIN4)
                {
                    binLink = new Bin4Transport(channel, connectionType, getEquipCategory());
                }
                else
                {
                    binLink = new BinTransport(channel, connectionType, getEquipCategory());
                }
            }
            // Must follow the transport assignment because init wraps binLink and registers
            // services that use it.
            init();
            // The success response is emitted before the delegate is registered and before the
            // lifecycle moves to state 1.
            emitter.onNext(new BaseResponse<>());
            registerPelviRenDelegate(emitter);
            AppLogger.info(TAG, "onConnectSucc regSecPelviRenDelegate ");
            getConnectLifecycle().setState(1);
        }
    }

    @Override
    public void onReconnectOk()
    {
        AppLogger.info(TAG, "reconnect onReconnectSucc:");
        MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECT_SUCCESS_AND_LOGIN);
    }

    @Override
    public void onReconnectFail()
    {
        // While a login is still awaited, a failed reconnect is reported as a disconnection before
        // login rather than as a reconnect failure.
        if (ReconnectManager.getInstance().isWaitLoginFlag())
        {
            AppLogger.info(TAG, "disconnected before login");
            MessageHolder.getInstance().notifyMsgType(MessageType.LINK_DISCONNECTED_BEFORE_LOGIN);
        }
        else
        {
            AppLogger.info(TAG, "reconnect onReconnetFail:");
            MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECT_FAIL);
        }
    }
}

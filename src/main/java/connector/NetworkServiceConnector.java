/*
 * Opens a device link through PelviRen as a cold RxJava Observable and keeps watching the link
 * after the first result. connect closes any earlier link and picks a Bluetooth or TCP client in
 * initConnection. On subscription it installs a ConnectCallback that reports the first outcome
 * back through the onConnect methods. Each of those outcomes then swaps in the reconnect delegate
 * from registerPelviRenDelegate, which drives the abstract onReconnectOk, onReconnectFail and
 * onConnBreak hooks and can still fail the same emitter. The remaining helpers read the connect
 * type from ServiceFacade to decide how a disconnection is shown to the user.
 */
package connector;

import android.os.Handler;

import app.connect.ConnectParam;
import app.connect.ConnectParam.BtParam;
import app.connect.ConnectParam.LinkType;
import app.connect.ServiceException;
import app.connect.ServiceFacade;
import app.connect.callback.ConnectCallbackManager;
import app.connection.ConnectionType;
import app.connector2.AbstractServiceConnector;
import app.network.TcpClient;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.StringAppender;
import app.startup.SupportFeatureMapper;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import bluetooth.BluetoothClient;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DialogUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import pelviren.PelviRen;
import pelviren.PelviRenDelegate;
import pelviren.PelviRenStandard;
import pelviren.PelviRenWifi;

import java.util.ArrayList;
import java.util.Optional;

import socket.LinkChannel;
import socket.SocketLink;

public abstract class NetworkServiceConnector extends AbstractServiceConnector {
    public static final String TAG = "NetworkServiceConnector";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the connector; both the first-connect delegate and the reconnect delegate receive it.
     */
    public final Handler handler = new Handler();
    /**
     * Fetched again on every connect(); in this class it is used only to pass certificate errors
     * on, and it may be null.
     */
    public ConnectCallbackManager.ConnectCallback connectCallback;
    /**
     * Holds the client chosen by the last initConnection call; close() does not clear it, so
     * getWifiConnection still sees the previous client afterwards.
     */
    public SocketLink connection;
    /**
     * Set by initConnection and cleared by close(); every delegate swap and every connectLink call
     * goes through it.
     */
    public PelviRen pelviRen;

    /**
     * Called from the reconnect delegate's onProgress when the connect type is not charge_pile and
     * the app is not in live_c mode.
     */
    public abstract void onConnBreak();

    /**
     * Called by ConnectCallback on the first successful link, before the reconnect delegate
     * replaces it.
     */
    public abstract void onConnectSuccess(ObservableEmitter<BaseResponse<String>> emitter);

    /**
     * Called from the reconnect delegate's onError, before fini() runs and before the emitter is
     * failed.
     */
    public abstract void onReconnectFail();

    /**
     * Called from the reconnect delegate's onSuccess.
     */
    public abstract void onReconnectOk();

    @Override
    public void close() {
        AppLogger.info(TAG, (Object) "close method execute.");
        // A second call finds pelviRen null and only logs.
        if (this.pelviRen != null) {
            this.pelviRen.closeLink();
            this.pelviRen = null;
        }
    }

    @Override
    public final Observable<BaseResponse<String>> connect() {
        // Tears down any link from an earlier connect before building a new one, so a repeat call
        // starts from a closed PelviRen.
        close();
        this.connectCallback = ConnectCallbackManager.getInstance().getConnectCallback();
        // Runs eagerly, so an unsupported link type or missing Bluetooth parameters throw from
        // connect() itself and not through the returned Observable; the ConnectParam must not be
        // null.
        initConnection(getConnParam());
        // The link starts only when the observable is subscribed. That relies on initConnection
        // having set pelviRen.
        return Observable.create(this::startLinkConnect);
    }

    public final void startLinkConnect(ObservableEmitter emitter) {
        // Each subscription replaces the delegate with a ConnectCallback tied to its own emitter,
        // so only the latest subscriber hears the first result.
        this.pelviRen.setDelegate(new ConnectCallback(this, this.handler, emitter));
        connect(emitter);
    }

    /**
     * Starts the link once the first-connect delegate is set; a connector that connects another
     * way overrides this.
     */
    public void connect(ObservableEmitter emitter) {
        this.pelviRen.connectLink();
    }

    /**
     * Unlike the two failure paths, this does not end the emitter; the certificate error reaches
     * only connectCallback and is dropped if that is null.
     */
    public void onConnectCertError(ObservableEmitter<BaseResponse<String>> emitter, CertException connectCerException) {
        AppLogger.info(TAG, (Object) "linkConnect connectCerException.");
        registerPelviRenDelegate(emitter);
        fini();
        if (this.connectCallback != null) {
            this.connectCallback.onCertError(connectCerException);
        }
    }

    /**
     * Fails the stream with the localized ups_connect_device_fail text, whereas
     * onConnectFailWithCode uses the raw code.
     */
    public void onConnectFail(ObservableEmitter<BaseResponse<String>> emitter) {
        AppLogger.info(TAG, (Object) "connectFail start again link.");
        registerPelviRenDelegate(emitter);
        AppLogger.info(TAG, (Object) "connectFail linkConnect Failed.");
        fini();
        emitter.onError(new Throwable(BaseApp.getContext().getString(R.string.ups_connect_device_fail)));
    }

    /**
     * ConnectCallback chooses this when the ConnectParam's return-origin flag is set; the
     * Throwable message is just the number, so errCode 5 arrives as "5".
     */
    public void onConnectFailWithCode(ObservableEmitter<BaseResponse<String>> emitter, int errCode) {
        AppLogger.info(TAG, "connectFail start again link, code = " + errCode);
        registerPelviRenDelegate(emitter);
        AppLogger.info(TAG, "connectFail, code = " + errCode);
        fini();
        emitter.onError(new Throwable(String.valueOf(errCode)));
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Supports only LINK_COMMON, LINK_WIFI and LINK_BT; any other type throws ServiceException
     * with code 4. pelviRen is assigned before the Bluetooth parameters are checked, so it is
     * already set if that check throws.
     */
    public void initConnection(ConnectParam connParam) {
        LinkType connLinkType = connParam.getLinkType();
        AppLogger.info(TAG, "initConn connLinkType= " + connLinkType.name());
        if (connLinkType == LinkType.LINK_COMMON || connLinkType == LinkType.LINK_WIFI || connLinkType == LinkType.LINK_BT) {
            this.pelviRen = PelviRen.getInstance();
            AppLogger.info(TAG, "init connect, link type = " + connLinkType);
            if (connLinkType == LinkType.LINK_BT) {
                BtParam btParam = connParam.getBtParam();
                if (btParam == null) {
                    throw new IllegalArgumentException("no bluetooth connect params");
                }
                ConnectionType blueConnectType;
                // LE devices map to LINK_LE_BULETOOTH and all other devices to the classic type;
                // the address comes from connParam in both cases.
                if (btParam.isLeBtDevice()) {
                    blueConnectType = ConnectionType.LINK_LE_BULETOOTH;
                } else {
                    blueConnectType = ConnectionType.LINK_CLASSIC_BULETOOTH;
                }
                BluetoothClient bluetoothClient = new BluetoothClient(BaseApp.getContext(), btParam.getBtEquipCategory());
                bluetoothClient.setConnectParams(blueConnectType, connParam.getAddress());
                this.connection = bluetoothClient;
                // Bluetooth links are watched by PelviRenStandard and get retry policy (0, 0),
                // unlike the (1, 2000) used for TCP.
                this.pelviRen.registerMonitor(PelviRenStandard.getInstance(bluetoothClient));
                this.pelviRen.setRetryPolicy(0, 0);
            } else {
                // LINK_COMMON and LINK_WIFI both take this TCP path with SSL turned off, using the
                // address and port from connParam.
                TcpClient tcpClient = TcpClient.getInstance();
                tcpClient.setSslEnabled(false);
                tcpClient.setConnectParams(connParam.getAddress(), connParam.getPort(), 3000);
                this.connection = tcpClient;
                this.pelviRen.registerMonitor(PelviRenWifi.getInstance(tcpClient));
                this.pelviRen.setRetryPolicy(1, 2000);
            }
            return;
        }
        throw new ServiceException(4, "Not supported");
    }

    public LinkChannel getWifiConnection() {
        // instanceof is false for null, so this returns null both before any initConnection and
        // when the current client is not a LinkChannel.
        if (!(this.connection instanceof LinkChannel)) {
            return null;
        }
        return (LinkChannel) this.connection;
    }

    public final boolean isLiveCMode() {
        // Both conditions are needed: a live_c connect type with no stored connectors is not
        // live_c mode; isChargePileMode applies the same rule to charge_pile.
        return "live_c".equals(ServiceFacade.getConnectType()) && ServiceFacade.hasStoredConnectors();
    }

    public final boolean isChargePileMode() {
        return "charge_pile".equals(ServiceFacade.getConnectType()) && ServiceFacade.hasStoredConnectors();
    }

    public final boolean isConnParamFlagSet() {
        // A missing ConnectParam counts as the flag being unset, so ConnectCallback falls back to
        // the generic failure message.
        ConnectParam connectParam = getConnParam();
        return connectParam != null && connectParam.isReturnOriginConnError();
    }

    public final boolean isSupportNetErrDialog() {
        String appType = ServiceFacade.getConnectType();
        AppLogger.info(TAG, (Object) "isSupportNetErrDialog appType:".concat(String.valueOf(appType)));
        // All five flags are computed before being passed to Kits.multiOrLogical, so isSiteFamily
        // runs even when the connect type already matches.
        return Kits.multiOrLogical("charge_pile".equals(appType), "live_c".equals(appType), "smart_li".equals(appType), "ups_machine".equals(appType), AppUtils.isSiteFamily());
    }

    /**
     * Reconnect delegate. Does nothing once close has cleared pelviRen.
     */
    public void registerPelviRenDelegate(ObservableEmitter<BaseResponse<String>> emitter) {
        AppLogger.info(TAG, (Object) "regSecPelviRenDelegate method execute.");
        if (this.pelviRen == null) {
            AppLogger.error(TAG, (Object) "regSecPelviRenDelegate mPelviRen is empty.");
            return;
        }
        // Replaces the first-connect ConnectCallback; the anonymous delegate captures emitter, so
        // a later reconnect failure still errors the stream returned by connect().
        this.pelviRen.setDelegate(new PelviRenDelegate(this.handler) {
            @Override
            public void onProgress() {
                AppLogger.info(NetworkServiceConnector.TAG, (Object) "regSecPelviRenDelegate procOnProgress.");
                // The router-finished flag defaults to false when it has never been stored.
                boolean isPileConnectRouterFinish = ContProviderUtils.get("key_is_pile_connect_router_finish", Boolean.valueOf(false)).booleanValue();
                AppLogger.info(NetworkServiceConnector.TAG, StringAppender.appendBoolean("procOnProgress, isPileConnectRouterFinish = ", isPileConnectRouterFinish));
                // A charge pile that has not finished connecting to the router is left alone.
                if (ServiceFacade.isConnectType("charge_pile") && !isPileConnectRouterFinish) {
                    return;
                }
                // Reached by a charge pile whose router connection has finished, or by any other
                // type; of the other types, only live_c mode goes on to the RECONNECTING message,
                // and the rest count as a break.
                if (!ServiceFacade.isConnectType("charge_pile") && !NetworkServiceConnector.this.isLiveCMode()) {
                    AppLogger.info(NetworkServiceConnector.TAG, (Object) "regSecPelviRenDelegate procOnProgress onConnBreak.");
                    NetworkServiceConnector.this.onConnBreak();
                    return;
                }
                MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECTING);
            }

            @Override
            public void onSuccess() {
                AppLogger.info(NetworkServiceConnector.TAG, (Object) "Reconnect ok");
                NetworkServiceConnector.this.onReconnectOk();
            }

            @Override
            public void onError(int errCode) {
                AppLogger.error(NetworkServiceConnector.TAG, (Object) "Reconnect error");
                NetworkServiceConnector.this.onReconnectFail();
                NetworkServiceConnector.this.fini();
                emitter.onError(new Throwable(BaseApp.getContext().getString(R.string.ups_connect_device_fail)));
            }
        });
    }

    public final boolean shouldMuteDisconnectionNotice() {
        String connectType;
        // The list holds only charge_one, so the anyMatch check asks whether the connect type is
        // charge_one, which always mutes.
        ArrayList<String> list = new ArrayList<>();
        list.add("charge_one");
        if (list.stream().anyMatch(new StringPredicate())) {
            connectType = ServiceFacade.getConnectType();
            AppLogger.info(TAG, "shouldMuteDisconnectionNotice, matched, appId:", connectType);
            return true;
        }
        boolean chargeOneLiveC = isLiveCMode();
        // A missing connector, a missing SupportFeature or a null feature result each leave the
        // Optional empty and count as not mixed.
        boolean inMixedScenes = ((Boolean) Optional.ofNullable(ServiceFacade.getConnector()).map(new SupportFeatureMapper()).map(new FeatureFunction()).orElse(Boolean.FALSE)).booleanValue();
        AppLogger.info(TAG, "shouldMuteDisconnectionNotice, chargeOneLiveC:", Boolean.valueOf(chargeOneLiveC), ", inMixedScenes:", Boolean.valueOf(inMixedScenes));
        // Mutes only in live_c mode outside mixed scenes: chargeOneLiveC true with inMixedScenes
        // false returns true, and every other pair returns false.
        if (!chargeOneLiveC || inMixedScenes) {
            return false;
        }
        return true;
    }

    public static Boolean isMixedScenesSupported(SupportFeature supportFeature) {
        // Used through FeatureFunction when shouldMuteDisconnectionNotice builds inMixedScenes.
        return supportFeature.checkFeature("feature_app_in_mixed_scenes");
    }

    public void showNoticeConnectorDisconnected() {
        AppLogger.warn(TAG, (Object) "showNoticeConnectorDisconnected method execute.");
        if (shouldMuteDisconnectionNotice()) {
            AppLogger.info(TAG, (Object) "showNoticeConnectorDisconnected muted");
        } else if ((!isLiveCMode() && !isChargePileMode()) || ContProviderUtils.get("login", Boolean.valueOf(false)).booleanValue()) {
            // With no parallel connector or no summary the value is an empty string, which never
            // equals auto_auth.
            String authTypeInSummary = (String) Optional.ofNullable(ServiceFacade.getParallelConnector()).map(new ConnParamMapper()).map(new ConnParamSummaryMapper()).orElse("");
            if ("auto_auth".equals(authTypeInSummary)) {
                AppLogger.info(TAG, (Object) "Receive disconnection msg to destroyParallelServiceConnector");
                ServiceFacade.destroyParallelConnector();
            } else if (isSupportNetErrDialog()) {
                AppLogger.info(TAG, (Object) "showNoticeConnectorDisconnected charge pile or live_c");
                MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
            } else {
                boolean isShowLogoutDialog = DialogUtils.getShowDisconnectDialog();
                AppLogger.info(TAG, StringAppender.appendBoolean("showNoticeConnectorDisconnected, isShowLogoutDialog = ", isShowLogoutDialog));
                // The flag is set before the activity starts, so repeated disconnect notices open
                // the dialog only once while the flag stays true.
                if (!isShowLogoutDialog) {
                    DialogUtils.setShowDisconnectDialog(true);
                    AppLogger.info(TAG, (Object) "showNoticeConnectorDisconnected start disconnect dialog activity.");
                    RouterUtils.startActivity("/app/disconnectOutDialog");
                }
            }
        } else {
            AppLogger.info(TAG, (Object) "shouldMuteDisconnectionNotice, chargeOneLiveC, but not log in yet. Send link disconnected msg.");
            MessageHolder.getInstance().notifyMsgType(MessageType.LINK_DISCONNECTED_BEFORE_LOGIN);
        }
    }
}

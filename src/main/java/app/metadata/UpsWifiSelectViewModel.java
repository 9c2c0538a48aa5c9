/*
 * Finds a UPS over Wi-Fi with UDP packets and checks the user's login, reporting each outcome to
 * the UI through LiveData. To send, sendBroadcast runs sendBroadcastPacket on an IO thread, either
 * once or every five seconds through startBroadcastTimer. To receive, startReceiveBroadcast runs
 * receiveBroadcastLoop, which pushes a bean into foundUps on the main thread for each packet.
 * Sending and receiving share the single socket field, so stopReceiving or closeSocket also closes
 * the socket the sender reuses, and closing it is how the blocked receive loop is normally
 * stopped. Both login checks call verifyAuth with a default UserParam and differ only in how they
 * report the result.
 */
package app.metadata;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.ConnParamMapper;

import app.connect.ServiceFacade;

import app.connect.ConnectParam;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.login.data.bean.UpsFindBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.AppInfoBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import data.VersionedLiveData;

import app.login.helper.WifiPacketUtils;

import app.login.helper.LoginHistoryUtils;

import app.usermanager.api.UserApi;

import app.log.AppLogger;

import format.ExceptionFormatter;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public class UpsWifiSelectViewModel extends LoadingViewModel {
    public static final String TAG = "UpsSmartLiSelectWifiViewModel";

    /**
     * Holds a copy of the verifyAuth response that carries only its data, set by checkLoginResult.
     */
    public final MutableLiveData<BaseResponse<Boolean>> loginResult = new MutableLiveData<>();

    /**
     * Holds the latest bean built from a received UDP packet and is written on the main thread
     * once per packet.
     */
    public final MutableLiveData<UpsFindBean> foundUps = new MutableLiveData<>();

    /**
     * Set to false when sending a broadcast fails; successful sends are only logged.
     */
    public final MutableLiveData<Boolean> sendState = new MutableLiveData<>();

    /**
     * Receives the Boolean that handleLoginResponse derives for checkLoginState.
     */
    public final MutableLiveData<Boolean> loginState = new VersionedLiveData<>();

    /**
     * Holds the interval subscription from startBroadcastTimer so that disposeBroadcast can stop
     * the repeated sends.
     */
    public Disposable broadcastDisposable;

    /**
     * One UDP socket shared by the sender and the receive loop; whichever needs it while it is
     * missing or closed creates it, and each binds it differently.
     */
    public DatagramSocket socket;

    /**
     * Checked by the receive loop only between packets, so setting it cannot interrupt a receive
     * that is already blocked.
     */
    public boolean receiving;

    /**
     * constructor of UpsWifiSelectViewModel
     */
    public UpsWifiSelectViewModel() {
    }

    public static ObservableSource createFalseLogin(UserApi userApi) throws Throwable {
        return userApi.setLoginStatus(false);
    }

    /**
     * Maps the user service to its call that sets the login status to false; handleLoginResponse
     * uses it.
     */
    public static ObservableSource createFalseResult(UserApi userApi) {
        return userApi.setLoginStatus(false);
    }

    /**
     * Check login user information and update the login state
     */
    public void checkLoginState() {
        // Runs verifyAuth on an IO thread and passes a successful result through
        // handleLoginResponse, which starts further work when the data is false; failures are only
        // logged.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(UpsWifiSelectViewModel::loginUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        IObserverCallBack.super.onFailed(errorCode, errorMsg);
                        AppLogger.error(TAG, "Deal first login failed, The code = " + errorCode);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        BaseResponse<Boolean> wifiLoginResponse = new BaseResponse<>();
                        wifiLoginResponse.setData(response.getData());
                        // postValue is used although this callback already runs on the main
                        // thread, so observers get the value on a later main-loop pass rather than
                        // at once.
                        loginState.postValue(handleLoginResponse(wifiLoginResponse));
                    }
                }));
    }

    /**
     * Check login user information and publish the login result
     */
    public void checkLoginResult() {
        // Makes the same verifyAuth call as checkLoginState but publishes the result without the
        // side effects of handleLoginResponse.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(UpsWifiSelectViewModel::loginUserFallbackAlt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        IObserverCallBack.super.onFailed(errorCode, errorMsg);
                        AppLogger.info(TAG, "Deal first login failed, The code = " + errorCode);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        // The fresh response carries only the data value, so observers of
                        // loginResult see no other field of the service response.
                        BaseResponse<Boolean> wifiLoginResponse = new BaseResponse<>();
                        wifiLoginResponse.setData(response.getData());
                        loginResult.setValue(wifiLoginResponse);
                    }
                }));
    }

    /**
     * start receiving udp broadcast packets
     *
     * @param upsFindBean bean holding the port to listen on
     */
    public void startReceiveBroadcast(@NonNull UpsFindBean upsFindBean) {
        // Set before subscribing so that the loop, which starts on an IO thread, sees true on its
        // first check.
        receiving = true;
        Observable.<UpsFindBean>create(emitter -> receiveBroadcastLoop(upsFindBean, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("registerUdpReceiveBroadcast"))
                .subscribe(new DisposableObserver<UpsFindBean>() {
                    @Override
                    public void onNext(@NonNull UpsFindBean udpFindBean) {
                        foundUps.setValue(udpFindBean);
                    }

                    @Override
                    public void onComplete() {
                        // nothing to do, the receive loop only ends with an error
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Reached when the socket is closed by stopReceiving or closeSocket during
                        // a receive, or when the socket cannot be created.
                        AppLogger.error(TAG,
                                ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("registerUdpReceiveBroadcast exception = ")));
                    }
                });
    }

    /**
     * stop receive broadcast
     */
    public void stopReceiving() {
        // Does nothing when there is no open socket, and receiving then keeps its value; closing
        // makes a blocked receive throw, which ends the loop through onError.
        if (socket != null && !socket.isClosed()) {
            socket.close();
            this.receiving = false;
            this.socket = null;
        }
    }

    /**
     * send broadcast
     *
     * @param upsFindBean broadcast bean
     */
    public void sendBroadcast(@NonNull UpsFindBean upsFindBean) {
        // Performs a single send on an IO thread; each call builds a new packet and reuses the
        // shared socket.
        Observable.<String>create(emitter -> sendBroadcastPacket(upsFindBean, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("sendUdpBroadcast"))
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String data) {
                        AppLogger.info(TAG, "sendUdpBroadcast data = " + data);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("sendUdpBroadcast onError throwable = ")));
                        // Errors here include a failed host lookup, because RxJava passes
                        // exceptions thrown from the create lambda to onError.
                        sendState.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "sendUdpBroadcast onComplete");
                    }
                });
    }

    /**
     * Load default UPS information
     *
     * @param appInfo The parameters of connect server
     * @param context The context of activity
     */
    public void loadDefaultUpsInfo(AppInfoBean appInfo, Context context) {
        // Returns without effect on null input; appInfo also stays unchanged when the asset cannot
        // be parsed into a bean.
        if (appInfo == null || context == null) {
            return;
        }
        UpsFindBean defaultInfo = JsonUtil.jsonToObject(UpsFindBean.class,
                FileUtils.getAssertFile(context, "ups_default_info.json"));
        if (defaultInfo != null) {
            appInfo.setIp(defaultInfo.getIp());
            // The numeric port is stored as text, so 8080 becomes "8080".
            appInfo.setPort(Integer.toString(defaultInfo.getPort()));
        }
    }

    /**
     * dispose broadcast
     */
    public void disposeBroadcast() {
        // Cleared after disposing so that a second call does nothing and a new timer can be
        // stored.
        if (broadcastDisposable != null) {
            broadcastDisposable.dispose();
            broadcastDisposable = null;
        }
    }

    /**
     * init send socket if it is missing or closed
     */
    public final synchronized void ensureSocket(UpsFindBean findBean) {
        // Synchronized so that concurrent sends do not both create a socket; an open socket is
        // reused whatever port it is bound to.
        if (socket != null && !socket.isClosed()) {
            return;
        }
        try {
            AppLogger.info(TAG, "checkDatagramSocket create mDatagramSocketSend");
            // Binds to the Wi-Fi interface address at the bean's own port; if creation fails, the
            // error is only logged and socket stays as it was, so the following send fails and
            // reports through onError.
            InetAddress address = InetAddress.getByName(WifiPacketUtils.getWifiIpAddress(getContext()));
            // 初始化DatagramSocket ，指定本地的ip和端口号
            this.socket = new DatagramSocket(findBean.getPort(), address);
        } catch (SocketException | UnknownHostException exception) {
            AppLogger.error(TAG, "checkDatagramSocket exception= " + exception.getMessage());
        }
    }

    /**
     * close socket
     */
    public void closeSocket() {
        // Unlike stopReceiving, this also closes a socket that is already closed and leaves
        // receiving untouched; the receive loop then stops on the exception from its receive.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Returns the login data as it is, and unboxing throws NullPointerException when that data is
     * null. On false it also fires setLoginStatus(false) without observing it, saves login history
     * for ups_machine with user admin and the current connector mapped to a ConnectParam (or a
     * default-built one when there is no connector), and stores wifi_state and login as true.
     */
    public final boolean handleLoginResponse(BaseResponse<Boolean> response) {
        boolean isSuccess = response.getData();
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("appId", "ups_machine");
            return true;
        } else {
            // Subscribed without an observer or a scheduler, so its result and any error are not
            // handled here.
            ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(UpsWifiSelectViewModel::createFalseResult)
                    .subscribe();
            LoginHistoryUtils.saveLoginInfo("ups_machine", (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                    .map(new ConnParamMapper())
                    .orElse(new ConnectParam(new ConnectParam.Builder())), "admin");
            ContProviderUtils.put("wifi_state", true);
            ContProviderUtils.put("login", true);
            return false;
        }
    }

    /**
     * monitor login state
     *
     * @return login state
     */
    public LiveData<Boolean> observeLoginState() {
        return loginState;
    }

    /**
     * monitor login result
     *
     * @return login result
     */
    public LiveData<BaseResponse<Boolean>> observeLoginResult() {
        return loginResult;
    }

    /**
     * monitor send data state
     *
     * @return send status
     */
    public LiveData<Boolean> observeSendState() {
        return sendState;
    }

    /**
     * 返回缓存的ups信息
     *
     * @return ups信息
     */
    public LiveData<UpsFindBean> observeFoundUps() {
        // Gives the UI a read-only view of foundUps, which changes once per received packet.
        return foundUps;
    }

    /**
     * time is the interval's tick count: 0 for the first tick after five seconds, then 1, 2 and so
     * on.
     */
    public final void onBroadcastTimerTick(@NonNull UpsFindBean upsFindBean, Long time) throws Throwable {
        AppLogger.info(TAG, "onSendUdpBroadCast time= " + time + " to sendUdpBroadcast");
        sendBroadcast(upsFindBean);
    }

    public final void sendBroadcastPacket(@NonNull UpsFindBean findBean, ObservableEmitter emitter) throws Throwable {
        // Creates or reuses the shared socket before the packet is built; the packet goes to the
        // bean's IP at its broadcast port, not to the local port the socket is bound to.
        ensureSocket(findBean);
        byte[] bytes = WifiPacketUtils.buildDiscoveryPacket(getContext());

        DatagramPacket sendPacket = new DatagramPacket(bytes, bytes.length, InetAddress.getByName(findBean.getIp()),
                findBean.getBroadcastPort());
        try {
            socket.send(sendPacket);
            AppLogger.info(TAG, "sendUdpBroadcast running ... ");
            // Emits the sent bytes as hex for logging and then completes, so each subscription
            // sends one packet.
            emitter.onNext(ByteUtil.bytesToHexString(bytes));
            emitter.onComplete();
        } catch (Exception exception) {
            AppLogger.error(TAG, ExceptionFormatter.appendMessage(exception, new StringBuilder("sendUdpBroadcast exception = ")));
            emitter.onError(exception);
        }
    }

    public final void receiveBroadcastLoop(@NonNull UpsFindBean upsFindBean, ObservableEmitter emitter) throws Throwable {
        try {
            // Created here only when missing or closed, bound to the bean's port on every local
            // address; an open socket made by ensureSocket is reused instead.
            if (socket == null || socket.isClosed()) {
                AppLogger.info(TAG, "registerUdpReceiveBroadcast running ... ");
                // 监听udp数据包
                socket = new DatagramSocket(upsFindBean.getPort());
            }
            while (receiving) {
                // Each packet gets a new 60-byte buffer. Longer datagrams are cut to 60 bytes, and
                // getData returns the whole buffer, so a 20-byte reply arrives as 60 bytes that
                // end in 40 zeros.
                byte[] buffer = new byte[60];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] data = packet.getData();
                AppLogger.info(TAG, "registerUdpReceiveBroadcast = " + ByteUtil.bytesToHexString(data));
                UpsFindBean findBean = new UpsFindBean();
                findBean.setData(data);
                // The port is taken from the sender of this packet.
                findBean.setPort(packet.getPort());
                emitter.onNext(findBean);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Both login mappers make the same verifyAuth call with a default UserParam.
     */
    public static ObservableSource loginUser(UserApi api) throws Throwable {
        return api.verifyAuth(new UserParam());
    }

    public static ObservableSource loginUserFallbackAlt(UserApi api) throws Throwable {
        return api.verifyAuth(new UserParam());
    }

    public void startBroadcastTimer(@NonNull UpsFindBean upsFindBean) {
        sendBroadcast(upsFindBean);
        // interval first fires after 5000 ms, so together with the immediate send above, packets
        // go out at 0, 5 and 10 seconds and onward until disposeBroadcast runs.
        broadcastDisposable = Observable.interval(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("onSendUdpBroadCast"))
                .subscribe(time -> {
                    onBroadcastTimerTick(upsFindBean, time);
                });
    }
}

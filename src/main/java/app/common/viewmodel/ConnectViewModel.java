/*
 * Connects to devices through the connector held by ServiceFacade, downloads upgrade-related
 * files, and reports each outcome through LiveData. initServiceConnector is the shared first step:
 * it creates a connector for the parameter's type and gives it the ConnectParam. connect2,
 * connectWithTimeout and connectWithoutState only look up that connector, so one of
 * initServiceConnector, setConnParamsFromAppInfo, startConnect or connectWithAppInfo has to run
 * first. When no connector is found they log and return without posting anything. connectResult is
 * shared by most connect paths, upgradeConnectResult only by connectPowerCube, and disconnect
 * finishes and destroys the shared connector.
 */
package app.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import app.charger3.FailResultWithMessageFactory;
import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import data.VersionedLiveData;
import app.log.AppLogger;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.ElvomexFileApi;
import com.velrotia.app.platform.powerm.bean.ElvomexDownloadFileCfg;
import com.velrotia.app.platform.powerm.bean.PowerCubeConfigurationBean;
import app.startup.StringAppender;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.AppInfoBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.AppInfoUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConnectViewModel extends LoadingViewModel {
    public static final String TAG = "ConnectViewModel";

    /**
     * Written by connect2, connectWithTimeout and connectWithoutState, and therefore also by
     * startConnect and connectWithAppInfo; success posts the connector's own response, failure
     * posts code -1.
     */
    public final MutableLiveData<BaseResponse<String>> connectResult = new VersionedLiveData<>();

    /**
     * Only connectPowerCube writes here, so upgrade flows can watch their connection apart from
     * the regular one.
     */
    public final MutableLiveData<BaseResponse<String>> upgradeConnectResult = new MutableLiveData<>();

    /**
     * Both download items are written by requestFileDownload; its isDownloadSoftware flag chooses
     * between this field and configDownloadItem.
     */
    public final MutableLiveData<FileDownloadItem> softwareDownloadItem = new MutableLiveData<>();

    public final MutableLiveData<FileDownloadItem> configDownloadItem = new MutableLiveData<>();

    /**
     * Performs the same download call that FileDownloadFunction makes, taking the API object as a
     * parameter.
     */
    public static ObservableSource requestDownloadStream(String fileName, ElvomexDownloadFileCfg downloadCfg,
                                             ElvomexFileApi apiObject) {
        return apiObject.downloadElvomexFile(fileName, downloadCfg);
    }

    /**
     * 使用当前的服务连接器连接设备.
     */
    public void connect2() {
        AppLogger.info(TAG, "Executing connect method.");
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        // With no connector, nothing is posted, so observers of connectResult get no update.
        if (serviceConnector == null) {
            AppLogger.error(TAG, "connect serviceConnector = null.");
            return;
        }
        serviceConnector.connect().subscribe(new BaseObserver<>(
                new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> response) {
                        AppLogger.info(TAG, "Connect success.");
                        connectResult.postValue(response);
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {
                        AppLogger.error(TAG, "Connect fail. The code is = " + code);
                        // The connector's failure code is only logged; observers always see -1
                        // with the message.
                        connectResult.postValue(new BaseResponse<>(-1, message));
                    }
                }, this));
    }

    /**
     * 在超时时间内连接设备.
     *
     * @param timeoutSeconds 超时时间，单位秒
     */
    public void connectWithTimeout(int timeoutSeconds) {
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        if (serviceConnector == null) {
            AppLogger.error(TAG, "connect has timeout, serviceConnector = null.");
            return;
        }
        // timeout fails the stream if an item takes longer than timeoutSeconds to arrive, e.g. 10
        // seconds with no reply; take(1) ends the subscription after the first response.
        serviceConnector.connect().timeout(timeoutSeconds, TimeUnit.SECONDS).take(1L).subscribe(new BaseObserver<>(
                new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> response) {
                        AppLogger.info(TAG, "Connect success.");
                        connectResult.postValue(response);
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {
                        AppLogger.error(TAG, "Connect fail. The code is = " + code);
                        connectResult.postValue(new BaseResponse<>(-1, message));
                    }
                }, this, false));
    }

    /**
     * 使用传入的连接参数连接设备.
     */
    public void startConnect(@NonNull ConnectParam connParam) {
        initServiceConnector(connParam);
        AppLogger.info(TAG, "Connect start.");
        connect2();
    }

    /**
     * 连接PowerCube设备，使用的App的信息来自配置文件.
     */
    public void connectPowerCube(@NonNull PowerCubeConfigurationBean config) {
        // The app type is fixed to "power_cube_m", and the port is turned into a string here and
        // parsed back to an int in setConnParamsFromAppInfo, e.g. 8443 becomes "8443" and then
        // 8443.
        AppInfoBean appInfo =
                new AppInfoBean.Builder("power_cube_m", "").setPort(
                        String.valueOf(config.getConnectPort())).setIp(config.getSolarBaseUrl()).build();
        setConnParamsFromAppInfo(appInfo);
        // Results go to upgradeConnectResult rather than connectResult.
        ServiceFacade.getConnector().connect().subscribe(
                new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> response) {
                        AppLogger.info(TAG, "connectUpgradeServiceConnector Connect success.");
                        upgradeConnectResult.postValue(response);
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {
                        AppLogger.error(TAG, "connectUpgradeServiceConnector Connect fail. The code is = " + code);
                        upgradeConnectResult.postValue(new BaseResponse<>(-1, message));
                    }
                }));
    }

    /**
     * 使用传入的连接参数连接设备，不改变临时状态.
     *
     * @param connParam 连接参数
     */
    public void startConnectWithoutState(@NonNull ConnectParam connParam) {
        initServiceConnector(connParam);
        AppLogger.info(TAG, "Connect start.");
        connectWithoutState();
    }

    /**
     * connectWithAppInfo
     *
     * @param appInfo appInfo
     */
    public void connectWithAppInfo(@NonNull AppInfoBean appInfo) {
        setConnParamsFromAppInfo(appInfo);
        connect2();
    }

    /**
     * 使用当前的服务连接器连接设备，不改变临时状态
     */
    public void connectWithoutState() {
        AppLogger.info(TAG, "Executing connect method. without state");
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        if (serviceConnector == null) {
            AppLogger.error(TAG, "connect serviceConnector = null.");
            return;
        }
        // A plain DisposableObserver is used here instead of BaseObserver, and every error is
        // turned into a posted response inside onError.
        serviceConnector.connect().subscribe(new DisposableObserver<BaseResponse<String>>() {
            @Override
            public void onNext(@NonNull BaseResponse<String> response) {
                AppLogger.info(TAG, "Connect success.");
                connectResult.postValue(response);
                // onComplete here only logs, so calling it from onNext adds a log line and does
                // not end the subscription.
                onComplete();
            }

            @Override
            public void onComplete() {
                AppLogger.info(TAG, "onComplete");
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("Connect fail. throwable = ")));
                String connectFailed = Kits.getString(R.string.uikit_connect_failed);
                // An error whose message is exactly "197645" is passed through as the posted
                // message instead of the localized connect-failed text, which lets observers tell
                // that case apart.
                if ("197645".equals(throwable.getMessage())) {
                    connectFailed = "197645";
                }
                connectResult.postValue(new BaseResponse<>(-1, connectFailed));
            }
        });
    }

    /**
     * 连接设备
     *
     * @param connParam 连接参数
     * @param timeOutMs 超时时间
     */
    public BaseResponse<String> connectBlocking(@NonNull ConnectParam connParam, long timeOutMs) {
        // Blocks the calling thread for up to timeOutMs milliseconds. Errors, including the
        // timeout, become the -1 response from ErrorResponseMapper. If connect completes without
        // emitting, blockingFirst throws NoSuchElementException.
        initServiceConnector(connParam);
        return (BaseResponse) ServiceFacade.getConnector().connect().timeout(timeOutMs, TimeUnit.MILLISECONDS)
            .onErrorReturn(new ErrorResponseMapper()).blockingFirst();
    }

    /**
     * Every error maps to code -1 with an empty message; the throwable's details are not carried
     * over.
     */
    public static BaseResponse buildErrorResponse(Throwable throwable) throws Throwable {
        return new BaseResponse<>(-1, "");
    }

    /**
     * 断开并销毁服务连接器
     */
    public void disconnect() {
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        // fini is called before destroyConnector so the connector is shut down before the facade
        // lets go of it; with no connector the call does nothing.
        if (serviceConnector != null) {
            serviceConnector.fini();
            ServiceFacade.destroyConnector();
        }
    }

    /**
     * getConnectNoStateResponse 不改变连接状态
     *
     * @param connParam {@link ConnectParam}
     * @return 连接返回
     */
    public Observable<BaseResponse<String>> getConnectResponse(@NonNull ConnectParam connParam) {
        initServiceConnector(connParam);
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        // The failure case returns an Observable built by FailResultWithMessageFactory instead of
        // null, so callers can always subscribe.
        if (serviceConnector == null) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(TAG,
                    new Object[]{"getConnectNoStateResponse serviceConnector = null."}, "serviceConnector is null");
        }
        return serviceConnector.connect();
    }

    /**
     * 获取下载配置文件的结果.
     *
     * @return 下载配置文件的结果
     */
    public LiveData<FileDownloadItem> getConfigDownloadResult() {
        return configDownloadItem;
    }

    /**
     * 获取下载升级包的结果.
     *
     * @return 下载升级包的结果
     */
    public LiveData<FileDownloadItem> getSoftwareDownloadResult() {
        return softwareDownloadItem;
    }

    /**
     * 初始化数字能源服务连接.
     *
     * @param connParam 网络连接数据
     */
    public void initServiceConnector(@NonNull ConnectParam connParam) {
        // The ConnectParam type string is mapped to an app type by AppInfoUtils. If no connector
        // results, the parameter is not applied and only a log line is written.
        ServiceFacade.createConnector(AppInfoUtils.toAppType(connParam.getType()));
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        if (serviceConnector == null) {
            AppLogger.error(TAG, "initServiceConnector serviceConnector is null");
            return;
        }
        serviceConnector.setConnParam(connParam);
    }

    /**
     * 根据 AppInfo 设置连接参数
     *
     * @param appInfo 连接参数来源
     */
    public void setConnParamsFromAppInfo(@NonNull AppInfoBean appInfo) {
        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withAddress(appInfo.getIp());
        builder.withPort(StringUtils.strToInt(appInfo.getPort()));
        builder.withOrgName(appInfo.getGroup());
        builder.withType(appInfo.getType());
        // The charging pile is reached over the phone's Wi-Fi: its BIN link (LIVE/live_convert_server.json).
        if ("charge_pile".equals(appInfo.getType())) {
            builder.withLinkType(ConnectParam.LinkType.LINK_WIFI);
        }
        ConnectParam connParam = new ConnectParam(builder);
        // The builder's parameters end in initServiceConnector, so this call also creates the
        // connector that the later connect call will use.
        initServiceConnector(connParam);
    }

    /**
     * 下载NetECO升级包相关的文件.
     *
     * @param isDownloadSoftware 是否下载升级包，否则下载 ElvoMex 配置文件
     * @param fileName           下载的文件名称
     * @param downloadCfg        downloadCfg
     */
    public void requestFileDownload(boolean isDownloadSoftware, String fileName,
                                    ElvomexDownloadFileCfg downloadCfg) {
        AppLogger.info(TAG, StringAppender.appendBoolean("Request download file. isDownloadSoftware = ",
                isDownloadSoftware));
        // getServiceAsync provides the ElvomexFileApi, and FileDownloadFunction chains the
        // download onto it. The work runs on the io scheduler and the callbacks on the main
        // thread.
        ServiceFacade.getServiceAsync(ElvomexFileApi.class).flatMap(new FileDownloadFunction(fileName,
                        downloadCfg))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<>(new IObserverCallBack<FileDownloadItem>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<FileDownloadItem> response) {
                        if (!isDownloadSoftware) {
                            AppLogger.info(TAG, "Download the xml config file success.");
                            configDownloadItem.postValue(response.getData());
                        } else {
                            AppLogger.info(TAG, "Download the software package file success.");
                            softwareDownloadItem.postValue(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {
                        FileDownloadItem downloadItem = new FileDownloadItem();
                        downloadItem.setStatus(code);
                        // On failure, the code is stored as the item's status, and the message
                        // becomes "" when StringUtils.isEmptySting reports it empty.
                        downloadItem.setMessage(StringUtils.isEmptySting(message) ? "" : message);
                        if (!isDownloadSoftware) {
                            AppLogger.error(TAG, "Download the xml config file failed.");
                            configDownloadItem.postValue(downloadItem);
                        } else {
                            AppLogger.error(TAG, "Download the software package file failed.");
                            softwareDownloadItem.postValue(downloadItem);
                        }
                        AppLogger.error(TAG, "Download the file failed, the code = " + code + " ," +
                                "the message = " + message);
                    }
                }, false));
    }
}

/*
 * Backs the WLAN settings screen: it loads the connection status and the WLAN setting list
 * together, holds the selected Wi-Fi network, and delivers the connect request plus DHCP and
 * static IP changes as one combined step. requestWlanInfo zips a connection-status query with a
 * setting-list query on the IO scheduler, and the two handlers post their results into separate
 * LiveData fields that the screen observes. deliverWlanData checks the typed password, then zips
 * requestConnectWifi, deliverDhcpInfo and deliverIpAddressInfo. The DHCP and IP builders return an
 * already-built response when there is nothing to send, so the zip can still emit. DHCP and IP
 * failures are collected as names in the shared DeliveryInGroupState, which is cleared on each
 * subscribe and posted when the stream ends. setWifiInfo has to supply a network before validation
 * or delivery, since both read wifiInfo.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import acceptance.ui.RequestWrapper;

import app.certificate.EmptyLiveDataHelper;
import app.connect.ServiceFacade;
import app.log.Logger;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.PmWifiPwdModificationResp;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * wlan设置页面数据model
 *
 */
public class ConnectWlanSettingViewModel extends LoadingViewModel {
    public static final String TAG = "ConnectWlanSettingViewModel";
    /**
     * checkEncryptionValueValid rejects passwords shorter than this unless the selected network
     * reports no encryption.
     */
    public static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * 动态ip设置信号key - DHCPEnableNew.
     */
    public static final String DHCP_ENABLE_KEY = "DHCPEnableNew";
    /**
     * 静态ip设置信号key - ipAddress.
     */
    public static final String IP_ADDRESS_KEY = "ipAddress";
    /**
     * 静态ip设置信号key - netMask.
     */
    public static final String NET_MASK_KEY = "netMask";
    /**
     * 静态ip设置信号key - gateWay.
     */
    public static final String GATE_WAY_KEY = "gateWay";
    /**
     * 静态ip设置信号key - prefferDNS.
     */
    public static final String PREFERRED_DNS_KEY = "prefferDNS";

    /**
     * createDhcpRequest and buildDhcpSignalInfoList send these IDs as decimal strings together
     * with the DHCP signal.
     */
    public static final int DEVICE_TYPE_ID = 8214;
    public static final int DEVICE_ID = 3816;

    /**
     * These IDs pair with the keys above. getKeyBySignalId maps the four IP IDs to keys and
     * fillIpSettingInfo maps keys back to IDs, so a change here must be made in both places.
     */
    public static final int DHCP_ENABLE_SIGNAL_ID = 11400;
    public static final int IP_ADDRESS_SIGNAL_ID = 8514;
    public static final int NET_MASK_SIGNAL_ID = 8515;
    public static final int GATE_WAY_SIGNAL_ID = 8516;
    public static final int PREFERRED_DNS_SIGNAL_ID = 10662;

    /**
     * Status string of a connected station entry; any other non-empty status is treated as not
     * connected.
     */
    public static final String CONNECTED_STATUS = "1";
    /**
     * Used in place of null or empty strings when comparing values and filling IpSettingInfo
     * fields.
     */
    public static final String EMPTY_VALUE = "";
    /**
     * An encryption type equal to this skips password validation entirely.
     */
    public static final int NO_ENCRYPTION = 0;
    /**
     * 选中的wifi.
     */
    public LiveWifiInfo wifiInfo;

    /**
     * wifi名称.
     */
    public final ObservableField<String> ssid = new ObservableField<>(EMPTY_VALUE);

    /**
     * wlan加密类型的值.
     */
    public final ObservableField<String> encryptionValue = new ObservableField<>(EMPTY_VALUE);

    /**
     * 尾部下发loading.
     */
    public final MutableLiveData<DeliveryInGroupState> deliveryState = new MutableLiveData<>(new DeliveryInGroupState());

    /**
     * wlan的配置数据列表
     */
    public final MutableLiveData<List<ICommonSettingData>> wlanDataList = new MutableLiveData<>();

    /**
     * wifi连接状态.
     */
    public final MutableLiveData<Boolean> connectionStatus = new MutableLiveData<>();

    /**
     * wlan的配置数据下发结果.
     */
    public final MutableLiveData<BaseResponse<Boolean>> deliverResult = new MutableLiveData<>();

    /**
     * ip信息.
     */
    public final MutableLiveData<List<ICommonSettingData>> ipDataList = new MutableLiveData<>();

    /**
     * 是否下发ip信息.
     */
    public boolean deliverIpInfo = false;

    /**
     * 是否下发DHCP信息.
     */
    public boolean dhcpChanged;

    /**
     * 下发配置信息.
     *
     * @param  encryptionValue 加密类型的值
     * @param  settingDataList 下发配置信息数据
     */
    public void deliverWlanData(String encryptionValue, List<ICommonSettingData> settingDataList) {
        // With an empty list nothing is sent at all, not even the Wi-Fi connect request.
        if (CollectionUtil.isEmpty(settingDataList)) {
            Logger.e(TAG, "deliverData settingDataList = null.");
            return;
        }

        // Validation runs before any loading state is posted, so a rejected password only shows a
        // toast and logs.
        if (!checkEncryptionValueValid(encryptionValue)) {
            Logger.e(TAG, "deliverData checkEncryptionValueValid = false.");
            ToastUtils.show(Kits.getString(R.string.uikit_encryption_value_tips));
            return;
        }

        getLoadStateLiveData().postValue(LoadState.LOADING);
        // The three request builders run right here, when the stream is assembled, so dhcpChanged
        // and deliverIpInfo are already set before subscription. Zip waits for one item from each
        // source. The combiner posts the connect result and records DHCP and IP failures into the
        // shared state on the IO thread.
        Observable.zip(requestConnectWifi(encryptionValue), deliverDhcpInfo(settingDataList), deliverIpAddressInfo(settingDataList), (connectResp, dhcpResp, ipAddressResp) -> {
            postDeliverResult(connectResp);
            recordDhcpFailure(dhcpResp);
            recordIpSettingFailure(ipAddressResp);
            return true;
        }).doFinally(() -> deliveryState.postValue(getDeliveryInGroupState()))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("deliverData"))
            .subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Clears the failure names left by the previous delivery before this run records
                // new ones; onSubscribe runs before zip subscribes to its sources.
                ConnectWlanSettingViewModel.this.getDeliveryInGroupState().getFailedItemNames().clear();
                ConnectWlanSettingViewModel.this.getLoadStateLiveData().postValue(LoadState.LOADING);
            }

            @Override
            public void onComplete() {
                ConnectWlanSettingViewModel.this.getLoadStateLiveData().postValue(LoadState.SUCCEED);
                // The same state object is posted again by doFinally afterwards, so observers also
                // receive it after an error, where this handler does not run.
                DeliveryInGroupState state = getDeliveryInGroupState();
                state.setHasSpecialAction(false);
                ConnectWlanSettingViewModel.this.deliveryState.postValue(state);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An error also ends loading as SUCCEED; the failure names gathered so far still
                // reach observers through doFinally.
                ConnectWlanSettingViewModel.this.getLoadStateLiveData().postValue(LoadState.SUCCEED);
            }
        });
    }

    /**
     * 请求wlan信息(wlan当前的配置信息、wlan配置列表信息).
     */
    public void requestWlanInfo() {
        Logger.i(TAG, "requestWlanInfo.");
        // Zip emits once both responses arrive. Each handler posts to its own LiveData, so neither
        // result depends on the other.
        Observable.zip(getConnectionStatusObservable(), requestWlanList(), (connectionStatusResp, wlanDataListResp) -> {
            dealConnectionStatusResp(connectionStatusResp);
            dealWlanDataResp(wlanDataListResp);
            return true;
        }).subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestWlanInfo"))
            .subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                getLoadStateLiveData().postValue(LoadState.LOADING);
            }

            @Override
            public void onComplete() {
                getLoadStateLiveData().postValue(LoadState.SUCCEED);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failure ends loading as SUCCEED and skips both handlers, so the earlier
                // LiveData values stay in place.
                getLoadStateLiveData().postValue(LoadState.SUCCEED);
            }
        });
    }

    /**
     * 请求wlan配置列表信息
     *
     * @return 请求wlan配置列表信息的请求
     */
    public Observable<BaseResponse<List<ICommonSettingData>>> requestWlanList() {
        // Resolves SignalService asynchronously and maps it through SignalQueryFunction2, with the
        // result wrapped by RequestWrapper under this request name.
        return RequestWrapper.wrapRequest(TAG, "requestWlanList", ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(new SignalQueryFunction2()).subscribeOn(Schedulers.io()));
    }

    /**
     * 更新选中的wifi.
     *
     * @param wifiInfo wifi信息
     */
    public void setWifiInfo(LiveWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
        // Any typed password is cleared when the selection changes, and a null selection blanks
        // the shown SSID.
        this.encryptionValue.set(EMPTY_VALUE);
        if (wifiInfo == null) {
            this.ssid.set(EMPTY_VALUE);
        } else {
            this.ssid.set(wifiInfo.getSsid());
        }
    }

    /**
     * 获取wlan连接状态结果
     *
     * @return 获取wlan连接状态结果
     */
    public LiveData<Boolean> getConnectStatusLiveData() {
        return connectionStatus;
    }

    /**
     * 获取wlan信息数据Livedata
     *
     * @return 获取wlan信息数据Livedata
     */
    public LiveData<List<ICommonSettingData>> getWlanDataListLiveData() {
        return wlanDataList;
    }

    /**
     * 获取下发结果Livedata
     *
     * @return 获取下发结果Livedata
     */
    public LiveData<BaseResponse<Boolean>> getDeliverResultLiveData() {
        return deliverResult;
    }

    /**
     * 获取ip信息数据Livedata
     *
     * @return 获取ip信息数据Livedata
     */
    public LiveData<List<ICommonSettingData>> getIpDataListLiveData() {
        return ipDataList;
    }

    /**
     * 获取wlan连接信息.
     *
     * @return wlan连接信息.
     */
    public LiveWifiInfo getWifiInfo() {
        return this.wifiInfo;
    }

    /**
     * 获取下发状态Livedata.
     *
     * @return 获取下发状态Livedata
     */
    public LiveData<DeliveryInGroupState> getDeliveryStateLiveData() {
        return deliveryState;
    }

    /**
     * 处理ip修改.
     *
     * @param allDataList  所有的页面数据.
     * @param modifiedData 被修改数据.
     */
    public void handleIpDataItemChange(List<ICommonSettingData> allDataList, ICommonSettingData modifiedData, String deviceId) {
        // Only the non-DHCP items are sent for update. When there are none, the page list is put
        // into ipDataList unchanged.
        List<ICommonSettingData> ipAddressList = getIpSettingList(allDataList);
        if (CollectionUtil.isEmpty(ipAddressList)) {
            Logger.i(TAG, "handleIpDataItemChange ipAddressList = null.");
            ipDataList.setValue(allDataList);
            return;
        }
        // The modified item goes to the service as an IpSettingInfo built by toIpSettingInfo,
        // alongside the converted list. The same constant 68 is passed as in getWlanSignalList and
        // deliverIpAddressInfo.
        subscribeIpDataResponse(ServiceFacade.getServiceAsync(SignalService.class).flatMap(signalService -> signalService.updateSetting(
            68, ipAddressList, toIpSettingInfo(modifiedData), deviceId, new HashMap<>())));
    }

    /**
     * 订阅ip修改请求, 成功后刷新wlan配置数据.
     *
     * @param ipInfoObservable ip修改请求
     */
    public void subscribeIpDataResponse(Observable<BaseResponse<List<ICommonSettingData>>> ipInfoObservable) {
        // Responses are handled on the main thread. A successful one replaces wlanDataList, and a
        // failed one only shows its message.
        ipInfoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("handleIpDataItemChange"))
            .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
            @Override
            public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                ConnectWlanSettingViewModel.this.postWlanDataList(response);
            }
        });
    }

    /**
     * Returns the instance created with the LiveData. Failure names are added to this object in
     * place, and the same object is reposted.
     */
    private DeliveryInGroupState getDeliveryInGroupState() {
        return this.deliveryState.getValue();
    }

    /**
     * 检查加密类型的值是否合法
     *
     * @param  encryptionValue 加密类型的值
     * @return 检查加密类型的值是否合法
     */
    public boolean checkEncryptionValueValid(String encryptionValue) {
        // Reads the selected network, so setWifiInfo must have supplied one. Open networks pass
        // with any value. Otherwise "abc12345" (8 characters) passes and "abc1234" (7) fails.
        String encryptionName = this.wifiInfo.getEncryptionName();
        int encryptionType = this.wifiInfo.getEncryption();
        Logger.i(TAG, "checkEncryptionValueValid encryptionName = " + encryptionName + " encryption = " + encryptionType);
        if (encryptionType == NO_ENCRYPTION) {
            return true;
        }
        if (StringUtils.isEmptySting(encryptionValue)) {
            Logger.e(TAG, "checkEncryptionValueValid encryptionValue = null.");
            return false;
        }
        if (encryptionValue.length() < PASSWORD_MIN_LENGTH) {
            Logger.e(TAG, "checkEncryptionValueValid encryptionValue length < 8.");
            return false;
        }
        return true;
    }
    /**
     * Called from the zip combiner on a background thread, hence postValue rather than setValue.
     */
    public void postDeliverResult(BaseResponse<Boolean> resp) {
        this.deliverResult.postValue(resp);
    }
    /**
     * Only an unsuccessful response adds a localized failure name to the shared state. The names
     * are cleared when the next delivery subscribes.
     */
    public void recordDhcpFailure(BaseResponse<Boolean> dhcpResp) {
        if (dhcpResp.isSuccess()) {
            return;
        }
        getDeliveryInGroupState().getFailedItemNames().add(Kits.getString(R.string.uikit_dhcp_setting_fail_tips));
    }
    /**
     * Same rule as for DHCP. The ready-made responses that deliverIpAddressInfo returns when it
     * sends nothing also pass through here.
     */
    public void recordIpSettingFailure(BaseResponse<List<ICommonSettingData>> ipAddressResp) {
        if (ipAddressResp.isSuccess()) {
            return;
        }
        getDeliveryInGroupState().getFailedItemNames().add(Kits.getString(R.string.uikit_ip_setting_fail_tips));
    }
    /**
     * 下发wlan连接状态.
     *
     * @param encryptionValue 加密值
     * @return 下发wlan连接状态请求
     */
    public Observable<BaseResponse<Boolean>> requestConnectWifi(String encryptionValue) {
        // Unlike the DHCP and IP parts, this request goes into every delivery. It uses the
        // currently selected wifiInfo and the typed value.
        return RequestWrapper.wrapRequest(TAG, "requestConnectWifi",
            ServiceFacade.getServiceAsync(SignalService.class).flatMap(signal -> signal.connectWifi(this.wifiInfo, encryptionValue)).subscribeOn(Schedulers.io()));
    }

    /**
     * 获取连接状态.
     *
     * @return 连接状态.
     */
    private Observable<BaseResponse<String>> getConnectionStatusObservable() {
        // Resolves UserApi and maps it via OperationLogMapper. The status arrives as a JSON string
        // that dealConnectionStatusResp parses.
        return ServiceFacade.getServiceAsync(UserApi.class).flatMap(new OperationLogMapper());
    }

    public static Observable<BaseResponse<String>> fetchConnectionStatus(UserApi userApi) {
        // Wraps the user API's connection-status query with RequestWrapper and runs it on the IO
        // scheduler.
        return RequestWrapper.wrapRequest(TAG,
            "requestConnectionStatus", userApi.queryConnectionStatus().subscribeOn(Schedulers.io()));
    }

    public static Observable<BaseResponse<List<ICommonSettingData>>> getWlanSignalList(SignalService signal) {
        // Requests the setting list from the signal service with an empty parameter map.
        return signal.getSettings(68, new HashMap<>());
    }

    /**
     * 处理wlan连接状态响应.
     *
     * @param resp wlan连接状态响应
     */
    private void dealConnectionStatusResp(BaseResponse<String> resp) {
        // Each early exit (an unsuccessful response, unparsable JSON, missing station data or an
        // empty station list) posts false.
        if (!resp.isSuccess()) {
            Logger.e(TAG, "dealConnectionStatusResp isSuccess = false.");
            connectionStatus.postValue(false);
            return;
        }
        String dataStr = resp.getData();
        PmWifiPwdModificationResp modificationResp = JsonUtil.jsonToObject(PmWifiPwdModificationResp.class, dataStr);
        if (modificationResp == null) {
            Logger.e(TAG, "dealConnectionStatusResp modificationResp = null.");
            connectionStatus.postValue(false);
            return;
        }
        PmWifiPwdModificationResp.StaData staData = modificationResp.getStaData();
        if (staData == null) {
            Logger.e(TAG, "dealConnectionStatusResp staData = null.");
            connectionStatus.postValue(false);
            return;
        }
        List<PmWifiPwdModificationResp.StaInfo> staInfoList = staData.getStaInfoList();
        if (CollectionUtil.isEmpty(staInfoList)) {
            Logger.e(TAG, "dealConnectionStatusResp staInfoList = null.");
            connectionStatus.postValue(false);
            return;
        }
        // Each station entry posts its own value, so with entries whose statuses are "1" then "0"
        // the last posted value is false. A null entry or an empty status posts false.
        staInfoList.forEach(staInfo -> {
            if (staInfo == null) {
                Logger.e(TAG, "dealConnectionStatusResp staInfo = null.");
                connectionStatus.postValue(false);
                return;
            }
            String wifiConnectStatus = staInfo.getStatus();
            Logger.i(TAG, "dealConnectionStatusResp wifiConnectStatus = " + wifiConnectStatus + " wlanName = " + Logger.maskText(staInfo.getWlanName()));
            if (StringUtils.isEmptySting(wifiConnectStatus)) {
                connectionStatus.postValue(false);
                return;
            }

            connectionStatus.postValue(CONNECTED_STATUS.equals(wifiConnectStatus));
        });
    }

    public void dealWlanDataResp(BaseResponse<List<ICommonSettingData>> wlanDataListResp) {
        List<ICommonSettingData> wlanDataList = wlanDataListResp.getData();
        Logger.i(TAG, "dealWlanDataResp isRespSuccess = " + wlanDataListResp.isSuccess());
        // On failure or empty data, EmptyLiveDataHelper posts an empty list, so observers still
        // get a value.
        if (!wlanDataListResp.isSuccess() || CollectionUtil.isEmpty(wlanDataList)) {
            Logger.i(TAG, "dealWlanDataResp wlanDataList = null.");
            EmptyLiveDataHelper.postEmptyList(this.wlanDataList);
            return;
        }
        // Fills titles and signal IDs from each item's key and copies value into oldValue, so
        // later change checks start from equal values.
        wlanDataList.forEach(ConnectWlanSettingViewModel::fillIpSettingInfo);
        this.wlanDataList.postValue(wlanDataList);
    }

    /**
     * 生成dhcp下发请求.
     *
     * @param dataList 配置项.
     * @return dhcp下发请求.
     */
    public Observable<BaseResponse<Boolean>> deliverDhcpInfo(List<ICommonSettingData> dataList) {
        // Only the first list item is examined. If it is not the DHCP signal, no DHCP request is
        // built.
        Optional<ICommonSettingData> dhcpSettingDataOptional = findDhcpSetting(dataList);
        if (!dhcpSettingDataOptional.isPresent()) {
            Logger.e(TAG, "deliverDhcpInfo dhcpSettingData = null.");
            return Observable.just(new BaseResponse<>(false));
        }
        // Building the signal list sets dhcpChanged, so it has to run before the flag is read
        // below.
        List<LiveSignalInfo> liveSignalInfoList = buildDhcpSignalInfoList(dhcpSettingDataOptional.get());
        if (!this.dhcpChanged) {
            Logger.i(TAG, "deliverDhcpInfo dhcp setting data not changed.");
            return Observable.just(new BaseResponse<>(true));
        }
        // Submits the single DHCP entry, carrying the edited value and the fixed device IDs,
        // through FileManagerApi.
        return RequestWrapper.wrapRequest(TAG, "deliverDhcpInfo",
            ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(service -> createDhcpRequest(liveSignalInfoList, service), 2)
                .subscribeOn(Schedulers.io()));
    }

    private static ObservableSource createDhcpRequest(List<LiveSignalInfo> signalInfoList, FileManagerApi fileManagerApi) {
        return fileManagerApi.submitLiveSignals(String.valueOf(DEVICE_TYPE_ID), String.valueOf(DEVICE_ID), signalInfoList);
    }

    /**
     * 取第一个配置项, 仅当其为DHCP配置项时返回.
     *
     * @param settingList 配置项.
     * @return DHCP配置项.
     */
    public Optional<ICommonSettingData> findDhcpSetting(List<ICommonSettingData> settingList) {
        // Optional.map turns the null from selectDhcpSettingData into empty, so an empty list and
        // a non-DHCP first item both give Optional.empty().
        return settingList.stream().findFirst().map(ConnectWlanSettingViewModel::selectDhcpSettingData);
    }

    /**
     * 获取设置ip请求信息.
     *
     * @param dataList 所有的页面信息;
     * @return 设置ip请求信息;
     */
    public Observable<BaseResponse<List<ICommonSettingData>>> deliverIpAddressInfo(List<ICommonSettingData> dataList) {
        // Change detection runs before the flag check. If any single IP item changed, the whole IP
        // list is sent together.
        List<ICommonSettingData> ipAddressList = getIpSettingList(dataList);
        if (CollectionUtil.isEmpty(ipAddressList)) {
            Logger.e(TAG, "deliverIpAddressInfo ipAddressList = null.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        checkIpInfoChanges(ipAddressList);
        if (!this.deliverIpInfo) {
            Logger.e(TAG, "deliverIpAddressInfo isDeliverIpInfo = false.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        return RequestWrapper.wrapRequest(TAG, "deliverIpAddressInfo",
            ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.getSettingList(68, ipAddressList, new HashMap<>()), 2)
                .subscribeOn(Schedulers.io()));
    }

    private void checkIpInfoChanges(List<ICommonSettingData> ipSettingList) {
        ipSettingList.forEach(this::checkIpInfoChange);
    }

    public void checkIpInfoChange(ICommonSettingData ipSettingData) {
        IpSettingInfo ipSettingInfo = ClassCastUtils.cast(ipSettingData, IpSettingInfo.class).orElseGet(IpSettingInfo::new);
        String oldValue = ipSettingInfo.getOldValue() == null ? EMPTY_VALUE : ipSettingInfo.getOldValue();
        String newValue = ipSettingInfo.getValue() == null ? EMPTY_VALUE : ipSettingInfo.getValue();
        Logger.i(TAG, "checkIpInfoChange ip oldValue = " + Logger.maskText(oldValue) + " newValue = " + Logger.maskSensitive(newValue));
        if (!newValue.equals(oldValue)) {
            this.deliverIpInfo = true;
        }
    }

    private List<ICommonSettingData> getIpSettingList(List<ICommonSettingData> allDataList) {
        // Every item except the DHCP signal becomes an IpSettingInfo. Items that are not
        // SignalSettingData are checked through a newly created SignalSettingData instead.
        return allDataList.stream()
            .map(setting -> {
                SignalSettingData ipSignal = ClassCastUtils.cast(setting, SignalSettingData.class).orElseGet(SignalSettingData::new);
                if (ipSignal.getId() == ConnectWlanSettingViewModel.DHCP_ENABLE_SIGNAL_ID) {
                    return null;
                }
                return toIpSettingInfo(ipSignal);
            })
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    /**
     * 获取DHCP信息.
     * 获取的DHCP信息包含新旧值，以此判断值是否变化.
     *
     * @param settingData dhcp选项信息.
     * @return DHCP配置信息.
     */
    public List<LiveSignalInfo> buildDhcpSignalInfoList(ICommonSettingData settingData) {
        // Here value is the stored setting and tempValue the edited one. With value "1" and
        // tempValue "0", dhcpChanged becomes true and "0" is the value sent.
        SignalSettingData signalSettingData = ClassCastUtils.cast(settingData, SignalSettingData.class).orElseGet(SignalSettingData::new);
        String newValue = signalSettingData.getTempValue() == null ? EMPTY_VALUE : signalSettingData.getTempValue();
        String oldValue = signalSettingData.getValue() == null ? EMPTY_VALUE : signalSettingData.getValue();
        Logger.i(TAG, "getLiveSignalInfoList dhcp oldValue = " + oldValue + " newValue = " + newValue);
        // This side effect is read by deliverDhcpInfo immediately after this call returns.
        this.dhcpChanged = !newValue.equals(oldValue);
        List<LiveSignalInfo> liveSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setDeviceTypeId(String.valueOf(DEVICE_TYPE_ID));
        liveSignalInfo.setDeviceId(String.valueOf(DEVICE_ID));
        liveSignalInfo.setSignalId(String.valueOf(DHCP_ENABLE_SIGNAL_ID));
        liveSignalInfo.setSigValue(newValue);
        liveSignalInfoList.add(liveSignalInfo);
        return liveSignalInfoList;
    }

    /**
     * Maps the four static-IP signal IDs to their keys. The DHCP ID and any other ID give an empty
     * key.
     */
    public String getKeyBySignalId(int signalId) {
        String key = EMPTY_VALUE;
        switch (signalId) {
            case IP_ADDRESS_SIGNAL_ID:
                key = IP_ADDRESS_KEY;
                break;
            case NET_MASK_SIGNAL_ID:
                key = NET_MASK_KEY;
                break;
            case GATE_WAY_SIGNAL_ID:
                key = GATE_WAY_KEY;
                break;
            case PREFERRED_DNS_SIGNAL_ID:
                key = PREFERRED_DNS_KEY;
                break;
            default:
        }
        return key;
    }

    /**
     * Copies the stored value to oldValue and the edited tempValue to value, the pair that
     * checkIpInfoChange compares. An empty regex, mismatch tip or dialog tip is replaced by
     * EMPTY_VALUE.
     */
    public IpSettingInfo toIpSettingInfo(ICommonSettingData settingData) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(settingData, SignalSettingData.class).orElseGet(SignalSettingData::new);
        IpSettingInfo ipSettingInfo = new IpSettingInfo();
        ipSettingInfo.setOldValue(signalSettingData.getValue());
        ipSettingInfo.setValue(signalSettingData.getTempValue());
        ipSettingInfo.setSignalId(signalSettingData.getId());
        ipSettingInfo.setKey(getKeyBySignalId(signalSettingData.getId()));

        String regex = signalSettingData.getInputRegex();
        ipSettingInfo.setRegex(StringUtils.isEmptySting(regex) ? EMPTY_VALUE : regex);

        String regexMismatchTips = signalSettingData.getRegexMismatchTips();
        ipSettingInfo.setRegexMismatchTips(StringUtils.isEmptySting(regexMismatchTips) ? EMPTY_VALUE : regexMismatchTips);

        String dialogTips = signalSettingData.getDialogTips();
        ipSettingInfo.setTip(StringUtils.isEmptySting(dialogTips) ? EMPTY_VALUE : dialogTips);
        return ipSettingInfo;
    }

    /**
     * The key decides the title and signal ID, and an unknown key leaves both as they were. An
     * item that is not an IpSettingInfo is handled through a new instance, which leaves the list
     * item untouched.
     */
    public static void fillIpSettingInfo(ICommonSettingData data) {
        IpSettingInfo ipSettingData = ClassCastUtils.cast(data, IpSettingInfo.class).orElseGet(IpSettingInfo::new);
        String signalKey = ipSettingData.getKey();
        Logger.i(TAG, "dealWlanDataResp key = " + signalKey);
        if (DHCP_ENABLE_KEY.equals(signalKey)) {
            ipSettingData.setTitle(Kits.getString(R.string.uikit_wlan_dhcp_enable_title));
            ipSettingData.setSignalId(DHCP_ENABLE_SIGNAL_ID);
        }
        if (IP_ADDRESS_KEY.equals(signalKey)) {
            ipSettingData.setTitle(Kits.getString(R.string.uikit_wlan_ip_address_title));
            ipSettingData.setSignalId(IP_ADDRESS_SIGNAL_ID);
        }
        if (NET_MASK_KEY.equals(signalKey)) {
            ipSettingData.setTitle(Kits.getString(R.string.uikit_wlan_subnet_mask_title));
            ipSettingData.setSignalId(NET_MASK_SIGNAL_ID);
        }
        if (GATE_WAY_KEY.equals(signalKey)) {
            ipSettingData.setTitle(Kits.getString(R.string.uikit_wlan_default_gateway_title));
            ipSettingData.setSignalId(GATE_WAY_SIGNAL_ID);
        }
        if (PREFERRED_DNS_KEY.equals(signalKey)) {
            ipSettingData.setTitle(Kits.getString(R.string.uikit_wlan_dns_server_title));
            ipSettingData.setSignalId(PREFERRED_DNS_SIGNAL_ID);
        }
        // Resetting oldValue to value marks the freshly loaded item as unchanged.
        ipSettingData.setOldValue(ipSettingData.getValue());
    }

    /**
     * Returns null for any other signal; findDhcpSetting relies on Optional.map to turn that into
     * empty.
     */
    public static ICommonSettingData selectDhcpSettingData(ICommonSettingData settingData) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(settingData, SignalSettingData.class).orElseGet(SignalSettingData::new);
        int signalId = signalSettingData.getId();
        if (signalId == DHCP_ENABLE_SIGNAL_ID) {
            return signalSettingData;
        }
        return null;
    }

    /**
     * A failure leaves wlanDataList as it was and shows the response message only when it is
     * non-empty.
     */
    public void postWlanDataList(BaseResponse<List<ICommonSettingData>> baseResponse) {
        if (baseResponse.isSuccess()) {
            wlanDataList.postValue(baseResponse.getData());
            return;
        }
        String errorMsg = baseResponse.getMsg();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }
}

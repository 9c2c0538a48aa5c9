/*
 * Drives a communication and networking settings screen. It loads the connection mode, mobile
 * data, server, IP and FE parameter settings, exposes them through LiveData and observable fields,
 * and later writes back only the groups that changed. requestOpenSiteData fetches everything in
 * one zipped request and keeps string snapshots of the mobile and server lists. The
 * requestDelivery* methods zip per-group delivery observables and fold each group's result into
 * the inherited delivery state. The fields unchangedCount, dhcpChanged, dhcpValue and
 * ipAddressChanged are written while the delivery observables are built and read when their
 * responses are handled, so build order matters. Wi-Fi connection and the network-management mode
 * query and write run as separate one-shot requests.
 */
package app.communication.network;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.MobileDataInfo;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.platimpl.serviceconnector.bean.AppDefaultConfigurationInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import app.bi.BiEventReporter;
import app.log.AppLogger;
import app.certificate.EmptyLiveDataHelper;
import app.connect.ServiceFacade;
import acceptance.ui.RequestWrapper;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 通信设置及联网配置
 */
public class CommunicationNetworkViewModel extends OpenSitePmBaseViewModel {
    public static final String TAG = "CommunicationNetworkViewModel";
    /**
     * Raw connection-mode indices as passed to getConnectModeNameValue; that method remaps them,
     * so the same constant means different things on input and output (CONNECT_MODE_SERVER in
     * gives CONNECT_MODE_CLIENT out).
     */
    public static final int CONNECT_MODE_NONE = 0;
    public static final int CONNECT_MODE_CLIENT = 1;

    public static final int CONNECT_MODE_SERVER = 2;

    public static final int CONNECT_MODE_OTHER = 3;

    /**
     * Asset path of the JSON default configuration that setDefaultValues reads on every call to
     * fill empty server items.
     */
    public static final String APP_DEFAULT_CONFIG_PATH = "apps/app_default_configuration_info.json";
    public static final String EMPTY_VALUE = "";
    /**
     * Device type and device id sent with every signal query, DHCP signal write and
     * network-management mode write in this class; String.valueOf turns them into decimal strings
     * where the API takes strings.
     */
    public static final int DEVICE_TYPE_ID = 0x2016;

    public static final int DEVICE_ID = 0xEE8;
    /**
     * Used only by queryDeviceStatus, as the signal id to query.
     */
    public static final int FE_PARAM_SIGNAL_ID = 5427;
    /**
     * Matched against each server item's item signal id in dealPortInfo; when that item's value is
     * a placeholder, PORT_DEFAULT_VALUE replaces it.
     */
    public static final int PORT_SIGNAL_ID = 0x2141;
    public static final String PORT_DEFAULT_VALUE = "31220";
    /**
     * The connection-mode value that dealConnectionStatusResp treats as not being in FE connect
     * mode; every other value, including an empty one, counts as FE connect mode.
     */
    public static final String CONNECT_MODE_OPEN_SITE_VALUE = "3";

    /**
     * DHCP状态
     */
    public static final String DHCP_ENABLE_KEY = "DHCPEnableNew";
    /**
     * Keys of the IP-type FE parameters; setFeParamTitle maps them (plus DHCP_ENABLE_KEY) to a
     * title and signal id, and getIpKeyBySignalId maps the four signal ids back to these keys.
     */
    public static final String IP_ADDRESS_KEY = "ipAddress";
    public static final String NET_MASK_KEY = "netMask";
    public static final String GATE_WAY_KEY = "gateWay";
    public static final String PREFERRED_DNS_KEY = "prefferDNS";

    /**
     * DHCP_SIGNAL_ID marks the one FE item that filterIpAddressList leaves out and that
     * deliverFeDhcpInfo sends on its own.
     */
    public static final int DHCP_SIGNAL_ID = 0x2C88;
    public static final int IP_ADDRESS_SIGNAL_ID = 0x2142;
    public static final int NET_MASK_SIGNAL_ID = 0x2143;
    public static final int GATE_WAY_SIGNAL_ID = 0x2144;

    /**
     * Preferred DNS and domain name are the only server items whose temp values
     * isServerDataChanged compares; isDomainNameChanged looks at the domain-name item alone.
     */
    public static final int PREFERRED_DNS_SIGNAL_ID = 10662;
    public static final int DOMAIN_NAME_SIGNAL_ID = 10663;
    /**
     * Signal id read by queryConnectNmsMode and written by setConnectionNmsMode.
     */
    public static final int CONNECT_NMS_MODE_SIGNAL_ID = 0x2B14;
    /**
     * Values for managementSystem; the delivery methods compare only against
     * MANAGEMENT_SYSTEM_SERVER, so any other value takes the IP-address branch.
     */
    public static final int MANAGEMENT_SYSTEM_SERVER = 10;
    public static final int MANAGEMENT_SYSTEM_FE = 20;

    /**
     * DHCP value that makes deliverFeIpAddressInfo skip sending the static IP items; it is
     * compared with the dhcpValue last recorded by buildDhcpSignalList.
     */
    public static final String DHCP_CLIENT_VALUE = "1";

    /**
     * Outputs for the screen. Values produced on worker threads are published with postValue;
     * setValue is used only on paths that run on the main thread.
     */
    public final MutableLiveData<Boolean> feConnectModeLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ICommonSettingData>> mobileDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Boolean>> connectWifiResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> connectModeValueLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ICommonSettingData>> feParamListLiveData = new MutableLiveData<>();
    /**
     * Starts true and is only ever set to false, by dealFeParamResp on response code -7; while it
     * is true, the FE delivery paths refuse an empty setting list.
     */
    public final MutableLiveData<Boolean> supportFeParamLiveData = new MutableLiveData<>(true);
    /**
     * Receives either the original list unchanged (handleFeParamItemChange with no IP items) or
     * the edited list after CommonSettingApplier has run on each item following a failed FE IP
     * delivery.
     */
    public final MutableLiveData<List<ICommonSettingData>> ipAddressResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> nmsModeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nmsModeSetResultLiveData = new MutableLiveData<>();
    /**
     * ssid is filled by setWifiInfo or from the last connected SSID saved in SharedPreferences;
     * ssidPassword starts as a hint text, is masked by connectWifi and reset to the hint by
     * setWifiInfo.
     */
    public final ObservableField<String> ssid = new ObservableField<>(EMPTY_VALUE);
    public final ObservableField<String> ssidPassword =
            new ObservableField<>(Kits.getString(R.string.hint_the_input_content_is_required));
    /**
     * Mirrors whether wifiInfo is non-null; only setWifiInfo updates it.
     */
    public final ObservableBoolean hasWifiInfo = new ObservableBoolean(false);
    /**
     * Counts delivery groups that reported success with nothing to send. The two
     * requestDeliveryWith* methods reset it to 0, and the zippers compare it with the number of
     * zipped groups (2 or 3) to flag that nothing changed.
     */
    public int unchangedCount;

    /**
     * IP地址配置有无变化,true有变化, false无变化
     */
    public boolean ipAddressChanged = false;
    /**
     * Selected hotspot; connectWifi reads its SSID when a connection succeeds, so it must be set
     * before that result arrives.
     */
    public LiveWifiInfo wifiInfo;
    /**
     * toString() snapshots of the lists as last loaded; deliverMobileData and deliverServerData
     * skip sending when the current list renders to the same string.
     */
    public String mobileDataSnapshot;
    public String serverDataSnapshot;
    /**
     * Set when requestOpenSiteData starts; reportConnectStatus reports the milliseconds elapsed
     * since then.
     */
    public long requestStartTime;
    /**
     * Chooses between domain-name (server) delivery and IP-address delivery; it stays on server
     * until setManagementSystem is called.
     */
    public int managementSystem = MANAGEMENT_SYSTEM_SERVER;
    /**
     * Temp DHCP value recorded by buildDhcpSignalList; an empty string when the item's temp value
     * was null.
     */
    public String dhcpValue;

    /**
     * DHCP设置有变化
     */
    public boolean dhcpChanged;

    @Override
    public int getIdentityFlag() {
        return 2;
    }

    @Override
    public void setTwoAuthToken(String twoAuthToken) {
        // Stores the token, then either confirms the pending item change (while isLoading() is
        // true) or starts requestDelivery for the current management system.
        this.twoAuthToken = twoAuthToken;
        if (isLoading()) {
            confirmItemChange();
        } else {
            requestDelivery();
        }
    }

    public LiveData<BaseResponse<Boolean>> getConnectWifiResult() {
        return connectWifiResultLiveData;
    }

    /**
     * 获取NMS模式
     *
     * @return LiveData
     */
    public LiveData<Integer> getNmsModeLiveData() {
        return nmsModeLiveData;
    }

    /**
     * 获取修改NMS模式结果
     *
     * @return LiveData
     */
    public LiveData<Boolean> getSetNmsModeResult() {
        return nmsModeSetResultLiveData;
    }

    /**
     * 获取FE连接状态
     *
     * @return LiveData
     */
    public LiveData<Boolean> getFeConnectModeLiveData() {
        return feConnectModeLiveData;
    }

    public LiveData<Boolean> getSupportFeParamLiveData() {
        return supportFeParamLiveData;
    }

    public LiveData<List<ICommonSettingData>> getMobileData() {
        return mobileDataLiveData;
    }

    public LiveData<String> getConnectModeValueLiveData() {
        return connectModeValueLiveData;
    }

    /**
     * 连接Wi-Fi热点
     *
     * @param selectedSsid 选定ssid
     */
    public void connectWifi(String selectedSsid) {
        // The password field is masked before the request starts. SignalDataQuery builds the
        // request from this view model and the chosen SSID; there is no observeOn, so callbacks
        // can run off the main thread, which is why results are posted.
        ssidPassword.set("******");
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(new SignalDataQuery(this, selectedSsid))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("connectWifi"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int code, @NonNull String msg) {
                    connectWifiResultLiveData.postValue(new BaseResponse<>(code, msg));
                }

                @Override
                public void onSucceed(@NonNull BaseResponse<Boolean> result) {
                    // The SSID saved here comes from wifiInfo, not from selectedSsid, and is the
                    // value requestOpenSiteData later restores into ssid.
                    connectWifiResultLiveData.postValue(result);
                    SharedPreferencesUtils.getInstances().putString("key_pm_latest_connected_router_ssid",
                        wifiInfo.getSsid());
                }
            }));
    }

    /**
     * 查询连接网管模式
     */
    public void requestConnectionNmsMode() {
        // Reads the network-management mode through SignalStatusMapper and posts an Integer, or
        // null when no usable mode comes back.
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(new SignalStatusMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("requestConnectionNmsMode"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<SignalValue>() {
                @Override
                public void onSucceed(BaseResponse<SignalValue> result) {
                    // Null, unsuccessful, empty and "N/A" results all post null; only a usable
                    // string is parsed with Kits.parseInt.
                    if (result == null || !result.isSuccess()) {
                        AppLogger.error(TAG, "requestConnectionNmsMode onSucceed query failed, "
                            + "default return not support.");
                        nmsModeLiveData.postValue(null);
                        return;
                    }
                    SignalValue signalValue = result.getData();
                    String connectNmsModeValue = signalValue.stringValue();
                    AppLogger.info(TAG, "requestConnectionNmsMode onSucceed query success value = "
                        + connectNmsModeValue);
                    if (StringUtils.isEmptySting(connectNmsModeValue) || "N/A".equals(connectNmsModeValue)) {
                        AppLogger.error(TAG, "requestConnectionNmsMode onSucceed value is empty, "
                            + "default return not support.");
                        nmsModeLiveData.postValue(null);
                        return;
                    }
                    nmsModeLiveData.postValue(Kits.parseInt(connectNmsModeValue));
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    // The default failure handling still runs before null is posted, so observers
                    // get a value on error as well.
                    IObserverCallBack.super.onFailed(errorCode, msg);
                    nmsModeLiveData.postValue(null);
                    AppLogger.error(TAG, "requestConnectionNmsMode onFailed "
                        + "code = " + errorCode + " msg = " + msg);
                }
            }));
    }

    /**
     * 获取FE参数列表
     */
    public LiveData<List<ICommonSettingData>> getFeParamListLiveData() {
        return feParamListLiveData;
    }

    /**
     * 处理FE参数项变化
     *
     * @param settingData  当前操作项
     * @param originalList 当前通信中所有的设置类数据
     * @param newValue     操作项新的value
     */
    public void handleFeParamItemChange(List<ICommonSettingData> originalList, ICommonSettingData settingData,
                                        String newValue) {
        // Converts the non-DHCP items to IpSettingInfo; with none left there is nothing to update,
        // so the original list is echoed back unchanged through ipAddressResultLiveData, using
        // setValue, which needs the main thread.
        List<ICommonSettingData> ipAddressList = filterIpAddressList(originalList);
        if (CollectionUtil.isEmpty(ipAddressList)) {
            AppLogger.info(TAG, "handleFeParamItemChange ipAddressList = null, return original data.");
            ipAddressResultLiveData.setValue(originalList);
            return;
        }
        // The edited item goes through toIpSettingInfo, the same conversion the list went through,
        // and is sent with the new value and an empty params map.
        Observable<BaseResponse<List<ICommonSettingData>>> feParamResp =
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(service -> service.updateSetting(68, ipAddressList,
                    toIpSettingInfo(settingData),
                    newValue, new HashMap<>()));
        handleFeParamResponse(feParamResp);
    }

    /**
     * Shared tail for FE parameter updates: it runs the request on io, delivers on the main
     * thread, shows the error message as a toast on failure and, on success, hands the response to
     * dealFeParamResp.
     */
    public final void handleFeParamResponse(Observable<BaseResponse<List<ICommonSettingData>>> observable) {
        AppLogger.info(TAG, "handleFeParamItemChange.");
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("handleFeParamItemChange"))
            .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                @Override
                public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> feParamListResp) {
                    boolean isSuccess = feParamListResp.isSuccess();
                    AppLogger.info(TAG, "handleFeParamItemChange isSuccess = " + isSuccess);
                    if (!isSuccess) {
                        String errorMsg = feParamListResp.getMsg();
                        // A failure with an empty message shows no toast and only leaves the log
                        // line above.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.show(errorMsg);
                        }
                        return;
                    }
                    dealFeParamResp(feParamListResp);
                }
            });
    }

    /**
     * 处理移动数据项变化
     *
     * @param settingData 当前操作项
     * @param newValue    操作项新的value
     */
    public void handleMobileDataItemChange(ICommonSettingData settingData, String newValue) {
        AppLogger.info(TAG, "handleMobileDataItemChange newValue = " + newValue);
        // Sends the whole current mobile data list together with the edited item; null is passed
        // as params here, unlike the empty maps used elsewhere.
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(service -> service.updateSetting(2, mobileDataLiveData.getValue(), settingData, newValue,
                null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("handleItemChange(MOBILE_DATA)"))
            .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                @Override
                public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> result) {
                    AppLogger.info(TAG, "handleMobileDataItemChange onNext isSuccess = " + result.isSuccess());
                    // setValue is allowed here because observeOn moved delivery to the main
                    // thread. mobileDataSnapshot is not updated, so the next deliverMobileData
                    // still sees the list as changed and sends it.
                    if (result.isSuccess()) {
                        mobileDataLiveData.setValue(result.getData());
                        return;
                    }
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.show(result.getMsg());
                    }
                }
            });
    }

    /**
     * 获取IP地址处理结果
     *
     * @return LiveData
     */
    public LiveData<List<ICommonSettingData>> getIpAddressResultLiveData() {
        return ipAddressResultLiveData;
    }

    /**
     * 下发FE DHCP状态
     */
    public Observable<BaseResponse<Boolean>> deliverFeDhcpInfo(List<ICommonSettingData> originalList) {
        // Looks only at the first setting item, through findDhcpSettingData; without it, a
        // response wrapping false is returned and no request is made.
        Optional<ICommonSettingData> optionalDhcpSettingData = findDhcpSettingData(originalList);
        if (!optionalDhcpSettingData.isPresent()) {
            AppLogger.error(TAG, "deliverFeDhcpInfo dhcpSettingData = null.");
            return Observable.just(new BaseResponse<>(false));
        }
        // buildDhcpSignalList must run before the dhcpChanged check because it is what sets
        // dhcpChanged and dhcpValue; deliverFeIpAddressInfo and dealDeliveryFeDhcpInfoResp read
        // those fields later.
        List<LiveSignalInfo> waitingAdjustFeDhcpSignalList =
            buildDhcpSignalList(optionalDhcpSettingData.get());
        if (!dhcpChanged) {
            AppLogger.info(TAG, "deliverFeDhcpInfo dhcp value not changed.");
            return Observable.just(new BaseResponse<>(true));
        }
        // The single DHCP signal goes through FileManagerApi with the fixed device type and id;
        // concatMap with prefetch 2 handles the service emissions one at a time, in order.
        return RequestWrapper.wrapRequest(TAG, "deliverFeDhcpInfo",
            ServiceFacade
                .getServiceAsync(FileManagerApi.class)
                .concatMap(api -> api.submitLiveSignals(String.valueOf(DEVICE_TYPE_ID),
                    String.valueOf(DEVICE_ID), waitingAdjustFeDhcpSignalList), 2)
                .subscribeOn(Schedulers.io()
            ));
    }

    /**
     * Builds a new list of IpSettingInfo objects, one per non-DHCP item, in the original order;
     * items that are not SignalSettingData are replaced by a blank SignalSettingData before the id
     * check. Example: [DHCP, IP address, net mask] yields two entries, keyed ipAddress and
     * netMask.
     */
    public final List<ICommonSettingData> filterIpAddressList(List<ICommonSettingData> originalList) {
        return originalList.stream()
            .map(data -> {
                SignalSettingData signalSettingData =
                    ClassCastUtils.cast(data, SignalSettingData.class).orElseGet(SignalSettingData::new);
                // DHCP项不属于IP地址配置
                return signalSettingData.getId() != DHCP_SIGNAL_ID ? toIpSettingInfo(signalSettingData) : null;
            })
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    /**
     * Takes only the first element and passes it through CommonSettingMapper; an empty list, or a
     * null mapper result, gives Optional.empty().
     */
    public final Optional<ICommonSettingData> findDhcpSettingData(List<ICommonSettingData> originalList) {
        return originalList.stream()
            .findFirst()
            .map(new CommonSettingMapper());
    }

    /**
     * 下发FE IP地址信息
     *
     * @return 下发结果
     */
    public Observable<BaseResponse<List<ICommonSettingData>>> deliverFeIpAddressInfo(
        List<ICommonSettingData> originalList) {
        // Three early exits return a response carrying an empty list: no IP items, DHCP client
        // mode, or no value changed. When that response reports success,
        // dealDeliveryFeIpAddressInfoResp counts the empty data as unchanged.
        List<ICommonSettingData> ipAddressList = filterIpAddressList(originalList);
        if (CollectionUtil.isEmpty(ipAddressList)) {
            AppLogger.error(TAG, "deliverFeIpAddressInfo ipAddressList = null.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        // dhcpValue was set just before by deliverFeDhcpInfo, because Java evaluates the zip
        // arguments left to right; in client mode the static address items are not sent.
        if (DHCP_CLIENT_VALUE.equals(dhcpValue)) {
            AppLogger.info(TAG, "deliverFeIpAddressInfo dhcp status is client.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        // Compares each converted item's old value (the loaded value) with its new value (the temp
        // value), as toIpSettingInfo arranged them.
        checkIpInfoChanges(ipAddressList);
        if (!ipAddressChanged) {
            AppLogger.info(TAG, "deliverFeIpAddressInfo ip address info not changed.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        // Each IP item is reported as a BI signal event of signal id and new value before the
        // request is built, so the report is made even if delivery later fails.
        List<BiPageEvent.BiSignalEvent> biSignalEvents = ipAddressList.stream().map(ipAddress -> {
            IpSettingInfo ipSettingInfo =
                ICommonSettingData.getConcreteInstance(IpSettingInfo.class, ipAddress);
            return buildBiSignalEvent(String.valueOf(ipSettingInfo.getSignalId()),
                ipSettingInfo.getValue());
        }).collect(Collectors.toList());
        BiEventReporter.getInstance().reportSignals(biSignalEvents, "FS8060242200000");
        // Sends the converted IpSettingInfo list, not the original items, with an empty params
        // map.
        return RequestWrapper.wrapRequest(TAG, "deliverFeIpAddressInfo",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .concatMap(service -> service.getSettingList(3, ipAddressList, new HashMap<>()), 2
                )
                .subscribeOn(Schedulers.io()));
    }

    /**
     * 根据是否FE连接模式下发配置
     */
    public void requestDeliveryWithFeConnect(boolean isFeConnectMode, List<ICommonSettingData> settingDataList) {
        // Reset before any delivery observable is built, since the response handlers increment it
        // and the zipper compares it with the group count.
        unchangedCount = 0;
        AppLogger.info(TAG, "requestDelivery isFeConnectMode = " + isFeConnectMode);
        // Outside FE connect mode only mobile data plus server or IP data are delivered, with no
        // FE DHCP or FE IP step.
        if (!isFeConnectMode) {
            requestDelivery();
            return;
        }
        Boolean isSupportFeParam = supportFeParamLiveData.getValue();
        AppLogger.info(TAG, "requestDelivery isSupportFeParam = " + isSupportFeParam);
        // An empty list stops delivery only while FE parameters are supported; once
        // dealFeParamResp has marked them unsupported, an empty list goes ahead and the FE DHCP
        // and FE IP steps return their no-request responses.
        if (CollectionUtil.isEmpty(settingDataList) && Boolean.TRUE.equals(isSupportFeParam)) {
            AppLogger.error(TAG, "requestDelivery settingDataList = null.");
            return;
        }
        AppLogger.info(TAG, "requestDelivery isFeConnectMode = true, "
            + "mCurrentManagementSystem = " + managementSystem);
        // Both branches zip three groups, so their zippers compare unchangedCount with 3.
        if (managementSystem == MANAGEMENT_SYSTEM_SERVER) {
            requestDeliveryDomainNameForFeConnect(settingDataList);
        } else {
            requestDeliveryIpAddressForFeConnect(settingDataList);
        }
    }

    public void requestDelivery() {
        AppLogger.info(TAG, "requestDelivery mCurrentManagementSystem = " + managementSystem);
        // Both branches zip two groups: mobile data with either the server data or the loaded IP
        // list.
        if (managementSystem == MANAGEMENT_SYSTEM_SERVER) {
            requestDeliveryDomainName();
        } else {
            requestDeliveryIpAddress();
        }
    }

    public void setManagementSystem(int managementSystem) {
        this.managementSystem = managementSystem;
    }

    /**
     * 组织连接方式,初始化通信方式
     *
     * @param connectMode 界面选择的连接方式
     * @return 连接方式值
     */
    public final int getConnectModeNameValue(int connectMode) {
        // Maps the screen's choice to the value written to the device: 0 gives 2, 1 gives 3, 2
        // gives 1, and any other input gives 0, which setConnectionNmsMode ignores.
        switch (connectMode) {
            case CONNECT_MODE_NONE:
                return CONNECT_MODE_SERVER;
            case CONNECT_MODE_CLIENT:
                return CONNECT_MODE_OTHER;
            case CONNECT_MODE_SERVER:
                return CONNECT_MODE_CLIENT;
            default:
                return CONNECT_MODE_NONE;
        }
    }

    /**
     * 下发连接模式
     *
     * @param connectNmsMode 需要更新的连接模式值
     */
    public void requestDeliveryWithConnectNmsMode(int connectNmsMode, List<ICommonSettingData> settingDataList) {
        unchangedCount = 0;
        // Only a mapped value of CONNECT_MODE_CLIENT, that is an input of CONNECT_MODE_SERVER,
        // takes the FE delivery path. Example: input 0 maps to 2, so requestDelivery runs and mode
        // 2 is written; input 7 maps to 0, so requestDelivery runs and no mode is written.
        int connectModeValue = getConnectModeNameValue(connectNmsMode);
        AppLogger.info(TAG, "requestDeliveryWithConnectNmsMode connectModeValue = " + connectModeValue);
        if (connectModeValue != CONNECT_MODE_CLIENT) {
            requestDelivery();
            setConnectionNmsMode(connectModeValue);
            return;
        }
        Boolean isSupportFeParam = supportFeParamLiveData.getValue();
        AppLogger.info(TAG, "requestDeliveryWithConnectNmsMode isSupportFeParam = " + isSupportFeParam);
        // This early return also skips the mode write, so the device keeps its old mode when the
        // FE list is empty and FE parameters are supported.
        if (CollectionUtil.isEmpty(settingDataList) && Boolean.TRUE.equals(isSupportFeParam)) {
            AppLogger.error(TAG, "requestDeliveryWithConnectNmsMode settingDataList = null.");
            return;
        }
        AppLogger.info(TAG, "requestDeliveryWithConnectNmsMode isFeConnectMode = true, "
            + "mCurrentManagementSystem = " + managementSystem);
        if (managementSystem == MANAGEMENT_SYSTEM_SERVER) {
            requestDeliveryDomainNameForFeConnect(settingDataList);
        } else {
            requestDeliveryIpAddressForFeConnect(settingDataList);
        }
        // The mode write starts after the delivery requests are subscribed; the two run
        // independently and report through different LiveData.
        setConnectionNmsMode(connectModeValue);
    }

    public LiveWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(LiveWifiInfo wifiInfo) {
        // A non-null wifiInfo also resets the password field to the hint text; a null one clears
        // the SSID but leaves the password field as it is.
        this.wifiInfo = wifiInfo;
        if (wifiInfo != null) {
            ssid.set(wifiInfo.getSsid());
            ssidPassword.set(Kits.getString(R.string.hint_the_input_content_is_required));
        } else {
            ssid.set(EMPTY_VALUE);
        }
        hasWifiInfo.set(wifiInfo != null);
    }

    public void requestDeliveryIpAddress() {
        AppLogger.info(TAG, "requestDeliveryIpAddress.");
        // zip pairs one emission from each group; if either observable completes without emitting,
        // the zipper never runs and only doOnTerminate reports the end. Inside the zipper, both
        // handlers update the shared state before the nothing-changed check reads it.
        Observable
            .zip(deliverMobileData(), deliverIpAddressData(), (mobileDataResp, ipAddressDataResp) -> {
                dealDeliveryMobileDataResp(mobileDataResp);
                dealDeliveryIpAddressResp(ipAddressDataResp);
                currentDeliveryState().setNothingChanged(unchangedCount == 2);
                return true;
            })
            .doOnTerminate(() -> {
                AppLogger.error(TAG, "requestDeliveryIpAddress doOnTerminate.");
                DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                deliveryInGroupState.setLoading(false);
                deliveryState.postValue(deliveryInGroupState);
            })
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestDelivery"))
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    AppLogger.info(TAG, "requestDeliveryIpAddress onSubscribe.");
                    DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                    deliveryInGroupState.getFailedItemNames().clear();
                    deliveryInGroupState.setLoading(true);
                    deliveryInGroupState.setHasSpecialAction(false);
                    setLoading(false);
                    deliveryState.postValue(deliveryInGroupState);
                }
            });
    }

    /**
     * FE连接时,下发IP配置
     */
    public void requestDeliveryIpAddressForFeConnect(List<ICommonSettingData> settingDataList) {
        AppLogger.info(TAG, "requestDeliveryIpAddressForFeConnect.");
        // Argument order matters: deliverFeDhcpInfo is built first and sets dhcpValue and
        // dhcpChanged, which deliverFeIpAddressInfo reads while it is being built. The third group
        // sends the loaded IP list, as in requestDeliveryIpAddress.
        Observable
            .zip(deliverFeDhcpInfo(settingDataList), deliverFeIpAddressInfo(settingDataList),
                deliverIpAddressData(), (deliveryDhcpResp, deliveryFeIpAddressResp, ipAddressResp) -> {
                    dealDeliveryFeDhcpInfoResp(deliveryDhcpResp);
                    dealDeliveryFeIpAddressInfoResp(deliveryFeIpAddressResp, settingDataList);
                    dealDeliveryIpAddressResp(ipAddressResp);
                    // Example: DHCP unchanged, no FE IP change and an empty loaded IP list, each
                    // reported as success, add one apiece for 3 and mark the delivery as nothing
                    // changed; a group that had work to send or failed leaves the count below 3.
                    currentDeliveryState().setNothingChanged(unchangedCount == 3);
                    return true;
                })
            .doOnTerminate(() -> {
                AppLogger.error(TAG, "requestDeliveryIpAddressForFeConnect doOnTerminate.");
                DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                deliveryInGroupState.setLoading(false);
                deliveryState.postValue(deliveryInGroupState);
            })
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestDeliveryIpAddressForFeConnect"))
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    AppLogger.info(TAG, "requestDeliveryIpAddressForFeConnect onSubscribe.");
                    DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                    deliveryInGroupState.getFailedItemNames().clear();
                    deliveryInGroupState.setLoading(true);
                    deliveryInGroupState.setHasSpecialAction(false);
                    setLoading(false);
                    deliveryState.postValue(deliveryInGroupState);
                }
            });
    }

    /**
     * 下发移动数据和服务器域名配置
     */
    public void requestDeliveryDomainName() {
        AppLogger.info(TAG, "requestDeliveryDomainName.");
        Observable
            .zip(deliverMobileData(), deliverServerData(), (mobileDataResp, serverDataResp) -> {
                dealDeliveryMobileDataResp(mobileDataResp);
                dealDeliveryServerDataResp(serverDataResp);
                currentDeliveryState().setNothingChanged(unchangedCount == 2);
                return true;
            })
            .doOnTerminate(() -> {
                AppLogger.error(TAG, "requestDeliveryDomainName doOnTerminate.");
                DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                deliveryInGroupState.setLoading(false);
                deliveryState.postValue(deliveryInGroupState);
            })
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestDelivery"))
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    AppLogger.info(TAG, "requestDeliveryDomainName onSubscribe.");
                    DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                    deliveryInGroupState.getFailedItemNames().clear();
                    deliveryInGroupState.setLoading(true);
                    deliveryInGroupState.setHasSpecialAction(false);
                    setLoading(false);
                    deliveryState.postValue(deliveryInGroupState);
                }
            });
    }

    /**
     * FE连接时,下发域名配置
     */
    public void requestDeliveryDomainNameForFeConnect(List<ICommonSettingData> settingDataList) {
        AppLogger.info(TAG, "requestDeliveryDomainNameForFeConnect.");
        // The FE server path; as in requestDeliveryIpAddressForFeConnect, the DHCP observable must
        // be built before the FE IP one.
        Observable
            .zip(deliverFeDhcpInfo(settingDataList), deliverFeIpAddressInfo(settingDataList),
                deliverServerData(), (dhcpResp, ipAddressResp, serverDataResp) -> {
                    dealDeliveryFeDhcpInfoResp(dhcpResp);
                    dealDeliveryFeIpAddressInfoResp(ipAddressResp, settingDataList);
                    dealDeliveryServerDataResp(serverDataResp);
                    currentDeliveryState().setNothingChanged(unchangedCount == 3);
                    return true;
                })
            .doOnTerminate(() -> {
                AppLogger.error(TAG, "requestDeliveryDomainNameForFeConnect doOnTerminate.");
                DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                deliveryInGroupState.setLoading(false);
                deliveryState.postValue(deliveryInGroupState);
            })
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestDeliveryDomainNameForFeConnect"))
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    AppLogger.info(TAG, "requestDeliveryDomainNameForFeConnect onSubscribe.");
                    DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
                    deliveryInGroupState.getFailedItemNames().clear();
                    deliveryInGroupState.setLoading(true);
                    deliveryInGroupState.setHasSpecialAction(false);
                    setLoading(false);
                    deliveryState.postValue(deliveryInGroupState);
                }
            });
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> deliverServerData() {
        // Delivery is skipped when the list is empty, when its toString() equals the snapshot
        // taken at load, or when neither the domain name nor the preferred DNS item has a new
        // non-empty value. Example: only the port was edited, so the string differs but
        // isServerDataChanged is false and nothing is sent.
        List<ICommonSettingData> serverDataList = itemList.getValue();
        if (CollectionUtil.isEmpty(serverDataList)
            || TextUtils.equals(serverDataSnapshot, serverDataList.toString())
            || !isServerDataChanged(serverDataList)) {
            AppLogger.info(TAG, "deliverServerData not server data changed.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        List<BiPageEvent.BiSignalEvent> biSignalEvents = serverDataList.stream().map(serverData -> {
            SignalSettingData signalSettingData =
                ICommonSettingData.getConcreteInstance(SignalSettingData.class, serverData);
            return buildBiSignalEvent(String.valueOf(signalSettingData.getId()),
                signalSettingData.getValue());
        }).collect(Collectors.toList());
        // The BI report lists every server item's id with its getValue(), not only the changed
        // items.
        BiEventReporter.getInstance().reportSignals(biSignalEvents, "FS8060242200000");
        List<ICommonSettingData> waitingSendList = null;
        // When the domain name changed, every item goes through SettingValueFunction and the
        // result is cast back to a setting list; otherwise a shallow copy of the list is sent.
        if (isDomainNameChanged(serverDataList)) {
            waitingSendList = (List<ICommonSettingData>) serverDataList.stream()
                .map(new SettingValueFunction())
                .collect(Collectors.toList());
        } else {
            waitingSendList = new ArrayList<>(serverDataList);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        List<ICommonSettingData> finalServerDataList = waitingSendList;
        return ServiceFacade.getServiceAsync(SignalService.class).concatMap(
                service -> service.getSettingList(30, finalServerDataList, buildParams()), 2)
            .subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("deliverServerData"));
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> deliverIpAddressData() {
        // Sends the IP list that requestOpenSiteData loaded into ipInfoList, with no change check;
        // only an empty list is skipped.
        List<ICommonSettingData> ipAddressList = ipInfoList.getValue();
        if (CollectionUtil.isEmpty(ipAddressList)) {
            AppLogger.error(TAG, "deliverIpAddressData ipAddressList = null.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        return ServiceFacade.getServiceAsync(SignalService.class).flatMap(
                service -> service.getSettingList(4, ipAddressList, null))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("deliverIpAddressData"));
    }

    public final void checkIpInfoChanges(List<ICommonSettingData> ipAddressList) {
        // Only ever sets ipAddressChanged to true, when at least one item's value differs; the
        // field starts false and nothing in this class sets it back to false.
        ipAddressList.forEach(this::checkIpInfoChange);
    }

    public final void checkIpInfoChange(ICommonSettingData originalItem) {
        IpSettingInfo ipSettingInfo =
            ClassCastUtils.cast(originalItem, IpSettingInfo.class).orElseGet(IpSettingInfo::new);

        // Null old or new values are compared as empty strings, so null against empty is no change
        // while null against a non-empty value is.
        String oldAddressValue = ipSettingInfo.getOldValue() == null ? EMPTY_VALUE :
            ipSettingInfo.getOldValue();
        String newAddressValue = ipSettingInfo.getValue() == null ? EMPTY_VALUE :
            ipSettingInfo.getValue();
        AppLogger.info(TAG, "checkIpInfoChange ip oldValue = "
            + AppLogger.maskText(oldAddressValue) + " newValue = " + AppLogger.maskSensitive(newAddressValue));
        if (!newAddressValue.equals(oldAddressValue)) {
            ipAddressChanged = true;
        }
    }

    /**
     * Builds a fresh IpSettingInfo from a SignalSettingData: the loaded value becomes the old
     * value, the edited temp value becomes the new value, and the key comes from
     * getIpKeyBySignalId. Missing regex, mismatch tips and dialog tips are stored as empty
     * strings.
     */
    public final IpSettingInfo toIpSettingInfo(ICommonSettingData originalList) {
        SignalSettingData signalSettingData =
            ClassCastUtils.cast(originalList, SignalSettingData.class).orElseGet(SignalSettingData::new);
        IpSettingInfo ipSettingInfo = new IpSettingInfo();
        ipSettingInfo.setOldValue(signalSettingData.getValue());
        ipSettingInfo.setValue(signalSettingData.getTempValue());
        ipSettingInfo.setSignalId(signalSettingData.getId());
        ipSettingInfo.setKey(getIpKeyBySignalId(signalSettingData.getId()));
        String valueRegex = signalSettingData.getInputRegex();
        ipSettingInfo.setRegex(StringUtils.isEmptySting(valueRegex) ? EMPTY_VALUE
            : valueRegex);
        String regexMismatchTips = signalSettingData.getRegexMismatchTips();
        ipSettingInfo.setRegexMismatchTips(StringUtils.isEmptySting(regexMismatchTips)
            ? EMPTY_VALUE : regexMismatchTips);
        String dialogTips = signalSettingData.getDialogTips();
        ipSettingInfo.setTip(StringUtils.isEmptySting(dialogTips) ? EMPTY_VALUE
            : dialogTips);
        return ipSettingInfo;
    }

    /**
     * Reverse of setFeParamTitle for the four IP items; the DHCP id and any other id map to an
     * empty key.
     */
    public final String getIpKeyBySignalId(int signalId) {
        switch (signalId) {
            case IP_ADDRESS_SIGNAL_ID:
                return IP_ADDRESS_KEY;
            case NET_MASK_SIGNAL_ID:
                return NET_MASK_KEY;
            case GATE_WAY_SIGNAL_ID:
                return GATE_WAY_KEY;
            case PREFERRED_DNS_SIGNAL_ID:
                return PREFERRED_DNS_KEY;
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Adjusts the server items in place before they are shown: the port item gets
     * PORT_DEFAULT_VALUE when its value is a placeholder, and each item with a non-empty item
     * signal id is made clickable.
     */
    public final void dealPortInfo(List<ICommonSettingData> serverDataList) {
        if (CollectionUtil.isEmpty(serverDataList)) {
            AppLogger.info(TAG, "dealPortInfo serverDataList = null.");
            return;
        }
        serverDataList.forEach(serverData -> {
            // When the cast falls back to the new object, the changes made below do not reach the
            // list.
            SignalSettingData signalSettingData =
                ClassCastUtils.cast(serverData, SignalSettingData.class).orElse(new SignalSettingData());
            String itemSignalId = signalSettingData.getItemSignalId();
            String itemValue = signalSettingData.getItemValue();
            AppLogger.info(TAG, "dealPortInfo sigId = " + itemSignalId + " itemValue = "
                + AppLogger.maskText(itemValue));
            if (!StringUtils.isEmptySting(itemSignalId)) {
                // Integer.parseInt throws NumberFormatException on a non-numeric id; inside
                // requestOpenSiteData that would end the zip through onError, so ids must be
                // decimal digits when present.
                int currentSigId = Integer.parseInt(itemSignalId);
                AppLogger.info(TAG, "dealPortInfo currentSigId = " + currentSigId);
                if (PORT_SIGNAL_ID == currentSigId) {
                    if (checkItemValue(itemValue)) {
                        signalSettingData.setValue(PORT_DEFAULT_VALUE);
                        signalSettingData.setEnableClick(true);
                    }
                }
                signalSettingData.setEnableClick(true);
            }
        });
    }

    /**
     * Returns true for a placeholder value: null or empty per StringUtils.isEmptySting, or NA or
     * N/A in any letter case. Example: "n/a" gives true, "31220" gives false.
     */
    public final boolean checkItemValue(String itemValue) {
        if (StringUtils.isEmptySting(itemValue)) {
            AppLogger.info(TAG, "checkItemValue itemValue = null.");
            return true;
        }
        if ("NA".equalsIgnoreCase(itemValue)) {
            AppLogger.info(TAG, "checkItemValue itemValue = NA.");
            return true;
        }
        if ("N/A".equalsIgnoreCase(itemValue)) {
            AppLogger.info(TAG, "checkItemValue itemValue = N/A.");
            return true;
        }
        return false;
    }

    public void requestOpenSiteData() {
        // The start time is recorded first so reportConnectStatus measures the whole load.
        requestStartTime = System.currentTimeMillis();
        setDataRequestFinished(false);
        AppLogger.info(TAG, "request open site second step data.");
        // zip waits for one result from each of the five queries; the handlers run in the zipper
        // on whichever worker thread delivers last, which is why they publish with postValue.
        Observable.zip(getU32SignalValue2(), getMobileDataSettingInfo(), getOpenSiteSettingInfo(),
                getIpAddressSettingInfo(), requestFeParamList(),
                (connectionStatusResp, mobileDataResp, serverDataResp, ipAddressResp, feParamResp) -> {
                    dealConnectionStatusResp(connectionStatusResp);
                    dealMobileDataResp(mobileDataResp);
                    dealOpenSiteResp(serverDataResp);
                    dealIpAddressResp(ipAddressResp);
                    dealFeParamResp(feParamResp);
                    // The SSID saved by a successful connectWifi is restored into ssid,
                    // overwriting what setWifiInfo put there; with no saved value, the empty
                    // default clears it.
                    String latestSsid = SharedPreferencesUtils.getInstances()
                        .getString("key_pm_latest_connected_router_ssid", EMPTY_VALUE);
                    if (!StringUtils.isEmptySting(latestSsid)) {
                        AppLogger.info(TAG, "requestData latestSsid = " + AppLogger.maskText(latestSsid));
                    } else {
                        AppLogger.info(TAG, "requestData latestSsid is empty.");
                    }
                    ssid.set(latestSsid);
                    return true;
                })
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestMobileData"))
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onComplete() {
                    // Completion and error both post LoadState.SUCCEED and mark the request
                    // finished, so the screen leaves the loading state either way; errors are only
                    // logged.
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    setDataRequestFinished(true);
                    AppLogger.info(TAG, "requestData onComplete second step data.");
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    setDataRequestFinished(true);
                    AppLogger.error(TAG, "requestData onError second step data throwable = " + e.getMessage());
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    getLoadStateLiveData().postValue(LoadState.LOADING);
                }
            });
    }

    public final void dealOpenSiteResp(BaseResponse<List<ICommonSettingData>> result) {
        // dealPortInfo runs before the success check. The snapshot is taken after port defaults
        // are filled but before setDefaultValues runs, and deliverServerData later compares
        // against it.
        List<ICommonSettingData> domesticList = result.getData();
        dealPortInfo(domesticList);
        boolean isSuccess = result.isSuccess();
        AppLogger.info(TAG, "requestData dealServerDataResp isRespSuccess = " + isSuccess);
        if (isSuccess && CollectionUtil.isNotEmpty(domesticList)) {
            serverDataSnapshot = domesticList.toString();
            setDefaultValues(domesticList);
            itemList.postValue(domesticList);
        }
    }

    /**
     * Loads the server items; buildParams() supplies the parameters for both this load and
     * deliverServerData.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> getOpenSiteSettingInfo() {
        return RequestWrapper.wrapRequest(TAG, "getCommonSettingInfo(OPEN_SITE)",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSettings(30, buildParams()))
                .subscribeOn(Schedulers.io()));
    }

    /**
     * 查询ip地址信息
     *
     * @return Observable
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> getIpAddressSettingInfo() {
        return RequestWrapper.wrapRequest(TAG, "getCommonSettingInfo(IP_ADDRESS)",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSettings(4, new HashMap<>()))
                .subscribeOn(Schedulers.io()));
    }

    /**
     * FE parameter query through SignalInfoMapper; its response goes to dealFeParamResp, where
     * code -7 turns FE parameter support off.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> requestFeParamList() {
        return RequestWrapper.wrapRequest(TAG, "requestFeParamList",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(new SignalInfoMapper())
                .subscribeOn(Schedulers.io()));
    }

    public void setConnectionNmsMode(int currentConnectionNmsMode) {
        AppLogger.info(TAG, "setConnectionNmsMode currentConnectionNmsMode = " + currentConnectionNmsMode);
        // Mode 0, which getConnectModeNameValue returns for an unknown input, is never written.
        if (currentConnectionNmsMode == CONNECT_MODE_NONE) {
            return;
        }
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("connectNmsModeValue", String.valueOf(currentConnectionNmsMode));
        params.put("deviceId", String.valueOf(DEVICE_ID));
        params.put("deviceTypeId", String.valueOf(DEVICE_TYPE_ID));
        params.put("signalId", String.valueOf(CONNECT_NMS_MODE_SIGNAL_ID));
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(service -> service.setSignalValue(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("requestConnectionNmsMode"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void onSucceed(BaseResponse<String> result) {
                    AppLogger.info(TAG, "setConnectionNmsMode onSucceed isSuccess = " + result.isSuccess());
                    // Posts result.isSuccess(), while onFailed posts false, so both callbacks hand
                    // observers a Boolean.
                    nmsModeSetResultLiveData.postValue(result.isSuccess());
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    IObserverCallBack.super.onFailed(errorCode, msg);
                    AppLogger.error(TAG, "setConnectionNmsMode onFailed code = " + errorCode + " msg = " + msg);
                    nmsModeSetResultLiveData.postValue(false);
                }
            }));
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> getMobileDataSettingInfo() {
        // Loads the mobile data items with null params; dealMobileDataResp takes the snapshot from
        // the result.
        return RequestWrapper.wrapRequest(TAG, "getCommonSettingInfo(MOBILE_DATA)",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSettings(2, null))
                .subscribeOn(Schedulers.io())
        );
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> deliverMobileData() {
        // Sends only when the list is non-empty and its toString() differs from the snapshot taken
        // at load; otherwise the empty-list response is returned for dealDeliveryMobileDataResp to
        // count as unchanged.
        List<ICommonSettingData> mobileDataList = mobileDataLiveData.getValue();
        if (CollectionUtil.isEmpty(mobileDataList)
            || TextUtils.equals(mobileDataSnapshot, mobileDataList.toString())) {
            AppLogger.info(TAG, "deliverMobileData not mobile data changed.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        List<BiPageEvent.BiSignalEvent> signalEvents = mobileDataList.stream().map(mobileData -> {
            MobileDataInfo mobileDataInfo = ICommonSettingData.getConcreteInstance(MobileDataInfo.class, mobileData);
            return buildBiSignalEvent(mobileDataInfo.getSigId(), mobileDataInfo.getSigValue());
        }).collect(Collectors.toList());
        BiEventReporter.getInstance().reportSignals(signalEvents, "FS8060242200000");
        return ServiceFacade
            .getServiceAsync(SignalService.class)
            .flatMap(service -> service.getSettingList(2, mobileDataList, null))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("deliverMobileData"));
    }

    public final void dealMobileDataResp(BaseResponse<List<ICommonSettingData>> result) {
        // Failed or empty results leave both the snapshot and the LiveData as they were.
        List<ICommonSettingData> list = result.getData();
        boolean isSuccess = result.isSuccess();
        AppLogger.info(TAG, "requestData dealMobileDataResp isRespSuccess = " + isSuccess);
        if (isSuccess && CollectionUtil.isNotEmpty(list)) {
            mobileDataSnapshot = list.toString();
            mobileDataLiveData.postValue(list);
        }
    }

    /**
     * Connection-mode query built by SignalDataMapper; dealConnectionStatusResp reads its string
     * value.
     */
    public final Observable<BaseResponse<SignalValue>> getU32SignalValue2() {
        return RequestWrapper.wrapRequest(TAG, "getU32SignalValue()",
            ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(new SignalDataMapper())
                .subscribeOn(Schedulers.io())
        );
    }

    public final void dealConnectionStatusResp(BaseResponse<SignalValue> result) {
        // Example: a value of "3" posts false for FE connect mode and reports false; "1" posts
        // true and reports true. On failure or null data nothing is posted, but a false status is
        // still reported.
        SignalValue signalValue = result.getData();
        boolean isSuccess = result.isSuccess();
        AppLogger.info(TAG, "requestData dealConnectionStatusResp isRespSuccess = " + isSuccess);
        if (isSuccess && signalValue != null) {
            String connectModeValue = signalValue.stringValue();
            AppLogger.info(TAG, "requestData connectModeValue = " + connectModeValue);
            feConnectModeLiveData.postValue(!CONNECT_MODE_OPEN_SITE_VALUE.equals(connectModeValue));
            connectModeValueLiveData.postValue(connectModeValue);
            reportConnectStatus(!CONNECT_MODE_OPEN_SITE_VALUE.equals(connectModeValue));
        } else {
            reportConnectStatus(false);
        }
    }

    public final void reportConnectStatus(boolean success) {
        // The duration is milliseconds since requestStartTime, which requestOpenSiteData sets.
        BiEventReporter
            .getInstance()
            .reportEvent("FS8060241700000", "59986",
                System.currentTimeMillis() - requestStartTime, success);
    }

    /**
     * 组装FE DHCP状态下发信号
     *
     * @param originalList DHCP设置项
     * @return 待下发的信号列表
     */
    public final List<LiveSignalInfo> buildDhcpSignalList(ICommonSettingData originalList) {
        // Records dhcpValue and dhcpChanged as side effects, then returns a one-element list
        // holding the DHCP signal with the new value and the fixed device ids. Example: loaded "0"
        // and temp "1" set dhcpChanged true and dhcpValue "1", which also makes
        // deliverFeIpAddressInfo skip the IP items.
        SignalSettingData signalSettingData =
            ClassCastUtils.cast(originalList, SignalSettingData.class).orElseGet(SignalSettingData::new);
        // Null values become empty strings before the comparison, so a null and an empty value
        // count as equal.
        String tempValue = signalSettingData.getTempValue() == null ? EMPTY_VALUE
            : signalSettingData.getTempValue();
        String oldValue = signalSettingData.getValue() == null ? EMPTY_VALUE :
            signalSettingData.getValue();
        dhcpValue = tempValue;
        AppLogger.info(TAG, "getFeLiveSignalInfoList dhcp oldValue = " + oldValue +
            " newValue = " + tempValue);
        if (tempValue.equals(oldValue)) {
            dhcpChanged = false;
        } else {
            dhcpChanged = true;
        }
        List<LiveSignalInfo> infoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId(String.valueOf(DHCP_SIGNAL_ID));
        liveSignalInfo.setSigValue(tempValue);
        liveSignalInfo.setDeviceTypeId(String.valueOf(DEVICE_TYPE_ID));
        liveSignalInfo.setDeviceId(String.valueOf(DEVICE_ID));
        infoList.add(liveSignalInfo);
        return infoList;
    }

    /**
     * The signal id goes into the task name and the value into the parameter value; the device
     * type string is fixed.
     */
    public final BiPageEvent.BiSignalEvent buildBiSignalEvent(String taskId, String taskParamValue) {
        BiPageEvent.BiSignalEvent biSignalEvent = new BiPageEvent.BiSignalEvent();
        biSignalEvent.setTaskName(taskId);
        biSignalEvent.setDeviceType("59986");
        biSignalEvent.setParamValue(taskParamValue);
        return biSignalEvent;
    }

    public final void dealFeParamResp(BaseResponse<List<ICommonSettingData>> result) {
        List<ICommonSettingData> feParamDataList = result.getData();
        boolean isSuccess = result.isSuccess();
        int responseCode = result.getCode();
        AppLogger.info(TAG, "requestData dealFeParamResp responseCode = " + responseCode + " isRespSuccess = "
            + isSuccess);
        // Code -7 is handled before the success check; it leaves feParamListLiveData untouched and
        // only switches FE parameter support off.
        if (responseCode == -7) {
            supportFeParamLiveData.postValue(false);
            return;
        }
        // Each item passes through SettingConsumer before the list is posted; any other result
        // hands the LiveData to EmptyLiveDataHelper.postEmptyList.
        if (isSuccess && !CollectionUtil.isEmpty(feParamDataList)) {
            feParamDataList.forEach(new SettingConsumer());
            feParamListLiveData.postValue(feParamDataList);
            return;
        }
        AppLogger.info(TAG, "requestData dealFeParamResp feParamDataList = null.");
        EmptyLiveDataHelper.postEmptyList(feParamListLiveData);
    }

    /**
     * 处理IP地址查询响应
     *
     * @param ipAddressResp IP地址查询响应
     */
    public final void dealIpAddressResp(BaseResponse<List<ICommonSettingData>> ipAddressResp) {
        // Failed or empty results keep the previously loaded list in ipInfoList, which
        // deliverIpAddressData sends.
        List<ICommonSettingData> convertList = ipAddressResp.getData();
        boolean isSuccess = ipAddressResp.isSuccess();
        AppLogger.info(TAG, "requestData dealIpAddressResp isRespSuccess = " + isSuccess);
        if (isSuccess && CollectionUtil.isNotEmpty(convertList)) {
            ipInfoList.postValue(convertList);
        }
    }

    /**
     * The delivery handlers share one rule: success with empty data means the group had nothing to
     * send and increments unchangedCount; a failure adds that group's message to the failed item
     * names.
     */
    public final void dealDeliveryMobileDataResp(BaseResponse<List<ICommonSettingData>> deliveryResponse) {
        if (deliveryResponse.isSuccess()) {
            if (CollectionUtil.isEmpty(deliveryResponse.getData())) {
                unchangedCount++;
            }
            return;
        }
        DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
        deliveryInGroupState.getFailedItemNames().add(Kits.getString(R.string.cfg_mobile_data_delivery_failed));
    }

    public final void dealDeliveryServerDataResp(BaseResponse<List<ICommonSettingData>> response) {
        if (response.isSuccess()) {
            if (CollectionUtil.isEmpty(response.getData())) {
                unchangedCount++;
            }
            return;
        }
        // Code -1 is handled as a plain failure; any other failure code sets the special-action
        // flag and forwards the whole response through settingResult.
        if (response.getCode() == -1) {
            DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
            deliveryInGroupState.getFailedItemNames().add(Kits.getString(R.string.cfg_server_data_delivery_failed));
            return;
        }
        DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
        deliveryInGroupState.setHasSpecialAction(true);
        settingResult.postValue(response);
    }

    public final void dealDeliveryIpAddressResp(BaseResponse<List<ICommonSettingData>> ipResp) {
        if (ipResp.isSuccess()) {
            if (CollectionUtil.isEmpty(ipResp.getData())) {
                unchangedCount++;
            }
            return;
        }
        DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
        deliveryInGroupState.getFailedItemNames().add(Kits.getString(R.string.cfg_ip_data_delivery_failed));
    }

    public final void dealDeliveryFeDhcpInfoResp(BaseResponse<Boolean> dhcpDeliveryResp) {
        if (dhcpDeliveryResp.isSuccess()) {
            // For DHCP the unchanged test uses dhcpChanged from buildDhcpSignalList, because this
            // response carries a Boolean rather than a list.
            if (!dhcpChanged) {
                AppLogger.info(TAG, "dealDeliveryFeDhcpInfoResp dhcp not changed.");
                unchangedCount ++;
            }
            AppLogger.info(TAG, "dealDeliveryFeDhcpInfoResp isSuccess = true.");
            return;
        }
        DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
        deliveryInGroupState.getFailedItemNames().add(Kits.getString(R.string.uikit_dhcp_setting_fail_tips));
    }

    public final void dealDeliveryFeIpAddressInfoResp(BaseResponse<List<ICommonSettingData>> ipResp,
                                                      List<ICommonSettingData> originalList) {
        if (ipResp.isSuccess()) {
            if (CollectionUtil.isEmpty(ipResp.getData())) {
                unchangedCount++;
                AppLogger.info(TAG, "dealDeliveryFeIpAddressInfoResp delivery ip info not changed.");
            }
            AppLogger.info(TAG,"dealDeliveryFeIpAddressInfoResp isSuccess = true.");
            return;
        }
        // On failure, besides the message, each edited item goes through CommonSettingApplier and
        // the list is posted to ipAddressResultLiveData for observers.
        AppLogger.info(TAG, "dealDeliveryFeIpAddressInfoResp isSuccess = false.");
        DeliveryInGroupState deliveryInGroupState = currentDeliveryState();
        deliveryInGroupState.getFailedItemNames().add(Kits.getString(R.string.uikit_ip_setting_fail_tips));
        originalList.forEach(new CommonSettingApplier());
        ipAddressResultLiveData.postValue(originalList);
    }

    /**
     * Returns true at the first domain-name or preferred DNS item whose temp value is non-empty
     * and differs from its loaded value; other items never count. Example: DNS temp empty and
     * domain temp equal to the loaded value gives false.
     */
    public final boolean isServerDataChanged(List<ICommonSettingData> serverDataList) {
        boolean isChangedValue = false;
        for (ICommonSettingData serverData : serverDataList) {
            SignalSettingData signalSettingData =
                ICommonSettingData.getConcreteInstance(SignalSettingData.class, serverData);
            int signalId = signalSettingData.getId();
            if (signalId == DOMAIN_NAME_SIGNAL_ID || signalId == PREFERRED_DNS_SIGNAL_ID) {
                String oldValue = signalSettingData.getValue();
                String tempValue = signalSettingData.getTempValue();
                if (!StringUtils.isEmptySting(tempValue) && !oldValue.equals(tempValue)) {
                    isChangedValue = true;
                    break;
                }
            }
        }
        AppLogger.info(TAG, "isChangeAnyValue isChangedValue = " + isChangedValue);
        return isChangedValue;
    }

    /**
     * Same test as isServerDataChanged, but for the domain-name item alone; deliverServerData uses
     * it to decide whether the items go through SettingValueFunction.
     */
    public final boolean isDomainNameChanged(List<ICommonSettingData> itemList) {
        boolean isChanged = false;
        for (ICommonSettingData settingData : itemList) {
            SignalSettingData signalSettingData =
                ICommonSettingData.getConcreteInstance(SignalSettingData.class, settingData);
            int signalId = signalSettingData.getId();
            if (signalId == DOMAIN_NAME_SIGNAL_ID) {
                String oldValue = signalSettingData.getValue();
                String tempValue = signalSettingData.getTempValue();
                if (!StringUtils.isEmptySting(tempValue) && !oldValue.equals(tempValue)) {
                    isChanged = true;
                    AppLogger.info(TAG, "isChangedDoName value = " + AppLogger.maskText(oldValue)
                        + " tempValue = " + AppLogger.maskSensitive(tempValue));
                    break;
                }
            }
        }
        AppLogger.info(TAG, "isChangedDoName isChanged = " + isChanged);
        return isChanged;
    }

    public final void setDefaultValues(List<ICommonSettingData> itemList) {
        // Reads the default configuration asset on each call; a missing file or a missing site
        // power section leaves the items unchanged.
        AppDefaultConfigurationInfo defaultConfigurationInfo = JsonUtil.getDataFromAssetFile(
            AppDefaultConfigurationInfo.class, APP_DEFAULT_CONFIG_PATH);
        if (defaultConfigurationInfo == null) {
            AppLogger.error(TAG, "setDefaultValue configurationInfo = null.");
            return;
        }
        AppDefaultConfigurationInfo.SitePowerDefaultConfigurationInfo sitePowerDefaultConfigurationInfo =
            defaultConfigurationInfo.getSitePowerConfigurationInfo();
        if (sitePowerDefaultConfigurationInfo == null) {
            AppLogger.error(TAG, "setDefaultValue sitePowerConfigurationInfo = null.");
            return;
        }
        String domainNameSignalId = sitePowerDefaultConfigurationInfo.getDomainNameSignalId();
        String dnsServiceIpSignalId = sitePowerDefaultConfigurationInfo.getDnsServiceIpSignalId();
        int defaultDomainNameSignalId = Kits.parseInt(domainNameSignalId);
        int defaultDnsServiceIpSignalId = Kits.parseInt(dnsServiceIpSignalId);
        itemList.forEach(item -> {
            String itemSignalId = item.getItemSignalId();
            String itemValue = item.getItemValue();
            int signalId = Kits.parseInt(itemSignalId);
            // This placeholder check is case-sensitive ("N/A", "NA"), unlike checkItemValue.
            // Example: an item whose signal id parses to the configured domain-name id and whose
            // value is "N/A" receives the default domain name.
            boolean isEmptyValue = StringUtils.isEmptySting(itemValue) || "N/A".equals(itemValue)
                || "NA".equals(itemValue);
            AppLogger.info(TAG, "setDefaultValue signalId = " + itemSignalId + " itemValue = "
                + AppLogger.maskText(itemValue) + " isEmptyValue = " + isEmptyValue);
            if (signalId == defaultDomainNameSignalId && isEmptyValue) {
                item.updateData(sitePowerDefaultConfigurationInfo.getDefaultDomainNameValue());
            }
            // The two checks are independent; if both configured ids are equal, the DNS default is
            // applied after the domain default.
            if (signalId == defaultDnsServiceIpSignalId && isEmptyValue) {
                item.updateData(sitePowerDefaultConfigurationInfo.getDefaultDnsServiceIpValue());
            }
        });
    }

    /**
     * The three querySignal helpers differ only in the signal id; each passes DEVICE_TYPE_ID as an
     * int and DEVICE_ID as a string.
     */
    static Observable<BaseResponse<SignalValue>> queryConnectNmsMode(SignalService service) {
        return service.querySignal(DEVICE_TYPE_ID, String.valueOf(DEVICE_ID), CONNECT_NMS_MODE_SIGNAL_ID);
    }

    static Observable<BaseResponse<SignalValue>> queryDomainNameInfo(SignalService service) {
        return service.querySignal(DEVICE_TYPE_ID, String.valueOf(DEVICE_ID), DOMAIN_NAME_SIGNAL_ID);
    }

    static Observable<BaseResponse<SignalValue>> queryDeviceStatus(SignalService service) {
        return service.querySignal(DEVICE_TYPE_ID, String.valueOf(DEVICE_ID), FE_PARAM_SIGNAL_ID);
    }

    /**
     * Uses the same first argument, 68, that handleFeParamItemChange passes to updateSetting, with
     * an empty params map.
     */
    static Observable<BaseResponse<List<ICommonSettingData>>> queryFeParamList(SignalService service) {
        return service.getSettings(68, new HashMap<>());
    }

    /**
     * Returns the concrete SignalSettingData; only the preferred DNS item is adjusted, and every
     * other item comes back unchanged.
     */
    public static SignalSettingData castDeliverServerData(ICommonSettingData serverData) {
        SignalSettingData signalSettingData =
            ICommonSettingData.getConcreteInstance(SignalSettingData.class, serverData);
        int itemSignalId = signalSettingData.getId();
        String oldValue = signalSettingData.getValue();
        String tempValue = signalSettingData.getTempValue();
        // DNS服务器输入为空时,使用原始值
        if (itemSignalId == PREFERRED_DNS_SIGNAL_ID && StringUtils.isEmptySting(tempValue)) {
            AppLogger.info(TAG, "deliverServerData dns value = " + oldValue);
            signalSettingData.setTempValue(oldValue);
        }
        return signalSettingData;
    }

    public static int getDhcpSignalId() {
        return DHCP_SIGNAL_ID;
    }

    public static int getPreferredDnsSignalId() {
        return PREFERRED_DNS_SIGNAL_ID;
    }

    /**
     * Resets the temp value of each non-DHCP item to its loaded value, dropping edits; the DHCP
     * item keeps its temp value.
     */
    public static void copyTempValue(ICommonSettingData settingData) {
        SignalSettingData signalSettingData =
            ClassCastUtils.cast(settingData, SignalSettingData.class).orElseGet(SignalSettingData::new);
        if (signalSettingData.getId() != DHCP_SIGNAL_ID) {
            signalSettingData.setTempValue(signalSettingData.getValue());
        }
    }

    /**
     * Returns the item as SignalSettingData when it is the DHCP item and null otherwise, so
     * callers can drop the rest with a nonNull filter.
     */
    public static ICommonSettingData filterDhcpSettingData(ICommonSettingData settingData) {
        SignalSettingData signalSettingData =
            ClassCastUtils.cast(settingData, SignalSettingData.class).orElseGet(SignalSettingData::new);
        if (signalSettingData.getId() == DHCP_SIGNAL_ID) {
            return signalSettingData;
        }
        return null;
    }

    /**
     * 根据FE参数的key设置标题和信号ID
     *
     * @param feParam FE参数项
     */
    public static void setFeParamTitle(ICommonSettingData feParam) {
        // Unknown keys leave the item unchanged; a matched key sets both the display title and the
        // signal id that toIpSettingInfo and the change checks read later.
        IpSettingInfo ipSettingInfo =
            ClassCastUtils.cast(feParam, IpSettingInfo.class).orElseGet(IpSettingInfo::new);
        String key = ipSettingInfo.getKey();
        AppLogger.info(TAG, "requestData dealFeParamResp key = " + key);
        if (DHCP_ENABLE_KEY.equals(key)) {
            ipSettingInfo.setTitle(Kits.getString(R.string.uikit_wlan_dhcp_enable_title));
            ipSettingInfo.setSignalId(DHCP_SIGNAL_ID);
        }
        if (IP_ADDRESS_KEY.equals(key)) {
            ipSettingInfo.setTitle(Kits.getString(R.string.uikit_wlan_ip_address_title));
            ipSettingInfo.setSignalId(IP_ADDRESS_SIGNAL_ID);
        }
        if (NET_MASK_KEY.equals(key)) {
            ipSettingInfo.setTitle(Kits.getString(R.string.uikit_wlan_subnet_mask_title));
            ipSettingInfo.setSignalId(NET_MASK_SIGNAL_ID);
        }
        if (GATE_WAY_KEY.equals(key)) {
            ipSettingInfo.setTitle(Kits.getString(R.string.uikit_wlan_default_gateway_title));
            ipSettingInfo.setSignalId(GATE_WAY_SIGNAL_ID);
        }
        if (PREFERRED_DNS_KEY.equals(key)) {
            ipSettingInfo.setTitle(Kits.getString(R.string.uikit_wlan_dns_server_title));
            ipSettingInfo.setSignalId(PREFERRED_DNS_SIGNAL_ID);
        }
    }
}

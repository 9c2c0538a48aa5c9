/*
 * Backs the charging-host parameter configuration screen: it reads settings through SignalService,
 * exposes them as observable fields and LiveData for binding, and writes edits back. Each load
 * method obtains the service asynchronously, flat-maps it into a settings request, composes it
 * with mLifeComDisposable under a tag, runs it on the IO scheduler and delivers the result on the
 * main thread to a callback that fills the fields. The callbacks also copy values into the
 * inherited omPlatformParams map, and the requestParams filled by loadCommonSettingInfo are reused
 * when a single value is written back. Time-zone handling switches between the inherited behaviour
 * and a city-code mode backed by DstCodeRepository, keeping the daylight-saving checkbox and the
 * shared timeInfo in step.
 */
package app.configuration.opensite;

import android.util.Pair;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.StringAppender;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DstCodeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.device.signal.DeviceType;

import acceptance.ui.RequestWrapper;

import app.connect.ServiceFacade;

import app.configuration.support.DstCodeRepository;
import app.configuration.support.RecordStepManager;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 功能描述: 参数配置viewModel
 *
 */
public class ParamsConfigViewModel extends AdsParamsConfigViewModel {

    /**
     * Keys of requestParams; loadCommonSettingInfo fills both, and the map travels with every
     * getSettings(20, ...) read and getSettingList(20, ...) write.
     */
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String DEVICE_TYPE_ID_KEY = "device_type_id";
    public static final String TAG = "ParamsConfigViewModel";
    public static final int DEFAULT_VALUE = 1;

    /**
     * 运维平台域名/IP与端口
     */
    private final ObservableField<String> domainIp2 = new ObservableField<>();
    /**
     * Filled together with domainIp2 by loadOpIpPortInfo.
     */
    private final ObservableField<String> port2 = new ObservableField<>();

    /**
     * 充电主机配置标题
     */
    private final ObservableField<String> hostConfigText = new ObservableField<>();

    /**
     * deviceName
     */
    private final ObservableField<String> deviceName = new ObservableField<>();

    /**
     * hostModel
     */
    private final ObservableField<String> hostModel = new ObservableField<>();

    /**
     * 剩余容量key
     */
    public static final String REMAIN_CAPACITY_KEY = "key_remain_capacity";

    /**
     * 夏令时状态显示是否为城市码模式
     */
    private final ObservableField<Boolean> cityCodeMode = new ObservableField<>(false);

    /**
     * 夏令时是否可选字段
     */
    private final ObservableField<Boolean> dstEnabled = new ObservableField<>(false);

    /**
     * 夏令时显示状态
     */
    private final ObservableField<Boolean> dstSelected = new ObservableField<>(false);

    /**
     * 城市码描述字段
     */
    private final MutableLiveData<String> cityName = new MutableLiveData<>();

    /**
     * 剩余容量的值
     */
    private final ObservableField<String> remainCapacity = new ObservableField<>();

    /**
     * 剩余容量的理论范围
     */
    private final ObservableField<String> remainCapacityRange = new ObservableField<>();

    /**
     * 剩余容量的理论最小值
     */
    private final ObservableField<Double> lowerLimit = new ObservableField<>();

    /**
     * 剩余容量的理论最大值
     */
    private final ObservableField<Double> upperLimit = new ObservableField<>();

    /**
     * 通用设置信息数据
     */
    private List<ICommonSettingData> settingItems = new ArrayList<>();

    /**
     * CommonSettingInfo的请求参数
     */
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * 查询通用设置信息数据
     */
    private final MutableLiveData<BaseResponse<List<ICommonSettingData>>> settingInfoResult = new MutableLiveData<>();

    /**
     * 提交数据
     */
    private final MutableLiveData<BaseResponse<String>> submitAllResult = new MutableLiveData<>();

    /**
     * 设置结果
     */
    private final MutableLiveData<BaseResponse<String>> setResult = new MutableLiveData<>();

    /**
     * 是否完成数据加载
     */
    private final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();

    /**
     * 查询通用设置信息时传给BaseObserver的标志
     */
    private final boolean enabledFlag = false;

    /**
     * 获取通用设置数据
     */
    public void loadCommonSettingInfo() {
        // The device id and charge-host type id are written into the shared requestParams before
        // each query; setCommonSettingValue sends the same map, so a write made before any load
        // sends an empty map.
        requestParams.put(DEVICE_ID_KEY, "0x5037");
        requestParams.put(DEVICE_TYPE_ID_KEY, String.valueOf(DeviceType.CHARGE_HOST.typeId));
        // The flatMap turns the service into the getSettings(20, requestParams) request;
        // CommonSettingCallback then fills settingItems, the remaining-capacity fields and the
        // load state on the main thread.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(this::commonSettingInfoRequest)
                .compose(mLifeComDisposable.createDisposable("getCommonSettingInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new CommonSettingCallback(this), enabledFlag));
    }

    /**
     * 加载设备名称信息
     */
    public void loadDeviceName() {
        // Same pipeline shape as loadCommonSettingInfo, but it issues getSettings(59) with a fresh
        // empty map and hands the result to DeviceNameCallback, which fills hostModel, deviceName,
        // hostConfigText and dataLoaded.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> querySettingRequest(signalService))
                .compose(mLifeComDisposable.createDisposable("getDeviceNameInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new DeviceNameCallback(this)));
    }

    public ObservableField<String> getDeviceName() {
        return deviceName;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    static ObservableSource<BaseResponse<List<ICommonSettingData>>> querySettingRequest(
            SignalService signalService) {
        // A new empty parameter map is passed on each call, unlike the shared requestParams.
        return signalService.getSettings(59, new HashMap<>());
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> createDeviceNameObservable(String deviceName) {
        // Builds the write for the device name: signal 8239 mapped to the given name, sent through
        // getSettingList(59) with an empty item list. RequestWrapper wraps the chain under TAG and
        // the method name, and submitAllData consumes it with blockingFirst.
        Map<String, String> params = MapUtils.singletonMap(DeviceNameCallback.SIGNAL_ID_8239, deviceName);
        return RequestWrapper.wrapRequest(TAG, "getDeviceNameObservable",
                ServiceFacade.getServiceAsync(SignalService.class)
                        .flatMap(signalService -> queryMapRequest(params, signalService))
                        .compose(mLifeComDisposable.createDisposable("getDeviceNameObservable")));
    }

    private static ObservableSource<BaseResponse<List<ICommonSettingData>>> queryMapRequest(Map<String, String> params,
            SignalService signalService) {
        // The values travel in params; the item list is always empty here.
        return signalService.getSettingList(59, new ArrayList<>(), params);
    }

    public ObservableField<String> getHostConfigText() {
        return hostConfigText;
    }

    public LiveData<BaseResponse<List<ICommonSettingData>>> getSettingInfoResult() {
        return settingInfoResult;
    }

    public ObservableField<String> getHostModel() {
        return hostModel;
    }

    public LiveData<Boolean> getDataLoaded() {
        return dataLoaded;
    }

    public ObservableField<Boolean> getDstSelected() {
        return dstSelected;
    }

    public ObservableField<Boolean> getDstEnabled() {
        return dstEnabled;
    }

    public ObservableField<Boolean> getCityCodeMode() {
        return cityCodeMode;
    }

    public ObservableField<String> getDomainIp2() {
        return domainIp2;
    }

    /**
     * 查询运维平台的IP和端口
     */
    public void loadOpIpPortInfo() {
        // getIpPortInfo and handleIpPortInfo are inherited; on success the pair's first element is
        // the domain/IP and its second the port, each stored in its field and under its
        // omPlatformParams key. On failure only a log is written and the fields keep their
        // previous values.
        getIpPortInfo(true).subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
            @Override
            public void onFailed(int errorCode, @NonNull String msg) {
                AppLogger.error(TAG, "getOpIpPortInfo code= " + errorCode + " msg= " + msg);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                Pair<String, String> ipPort = handleIpPortInfo(response);
                domainIp2.set(ipPort.first);
                port2.set(ipPort.second);
                omPlatformParams.put("key_operation_platform_domain_ip", ipPort.first);
                omPlatformParams.put("key_operation_platform_port", ipPort.second);
            }
        }));
    }

    public ObservableField<String> getPort2() {
        return port2;
    }

    public ObservableField<String> getRemainCapacity() {
        return remainCapacity;
    }

    public ObservableField<Double> getUpperLimit() {
        return upperLimit;
    }

    public ObservableField<Double> getLowerLimit() {
        return lowerLimit;
    }

    public ObservableField<String> getRemainCapacityRange() {
        return remainCapacityRange;
    }

    public LiveData<BaseResponse<String>> getSubmitResult() {
        return submitAllResult;
    }

    public LiveData<BaseResponse<String>> getSetResult() {
        return setResult;
    }

    @Override
    public LiveData<String> getTimeZoneDesc() {
        // The choice is made at call time, so an observer attached to the returned LiveData keeps
        // following that same object even if setCityCodeMode later changes the mode.
        return isCityCodeMode() ? cityName : timeZoneDesc;
    }

    public void applyTimeZone(TimeInfo.TimeZone timeZone, long time) {
        AppLogger.info(TAG, "time is " + time);
    }

    public boolean isSettingsLocked() {
        return false;
    }

    /**
     * isCityCodeMode
     *
     * @return 是否为城市码模式
     */
    public final boolean isCityCodeMode() {
        // Boolean.TRUE.equals treats a null field value as false, so the mode is off unless
        // explicitly set to true.
        return Boolean.TRUE.equals(cityCodeMode.get());
    }

    @Override
    public void updateTimeZone(TimeInfo.TimeZone timeZone) {
        if (isCityCodeMode()) {
            // Passing true makes the checkbox and timeInfo follow the chosen city's
            // daylight-saving flag; outside city-code mode the inherited handling runs instead.
            applyCityCode(timeZone.getCityCode(), true);
        } else {
            super.updateTimeZone(timeZone);
        }
    }

    /**
     * 请求通用设置信息数据，包含剩余容量, 理论最大值，理论最小值
     *
     * @param signalService 信号服务
     * @return Observable
     */
    private ObservableSource<BaseResponse<List<ICommonSettingData>>> commonSettingInfoRequest(
            SignalService signalService) {
        // Carries whatever loadCommonSettingInfo last put into requestParams.
        return signalService.getSettings(20, requestParams);
    }

    /**
     * 下发通用设置信息数据
     *
     * @param signalService 信号服务
     * @param itemList      itemList
     * @return Observable
     */
    private ObservableSource<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfoRequest(
            List<ICommonSettingData> itemList, SignalService signalService) {
        // The write goes through getSettingList with the changed items and the same requestParams
        // as the read.
        return signalService.getSettingList(20, itemList, requestParams);
    }

    /**
     * 设置夏令时选中状态
     *
     * @param checked 是否被check
     */
    public void setDstSelected(boolean checked) {
        dstSelected.set(checked);
    }

    /**
     * 设置是否为城市码模式
     *
     * @param cityCodeMode cityCodeMode
     */
    public void setCityCodeMode(boolean cityCodeMode) {
        this.cityCodeMode.set(cityCodeMode);
    }

    /**
     * get Dst Code Map
     *
     * @return Map<Integer, DstCodeBean> 时区城市码字典值
     */
    public final Map<Integer, DstCodeBean> getDstCodeMap() {
        // Lookup keyed by city code; applyCityCode ignores codes absent from it.
        return DstCodeRepository.getCityCodeMap();
    }

    /**
     * 应用时间基础信息
     *
     * @param response response
     */
    @Override
    public void handleTimeInfo(BaseResponse<TimeInfo> response) {
        // A failed response leaves the previous timeInfo untouched.
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "request device time config fail");
            return;
        }
        // A null payload is replaced by a new TimeInfo so the steps below act on a non-null
        // object.
        timeInfo = Optional.ofNullable(response.getData()).orElseGet(TimeInfo::new);
        if (isCityCodeMode()) {
            // Passing false keeps applyCityCode away from the checkbox; the next two lines set it
            // from timeInfo. Because applyCityCode forces dstEnable to 0 for a city without
            // daylight saving, a device reporting 1 for such a city still ends with the checkbox
            // unchecked.
            applyCityCode(timeInfo.getTimeZone().getCityCode(), false);
            boolean isDstEnable = timeInfo.getDstEnable() == 1;
            updateDstStatus(isDstEnable);
        } else {
            super.updateTimeZone(timeInfo.getTimeZone());
        }
    }

    /**
     * 告诉父类参数配置页面已加载完成
     */
    public void notifyLoaded() {
        // timeSyncEnabled is inherited; postValue makes this callable from any thread.
        timeSyncEnabled.postValue(true);
    }

    /**
     * 提交所有的数据
     *
     * @param domainIp 注册IP
     * @param port     服务端口
     */
    public void submitAllData(String domainIp, String port) {
        // 获取平台相关的参数
        Map<String, String> platformMap = getIpPortReqParam(domainIp, port);

        // Index 0 is the platform IP/port write and index 1 the device-name write; commandNames
        // must keep the same order because failure reporting indexes both with the same i.
        List<Observable<BaseResponse<List<ICommonSettingData>>>> observableList = new ArrayList<>();
        // 添加om平台参数设置
        observableList.add(getSetIpInfoObservable(false, platformMap));

        // 添加设备名称label根据名称设置
        observableList.add(createDeviceNameObservable(deviceName.get()));

        // Per-request labels, placed as the data of a failure result to tell which write failed.
        String[] commandNames = new String[]{Kits.getString(R.string.cfg_om_platform_config),
                Kits.getString(R.string.uikit_device_name)};

        // 设置结果的顺序序列依然与请求list的序号相同
        for (int i = 0; i < observableList.size(); i++) {
            // blockingFirst waits on the calling thread for each request in turn, so the writes
            // run one after another and the method returns only when all have answered or one has
            // failed.
            BaseResponse<List<ICommonSettingData>> response = observableList.get(i).blockingFirst();
            if (!response.isSuccess()) {
                AppLogger.error(TAG, "submitAllData, i = " + i + commandNames[i]
                        + ", set fail msg = " + response.getMsg());
                String msg = response.getMsg();
                // A failed platform write always reports the fixed IP/domain/port message and
                // drops the server text; the device-name write keeps the server message and falls
                // back to the generic failure text only when it is empty.
                if (i == 0) {
                    msg = Kits.getString(R.string.cfg_ip_domain_port_error);
                } else {
                    if (StringUtils.isEmptySting(msg)) {
                        msg = Kits.getString(R.string.set_fail);
                    }
                }
                // The server's code is kept: a device-name write failing with code 5 and an empty
                // message posts code 5, the generic failure text and the device-name label.
                BaseResponse<String> submitResultResponse =
                        new BaseResponse<>(response.getCode(), msg);
                submitResultResponse.setData(commandNames[i]);
                submitAllResult.postValue(submitResultResponse);
                // Stops at the first failure; later entries are not waited on and no success
                // result is posted.
                return;
            }
        }
        // Code 0 with the success text is posted only when every write succeeded.
        submitAllResult.postValue(new BaseResponse<>(0, Kits.getString(R.string.set_success)));
    }

    /**
     * 设置通用设置值
     *
     * @param value value
     */
    public void setCommonSettingValue(String value) {
        List<ICommonSettingData> data = new ArrayList<>();
        // Only the item at index 1 of the last loaded settingItems is updated and sent; the list
        // needs at least two entries or get throws IndexOutOfBoundsException.
        ICommonSettingData item = settingItems.get(1);
        item.updateData(value);
        data.add(settingItems.get(1));
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> setCommonSettingInfoRequest(data, signalService))
                .compose(mLifeComDisposable.createDisposable("setCommonSettingInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<ICommonSettingData>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        // An unsuccessful response and a transport failure both post code -1 with
                        // the generic failure text, so setResult observers see one outcome shape.
                        if (!response.isSuccess()) {
                            AppLogger.error(TAG, "setCommonSettingInfo fail code: "
                                    + response.getCode() + " msg: " + response.getMsg());
                            setResult.postValue(new BaseResponse<>(-1,
                                    Kits.getString(R.string.set_fail)));
                        } else {
                            setResult.postValue(new BaseResponse<>(0,
                                    Kits.getString(R.string.set_success)));
                        }
                        // The load state is SUCCEED in both branches; the write outcome travels
                        // only through setResult.
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG, "setCommonSettingInfo onFailed code: "
                                + errorCode + " msg: " + msg);
                        setResult.postValue(new BaseResponse<>(-1,
                                Kits.getString(R.string.set_fail)));
                    }
                }));
    }

    /**
     * 应用城市码描述
     *
     * @param value              城市码
     * @param  deliverDstEnabled 是否同步更新夏令时选中状态
     */
    public void applyCityCode(int value, boolean deliverDstEnabled) {
        AppLogger.info(TAG, "city code is " + value);
        // Codes missing from the map are logged and ignored, leaving cityName, timeInfo and the
        // daylight-saving fields as they were.
        DstCodeBean cityCodeInfo = getDstCodeMap().get(value);
        if (cityCodeInfo == null) {
            AppLogger.error(TAG, "not found city code");
            return;
        }
        AppLogger.info(TAG, "cityCodeInfo is " + cityCodeInfo.getDescription());
        // cityName is what getTimeZoneDesc returns in city-code mode; postValue lets this run off
        // the main thread.
        cityName.postValue(cityCodeInfo.getDescription());
        // Creates a time zone on demand so the city code always has a place in timeInfo.
        if (timeInfo.getTimeZone() == null) {
            timeInfo.setTimeZone(new TimeInfo.TimeZone());
        }
        timeInfo.getTimeZone().setCityCode(value);

        int mIsDstEnabled = cityCodeInfo.getDstEnableValue();
        // 根据城市码信息修改是否显示夏令时状态
        boolean isDstEnableFromCityCode = (mIsDstEnabled == 1);
        AppLogger.info(TAG, StringAppender.appendBoolean("isDstEnableFromCityCode is ", isDstEnableFromCityCode));
        dstEnabled.set(isDstEnableFromCityCode);

        // 当前的夏令时依然是可选的，更新当前夏令时和设备值
        if (deliverDstEnabled) {
            // With deliverDstEnabled, the checkbox follows the city's flag, so picking a city with
            // daylight saving also ticks it.
            updateDstStatus(isDstEnableFromCityCode);
        }

        // 当前城市码无夏令时，夏令时置为关闭
        if (!isDstEnableFromCityCode) {
            // Runs after the optional update, so a city without daylight saving always ends with
            // dstEnable 0 whatever the earlier state.
            timeInfo.setDstEnable(0);
        }
    }

    /**
     * 同步夏令时选中状态和时间信息中的夏令时值
     *
     * @param isSelected isSelected
     */
    public void updateDstStatus(boolean isSelected) {
        AppLogger.info(TAG, StringAppender.appendBoolean("updateDstSelectStatus, isSelected: ", isSelected));
        setDstSelected(isSelected);
        // Compares the stored 0/1 flag with the wanted one: stored 0 and isSelected true gives 0
        // != 1, so the value is rewritten to 1; an equal value is left alone.
        boolean isDstEnableChanged = timeInfo.getDstEnable() != (isSelected ? 1 : 0);
        if (isDstEnableChanged) {
            AppLogger.info(TAG, "change new dst value and deliver");
            timeInfo.setDstEnable(isSelected ? 1 : 0);
        }
    }

    /**
     * signal8193 callback
     */
    public static class CommonSettingCallback implements IObserverLoadStateCallBack<List<ICommonSettingData>> {
        private final ParamsConfigViewModel viewModel;

        public CommonSettingCallback(ParamsConfigViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
            // A null payload becomes an empty list, so the stream below and the emptiness check at
            // the end need no null handling.
            viewModel.settingItems = Optional.ofNullable(response.getData()).orElseGet(ArrayList::new);
            // setValue needs the main thread, which the observeOn in loadCommonSettingInfo
            // provides.
            viewModel.getLoadStateLiveData().setValue(LoadState.SUCCEED);
            // Only the first item accepted by IpConfigPredicate feeds the remaining-capacity
            // value, its omPlatformParams entry and both limits; if none matches, none of them are
            // touched.
            Optional<ICommonSettingData> mInputByteStartInfo = viewModel.settingItems.stream()
                    .filter(new IpConfigPredicate()).findFirst();
            mInputByteStartInfo.ifPresent(data -> updateRemainCapacity(data));
            mInputByteStartInfo.ifPresent(data -> updateRemainCapacityKey(data));
            // The lower limit comes from the range SignalListMapperFunction picks out of
            // InputValueRangeFunction's result, the upper from the one SignalListSizeFunction
            // picks; an empty step leaves that limit unchanged.
            mInputByteStartInfo.map(new InputValueRangeFunction()).map(new SignalListMapperFunction())
                    .ifPresent(range -> updateLowerLimit(range));

            mInputByteStartInfo.map(new InputValueRangeFunction())
                    .map(new SignalListSizeFunction())
                    .ifPresent(range -> updateUpperLimit(range));

            // Limits are never cleared here, so values from an earlier load survive a response
            // that lacks them. With both set, for example 10.0 and 90.0, the text becomes
            // "10.0~90.0"; if either is null the generic range string is shown.
            if (viewModel.lowerLimit.get() == null || viewModel.upperLimit.get() == null) {
                viewModel.remainCapacityRange.set(Kits.getString(R.string.cfg_remain_capacity_range));
            } else {
                viewModel.remainCapacityRange.set(viewModel.lowerLimit.get() + "~" + viewModel.upperLimit.get());
            }
            // The load state was already set to SUCCEED above; the returned value is EMPTY only
            // for an empty list.
            return CollectionUtil.isEmpty(viewModel.settingItems) ? LoadState.EMPTY : LoadState.SUCCEED;
        }

        private void updateRemainCapacity(ICommonSettingData data) {
            viewModel.remainCapacity.set(data.getItemValue());
        }

        private void updateRemainCapacityKey(ICommonSettingData data) {
            viewModel.omPlatformParams.put(REMAIN_CAPACITY_KEY, data.getItemValue());
        }

        private void updateLowerLimit(@NonNull Range<Double> range) {
            viewModel.lowerLimit.set(range.getLower());
        }

        private void updateUpperLimit(@NonNull Range<Double> range) {
            viewModel.upperLimit.set(range.getUpper());
        }

        static boolean isSignal8193(ICommonSettingData data) {
            // Exact string match on "8193"; a null signal id yields false.
            return "8193".equals(data.getItemSignalId());
        }

        static Range<Double> rangeFromItems(List<Range<Double>> range) {
            // Returns the first range; an empty list throws IndexOutOfBoundsException.
            return range.get(0);
        }

        static Range<Double> rangeFromSignal(List<Range<Double>> range) {
            // Same result as rangeFromItems.
            return range.get(0);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // Failure still sets the load state to SUCCEED and otherwise only logs.
            viewModel.getLoadStateLiveData().setValue(LoadState.SUCCEED);
            AppLogger.error(TAG, "getCommonSettingInfo onFailed code: " + errorCode + " msg: " + msg);
        }
    }

    /**
     * signal4100 callback
     */
    public static class DeviceNameCallback implements IObserverCallBack<List<ICommonSettingData>> {
        /**
         * The 4100 item is read into hostModel; 8239 is the key createDeviceNameObservable writes
         * the name under.
         */
        public static final String SIGNAL_ID_4100 = "4100";
        public static final String SIGNAL_ID_8239 = "8239";
        private final ParamsConfigViewModel viewModel;

        public DeviceNameCallback(ParamsConfigViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onFailed(int errorCode, @NonNull String msg) {
            AppLogger.error(TAG, "getDeviceNameInfo code= " + errorCode + " msg= " + msg);
        }

        @Override
        public void onSucceed(@NonNull BaseResponse<List<ICommonSettingData>> response) {
            // A failed or empty response is only logged; dataLoaded is not posted in that case.
            if (!response.isSuccess() || CollectionUtil.isEmpty(response.getData())) {
                AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("getDeviceNameInfo  msg= ")));
                return;
            }
            List<ICommonSettingData> deviceNameInfoData = response.getData();
            // The first 4100 item, if any, sets hostModel and is also handed to
            // CommonSettingConsumer.
            Optional<ICommonSettingData> mInputByteStartInfo = deviceNameInfoData.stream()
                    .filter(DeviceNameCallback::isSignal4100).findFirst();
            mInputByteStartInfo.ifPresent(data -> updateHostModel(data));
            mInputByteStartInfo.ifPresent(new CommonSettingConsumer());
            // dataLoaded turns true for any successful non-empty response, even with no 4100 item,
            // and before the device name below is applied.
            viewModel.dataLoaded.postValue(true);

            // The device name comes from the first item accepted by CommonSettingPredicate, looked
            // up separately from the 4100 item.
            deviceNameInfoData.stream()
                    .filter(new CommonSettingPredicate())
                    .findFirst()
                    .ifPresent(data -> updateDeviceName(data));
        }

        /**
         * updateHostModel
         *
         * @param data data
         */
        private void updateHostModel(ICommonSettingData data) {
            viewModel.hostModel.set(data.getItemValue());
        }

        /**
         * updateDeviceName
         *
         * @param data data
         */
        private void updateDeviceName(ICommonSettingData data) {
            String deviceName;
            // An empty value is stored as "", so deviceName, the "key_device_name" entry and the
            // title all receive the same string.
            if (StringUtils.isEmptySting(data.getItemValue())) {
                deviceName = "";
            } else {
                deviceName = data.getItemValue();
            }
            viewModel.deviceName.set(deviceName);
            viewModel.omPlatformParams.put("key_device_name", deviceName);
            // The resource serves as a String.format pattern with the name as its single argument.
            String hostConfigText = String.format(Kits.getString(
                    R.string.cfg_format_charging_host_config), deviceName);
            viewModel.hostConfigText.set(hostConfigText);
        }

        /**
         * signal4100判断
         *
         * @param data data
         * @return boolean
         */
        public static boolean isSignal4100(ICommonSettingData data) {
            // Exact string comparison; a null id gives false.
            return SIGNAL_ID_4100.equals(data.getItemSignalId());
        }

        /**
         * signal8239判断
         *
         * @param data data
         * @return boolean
         */
        static boolean isSignal8239(ICommonSettingData data) {
            return SIGNAL_ID_8239.equals(data.getItemSignalId());
        }

        static void logDeviceItemValue(ICommonSettingData data) {
            // Passes the item's value to RecordStepManager.setRecordId.
            RecordStepManager.setRecordId(data.getItemValue());
        }
    }
}

/*
 * Drives a settings screen over SignalService. queryMessage loads the items of one setting type,
 * setItemValue and setItemBytes write one item, setBatchSettings writes a list, and setStringValue
 * asks the service to build a string from items. Each request resolves the service asynchronously,
 * runs on the io scheduler, is observed on the main thread and then publishes into the LiveData
 * fields. handleResponseMessage turns a response code and message into an optional SettingMessage.
 * The singleSetting flag, read when each response arrives, decides whether single-item writes also
 * fill singleSettingResult.
 */
package app.viewmodel;

import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.startup.DefaultObserverSubscriber;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 设置界面
 *
 */
public class UnitedSettingViewModel2 extends LoadingViewModel {
    public static final String TAG = "UnitedSettingViewModel";

    /**
     * 请求配置参数/设置参数返回的值
     */
    public final MutableLiveData<List<ICommonSettingData>> signalValues = new MutableLiveData<>();

    /**
     * Set only by setBatchSettings: true or false from the response, and false on a stream error.
     */
    public final MutableLiveData<Boolean> writeSuccess = new MutableLiveData<>();

    /**
     * setItemValue and setItemBytes set this only when handleResponseMessage yields a message;
     * setBatchSettings always sets one.
     */
    public final MutableLiveData<SettingMessage> settingMessage = new MutableLiveData<>();

    /**
     * Built string from setStringValue, or null when that request fails.
     */
    public final MutableLiveData<String> stringResult = new MutableLiveData<>();

    /**
     * 单个设置界面返回的结果
     */
    public final MutableLiveData<Boolean> singleSettingResult = new MutableLiveData<>();

    /**
     * 是否单个设置
     */
    public boolean singleSetting;

    /**
     * 构造函数
     */
    public UnitedSettingViewModel2() {
    }

    /**
     * Read-only view of writeSuccess; getWriteSuccessData returns the same object with its setters
     * exposed.
     */
    public LiveData<Boolean> getWriteSuccess() {
        return writeSuccess;
    }

    /**
     * get WriteSuccess LiveData
     *
     * @return WriteSuccess
     */
    public MutableLiveData<Boolean> getWriteSuccessData() {
        return writeSuccess;
    }

    /**
     * Same split as the writeSuccess getters: both signalValues getters return one object, and
     * this one hides the setters.
     */
    public LiveData<List<ICommonSettingData>> getSignalValues() {
        return signalValues;
    }

    public MutableLiveData<List<ICommonSettingData>> getSignalValuesData() {
        return signalValues;
    }

    public MutableLiveData<SettingMessage> getSettingMessage() {
        return settingMessage;
    }

    public LiveData<SettingMessage> getSettingMessageLiveData() {
        return settingMessage;
    }

    public LiveData<Boolean> getSingleSettingResult() {
        return singleSettingResult;
    }

    public LiveData<String> getStringResult() {
        return stringResult;
    }

    /**
     * 下发设备id和设备类型id
     *
     * @param hostMap parameters for the host
     */
    public void queryDeviceInfo(HashMap<String, String> hostMap) {
        // Returns without a request when the map is null or either id is empty, and nothing is
        // reported back in that case.
        if (hostMap == null) {
            return;
        }
        String deviceId = hostMap.get("device_id");
        String deviceTypeId = hostMap.get("device_type_id");
        if (StringUtils.isEmptySting(deviceId) || StringUtils.isEmptySting(deviceTypeId)) {
            return;
        }
        // Only the two ids are copied into a fresh map, so any other entries of hostMap are not
        // sent; 4 is an initial capacity, not a limit.
        Map<String, String> map = new ArrayMap<>(4);
        map.put("device_id", deviceId);
        map.put("device_type_id", deviceTypeId);
        // The request is addDevice, sent fire-and-forget through the shared default observer; no
        // LiveData here changes.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap((api) -> api.addDevice(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 请求参数
     *
     * @param type       设置类型
     * @param attachment 设置数据的附件
     */
    public void queryMessage(int type, @Nullable Map<String, String> attachment) {
        // The response goes through toLoadState, which fills signalValues on success; the view
        // model itself is also handed to BaseObserver.
        ServiceFacade.getServiceAsync(SignalService.class).flatMap((api) -> api.getSettings(type, attachment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(this::toLoadState, this));
    }

    /**
     * 设置参数
     *
     * @param type              设置类型
     * @param settingData       设置的数据
     * @param commonSettingData 设置的数据模型
     * @param value             设置的值
     * @param attachment        设置数据的附件
     */
    public void setItemValue(int type, List<ICommonSettingData> settingData, ICommonSettingData commonSettingData,
            String value, @Nullable Map<String, String> attachment) {
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap((api) -> api.updateSetting(type, settingData, commonSettingData, value, attachment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> data) {
                        // isSingleSetting is read when the response arrives, so toggling the flag
                        // between request and reply changes how this reply is handled.
                        AppLogger.info(TAG, "handleItemChange isSingleSetting: " + isSingleSetting());
                        // 单个设置才取
                        if (isSingleSetting()) {
                            // Set for failures too (false), unlike signalValues, which keeps its
                            // old list when the write fails.
                            singleSettingResult.setValue(data.isSuccess());
                        }
                        if (data.isSuccess()) {
                            signalValues.setValue(data.getData());
                        }
                        // A message is shown only when the code or text calls for one;
                        // handleResponseMessage decides.
                        handleResponseMessage(data).ifPresent(settingMessage::setValue);
                    }

                });

    }

    /**
     * 设置byte[]参数
     *
     * @param type              设置类型
     * @param settingData       设置的数据
     * @param commonSettingData 设置的数据模型
     * @param value             设置的值
     * @param attachment        设置数据的附件
     */
    public void setItemBytes(int type, List<ICommonSettingData> settingData, ICommonSettingData commonSettingData,
            byte[] value, @Nullable Map<String, String> attachment) {
        // Same response handling as setItemValue; only the byte payload and the service method
        // differ.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap((api) ->
                        api.updateSettingBytes(type, settingData, commonSettingData, value, attachment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> data) {
                        AppLogger.info(TAG, "handleItemChange isSingleSetting: " + isSingleSetting());
                        // 单个设置才取
                        if (isSingleSetting()) {
                            singleSettingResult.setValue(data.isSuccess());
                        }
                        if (data.isSuccess()) {
                            signalValues.setValue(data.getData());
                        }
                        handleResponseMessage(data).ifPresent(settingMessage::setValue);
                    }

                });
    }

    /**
     * 批量设置参数
     *
     * @param type       设置类型
     * @param itemData   设置的数据
     * @param attachment 设置数据的附件
     */
    public void setBatchSettings(int type, List<ICommonSettingData> itemData, Map<String, String> attachment) {
        // A null list returns at once: no request is sent and neither writeSuccess nor
        // settingMessage is touched, so a waiting screen gets no callback.
        if (itemData == null) {
            return;
        }
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap((api) -> api.getSettingList(type, itemData, attachment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> data) {
                        // Every batch response yields a message: the one from
                        // handleResponseMessage if there is one, otherwise a generic success or
                        // failure text chosen by isSuccess. Example: a successful response with
                        // code 0, no text and singleSetting false maps to nothing, so the
                        // setting_success string is used.
                        SettingMessage message = handleResponseMessage(data).orElseGet(() -> toSettingMessage(data));
                        settingMessage.setValue(message);
                        // settingMessage is set before writeSuccess, so an observer reacting to
                        // writeSuccess already sees the matching message.
                        writeSuccess.setValue(data.isSuccess());
                    }

                    private SettingMessage toSettingMessage(BaseResponse<List<ICommonSettingData>> data) {
                        return new SettingMessage(data.isSuccess()
                                ? getContext().getString(R.string.setting_success)
                                : getContext().getString(R.string.setting_failed));
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A stream error reports failure on both LiveData, so the screen hears
                        // back on errors as well as on replies.
                        writeSuccess.setValue(false);
                        settingMessage.setValue(new SettingMessage(getContext().getString(R.string.setting_failed)));
                    }
                });
    }

    /**
     * 设置返回的消息
     *
     * @param data 返回的数据
     * @return 需要提示的消息
     */
    @NonNull
    public Optional<SettingMessage> handleResponseMessage(BaseResponse<?> data) {
        AppLogger.info(TAG, "handleResponseMessage code = " + data.getCode() + " isSingleSetting: " + isSingleSetting());
        SettingMessage message;
        // Checks run in a fixed order and the first match wins. The five listed negative codes map
        // to SettingMessage types 1 to 5, and only the last three carry the response text. Any
        // other code with non-null text becomes a plain text message. Code 0 with no text gives
        // the success string only for single settings, and everything else yields an empty
        // Optional. Example: code -20 with text "x" gives type 1 and drops "x"; code 0 with text
        // "x" gives "x", not the success string.
        if (data.getCode() == -20) {
            message = new SettingMessage(1);
        } else if (data.getCode() == -30) {
            message = new SettingMessage(2);
        } else if (data.getCode() == -31) {
            message = new SettingMessage(3, data.getMsg());
        } else if (data.getCode() == -40) {
            message = new SettingMessage(4, data.getMsg());
        } else if (data.getCode() == -41) {
            message = new SettingMessage(5, data.getMsg());
        } else if (!StringUtils.isNullSting(data.getMsg())) {
            message = new SettingMessage(data.getMsg());
        } else if (data.getCode() == 0 && isSingleSetting()) {
            message = new SettingMessage(getContext().getString(R.string.setting_success));
        } else {
            message = null;
        }
        // Never returns null, because callers use ifPresent or orElseGet on the result.
        return Optional.ofNullable(message);
    }

    public boolean isSingleSetting() {
        return singleSetting;
    }

    /**
     * 设置是否单个设置
     *
     * @param singleSetting singleSetting
     */
    public void setSingleSetting(boolean singleSetting) {
        // Response callbacks read this flag when the reply arrives, so it must be set before the
        // matching write's reply comes back.
        this.singleSetting = singleSetting;
    }

    /**
     * 请求数据String类型
     *
     * @param type        设置类型
     * @param data        设置数据
     * @param attachments 设置数据的附件
     */
    public void setStringValue(int type, List<ICommonSettingData> data, @Nullable Map<String, String> attachments) {
        // BaseResponseWrapper is applied after observeOn, so it runs on the main thread.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap((api) -> api.buildSettingsString(type, data, attachments))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new BaseResponseWrapper())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> data) {
                        stringResult.postValue(data.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // Failure posts null, so observers of stringResult must handle a null
                        // string.
                        stringResult.postValue(null);
                    }
                }));
    }

    private LoadState toLoadState(BaseResponse<List<ICommonSettingData>> data) {
        List<ICommonSettingData> commonSettingData = data.getData();
        // A successful reply replaces signalValues even when its list is empty and reports EMPTY
        // instead of SUCCEED in that case; a failed reply reports ERROR and keeps the previous
        // list.
        if (data.isSuccess()) {
            signalValues.setValue(commonSettingData);
            return CollectionUtil.isEmpty(commonSettingData) ? LoadState.EMPTY : LoadState.SUCCEED;
        } else {
            return LoadState.ERROR;
        }

    }
}

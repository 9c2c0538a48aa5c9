/*
 * Backs the common settings page. It reads the charging state and the setting list, writes single
 * values and whole batches, and exposes the results through LiveData. Each request obtains
 * SignalService asynchronously, flatMaps it into a service call, passes through
 * mLifeComDisposable.createDisposable with a tag, works on the io scheduler and delivers on the
 * main thread. Results land in chargingState, operationSuccess and editEnabled, and in the
 * signal-values, load-state, setting-message and write-success holders inherited from
 * UnitedSettingViewModel2. SetCommonSettingCallBack handles batch-write outcomes and calls back
 * into handleResponseMessage and the same holders.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import app.configuration.support.SignalTransUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 公共设置页面viewModel
 */
public class UnitedSettingViewModel extends UnitedSettingViewModel2 {
    /**
     * SetCommonSettingCallBack hard-codes this same string in its log calls, so changing it here
     * leaves those entries under the old tag.
     */
    public static final String TAG = "UnitedSettingV2ViewModel";
    /**
     * Values posted to chargingState. ERROR covers a failed query, an empty list or a missing
     * charging item. ALLOWED means the item's value equals "1", and FORBIDDEN covers any other
     * value.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_FORBIDDEN = 0;
    public static final int STATE_ALLOWED = 1;
    /**
     * Result of the last single-value write from setItemValue: true only when the response
     * isSuccess, and false on a response failure or a request failure.
     */
    public final MutableLiveData<Boolean> operationSuccess = new MutableLiveData<>();
    /**
     * Holds no value until loadChargingStatus posts one of the STATE_ constants.
     */
    public final MutableLiveData<Integer> chargingState = new MutableLiveData<>();
    /**
     * Starts false, so editing stays off until setEditEnabled posts true.
     */
    public final MutableLiveData<Boolean> editEnabled = new MutableLiveData<>(false);

    /**
     * Static helper shaped for flatMap: maps a SignalService to its getSettings call for the given
     * template and parameters.
     */
    public static ObservableSource querySettingInfo(int templateId, Map map, SignalService service) throws Throwable {
        return service.getSettings(templateId, map);
    }

    /**
     * Casts a setting item to IpSettingInfo through ClassCastUtils.cast, passes the result to
     * IpSettingInfoDefaults.orElseDefaultIpSetting, and casts what comes back to IpSettingInfo
     * again.
     */
    public static IpSettingInfo toIpSettingInfo(ICommonSettingData data) {
        return (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(ClassCastUtils.cast(data, IpSettingInfo.class));
    }

    /**
     * Reads settings template 67 with an empty parameter map.
     */
    public static ObservableSource queryChargingStatus(SignalService service) throws Throwable {
        return service.getSettings(67, new HashMap<>());
    }

    /**
     * Passes the edit straight to updateSetting: the signal id, the full list, the edited item,
     * its new value and the extra parameters.
     */
    public static ObservableSource changeItemValue(int signalId, List list, ICommonSettingData signalItem, String value,
            Map map, SignalService service) throws Throwable {
        return service.updateSetting(signalId, list, signalItem, value, map);
    }

    /**
     * Batch writes go through getSettingList with the template, the list to apply and the extra
     * parameters; setBatchSettings calls this inside its flatMap.
     */
    public static ObservableSource applyBatchSettings(int signalTemplate, List list, Map map, SignalService service)
            throws Throwable {
        return service.getSettingList(signalTemplate, list, map);
    }

    public MutableLiveData<Boolean> getEditEnabled() {
        return editEnabled;
    }

    public LiveData<Integer> getChargingState() {
        return this.chargingState;
    }

    public LiveData<Boolean> getOperationSuccess() {
        return operationSuccess;
    }

    /**
     * 获取充电状态
     */
    public void loadChargingStatus() {
        // The callbacks run on the main thread because of observeOn, yet they use postValue; this
        // still works, and the value reaches observers on a later main-loop turn rather than at
        // once.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalListMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("getSysChargingStatus"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getSysChargingStatus fail, code: " + code + ", msg: " + msg);
                        // Every request failure collapses to STATE_ERROR, which is the same value
                        // parseChargingStatus returns for an empty list or a missing item.
                        chargingState.postValue(STATE_ERROR);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        chargingState.postValue(parseChargingStatus(response.getData()));
                    }
                }, this, false));
    }

    /**
     * Converts each item to IpSettingInfo and takes the first whose title is 0x1021; for example,
     * an item with that title and value "0" yields STATE_FORBIDDEN (0), and a list without that
     * title yields STATE_ERROR (-1).
     */
    private int parseChargingStatus(List<ICommonSettingData> list) {
        if (CollectionUtil.isEmpty(list)) {
            AppLogger.error(TAG, "dealResponse fail, response single empty");
            return STATE_ERROR;
        }
        // Stays STATE_ERROR unless a matching item is found below.
        int state = STATE_ERROR;
        List<IpSettingInfo> dataInfoList = list.stream()
                .map(UnitedSettingViewModel::toIpSettingInfo)
                .collect(Collectors.toList());
        // The title is matched as the literal text 0x1021, not parsed as a number.
        String chargingSignalName = "0x1021";
        // TextUtils.equals accepts null arguments, so an item with a null title simply fails to
        // match instead of throwing.
        IpSettingInfo ipSettingInfo = dataInfoList.stream().filter(dataInfo -> {
            return TextUtils.equals(dataInfo.getTitle(), chargingSignalName);
        }).findFirst().orElse(null);
        if (ipSettingInfo != null) {
            // The comparison uses exact string equality against "1", the text of STATE_ALLOWED, so
            // a value such as "01" or " 1", or a null value, yields STATE_FORBIDDEN.
            state = Integer.toString(STATE_ALLOWED).equals(ipSettingInfo.getValue()) ? STATE_ALLOWED : STATE_FORBIDDEN;
        }
        AppLogger.info(TAG, "dealResponse success, state is " + state);
        return state;
    }

    /**
     * 设置是否可编辑
     */
    public void setEditEnabled(Boolean enable) {
        // Because it uses postValue, this can be called from any thread; the value reaches
        // observers on the main thread.
        editEnabled.postValue(enable);
    }

    /**
     * 获取消息列表
     *
     * @param templateId 模板id
     * @param map        map拼接参数
     */
    @Override
    public void queryMessage(int templateId, @Nullable Map<String, String> map) {
        // Fetches the setting list for templateId through SignalMapQueryFunction, then groups it
        // into sections for getSignalValuesData.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(
                        new SignalMapQueryFunction(templateId, map)
                )
                .compose(mLifeComDisposable.createDisposable("getCommonSettingInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<ICommonSettingData>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        List<ICommonSettingData> data = response.getData();
                        // Sections are published before the load state, so the page already holds
                        // them when SUCCEED arrives.
                        getSignalValuesData().setValue(SignalTransUtils.groupSections(data));
                        // The load state is set to SUCCEED even for an empty list; the return
                        // value below separately reports EMPTY for an empty list.
                        getLoadStateLiveData().setValue(LoadState.SUCCEED);
                        return CollectionUtil.isEmpty(data) ? LoadState.EMPTY : LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getCommonSettingInfo onFailed code: " + code + " msg: " + msg);
                        // Clears any sections shown earlier, so stale values do not stay on the
                        // page after a failed reload.
                        getSignalValuesData().setValue(new ArrayList<>());
                        // After the empty list, whose EMPTY state it replaces: the page shows its error and retry.
                        getLoadStateLiveData().setValue(LoadState.ERROR);
                    }
                }, false));
    }

    /**
     * 值变更
     *
     * @param signalId   信号id
     * @param list       传递列表
     * @param signalItem 展示列表的item
     * @param value      用户输入的value
     */
    @Override
    public void setItemValue(int signalId, List<ICommonSettingData> list, ICommonSettingData signalItem, String value, @Nullable Map<String, String> map) {
        // Rejects a null item or an empty value, as judged by StringUtils.isEmptySting, before any
        // request is made. It answers with code -9 and the localized edit-input prompt and leaves
        // operationSuccess unchanged.
        if (signalItem == null || StringUtils.isEmptySting(value)) {
            AppLogger.error(TAG, "handleItemChange param is error");
            getSettingMessage().setValue(new SettingMessage(-9, Kits.getString(R.string.camera_common_edit_input)));
            return;
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the callbacks
        // below can use setValue directly.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(
                        new SignalSettingQueryFunction(signalId, list, signalItem, value, map)
                )
                .compose(mLifeComDisposable.createDisposable("handleItemChange"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<ICommonSettingData>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        AppLogger.info(TAG, "handleItemChange isSuccess " + response.isSuccess());
                        if (!response.isSuccess()) {
                            AppLogger.error(TAG, "handleItemChange fail code " + response.getCode() + " msg: " + response.getMsg());
                        }
                        // operationSuccess is set before the message, so its observers react
                        // first.
                        operationSuccess.setValue(response.isSuccess());
                        // handleResponseMessage gets first say; otherwise the message carries the
                        // response code and set_success or set_fail, chosen by isSuccess.
                        SettingMessage message = handleResponseMessage(response)
                                .orElse(new SettingMessage(response.getCode(),
                                        Kits.getString(response.isSuccess() ? R.string.set_success : R.string.set_fail)));
                        getSettingMessage().setValue(message);
                        // Returns SUCCEED even when the write was rejected; the failure shows only
                        // through operationSuccess and the message.
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "handleItemChange onFailed code: " + code + " msg: " + msg);
                        // Only operationSuccess is updated here; no SettingMessage is posted for a
                        // failed request, unlike in the batch path.
                        operationSuccess.setValue(false);
                    }
                }, this, true));
    }

    /**
     * 设置公共设置
     *
     * @param signalTemplate 信号模板id
     * @param list           设置需要传递的列表
     * @param map            map携带参数
     */
    @Override
    public void setBatchSettings(int signalTemplate, List<ICommonSettingData> list, Map<String, String> map) {
        // A list that CollectionUtil.isEmpty reports as empty is rejected up front. Write-success
        // becomes false and the message is the same -9 edit-input prompt as in setItemValue, and
        // no request is sent.
        if (CollectionUtil.isEmpty(list)) {
            AppLogger.error(TAG, "setCommonSettingInfo list is empty");
            getWriteSuccessData().setValue(false);
            getSettingMessage().setValue(new SettingMessage(-9, Kits.getString(R.string.camera_common_edit_input)));
            return;
        }
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(
                        service -> applyBatchSettings(signalTemplate, list, map, service)
                )
                .compose(mLifeComDisposable.createDisposable("setCommonSettingInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new SetCommonSettingCallBack(this, list)));
    }
    
}

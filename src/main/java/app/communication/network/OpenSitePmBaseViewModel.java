/*
 * Serves as the base for site-opening step view models: it holds LiveData for the settings list,
 * the IP-info list, their change results and a shared delivery state, and sends single setting
 * changes to the signal service. A change starts with startItemChange or startIpInfoChange, which
 * record the signal, the new value and whether it is an IP item, then build request parameters and
 * call handleItemChange2, where that choice picks the item list and page id. If confirmation is
 * needed, a later token plus confirmItemChange resends the same pending change. Load-state and
 * toast feedback appear only when getIdentityFlag returns 1, and dataRequestFinished is a static
 * flag shared by all instances.
 */
package app.communication.network;

import android.util.ArrayMap;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 开站流程—ViewModel基类
 *
 */
public abstract class OpenSitePmBaseViewModel extends LoadingViewModel {
    /**
     * 日志TAG
     */
    public static final String TAG = "OpenSitePmBaseViewModel";

    /**
     * 标记所有参数数据是否已请求完成
     */
    public static boolean dataRequestFinished = false;

    /**
     * 申请下发结果
     */
    public final MutableLiveData<BaseResponse<List<ICommonSettingData>>> settingResult =
            new MutableLiveData<>();

    /**
     * 界面设置项列表
     */
    public final MutableLiveData<List<ICommonSettingData>> itemList = new MutableLiveData<>();

    /**
     * IP 信息界面设置项列表
     */
    public final MutableLiveData<List<ICommonSettingData>> ipInfoList = new MutableLiveData<>();

    /**
     * IP 信息申请下发结果
     */
    public final MutableLiveData<BaseResponse<List<ICommonSettingData>>> ipInfoResult = new MutableLiveData<>();

    /**
     * 下发状态
     */
    public final MutableLiveData<DeliveryInGroupState> deliveryState =
            new MutableLiveData<>(new DeliveryInGroupState());

    /**
     * 发送设置参数
     */
    public static ObservableSource<BaseResponse<List<ICommonSettingData>>> sendSettingChange(int type,
            List<ICommonSettingData> itemList, ICommonSettingData itemData, String newValue,
            Map<String, String> signalMap, SignalService s) throws Throwable {
        // Delegates directly to the service; being static, the reactive chain can call it with the
        // page id and items chosen by the caller.
        return s.updateSetting(type, itemList, itemData, newValue, signalMap);
    }

    public void postItemList(List<ICommonSettingData> itemList) {
        // postValue allows calls from background threads; the latest list is what
        // handleItemChange2 reads for non-IP changes.
        this.itemList.postValue(itemList);
    }

    /**
     * 请求界面参数改变
     *
     * @param changeItemData 改变的信号
     * @param newValue 要设置的值
     * @param signalMap 请求参数
     */
    public final void handleItemChange2(ICommonSettingData changeItemData, String newValue,
            Map<String, String> signalMap) {
        // The loading flag stays true after the request ends; only setLoading(false) clears it.
        // setTwoAuthToken relies on this to decide whether to confirm. clickIpInfoItem is set by
        // startIpInfoChange and cleared by startItemChange. IP items go with page 4
        // and the main list with page 30.
        setLoading(true);
        AppLogger.info(TAG, "requestItemChange isClickIpInfoItem = " + clickIpInfoItem);
        final List<ICommonSettingData> items;
        final int pageId;
        if (clickIpInfoItem) {
            items = ipInfoItems;
            pageId = 4;
        } else {
            items = itemList.getValue();
            pageId = 30;
        }

        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(s -> sendSettingChange(pageId, items, changeItemData, newValue, signalMap, s))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("handleItemChange"))
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Only subclasses whose identity flag is 1 show the loading state here and
                        // the toasts in the result handlers.
                        if (getIdentityFlag() == 1) {
                            AppLogger.info(TAG, "requestItemChange onSubscribe setting...");
                            getLoadStateLiveData().postValue(LoadState.LOADING);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                        // onNext only records the response; user feedback happens in onComplete or
                        // onError.
                        onSettingResult(response);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onSettingFailure(e);

                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so lastRequestSucceeded is already set when
                        // the toast is decided.
                        onSettingSuccess();
                    }
                });
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setDataRequestFinished(boolean dataRequestFinished) {
        // Writes the static field, so every instance of any subclass sees the new value.
        OpenSitePmBaseViewModel.dataRequestFinished = dataRequestFinished;
    }

    public final void onSettingSuccess() {
        // The token is cleared after each request ends, so it serves one request only; a
        // confirmation needs a new setTwoAuthToken call.
        twoAuthToken = null;
        if (getIdentityFlag() == 1) {
            BaseResponse<List<ICommonSettingData>> value = settingResult.getValue();
            // Only response code 0 shows the success toast; other codes still end with the SUCCEED
            // load state but no toast.
            if (lastRequestSucceeded) {
                ToastUtils.show(R.string.setting_success);
            }
            AppLogger.info(TAG, "requestItemChange onComplete setting success.");
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
        }
    }

    public final void onSettingFailure(Throwable throwable) {
        twoAuthToken = null;
        if (getIdentityFlag() == 1) {
            ToastUtils.show(R.string.setting_failed);
            AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                    new StringBuilder("requestItemChange onError setting failed, throwable = ")));
            // The load state is set to SUCCEED on failure as well, which ends the loading display;
            // the failure is shown only by the toast and the log.
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
        }
    }

    public final void onSettingResult(BaseResponse<List<ICommonSettingData>> response) {
        int code = response.getCode();
        AppLogger.info(TAG, "requestItemChange onNext code = " + code + " isClickIpInfoItem = " +
                clickIpInfoItem);
        lastRequestSucceeded = code == 0;
        // The response goes to the IP-info result when the change came from the IP list, otherwise
        // to the main setting result, so each page observes only its own changes.
        if (clickIpInfoItem) {
            ipInfoResult.postValue(response);
        } else {
            settingResult.postValue(response);
        }
    }

    public final Map<String, String> buildSignalParams() {
        Map<String, String> signalMap = new ArrayMap<>();
        // Requires signal to be set by startItemChange or startIpInfoChange first; the token may
        // be null and is put into the map as is.
        SignalSettingData itemData = signal;
        signalMap.put("device_type_id", String.valueOf(itemData.getDeviceTypeId()));
        signalMap.put("device_id", String.valueOf(itemData.getDeviceId()));
        signalMap.put("identity_flag", String.valueOf(getIdentityFlag()));
        signalMap.put("two_auth_token", twoAuthToken);
        return signalMap;
    }

    public Map<String, String> buildParams() {
        Map<String, String> signalMap = new ArrayMap<>();
        // Same as buildSignalParams without the device fields; used for reads such as the settings
        // page request.
        signalMap.put("identity_flag", String.valueOf(getIdentityFlag()));
        signalMap.put("two_auth_token", twoAuthToken);
        return signalMap;
    }

    /**
     * 获取校验标志
     *
     * @return 校验标志
     */
    public abstract int getIdentityFlag();

    public LiveData<DeliveryInGroupState> getDeliveryState() {
        return deliveryState;
    }

    public DeliveryInGroupState currentDeliveryState() {
        // Starts as the DeliveryInGroupState created in the field initializer, so callers can
        // change it and post it back.
        return deliveryState.getValue();
    }

    public LiveData<List<ICommonSettingData>> getIpInfoList() {
        return ipInfoList;
    }

    public LiveData<BaseResponse<List<ICommonSettingData>>> getIpInfoResult() {
        return ipInfoResult;
    }

    public LiveData<List<ICommonSettingData>> getItemList() {
        return itemList;
    }

    public LiveData<BaseResponse<List<ICommonSettingData>>> getSettingResult() {
        return settingResult;
    }

    public void startItemChange(ICommonSettingData changeItemData, String newValue) {
        // The cast requires a SignalSettingData; the new value is kept in editingSignalId so
        // confirmItemChange can resend it.
        signal = (SignalSettingData) changeItemData;
        editingSignalId = newValue;
        // Clearing the IP flag sends this change with the main item list and page 30.
        clickIpInfoItem = false;
        handleItemChange2(changeItemData, newValue, buildSignalParams());
    }

    public void startIpInfoChange(List<ICommonSettingData> itemList, ICommonSettingData changeItemData, String newValue,
                                  boolean isClickIpInfoItem) {
        this.ipInfoItems = itemList;
        this.signal = (SignalSettingData) changeItemData;
        this.editingSignalId = newValue;
        this.clickIpInfoItem = isClickIpInfoItem;
        handleItemChange2(changeItemData, newValue, buildSignalParams());
    }

    public void cancelItemChange() {
        SignalSettingData itemData = this.signal;
        if (itemData == null) {
            AppLogger.error(TAG, "handleItemChangeCanceled mEditingSignal = null.");
            return;
        }
        // Drops the pending temporary value on the signal and the stored new value; a null signal
        // is only logged.
        itemData.setTempValue(null);
        editingSignalId = null;
    }

    public void confirmItemChange() {
        Map<String, String> dataMap = buildSignalParams();
        // Rebuilds parameters so the current token is included, adds the confirmation marker, and
        // resends the same signal and value; clickIpInfoItem is unchanged, so the same list and
        // page are used.
        dataMap.put("change_value_confirmed", "change_value_confirmed");
        handleItemChange2(this.signal, editingSignalId, dataMap);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDataRequestFinished() {
        return dataRequestFinished;
    }

    @CallSuper
    public void setTwoAuthToken(String token) {
        // Overrides must call this through super so the token is stored before they act on it.
        this.twoAuthToken = token;
    }

    public void postIpInfoList(List<ICommonSettingData> itemList) {
        this.ipInfoList.postValue(itemList);
    }

    /**
     * 申请下发结果
     *
     * @see OpenSitePmBaseViewModel#handleItemChange2(ICommonSettingData, String, Map)
     */
    public boolean lastRequestSucceeded;

    /**
     * 免密登录二次校验密文
     */
    public String twoAuthToken;

    /**
     * 点击设置项加载标志
     */
    public boolean loading;

    /**
     * 待设置的值
     */
    public String editingSignalId;

    /**
     * 信号数据：包含设备类型id、设备id等
     */
    public SignalSettingData signal;

    /**
     * 是否点击的 IP 信息项
     *
     */
    public boolean clickIpInfoItem;

    /**
     * IP 信息列表
     */
    public List<ICommonSettingData> ipInfoItems;
}

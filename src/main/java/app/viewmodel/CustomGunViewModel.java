/*
 * View model for customizing charging guns: the gun number list, the QR code list and its toggle,
 * and the maximum gun number. Both list requests fetch DeviceApi through ServiceFacade on the io
 * scheduler, observe on the main thread and post into the same gunConfigList. The signal reads
 * come from the parent's getMultiSignalsInRequest and getSignalInfoByEnum with a 5-second timeout.
 * requestMaxGunNumber fills maxGunNumber, which clampGunNumber and isGunNumberValid later use as
 * an upper bound. The QR code toggle is written as signal 0x2099, which isDiscoveryResultSignal
 * also recognizes.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.certificate.EmptyLiveDataHelper;
import app.configuration.opensite.ResponseDataAppender;
import app.configuration.opensite.ChargeHostDataFunction;
import app.configuration.opensite.SigValueFunction;
import app.configuration.opensite.SignalInfoFunction;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * View model class for charging gun customization
 *
 */
public class CustomGunViewModel extends ChargeHostCommonViewModel {
    public static final String TAG56 = "CustomGunViewModel";

    /**
     * Written to signal 0x2099 by setGunQrCodeEnabled: checked maps to VALUE_ON, unchecked maps to
     * VALUE_OFF.
     */
    public static final String VALUE_ON = "1";

    public static final String VALUE_OFF = "0";

    /**
     * Applies to both signal reads; if no response arrives within 5 seconds, the timeout raises an
     * error that reaches the observer instead of waiting forever.
     */
    public static final int TIMEOUT_SECONDS = 5;
    /**
     * Shared by requestGunCustomNumberList and requestGunQrCodeList, so whichever request finishes
     * last sets the list that observers see.
     */
    public final MutableLiveData<List<GunConfigBean>> gunConfigList = new MutableLiveData<>();

    public final MutableLiveData<List<ChargeHostSignalInfo>> chargeHostSignalList = new MutableLiveData<>();

    /**
     * Set only by requestMaxGunNumber, and only with a numeric value; it stays null until then,
     * which clampGunNumber treats as no upper limit.
     */
    public final MutableLiveData<Integer> maxGunNumber = new MutableLiveData<>();

    /**
     * The comparison ignores case, so 0X2099 also matches; this is the same id that
     * setGunQrCodeEnabled writes.
     */
    @Override
    public boolean isDiscoveryResultSignal(Device device, String sigId) {
        return sigId.equalsIgnoreCase("0x2099") || sigId.equalsIgnoreCase(
                SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT.signalId);
    }

    /**
     * 获取数据
     *
     * @return 获取数据
     */
    public LiveData<List<GunConfigBean>> getGunConfigList() {
        return gunConfigList;
    }

    /**
     * 获取枪号自定义列表
     */
    public void requestGunCustomNumberList() {
        AppLogger.info(TAG56, "start request gun custom number list");
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(DeviceApi::getGunConfigs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<GunConfigBean>>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG56, "getGunCustomNumberList fail:" + errorMsg);
                        // On failure an empty list is posted instead of null, so observers can
                        // still render an empty state.
                        gunConfigList.postValue(Collections.emptyList());
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<GunConfigBean>> respond) {
                        AppLogger.info(TAG56, "getGunCustomNumberList result:" + respond.isSuccess());
                        gunConfigList.postValue(respond.getData());
                    }
                }, false));
    }

    /**
     * 获取二维码自定义列表
     */
    public void requestGunQrCodeList() {
        AppLogger.info("start request gun qrcode list");
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(DeviceApi::getGunConfigList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<GunConfigBean>>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Unlike the custom number request, a failure here also sets the load
                        // state to EMPTY before posting the empty list.
                        onStateChanged(LoadState.EMPTY);
                        AppLogger.error(TAG56, "getGunQrCodeConfigList fail:" + errorMsg);
                        EmptyLiveDataHelper.postEmptyList(gunConfigList);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<GunConfigBean>> respond) {
                        AppLogger.info(TAG56, "getGunQrCodeConfigList result:" + respond.isSuccess());
                        gunConfigList.postValue(respond.getData());
                    }
                }, false));
    }

    /**
     * 获取数据
     *
     * @return 获取数据
     */
    public LiveData<List<ChargeHostSignalInfo>> getChargeHostSignalList() {
        return chargeHostSignalList;
    }

    /**
     * 获取输入的有效枪号
     *
     * @param number 枪号
     * @return 在最大枪号范围单位的枪号
     */
    public int clampGunNumber(int number) {
        // Caps the number at the stored maximum when one is known: with a maximum of 8, an input
        // of 10 gives 8 and an input of 3 gives 3; with no maximum the input is returned
        // unchanged.
        return maxGunNumber.getValue() == null ? number : Math.min(number, maxGunNumber.getValue());
    }

    /**
     * 判断枪号是否有效
     *
     * @param index 枪号
     * @param maxGunNumber 最大枪号数
     * @return 枪号是否有效
     */
    public boolean isGunNumberValid(int index, int maxGunNumber) {
        // The passed maximum is itself capped by the stored one: with a stored maximum of 4 and an
        // argument of 6, the bound becomes 4, so index 5 is invalid and indexes 1 to 4 are valid;
        // index 0 is never valid.
        int validGunNumber = clampGunNumber(maxGunNumber);
        return index >= 1 && index <= validGunNumber;
    }

    /**
     * 请求二维码信号
     */
    public void requestGunQrCodeSignals() {
        // Reads the gun number, communication failure and soft address support signals in one
        // request, keyed by the gun number signal's typeId; the results, or an empty list on
        // failure, go to chargeHostSignalList.
        getMultiSignalsInRequest(
                SignalDefinition.DC_CHARGING_GUN_SIG_SET_SET_GUN_NO.typeId,
                Arrays.asList(
                        SignalDefinition.DC_CHARGING_GUN_SIG_SET_SET_GUN_NO
                        , SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS
                        , SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_NOT_SUPPORT_SOFT_ADDR
                ))
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ChargeHostSignalInfo>>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG56, "getGunQrCodeConfigList fail:" + errorMsg);
                        chargeHostSignalList.postValue(Collections.emptyList());
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<ChargeHostSignalInfo>> respond) {
                        AppLogger.info(TAG56, ResponseDataAppender.appendResponseData(respond, new StringBuilder("result:")));
                        chargeHostSignalList.postValue(respond.getData());
                    }
                }, false));
    }

    /**
     * 获取最大枪号数
     */
    public void requestMaxGunNumber() {
        this.getSignalInfoByEnum(SignalDefinition.DC_SCC_SYS_SIG_SET_MAX_GUN_NUM)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new DefaultObserver<BaseResponse<ChargeHostSignalInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ChargeHostSignalInfo> response) {
                        // Each map step ends the chain at the first null, so a missing response,
                        // data, signal info or value becomes an empty string.
                        String maxNumber = (String) Optional.ofNullable(response).map(new ChargeHostDataFunction())
                                .map(new SignalInfoFunction()).map(new SigValueFunction()).orElse("");
                        AppLogger.info(TAG56, "max number is " + maxNumber);
                        // Values that are empty or not numeric are only logged, so any earlier
                        // maximum stays in place.
                        if (StringUtils.isNumber(maxNumber)) {
                            maxGunNumber.postValue(StringUtils.strToInt(maxNumber));
                        }
                    }
                });
    }

    /**
     * 更新状态
     *
     * @param device 设备
     * @param checked 是否勾选
     */
    public void setGunQrCodeEnabled(Device device, boolean checked) {
        setSingleSignal(device, "0x2099", checked ? VALUE_ON : VALUE_OFF);
    }
}

/*
 * Queries the device's charging status and exposes it as Integer LiveData. queryChargingStatus
 * gets a SignalService asynchronously and flat-maps it into the settings request built by
 * requestSysStatus, running on the io scheduler and observing on the main thread. A failed request
 * posts STATE_FAILED. A successful one goes to parseChargingState, which converts every entry to
 * IpSettingInfo and reads the entry titled "0x1021", so chargingState ends up holding STATE_ON,
 * STATE_OFF or STATE_FAILED.
 */
package app.configuration.opensite;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 检测充电状态的ViewModel
 *
 */
public class CheckChargingViewModel extends LoadingViewModel {
    public static final String TAG = "CheckChargingViewModel";

    /**
     * 充电中
     */
    public static final String ON_VALUE = "1";

    /**
     * 状态关
     */
    public static final int STATE_OFF = 0;

    /**
     * 状态开
     */
    public static final int STATE_ON = 1;

    /**
     * 状态未拿到
     */
    public static final int STATE_FAILED = -1;

    /**
     * Holds the latest result of queryChargingStatus (STATE_ON, STATE_OFF or STATE_FAILED) and
     * stays null until the first result is posted; getChargingState hands it out typed as
     * read-only LiveData.
     */
    public final MutableLiveData<Integer> chargingState = new MutableLiveData<>();

    public LiveData<Integer> getChargingState() {
        return chargingState;
    }

    /**
     * 创建硬件通信请求
     *
     * @param deviceService deviceService
     * @return Single
     */
    public static ObservableSource requestSysStatus(SignalService deviceService) throws Throwable {
        // Sends settings request 67 with an empty parameter map; the same method serves as the
        // flatMap step in queryChargingStatus and as the body of ChargingStatusFetcher.
        return deviceService.getSettings(67, new HashMap<>());
    }

    /**
     * 获取充电状态
     */
    public void queryChargingStatus() {
        // The service lookup and the request run on the io scheduler, and both callbacks below
        // arrive on the main thread.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(CheckChargingViewModel::requestSysStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getSysChargingStatus fail, code: " + code + ", msg: " + msg);
                        // A failed request posts the same STATE_FAILED that an empty or unmatched
                        // response yields, so observers cannot tell these cases apart.
                        chargingState.postValue(STATE_FAILED);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        chargingState.postValue(parseChargingState(response.getData()));
                    }
                }, this, false));
    }

    /**
     * Returns STATE_FAILED for an empty list or when no entry is titled "0x1021". Otherwise the
     * first matching entry decides: value "1" gives STATE_ON, and any other value, null included,
     * gives STATE_OFF. Example: entries [{title "0x1020"}, {title "0x1021", value "0"}] yield
     * STATE_OFF.
     */
    public final int parseChargingState(List<ICommonSettingData> response) {
        if (CollectionUtil.isEmpty(response)) {
            AppLogger.error(TAG, "dealResponse fail, response single empty");
            return STATE_FAILED;
        }

        // Each entry is converted before the search so its title and value can be read through
        // IpSettingInfo.
        final List<IpSettingInfo> infoList = response.stream()
                .map(CheckChargingViewModel::castToIpSettingInfo)
                .collect(Collectors.toList());
        // Starting at STATE_FAILED means a list without the "0x1021" entry reports failure rather
        // than off.
        int state = STATE_FAILED;
        for (IpSettingInfo ipSettingInfo : infoList) {
            if (TextUtils.equals(ipSettingInfo.getTitle(), "0x1021")) {
                state = ON_VALUE.equals(ipSettingInfo.getValue()) ? STATE_ON : STATE_OFF;
                // Stops at the first match, so later entries with the same title are ignored.
                break;
            }
        }
        AppLogger.info(TAG, "dealResponse success, state is " + state);
        return state;
    }

    /**
     * The result of IpSettingInfoDefaults.orElseDefaultIpSetting is cast back to IpSettingInfo.
     */
    public static IpSettingInfo castToIpSettingInfo(ICommonSettingData s) {
        // SettingToIpInfoFunction calls this same conversion, so changing it affects both paths.
        return (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(ClassCastUtils.cast(s, IpSettingInfo.class));
    }
}

/*
 * Loads battery data for a detail screen and publishes each result through its own LiveData field.
 * Every request method gets a service from ServiceFacade asynchronously and flatMaps into one
 * query on it. It then switches to the main thread and lets a BaseObserver callback write one
 * field: group details go to mDetailInfo or mErrorCode, one position signal to
 * mBatteryInPositionStatus, a caller-given id list to mBatteryList, and a fixed signal list to
 * mBatteryStatus. The methods share no other state and need no call order.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.BatteryGroupInfo;
import app.device.BatteryInfoApi;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 电池组详情ViewModel
 */
public class BatteryDetailInfoViewModel extends LoadingViewModel {
    /**
     * Device id sent with list 48012 in queryBatterySignals; no other method uses it.
     */
    public static final String BATTERY_DEVICE_ID = "1";
    public static final String TAG = "BatteryDetailInfoViewModel";
    /**
     * Written only by the success callback of queryBatteryDetailInfo; a failure goes to mErrorCode
     * and leaves this value as it was.
     */
    public MutableLiveData<BatteryGroupInfo> mDetailInfo = new MutableLiveData<>();
    /**
     * Holds the first signal value from requestBatteryPositionStatus, narrowed to int; it is not
     * updated when that value is 0.
     */
    public MutableLiveData<Integer> mBatteryInPositionStatus = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<List<SignalValue>>> mBatteryStatus = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<List<SignalValue>>> mBatteryList = new MutableLiveData<>();
    public final MutableLiveData<String> mErrorCode = new MutableLiveData<>();

    /**
     * 查询电池组详情信息
     *
     * @param posId 电池组id
     */
    public void queryBatteryDetailInfo(int posId) {
        // setValue in onSucceed is allowed only because observeOn moves delivery to the main
        // thread; LiveData throws if setValue runs on a worker thread. onFailed uses postValue,
        // which works from any thread.
        ServiceFacade.getServiceAsync(BatteryInfoApi.class)
                .flatMap(api -> queryBatteryDetailById(posId, api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<BatteryGroupInfo>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<BatteryGroupInfo> response) {
                        mDetailInfo.setValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        mErrorCode.postValue(String.valueOf(errorCode));
                    }
                }, this));
    }

    private static ObservableSource queryBatteryDetailById(int posId, BatteryInfoApi api) {
        return api.getBatteryInfo(posId);
    }

    /**
     * 获取电池组详情信息
     *
     * @return 电池组信息
     */
    public MutableLiveData<BatteryGroupInfo> getDetailInfo() {
        return mDetailInfo;
    }

    /**
     * 请求电池在位状态
     */
    public void requestBatteryPositionStatus() {
        // The query takes a list even for a single id, so 12103 is wrapped in a one-element list;
        // parseBatteryPosition then reads only element 0 of the answer.
        List<Integer> positionIdList = new ArrayList<>();
        positionIdList.add(12103);
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> queryBatteryListSignals(positionIdList, signalService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(this::parseBatteryPosition, this));
    }

    /**
     * 电池在位状态
     *
     * @return 电池在位状态
     */
    public MutableLiveData<Integer> getBatteryPositionLiveData() {
        return mBatteryInPositionStatus;
    }

    /**
     * 获取详情页面错误码LiveData
     *
     * @return 错误码
     */
    public MutableLiveData<String> getErrorCode() {
        return mErrorCode;
    }

    /**
     * 电池的当前状态
     *
     * @return BaseResponse
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> getBatteryStatus() {
        return mBatteryStatus;
    }

    /**
     * 获取电池列表
     *
     * @return BaseResponse
     */
    public LiveData<BaseResponse<List<SignalValue>>> getBatteryList() {
        return mBatteryList;
    }

    /**
     * 获取电池列表
     *
     * @param posIdList 电池组id列表
     */
    public void requestBatteryList(List<Integer> posIdList) {
        // Success posts the whole response, not just its data, and reports SUCCEED; a failure
        // changes nothing, so observers keep the previous list.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> fetchBatterySignals(posIdList, signalService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<SignalValue>>() {
                    @Override
                    public LoadState handleSucceed(@NonNull BaseResponse<List<SignalValue>> response) {
                        mBatteryList.postValue(response);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                    }
                }, this));
    }

    /**
     * Reads the first SignalValue as a number. A value of 0 returns EMPTY and keeps the old
     * mBatteryInPositionStatus; any other value, e.g. 2, is stored as Integer 2 and returns
     * SUCCEED.
     */
    private LoadState parseBatteryPosition(BaseResponse response) {
        long positionStatus = ((List<SignalValue>) response.getData()).get(0).intValue();
        AppLogger.info(TAG, "battery in position status = " + positionStatus);
        if (positionStatus == 0) {
            return LoadState.EMPTY;
        }
        mBatteryInPositionStatus.setValue((int) positionStatus);
        return LoadState.SUCCEED;
    }

    /**
     * Static with a single SignalService parameter, so requestBatteryInPositionStatus can pass it
     * to flatMap as a method reference; always asks for list 48012 of BATTERY_DEVICE_ID.
     */
    static Observable<BaseResponse<List<SignalValue>>> queryBatterySignals(SignalService signalService) {
        return signalService.querySignalList(48012, BATTERY_DEVICE_ID);
    }

    /**
     * Uses setValue, so it must run on the main thread; requestBatteryInPositionStatus ensures
     * this with observeOn.
     */
    private void updateBatteryStatus(BaseResponse response) {
        mBatteryStatus.setValue(response);
    }

    /**
     * Same call as fetchBatterySignals: querySignalsByIds with the fixed arguments 0 and "0" plus
     * the given id list.
     */
    private static ObservableSource queryBatteryListSignals(List list, SignalService signalService) throws Throwable {
        return signalService.querySignalsByIds(0, "0", list);
    }

    private static ObservableSource fetchBatterySignals(List posIdList, SignalService signalService) throws Throwable {
        return signalService.querySignalsByIds(0, "0", posIdList);
    }

    /**
     * 请求电池的当前状态
     */
    public void requestBatteryInPositionStatus() {
        // Despite its name, this fills mBatteryStatus through updateBatteryStatus; the in-position
        // value comes from requestBatteryPositionStatus. The work is subscribed on io and
        // delivered on the main thread.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(BatteryDetailInfoViewModel::queryBatterySignals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>((IObserverCallBack<List<SignalValue>>) this::updateBatteryStatus));
    }
}

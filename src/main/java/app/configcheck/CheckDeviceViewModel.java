/*
 * Drives the device self-check screen: it asks OpenSiteService to start a self-check, then
 * requests its status and turns each station device group in the reply into a CheckListItemBean.
 * Both requests get the service asynchronously, run on the io scheduler, deliver on the main
 * thread and register their subscription with mLifeComDisposable under a fixed key. Results reach
 * the view only through the LiveData fields: a start flag, the check list, and a step index that
 * the view sets directly. Each failure path of the status request posts an empty list, so
 * observers of checkList get a value on every load.
 */
package app.configcheck;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import app.certificate.EmptyLiveDataHelper;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CheckItemBean;
import com.velrotia.app.configuration.bean.CheckListItemBean;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * descrition: 自检完成后 设备自检结果
 */
public class CheckDeviceViewModel extends LoadingViewModel {
    public static final String TAG = "CheckDeviceViewModel";
    /**
     * Posted true only when the start response reports success; false on an unsuccessful response
     * or any stream error.
     */
    public final MutableLiveData<Boolean> selfCheckStartResult = new MutableLiveData<>();
    /**
     * Filled by loadSelfCheckStatus, either with one item per device group or with an empty list
     * on failure.
     */
    public final MutableLiveData<List<CheckListItemBean>> checkList = new MutableLiveData<>();
    /**
     * Written with setValue in setStepIndex, unlike the other two fields, so that call has to
     * happen on the main thread.
     */
    public final MutableLiveData<Integer> stepIndex = new MutableLiveData<>();

    /**
     * Start self checks for site-based devices
     */
    public void startCoreControllerSelfCheck() {
        // flatMap turns the service into the start request; a Throwable raised while building that
        // request travels down the stream to onError instead of escaping this call.
        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(CheckDeviceViewModel::startSelfCheckSafe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("startCoreControllerDeviceSelfCheck")).subscribe(new DisposableObserver<BaseResponse<OpenSiteStationRespBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<OpenSiteStationRespBean> response) {
                        AppLogger.info(TAG, "Start device self check result = " + response.isSuccess());
                        selfCheckStartResult.postValue(response.isSuccess());
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("Start device self check error message = ")));
                        // An error is reported as false, so the observer sees it the same way as
                        // an unsuccessful response.
                        selfCheckStartResult.postValue(false);
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "Start device self check complete.");
                    }
                });
    }

    /**
     * Load self check status data for stations based on device information.
     */
    public void loadSelfCheckStatus() {
        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(CheckDeviceViewModel::fetchSelfCheckStatusSafe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestDeviceSelfCheckStatus")).subscribe(new DisposableObserver<BaseResponse<OpenSiteStationRespBean>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("Request device self check status error message = ")));
                        EmptyLiveDataHelper.postEmptyList(checkList);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<OpenSiteStationRespBean> response) {
                        // Three cases end in an empty list: an unsuccessful response, a null or
                        // empty device list, and any stream error. Only a non-empty list is
                        // converted.
                        if (!response.isSuccess()) {
                            AppLogger.info(TAG, "Request device self check status result = false.");
                            EmptyLiveDataHelper.postEmptyList(checkList);
                            return;
                        }
                        List<OpenSiteStationDevBean> devList = response.getData().getDevList();
                        if (CollectionUtil.isEmpty(devList)) {
                            AppLogger.info(TAG, "Request device self check status device list is empty or size = 0.");
                            EmptyLiveDataHelper.postEmptyList(checkList);
                            return;
                        }
                        // The mapped list keeps reply order, so three device groups give three
                        // items in the same order.
                        checkList.postValue(toCheckListItems(devList));
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "Request device self check status complete.");
                    }
                });
    }

    /**
     * setValue notifies observers synchronously and must run on the main thread.
     */
    public void setStepIndex(int index) {
        this.stepIndex.setValue(index);
    }

    public final List<CheckListItemBean> toCheckListItems(List<OpenSiteStationDevBean> beans) {
        // Wraps each group's CheckItemBean in a CheckListItemBean in order; beans must not be
        // null.
        return beans.stream().map(dev -> new CheckListItemBean(toCheckItem(dev))).collect(Collectors.toList());
    }

    /**
     * Status comes from the current count compared with the recommended count: 2 when equal, -1
     * when above, 1 when below. Skipping is allowed once the current count reaches the minimum.
     * Example: currNum 3, recNum 4, minNum 2 gives status 1 with skip enabled; currNum 1 with the
     * same limits gives status 1 with skip disabled.
     */
    public final CheckItemBean toCheckItem(OpenSiteStationDevBean dev) {
        List<OpenSiteStationDevBean.CurrentDeviceBean> currDevList = dev.getCurrDevList();
        CheckItemBean checkItem = new CheckItemBean();
        checkItem.setDevList(toDeviceBeans(currDevList));
        int currNum = dev.getCurrNum();
        int recNum = dev.getRecNum();
        int minNum = dev.getMinNum();
        if (currNum == recNum) {
            checkItem.setCheckStatus(2);
        } else if (currNum > recNum) {
            checkItem.setCheckStatus(-1);
        } else {
            checkItem.setCheckStatus(1);
        }
        checkItem.setEnableSkip(currNum >= minNum);
        // An unknown equipment type gets an empty title and description, not null.
        Pair<String, String> pair = getTitleAndDes(dev.getEquipType());
        checkItem.setTitle(pair.first);
        checkItem.setDes(pair.second);
        return checkItem;
    }

    public final List<CheckItemBean.DeviceBean> toDeviceBeans(List<OpenSiteStationDevBean.CurrentDeviceBean> currentDev) {
        // Null or empty input gives a new empty list; otherwise null entries are dropped and the
        // rest are copied in order, so [a, null, b] gives two DeviceBeans.
        if (CollectionUtil.isEmpty(currentDev)) {
            return new ArrayList<>();
        }
        return currentDev.stream().filter(Objects::nonNull).map(CheckDeviceViewModel::toDeviceBean).collect(Collectors.toList());
    }

    public LiveData<List<CheckListItemBean>> getCheckList() {
        return checkList;
    }

    public LiveData<Boolean> getStartResult() {
        return selfCheckStartResult;
    }

    public LiveData<Integer> getStepIndex() {
        return stepIndex;
    }

    /**
     * Each of the three handled equipType values selects a pair of localized strings read through
     * Kits.getString, title first and description second; any other value returns two empty
     * strings.
     */
    public final Pair<String, String> getTitleAndDes(int equipType) {
        switch (equipType) {
            case 32793:
                return new Pair<>(Kits.getString(R.string.cfg_core_controller_ac_meter_title),
                        Kits.getString(R.string.cfg_core_controller_ac_meter_des));
            case 33856:
                return new Pair<>(Kits.getString(R.string.cfg_core_controller_inverter_title),
                        Kits.getString(R.string.cfg_core_controller_inverter_des));
            case 45633:
                return new Pair<>(Kits.getString(R.string.cfg_core_controller_charging_stack_title),
                        Kits.getString(R.string.cfg_core_controller_charging_stack_des));
            default:
                return new Pair<>("", "");
        }
    }

    /**
     * Lets the throwing fetchSelfCheckStatus serve as a flatMap mapper. Any Throwable is rethrown
     * unchanged by sneakyThrow, so RxJava hands it to the observer's onError, which posts an empty
     * check list.
     */
    public static ObservableSource fetchSelfCheckStatusSafe(OpenSiteService service) {
        try {
            return fetchSelfCheckStatus(service);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }
    }

    public static ObservableSource fetchSelfCheckStatus(OpenSiteService service) throws Throwable {
        return service.getDeviceSelfCheckStatus(10, 0);
    }

    /**
     * Same rethrow wrapper, used by startCoreControllerSelfCheck, where an error ends as a false
     * start result.
     */
    public static ObservableSource startSelfCheckSafe(OpenSiteService service) {
        try {
            return startSelfCheck(service);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ObservableSource startSelfCheck(OpenSiteService service) throws Throwable {
        return service.startDeviceSelfCheck(10, 0);
    }

    /**
     * Map step for toDeviceBeans, which has already removed null entries.
     */
    public static CheckItemBean.DeviceBean toDeviceBean(OpenSiteStationDevBean.CurrentDeviceBean dev) {
        return copyDeviceBean(dev);
    }

    /**
     * Copies only the id and the name into a new DeviceBean.
     */
    public static CheckItemBean.DeviceBean copyDeviceBean(OpenSiteStationDevBean.CurrentDeviceBean dev) {
        CheckItemBean.DeviceBean device = new CheckItemBean.DeviceBean();
        device.setDevId(dev.getDevId());
        device.setDevName(dev.getDevName());
        return device;
    }

    public static CheckListItemBean toCheckListItem(CheckDeviceViewModel viewModel, OpenSiteStationDevBean item) {
        return new CheckListItemBean(viewModel.toCheckItem(item));
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause; the object
        // thrown is the one passed in.
        throw (T) thrown;
    }
}

/*
 * Builds the list shown on the alarm-clearance confirmation step and exports the acceptance
 * report. loadDeviceInfo picks a unit list from an imported configuration and calls
 * requestCombinedData. That method zips two requests on the IO thread: active alarms, and devices
 * with cleared history. RequestWrapper wraps each request so that a failure arrives as a response
 * rather than as an error. combineResults joins the results into one list of header and row items,
 * which goes to alarmItemsLiveData, while load states go to the inherited load-state LiveData.
 * createReportFile maps cached acceptance data to a report path and posts it to
 * reportPathLiveData.
 */
package acceptance.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.inspection.InspectionInfo;
import app.live.LiveService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 验收 - 告警清除确认
 *
 */
public class AcceptanceAlarmClearanceViewModel extends LoadingViewModel {
    /**
     * ViewModel的key
     */
    public static final String ALARM_CLEARANCE_VM_KEY = "AcceptanceAlarmClearanceViewModel";

    /**
     * 信息采集文件中-设备信息部分的类型标识
     */
    public static final String DEVICE_INFO_TYPE = "DeviceInfoCollection";

    /**
     * 存储告警项的LiveData，用于界面展示
     */
    public final MutableLiveData<List<GenericItem<?>>> alarmItemsLiveData = new MutableLiveData<>();

    /**
     * Receives the path produced by createReportFile; postValue delivers it to observers on the
     * main thread.
     */
    public final MutableLiveData<String> reportPathLiveData = new MutableLiveData<>();

    /**
     * 所有故障点是否已清除
     *
     * @param itemList 信息采集项列表
     * @return true说明已清除
     */
    public boolean isAllCleared(List<GenericItem<?>> itemList) {
        // Only type-3 items are checked, which buildClearanceItems creates with an InspectionInfo
        // as data; header and alarm rows are skipped. The first checked item whose
        // isPassedWithoutFailure() is true makes the result false, and an empty list or one with
        // no type-3 items gives true.
        for (GenericItem<?> item : itemList) {
            if(item.getItemType() != 3) {
                continue;
            }
            // The cast relies on type-3 items holding InspectionInfo, as buildClearanceItems
            // creates them; an item with null data is passed over.
            InspectionInfo data = (InspectionInfo) item.getData();
            if(data != null && data.isPassedWithoutFailure()) {
                return false;
            }
        }
        return true;
    }

    public void createReportFile(AcceptanceCacheData cacheData) {
        // subscribeOn(Schedulers.io()) moves the whole chain, including the mapper's export, off
        // the calling thread; compose adds the mLifeComDisposable transformer under the key
        // "createReportFile".
        Observable.just(cacheData)
                .map(new AcceptanceCacheMapper())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("createReportFile"))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String reportPath) {
                        // postValue is used because onNext runs on an IO thread.
                        reportPathLiveData.postValue(reportPath);
                    }
                });
    }

    /**
     * 获取告警项的LiveData
     *
     * @return 告警项的LiveData
     */
    public LiveData<List<GenericItem<?>>> getAlarmItems() {
        return alarmItemsLiveData;
    }

    public LiveData<String> getReportPath() {
        return reportPathLiveData;
    }

    /**
     * 组合两个接口返回结果
     *
     * @param r0 告警响应
     * @param r1 清除历史响应
     * @return 组合后的列表
     * @throws Throwable 转换异常
     */
    private List<GenericItem<?>> combineResults(BaseResponse<Alarm> r0, BaseResponse<List<AcceptanceDeviceInfo>> r1)
            throws Throwable {
        List<GenericItem<?>> items = new ArrayList<>();
        // A failed alarm response, or one with null data, adds nothing instead of failing the zip,
        // so the result may hold only clearance items, only alarm items, or nothing; alarm items
        // always come first.
        if (r0.isSuccess() && r0.getData() != null) {
            items.addAll(buildAlarmItems(r0.getData()));
        }
        // Example: one alarm and two devices with one inspection each give five items: alarm
        // header, alarm row, clearance header, inspection row, inspection row.
        if (r1.isSuccess() && CollectionUtil.isNotEmpty(r1.getData())) {
            items.addAll(buildClearanceItems(r1.getData()));
        }
        return items;
    }

    public void loadDeviceInfo(@NonNull ImportedConfigFileInfo importedConfigData, String smuDeviceId) {
        List<ImportedConfigFileInfo.StepInfo> stepInfos = importedConfigData.getStepInfoList();
        // With no steps nothing is requested, so the load state and the item list are left as they
        // were.
        if (CollectionUtil.isEmpty(stepInfos)) {
            return;
        }

        // 只取第一个设备信息步骤的unit信息列表，为空时传null
        List<ImportedConfigFileInfo.UnitInfo> unitInfoList = null;
        // Only the first step whose class type is DEVICE_INFO_TYPE is used; break ends the loop
        // even when that step's unit list is empty, leaving unitInfoList null instead of trying
        // later matching steps.
        for (ImportedConfigFileInfo.StepInfo step : stepInfos) {
            if (DEVICE_INFO_TYPE.equals(step.getClassType())) {
                List<ImportedConfigFileInfo.UnitInfo> unitsInStep = step.getUnitInfoList();
                if (CollectionUtil.isNotEmpty(unitsInStep)) {
                    unitInfoList = unitsInStep;
                }
                break;
            }
        }
        // smuDeviceId is passed through unchanged to the cleared-history query.
        requestCombinedData(unitInfoList, smuDeviceId);
    }

    /**
     * 请求活动告警
     *
     * @return 告警响应
     */
    public final Observable<BaseResponse<Alarm>> requestActiveAlarms() {
        // The range runs from time 0 to the current time, with setAll(true) and sorted by level;
        // the end time is taken when the Observable is built, not when it is subscribed.
        AlarmParam alarmParam = new AlarmParam();
        alarmParam.setStartTime(0L);
        alarmParam.setEndTime(System.currentTimeMillis());
        alarmParam.setSortType(AlarmParam.SortType.BY_LEVEL);
        alarmParam.setAll(true);

        // flatMap waits for the AlarmService from ServiceFacade, and ActiveAlarmQuery then calls
        // getActiveAlarm with these parameters; the two strings are labels handed to
        // RequestWrapper.
        return RequestWrapper.wrapRequest(ALARM_CLEARANCE_VM_KEY,
                "getActiveAlarm()",
                ServiceFacade.getServiceAsync(AlarmService.class)
                        .flatMap(new ActiveAlarmQuery(alarmParam))
        ).subscribeOn(Schedulers.io());
    }

    /**
     * 请求已清除告警历史记录
     *
     * @param smuInfoList 导入配置文件信息中，第一个设备信息步骤的unit信息列表
     * @return 清除历史响应
     */
    public final Observable<BaseResponse<List<AcceptanceDeviceInfo>>> requestClearedHistory(
            List<ImportedConfigFileInfo.UnitInfo> smuInfoList, String smuDeviceId) {
        // Same shape as requestActiveAlarms, but through LiveService and ClearedAlarmsQuery;
        // smuInfoList is null when loadDeviceInfo found no device-info step with units.
        return RequestWrapper.wrapRequest(ALARM_CLEARANCE_VM_KEY,
                "queryAcceptanceClearedHistoryAlarms()",
                ServiceFacade.getServiceAsync(LiveService.class)
                        .flatMap(new ClearedAlarmsQuery(smuInfoList, smuDeviceId))
        ).subscribeOn(Schedulers.io());
    }

    /**
     * 构建 告警 组合项列表
     *
     * @param alarm 告警
     * @return 组合项列表
     */
    public final List<GenericItem<?>> buildAlarmItems(Alarm alarm) {
        List<GenericItem<?>> items = new ArrayList<>();
        List<AlarmItemBase> alarmList = alarm.getAlarmList();
        if(CollectionUtil.isNotEmpty(alarmList)) {
            for (AlarmItemBase item : alarmList) {
                // Each alarm becomes a type-2 row built from its equipment name and alarm name,
                // with the AlarmItemBase itself as data.
                items.add(new GenericTypeItem(2, item.getEquipName(), item.getName(), item));
            }
        }
        // The divider is hidden on the last row before the header goes in at index 0, so the index
        // still points at the last alarm row; with no alarms the list stays empty and gets no
        // header.
        if (!items.isEmpty()) {
            ((GenericItem) items.get(items.size() - 1)).setShowDivider(false);
            items.add(0, new GenericTypeItem(0, BaseApp.getContext().getString(R.string.alarm_present)));
        }
        return items;
    }

    /**
     * 构建 清除告警 组合项列表
     *
     * @param deviceList 验收设备列表
     * @return 组合项列表
     */
    public final List<GenericItem<?>> buildClearanceItems(List<AcceptanceDeviceInfo> deviceList) {
        List<GenericItem<?>> items = new ArrayList<>();
        for (AcceptanceDeviceInfo device : deviceList) {
            List<InspectionInfo> list = device.getInspectionInfoList();
            // Devices without inspection entries add nothing, not even a header.
            if (CollectionUtil.isEmpty(list)) {
                continue;
            }
            for (InspectionInfo value : list) {
                // Each entry becomes a type-3 row holding the InspectionInfo, which is what
                // isAllCleared later reads.
                items.add(new GenericTypeItem(3, device.getDeviceName(), value.getSigName(), value));
            }
        }
        // Same ordering as in buildAlarmItems: hide the last row's divider first, then insert the
        // header at the front.
        if (!items.isEmpty()) {
            ((GenericItem) items.get(items.size() - 1)).setShowDivider(false);
            items.add(0, new GenericTypeItem(0, BaseApp.getContext().getString(R.string.alarm_clearance_confirming)));
        }
        return items;
    }

    /**
     * 组合处理项数据
     *
     * @param smuInfoList 导入配置文件信息中，第一个设备信息步骤的unit信息列表
     */
    public final void requestCombinedData(List<ImportedConfigFileInfo.UnitInfo> smuInfoList, String smuDeviceId) {
        // zip waits for one value from each request before calling combineResults; because each
        // request is wrapped by RequestWrapper, a failed call still yields a response, and
        // combineResults leaves out that part.
        Observable.zip(
                requestActiveAlarms(),
                requestClearedHistory(smuInfoList, smuDeviceId),
                this::combineResults
        )
        .subscribeOn(Schedulers.io())
        .compose(mLifeComDisposable.createDisposable("requestCombinedApis"))
        .subscribe(new DefaultObserver<List<GenericItem<?>>>() {
            // Remembers an empty result so that onComplete does not overwrite the EMPTY state with
            // SUCCEED.
            private boolean isEmptyResult;

            @Override
            public void onNext(@NonNull List<GenericItem<?>> itemList) {
                if (itemList.isEmpty()) {
                    isEmptyResult = true;
                    getLoadStateLiveData().postValue(LoadState.EMPTY);
                } else {
                    ((GenericItem) itemList.get(itemList.size() - 1)).setShowDivider(false);
                    alarmItemsLiveData.postValue(itemList);
                }
            }

            @Override
            public void onComplete() {
                if (!isEmptyResult) {
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any error that reaches the subscriber is shown as ERROR, and no list is posted.
                getLoadStateLiveData().postValue(LoadState.ERROR);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // LOADING is posted when the chain is subscribed, before either request runs.
                getLoadStateLiveData().postValue(LoadState.LOADING);
            }
        });

    }
}

/*
 * Loads an information-check screen: two device sections whose devices each get one signal read
 * and a normal/abnormal label, plus three voltage/current summaries taken from a KPI group query.
 * loadData rebuilds the shared sections list, then zips the KPI request with the section pipeline.
 * The section pipeline queries devices per section, turns them into DeviceItem children through
 * buildDeviceItems, reads each item's signal and finally counts abnormal items per section.
 * Results reach the UI through LiveData fields posted from background threads.
 * terminateFirstLoginFlag separately writes one parameter and reports the outcome through
 * setMonitorSuccess.
 */
package app.communication.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeviceItem;
import com.velrotia.app.configuration.bean.DeviceSection;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import acceptance.ui.RequestWrapper;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import com.chad.library.adapter.base.entity.node.BaseNode;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class InformationCheckViewModel extends OpenSitePmBaseViewModel {
    public static final String TAG = "InformationCheckViewModel";
    /**
     * Device type ids are matched against Device.getDeviceTypeId strings in buildDeviceItems and
     * compared with DeviceItem.getDevTypeId in applyDeviceSignal.
     */
    public static final int POWER_MODULE_DEV_TYPE = 35074;
    public static final int ENERGY_STORAGE_DEV_TYPE = 37890;
    /**
     * KPI_QUERY_ID and POWER_MODULE_DEV_TYPE are the two arguments of the KPI group query in
     * queryDeviceTypeList.
     */
    public static final int KPI_QUERY_ID = 3651;
    /**
     * Each section's signal id is given to every DeviceItem created for that section, and
     * queryItemSignal reads it back.
     */
    public static final int POWER_MODULE_SIG_ID = 4123;
    public static final int ENERGY_STORAGE_SIG_ID = 4242;
    /**
     * applyKpiGroups matches these six ids to choose which voltage or current field a KPI fills; a
     * KPI with any other id is dropped.
     */
    public static final int FIRST_VOLTAGE_SIG_ID = 4098;
    public static final int FIRST_CURRENT_SIG_ID = 4099;
    public static final int SECOND_VOLTAGE_SIG_ID = 4103;
    public static final int SECOND_CURRENT_SIG_ID = 4104;
    public static final int THIRD_VOLTAGE_SIG_ID = 4111;
    public static final int THIRD_CURRENT_SIG_ID = 4112;
    /**
     * applyDeviceSignal compares the signal text with this value, and its meaning is reversed
     * between the energy-storage type and every other type.
     */
    public static final String VALUE_ZERO = "0";
    /**
     * updateSummaries posts formatSummary text here, such as "48V/2A"; the HasValue flags start
     * true and turn false when the matching summary is empty.
     */
    public final MutableLiveData<String> firstSummary = new MutableLiveData<>();
    public final MutableLiveData<String> secondSummary = new MutableLiveData<>();
    public final MutableLiveData<String> thirdSummary = new MutableLiveData<>();
    public final MutableLiveData<Boolean> firstHasValue = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> secondHasValue = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> thirdHasValue = new MutableLiveData<>(true);
    /**
     * Each time the zipped load emits, this receives a copy of the sections list.
     */
    public final MutableLiveData<List<BaseNode>> sectionItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> setMonitorSuccess = new MutableLiveData<>();
    /**
     * Shared state: loadData rebuilds it, buildDeviceItems adds children to it and
     * computeAbnormalCounts reads it, so loadData must fill it before the section pipeline
     * subscribes.
     */
    public final List<DeviceSection> sections = new ArrayList<>();
    /**
     * applyKpiGroups sets these raw KPI values after normalizeValue and never clears them, so an
     * id missing from a later response keeps its earlier value.
     */
    public String firstVoltage;
    public String firstCurrent;
    public String secondVoltage;
    public String secondCurrent;
    public String thirdVoltage;
    public String thirdCurrent;

    public LiveData<Boolean> getSecondHasValue() {
        return secondHasValue;
    }

    public LiveData<String> getSecondSummary() {
        return secondSummary;
    }

    public LiveData<List<BaseNode>> getSectionItems() {
        return sectionItems;
    }

    public LiveData<Boolean> getFirstHasValue() {
        return firstHasValue;
    }

    public LiveData<String> getFirstSummary() {
        return firstSummary;
    }

    public LiveData<Boolean> getThirdHasValue() {
        return thirdHasValue;
    }

    public LiveData<String> getThirdSummary() {
        return thirdSummary;
    }

    public LiveData<Boolean> getSetMonitorSuccess() {
        return setMonitorSuccess;
    }

    @Override
    public int getIdentityFlag() {
        return 3;
    }

    /**
     * Unchecked cast used in computeAbnormalCounts; a child node that is not a DeviceItem throws
     * ClassCastException here.
     */
    public static DeviceItem castToDeviceItem(BaseNode node) {
        return (DeviceItem) node;
    }

    // Queries the devices of the section's device type.
    public static ObservableSource querySection(DeviceSection section) throws Throwable {
        // Resolves DeviceApi asynchronously, then requests the devices of the section's numeric
        // type id sent as a string; buildSectionsObservable casts the response to BaseResponse.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> deviceApi.getDevicesByTypeId(String.valueOf(section.getDevTypeId())));
    }

    /**
     * Asks for KPI groups of the power-module device type only, and SignalQueryFunction wraps this
     * same call.
     */
    public static ObservableSource queryDeviceTypeList(DeviceApi deviceApi) throws Throwable {
        return deviceApi.getKpiGroupsByDevice(String.valueOf(KPI_QUERY_ID), String.valueOf(POWER_MODULE_DEV_TYPE));
    }

    /**
     * Passes the KPI group request, subscribed on the io scheduler, to RequestWrapper.wrapRequest
     * under this class's tag and the name getKpiGroupListByIds.
     */
    public final Observable<BaseResponse<List<KpiGroup>>> requestKpiGroups() {
        return RequestWrapper.wrapRequest(TAG, "getKpiGroupListByIds",
            ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(InformationCheckViewModel::queryDeviceTypeList)
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Copies KPI values into the six voltage/current fields by signal id. Null or empty group
     * lists and KPI lists are skipped, and if two KPIs share an id, the later one wins.
     */
    public final void applyKpiGroups(List<KpiGroup> groupList) {
        if (CollectionUtil.isEmpty(groupList)) {
            return;
        }
        for (KpiGroup group : groupList) {
            List<KpiInfo> kpiList = group.getKpiInfoList();
            if (CollectionUtil.isEmpty(kpiList)) {
                continue;
            }
            kpiList.forEach(kpi -> {
                // Placeholders such as N/A or NaN become empty here, so formatSummary treats them
                // as missing.
                String value = normalizeValue(kpi.getSigValue());
                int sigId = StringUtils.strToInt(kpi.getSigId(), 0);
                switch (sigId) {
                    case FIRST_VOLTAGE_SIG_ID:
                        this.firstVoltage = value;
                        break;
                    case FIRST_CURRENT_SIG_ID:
                        this.firstCurrent = value;
                        break;
                    case SECOND_VOLTAGE_SIG_ID:
                        this.secondVoltage = value;
                        break;
                    case SECOND_CURRENT_SIG_ID:
                        this.secondCurrent = value;
                        break;
                    case THIRD_VOLTAGE_SIG_ID:
                        this.thirdVoltage = value;
                        break;
                    case THIRD_CURRENT_SIG_ID:
                        this.thirdCurrent = value;
                        break;
                    default:
                }
            });
        }
    }

    /**
     * Runs the sections in order through querySection with concatMap (prefetch 2), turns each
     * response into items with loadDeviceItems, then collects them; 16 is only toList's initial
     * capacity hint. The final map emits the shared sections list with abnormal counts set, not
     * the collected items.
     */
    public final Observable<List<DeviceSection>> buildSectionsObservable() {
        return Observable.fromIterable(sections)
            .concatMap(InformationCheckViewModel::querySection, 2)
            .flatMap(response -> loadDeviceItems((BaseResponse) response))
            .toList(16).toObservable()
            .map(items -> (List<DeviceSection>) computeAbnormalCountsOf((List) items));
    }

    /**
     * Builds items for one section's device list and reads their signals one after another. The
     * Boolean list it emits only marks completion, because applyDeviceSignal writes the results
     * into the items themselves.
     */
    public final ObservableSource loadDeviceItems(BaseResponse deviceResponse) throws Throwable {
        return Observable.fromIterable(buildDeviceItems((List<Device>) deviceResponse.getData()))
            .concatMap(this::queryItemSignal, 2)
            .toList(16).toObservable();
    }

    /**
     * Reads this item's own signal, writes it into the item through applyDeviceSignal, and emits
     * true only as a marker.
     */
    public final ObservableSource queryItemSignal(DeviceItem item) throws Throwable {
        return ServiceFacade.getServiceAsync(SignalService.class).flatMap(
            signalService -> signalService.getSignal(item.getDevTypeId(), item.getDevId(), item.getSigId()))
            .map(itemSignal -> {
                applyDeviceSignal((SignalValue) ((BaseResponse) itemSignal).getData(), item);
                return true;
            });
    }

    /**
     * Finds the section whose type id matches a device, sets that section's total count to the
     * size of the whole list, then adds every device as a child of the last matched section. For
     * example, three devices of type "35074" give totalCnt 3 and three items carrying signal id
     * 4123. If no device matches a section, the method adds nothing and returns an empty list.
     */
    public final List<DeviceItem> buildDeviceItems(List<Device> deviceList) {
        List<DeviceItem> deviceItems = new ArrayList<>();
        if (CollectionUtil.isEmpty(deviceList)) {
            return deviceItems;
        }
        DeviceSection deviceSection = null;
        for (Device device : deviceList) {
            for (DeviceSection section : sections) {
                if (String.valueOf(section.getDevTypeId()).equals(device.getDeviceTypeId())) {
                    section.setTotalCnt(deviceList.size());
                    deviceSection = section;
                    break;
                }
            }
        }
        if (deviceSection == null) {
            return deviceItems;
        }
        for (Device device : deviceList) {
            // Parses the device type string back to an int, and each item gets its section's
            // signal id.
            DeviceItem deviceItem = new DeviceItem(device.getDeviceName(),
                StringUtils.strToInt(device.getDeviceTypeId(), 0), device.getDeviceId(), deviceSection.getSigId());
            deviceItems.add(deviceItem);
            deviceSection.addSubItem(deviceItem);
        }
        return deviceItems;
    }

    /**
     * Stores the signal text and labels it. For the energy-storage type, "0" means abnormal; for
     * every other type, "0" means normal and anything else abnormal. For example, "1" on type
     * 37890 is normal, but on 35074 it is abnormal. A null signal leaves the item untouched.
     */
    public final void applyDeviceSignal(SignalValue signalValue, DeviceItem deviceItem) {
        if (signalValue == null) {
            return;
        }
        String signalValueString = signalValue.stringValue();
        deviceItem.setValue(signalValueString);
        if (deviceItem.getDevTypeId() == ENERGY_STORAGE_DEV_TYPE) {
            deviceItem.setValueDesc(BaseApp.getContext()
                .getString(VALUE_ZERO.equals(signalValueString) ? R.string.cfg_abnormal : R.string.cfg_normal));
        } else {
            deviceItem.setValueDesc(BaseApp.getContext()
                .getString(VALUE_ZERO.equals(signalValueString) ? R.string.cfg_normal : R.string.cfg_abnormal));
        }
    }

    /**
     * For each section, counts the children whose label equals the localized abnormal string,
     * which matches the string applyDeviceSignal wrote. A section with no children, or whose first
     * child is not a DeviceItem, keeps its previous count.
     */
    public final List<DeviceSection> computeAbnormalCounts() {
        for (DeviceSection section : sections) {
            if (CollectionUtil.isEmpty(section.getChildNode())) {
                continue;
            }
            if (section.getChildNode().get(0) instanceof DeviceItem) {
                List<DeviceItem> deviceItemList = section.getChildNode().stream()
                    .map(InformationCheckViewModel::castToDeviceItem).collect(Collectors.toList());
                int count = 0;
                if (CollectionUtil.isNotEmpty(deviceItemList)) {
                    for (DeviceItem item : deviceItemList) {
                        if (BaseApp.getContext().getString(R.string.cfg_abnormal)
                            .equals(item.getValueDesc())) {
                            count++;
                        }
                    }
                }
                section.setAbnormalCnt(count);
            }
        }
        return sections;
    }

    /**
     * postValue allows these calls from the background thread the zip runs on.
     */
    public final void updateSummaries() {
        String parms = formatSummary(firstVoltage, firstCurrent);
        this.firstSummary.postValue(parms);
        firstHasValue.postValue(!parms.isEmpty());
        String fp = formatSummary(secondVoltage, secondCurrent);
        secondSummary.postValue(fp);
        this.secondHasValue.postValue(!fp.isEmpty());
        String ve = formatSummary(thirdVoltage, thirdCurrent);
        this.thirdSummary.postValue(ve);
        thirdHasValue.postValue(!ve.isEmpty());
    }

    /**
     * Joins voltage and current with units and leaves out an empty side: ("48", "2") gives
     * "48V/2A", ("", "2") gives "2A", ("48", null) gives "48V", and two empty values give "".
     */
    public final String formatSummary(String value, String current) {
        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(current)) {
            return "";
        } else if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(current)) {
            return current + "A";
        } else if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(current)) {
            return value + "V";
        }
        return value + "V/" + current + "A";
    }

    /**
     * Maps null, empty text and the case-insensitive placeholders N/A, NA and NaN to ""; for
     * example "nan" becomes "", and "0" stays "0".
     */
    public final String normalizeValue(String source) {
        if (TextUtils.isEmpty(source) || "N/A".equalsIgnoreCase(source)
            || "NA".equalsIgnoreCase(source) || "NaN".equalsIgnoreCase(source)) {
            return "";
        }
        return source;
    }

    /**
     * loadData
     */
    public void loadData() {
        // Clearing first keeps a repeated load from stacking duplicate sections.
        sections.clear();
        Context context = BaseApp.getContext();
        sections.add(new DeviceSection(context.getString(R.string.cfg_power_module), POWER_MODULE_DEV_TYPE,
            POWER_MODULE_SIG_ID));
        sections.add(new DeviceSection(context.getString(R.string.cfg_energy_storage), ENERGY_STORAGE_DEV_TYPE,
            ENERGY_STORAGE_SIG_ID));

        // zip waits for one emission from each source before posting anything, and an error in
        // either one fails the whole load. A KPI response whose isSuccess is false leaves the
        // summaries unchanged but still delivers the sections.
        Observable.zip(requestKpiGroups(), buildSectionsObservable(), (deviceResponse, compItems) -> {
            if (deviceResponse.isSuccess()) {
                applyKpiGroups(deviceResponse.getData());
                updateSummaries();
            }
            return compItems;
        }).subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestCombinedApis"))
            .subscribe(new DefaultObserver<List<DeviceSection>>() {
                @Override
                public void onNext(@NonNull List<DeviceSection> deviceSections) {
                    // Posts a copy, so observers hold a list separate from the shared sections
                    // list that later loads clear and refill.
                    sectionItems.postValue(new ArrayList<>(deviceSections));
                }

                @Override
                public void onComplete() {
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    getLoadStateLiveData().postValue(LoadState.ERROR);
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // LOADING is posted on subscribe, followed by SUCCEED on completion or ERROR
                    // on failure.
                    getLoadStateLiveData().postValue(LoadState.LOADING);
                }
            });
    }

    /**
     * Delegates to computeAbnormalCounts, which works on the shared sections list and not on its
     * argument.
     */
    public final List computeAbnormalCountsOf(List componentItems) throws Throwable {
        return computeAbnormalCounts();
    }

    /**
     * terminationFirstLoginFlag
     */
    public void terminateFirstLoginFlag() {
        // Builds a set request from a fixed device type, device id and one setting entry, then
        // sends it through OpenSiteService.queryParams.
        OpenSiteParamBean systemParams = new OpenSiteParamBean();
        systemParams.setDeviceType(String.valueOf(36913));
        systemParams.setDeviceId(String.valueOf(3393));
        systemParams.setSetInfoList(Collections.singletonList("11545=1"));
        ServiceFacade.getServiceAsync(OpenSiteService.class)
            .flatMap(openSiteService -> openSiteService.queryParams(systemParams))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("setMonitorInfo"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<OpenSiteParamBean>>() {
                @Override
                public void onFailed(int errorCode, @NonNull String errorMessage) {
                    // A failed call posts false, and a completed call posts the response's own
                    // isSuccess, so observers also get false for an unsuccessful response.
                    setMonitorSuccess.postValue(false);
                    AppLogger.error(TAG, "termination FirstLoginFlag has failed.");
                }

                @Override
                public void onSucceed(@NonNull BaseResponse<List<OpenSiteParamBean>> baseResponse) {
                    setMonitorSuccess.postValue(baseResponse.isSuccess());
                }
            }));
    }
}

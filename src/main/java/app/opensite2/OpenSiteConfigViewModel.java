/*
 * Builds the list of running devices for the site configuration step by zipping two io-thread
 * sources: the DeviceRunning unit infos taken from the imported config file, and the device list
 * fetched from OpenSiteService for the config's SMU version code. buildItems pairs units with
 * devices by device type. It emits one item per match plus a trailing next-step item, and records
 * each type's configured signal IDs in deviceSignalIds. updateCheckedState then checks those items
 * against the children of signalInfo and posts checkPassed; SystemCheckObserver assigns signalInfo
 * when the subscription starts and publishes the items and load state.
 */
package app.opensite2;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import acceptance.ui.RequestWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 开局配置回显逻辑的ViewModel
 */
public class OpenSiteConfigViewModel extends OpenSiteSystemSettingsViewModel {
    /**
     * 设备运行类型
     */
    public static final String CLASS_TYPE_DEVICE_RUNNING = "DeviceRunning";

    /**
     * 按设备类型ID存储配置的信号ID列表
     */
    public final ArrayMap<String, List<String>> deviceSignalIds = new ArrayMap<>();

    /**
     * 当配置都检查通过后，这个值才为true
     */
    public final MutableLiveData<Boolean> checkPassed = new MutableLiveData<>(false);

    /**
     * 配置信号
     */
    public ConfigSignalInfo signalInfo;

    /**
     * With no config file info it reports ERROR through setValue, so this has to be called on the
     * main thread. Otherwise the outcome arrives later through SystemCheckObserver.
     */
    @Override
    public void loadSettings(OpenSiteSystemCheckData data) {
        ImportedConfigFileInfo configFileInfo = data.getConfigFileInfo();
        if (configFileInfo == null) {
            // 没有配置文件信息时直接报错
            getLoadStateLiveData().setValue(LoadState.ERROR);
            return;
        }
        // 关联的版本号
        String smuVersionCode = data.getSmuVersionCode();

        // zip calls buildItems with the first unit list and the first device response, and
        // likewise for later pairs. An error from either source ends the stream, and
        // SystemCheckObserver then posts ERROR.
        Observable.zip(buildUnitInfoObservable(configFileInfo), requestDevices(smuVersionCode), this::buildItems)
            .subscribeOn(Schedulers.io())
            .compose(this.mLifeComDisposable.createDisposable("queryDataListForUi()"))
            .subscribe(new SystemCheckObserver(this, data));
    }

    /**
     * Wraps getUnitInfos in a one-item stream so the filtering runs on the io scheduler, alongside
     * the device request it is zipped with.
     */
    public final Observable<List<ImportedConfigFileInfo.UnitInfo>> buildUnitInfoObservable(ImportedConfigFileInfo configFileInfo) {
        // 先过滤出设备运行参数
        return Observable.just(configFileInfo)
            .map(OpenSiteConfigViewModel::getUnitInfos)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Concatenates, in step order, the unit lists of every step whose class type is exactly
     * DeviceRunning; other steps, and steps with a null or empty unit list, add nothing. For steps
     * [DeviceRunning with 2 units, another type with 3, DeviceRunning with 1] the result holds 3
     * units. The step list itself must be non-null because it is iterated directly.
     */
    public static List<ImportedConfigFileInfo.UnitInfo> getUnitInfos(ImportedConfigFileInfo configFileInfo) {
        List<ImportedConfigFileInfo.UnitInfo> allUnitInfoList = new ArrayList<>();
        List<ImportedConfigFileInfo.StepInfo> stepInfoList = configFileInfo.getStepInfoList();
        List<ImportedConfigFileInfo.UnitInfo> unitInfoList;
        for (ImportedConfigFileInfo.StepInfo stepInfo : stepInfoList) {
            String className = stepInfo.getClassType();
            // The constant is the receiver, so a step with a null class type is skipped rather
            // than throwing.
            if (!CLASS_TYPE_DEVICE_RUNNING.equals(className)) {
                continue;
            }
            unitInfoList = stepInfo.getUnitInfoList();
            if (CollectionUtil.isEmpty(unitInfoList)) {
                continue;
            }
            allUnitInfoList.addAll(unitInfoList);
        }
        return allUnitInfoList;
    }

    /**
     * Each of the three guards returns an empty list with no next-step item. They run before
     * deviceSignalIds is cleared, so the previous signal IDs survive a failed or empty load.
     * unitInfoList must be non-null since isEmpty() is called on it.
     */
    public final List<GenericItem<OpenSiteSettingOrConfigItem>> buildItems(List<ImportedConfigFileInfo.UnitInfo> unitInfoList,
                                                                      BaseResponse<List<Device>> rsp) {
        List<GenericItem<OpenSiteSettingOrConfigItem>> genericItemList = new ArrayList<>();
        if (unitInfoList.isEmpty() || !rsp.isSuccess() || CollectionUtil.isEmpty(rsp.getData())) {
            return genericItemList;
        }

        // 清空上次记录的信号ID
        deviceSignalIds.clear();
        List<String> deviceSignalIdList;
        List<ImportedConfigFileInfo.ItemInfo> itemInfoList;
        // Every unit is compared with every device, so a device whose type matches two units
        // yields two items, and several devices of one type each yield their own item.
        for (ImportedConfigFileInfo.UnitInfo unit : unitInfoList) {
            for (Device device : rsp.getData()) {
                String deviceTypeId = device.getDeviceTypeId();
                // The unit's device type goes through StringUtils.strToInt and back to a string
                // before the exact comparison, so only that normalised numeric form has to equal
                // the device's type id.
                if (!TextUtils.equals(String.valueOf(StringUtils.strToInt(unit.getDeviceType())), deviceTypeId)) {
                    continue;
                }
                String deviceId = device.getDeviceId();
                GenericItem<OpenSiteSettingOrConfigItem> item = createItem(deviceId, CLASS_TYPE_DEVICE_RUNNING, device.getDeviceName());
                item.getData().setDeviceTypeId(deviceTypeId);
                item.getData().setDeviceId(deviceId);
                genericItemList.add(item);
                // 记录该设备类型配置的信号ID
                itemInfoList = unit.getItemInfoList();
                // A unit with a null or empty item list records nothing, so getSignalIds returns
                // null for that type unless another unit of the same type recorded a list.
                if (CollectionUtil.isNotEmpty(itemInfoList)) {
                    deviceSignalIdList = new ArrayList<>();
                    for (ImportedConfigFileInfo.ItemInfo itemInfo : itemInfoList) {
                        // Signal IDs are normalised the same way as device types, through strToInt
                        // with 0 passed as the fallback argument, and kept in item order.
                        deviceSignalIdList.add(String.valueOf(StringUtils.strToInt(itemInfo.getSigID(), 0)));
                    }
                    // Keyed by device type id, so the entry is rewritten for each matching device,
                    // and when two units share a type the later unit's list replaces the earlier
                    // one.
                    deviceSignalIds.put(deviceTypeId, deviceSignalIdList);
                }
            }
        }

        // The last device row drops its divider. updateCheckedState runs before the next-step item
        // is appended, so checkPassed compares against device rows only; with three device rows
        // all matched, true is posted and four items are returned.
        if (!genericItemList.isEmpty()) {
            GenericItem<OpenSiteSettingOrConfigItem> item = genericItemList.get(genericItemList.size() - 1);
            item.setShowDivider(false);
            updateCheckedState(genericItemList);
            genericItemList.add(createNextStepItem());
            return genericItemList;
        }
        return genericItemList;
    }

    /**
     * Resolves OpenSiteService asynchronously, then asks it for the device list with null as the
     * first argument and the SMU version code as the second; RequestWrapper gets the class and
     * method names as tags.
     */
    public final Observable<BaseResponse<List<Device>>> requestDevices(String smuVersionCode) {
        return RequestWrapper.wrapRequest(
            "OpenSiteConfigViewModel",
            "getDeviceList()",
            ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.getDeviceList(null, smuVersionCode))
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Returns without posting when signalInfo or its children are missing, so checkPassed keeps
     * its previous value, initially false. Otherwise a child is kept only if some item has both
     * its device type id and its device id. A kept child takes that item's title and the item
     * shows a check mark; unmatched children are removed from signalInfo's own list.
     */
    public final void updateCheckedState(List<GenericItem<OpenSiteSettingOrConfigItem>> genericItemList) {
        if (this.signalInfo == null) {
            return;
        }
        List<ConfigSignalInfo> list = this.signalInfo.getChildren();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        int checkedCount = 0;
        OpenSiteSettingOrConfigItem currentDeviceItem;
        boolean isChosenDevice;
        // The loop runs from the end so that list.remove(i) only shifts entries that were already
        // visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            ConfigSignalInfo configSignalInfo = list.get(i);
            isChosenDevice = false;
            // 检查下本次列表数据和上次查询的数据是否一致,不一致移除老数据
            for (GenericItem<OpenSiteSettingOrConfigItem> genericItem : genericItemList) {
                currentDeviceItem = genericItem.getData();
                if (TextUtils.equals(configSignalInfo.getDeviceTypeId(), currentDeviceItem.getDeviceTypeId())
                    && TextUtils.equals(configSignalInfo.getDeviceId(), currentDeviceItem.getDeviceId())) {
                    // 更新配置信号的标题
                    configSignalInfo.setTitle(currentDeviceItem.getTitle());
                    currentDeviceItem.setShowCheckMark(true);
                    checkedCount++;
                    isChosenDevice = true;
                    break;
                }
            }
            if (!isChosenDevice) {
                list.remove(i);
            }
        }
        // postValue is needed because this runs inside the io-thread stream. Example: 3 device
        // rows with 2 matching children gives checkedCount 2, so false is posted.
        checkPassed.postValue(checkedCount == genericItemList.size());
    }

    /**
     * Returns null for a device type that buildItems never recorded.
     */
    public List<String> getSignalIds(String deviceTypeId) {
        return deviceSignalIds.get(deviceTypeId);
    }

    public LiveData<Boolean> getCheckLiveData() {
        return checkPassed;
    }

    /**
     * Static setter through which SystemCheckObserver stores the chosen configuration signal.
     */
    public static void setSignalInfo(OpenSiteConfigViewModel viewModel, ConfigSignalInfo signalInfo) {
        viewModel.signalInfo = signalInfo;
    }
}

/*
 * Builds the step list for the open-site settings screen and publishes it through the items
 * LiveData. loadSettings takes the steps from a system-check result's config file. It drops steps
 * that are not whitelisted, are hidden in legacy mode or belong to an unsupported feature, then
 * passes the rest to filterItems. filterItems puts SysTime first when it is missing and may insert
 * a PortConfiguration step. queryDeviceConfig fills the same items field with device-config
 * entries polled from OpenSiteService, so whichever call writes last decides what the list shows.
 * Both paths end the list with a NextStepItem and clear the divider on the entry before it.
 */
package app.opensite2;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.certificate.LogListHelper;
import app.connect.ServiceFacade;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import app.startup.StringAppender;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class OpenSiteSystemSettingsViewModel extends LoadingViewModel {
    /**
     * Log tag for every AppLogger call in this class, including the one made by LogListHelper.
     */
    public static final String TAG = "OpenSiteSystemSettingsViewModel";

    /**
     * 支持的所有类型
     */
    public static final List<String> ALL_CLASS_TYPES = new ArrayList<String>() {
        {
            // Whitelist checked in loadSettings: a step whose class type is not listed here is
            // dropped. Display order follows the config file's step order, not this list.
            add("SysTime");
            add("SiteIdentity");
            add("MobileParameter");
            add("IpAddress");
            add("ElvoMex");
            add("WiringConfig");
            add("SensorSetting");
            add("NorthboundInterconnectionPlatform");
            add("SysLocation");
            add("PortConfiguration");
        }
    };

    /**
     * IIoT场景下不显示的配置项
     */
    public static final List<String> IIOT_CLASS_TYPES = new ArrayList<String>() {
        {
            // These steps are skipped only when FeatureUtils.isVersion29Legacy() is true; in the
            // same mode filterItems does not insert the PortConfiguration step either.
            add("SiteIdentity");
            add("SensorSetting");
            add("NorthboundInterconnectionPlatform");
            add("PortConfiguration");
        }
    };

    public final SparseArray<String> stepTitles = new SparseArray<>();

    /**
     * setValue in loadSettings needs the main thread, while queryDeviceConfig uses postValue from
     * the io scheduler. A later write replaces the whole list rather than merging with it.
     */
    public final MutableLiveData<List<GenericItem<OpenSiteSettingOrConfigItem>>> items = new MutableLiveData<>();

    /**
     * Returns view type 2 with the next-step hint as its title; callers append it after turning
     * off the divider on the last real entry.
     */
    @NonNull
    public GenericItem<OpenSiteSettingOrConfigItem> createNextStepItem() {
        String value = BaseApp.getContext().getString(R.string.hint_condition_of_next_step);
        return new NextStepItem(value);
    }

    /**
     * Normal entries use view type 1 and the step title as the item title. addDevicePortItem later
     * finds the wiring step by comparing this title, not the class type.
     */
    public GenericItem<OpenSiteSettingOrConfigItem> createItem(String classType, String mibName, String stepTitle) {
        OpenSiteSettingOrConfigItem data = OpenSiteSettingOrConfigItem.createNormal(classType, mibName, stepTitle);
        return new GenericTypeItem<>(1,
                stepTitle, data);
    }

    /**
     * 获取设置条目
     *
     * @return 条目列表
     */
    public LiveData<List<GenericItem<OpenSiteSettingOrConfigItem>>> getItems() {
        return items;
    }

    /**
     * Feature flags are re-queried on each call; loadSettings calls this once per step inside its
     * loop.
     */
    public final boolean isEnergyAggregationSupported() {
        return SupportFeature.dealCheckFeature("feature_energy_aggregation");
    }

    public final boolean isDevicePortSupported() {
        return SupportFeature.dealCheckFeature("feature_site_set_device_port");
    }

    /**
     * 加载设置列表，调用此函数会导致items值被赋值
     *
     * @param resultInfo systemCheck是的返回结果
     */
    public void loadSettings(OpenSiteSystemCheckData resultInfo) {
        // Without a config file the load state becomes ERROR and items keeps whatever it held
        // before.
        ImportedConfigFileInfo configFileInfo = resultInfo.getConfigFileInfo();
        if (configFileInfo == null) {
            getLoadStateLiveData().setValue(LoadState.ERROR);
            return;
        }
        List<GenericItem<OpenSiteSettingOrConfigItem>> itemList = new ArrayList<>();
        // Read once before the loop. Legacy mode both removes the IIOT_CLASS_TYPES steps and
        // appends ElvoMex below.
        boolean isVersion29Legacy = FeatureUtils.isVersion29Legacy();
        // Read once for the whole loop, unlike energy aggregation, which is checked again for
        // every step.
        boolean isSupportMobile = SupportFeature.dealCheckFeature("feature_mobile_data");
        AppLogger.info(TAG, StringAppender.appendBoolean("queryDataListForUi isSupportMobile: ", isSupportMobile));
        for (ImportedConfigFileInfo.StepInfo stepInfo : configFileInfo.getStepInfoList()) {
            boolean isSupportEnergyAggregation = isEnergyAggregationSupported();
            String type = stepInfo.getClassType();
            // IIoT场景下移除部分配置项
            if (isVersion29Legacy && IIOT_CLASS_TYPES.contains(type)) {
                AppLogger.info(TAG, "queryDataListForUi remove iIoT menu: " + type);
                continue;
            }
            // The skip condition below groups as (no aggregation AND northbound) OR
            // (MobileParameter AND no mobile data) OR (type not whitelisted), because && binds
            // tighter than ||.
            boolean isNorthboundInterconnectionPlatformConfig = "NorthboundInterconnectionPlatform".equals(type);
            // 不支持能耗聚合时不显示北向互联配置
            if (!isSupportEnergyAggregation && isNorthboundInterconnectionPlatformConfig
                    // 不支持移动数据获取时不显示移动数据配置页
                    || "MobileParameter".equals(type) && !isSupportMobile
                    // 下发数据中类型不在处理范围中不显示
                    || !ALL_CLASS_TYPES.contains(type)) {
                continue;
            }
            String title = stepInfo.getLanguageValue();
            // An IpAddress step whose title equals the generic IP address string is renamed to the
            // southbound IP string; any other title is kept.
            if ("IpAddress".equals(type) && Kits.getString(R.string.uikit_ip_address).equals(title)) {
                title = Kits.getString(R.string.cfg_net_south_ip);
            }
            // The class type doubles as the mib name for every file-driven step.
            itemList.add(createItem(type, type, title));

        }

        // In legacy mode, when isSmartSiteApp() is false, a ElvoMex entry is appended after the
        // file's steps.
        if (isVersion29Legacy && !AppUtils.isSmartSiteApp()) {
            itemList.add(createItem("ElvoMex", "ElvoMex", Kits.getString(R.string.net_eco_setting)));
        }

        // filterItems always returns at least one entry: either the list already held SysTime or a
        // SysTime entry is added. So for a non-null config file, items is always set.
        List<GenericItem<OpenSiteSettingOrConfigItem>> newItems = filterItems(itemList);
        if (!newItems.isEmpty()) {
            // The last entry before the next-step item loses its divider. PortConfiguration is
            // never inserted at the end, so this entry is a file step or SysTime.
            GenericItem<OpenSiteSettingOrConfigItem> configItem = newItems.get(newItems.size() - 1);
            configItem.setShowDivider(false);
            newItems.add(createNextStepItem());
            items.setValue(newItems);
        }
    }

    /**
     * 查询设备信息
     */
    public void queryDeviceConfig() {
        // A single query parameter asks the service for device-type settings objects.
        String queryXmlKey = "open_site_step_type";
        String deviceConfig = "open_site_step_type_device";
        Map<String, Object> queryXmlParam = new LinkedHashMap<>();
        queryXmlParam.put(queryXmlKey, deviceConfig);
        // intervalRange(0, 5, 1, 1, SECONDS) emits 0 through 4, the first after one second and
        // then one per second. That means five separate queries, and each successful response
        // replaces items.
        Observable.intervalRange(0L, 5L, 1L, 1L, TimeUnit.SECONDS)
                .flatMap(aLong -> ServiceFacade.getServiceAsync(OpenSiteService.class)
                        .flatMap(service -> service.querySettingsObjects(queryXmlParam)))
                .compose(mLifeComDisposable.createDisposable("queryDeviceConfig"))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        // listSize of 0 posts the list returned by logAndNewList as it is, so the
                        // screen shows nothing, not even a next-step item.
                        List<ICommonSettingData> deviceList = response.getData();
                        int listSize = CollectionUtil.getSize(deviceList);
                        List<GenericItem<OpenSiteSettingOrConfigItem>> list = LogListHelper.logAndNewList(TAG,
                                "queryDeviceConfig list size: " + listSize);
                        if (listSize == 0) {
                            items.postValue(list);
                            return;
                        }
                        for (ICommonSettingData data : deviceList) {
                            IConfigurableItem itemData = data;
                            // Device-config entries use the signal id as class type and the fixed
                            // mib name "DeviceConfig".
                            GenericItem<OpenSiteSettingOrConfigItem> item = createItem(itemData.getItemSignalId(), "DeviceConfig",
                                    itemData.getItemTitle());
                            OpenSiteSettingOrConfigItem deviceData = item.getData();
                            // For Device instances, the id, type id and device name overwrite the
                            // generic data; the name replaces the item title taken from
                            // getItemTitle.
                            if (deviceData != null && itemData instanceof Device) {
                                Device device = (Device) itemData;
                                deviceData.setDeviceId(device.getDeviceId());
                                deviceData.setDeviceTypeId(device.getDeviceTypeId());
                                deviceData.setTitle(device.getDeviceName());
                                deviceData.setId(device.getDeviceId());
                            }
                            list.add(item);
                        }
                        // The list is non-empty here because listSize > 0 returned early
                        // otherwise.
                        GenericItem<OpenSiteSettingOrConfigItem> configItem = list.get(list.size() - 1);
                        configItem.setShowDivider(false);
                        list.add(createNextStepItem());
                        items.postValue(list);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure clears the list to empty rather than keeping earlier results,
                        // and the error code and message are logged.
                        items.postValue(new ArrayList<>());
                        AppLogger.error(TAG, "queryDeviceConfig code: " + code + " msg: " + msg);
                    }
                }));
    }

    public final List<GenericItem<OpenSiteSettingOrConfigItem>> filterItems(List<GenericItem<OpenSiteSettingOrConfigItem>> items) {
        List<GenericItem<OpenSiteSettingOrConfigItem>> result = new ArrayList<>();
        // Looks up an existing SysTime entry; an entry with null data is treated as having an
        // empty class type, so it never matches.
        GenericItem<OpenSiteSettingOrConfigItem> systemTimeItem = items.stream()
                .filter(item -> "SysTime".equals(Optional.ofNullable(item.getData()).map(OpenSiteSettingOrConfigItem::getClassType).orElse("")))
                .findFirst()
                .orElse(null);
        // 不含系统时间时，自动添加
        if (systemTimeItem == null) {
            // Placed at index 0, ahead of every file step.
            result.add(createItem("SysTime", "SysTime", Kits.getString(R.string.plf_libattery_sys_time_title)));
        }
        result.addAll(items);
        // The legacy flag is read again here, so the port step appears only outside legacy mode.
        if (!FeatureUtils.isVersion29Legacy()) {
            addDevicePortItem(result);
        }

        return result;
    }

    /**
     * Inserts one PortConfiguration entry when the feature is supported. It goes just before the
     * wiring-config entry, found by its localized title.
     */
    public final void addDevicePortItem(@NonNull List<GenericItem<OpenSiteSettingOrConfigItem>> result) {
        if (!isDevicePortSupported()) {
            return;
        }
        int wiringConfigIndex = -1;
        for (GenericItem<OpenSiteSettingOrConfigItem> item : result) {
            // Matching uses the displayed title string, so a wiring step whose title differs from
            // cfg_open_site_wire_config is not found.
            String wiringConfig = Kits.getString(R.string.cfg_open_site_wire_config);
            String title = item.getTitle();
            if (TextUtils.equals(wiringConfig, title)) {
                wiringConfigIndex = result.indexOf(item);
                break;
            }
        }
        GenericItem<OpenSiteSettingOrConfigItem> devicePortItem = createItem("PortConfiguration",
                "PortConfiguration", Kits.getString(R.string.cfg_device_port_set));
        // Example: wiring at index 3 puts the port entry at 3 and moves wiring to 4. With no
        // wiring entry, -1 becomes 0 and the port entry goes before SysTime.
        int index = Math.max(wiringConfigIndex, 0);
        result.add(index, devicePortItem);
    }

    /**
     * 列表末尾的下一步条目
     */
    public static class NextStepItem extends GenericItem<OpenSiteSettingOrConfigItem> {
        public NextStepItem(String title) {
            super(title);
        }

        @Override
        public int getItemType() {
            // Type 2 tells the list's adapter to render this apart from normal entries, which use
            // type 1.
            return 2;
        }
    }
}

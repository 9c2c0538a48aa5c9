/*
 * Drives the information-collection step of acceptance. parseImportedConfig gathers units from the
 * device-info, dynamic-data and acceptance steps of an imported configuration and keeps them in
 * importedUnits for findUnitInfo. It then calls requestCombinedData, which zips version items and
 * mobile data into system and GPRS rows. Next it queries the acceptance devices with
 * getFirstVersion() and appends a header plus one row per device. showItems adds a footer hint,
 * switches the button text to re-check and posts the list; a row's error mark is set when any of
 * its entries reports isPassedWithoutFailure().
 */
package acceptance.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.MultiTypeDividerUtils;

import app.inspection.InspectionInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 验收 - 信息采集
 *
 */
public class AcceptanceCollectionViewModel extends BaseAcceptanceViewModel {
    /**
     * 信息采集文件中-设备信息部分的类型标识
     */
    public static final String DEVICE_INFO_TYPE = "DeviceInfoCollection";

    /**
     * 信息采集文件中-动态数据部分的类型标识
     */
    public static final String DYNAMIC_DATA_TYPE = "DynamicDataCollection";

    /**
     * 信息采集文件中-验收数据部分的类型标识
     */
    public static final String ACCEPTANCE_TYPE = "iACCESSAcceptance";

    /**
     * 启动按钮的文本内容
     */
    public final ObservableField<String> startButtonText = new ObservableField<>(BaseApp.getContext()
            .getString(R.string.start_checking));

    /**
     * 检测按钮启用状态
     */
    public final ObservableBoolean checkEnabled = new ObservableBoolean(true);

    /**
     * 再次检查按钮是否可见
     */
    public final ObservableBoolean resultVisible = new ObservableBoolean(true);

    /**
     * 存储信息采集项的LiveData，用于界面展示
     */
    public final MutableLiveData<List<InfoCollectionItem>> infoItemsLiveData = new MutableLiveData<>();

    /**
     * 导入配置时记录的unit信息列表
     */
    public final List<ImportedConfigFileInfo.UnitInfo> importedUnits = new ArrayList<>();

    /**
     * 有任务失败时，标记错误提示
     *
     * @param infoCollectionItem 信息采集项
     * @param dataList           信息采集项的信息列表
     */
    public final void markErrorIfAnyFailed(InfoCollectionItem infoCollectionItem, List<? extends InspectionInfo> dataList) {
        // Marks the item on the first entry whose isPassedWithoutFailure() is true. It only ever
        // sets the mark and never clears it; an empty list leaves the mark unchanged.
        for (InspectionInfo info : dataList) {
            if (info.isPassedWithoutFailure()) {
                infoCollectionItem.showErrorMarkObs.set(true);
                break;
            }
        }
    }

    /**
     * 检查所有采集项是否都成功
     *
     * @param infoItemList 所有采集项
     * @return 是否全部成功
     */
    public boolean checkAllPassed(List<InfoCollectionItem> infoItemList) {
        // Unlike markErrorIfAnyFailed, this both sets and clears each item's mark. Items with
        // empty or null data keep their mark and do not affect the result. Example: item A with
        // entries [ok, one reporting isPassedWithoutFailure() true] and item B with [ok] leave A
        // marked, B unmarked, and return false.
        boolean isCheckPass = true;
        for (InfoCollectionItem infoCollectionItem : infoItemList) {
            List<InspectionInfo> dataList = infoCollectionItem.getData();

            if (CollectionUtil.isEmpty(dataList)) {
                continue;
            }

            boolean isItemPass = true;
            for (InspectionInfo info : dataList) {
                if (info.isPassedWithoutFailure()) {
                    isCheckPass = false;
                    isItemPass = false;
                    break;
                }
            }
            infoCollectionItem.showErrorMarkObs.set(!isItemPass);
        }
        return isCheckPass;
    }

    /**
     * 将设备信息列表转换为item
     *
     * @param deviceList 设备信息列表
     * @return 设备信息项列表
     */
    public final List<InfoCollectionItem> buildDeviceItems(List<AcceptanceDeviceInfo> deviceList) {
        List<InfoCollectionItem> mInfoItemList = new ArrayList<>();
        // A null or empty device list gives an empty result with no header; otherwise the header
        // is added even if every device is then skipped for having no entries.
        if (CollectionUtil.isNotEmpty(deviceList)) {
            mInfoItemList.add(new DeviceHeaderItem(BaseApp.getContext().getString(R.string.the_information_of_device)));
            for (AcceptanceDeviceInfo device : deviceList) {
                List<InspectionInfo> dataList = device.getInspectionInfoList();
                if (CollectionUtil.isEmpty(dataList)) {
                    continue;
                }

                InfoCollectionItem infoItem = new InfoCollectionItem(device.getDeviceName());
                infoItem.setDevTypeId(device.getDeviceTypeId());
                infoItem.setDevId(device.getDeviceId());
                mInfoItemList.add(infoItem);
                // The row gets its own copy of the entry list, and the mark is set from the
                // device's entries.
                infoItem.setData(new ArrayList<>(dataList));
                markErrorIfAnyFailed(infoItem, dataList);
            }
        }
        return mInfoItemList;
    }

    /**
     * 构建系统信息项和GPRS数据项
     *
     * @param systemList  系统信息列表
     * @param gprsDataRsp GPRS数据响应
     * @return 包含系统信息和GPRS数据的列表
     */
    public final List<InfoCollectionItem> buildSystemAndDataItems(List<InspectionInfo> systemList,
                                                                  BaseResponse<List<InspectionInfo>> gprsDataRsp) {
        List<InfoCollectionItem> mInfoItemList = new ArrayList<>();
        // systemList must not be null; it is stored as passed and, unlike the GPRS entries, is not
        // checked for failures.
        if (!systemList.isEmpty()) {
            InfoCollectionItem item = new InfoCollectionItem(
                    BaseApp.getContext().getString(R.string.the_information_of_system));
            item.setData(systemList);
            mInfoItemList.add(item);
        }

        List<InspectionInfo> data = gprsDataRsp.getData();
        // A failed GPRS response, or one with no data, adds no row.
        if (gprsDataRsp.isSuccess() && CollectionUtil.isNotEmpty(data)) {
            InfoCollectionItem item = new InfoCollectionItem(
                    BaseApp.getContext().getString(R.string.the_data_of_gprs));
            item.setData(new ArrayList<>(data));
            markErrorIfAnyFailed(item, data);
            mInfoItemList.add(item);
        }
        return mInfoItemList;
    }

    /**
     * 根据设备类型从导入的配置的unit信息列表中找到对应的unit信息
     *
     * @param devTypeId 设备类型id
     * @return unit信息
     */
    public Optional<ImportedConfigFileInfo.UnitInfo> findUnitInfo(String devTypeId) {
        // Returns the first imported unit whose device type equals devTypeId; a null id or an
        // empty importedUnits gives an empty Optional. In this class, importedUnits is filled only
        // by parseImportedConfig.
        if (devTypeId == null || CollectionUtil.isEmpty(importedUnits)) {
            return Optional.empty();
        }

        for (ImportedConfigFileInfo.UnitInfo unit : importedUnits) {
            if (TextUtils.equals(devTypeId, unit.getDeviceType())) {
                return Optional.of(unit);
            }
        }
        return Optional.empty();
    }

    /**
     * 获取信息采集项的LiveData
     *
     * @return 信息采集项的LiveData
     */
    public LiveData<List<InfoCollectionItem>> getInfoItemsLiveData() {
        return infoItemsLiveData;
    }

    /**
     * <p>DEVICE_INFO_TYPE:设备信息<br></p>
     * 请求设备信息
     *
     * @param combinedItems 组合的信息项
     * @param deviceList    设备信息列表
     * @return 信息采集项的Observable
     */
    @NonNull
    private ObservableSource<List<InfoCollectionItem>> createCombinedItems(List<InfoCollectionItem> combinedItems,
                                                               List<AcceptanceDeviceInfo> deviceList) {
        // Appends the device rows to the same combinedItems list, after the system and GPRS rows,
        // and emits that list.
        List<InfoCollectionItem> deviceItems = buildDeviceItems(deviceList);
        combinedItems.addAll(deviceItems);
        return Observable.just(combinedItems);
    }

    /**
     * <p>DEVICE_INFO_TYPE:设备信息<br></p>
     * 查询设备信息
     *
     * @param smuInfoList 导入配置文件中的unit信息列表
     * @param combinedItems 组合的信息项
     * @return 信息采集项的Observable
     */
    @NonNull
    private ObservableSource<List<InfoCollectionItem>> createCombinedItemsFromCache(List<ImportedConfigFileInfo.UnitInfo> smuInfoList,
                                                                        List<InfoCollectionItem> combinedItems) {
        // Runs only after the zip has emitted, so getFirstVersion() is read at that moment rather
        // than when the chain is built.
        return queryAcceptanceDevices(smuInfoList, getFirstVersion())
                .flatMap(deviceList -> createCombinedItems(combinedItems, deviceList));
    }

    /**
     * 展示组合的信息项
     *
     * @param combinedItems 信息采集项列表
     */
    public final void showItems(List<InfoCollectionItem> combinedItems) {
        startButtonText.set(BaseApp.getContext().getString(R.string.re_checking));
        checkEnabled.set(true);
        // Dividers are updated before the footer is appended, so the footer is not part of that
        // pass; postValue is used because this runs on an IO thread.
        MultiTypeDividerUtils.updateDividerVisibility(combinedItems);
        combinedItems.add(new HintFooterItem(BaseApp.getContext().getString(R.string.hint_info_collection_next_step)));
        infoItemsLiveData.postValue(combinedItems);
    }

    /**
     * 根据导入的配置的unit信息列表，发起请求，获取所有信息
     *
     * @param smuInfoList 导入配置文件中的unit信息列表
     */
    public final void requestCombinedData(List<ImportedConfigFileInfo.UnitInfo> smuInfoList) {
        // DEVICE_INFO_TYPE, DYNAMIC_DATA_TYPE（其中GPRS）, ACCEPTANCE_TYPE
        Observable.zip(queryVersionItems(), queryMobileData(),
                        this::buildSystemAndDataItems)
                .flatMap(combinedItems -> createCombinedItemsFromCache(smuInfoList, combinedItems))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestCombinedApis"))
                .subscribe(new DefaultObserver<List<InfoCollectionItem>>() {
                    // Set on each result so that onComplete does not post SUCCEED after EMPTY.
                    private boolean isEmptyResult;

                    @Override
                    public void onNext(@NonNull List<InfoCollectionItem> combinedItems) {
                        isEmptyResult = combinedItems.isEmpty();
                        if (combinedItems.isEmpty()) {
                            getLoadStateLiveData().postValue(LoadState.EMPTY);
                        } else {
                            showItems(combinedItems);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isEmptyResult) {
                            getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                        // Called when the chain is subscribed, before the scheduled requests
                        // start, so the cached versions and site name from an earlier run are
                        // cleared first.
                        setFirstVersion(null);
                        setSecondVersion(null);
                        setSiteName(null);
                    }
                });
    }

    /**
     * 解析导入的配置文件信息
     *
     * @param importedConfigData 导入的配置文件信息
     */
    public void parseImportedConfig(@NonNull ImportedConfigFileInfo importedConfigData) {
        List<ImportedConfigFileInfo.StepInfo> stepInfos = importedConfigData.getStepInfoList();
        // With no steps nothing is requested, and importedUnits keeps its previous content.
        if (CollectionUtil.isEmpty(stepInfos)) {
            return;
        }

        List<ImportedConfigFileInfo.UnitInfo> unitInfoList = new ArrayList<>();
        // Units from every step of the three types are merged in step order, and duplicates across
        // steps are kept.
        for (ImportedConfigFileInfo.StepInfo step : stepInfos) {
            if (DEVICE_INFO_TYPE.equals(step.getClassType())
                    || DYNAMIC_DATA_TYPE.equals(step.getClassType())
                    || ACCEPTANCE_TYPE.equals(step.getClassType())) {
                List<ImportedConfigFileInfo.UnitInfo> unitsInStep = step.getUnitInfoList();
                if (CollectionUtil.isNotEmpty(unitsInStep)) {
                    unitInfoList.addAll(unitsInStep);
                }
            }
        }

        // importedUnits is replaced, not appended to, so a new import does not mix with an earlier
        // one.
        importedUnits.clear();
        importedUnits.addAll(unitInfoList);

        requestCombinedData(unitInfoList);
    }

    /**
     * 设备信息项标题Item
     *
     */
    public static class DeviceHeaderItem extends InfoCollectionItem {
        public DeviceHeaderItem(String categoryName) {
            super(categoryName);
        }

        @Override
        public int getItemType() {
            // The header row reports type 0; HintFooterItem reports 2.
            return 0;
        }
    }

    /**
     * 设备信息采集完成后的提示Item
     *
     */
    public static class HintFooterItem extends InfoCollectionItem {
        public HintFooterItem(String categoryName) {
            super(categoryName);
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}

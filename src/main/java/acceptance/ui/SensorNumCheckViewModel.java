/*
 * Loads the sensor settings for the sensor count step. findSensorUnits picks the unit list of the
 * first step in the imported config whose class type is SensorNumCheck. OpenSiteService then
 * queries those units on the io scheduler, and populateSensorItems turns the response into a
 * header hint, one row per sensor and a footer hint. The list is published through sensorItems,
 * and the LoadState that populateSensorItems returns goes back to the BaseObserver.
 */
package acceptance.ui;

import app.connect.ServiceFacade;
import app.inspection.SensorSettingItem;
import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.MultiTypeDividerUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询传感器数量的viewModel
 */
public class SensorNumCheckViewModel extends LoadingViewModel {
    public static final String SENSOR_NUM_CHECK_TYPE = "SensorNumCheck";

    public final MutableLiveData<List<GenericItem<SensorSettingItem>>> sensorItems = new MutableLiveData<>();

    /**
     * 根据导入配置文件加载传感器信息
     *
     * @param importedConfigFileInfo importedConfigFileInfo
     */
    public void loadSensorItems(ImportedConfigFileInfo importedConfigFileInfo) {
        // A null config starts no request, so sensorItems keeps its previous value.
        if (importedConfigFileInfo == null) {
            return;
        }

        // The subscription is composed with mLifeComDisposable under this tag.
        final String tag = "Sensors";

        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.queryUnitInfos(findSensorUnits(importedConfigFileInfo)))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable(tag))
                .subscribe(new BaseObserver<>(this::populateSensorItems, this));
    }

    /**
     * Returns an empty list when the config has no steps or when no step has the SensorNumCheck
     * type. Only the first matching step is used.
     */
    public final List<ImportedConfigFileInfo.UnitInfo> findSensorUnits(
            ImportedConfigFileInfo importedConfigFileInfo) {
        List<ImportedConfigFileInfo.UnitInfo> unitInfoList = new ArrayList<>();

        List<ImportedConfigFileInfo.StepInfo> stepInfoList =
                importedConfigFileInfo.getStepInfoList();
        if (CollectionUtil.isEmpty(stepInfoList)) {
            return unitInfoList;
        }
        for (ImportedConfigFileInfo.StepInfo stepInfo : stepInfoList) {
            if (SENSOR_NUM_CHECK_TYPE.equals(stepInfo.getClassType())) {
                unitInfoList = stepInfo.getUnitInfoList();
                break;
            }
        }
        return unitInfoList;
    }

    public final LoadState populateSensorItems(BaseResponse<List<SensorSettingItem>> response) {
        List<SensorSettingItem> data = response.getData();
        // An empty or null response data list returns EMPTY without posting, so observers keep the
        // previous list.
        if (CollectionUtil.isEmpty(data)) {
            return LoadState.EMPTY;
        }

        List<GenericItem<SensorSettingItem>> genericItemList = new ArrayList<>();

        // For example, three sensors produce five rows: a type 0 hint, three sensor rows and a
        // type 2 hint.
        genericItemList.add(new GenericTypeItem(0,
                BaseApp.getContext()
                        .getString(R.string.hint_input_the_number_of_connected_device)));

        for (SensorSettingItem sensorSettingItem : data) {
            genericItemList.add(new GenericItem(sensorSettingItem.getItemTitle(), null,
                    sensorSettingItem));
        }

        // Divider visibility is computed before the footer hint is added, so the footer is left
        // out of that computation.
        MultiTypeDividerUtils.updateDividerVisibility(genericItemList);

        genericItemList.add(new GenericTypeItem(2,
                BaseApp.getContext().getString(R.string.hint_sensor_verification_next_step)));

        // postValue is used because the subscription runs on the io scheduler, away from the main
        // thread.
        sensorItems.postValue(genericItemList);
        return LoadState.SUCCEED;
    }

    public LiveData<List<GenericItem<SensorSettingItem>>> getSensorItems() {
        return sensorItems;
    }
}

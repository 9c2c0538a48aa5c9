/*
 * Holds the setting items and a flag telling whether any item's value differs from its default;
 * updateDataList recomputes the flag and publishes the list, and getDataList hands out a copy
 * typed as ICommonSettingData.
 */
package app.torletia;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.log.AppLogger;
import app.startup.OptionalListUtil;
import viewmodel.BaseViewModel;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 干接点配置VM
 */
public class TorleTiaViewModel extends BaseViewModel {
    public static final String TAG = "OmTorleTiaViewModel";
    public final MutableLiveData<List<TorleTiaItem>> dataList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changedState = new MutableLiveData<>(false);

    /**
     * 获取值已经设置的状态
     *
     * @return 布尔值
     */
    public LiveData<Boolean> getChangedState() {
        return changedState;
    }

    /**
     * 获取设置项的数据集合
     *
     * @return 集合
     */
    public List<ICommonSettingData> getDataList() {
        // The copy is a new list, so changing it leaves the LiveData value alone, though the items
        // are shared.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(dataList.getValue()))
            .stream().collect(Collectors.toList());
    }

    /**
     * 更新数据，并检查是否设置
     *
     * @param data 更新的数据
     */
    public void updateDataList(List<TorleTiaItem> data) {
        // Null or empty input clears the flag and keeps the previously published list.
        if (CollectionUtil.isEmpty(data)) {
            changedState.setValue(false);
            AppLogger.error(TAG, "data is empty.");
            return;
        }
        int count = 0;
        for (TorleTiaItem value : data) {
            if (TextUtils.equals(value.getItemValue(), value.getDefaultValue())) {
                count++;
            }
        }
        // Three items with two matching their defaults give count 2, not 3, so the flag becomes
        // true; TextUtils.equals counts two nulls as equal.
        changedState.setValue(count != data.size());
        dataList.setValue(data);
    }
}

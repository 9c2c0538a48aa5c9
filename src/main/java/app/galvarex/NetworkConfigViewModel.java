/*
 * Holds the network setting being edited plus a flag telling whether its current value differs
 * from its old value. setConfigItem is where both LiveData values change, and it derives the flag
 * from the item it is given. updateContentValue only edits and returns a bean without notifying
 * anyone, so a caller must pass the result to setConfigItem for observers and the flag to reflect
 * it.
 */
package app.galvarex;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.Optional;

import viewmodel.BaseViewModel;

/**
 * 网络配置的viewModel
 *
 */
public class NetworkConfigViewModel extends BaseViewModel {

    /**
     * 当前的配置项
     */
    public final MutableLiveData<NetworkConfigItemBean> configItem = new MutableLiveData<>();

    /**
     * 值发生了变化
     */
    public final MutableLiveData<Boolean> valueChanged = new MutableLiveData<>();

    /**
     * 获取值是否发生了变化
     *
     * @return flag
     */
    public LiveData<Boolean> getValueChanged() {
        return valueChanged;
    }

    /**
     * 获取当前的配置项
     *
     * @return 当前的配置项
     */
    public NetworkConfigItemBean getConfigItem() {
        // When nothing was set this returns a fresh bean that is not stored, so edits to it are
        // lost unless handed to setConfigItem; otherwise the stored bean itself is returned.
        return Optional.ofNullable(configItem.getValue()).orElse(new NetworkConfigItemBean());
    }

    /**
     * 更新值
     *
     * @param checkedId 索引
     * @return 更新后的配置项
     */
    public NetworkConfigItemBean updateContentValue(int checkedId) {
        NetworkConfigItemBean cacheBean = getConfigItem();
        // The index is stored as its decimal string, for example 2 becomes "2".
        cacheBean.setContentValue(checkedId + "");
        return cacheBean;
    }


    /**
     * 修改当前的值
     *
     * @param configItem 被修改的项
     */
    public void setConfigItem(NetworkConfigItemBean configItem) {
        this.configItem.setValue(configItem);
        // TextUtils.equals treats two nulls as equal, so an item with neither value set counts as
        // unchanged; configItem must be non-null or this line throws.
        valueChanged.setValue(!TextUtils.equals(configItem.getOldValue(), configItem.getContentValue()));
    }
}

/*
 * Holds the alarm-filter state shared by the filter screen and its observers: confirmed filter
 * parameters, the last tab index recorded per tab name, the latest tab selection, and a reset
 * flag. The writers use setValue, so they must be called on the main thread. Observers react to
 * filterParams, tabSelection and resetFlag, while tabIndexMap is read directly.
 */
package app.common.viewmodel;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.uikit.bean.AlarmFilterParams;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import java.util.HashMap;

public class AlarmFilterViewModel extends BaseViewModel {
    /**
     * 告警筛选后的参数
     */
    public final MutableLiveData<AlarmFilterParams> filterParams = new MutableLiveData<>();

    /**
     * 记录不同tab的index
     */
    public HashMap<String, Integer> tabIndexMap = new HashMap<>();

    /**
     * tab的筛选项
     */
    public MutableLiveData<Pair<String, Integer>> tabSelection = new MutableLiveData<>();

    /**
     *  是否重置筛选的标志位
     */
    public MutableLiveData<Boolean> resetFlag = new MutableLiveData<>();

    /**
     * 获取筛选参数
     */
    public LiveData<AlarmFilterParams> getFilterParams() {
        return filterParams;
    }

    /**
     * getTabIndexMap
     *
     * @return HashMap<String, Integer>
     */
    public HashMap<String, Integer> getTabIndexMap() {
        return tabIndexMap;
    }

    /**
     * 获取tab选择的筛选项
     *
     * @return LiveData
     */
    public LiveData<Pair<String, Integer>> getTabSelection() {
        return tabSelection;
    }

    /**
     * 是否需要重置筛选
     *
     * @return LiveData
     */
    public LiveData<Boolean> getResetFlag() {
        return resetFlag;
    }

    /**
     * 设置是否重置筛选
     *
     * @param resetFlag true: 重置 false：不重置
     */
    public void setResetFlag(boolean resetFlag) {
        this.resetFlag.setValue(resetFlag);
    }

    /**
     * 当进行筛选确定时，发送筛选参数
     *
     * @param tabIndex tab index
     * @param bundle   筛选条件
     */
    public void applyTabParams(int tabIndex, Bundle bundle) {
        // A new AlarmFilterParams is built on every call, so each confirmation reaches observers
        // as its own object.
        AlarmFilterParams filterParams = new AlarmFilterParams();
        filterParams.setTabIndex(tabIndex);
        filterParams.setBundle(bundle);
        this.filterParams.setValue(filterParams);
    }

    /**
     * 以默认tab（index为1）发送筛选参数
     *
     * @param bundle 筛选条件
     */
    public void applyDefaultFilter(Bundle bundle) {
        // Index 1 is the tab used when the caller gives no tab.
        int tabIndex = 1;
        applyTabParams(tabIndex, bundle);
    }

    /**
     * 记录Tab位置，同时通知刷新数据
     *
     * @param tabName  tab name
     * @param tabIndex tab index
     */
    public void putTabIndex(String tabName, int tabIndex) {
        // A repeated tab name replaces the earlier index, while tabSelection still fires, even
        // when the pair is unchanged.
        tabIndexMap.put(tabName, tabIndex);
        tabSelection.setValue(new Pair<>(tabName, tabIndex));
    }
}

package app.configuration.adapter;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;

/**
 * 数据改变监听器
 */
public interface DataChangeListener {
    /**
     * 数据变化
     *
     * @param dataList list
     */
    void onDataChanged(List<ICommonSettingData> dataList);
}

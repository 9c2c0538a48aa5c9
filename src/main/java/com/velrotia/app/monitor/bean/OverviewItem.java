package com.velrotia.app.monitor.bean;

import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.monitor.generated.MonitorCodes;

/**
 * 监控概览中的一项KPI：名称（带单位）与值，按列表项类型显示
 *
 * @param <T> 附带数据类型
 */
public class OverviewItem<T> extends GenericItem<T> {
    public OverviewItem(String title, String value) {
        super(title, value);
    }

    /**
     * The overview row layout binds its item under the name overviewItem.
     */
    @Override
    public int getVariableId() {
        return MonitorCodes.overviewItem;
    }
}

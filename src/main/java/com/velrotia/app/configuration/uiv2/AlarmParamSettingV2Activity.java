/*
 * Alarm parameter detail screen that reuses all of the parent activity's flow and only swaps in a
 * V2 adapter, a V2 layout and a six-column grid. The span lookup decides, for each position, how
 * many of the six columns a section item takes, so headers and footers fill a whole row and
 * parameter cells pack two or three to a row.
 */
package com.velrotia.app.configuration.uiv2;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.configuration.ui.AlarmParamSettingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.alarm.ui.AlarmParamSectionV2Adapter;

/**
 * 参数详情
 */
@Router(path = "/configuration/AlarmParamSettingV2Activity")
public class AlarmParamSettingV2Activity extends AlarmParamSettingActivity {
    /**
     * Total grid columns. Six divides by both 2 and 3, so single items get exactly half a row and
     * the others a third.
     */
    public static final int SPAN_COUNT2 = 6;

    @Override
    public void setSpanSizeLookup(BaseQuickAdapter adapter) {
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> {
            // Null positions and items that are not sections get span 0.
            if (adapter.getItem(position) == null) {
                return 0;
            }
            if (!(adapter.getItem(position) instanceof com.velrotia.app.configuration.bean.AlarmSettingSection)) {
                return 0;
            }
            AlarmSettingSection item = (AlarmSettingSection) adapter.getItem(position);
            if (item.isHeader() || item.isFooter()) {
                return SPAN_COUNT2;
            }
            // 单行展示
            if (item.getParamItem() != null && item.getParamItem().isSingle()) {
                // 6 / 2 = 3 columns, so two single-style items share a row.
                return Math.floorDiv(SPAN_COUNT2, 2);
            } else {
                // 6 / 3 = 2 columns, so three regular items share a row.
                return Math.floorDiv(SPAN_COUNT2, 3);
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter(List<AlarmSettingSection> items) {
        return new AlarmParamSectionV2Adapter(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_alarm_param_setting_v2;
    }

    @Override
    public int getSpanCount() {
        return SPAN_COUNT2;
    }
}

/*
 * Alarm setting list screen that keeps all of its parent's behaviour and only replaces the adapter
 * with the V2 variant, created over an empty list.
 */
package com.velrotia.app.configuration.uiv2;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.ui.AlarmSettingListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import app.alarm.ui.AlarmSettingV2Adapter;

/**
 * 告警参数列表
 */
@Router(path = "/configuration/AlarmSettingListV2Activity")
public class AlarmSettingListV2Activity extends AlarmSettingListActivity {


    @Override
    public BaseQuickAdapter createAdapter() {
        return new AlarmSettingV2Adapter(new ArrayList<>());
    }

}

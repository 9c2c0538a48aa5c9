/*
 * Hosts the active-alarm list fragment in a fragment container registered under a router path,
 * with the login lifecycle observer attached.
 */
package com.velrotia.app.alarm.uiv2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.alarm.active.ActiveAlarmListFragment2;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

@Router(path = "/alarm/AlarmActiveActivityV2")
public class AlarmActiveActivity extends BaseFragmentContainerActivity {

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Fragment getContentFragment() {
        Intent intent = getIntent();
        // With no intent the fragment is built with its defaults; otherwise the device_id extra,
        // which may be null, goes to newInstance.
        return intent == null ? new ActiveAlarmListFragment2() : ActiveAlarmListFragment2.newInstance(
                intent.getStringExtra("device_id"));
    }
}

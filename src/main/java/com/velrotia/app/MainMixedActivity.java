/*
 * Main tab activity variant that adds three things to MainActivity: an optional jump to router
 * settings after data init, a local logout broadcast that closes the page, and analytics
 * initialization with the current app id.
 */
package com.velrotia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;

/**
 * MainMixedActivity
 */
@Router(path = "/app/mainMixedActivity")
public class MainMixedActivity extends MainActivity {
    public boolean enterTypeFlag;
    public LogoutReceiver logoutReceiver;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only an explicit true extra opens the router settings screen; a missing extra counts as
        // false.
        enterTypeFlag = getIntent().getBooleanExtra("enterType", false);
        if (enterTypeFlag) {
            RouterUtils.startActivity("/configuration/RouterSetting");
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.com.energy.cloud.logout");
        logoutReceiver = new LogoutReceiver();
        // Local broadcast only: the receiver hears this action when it is sent through
        // LocalBroadcastManager in this process, and onDestroy unregisters the same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, intentFilter);
        HiAnalyticsUtils.getCountryIndexAndInit(this, getAppId(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter closes this activity; the intent contents are not
            // read.
            finish();
        }
    }
}

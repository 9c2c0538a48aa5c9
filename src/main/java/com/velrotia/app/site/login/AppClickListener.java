/*
 * Debounced row click that looks up the app's start activity by its start activity id and passes
 * it, with the adapter's activity, to AppUtils.goToActivity.
 */
package com.velrotia.app.site.login;

import android.view.View;

import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;

import app.monitor.model.DebouncedClickListener;

public class AppClickListener extends DebouncedClickListener {
    public final AppAdapter adapter;
    public final AppInfo appInfo;
    public final int position;

    public AppClickListener(AppAdapter adapter, AppInfo appInfo, int position) {
        this.adapter = adapter;
        this.appInfo = appInfo;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        AppActivityInfo appActivityInfo = appInfo.getActivityInfo(appInfo.getStartActivityId());
        // The app id is read from the adapter's current list at the stored position, while the
        // activity info comes from the captured appInfo.
        AppUtils.getInstance().goToActivity(adapter.activity, adapter.getData().get(position).getAppId(), appActivityInfo);
    }
}

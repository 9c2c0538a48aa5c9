package com.velrotia.app.uikit.bean;

import android.os.Bundle;

/**
 * A filter chosen for an alarm list: the bottom tab it applies to and the filter conditions.
 */
public class AlarmFilterParams {
    private int tabIndex;

    private Bundle bundle;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

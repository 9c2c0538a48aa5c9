// Stand-in for Huawei SecurityBase's SafeIntent (no registry here serves Huawei's SDKs): an Intent
// copy whose getters give the default instead of throwing when an extra cannot be read (a bad or
// foreign Parcelable, a wrong type).
package com.huawei.secure.android.common.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

public class SafeIntent extends Intent {
    private static final String TAG = "SafeIntent";

    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    @Override
    public String getAction() {
        try {
            return super.getAction();
        } catch (RuntimeException e) {
            Log.w(TAG, "getAction: " + e);
            return "";
        }
    }

    @Override
    public int getIntExtra(String name, int defaultValue) {
        try {
            return super.getIntExtra(name, defaultValue);
        } catch (RuntimeException e) {
            Log.w(TAG, "getIntExtra: " + e);
            return defaultValue;
        }
    }

    @Override
    public boolean getBooleanExtra(String name, boolean defaultValue) {
        try {
            return super.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            Log.w(TAG, "getBooleanExtra: " + e);
            return defaultValue;
        }
    }

    @Override
    public <T extends Parcelable> T getParcelableExtra(String name) {
        try {
            return super.getParcelableExtra(name);
        } catch (RuntimeException e) {
            Log.w(TAG, "getParcelableExtra: " + e);
            return null;
        }
    }

    @Override
    public Bundle getExtras() {
        try {
            return super.getExtras();
        } catch (RuntimeException e) {
            Log.w(TAG, "getExtras: " + e);
            return null;
        }
    }
}

// Stand-in for Huawei SecurityBase's SafeBundle (no registry here serves Huawei's SDKs): reads a
// Bundle, giving the default instead of throwing when a value cannot be read.
package com.huawei.secure.android.common.intent;

import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

public class SafeBundle {
    private static final String TAG = "SafeBundle";
    private final Bundle mBundle;

    public SafeBundle(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
    }

    public boolean getBoolean(String key) {
        try {
            return mBundle.getBoolean(key);
        } catch (RuntimeException e) {
            Log.w(TAG, "getBoolean: " + e);
            return false;
        }
    }

    public Serializable getSerializable(String key) {
        try {
            return mBundle.getSerializable(key);
        } catch (RuntimeException e) {
            Log.w(TAG, "getSerializable: " + e);
            return null;
        }
    }
}

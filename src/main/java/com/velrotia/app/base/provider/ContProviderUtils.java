package com.velrotia.app.base.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrotia.app.base.base.BaseApp;

/**
 * 进程共享数据: the process-wide values named in ContentProviderKey (login state, connection
 * flags, cached records), kept in the app's own preferences file so that every component reads
 * what another wrote. Values are booleans, strings, ints, longs or floats.
 */
public class ContProviderUtils {
    private static final String FILE_NAME = "cont_provider_data";

    private ContProviderUtils() {
    }

    private static SharedPreferences preferences() {
        return BaseApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据; a null value removes the key.
     *
     * @param key   key
     * @param value value
     */
    public static <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据
     *
     * @param key          key
     * @param defaultValue returned when nothing of the default's type is stored under the key
     * @return the stored value
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = preferences().getAll().get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }
}

/*
 * Puts the string for resourceId into resourceMap under key, replacing any earlier string for that
 * key, then returns value unchanged.
 */
package app.configuration.support;

import android.content.Context;

import java.util.HashMap;

/**
 * 将资源字符串放入Map
 *
 */
public final class ResourceMapHelper {
    public static Integer putResourceInMap(Context context, int resourceId, HashMap<Integer, String> resourceMap, Integer key, int value) {
        resourceMap.put(key, context.getString(resourceId));
        return value;
    }
}

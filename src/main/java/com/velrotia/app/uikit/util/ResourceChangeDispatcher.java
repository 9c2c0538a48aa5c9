/*
 * Keeps a static list of listeners and passes new Resources to each one when
 * notifyResourcesChanged runs. The copy-on-write list lets listeners add or remove themselves
 * during a notification without disturbing the loop, which sees the list as it was when iteration
 * began.
 */
package com.velrotia.app.uikit.util;

import android.content.res.Resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 多语言变化分发器
 *
 */
public class ResourceChangeDispatcher {

    public static final List<ResourcesChangeListener> listeners = new CopyOnWriteArrayList<>();

    /***
     * 添加语言变化监听类
     *
     * @param listener ResourcesChangeListener
     */
    public static void addListener(ResourcesChangeListener listener) {
        // Duplicates are detected with equals, so a listener added twice is notified only once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public static void clearListeners() {
        // The static list holds listeners strongly until they are removed or cleared.
        listeners.clear();
    }

    public static void removeListener(ResourcesChangeListener listener) {
        listeners.remove(listener);
    }

    /***
     * 通知语言变化
     *
     * @param resources 本地资源类
     */
    public static void notifyResourcesChanged(Resources resources) {
        // Listeners are called in registration order on the caller's thread, and an exception from
        // one stops the rest.
        for (ResourcesChangeListener listener : listeners) {
            listener.onResourcesChanged(resources);
        }
    }

    /**
     * 语言变化监听
     *
     */
    public interface ResourcesChangeListener {
        /**
         * 录入更新后的语言包
         *
         * @param resources 更新后的资源信息
         */
        void onResourcesChanged(Resources resources);
    }
}

package com.velrotia.app.uikit.bean;

/**
 * Disposes the subscriptions held for a page's lifecycle: one by its key, or all of them.
 */
public interface IDisposableLifeCycle {
    /**
     * 取消指定订阅
     *
     * @param key key
     */
    void dispose(String key);

    /**
     * 取消全部订阅
     */
    void disposeAll();
}

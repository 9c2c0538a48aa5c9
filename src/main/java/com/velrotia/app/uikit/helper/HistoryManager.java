/*
 * Caches one history bean per manager. The bean is loaded lazily as JSON from SharedPreferences
 * under the subclass's key and written back as JSON after it changes. Subclasses supply the key,
 * the bean class for parsing and a default bean for when nothing is stored. Adding loads or
 * creates the bean first. Removing acts only on an already cached bean, and clearing empties the
 * cache and deletes the stored key.
 */
package com.velrotia.app.uikit.helper;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.bean.SearchHistoryBean;

import java.util.List;
import java.util.Optional;

/**
 * 历史记录管理基类
 *
 * @param <T> 继承 {@link SearchHistoryBean} 的历史记录类型
 */
public abstract class HistoryManager<T extends SearchHistoryBean> implements HistoryStore {

    /**
     * In-memory copy shared by all methods; null until getHistories parses stored data or
     * addHistory creates a default.
     */
    private T history;

    /**
     * 获取指定存储 key 的 SharedPreferences 存储类
     *
     * @return {@link String} 的存储的key
     */
    public abstract String getStorageKey();

    /**
     * 获取 {@link SearchHistoryBean} 的子类
     *
     * @return {@link Class}
     */
    public abstract Class<T> getBeanClass();

    /**
     * 实例化历史记录实例,返回值确定泛型信息
     *
     * @return {@link T}
     */
    public abstract T createDefault();

    @Override
    public int addHistory(String history) {
        // Stored histories are read first when nothing is cached. If none are stored, it starts
        // from createDefault.
        if (this.history == null) {
            // Called for its side effect of filling the cache from storage; its return value is
            // discarded.
            getHistories();
        }
        T history1 = this.history;
        if (history1 == null) {
            history1 = createDefault();
            this.history = history1;
        }
        // The return value is whatever the bean's addHistory reports, and the bean is saved
        // whether or not it changed.
        int result = history1.addHistory(history);
        saveHistory(this, history1);
        return result;
    }

    @Override
    public List<String> getHistories() {
        if (history != null) {
            return history.getHistories();
        }
        String hisString = SharedPreferencesUtils.getInstances().getString(getStorageKey(), null);
        Class<T> beanClass = getBeanClass();
        T t = JsonUtil.jsonToObject(beanClass, hisString);

        // Returns null when jsonToObject yields null, for example when nothing is stored, and then
        // leaves the cache empty.
        return t == null ? null : (this.history = t).getHistories();
    }

    @Override
    public void clearHistory() {
        if (history != null) {
            history.removeAllHistory();
        }
        // The key is deleted rather than an empty bean being saved, so the next uncached read
        // finds nothing stored.
        SharedPreferencesUtils.getInstances().remove(getStorageKey());
    }

    @Override
    public void removeHistory(int index) {
        // If no bean is cached yet, nothing happens; a save happens only when removeFromIndex
        // reports true for that index.
        Optional.ofNullable(history)
            .filter(new RemoveIndexPredicate(index))
            .ifPresent(it -> saveHistory(this, it));
    }

    private static <T extends SearchHistoryBean> void saveHistory(HistoryManager<T> manager, T history1) {
        String hisString = JsonUtil.objectToJson(history1);
        SharedPreferencesUtils.getInstances().putString(manager.getStorageKey(), hisString);
    }
}

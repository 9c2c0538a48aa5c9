/*
 * Holds one shared event configuration map and uses it to turn a logical event key into an
 * analytics event id and a filtered parameter bundle. setConfigMap stores the map, and getEventId
 * and getParams read it. Until the map is set, every id lookup gives null and parameters pass
 * through unfiltered.
 */
package com.huawei.digitalpower.app.bi.helper;

import android.os.Bundle;

import com.huawei.digitalpower.app.bi.bean.EventConfigBean;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 事件配置帮助类
 *
 */
public class EventConfigHelper {
    private Map<String, EventConfigBean> mConfigMap;

    private EventConfigHelper() {
    }

    /**
     * 获取单例实例
     *
     * @return EventConfigHelper
     */
    public static EventConfigHelper getInstance() {
        return EventConfigHelper.Singleton.INSTANCE;
    }

    /**
     * 根据key获取eventId
     *
     * @param key 唯一标识
     * @return 对应的eventId
     */
    public String getEventId(String key) {
        // A null config map, an unknown key or a bean without an id all yield null here.
        return Optional.ofNullable(mConfigMap)
                .map(map -> map.get(key))
                .map(EventConfigBean::getEventId)
                .orElse(null);
    }

    /**
     * 根据key获取该命令的所有需要上报的参数
     *
     * @param key  唯一标识
     * @param data 原始数据
     * @return 参数数据
     */
    public Bundle getParams(String key, Bundle data) {
        Bundle bundle = new Bundle();
        List<String> keys = Optional.ofNullable(mConfigMap)
                .map(map -> map.get(key))
                .map(EventConfigBean::getParamKeys)
                .orElse(null);
        // When the key has no parameter list, all of data is copied unchanged.
        if (keys == null) {
            bundle.putAll(data);
            return bundle;
        }
        // Only listed keys with non-null values are kept, and each is stored as a string; keys [A,
        // B] with data {A: 1, C: x} give {A: "1"}.
        for (String param : keys) {
            Object value = data.get(param);
            if (value == null) {
                continue;
            }
            bundle.putString(param, value.toString());
        }
        return bundle;
    }

    /**
     * 設置configMap
     *
     * @param configMap 配置map
     */
    public void setConfigMap(Map<String, EventConfigBean> configMap) {
        this.mConfigMap = configMap;
    }

    public static final class Singleton {
        /**
         * EventConfigHelper单例类
         */
        private static final EventConfigHelper INSTANCE = new EventConfigHelper();

        private Singleton() {
        }
    }
}

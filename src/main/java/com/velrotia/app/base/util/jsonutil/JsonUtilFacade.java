/*
 * Singleton facade over JsonUtilApi. Each call goes to an implementation fetched from RouterUtils
 * at ROUTE_URL when one was obtained, and otherwise to the static JsonUtil helpers. The lookup
 * runs once, in the private constructor while INSTANCE is initialised. If it throws (which is
 * logged) or yields null, mJsonUtilApi stays null for the life of the class, and every call then
 * takes the JsonUtil path. hasFastjson reports which path is active. addFastJsonConverter has no
 * fallback, and mapToBundle always uses JsonUtil.
 */
package com.velrotia.app.base.util.jsonutil;

import android.os.Bundle;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import app.log.AppLogger;

/**
 * JsonUtil
 */
public class JsonUtilFacade implements JsonUtilApi {
    /**
     * 单例对象
     */
    public static final JsonUtilFacade INSTANCE = new JsonUtilFacade();

    private static final String TAG = "JsonUtilFacade";
    /**
     * Written only in the constructor. Every delegating method null-checks it before use rather
     * than assuming the lookup worked.
     */
    private JsonUtilApi mJsonUtilApi;

    /**
     * 构造函数
     */
    private JsonUtilFacade() {
        // Any exception is caught so a failed lookup cannot break static initialisation of
        // INSTANCE; the facade then runs on the JsonUtil fallbacks.
        try {
            mJsonUtilApi = RouterUtils.getInterfaceImpl(JsonUtilApi.ROUTE_URL, JsonUtilApi.class);
        } catch (Exception e) {
            AppLogger.error(TAG, "mJsonUtilApi init fail : " + e.getMessage());
        }
    }

    /**
     * JSON工具类
     *
     * @return {@link JsonUtilFacade}
     */
    public static JsonUtilFacade getInstance() {
        // Returns the eagerly created instance, so the router lookup has already happened by the
        // time this returns.
        return INSTANCE;
    }

    @Override
    public void addFastJsonConverter(Object callback) {
        // Without a routed implementation the converter is silently dropped, because JsonUtil
        // offers no counterpart here.
        if (mJsonUtilApi != null) {
            mJsonUtilApi.addFastJsonConverter(callback);
        }
    }

    @Override
    public <T> T getDataFromAssetFile(Class<T> clazz, String fileName) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.getDataFromAssetFile(clazz, fileName);
        }
        return JsonUtil.getDataFromAssetFile(clazz, fileName);
    }

    @Override
    public String getEchartString(Object object) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.getEchartString(object);
        }
        // On the fallback path the chart string is just the plain objectToJson output, with no
        // chart-specific handling.
        return JsonUtil.objectToJson(object);
    }

    @Override
    public <T> List<T> getListFromAssetFile(Class<T> clazz, String fileName) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.getListFromAssetFile(clazz, fileName);
        }
        return JsonUtil.getListFromAssetFile(clazz, fileName);
    }

    @Override
    public <K, V> Map<K, V> getMapFromAssetFile(Class<K> keyClass, Class<V> valueClass, String filename) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.getMapFromAssetFile(keyClass, valueClass, filename);
        }
        return JsonUtil.getMapFromAssetFile(keyClass, valueClass, filename);
    }

    @Override
    public <K, V> Map<K, List<V>> getMapListFromAssetFile(Class<K> keyClass, Class<V> valueClass, String filename) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.getMapListFromAssetFile(keyClass, valueClass, filename);
        }
        return JsonUtil.getMapListFromAssetFile(keyClass, valueClass, filename);
    }

    /**
     * hasFastjson 是否有fastjson
     *
     * @return boolean
     */
    public boolean hasFastjson() {
        // True only when the router lookup produced a non-null implementation; it checks nothing
        // else about that object.
        return mJsonUtilApi != null;
    }

    @Override
    public <T> List<T> jsonToList(Class<T> clazz, String jsonObject) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.jsonToList(clazz, jsonObject);
        }
        return JsonUtil.jsonToList(clazz, jsonObject);
    }

    @Override
    public <K, V> Map<K, V> jsonToMap(Class<K> keyClass, Class<V> valueClass, String jsonObject) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.jsonToMap(keyClass, valueClass, jsonObject);
        }
        return JsonUtil.jsonToMap(keyClass, valueClass, jsonObject);
    }

    @Override
    public <K, V> Map<K, List<V>> jsonToMapList(Class<K> keyClass, Class<V> valueClass, String jsonObject) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.jsonToMapList(keyClass, valueClass, jsonObject);
        }
        return JsonUtil.jsonToMapList(keyClass, valueClass, jsonObject);
    }

    @Override
    public <T> T jsonToObject(Class<T> clazz, String jsonObject) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.jsonToObject(clazz, jsonObject);
        }
        return JsonUtil.jsonToObject(clazz, jsonObject);
    }

    /**
     * mapToBundle
     *
     * @param mapObject 对象
     * @return Bundle
     */
    public Bundle mapToBundle(Map<String, ?> mapObject) {
        // Always handled by JsonUtil, whether or not a routed implementation exists.
        return JsonUtil.mapToBundle(mapObject);
    }

    @Override
    public String objectToJson(Object object) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.objectToJson(object);
        }
        return JsonUtil.objectToJson(object);
    }

    @Override
    public <T> List<T> parseArray(String text, Class<T> clazz) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.parseArray(text, clazz);
        }
        return JsonUtil.parseArray(text, clazz);
    }

    @Override
    public <T> T parseObject(String text, Class<T> clazz) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.parseObject(text, clazz);
        }
        return JsonUtil.parseObject(text, clazz);
    }

    @Override
    public String toJson(Object object) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.toJson(object);
        }
        return JsonUtil.toJson(object);
    }

    @Override
    public <T> T jsonToObject(TypeReference<T> obj, Object object) {
        if (mJsonUtilApi != null) {
            return mJsonUtilApi.jsonToObject(obj, object);
        }
        // Same routing as the other methods: the routed implementation when present, else the
        // static JsonUtil overload taking a TypeReference.
        return JsonUtil.jsonToObject(obj, object);
    }
}

package com.velrotia.app.base.util;

import android.os.Bundle;
import android.os.Parcelable;

import app.log.AppLogger;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Json 工具类，只做通用解析，业务接口请不要放到这个工具类
 *
 */
public class JsonUtil {
    public static final String FILE_TYPE_JSON = ".json";

    private static final String TAG = "JsonUtil";

    /**
     * A new mapper is built on every call. ANY field visibility lets private fields bind without
     * getters. Unknown JSON keys are ignored instead of failing the parse.
     */
    private static ObjectMapper obtainObjectManager() {
        ObjectMapper mapperClose = new ObjectMapper();
        mapperClose.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapperClose.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapperClose;
    }

    private static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
        return obtainObjectManager().getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }

    /**
     * 从assets下的json文件中读取数据
     *
     * @param cl       cl
     * @param fileName 文件名称
     * @param <T>      <T>
     * @return 解析数据
     */
    public static <T> T getDataFromAssetFile(Class<T> cl, String fileName) {
        String json = FileUtils.getJsonFromFile(fileName);
        return jsonToObject(cl, json);
    }

    /**
     * 从assets下的json文件中读取数据
     *
     * @param cl       cl
     * @param fileName 文件名称
     * @param <T>      <T>
     * @return 解析数据
     */
    public static <T> List<T> getListFromAssetFile(Class<T> cl, String fileName) {
        String json = FileUtils.getJsonFromFile(fileName);
        // An absent or empty file yields an empty list, never null.
        if (!StringUtils.isNullSting(json)) {
            return jsonToList(cl, json);
        }
        return new ArrayList<T>();
    }

    /**
     * map
     *
     * @param key      key
     * @param value    值
     * @param fileName 文件名称
     * @return map
     */
    public static <K, V> Map<K, V> getMapFromAssetFile(Class<K> key, Class<V> value, String fileName) {
        return getMapFromAssetFile(HashMap.class, key, value, fileName);
    }

    /**
     * 从asset文件读取数据，将其转为Map<K, List<V>>
     *
     * @param key      键
     * @param value    值
     * @param fileName 文件
     * @param <K>      泛型 键
     * @param <V>      泛型 值
     * @return Map
     */
    public static <K, V> Map<K, List<V>> getMapListFromAssetFile(Class<K> key, Class<V> value, String fileName) {
        String json = FileUtils.getJsonFromFile(fileName);
        return jsonToMapList(key, value, json);
    }

    /**
     * 将JSON转LIST
     *
     * @param cl   cl
     * @param json json
     * @param <T>  <T>
     * @return 解析数据
     */
    public static <T> List<T> jsonToList(Class<T> cl, String json) {
        ObjectMapper mapper = obtainObjectManager();
        JavaType javaType = mapper.getTypeFactory().constructParametricType(List.class, cl);
        try {
            return mapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            // Parse failures go through logAndCreateList instead of throwing.
            return LogFormatUtils.logAndCreateList(TAG, e.getMessage());
        }
    }

    /**
     * 将json字符串转换为Map
     *
     * @param key   key
     * @param value value
     * @param json  json
     * @param <K>   <K>
     * @param <V>   <V>
     * @return 解析数据
     */
    public static <K, V> Map<K, V> jsonToMap(Class<K> key, Class<V> value, String json) {
        return jsonToMap(HashMap.class, key, value, json);
    }

    /**
     * 将json格式的数据转化为map
     *
     * @param key   key
     * @param value value
     * @param json  json
     * @param <K>   <K>
     * @param <V>   <V>
     * @return 解析数据
     */
    public static <K, V> Map<K, List<V>> jsonToMapList(Class<K> key, Class<V> value, String json) {
        // Empty input and parse failure both return null, unlike jsonToList.
        if (StringUtils.isNullSting(json)) {
            return null;
        }
        ObjectMapper mapper = obtainObjectManager();

        // Builds HashMap<K, List<V>> so list elements are bound to V rather than generic maps.
        JavaType javaMapType = mapper.getTypeFactory()
                .constructParametricType(HashMap.class,
                        mapper.getTypeFactory().constructType(key),
                        mapper.getTypeFactory().constructParametricType(List.class, value));
        try {
            return mapper.readValue(json, javaMapType);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 将json字符串转换为BEAN对象
     *
     * @param clazz class
     * @param json  json
     * @param <T>   <T>
     * @return 解析数据
     */
    public static <T> T jsonToObject(Class<T> clazz, String json) {
        // Null is returned both for empty input and for malformed JSON.
        T result = null;
        if (StringUtils.isNullSting(json)) {
            return result;
        }
        ObjectMapper mapper = obtainObjectManager();
        try {
            result = mapper.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 将给定Map添加到Bundle中
     *
     * @param paramsMap paramsMap
     * @return Bundle
     */
    public static Bundle mapToBundle(Map<String, ?> paramsMap) {
        Bundle bundle = new Bundle();
        // A null map yields an empty Bundle.
        Set<? extends Map.Entry<String, ?>> entries = Optional.ofNullable(paramsMap)
                .map(Map::entrySet)
                .orElse(new HashSet<>());
        for (Map.Entry<String, ?> entry : entries) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // Order matters: String is tested before Serializable, and Parcelable before
            // Serializable, so a class implementing both is stored as Parcelable. Types such as
            // Long or Double fall through to putSerializable.
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (float) value);
            } else if (value instanceof String) {
                String string = (String) value;
                // Any string containing "string." is passed to Kits.getString, and its result is
                // stored instead of the raw text.
                if (string.contains("string.")) {
                    bundle.putString(key, Kits.getString(string));
                } else {
                    bundle.putString(key, string);
                }
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // 对于其他类型直接转成字符串传递。
                bundle.putString(key, objectToJson(value));
            }
        }
        return bundle;
    }

    /**
     * 将对象转为JSON
     *
     * @param object object
     * @return String
     */
    public static String objectToJson(Object object) {
        String result = null;
        if (object == null) {
            return result;
        }
        // This is a plain mapper, not obtainObjectManager, so default Jackson visibility applies
        // when writing.
        ObjectMapper mapperClose = new ObjectMapper();
        try {
            result = mapperClose.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, "objectToString exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * 将json字符串转换为LISt对象
     *
     * @param json   json
     * @param clazz  class
     * @param <T>    <T>
     * @return 解析数据
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            ObjectMapper mapper = obtainObjectManager();
            JavaType type = getCollectionType(ArrayList.class, clazz);
            // Returns null on parse failure. json is not checked for emptiness first.
            return mapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 将json字符串转换为BEAN对象
     *
     * @param json   json
     * @param clazz  class
     * @param <T>    <T>
     * @return 解析数据
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return jsonToObject(clazz, json);
    }

    /**
     * 将对象转为JSON
     *
     * @param json json
     * @return String
     */
    @Deprecated
    public static String toJson(Object json) {
        // Never returns null: a null input or a serialization failure gives "".
        String eqJson = objectToJson(json);
        if (eqJson == null) {
            eqJson = "";
        }
        return eqJson;
    }

    /**
     * 从asset文件读取数据，将其转为Map<K, V>
     *
     * @param mapClass Class
     * @param key      键
     * @param value    值
     * @param fileName 文件
     * @param <M>      Map泛型
     * @param <K>      泛型 键
     * @param <V>      泛型 值
     * @return Map
     */
    public static <M, K, V> Map<K, V> getMapFromAssetFile(Class<M> mapClass, Class<K> key, Class<V> value,
                                                          String fileName) {
        String json = FileUtils.getJsonFromFile(fileName);
        return jsonToMap(mapClass, key, value, json);
    }

    /**
     * 根据指定类型(mapClass)，将json格式的数据转化为map
     *
     * @param mapClass Class
     * @param key      键
     * @param value    值
     * @param json     json
     * @param <M>      Map泛型
     * @param <K>      泛型 键
     * @param <V>      泛型 值
     * @return Map
     */
    public static <M, K, V> Map<K, V> jsonToMap(Class<M> mapClass, Class<K> key, Class<V> value, String json) {
        if (StringUtils.isNullSting(json)) {
            return null;
        }
        ObjectMapper mapper = obtainObjectManager();

        // mapClass decides the concrete Map type that is created, e.g. TreeMap for sorted keys.
        JavaType javaMapType = mapper.getTypeFactory().constructParametricType(mapClass, key, value);
        try {
            return mapper.readValue(json, javaMapType);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * json数据转化成指定对象
     */
    public static <T> T jsonToObject(TypeReference<T> type, Object data) {
        // Non-string data is first serialized and then read back as the target type. A String is
        // taken as JSON text as it is.
        if (data == null) return null;

        ObjectMapper mapper = obtainObjectManager();
        try {
            String jsonStr;
            if (data instanceof String) {
                jsonStr = (String) data;
            } else {
                jsonStr = mapper.writeValueAsString(data);
            }

            return mapper.readValue(jsonStr, type);
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return null;
    }
}

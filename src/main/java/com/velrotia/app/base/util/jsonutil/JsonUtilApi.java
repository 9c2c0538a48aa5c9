package com.velrotia.app.base.util.jsonutil;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * JSON工具类API
 *
 */
public interface JsonUtilApi {
    /**
     * 路由地址
     */
    String ROUTE_URL = "/utils/json";

    /**
     * 添加FastJsonConverter
     *
     * @param callback 转换器
     */
    void addFastJsonConverter(Object callback);

    /**
     * 从assets中读取JSON文件，要在worker线程中调用
     *
     * @param clazz    实体
     * @param fileName JSON文件名
     * @param <T>      实体类型
     * @return Object
     */
    <T> T getDataFromAssetFile(Class<T> clazz, String fileName);

    /**
     * 对象转成图表使用的字符串
     *
     * @param object 入参
     * @return 字符串
     */
    String getEchartString(Object object);

    /**
     * 从assets中读取JSON文件，要在worker线程中调用
     *
     * @param clazz 实体
     * @param fileName JSON文件名
     * @param <T>      实体类型
     * @return List
     */
    <T> List<T> getListFromAssetFile(Class<T> clazz, String fileName);

    /**
     * 从assets中读取JSON文件，要在worker线程中调用
     *
     * @param keyClass   Key类型
     * @param valueClass Value类型
     * @param filename   文件名
     * @param <K>        Key类型
     * @param <V>        Value类型
     * @return Map
     */
    <K, V> Map<K, V> getMapFromAssetFile(Class<K> keyClass, Class<V> valueClass, String filename);

    /**
     * 从assets中读取JSON文件
     *
     * @param keyClass   Key类型
     * @param valueClass Value类型
     * @param filename   文件名
     * @param <K>        Key类型
     * @param <V>        Value类型
     * @return Map
     */
    <K, V> Map<K, List<V>> getMapListFromAssetFile(Class<K> keyClass, Class<V> valueClass, String filename);

    /**
     * JSONArray转对象
     *
     * @param clazz      实体
     * @param jsonObject 对象
     * @param <T>        实体类型
     * @return List 列表
     */
    <T> List<T> jsonToList(Class<T> clazz, String jsonObject);

    /**
     * 对象解析成字典
     *
     * @param jsonObject 对象
     * @return Map
     */
    <K, V> Map<K, V> jsonToMap(Class<K> keyClass, Class<V> valueClass, String jsonObject);

    /**
     * 对象解析成字典
     *
     * @param jsonObject 对象
     * @return Map
     */
    <K, V> Map<K, List<V>> jsonToMapList(Class<K> keyClass, Class<V> valueClass, String jsonObject);

    /**
     * 转对象
     *
     * @param clazz      实体
     * @param jsonObject 对象
     * @param <T>        实体类型
     * @return 对象
     */
    <T> T jsonToObject(Class<T> clazz, String jsonObject);

    /**
     * 转对象
     *
     * @param obj    实体
     * @param object 对象
     * @param <T>    实体类型
     * @return 对象
     */
    <T> T jsonToObject(TypeReference<T> obj, Object object);

    /**
     * 对象列表转字符串
     *
     * @param object 对象列表
     * @return 字符串
     */
    String objectToJson(Object object);

    /**
     * 字符串解析成 List
     *
     * @param text  字符串
     * @param clazz class
     * @param <T>   泛型
     * @return list
     */
    <T> List<T> parseArray(String text, Class<T> clazz);

    /**
     * 字符串转 T
     *
     * @param text  text
     * @param clazz class
     * @param <T>   泛型
     * @return clazz
     */
    <T> T parseObject(String text, Class<T> clazz);

    /**
     * 对象转字符串
     *
     * @param object 对象
     * @return 字符串
     */
    String toJson(Object object);
}

/*
 * Describes one navigation target: a target class name, url, id, package, intent flag, request
 * code and arguments. Arguments come from two places, the JSON-mapped args map and an ownBundle
 * that Jackson skips. getBundleArgs merges the two into a new Bundle, the map first and the bundle
 * on top. Setters return this, so a target can be built in one chained expression.
 */
package com.velrotia.app.base.appinfo;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.JsonUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;

public class AppActivityInfo {
    private String targetClass;
    private String url;
    private String id;
    private String desc;
    private String packageName;
    private Integer intentFlag;
    private Integer reqCode;
    private Map<String, Object> args;
    @JsonIgnore
    private Bundle ownBundle;

    /**
     * Stores Boolean, Integer, Float and String values with their own Bundle types, and any other
     * value as the string that JsonUtil.objectToJson returns, so a Long or Double ends up as text,
     * not as a number. A null map gives an empty Bundle.
     */
    private Bundle mapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        Optional.ofNullable(map)
                .map(Map::entrySet)
                .orElse(new HashSet<>())
                .forEach(entry -> {
                    Object value = entry.getValue();
                    String key = entry.getKey();
                    if (value instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else {
                        bundle.putString(key, JsonUtil.objectToJson(value));
                    }
                });
        return bundle;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    @NonNull
    public Bundle getBundleArgs() {
        Bundle bundle = mapToBundle(args);
        if (ownBundle != null) {
            // This runs after the conversion, so ownBundle wins for a key in both: args {"mode":
            // 1} plus an ownBundle with mode="x" gives mode="x".
            bundle.putAll(ownBundle);
        }
        return bundle;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public Integer getIntentFlag() {
        return intentFlag;
    }

    public Bundle getOwnBundle() {
        return ownBundle;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getReqCode() {
        return reqCode;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public String getUrl() {
        return url;
    }

    public AppActivityInfo setArgs(Map<String, Object> args) {
        this.args = args;
        return this;
    }

    public AppActivityInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public AppActivityInfo setId(String id) {
        this.id = id;
        return this;
    }

    public AppActivityInfo setIntentFlag(Integer intentFlag) {
        this.intentFlag = intentFlag;
        return this;
    }

    public AppActivityInfo setOwnBundle(Bundle ownBundle) {
        this.ownBundle = ownBundle;
        return this;
    }

    public AppActivityInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppActivityInfo setReqCode(Integer reqCode) {
        this.reqCode = reqCode;
        return this;
    }

    public AppActivityInfo setTargetClass(String targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public AppActivityInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Converts right away, so later edits to the map are not seen, and it replaces any Bundle set
     * before.
     */
    public AppActivityInfo setOwnBundle(Map<String, Object> map) {
        this.ownBundle = mapToBundle(map);
        return this;
    }
}

/*
 * Carries one keyed batch of level values to SignalManager and records what processing did to it.
 * matched is set when a binding was found, state when the aggregated state changed, and completed
 * once a ViewBinder applied it. Three sentinel instances with null fields stand for task commands
 * and are recognised by identity, not by content.
 */
package app.site.binding;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 信号请求
 */
public class SignalRequest {
    /**
     * Compared by reference in SignalManager.actions; their null key and state map are not read on
     * that path.
     */
    public static final SignalRequest STOP_TASK = new SignalRequest(null, null, null);

    public static final SignalRequest START_TASK = new SignalRequest(null, null, null);

    public static final SignalRequest RESUME_TASK = new SignalRequest(null, null, null);

    /**
     * 签名名称
     */
    public String key;

    /**
     * 签名参数
     */
    public Map<String, Object> params;

    /**
     * 状态字典
     */
    public Map<String, String> stateMap;

    /**
     * 是否匹配标识
     */
    public boolean matched;

    /**
     * 状态
     */
    public String state;

    /**
     * 是否完成标识
     */
    public AtomicBoolean completed = new AtomicBoolean(false);

    /**
     * matched starts false; stateMap and params are kept by reference, not copied.
     */
    public SignalRequest(String key, Map<String, String> stateMap, Map<String, Object> params) {
        this.key = key;
        this.params = params;
        this.matched = false;
        this.stateMap = stateMap;
    }

    /**
     * 创建单一名称实例。
     *
     * @param key 单一签名
     * @return 请求对象
     */
    public static SignalRequest ofKey(String key) {
        // Builds {"1":"3"}, which against a default binding ({"1":"0"}) resolves to state "3".
        Map<String, String> data = new ArrayMap<>();
        data.put(SignalBinding.LEVEL_ONE, SignalBinding.LEVEL_THREE);
        return new SignalRequest(key, data, new HashMap<>());
    }

    public Map<String, String> getStateMap() {
        return stateMap;
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public String getKey() {
        return key;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * 获取状态
     *
     * @return String
     */
    public String getState() {
        return state;
    }

    /**
     * 是否匹配成功
     *
     * @return boolean
     */
    public boolean isMatched() {
        return matched;
    }

    public AtomicBoolean getCompleted() {
        return completed;
    }

    public void setStateMap(Map<String, String> stateMap) {
        this.stateMap = stateMap;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCompleted(AtomicBoolean completed) {
        this.completed = completed;
    }
}

/*
 * Holds one keyed signal's level table and last aggregated state, and folds incoming level values
 * into a single state. SignalManager builds a binding, feeds each request's state map through
 * resolveState, and compares the answer with getResult. On a change it calls notifyListener before
 * storing the new value with setResult. The values map belongs to the binding and is changed in
 * place, so requests accumulate: a key updated by one request keeps that value until a later
 * request overwrites it.
 */
package app.site.binding;

import android.util.ArrayMap;

import java.util.Map;

/**
 * 组件绑定对象
 */
public class SignalBinding {
    /**
     * 正常状态
     */
    public static final String STATE_ZERO = "0";

    /**
     * 级别一
     */
    public static final String LEVEL_ONE = "1";

    /**
     * 级别二
     */
    public static final String LEVEL_TWO = "2";

    /**
     * 级别三
     */
    public static final String LEVEL_THREE = "3";

    /**
     * 提示状态
     */
    public static final String STATE_ONE = "1";

    /**
     * 告警状态
     */
    public static final String STATE_TWO = "2";

    public SignalManager manager;

    public ViewBinder listener;

    public String key;

    /**
     * Level table keyed by sub-signal name; resolveState only overwrites keys already present, so
     * its key set is fixed by the constructor.
     */
    public Map<String, String> values = new ArrayMap<>();

    /**
     * Last state stored by the manager; it starts at STATE_ZERO and is returned unchanged when
     * resolveState gets no data.
     */
    public String result = STATE_ZERO;

    /**
     * 初始化 binding
     *
     * @param manager        信号管理器
     * @param key            信号名称
     * @param signalToStatus 信号处理规则
     * @param listener       信号回调实现
     */
    public SignalBinding(SignalManager manager, String key,
                         Map<String, String> signalToStatus, ViewBinder listener) {
        this.manager = manager;
        this.key = key;
        this.listener = listener;
        // A null or empty rule map falls back to the single entry {"1":"0"}, so a new binding has
        // at least one level to aggregate.
        if (signalToStatus == null || signalToStatus.isEmpty()) {
            this.values.put(LEVEL_ONE, STATE_ZERO);
        } else {
            // Entries are copied into the binding's own map, so later changes to the caller's map
            // do not reach it.
            this.values.putAll(signalToStatus);
        }
    }

    /**
     * 初始化 binding
     *
     * @param manager  信号管理器
     * @param key      信号名称
     * @param listener 信号回调实现
     */
    public SignalBinding(SignalManager manager, String key, ViewBinder listener) {
        this.manager = manager;
        this.key = key;
        this.listener = listener;
        this.values.put(LEVEL_ONE, STATE_ZERO);
    }

    /**
     * 聚合告警状态, 规则：
     * 1. 存在一级告警，则为一级
     * 2. 无一级但存在二级，则为二级
     * 3. 均为三级，则为三级
     *
     * @param values 原始数值
     * @return 归类化告警数值
     */
    public String aggregateState(Map<String, String> values) {
        if (values == null || values.isEmpty()) {
            return STATE_ZERO;
        }
        // Counts entries per level value; values other than "1", "2" or "3" (such as "0") land in
        // no counter but still count toward values.size().
        int levelOne = 0;
        int levelTwo = 0;
        int levelThree = 0;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (LEVEL_ONE.equals(entry.getValue())) {
                levelOne += 1;
            } else if (LEVEL_TWO.equals(entry.getValue())) {
                levelTwo += 1;
            } else if (LEVEL_THREE.equals(entry.getValue())) {
                levelThree += 1;
            }
        }
        // Level one wins over everything, then level two; for example {"a":"3","b":"2"} gives
        // levelTwo=1 and returns "2".
        if (levelOne > 0) {
            return STATE_ONE;
        }
        if (levelTwo > 0) {
            return STATE_TWO;
        }
        // Level three is returned only when every entry is "3"; {"a":"3","b":"0"} has levelThree 1
        // against size 2 and falls through to STATE_ZERO.
        if (levelThree == values.size()) {
            return LEVEL_THREE;
        }
        return STATE_ZERO;
    }

    /**
     * 查询状态
     *
     * @param data 原始数值
     * @return 当前状态
     */
    public String resolveState(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return result;
        }
        // Overwrites known keys with the request's values and ignores request keys the binding
        // lacks; values {"1":"0"} with data {"1":"3"} becomes {"1":"3"} and aggregates to "3".
        values.forEach((key, value) -> {
            if (data.containsKey(key)) {
                values.put(key, data.get(key));
            }
        });

        return aggregateState(values);
    }

    /**
     * 获取签名名称
     *
     * @return String
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取监听器
     *
     * @return listener
     */
    public ViewBinder getListener() {
        return listener;
    }

    /**
     * 管理器获取
     *
     * @return SignalManager
     */
    public SignalManager getManager() {
        return manager;
    }

    /**
     * 获取结果
     *
     * @return result
     */
    public String getResult() {
        return result;
    }

    /**
     * 通知监听器结果
     *
     * @param state 告警请求
     */
    public void notifyListener(SignalRequest state) {
        // Without a listener the manager still updates the result; only the view callback is
        // skipped.
        if (listener == null) {
            return;
        }
        listener.dispatch(this, state);
    }

    /**
     * 设置监听器
     *
     * @param listener listener
     */
    public void setListener(ViewBinder listener) {
        this.listener = listener;
    }

    /**
     * 设置结果
     *
     * @param result result
     */
    public void setResult(String result) {
        this.result = result;
    }
}

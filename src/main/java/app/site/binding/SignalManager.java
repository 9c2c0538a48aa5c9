/*
 * Routes signal requests to keyed bindings and raises page-level callbacks when the bindings in
 * given states match configured key sets. Requests enter through submitRequest, which runs
 * processRequest on the main looper. Three sentinel requests only fire callbacks; keyed ones are
 * stored by key, resolved against their binding and, on a state change, pushed to the binding's
 * ViewBinder. A request that arrives before its binding stays in requests and is replayed by
 * putBinding. Off the main thread, work is moved there through the Callback's postRunnable.
 */
package app.site.binding;

import android.os.Looper;
import android.util.ArrayMap;
import android.util.ArraySet;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 信号管理
 */
public class SignalManager {
    /**
     * Current binding per key; putBinding replaces any earlier entry.
     */
    public final Map<String, SignalBinding> bindings = new ArrayMap<>();

    /**
     * Latest request per key, kept even while no binding exists so putBinding can replay it.
     */
    public final Map<String, SignalRequest> requests = new ArrayMap<>();

    /**
     * Condition one needs the keys in state "3" or "2" to equal this set exactly.
     */
    public final Set<String> readyKeys = new ArraySet<>();

    /**
     * Condition two needs the keys in state "2" to equal this set exactly.
     */
    public final Set<String> confirmKeys = new ArraySet<>();

    /**
     * Sentinel requests are looked up by identity, since SignalRequest does not override equals.
     */
    public final Map<SignalRequest, Runnable> actions = new ArrayMap<>();

    /**
     * Set true once condition one fires, after which processRequest stops checking it.
     */
    public boolean conditionOneMet = false;

    public boolean conditionTwoMet = false;

    public Callback listener;

    public void addReadyKey(String key) {
        readyKeys.add(key);
    }

    public SignalManager() {
        // Maps each sentinel to its callback; processRequest checks this table before any key
        // lookup, so a sentinel does not reach the binding logic.
        actions.put(SignalRequest.START_TASK, this::fireConditionOne);
        actions.put(SignalRequest.STOP_TASK, this::fireStateTwo);
        actions.put(SignalRequest.RESUME_TASK, this::fireConditionTwo);
    }

    public void addConfirmKey(String key) {
        confirmKeys.add(key);
    }

    /**
     * Without a Callback the runnable is dropped, not run.
     */
    public void postOnMain(Runnable runnable) {
        if (listener != null) {
            listener.postRunnable(runnable);
        }
    }

    /**
     * 根据状态获取键集合
     *
     * @param state 状态值
     * @return 键集合
     */
    public final Set<String> collectKeysByState(String state) {
        Set<String> keys = new ArraySet<>();
        // Collects each binding's own key rather than the map key; Objects.equals lets a null
        // result match a null state.
        bindings.forEach((key, binding) -> {
            if (Objects.equals(binding.getResult(), state)) {
                keys.add(binding.getKey());
            }
        });
        return keys;
    }

    /**
     * 添加签名的绑定对象，已存在则忽略
     *
     * @param key      签名名称
     * @param data     签名数据
     * @param listener 信号回调实现
     */
    public void bindIfAbsent(String key, Map<String, String> data, ViewBinder listener) {
        // Unlike bindWithInputs, an existing binding is kept and no pending request is replayed.
        if (bindings.containsKey(key)) {
            return;
        }
        bindWithInputs(key, data, listener);
    }

    /**
     * 添加签名的绑定对象，已存在则忽略
     *
     * @param key      签名名称
     * @param listener 信号回调实现
     */
    public void bindSimpleIfAbsent(String key, ViewBinder listener) {
        if (bindings.containsKey(key)) {
            return;
        }
        bindSimple(key, listener);
    }

    public boolean isConditionOneMet() {
        return conditionOneMet;
    }

    /**
     * 添加签名的绑定对象
     *
     * @param key            签名名称
     * @param signalToStatus 签名状态
     * @param listener       信号回调实现
     */
    public final void bindWithInputs(String key, Map<String, String> signalToStatus, ViewBinder listener) {
        SignalBinding binding = new SignalBinding(this, key, signalToStatus, listener);
        putBinding(key, binding);
    }

    /**
     * 添加绑定的信号名称，若已有未匹配的请求则立即处理
     *
     * @param key     签名名称
     * @param binding 信号绑定对象
     */
    public final void putBinding(String key, SignalBinding binding) {
        // The binding is replaced before the replay, so a pending request resolves against the new
        // one.
        bindings.put(key, binding);

        SignalRequest requestByKey = requests.get(key);
        // Replays only a stored request not yet matched; processRequest returns false only when no
        // binding is found, and then the retry is posted to the main thread.
        if (requestByKey != null && !requestByKey.isMatched()) {
            boolean matched = processRequest(requestByKey);
            if (!matched) {
                postOnMain(() -> processRequest(requestByKey));
            }
        }
    }

    /**
     * 添加签名的绑定对象
     *
     * @param key      签名名称
     * @param listener 信号回调实现
     */
    public final void bindSimple(String key, ViewBinder listener) {
        SignalBinding binding = new SignalBinding(this, key, listener);
        putBinding(key, binding);
    }

    /**
     * 添加信号监听回调
     *
     * @param listener 监听器
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * 通知条件一
     */
    public void fireConditionOne() {
        if (listener != null) {
            listener.onConditionOne();
        }
    }

    /**
     * 提交新的请求
     *
     * @param stateRequest 状态请求
     */
    public void submitRequest(SignalRequest stateRequest) {
        // Runs inline on the main looper; from other threads it is posted, and it is lost if no
        // Callback is set.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            processRequest(stateRequest);
        } else {
            postOnMain(() -> processRequest(stateRequest));
        }
    }


    /**
     * 从请求状态生成结果
     *
     * @param request 状态请求
     * @return 请求是否已处理
     */
    public final boolean processRequest(SignalRequest request) {
        // Sentinels are handled here and return true without being stored or marked matched.
        if (actions.containsKey(request)) {
            Runnable action = actions.get(request);
            if (action != null) {
                action.run();
                return true;
            }
        }

        String key = request.getKey();
        // Stored before the binding lookup, so an unbound request waits for putBinding; a newer
        // request for the same key replaces it.
        requests.put(key, request);

        SignalBinding binding = bindings.get(key);
        if (binding == null) {
            return false;
        }
        request.setMatched(true);
        String newState = binding.resolveState(request.getStateMap());
        String oldState = binding.getResult();
        // Equal states skip notification and the condition checks, but the request stays marked
        // matched.
        if (Objects.equals(oldState, newState)) {
            // 如果新告警结果和旧告警结果一致则忽略
            return true;
        }
        // Notification comes before setResult, so inside dispatch binding.getResult() still
        // returns the previous state.
        request.setState(newState);
        // 通知对应的绑定者
        binding.notifyListener(request);
        // 更新绑定结果
        binding.setResult(newState);

        if (!conditionOneMet) {
            // Union of keys in state "3" and "2"; readyKeys {a,b} with a at "3" and b at "2"
            // matches, but a third binding c at "2" makes the sets unequal.
            Set<String> set = collectKeysByState(SignalBinding.LEVEL_THREE);
            set.addAll(collectKeysByState(SignalBinding.STATE_TWO));

            // The flag is set only when a Callback exists, so without one the condition is checked
            // again on later requests.
            if (readyKeys.size() > 0 && set.equals(readyKeys)) {
                if (listener != null) {
                    conditionOneMet = true;
                    listener.onConditionOne();
                }
            }
        }

        if (!conditionTwoMet) {
            Set<String> set = collectKeysByState(SignalBinding.STATE_TWO);
            // Needs an exact match: confirmKeys {a} with bindings a and b both at "2" does not
            // fire.
            if (confirmKeys.size() > 0 && set.equals(confirmKeys)) {
                if (listener != null) {
                    conditionTwoMet = true;
                    listener.onConditionTwo();
                }
            } else {
                conditionTwoMet = false;
            }
        }
        return true;
    }

    /**
     * 通知条件二
     */
    public void fireConditionTwo() {
        if (listener != null) {
            listener.onConditionTwo();
        }
    }

    public void fireStateTwo() {
        if (listener != null) {
            listener.onStateTwo();
        }
    }

    /**
     * 回调定义
     */
    public interface Callback {
        default void postRunnable(Runnable runnable) {

        }

        default void onConditionOne() {

        }

        default void onConditionTwo() {

        }

        default void onStateTwo() {
        }
    }
}

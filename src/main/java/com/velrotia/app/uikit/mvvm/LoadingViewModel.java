/*
 * Adds two LiveData streams to BaseViewModel. The first is a load state that the loading Activity
 * and Fragment bases observe to switch their LoadingLayout. The second carries loading-element
 * events as SignalRequest objects. The send helpers wrap a path, one signal key/value pair and a
 * msg attribute into a SignalRequest, and deliver it on the main thread.
 */
package com.velrotia.app.uikit.mvvm;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.uikit.bean.LoadState;

import app.site.binding.SignalRequest;

/**
 * 含有状态切换的vm
 */
public abstract class LoadingViewModel extends BaseViewModel implements LoadStateListener {
    private static final String TAG = "LoadingViewModel";
    /**
     * Observed by MVVMLoadingActivity and MVVMLoadingFragment through initObserver.
     */
    private final MutableLiveData<LoadState> mLoadState = new MutableLiveData<>();

    private final MutableLiveData<SignalRequest> loadingElementEvent = new MutableLiveData<>();

    /**
     * 加载状态改变
     */
    @Override
    public void onStateChanged(LoadState loadState) {
        // postValue may be called from any thread. If several states are posted before the main
        // thread runs, observers see only the last one.
        mLoadState.postValue(loadState);
    }

    /**
     * 获取加载状态
     *
     * @return MutableLiveData<LoadState>
     */
    public MutableLiveData<LoadState> getLoadStateLiveData() {
        return mLoadState;
    }

    /**
     * 发送正常状态的加载元素事件
     *
     * @param signalPath 加载元素的 路径
     */
    public void sendLoadingElementEventNormal(String signalPath) {
        // Uses the same fixed key as the three-argument overload and sends no message.
        sendLoadingElementEvent(signalPath, "0", null);
    }

    public void sendLoadingElementEventError(String signalPath){
        sendLoadingElementEvent(signalPath, "2", null);
    }

    /**
     * Always uses the signal key "1"; the four-argument overload lets the caller choose the key.
     */
    public void sendLoadingElementEvent(String signalPath, String signalState, String msg){
        ArrayMap<String, Object> attrMap = new ArrayMap<>();
        attrMap.put("msg", msg);
        ArrayMap<String, String> signals = new ArrayMap<>();
        signals.put("1", signalState);
        sendLoadingElementEvent(new SignalRequest(signalPath, signals, attrMap));
    }

    /**
     * 发送加载元素事件
     *
     * @param signalPath  信号路径
     * @param signalType  信号的key
     * @param signalState 信号的值
     * @param msg         随事件发送的消息
     */
    public void sendLoadingElementEvent(String signalPath, String signalType, String signalState, String msg) {
        ArrayMap<String, Object> attrMap = new ArrayMap<>();
        attrMap.put("msg", msg);
        ArrayMap<String, String> signals = new ArrayMap<>();
        signals.put(signalType, signalState);
        sendLoadingElementEvent(new SignalRequest(signalPath, signals, attrMap));
    }

    /**
     * 消息分发，非主线程时切到主线程
     *
     * @param signalRequest SignalRequest
     */
    public void sendLoadingElementEvent(SignalRequest signalRequest) {
        // setValue must run on the main thread, so calls from other threads are posted to a
        // main-looper Handler. Unlike postValue, each posted request is set in turn rather than
        // merged with the others.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingElementEvent.setValue(signalRequest);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> loadingElementEvent.setValue(signalRequest));
        }
    }

    /**
     * 获取加载元素
     *
     * @return LiveData
     */
    public LiveData<SignalRequest> getLoadElementEvent() {
        return loadingElementEvent;
    }
}

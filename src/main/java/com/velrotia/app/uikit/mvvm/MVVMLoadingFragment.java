/*
 * Fragment base that shows a LoadingLayout over its view and feeds it load states from two
 * sources. One is the ViewModel's LiveData; the other is a SignalManager that this fragment
 * submits SignalRequests to. onViewCreated installs the SignalManager callback, lets the parent
 * create the ViewModel and observers, then builds the layout in the loading state and calls
 * loadData. States pass through antiJitterHelper when a subclass sets one, and otherwise go
 * straight to the layout. The layout is dropped in onDestroyView and rebuilt lazily by
 * getLoadingLayout for the next view.
 */
package com.velrotia.app.uikit.mvvm;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.ILoadingLayoutView;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;

import app.log.AppLogger;

import app.site.binding.SignalManager;
import app.site.binding.SignalRequest;

import app.monitor.model.LoadingLayout;

/**
 * 带加载状态布局的Fragment基类
 */
public abstract class MVVMLoadingFragment<VM extends LoadingViewModel, DB extends ViewDataBinding> extends
        MVVMBaseFragment<VM, DB> implements ILoadingLayoutView {
    /**
     * Null before the first view is set up and after onDestroyView.
     */
    public LoadingLayout loadingLayout;
    /**
     * A Handler created with no arguments binds to the Looper of the thread that constructs the
     * fragment. SignalManager callbacks are posted here, and pending ones are removed in
     * onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Results from SignalRequests submitted through dispatchLoadingElement reach the fragment only
     * through the callback set in initLoadCallback.
     */
    public SignalManager loadTaskManager = new SignalManager();
    /**
     * Null unless a subclass assigns it; when set, every state goes through its sendData instead
     * of directly to the layout.
     */
    public AntiJitterHelper<LoadState> antiJitterHelper;

    /**
     * 为加载任务管理器设置回调，将其状态转为加载状态
     */
    public void initLoadCallback() {
        // Maps SignalManager callbacks to load states: onConditionOne becomes LOADING,
        // onConditionTwo becomes SUCCEED, and onStateTwo is ignored.
        loadTaskManager.setListener(new SignalManager.Callback() {

            @Override
            public void postRunnable(Runnable runnable) {
                // SignalManager hands its work here, so its runnables run on the handler's Looper
                // thread.
                handler.post(runnable);
            }

            @Override
            public void onConditionOne() {
                onLoadStateChanged(LoadState.LOADING);
            }

            @Override
            public void onConditionTwo() {
                onLoadStateChanged(LoadState.SUCCEED);
            }

            @Override
            public void onStateTwo() {
            }
        });
    }

    /**
     * 获取加载Layout
     *
     * @return LoadingLayout LoadingLayout
     */
    @NonNull
    public LoadingLayout getLoadingLayout() {
        // Created lazily so that after onDestroyView clears the field, a recreated view gets a new
        // layout bound to the current mRootView.
        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout(getLoadingRootView());
        }
        return loadingLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Installed before the parent's onViewCreated, so the callback is in place before
        // initViewModel and initObserver run.
        initLoadCallback();
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent, so mRootView and the ViewModel observers already exist when the
        // layout is built and loadData is called.
        initLoadingLayout();
        loadData();
    }

    @Override
    public ViewGroup getLoadingRootView() {
        // When no base_container exists, the whole root view is used and must be a ViewGroup, or
        // the cast throws ClassCastException.
        ViewGroup loadingRootView = mRootView.findViewById(R.id.base_container);
        if (null == loadingRootView) {
            loadingRootView = (ViewGroup) mRootView;
        }
        return loadingRootView;
    }

    @Override
    public void initLoadingLayout() {
        loadingLayout = getLoadingLayout();
        loadingLayout.setErrorRetryClickListenerById(R.id.retry, this::onRetryClicked);
        showLoadingLayout();
    }

    /**
     * 开始加载状态
     */
    public void showLoadingLayout() {
        loadingLayout.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the layout tied to the old view is dropped here.
        loadingLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending SignalManager runnables so none of them run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        loadingLayout = null;
    }

    private void onRetryClicked(View view) {
        onRetry();
    }

    @Override
    public void initObserver() {
        if (mViewModel != null) {
            mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
        }
    }

    @Override
    public void onLoadStateChanged(LoadState loadState) {
        // The anti-jitter helper takes precedence even when no layout exists, so it must cope with
        // states that arrive after the view is gone.
        if (antiJitterHelper != null) {
            antiJitterHelper.sendData(loadState);
        } else if (loadingLayout != null) {
            loadingLayout.showState(loadState);
        } else {
            // States arriving after the view is destroyed, when the layout is null, end here.
            AppLogger.error(getClass().getSimpleName(), "loadState not handle:" + loadState);
        }
    }

    @Override
    public void onRetry() {
        // Reached from the retry listener, which exists only while loadingLayout is set.
        loadingLayout.showLoading();
        loadData();
    }

    /**
     * 更新加载状态
     * 加载布局可用时由其展示状态，否则以加载框提示
     *
     * @param loadState 状态
     */
    public void updateLoadState(LoadState loadState) {
        // Same fallback as in the Activity base: a missing or dismissed layout turns LOADING into
        // the loading indicator and every other state into dismissing it.
        if (null == loadingLayout || loadingLayout.isDismissed()) {
            if (loadState == LoadState.LOADING) {
                showLoading("");
            } else {
                dismissLoading();
            }
        } else {
            loadingLayout.showState(loadState);
        }
    }

    /**
     * 发送加载消息
     *
     * @param signalPath  signalPath
     * @param signalState 改变的状态
     * @param msg         信息主体
     */
    public void sendLoadingElement(String signalPath, String signalState, String msg) {
        // Uses the fixed key "1" like LoadingViewModel, but sends the request to this fragment's
        // own SignalManager rather than to a LiveData.
        ArrayMap<String, Object> attrMap = new ArrayMap<>();
        attrMap.put("msg", msg);
        ArrayMap<String, String> signals = new ArrayMap<>();
        signals.put("1", signalState);
        dispatchLoadingElement(new SignalRequest(signalPath, signals, attrMap));
    }

    /**
     * Same as sendLoadingElement, except that the caller chooses the signal key.
     */
    public void sendLoadingElementWithKey(String signalPath, String key, String signalState, String msg) {
        ArrayMap<String, Object> attrMap = new ArrayMap<>();
        attrMap.put("msg", msg);
        ArrayMap<String, String> signals = new ArrayMap<>();
        signals.put(key, signalState);
        dispatchLoadingElement(new SignalRequest(signalPath, signals, attrMap));
    }

    public void dispatchLoadingElement(SignalRequest signalRequest) {
        // Any resulting state change comes back through initLoadCallback's callback, posted on the
        // handler.
        loadTaskManager.submitRequest(signalRequest);
    }

    @Override
    public void resetLoadingLayout() {
        if (loadingLayout != null) {
            // Does nothing when there is no current view layout.
            loadingLayout.reopen();
        }
    }

}

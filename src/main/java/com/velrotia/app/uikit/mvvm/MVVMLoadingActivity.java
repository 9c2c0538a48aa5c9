/*
 * Activity base that lays a LoadingLayout over its content and drives it from the ViewModel's
 * load-state LiveData. onCreate first runs the parent's ViewModel setup and initObserver. It then
 * builds the layout in the loading state and calls the subclass's loadData. A retry click shows
 * loading again and repeats loadData, while updateLoadState falls back to the plain loading
 * indicator when the layout is absent or dismissed.
 */
package com.velrotia.app.uikit.mvvm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.ILoadingLayoutView;
import com.velrotia.app.uikit.bean.LoadState;

import java.util.Optional;

import app.monitor.model.LoadingLayout;

/**
 * 带加载状态布局的Activity基类
 */
public abstract class MVVMLoadingActivity<VM extends LoadingViewModel, DB extends ViewDataBinding> extends
        MVVMBaseActivity<VM, DB> implements ILoadingLayoutView {
    public LoadingLayout loadingLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built after initObserver; LiveData delivers values only once the Activity
        // is started, which happens after onCreate, so early states still find a layout.
        initLoadingLayout();
        loadData();
    }

    @Override
    public ViewGroup getLoadingRootView() {
        // Prefers a view with the id base_container. Otherwise it uses the first child of
        // android.R.id.content, which is the root of the layout set with setContentView, or null
        // when that child is not a ViewGroup.
        ViewGroup loadingRootView = findViewById(R.id.base_container);
        if (null == loadingRootView) {
            loadingRootView = Optional.ofNullable((ViewGroup) findViewById(android.R.id.content))
                    .map(new ChildGroupFunction())
                    .orElse(null);
        }
        return loadingRootView;
    }

    @Override
    public void initLoadingLayout() {
        // Starts in the loading state so the content is covered until the first state arrives from
        // loadData.
        loadingLayout = new LoadingLayout(getLoadingRootView());
        loadingLayout.setErrorRetryClickListenerById(R.id.retry, this::onRetryClicked);
        loadingLayout.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction, onLoadStateChanged and resetLoadingLayout see null and do nothing.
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
        // States that arrive before initLoadingLayout or after onDestroy are dropped here.
        if (null != loadingLayout) {
            loadingLayout.showState(loadState);
        }
    }

    @Override
    public void onRetry() {
        // Reached from the retry listener registered in initLoadingLayout, while the layout is
        // set.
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
        // When the layout is missing or dismissed, LOADING shows the loading indicator with an
        // empty message and every other state hides it.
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

    public static ViewGroup firstChildGroupOf(ViewGroup rawViewGroup) {
        // Only the child at index 0 is checked, so a content view whose first child is a plain
        // View yields null.
        View childView = rawViewGroup.getChildAt(0);
        if (childView instanceof ViewGroup) {
            return (ViewGroup) childView;
        }
        return null;
    }

    @Override
    public void resetLoadingLayout() {
        if (loadingLayout != null) {
            // Does nothing before initLoadingLayout or after onDestroy.
            loadingLayout.reopen();
        }
    }
}

/*
 * Switches a container between its own laid-out content and a list of state handlers. Children
 * present after inflation are captured once as content views. Every state goes through a LiveData,
 * so setStateInternal applies it on the main thread. Handlers come from setRetryListener or
 * addStateHandler; on each change the matching handlers show and the rest hide.
 */
package com.velrotia.app.uikit.views.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.loadingstate.BaseStateView;
import app.loadingstate.EmptyStateView;
import app.loadingstate.ErrorStateView;
import app.loadingstate.LoadingStateView;
import app.loadingstate.NoNetworkStateView;
import app.log.AppLogger;
import app.model2.ItemInfo;

/**
 * 状态加载控件
 *
 */
public class LoadingView extends RelativeLayout {
    public static final String TAG = "LoadingView";

    public final List<BaseStateView> stateHandlers = new ArrayList<>();

    public List<View> stateViews = null;

    public final MutableLiveData<ItemInfo> stateLiveData = new MutableLiveData<>();

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 错误和无网络状态使用同一个点击监听, 仅在尚未添加状态处理类时生效
     * 如果需要特殊处理，使用{@link #addStateHandler(BaseStateView)}方法加入处理
     *
     * @param listener 点击监听
     */
    public void setRetryListener(OnClickListener listener) {
        // Any existing handler, including one added by addStateHandler, makes this call a no-op,
        // so the listener is then not applied at all.
        if (stateHandlers.size() > 0) {
            return;
        }
        BaseStateView errorView = new ErrorStateView();
        errorView.clickListener = listener;
        stateHandlers.add(errorView);
        stateHandlers.add(new LoadingStateView());
        stateHandlers.add(new EmptyStateView());
        BaseStateView noNetworkView = new NoNetworkStateView();
        noNetworkView.clickListener = listener;
        stateHandlers.add(noNetworkView);
    }

    /**
     * 添加一个自定义状态控件处理类, 插入到列表最前面
     *
     * @param view 自定义状态处理类
     */
    public void addStateHandler(@NonNull BaseStateView view) {
        // Index 0 puts the custom handler ahead of the defaults, so on every state change it is
        // matched and shown or hidden first.
        stateHandlers.add(0, view);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Keeps a second inflation callback from re-capturing the children and registering a
        // second observer.
        if (stateViews != null) {
            return;
        }
        stateViews = new ArrayList<>();
        for (int childIndex = 0, childCount = getChildCount(); childIndex < childCount; ++childIndex) {
            View chileView = getChildAt(childIndex);
            stateViews.add(chileView);
        }
        // observeForever ignores lifecycle, so states are applied whether or not any owner is
        // active.
        stateLiveData.observeForever(this::setStateInternal);
    }

    /**
     * 设置状态
     *
     * @param stateId 状态id
     */
    public void setEnumState(int stateId) {
        setState(new ItemInfo(stateId));
    }

    /**
     * 设置状态
     *
     * @param itemInfo 状态信息
     */
    public void setState(@NonNull ItemInfo itemInfo) {
        AppLogger.info(TAG, "setState - " + itemInfo.getId());
        // postValue hands the state to the main thread. If several states are posted before that
        // runs, only the last one reaches setStateInternal.
        stateLiveData.postValue(itemInfo);
    }

    private void setStateInternal(ItemInfo itemInfo) {
        // 只有状态1时显示布局中的原有子控件
        for (View view : stateViews) {
            // Id 1 is the only state that shows the content views. For example, setEnumState(1)
            // shows them and any other id hides them with GONE.
            if (itemInfo.getId() == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        for (BaseStateView view : stateHandlers) {
            if (view.matches(itemInfo)) {
                view.show(this, itemInfo);
            } else {
                view.hide();
            }
        }
    }
}

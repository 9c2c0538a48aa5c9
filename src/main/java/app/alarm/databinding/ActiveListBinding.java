/*
 * Declares the view handles and bindable values for the active alarm list screen, plus the static
 * entry points that inflate or attach a binding for the alarm_fragment_active_list layout. Every
 * inflate and bind overload ends in the data binding library with that one layout id. When the
 * caller gives no binding component, the default one is used. The four setters are abstract, so
 * the concrete subclass decides which values mark views dirty and schedule a rebind; the getters
 * here just return the stored fields.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.views.NestedRecyclerView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

import app.alarm.active.ActiveAlarmListFragment2;

/**
 * Subclasses must supply the four setters. The view handles passed to the constructor stay fixed
 * for the life of the binding.
 */
public abstract class ActiveListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final DPWarningTipView errorTipView;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NestedRecyclerView alarmList;

    @NonNull
    public final DPRefreshView refreshLayout;

    @NonNull
    public final TextView retryButton;

    /**
     * Each bindable field holds the last value given to its setter and starts as null, so
     * getRefreshing and getErrorVisible can return null rather than false.
     */
    @Bindable
    public Boolean mRefreshing;

    /**
     * Holds the screen's fragment under the view model name. The concrete binding reads it when
     * the retry view is tapped.
     */
    @Bindable
    public ActiveAlarmListFragment2 mViewModel;

    @Bindable
    public Boolean mErrorVisible;

    @Bindable
    public PlaceholderInfo mPlaceholderInfo;

    public ActiveListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, DPWarningTipView errorTipView, FrameLayout loadingContainer, ConstraintLayout rootLayout, NestedRecyclerView alarmList, DPRefreshView refreshLayout, TextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.errorTipView = errorTipView;
        this.loadingContainer = loadingContainer;
        this.rootLayout = rootLayout;
        this.alarmList = alarmList;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
    }

    /**
     * inflate
     *
     * @param inflater inflater
     */
    @NonNull
    public static ActiveListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with a null parent and attachToRoot
        // false, so the returned root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root parent
     * @param attachToRoot attach
     */
    @NonNull
    public static ActiveListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root parent
     * @param attachToRoot attach
     * @param component binding component
     */
    @Deprecated
    @NonNull
    public static ActiveListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here must match the one used by bind, since both resolve the views of the
        // same layout.
        return ViewDataBinding.<ActiveListBinding>inflateInternal(inflater, R.layout.alarm_fragment_active_list,
            root, attachToRoot, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param component binding component
     */
    @Deprecated
    @NonNull
    public static ActiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // to a view group itself.
        return ViewDataBinding.<ActiveListBinding>inflateInternal(inflater, R.layout.alarm_fragment_active_list, null,
            false, component);
    }

    /**
     * bind
     */
    public static ActiveListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     */
    @Deprecated
    public static ActiveListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view using this layout id, then casts it
        // to this type.
        return (ActiveListBinding) bind(component, view, R.layout.alarm_fragment_active_list);
    }

    /**
     * Abstract so the subclass can record the value and, if it chooses, schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ActiveAlarmListFragment2 viewModel);

    @Nullable
    public ActiveAlarmListFragment2 getViewModel() {
        return mViewModel;
    }

    public abstract void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo);

    @Nullable
    public PlaceholderInfo getPlaceholderInfo() {
        return mPlaceholderInfo;
    }

    /**
     * 获取 m error visible
     *
     * @return boolean
     */
    @Nullable
    public Boolean getErrorVisible() {
        return this.mErrorVisible;
    }

    /**
     * 设置 刷新
     *
     * @param refreshing 刷新
     */
    public abstract void setRefreshing(@Nullable Boolean refreshing);

    /**
     * 获取 刷新
     *
     * @return {@link Boolean}
     */
    @Nullable
    public Boolean getRefreshing() {
        return mRefreshing;
    }

    /**
     * 设置 error visible
     *
     * @param errorVisible 错误可见
     */
    public abstract void setErrorVisible(@Nullable Boolean errorVisible);
}

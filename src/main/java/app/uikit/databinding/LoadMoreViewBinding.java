/*
 * Binds the uikit_load_more_view layout, which has a divider, a message text and a progress bar,
 * to two bindable values: a LoadMoreAdapter.LoadState2 state and the LoadMoreAdapter itself. The
 * static inflate and bind methods give the layout id to the data binding runtime and cast the
 * returned binding; the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). setState and setAdapter are abstract, so the concrete
 * binding made by the runtime decides how the values reach the views, and the getters return the
 * stored fields.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;

public abstract class LoadMoreViewBinding extends ViewDataBinding {

    /**
     * Null until setState stores a state, so getState can return null.
     */
    @Bindable
    public LoadMoreAdapter.LoadState2 mState;
    /**
     * Keeps a reference to the adapter passed to setAdapter; it stays null until one is set.
     */
    @Bindable
    public LoadMoreAdapter mAdapter;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;

    public LoadMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , TextView messageText
            , ProgressBar progressBar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    /**
     * Implemented by the runtime-created subclass, which is where the state is stored and the
     * views are updated.
     */
    public abstract void setState(@Nullable LoadMoreAdapter.LoadState2 state);

    @Nullable
    public LoadMoreAdapter.LoadState2 getState() {
        return mState;
    }

    public abstract void setAdapter(@Nullable LoadMoreAdapter adapter);

    @Nullable
    public LoadMoreAdapter getAdapter() {
        return mAdapter;
    }


    @Deprecated
    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and no attaching, so the root has no parent layout params.
        return (LoadMoreViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_load_more_view, null, false, component);
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only provides
        // layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LoadMoreViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_load_more_view,
                parent, attachToParent, component);
    }

    public static LoadMoreViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding with the load-more layout id, so view is expected to be that
        // layout's root.
        return (LoadMoreViewBinding) bind(component, view, R.layout.uikit_load_more_view);
    }
}

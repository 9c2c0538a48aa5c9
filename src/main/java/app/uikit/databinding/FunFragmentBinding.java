/*
 * Binds the uikit_fun_fragment_layout layout, whose single referenced view is a RecyclerView. It
 * has no bindable variables, so callers use it only to inflate or bind the layout and to reach
 * that list view.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

public abstract class FunFragmentBinding extends ViewDataBinding {

    /**
     * Callers reach the list through this field; it is fixed by the constructor and never
     * reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Only the RecyclerView is stored, so every other view in the layout can be reached only
     * through getRoot.
     */
    public FunFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent supplies only layout params, and the caller adds the
     * returned root view itself, as a fragment's onCreateView expects.
     */
    @NonNull
    public static FunFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FunFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_fragment_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FunFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FunFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fun_fragment_layout, root, attachToRoot, component);
    }

    public static FunFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FunFragmentBinding)bind(component, view, R.layout.uikit_fun_fragment_layout);
    }
}

/*
 * Declares the abstract data-binding holder for layout site_hm__activity_elabel_bin, keeping its
 * expandable list, container and title bar. Each static factory either inflates that layout or
 * binds an existing view of it through ViewDataBinding and casts the result to this type.
 * Overloads without a binding component use DataBindingUtil.getDefaultComponent().
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class ElabelActivityBinding extends ViewDataBinding {

    // views

    @NonNull
    public final ExpandableListView listView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Hands the component, root and local field count to the base class and stores the three views
     * without reading anything from them.
     */
    public ElabelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExpandableListView listView, LinearLayout container, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.container = container;
        this.titleBar = titleBar;
    }

    /**
     * This is the main inflating overload. The non-deprecated overloads that take a root and
     * attach flag lead here, while the others lead to the detached variant below.
     */
    @Deprecated
    public static @NonNull ElabelActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ElabelActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm__activity_elabel_bin, root, attachToRoot, bindingComponent);
    }

    /**
     * Builds the tree with no parent and no attachment, through the component-taking overload.
     */
    public static @NonNull ElabelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull ElabelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ElabelActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null root and false, so the root view comes back detached.
        return (ElabelActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm__activity_elabel_bin, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ElabelActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElabelActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ElabelActivityBinding)bind(bindingComponent, view, R.layout.site_hm__activity_elabel_bin);
    }
}

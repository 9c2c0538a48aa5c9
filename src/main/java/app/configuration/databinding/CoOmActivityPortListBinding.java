/*
 * Gives typed access to the RightSlideMenuRecyclerView named portListView in the layout
 * co_om_activity_port_list. It either inflates that layout or binds an existing root view, through
 * ViewDataBinding under the layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;

/**
 * Abstract; obtain instances from inflate or bind, never by constructing one directly.
 */
public abstract class CoOmActivityPortListBinding extends ViewDataBinding {
    @NonNull
    public final RightSlideMenuRecyclerView portListView;

    public CoOmActivityPortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RightSlideMenuRecyclerView portListView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once after super; the field is final, so the list view reference never changes
        // for the life of the binding.
        this.portListView = portListView;
    }

    @Deprecated
    @NonNull
    public static CoOmActivityPortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated list is added to root; with false, root only sizes
        // it through layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.co_om_activity_port_list, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static CoOmActivityPortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.co_om_activity_port_list, null, false, component);
    }

    @NonNull
    public static CoOmActivityPortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoOmActivityPortListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoOmActivityPortListBinding bind(@NonNull View view) {
        // Adds the default component and delegates; the view passed in must be the root of a
        // co_om_activity_port_list layout for the cast in the next overload to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoOmActivityPortListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CoOmActivityPortListBinding) ViewDataBinding.bind(component, view, R.layout.co_om_activity_port_list);
    }
}

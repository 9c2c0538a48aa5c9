/*
 * Gives typed access to the two views of the activity_help layout, a ConstraintLayout root and a
 * RecyclerView. It also offers static factories that either inflate that layout or bind a view
 * that is already inflated. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to its component-taking twin. That twin hands the work to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_help. Concrete subclasses
 * supply the view references through the constructor.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvApps;

    /**
     * Both views arrive already resolved by the subclass, and the fields are final, so they stay
     * fixed for the life of the binding.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView rvApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvApps = rvApps;
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false inflates the root detached, so the caller must
        // add binding.getRoot() to a window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, (ViewGroup)null, false, component);
    }

    public static ActivityHelpBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated; the cast relies on that tree having come
        // from activity_help.
        return (ActivityHelpBinding) ViewDataBinding.bind(component, view, R.layout.activity_help);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, parent, attachToParent, component);
    }
}

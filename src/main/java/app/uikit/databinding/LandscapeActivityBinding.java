/*
 * Abstract binding for the landscape_activity layout that holds its FrameLayout and
 * ConstraintLayout and provides static factories. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload, which inflates
 * R.layout.landscape_activity through inflateInternal. bind does the same for a view that is
 * already inflated. Because the class is abstract, every returned object is a concrete subclass.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class LandscapeActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Stores the two views supplied by the concrete subclass; the base constructor keeps the
     * component, root and local field count.
     */
    public LandscapeActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
    }

    @NonNull
    public static LandscapeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LandscapeActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LandscapeActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.landscape_activity, root,
            attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LandscapeActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the view is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.landscape_activity, null, false,
            component);
    }

    public static LandscapeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandscapeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from landscape_activity; the layout id selects which binding
        // is created.
        return (LandscapeActivityBinding)bind(component, view, R.layout.landscape_activity);
    }
}

/*
 * Exposes inflate and bind entry points for the login_fragment_privacy layout, which has no view
 * fields or variables here. Overloads without a component argument use DataBindingUtil's default
 * component and pass through to the deprecated versions, which call the parent's inflateInternal
 * or bind with that layout id.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
    /**
     * Passes all three arguments straight to the parent; this class keeps no state of its own.
     */
    public FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached.
        return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.login_fragment_privacy, null, false, component);
    }

    public static FragmentPrivacyBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind takes the component first and the layout id last.
        return bind(component, view, R.layout.login_fragment_privacy);
    }

    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Chains to the four-argument version with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The caller chooses the parent and whether the inflated root is attached to it.
        return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.login_fragment_privacy, root,
            attachToRoot, component);
    }

    // The last argument is ignored
    public FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Calls the same parent constructor as the three-argument form.
        super(_bindingComponent, _root, _localFieldCount);
    }
}

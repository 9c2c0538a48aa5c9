/*
 * Wraps the site_hm_activity_united_setting layout, whose only exposed view is a FrameLayout
 * content area, and declares no bindable variables. All six static methods lead to inflateInternal
 * or the library's bind with that layout id. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app registered a default.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class UnitedSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * The frame is the only child view handed over; the root itself is the _root argument given to
     * the superclass.
     */
    public UnitedSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    @Deprecated
    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root is detached and its layout_ attributes
        // have nothing to resolve against.
        return ViewDataBinding.<UnitedSettingActivityBinding>inflateInternal(inflater,
                R.layout.site_hm_activity_united_setting, null, false, component);
    }

    public static UnitedSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitedSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (UnitedSettingActivityBinding) bind(component, view, R.layout.site_hm_activity_united_setting);
    }

    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload above, which carries the layout id.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<UnitedSettingActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_united_setting, parent, attachToParent, component);
    }
}

/*
 * Binding base for the profile layout, which has no view fields and no bindable variables, so it
 * only offers the standard factories that inflate or wrap the layout and return the typed binding.
 * The overloads without a component argument pass the default component and delegate to the
 * deprecated ones, which call inflateInternal or bind with the activity_profile resource.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // 第四个参数不使用
    public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, int _ignored) {
        // _ignored is dropped, so this call matches the three-argument constructor;
        // ActivityProfileBindingImpl calls this form with 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller must attach the returned
        // root itself.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the runtime maps this layout to another binding class.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }
}

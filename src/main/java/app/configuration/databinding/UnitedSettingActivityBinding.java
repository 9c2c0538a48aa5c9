/*
 * Gives typed access to the single FrameLayout of the activity_united_setting layout. bind wraps a
 * view already inflated from that layout, and inflate creates one. Every shorter overload supplies
 * the default binding component before handing off to a longer one, so only the two longest paths
 * reach the library's bind and inflateInternal. No variables are declared; the class only holds
 * the frame.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class UnitedSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The frame is stored as passed; all other arguments go unchanged to the base binding.
     */
    public UnitedSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public static UnitedSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitedSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (UnitedSettingActivityBinding) bind(component, view, R.layout.activity_united_setting);
    }

    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UnitedSettingActivityBinding) inflateInternal(inflater, R.layout.activity_united_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UnitedSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root stays unattached until the caller adds it.
        return (UnitedSettingActivityBinding) inflateInternal(inflater, R.layout.activity_united_setting, null, false, component);
    }
}

package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

/**
 * Item binding for R.layout.login_item_force_update_default_pass. One
 * ForceUpdateDefaultPass.UserInfo is bound per instance.
 */
public abstract class ForceUpdateDefaultPassItemBinding extends ViewDataBinding {
    /**
     * Assign this only through setUserInfo. Writing the field directly requests no rebind.
     */
    @Bindable
    public ForceUpdateDefaultPass.UserInfo mUserInfo;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView defaultPassTv;

    /**
     * titleTv and defaultPassTv are passed by position. Keep this order in step with the subclass.
     */
    public ForceUpdateDefaultPassItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView defaultPassTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.defaultPassTv = defaultPassTv;
    }

    @NonNull public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForceUpdateDefaultPassItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ForceUpdateDefaultPassItemBinding>inflateInternal(inflater, R.layout.login_item_force_update_default_pass, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ForceUpdateDefaultPassItemBinding>inflateInternal(inflater, R.layout.login_item_force_update_default_pass, null, false, component);
    }

    @Deprecated
    public static ForceUpdateDefaultPassItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ForceUpdateDefaultPassItemBinding)bind(component, view, R.layout.login_item_force_update_default_pass);
    }

    /**
     * Null is accepted. For a recycled item, call this on every bind; otherwise the field keeps
     * the previous item's value.
     */
    public abstract void setUserInfo(@Nullable ForceUpdateDefaultPass.UserInfo userInfo);

    /**
     * Returns whatever was last stored in mUserInfo.
     */
    @Nullable
    public ForceUpdateDefaultPass.UserInfo getUserInfo() {
        return mUserInfo;
    }
}

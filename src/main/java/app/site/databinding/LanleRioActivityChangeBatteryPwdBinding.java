/*
 * Holds the views of the site_hm_activity_change_battery_pwd screen, a title bar, two password
 * edit texts, a hint, a confirm button and the root layout, along with a bindable ChangePwdBean.
 * All factory methods resolve through ViewDataBinding using that one layout id, and the default
 * variants differ only in supplying DataBindingUtil's default component. The bean is set through
 * the abstract setPwdBean and read directly from the pwdBean field.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 修改电池密码 binding
 *
 */
public abstract class LanleRioActivityChangeBatteryPwdBinding extends ViewDataBinding {
    @NonNull
    public final DPButton confirmButton;

    @NonNull
    public final DPEditText firstEditText;

    /**
     * Bean the layout binds against; null until set, and getPwdBean returns it unchanged.
     */
    @Bindable
    public ChangePwdBean pwdBean;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DPEditText secondEditText;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView hintText;

    /**
     * Each view is stored once here in a final field, so the references stay fixed for the life of
     * the binding.
     */
    public LanleRioActivityChangeBatteryPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DPButton confirmButton, DPEditText firstEditText, ConstraintLayout rootLayout, DPEditText secondEditText,
        DPTitleBar titleBar, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEditText = firstEditText;
        this.rootLayout = rootLayout;
        this.secondEditText = secondEditText;
        this.titleBar = titleBar;
        this.hintText = hintText;
    }

    @Deprecated
    @NonNull
    public static LanleRioActivityChangeBatteryPwdBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root; if attachToRoot is true the new view is added to root at once,
        // otherwise root only supplies layout params.
        return ViewDataBinding.<LanleRioActivityChangeBatteryPwdBinding>inflateInternal(inflater,
            R.layout.site_hm_activity_change_battery_pwd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LanleRioActivityChangeBatteryPwdBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the caller owns attaching the returned root view.
        return ViewDataBinding.<LanleRioActivityChangeBatteryPwdBinding>inflateInternal(inflater,
            R.layout.site_hm_activity_change_battery_pwd, null, false, component);
    }

    public static LanleRioActivityChangeBatteryPwdBinding bindView(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioActivityChangeBatteryPwdBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return bind(component, view, R.layout.site_hm_activity_change_battery_pwd);
    }

    @NonNull
    public static LanleRioActivityChangeBatteryPwdBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Shortcut to inflateNoGroup with the default component.
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioActivityChangeBatteryPwdBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPwdBean(@Nullable ChangePwdBean item);

    @Nullable
    public ChangePwdBean getPwdBean() {
        return pwdBean;
    }
}

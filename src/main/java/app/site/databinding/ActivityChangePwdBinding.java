/*
 * Holds the views of the change-password layout and one bindable ChangePwdBean, as an abstract
 * base whose concrete subclass supplies setChangePwdBean. The views arrive already resolved
 * through the constructor and stay fixed for the life of the binding. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * site_hm_activity_change_pwd layout. When no component is given, the overloads pass
 * DataBindingUtil.getDefaultComponent().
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
 * 修改密码布局文件
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    /**
     * 确认按钮
     */
    @NonNull
    public final DPButton confirmButton;
    /**
     * 输入旧密码框
     */
    @NonNull
    public final DPEditText oldPwdInput;
    /**
     * Root ConstraintLayout of the inflated layout; like every other view field it is assigned
     * once by the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 输入新密码框
     */
    @NonNull
    public final DPEditText newPwdInput;
    /**
     * 确认密码输入框
     */
    @NonNull
    public final DPEditText confirmPwdInput;
    /**
     * 账户框
     */
    @NonNull
    public final DPEditText accountInput;
    /**
     * 手机号码框
     */
    @NonNull
    public final DPEditText phoneInput;
    /**
     * 返回按钮、标题栏
     */
    @NonNull
    public final DPTitleBar titleBar;
    /**
     * 提示语句
     */
    @NonNull
    public final TextView hintText;
    /**
     * 错误提示语句
     */
    @NonNull
    public final TextView errorText;
    /**
     * 提示语句
     */
    @NonNull
    public final TextView tipText;
    /**
     * Bean read back by getChangePwdBean; nothing in this class writes it, so it stays null until
     * a subclass or caller assigns it.
     */
    @Bindable
    public ChangePwdBean mChangePwdBean;

    /**
     * Hands the component, root view and local field count to ViewDataBinding, then stores the
     * view references it is given; it does no lookup itself, so the caller must pass the views in
     * exactly this parameter order.
     */
    public ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount, DPButton confirmButton, DPEditText oldPwdInput, ConstraintLayout rootLayout, DPEditText newPwdInput, DPEditText confirmPwdInput, DPEditText accountInput, DPEditText phoneInput, DPTitleBar titleBar, TextView hintText, TextView errorText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.oldPwdInput = oldPwdInput;
        this.rootLayout = rootLayout;
        this.newPwdInput = newPwdInput;
        this.confirmPwdInput = confirmPwdInput;
        this.accountInput = accountInput;
        this.phoneInput = phoneInput;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.errorText = errorText;
        this.tipText = tipText;
    }

    /**
     * Left to the concrete subclass; this class gives no implementation.
     */
    public abstract void setChangePwdBean(@Nullable ChangePwdBean changePwdBean);

    @Nullable
    public ChangePwdBean getChangePwdBean() {
        return mChangePwdBean;
    }

    /**
     * Inflates with no parent by delegating to the two-argument overload with the default
     * component.
     */
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true, by delegating to the
     * four-argument overload with the default component.
     */
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates site_hm_activity_change_pwd and returns its binding, typed here
        // as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_change_pwd, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent with false returns the inflated view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_change_pwd, null, false, component);
    }

    public static ActivityChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from site_hm_activity_change_pwd; the cast assumes the
        // binding returned for that layout is of this type.
        return (ActivityChangePwdBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_activity_change_pwd);
    }
}

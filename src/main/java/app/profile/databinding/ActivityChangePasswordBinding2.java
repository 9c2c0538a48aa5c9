/*
 * Declares the typed handle for the change-password screen layout: public final fields hold the
 * views that the data binding runtime finds in the inflated tree, and four nullable bindable
 * variables hold the data the layout reads. Callers first get an instance from one of the static
 * inflate or bind factories, then push data through the abstract setters. The concrete subclass
 * implements those setters: each one records which variable changed and schedules a rebind. The
 * getters only return the stored variables, so they show the last value passed to a setter, or
 * null before any call.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ChangePasswordActivity;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * 修改密码界面的ViewBinding类
 */
public abstract class ActivityChangePasswordBinding2 extends ViewDataBinding {

    /**
     * 提交按钮
     */
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * 确认新密码编辑框
     */
    @NonNull
    public final AppCompatEditText confirmPwdEdit;

    /**
     * 输入新密码编辑框
     */
    @NonNull
    public final AppCompatEditText newPwdEdit;

    /**
     * 输入旧密码编辑框
     */
    @NonNull
    public final AppCompatEditText oldPwdEdit;

    /**
     * 规则一的icon图标
     */
    @NonNull
    public final ImageView rule1Icon;

    /**
     * 规则二的icon图标
     */
    @NonNull
    public final ImageView rule2Icon;

    /**
     * 确认新密码编辑框的外部框
     */
    @NonNull
    public final InputLayout confirmPwdLayout;

    /**
     * 新密码编辑框的外部框
     */
    @NonNull
    public final InputLayout newPwdLayout;

    /**
     * 旧密码编辑框的外部框
     */
    @NonNull
    public final InputLayout oldPwdLayout;

    /**
     * 密码规则的layout控件
     */
    @NonNull
    public final ConstraintLayout ruleLayout;

    /**
     * 修改密码标题
     */
    @NonNull
    public final TextView titleText;

    /**
     * 密码规则1
     */
    @NonNull
    public final TextView rule1Text;

    /**
     * 密码规则2
     */
    @NonNull
    public final TextView rule2Text;

    /**
     * 密码规则的说明
     */
    @NonNull
    public final TextView rulePromptText;

    /**
     * 提示文本控件
     */
    @NonNull
    public final AppCompatTextView tipTextView;

    /**
     * 密码的输入框的最大长度
     */
    @Nullable
    @Bindable
    public Integer maxLength;

    /**
     * 提示内容
     */
    @Nullable
    @Bindable
    public String tipText;

    /**
     * 密码修改实体类
     */
    @Nullable
    @Bindable
    public ChangePwdBean pwdBean;

    /**
     * 修改密码界面
     */
    @Nullable
    @Bindable
    public ChangePasswordActivity activity;

    /**
     * Each view reference is assigned once here and never reassigned, which is why the fields can
     * be final and non-null; the subclass chooses which binding slot supplies each argument, and a
     * slot holding another view type fails with a ClassCastException in the subclass, before this
     * body runs.
     */
    public ActivityChangePasswordBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton,
        AppCompatEditText confirmPwdEdit, AppCompatEditText newPwdEdit, AppCompatEditText oldPwdEdit, ImageView rule1Icon,
        ImageView rule2Icon, InputLayout confirmPwdLayout, InputLayout newPwdLayout, InputLayout oldPwdLayout, ConstraintLayout ruleLayout,
        TextView titleText, TextView rule1Text, TextView rule2Text, TextView rulePromptText, AppCompatTextView tipTextView) {
        // The base constructor must run first; it stores the binding component and root and
        // prepares tracking for _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.confirmPwdEdit = confirmPwdEdit;
        this.newPwdEdit = newPwdEdit;
        this.oldPwdEdit = oldPwdEdit;
        this.rule1Icon = rule1Icon;
        this.rule2Icon = rule2Icon;
        this.confirmPwdLayout = confirmPwdLayout;
        this.newPwdLayout = newPwdLayout;
        this.oldPwdLayout = oldPwdLayout;
        this.ruleLayout = ruleLayout;
        this.titleText = titleText;
        this.rule1Text = rule1Text;
        this.rule2Text = rule2Text;
        this.rulePromptText = rulePromptText;
        this.tipTextView = tipTextView;
    }

    /**
     * 获取密码输入框的最大长度
     *
     * @return 最大长度，可能为null
     */
    @Nullable
    public Integer getMaxLength() {
        // Returns the raw boxed value; conversion to an int, with null becoming 0, happens only
        // when bindings execute.
        return maxLength;
    }

    /**
     * 获取提示内容
     *
     * @return 提示内容，可能为null
     */
    @Nullable
    public String getTipText() {
        return tipText;
    }

    /**
     * 获取密码修改实体类
     *
     * @return 密码实体类对象，可能为null
     */
    @Nullable
    public ChangePwdBean getPwdBean() {
        // When a bean is set, it is the same instance the two-way text listeners write into, so
        // its fields show what the user has typed so far.
        return pwdBean;
    }

    /**
     * 获取修改密码界面
     *
     * @return 修改密码界面，可能为null
     */
    @Nullable
    public ChangePasswordActivity getActivity() {
        // The submit click handler reads this value at click time, so an activity set after the
        // views are laid out still receives clicks.
        return activity;
    }

    /**
     * 设置密码的输入框的最大长度
     *
     * @param maxLength 密码输入框最大长度
     */
    public abstract void setMaxLength(@Nullable Integer maxLength);

    /**
     * 设置tip内容
     *
     * @param tipText 提示内容
     */
    public abstract void setTipText(@Nullable String tipText);

    /**
     * 设置密码修改实体类
     *
     * @param pwdBean 密码实体类对象
     */
    public abstract void setPwdBean(@Nullable ChangePwdBean pwdBean);

    /**
     *设置修改密码界面
     *
     * @param activity 修改密码界面
     */
    public abstract void setActivity(@Nullable ChangePasswordActivity activity);

    /**
     * Uses the default binding component; every inflate overload ends in inflateInternal with the
     * same layout resource.
     */
    @NonNull
    public static ActivityChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * itself, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 加载出一个ActivityChangePasswordBinding2对象
     *
     * @param inflater 传递给activity的布局填充器
     * @param component 数据绑定组件
     * @return ActivityChangePasswordBinding2对象
     */
    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on the data binding runtime mapping this layout resource to a subclass
        // of this type; a layout mapped to another binding type throws here.
        return (ActivityChangePasswordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_change_password, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; root may also be given
        // with false, and the view then stays detached.
        return (ActivityChangePasswordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_change_password, root, attachToRoot, component);
    }

    public static ActivityChangePasswordBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one; the view must come from
        // this same layout, since its resource id is passed for the lookup.
        return (ActivityChangePasswordBinding2) ViewDataBinding.bind(component, view, R.layout.profile_activity_change_password);
    }
}

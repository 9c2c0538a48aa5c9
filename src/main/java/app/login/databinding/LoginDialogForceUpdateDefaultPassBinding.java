/*
 * Holds typed references to a dialog's views: two password EditTexts each with an eye icon, a
 * requirement list with its label, a check box, a title, and cancel and confirm texts. It also
 * holds a bindable UserInfo. Static inflate and bind methods pass through the default binding
 * component to ViewDataBinding with the login_dialog_force_update_default_pass layout id.
 * setUserInfo is abstract, so the subclass decides what storing a UserInfo does to the views.
 * getUserInfo only reads the field.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

public abstract class LoginDialogForceUpdateDefaultPassBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView ivFirstEye;

  @NonNull
  public final ImageView ivSecondEye;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final TextView textRequirement;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Read back through getUserInfo; null until a subclass stores a value.
   */
  @Bindable
  public ForceUpdateDefaultPass.UserInfo mUserInfo;

  /**
   * Parameter order differs from field order: confirmPasswordInput and passwordInput come before
   * the eye icons. Both inputs are EditText and both icons are ImageView, so a swapped call
   * compiles but binds the wrong view into a field.
   */
  public LoginDialogForceUpdateDefaultPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAll, EditText confirmPasswordInput, EditText passwordInput,
      ImageView ivFirstEye, ImageView ivSecondEye, RecyclerView rvRequirement,
      TextView textRequirement, TextView textTitle, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.confirmPasswordInput = confirmPasswordInput;
    this.ivFirstEye = ivFirstEye;
    this.ivSecondEye = ivSecondEye;
    this.passwordInput = passwordInput;
    this.rvRequirement = rvRequirement;
    this.textRequirement = textRequirement;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The base class stores nothing here; the effect on the two inputs depends on the subclass.
   */
  public abstract void setUserInfo(@Nullable ForceUpdateDefaultPass.UserInfo userInfo);

  @Nullable
  public ForceUpdateDefaultPass.UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LoginDialogForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDialogForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDialogForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and the optional parent to ViewDataBinding, which inflates the layout
    // and builds the matching binding.
    return ViewDataBinding.<LoginDialogForceUpdateDefaultPassBinding>inflateInternal(inflater, R.layout.login_dialog_force_update_default_pass, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginDialogForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached.
    return ViewDataBinding.<LoginDialogForceUpdateDefaultPassBinding>inflateInternal(inflater, R.layout.login_dialog_force_update_default_pass, null, false, component);
  }

  public static LoginDialogForceUpdateDefaultPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogForceUpdateDefaultPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the existing view, and the
    // result is cast to this type.
    return (LoginDialogForceUpdateDefaultPassBinding)bind(component, view, R.layout.login_dialog_force_update_default_pass);
  }
}

/*
 * Gives typed access to three views of a password input layout: an HwEditText, a
 * DpErrorTipTextLayout and an ImageView named toggleIcon. No bindable variables exist, so the
 * class holds only view references. Inflate and bind overloads resolve the binding component,
 * using the default when none is given, and end in ViewDataBinding with the
 * uikit_widget_password_edit_view_linear layout.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public abstract class PasswordEditViewBinding extends ViewDataBinding {
  @NonNull
  public final HwEditText passwordInput;

  @NonNull
  public final DpErrorTipTextLayout errorTipLayout;

  @NonNull
  public final ImageView toggleIcon;

  /**
   * ViewDataBinding keeps the component, root and slot count; the three views then stay fixed for
   * the life of the binding.
   */
  public PasswordEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwEditText passwordInput, DpErrorTipTextLayout errorTipLayout, ImageView toggleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.errorTipLayout = errorTipLayout;
    this.toggleIcon = toggleIcon;
  }

  @NonNull
  public static PasswordEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated views are also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PasswordEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is repeated in each of the two component-taking inflate overloads and in bind,
    // so a renamed layout needs all three updated.
    return ViewDataBinding.<PasswordEditViewBinding>inflateInternal(inflater, R.layout.uikit_widget_password_edit_view_linear, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PasswordEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordEditViewBinding>inflateInternal(inflater, R.layout.uikit_widget_password_edit_view_linear, null, false, component);
  }

  public static PasswordEditViewBinding bind(@NonNull View view) {
    // view must already be the root of the password layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PasswordEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PasswordEditViewBinding)bind(component, view, R.layout.uikit_widget_password_edit_view_linear);
  }
}

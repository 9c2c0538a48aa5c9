/*
 * Holds typed references to a login screen's views. These are the title and subtitle texts, a
 * logo, two InputSelectView pickers, an input field with an eye icon, containers, and two
 * ViewStubProxy wrappers, plus a bindable AppInfo. Instances come from the static inflate and bind
 * methods, which pass through the default binding component to ViewDataBinding with the
 * activity_login layout id. setAppInfo is abstract, so storing the value and scheduling a rebind
 * happen in a subclass. getAppInfo only reads the field back.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.view.InputSelectView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * ViewStubProxy wraps a ViewStub, so the view it stands for and its binding exist only after the
   * stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy stubServerSelect;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final InputSelectView serverSelectView;

  @NonNull
  public final InputSelectView userSelectView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Same stub behaviour as stubServerSelect: the wrapped view exists only after inflation.
   */
  @NonNull
  public final ViewStubProxy stubTips;

  @Bindable
  public AppInfo mAppInfo;

  /**
   * Parameter order must match the subclass's call: several parameters share a type (TextView,
   * ImageView, LinearLayout, InputSelectView, ViewStubProxy), so a swap compiles but stores the
   * wrong view in a field.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView logoImage,
      ViewStubProxy stubServerSelect, LinearLayout llServer, ConstraintLayout clLogin,
      InputSelectView serverSelectView, InputSelectView userSelectView, EditText etInput,
      ImageView ivEye, LinearLayout llBottom, ViewStubProxy stubTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.stubServerSelect = stubServerSelect;
    this.llServer = llServer;
    this.clLogin = clLogin;
    this.serverSelectView = serverSelectView;
    this.userSelectView = userSelectView;
    this.etInput = etInput;
    this.ivEye = ivEye;
    this.llBottom = llBottom;
    this.stubTips = stubTips;
  }

  /**
   * The base class does no storing or rebinding itself; what setting a value does to the views
   * depends on the subclass.
   */
  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    // Returns null until a subclass has stored a value.
    return mAppInfo;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the existing view, and the
    // result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

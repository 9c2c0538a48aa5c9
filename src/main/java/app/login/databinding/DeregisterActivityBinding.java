/*
 * Holds typed references to the six views of the deregistration screen layout, whether they come
 * from inflating that layout or from a view that was already inflated. Every inflate and bind
 * overload ends in the data binding base class with the same login_activity_deregister resource,
 * and the result is cast or typed to this class. The overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the deprecated ones that take it
 * explicitly.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.jalrevia.button.DPButton;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

public abstract class DeregisterActivityBinding extends ViewDataBinding {

  @NonNull
  public final HwCheckBox checkBox;

  @NonNull
  public final DPButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The view arguments are stored as given in final fields; _localFieldCount goes to the base
   * class as the number of observed fields this binding tracks.
   */
  public DeregisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwCheckBox checkBox, DPButton submitButton, AppCompatTextView titleText,
      NestedScrollView scrollView, TextView messageText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static DeregisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached anywhere, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeregisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeregisterActivityBinding>inflateInternal(inflater, R.layout.login_activity_deregister, null, false, component);
  }

  @NonNull
  public static DeregisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeregisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because LayoutInflater rejects attaching
    // to a null parent.
    return ViewDataBinding.<DeregisterActivityBinding>inflateInternal(inflater, R.layout.login_activity_deregister, root, attachToRoot, component);
  }

  public static DeregisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeregisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view against this layout id; the cast narrows that
    // generic result to this type.
    return (DeregisterActivityBinding)bind(component, view, R.layout.login_activity_deregister);
  }
}

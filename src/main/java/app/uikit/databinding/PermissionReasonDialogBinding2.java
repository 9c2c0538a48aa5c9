/*
 * Gives typed access to the title and message TextViews of the permission_reason_dialog layout,
 * which declares no bindable variables. The inflate and bind factories differ only in the parent,
 * the attach flag and the binding component. All of them resolve through ViewDataBinding with that
 * layout id, and they substitute the default component when the caller gives none.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class PermissionReasonDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The message view comes before the title. Both are TextViews, so swapping the arguments
   * compiles but fills each field with the other view.
   */
  public PermissionReasonDialogBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static PermissionReasonDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionReasonDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionReasonDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views are added to root only when attachToRoot is true, and a null root leaves the tree
    // detached.
    return ViewDataBinding.<PermissionReasonDialogBinding2>inflateInternal(inflater, R.layout.permission_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionReasonDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached with no parent, so the caller has to place the returned root into a
    // view hierarchy.
    return ViewDataBinding.<PermissionReasonDialogBinding2>inflateInternal(inflater, R.layout.permission_reason_dialog, null, false, component);
  }

  public static PermissionReasonDialogBinding2 bind(@NonNull View view) {
    // This wraps views that already exist and must come from permission_reason_dialog, and it does
    // not inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionReasonDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (PermissionReasonDialogBinding2)bind(component, view, R.layout.permission_reason_dialog);
  }
}

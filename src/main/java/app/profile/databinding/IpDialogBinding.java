/*
 * Holds typed references to the seven views of profile_ip_dialog_layout: two switches, two text
 * fields, two rows and a mode spinner. It declares no bindable variables, so callers fill and read
 * these views themselves. Each static factory ends in either ViewDataBinding.inflateInternal or
 * the base bind method with that same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public abstract class IpDialogBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat enable;

  @NonNull
  public final EditText ipAddress;

  @NonNull
  public final EditText ipAddressTwo;

  @NonNull
  public final SwitchCompat ipFreferredAddress;

  @NonNull
  public final LinearLayout ipFreferredAddressRl;

  @NonNull
  public final LinearLayout ipFreferredAddressTwoRl;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  public IpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat enable, EditText ipAddress, EditText ipAddressTwo,
      SwitchCompat ipFreferredAddress, LinearLayout ipFreferredAddressRl,
      LinearLayout ipFreferredAddressTwoRl, AppCompatSpinner modeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is final and set once here, so it stays tied to the view tree this binding
    // was built from.
    this.enable = enable;
    this.ipAddress = ipAddress;
    this.ipAddressTwo = ipAddressTwo;
    this.ipFreferredAddress = ipFreferredAddress;
    this.ipFreferredAddressRl = ipFreferredAddressRl;
    this.ipFreferredAddressTwoRl = ipFreferredAddressTwoRl;
    this.modeSpinner = modeSpinner;
  }

  @NonNull
  public static IpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated tree
    // is added to root; with a null root, nothing is attached.
    return ViewDataBinding.<IpDialogBinding>inflateInternal(inflater, R.layout.profile_ip_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<IpDialogBinding>inflateInternal(inflater, R.layout.profile_ip_dialog_layout, null, false, component);
  }

  public static IpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a profile_ip_dialog_layout tree, because the
    // base bind picks its binder by that layout id.
    return (IpDialogBinding)bind(component, view, R.layout.profile_ip_dialog_layout);
  }
}

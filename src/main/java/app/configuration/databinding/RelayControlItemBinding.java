/*
 * Gives typed access to the item_i_relay_control layout: a SwitchCompat, an AppCompatTextView
 * label and a divider view. With no bindable variables, callers set the switch state and the label
 * text directly on these fields. Every inflate and bind overload reaches ViewDataBinding with the
 * same layout id, and uses the default component unless one is supplied.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class RelayControlItemBinding extends ViewDataBinding {
  /**
   * Callers set its checked state and listeners directly, since this binding declares no variable
   * that could drive it.
   */
  @NonNull
  public final SwitchCompat relaySwitch;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View divider;

  /**
   * The base constructor receives the component, root view and local field count before the three
   * view references are stored in their final fields.
   */
  public RelayControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat relaySwitch, AppCompatTextView labelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relaySwitch = relaySwitch;
    this.labelText = labelText;
    this.divider = divider;
  }

  @NonNull
  public static RelayControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelayControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated item; with
    // true, the item is also added to root.
    return ViewDataBinding.<RelayControlItemBinding>inflateInternal(inflater, R.layout.item_i_relay_control, root, attachToRoot, component);
  }

  @NonNull
  public static RelayControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelayControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the item root are not resolved until it
    // is placed in a container.
    return ViewDataBinding.<RelayControlItemBinding>inflateInternal(inflater, R.layout.item_i_relay_control, null, false, component);
  }

  public static RelayControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelayControlItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_i_relay_control instead of creating one; the cast
    // narrows the base result to this type.
    return (RelayControlItemBinding)bind(component, view, R.layout.item_i_relay_control);
  }
}

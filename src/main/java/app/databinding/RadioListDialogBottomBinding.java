/*
 * Gives typed access to the single DPButton of dp_radio_list_dialog_bottom and provides the static
 * ways to obtain this binding. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads end in ViewDataBinding.bind, both with this layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPButton;

public abstract class RadioListDialogBottomBinding extends ViewDataBinding {
  /**
   * In RadioListDialogBottomBindingImpl this comes from slot 0, the root, so the button is the
   * whole layout.
   */
  @NonNull
  public final DPButton button;

  public RadioListDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static RadioListDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioListDialogBottomBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated button is added to parent right away.
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioListDialogBottomBinding inflateInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<RadioListDialogBottomBinding>inflateInternal(inflater, R.layout.dp_radio_list_dialog_bottom, parent, attachToParent, component);
  }

  public static RadioListDialogBottomBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioListDialogBottomBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    // Maps a view already inflated from dp_radio_list_dialog_bottom instead of inflating a new
    // one.
    return (RadioListDialogBottomBinding) ViewDataBinding.bind(component, parent, R.layout.dp_radio_list_dialog_bottom);
  }

  @NonNull
  @Deprecated
  public static RadioListDialogBottomBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the button comes back detached and gets no layout params from a parent.
    return ViewDataBinding.<RadioListDialogBottomBinding>inflateInternal(inflater, R.layout.dp_radio_list_dialog_bottom, null, false, component);
  }
}

/*
 * Gives typed access to the single DPEditText of the dp_input_dialog_content layout and provides
 * the static ways to obtain this binding. Inflate overloads reach ViewDataBinding.inflateInternal
 * and bind overloads reach ViewDataBinding.bind. Both use this layout id, and
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.velrotia.jalrevia.edittext.DPEditText;

public abstract class InputDialogContentBinding extends ViewDataBinding {
  /**
   * In InputDialogContentBindingImpl this field comes from slot 0, the root, so it is the same
   * view the binding's root refers to.
   */
  @NonNull
  public final DPEditText editText;

  public InputDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static InputDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputDialogContentBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true adds the inflated edit text to parent right away.
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputDialogContentBinding inflateInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<InputDialogContentBinding>inflateInternal(inflater, R.layout.dp_input_dialog_content, parent, attachToParent, component);
  }

  public static InputDialogContentBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogContentBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    return (InputDialogContentBinding) ViewDataBinding.bind(component, parent, R.layout.dp_input_dialog_content);
  }

  @NonNull
  @Deprecated
  public static InputDialogContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the edit text comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<InputDialogContentBinding>inflateInternal(inflater, R.layout.dp_input_dialog_content, null, false, component);
  }
}

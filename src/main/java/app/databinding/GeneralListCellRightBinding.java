/*
 * Exposes the right-hand part of a list cell, dp_general_list_cell_right, as eight ViewStub
 * placeholders, each wrapped in a ViewStubProxy. None of them is a real view until its stub is
 * inflated. Callers therefore go through the proxy to inflate a part and then read its view or
 * binding. Every inflate overload ends in inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrotia.jalrevia.R;

public abstract class GeneralListCellRightBinding extends ViewDataBinding {
  /**
   * This is a proxy, not a view. Its getRoot stays null until the stub is inflated, so check
   * isInflated before using it.
   */
  @NonNull
  public final ViewStubProxy badgeContainer;

  @NonNull
  public final ViewStubProxy etRight;

  @NonNull
  public final ViewStubProxy rightButton;

  @NonNull
  public final ViewStubProxy rightCheckBox;

  @NonNull
  public final ViewStubProxy rightGroup;

  @NonNull
  public final ViewStubProxy rightProgressButton;

  @NonNull
  public final ViewStubProxy rightRadioButton;

  @NonNull
  public final ViewStubProxy rightSwitch;

  /**
   * The parameter order here is by name, not by slot. For example, badgeContainer comes first here
   * but sits in slot 3 of the subclass's binding array. All eight parameters have the same type,
   * so a swap compiles silently.
   */
  public GeneralListCellRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy badgeContainer, ViewStubProxy etRight, ViewStubProxy rightButton,
      ViewStubProxy rightCheckBox, ViewStubProxy rightGroup, ViewStubProxy rightProgressButton,
      ViewStubProxy rightRadioButton, ViewStubProxy rightSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.etRight = etRight;
    this.rightButton = rightButton;
    this.rightCheckBox = rightCheckBox;
    this.rightGroup = rightGroup;
    this.rightProgressButton = rightProgressButton;
    this.rightRadioButton = rightRadioButton;
    this.rightSwitch = rightSwitch;
  }

  @NonNull
  public static GeneralListCellRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralListCellRightBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneralListCellRightBinding inflateInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Returns the abstract type. The instance built from the layout id is
    // GeneralListCellRightBindingImpl.
    return ViewDataBinding.<GeneralListCellRightBinding>inflateInternal(inflater, R.layout.dp_general_list_cell_right, parent, attachToParent, component);
  }

  public static GeneralListCellRightBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralListCellRightBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    return (GeneralListCellRightBinding) ViewDataBinding.bind(component, parent, R.layout.dp_general_list_cell_right);
  }

  @NonNull
  @Deprecated
  public static GeneralListCellRightBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is detached and gets no layout params from a parent.
    return ViewDataBinding.<GeneralListCellRightBinding>inflateInternal(inflater, R.layout.dp_general_list_cell_right, null, false, component);
  }
}

/*
 * Gives typed access to a list row built from cfg_item_cer_management_list, exposing its title
 * TextView and the ConstraintLayout that holds the row. The three-argument inflate takes the
 * parent and the attach flag directly. The shorter forms pass the default component, and the
 * one-argument form also passes a null parent. bind wraps a row view that already exists.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class CerManagementListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Held as its own field, separate from the root View passed to the superclass, so callers reach
   * the ConstraintLayout type without casting.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  public CerManagementListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static CerManagementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CerManagementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CerManagementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned view is not added to root, leaving the caller to attach
    // it; root still supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_cer_management_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CerManagementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_cer_management_list, null, false, component);
  }

  public static CerManagementListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CerManagementListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both routes return this class.
    return (CerManagementListItemBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_cer_management_list);
  }
}

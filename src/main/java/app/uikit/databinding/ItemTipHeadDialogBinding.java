/*
 * Gives typed access to the single TextView of a tip dialog header layout and nothing else: there
 * are no bindable variables, setters or getters. Instances come from inflating the layout or from
 * binding a root that was already inflated from it. Each overload either adds the default binding
 * component or passes the caller's, then ends in one ViewDataBinding call with the same layout id.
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

public abstract class ItemTipHeadDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * titleText is stored as given, and the slot count goes to ViewDataBinding unchanged.
   */
  public ItemTipHeadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemTipHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTipHeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTipHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ItemTipHeadDialogBinding>inflateInternal(inflater, R.layout.uikit_item_tip_head_dialog, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTipHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTipHeadDialogBinding>inflateInternal(inflater, R.layout.uikit_item_tip_head_dialog, null, false, component);
  }

  public static ItemTipHeadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTipHeadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the header root; the library result is cast to this type.
    return (ItemTipHeadDialogBinding)bind(component, view, R.layout.uikit_item_tip_head_dialog);
  }
}

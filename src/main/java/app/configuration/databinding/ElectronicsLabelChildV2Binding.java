/*
 * Binds the cfg_item_electronics_label_child_v2 row, exposing a title TextView and a value
 * TextView. It also holds two bindable variables, a ChildElabelBean and a label String. Both
 * variables start null and are set through abstract setters that a concrete subclass implements;
 * the getters return the stored fields as they are. Instances come from inflate with this layout
 * or from bind on an existing row view.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.configuration.R;

public abstract class ElectronicsLabelChildV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Public, so a direct assignment bypasses setChildElabel; getChildElabel returns the field
   * either way, and it is null before the first set.
   */
  @Bindable
  public ElabelBean.ChildElabelBean mChildElabel;

  @Bindable
  public String mLabel;

  public ElectronicsLabelChildV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Accepts null, which leaves getChildElabel returning null as well, so its callers must check.
   */
  public abstract void setChildElabel(@Nullable ElabelBean.ChildElabelBean childElabel);

  @Nullable
  public ElabelBean.ChildElabelBean getChildElabel() {
    return this.mChildElabel;
  }

  /**
   * Takes a String separate from the bean, so the label can change without touching mChildElabel.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return this.mLabel;
  }

  @NonNull
  public static ElectronicsLabelChildV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ElectronicsLabelChildV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElectronicsLabelChildV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label_child_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ElectronicsLabelChildV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned row has no parent until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_electronics_label_child_v2, null, false, component);
  }

  public static ElectronicsLabelChildV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicsLabelChildV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElectronicsLabelChildV2Binding) ViewDataBinding.bind(component, view, R.layout.cfg_item_electronics_label_child_v2);
  }
}

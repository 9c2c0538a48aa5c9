/*
 * Binds a layout of two text views, a label and a value, to one FlowViewBean variable. The bean is
 * set through an abstract setter that a subclass implements and is read back with a getter. The
 * inflating and binding overloads all reach ViewDataBinding with the same layout id and either the
 * caller's component or the default one.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.FlowViewBean;

public abstract class FlowViewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Current bean for the item, null before the first set.
   */
  @Bindable
  public FlowViewBean mFlowViewBean;

  /**
   * Each TextView is passed in rather than looked up, so the fields are final and never reassigned
   * after construction.
   */
  public FlowViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Abstract, so the effect on the two text views lives in the implementing subclass.
   */
  public abstract void setFlowViewBean(@Nullable FlowViewBean flowViewBean);

  @Nullable
  public FlowViewBean getFlowViewBean() {
    return mFlowViewBean;
  }

  @NonNull
  public static FlowViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent with attachToRoot false gives the item layout parameters from
    // that parent without adding it; a null root applies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlowViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlowViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowViewItemBinding>inflateInternal(inflater, R.layout.uikit_item_flow_view, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlowViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlowViewItemBinding>inflateInternal(inflater, R.layout.uikit_item_flow_view, null, false, component);
  }

  public static FlowViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlowViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the flow item layout; the result is cast down from ViewDataBinding.
    return (FlowViewItemBinding)bind(component, view, R.layout.uikit_item_flow_view);
  }
}

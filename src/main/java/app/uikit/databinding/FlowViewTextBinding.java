/*
 * Binding for the item_flow_view_text layout, holding a title TextView, a value TextView and one
 * bindable FlowViewBean variable. Either inflate the layout through one of the inflate overloads
 * or wrap an already inflated view with bind. The overloads without a component argument use
 * DataBindingUtil's default component. setFlowView is abstract, and getFlowView returns the stored
 * field.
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

public abstract class FlowViewTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Starts as null, and getFlowView returns it without any null check, so callers must handle
   * null.
   */
  @Bindable
  public FlowViewBean mFlowView;

  public FlowViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Deprecated
  @NonNull
  public static FlowViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowViewTextBinding>inflateInternal(inflater, R.layout.item_flow_view_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FlowViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false, so the item is
    // built detached and can be added to a list or container later.
    return ViewDataBinding.<FlowViewTextBinding>inflateInternal(inflater, R.layout.item_flow_view_text, null, false, component);
  }

  public static FlowViewTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowViewTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlowViewTextBinding)bind(component, view, R.layout.item_flow_view_text);
  }

  @NonNull
  public static FlowViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlowViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared abstract, so the concrete binding supplies the body.
   */
  public abstract void setFlowView(@Nullable FlowViewBean flowView);

  @Nullable
  public FlowViewBean getFlowView() {
    return mFlowView;
  }
}

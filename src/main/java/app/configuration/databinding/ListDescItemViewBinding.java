/*
 * Wraps the cfg_item_list_desc_item_view layout, exposing a single DPListDescItemView as a final
 * field. Every inflate overload reaches inflateInternal with that layout, supplying the default
 * component and, for the one-argument form, no parent. bind reuses a view already inflated from
 * the layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.list.DPListDescItemView;

public abstract class ListDescItemViewBinding extends ViewDataBinding {
  /**
   * Set once from the constructor. The binding declares no variables, so content goes through the
   * DPListDescItemView's own methods.
   */
  @NonNull
  public final DPListDescItemView descItemView;

  public ListDescItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPListDescItemView descItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descItemView = descItemView;
  }

  @NonNull
  public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the new view is added to it, and the method still
    // returns this binding rather than the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_list_desc_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListDescItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_list_desc_item_view, null, false, component);
  }

  public static ListDescItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDescItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here matches the one used by inflate, so both routes give this type.
    return (ListDescItemViewBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_list_desc_item_view);
  }
}

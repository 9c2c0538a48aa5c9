/*
 * Describes the chart_marker_value_item layout as an abstract binding. It holds a CommonView and a
 * TextView, plus two bindable strings, name and unit, that callers set through a concrete
 * subclass. The getters return the fields directly, while the setters are abstract, so the
 * subclass decides how values reach the views. The static inflate and bind methods pass this
 * layout's id to the ViewDataBinding helpers and cast the result to this type. They use either the
 * default binding component or one the caller supplies.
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
import com.velrotia.app.uikit.views.CommonView;

public abstract class ChartMarkerValueItemBinding extends ViewDataBinding {
  @NonNull
  public final CommonView commonView;

  @NonNull
  public final TextView valueView;

  /**
   * getName returns this field as it stands, so it stays null unless something assigns it, such as
   * an implementation of setName.
   */
  @Bindable
  public String name;

  @Bindable
  public String unit;

  public ChartMarkerValueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonView commonView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonView = commonView;
    this.valueView = valueView;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getUnit() {
    return unit;
  }

  /**
   * Abstract, so how a new unit reaches the views and when they rebind is left to the concrete
   * subclass.
   */
  public abstract void setUnit(@Nullable String unit);

  public abstract void setName(@Nullable String name);

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ChartMarkerValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartMarkerValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, and its XML layout
    // params are not applied against any parent.
    return (ChartMarkerValueItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chart_marker_value_item, null,
        false, component);
  }

  @NonNull
  public static ChartMarkerValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument path, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartMarkerValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChartMarkerValueItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chart_marker_value_item, root, attachToRoot, component);
  }

  public static ChartMarkerValueItemBinding bind(@NonNull View view) {
    // Binds an existing view inflated from chart_marker_value_item, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartMarkerValueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChartMarkerValueItemBinding)ViewDataBinding.bind(component, view, R.layout.chart_marker_value_item);
  }
}

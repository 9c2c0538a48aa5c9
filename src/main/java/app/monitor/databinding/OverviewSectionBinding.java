/*
 * Binding base for the mon_item_overview_section layout, with one bindable GenericSection and one
 * title view. setSection is abstract, so a subclass stores the section and updates the title,
 * while getSection reads the field back. The static methods inflate the layout, with or without a
 * parent, or bind an existing view, all through ViewDataBinding with that layout id.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public abstract class OverviewSectionBinding extends ViewDataBinding {
  // variables
  @Bindable
  public GenericSection mSection;

  // views
  @NonNull
  public final TextView titleView;

  /**
   * The title view is resolved before construction, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public OverviewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
  //getters
  @Nullable
  public GenericSection getSection() {
    // Null until a section is stored.
    return mSection;
  }
  //setters
  public abstract void setSection(@Nullable GenericSection section);

  //static methods
  @NonNull
  public static OverviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
   return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument inflate overload with the default binding component.
    return inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (OverviewSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_overview_section, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static OverviewSectionBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attachToParent is false, so the root is left detached.
    return (OverviewSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_overview_section, null, false, _bindingComponent);
  }

  public static OverviewSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewSectionBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The result is cast to this type, which requires the binding returned for this layout id to
    // be a subclass of it.
    return (OverviewSectionBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.mon_item_overview_section);
  }
}

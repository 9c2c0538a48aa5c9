package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.OverviewItem;

/**
 * Binding base for mon_item_overview_item. It has name and value views and a nullable OverviewItem
 * variable.
 */
public abstract class OverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView valueView;

  /**
   * A variable of OverviewItem
   */
  @Bindable
  public OverviewItem mOverviewItem;

  /**
   * nameView is an AppCompatTextView and valueView a plain TextView. A subclass passes them in
   * that order.
   */
  public OverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  public static OverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  public static OverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. Attaching needs a non-null root, and root alone still supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @param root An optional parent that can provide layout parameters. Can be null.
   * @param attachToRoot Whether the inflated hierarchy is attached to the root parameter.
   * @param component The bind component to use with this layout
   * @return The newly-created binding for the inflated layout.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static OverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.mon_item_overview_item.
    return ViewDataBinding.<OverviewItemBinding>inflateInternal(inflater, R.layout.mon_item_overview_item, root, attachToRoot, component);
  }

  /**
   * Inflates a binding layout with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout. Must not be null.
   * @return The newly-created binding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static OverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverviewItemBinding>inflateInternal(inflater, R.layout.mon_item_overview_item, null, false, component);
  }

  /**
   * The view must be the root of mon_item_overview_item.
   */
  public static OverviewItemBinding bindView(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given View to a new binding.
   *
   * @param view The View to bind. Must not be null.
   * @param component The bind component to use with this layout
   * @return The binding for the given View.
   */
  @Deprecated
  public static OverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (OverviewItemBinding)bind(component, view, R.layout.mon_item_overview_item);
  }

  /**
   * Get the OverviewItem
   */
  @Nullable
  public OverviewItem getOverviewItem() {
    // Null until setOverviewItem is called.
    return mOverviewItem;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setOverviewItem(@Nullable OverviewItem overviewItem);
}

/*
 * Gives typed access to the time_zone_item layout, with a name and an offset TextView, and holds
 * one bindable TimeInfo.TimeZone. Callers create the binding with an inflate overload or attach it
 * with bind; all paths use the same layout id and the default component unless another is passed.
 * setTimeZone supplies the data, and getTimeZone reads back the stored field.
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

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

public abstract class TimeZoneItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView offsetText;

  /**
   * Null until setTimeZone stores a value; getTimeZone returns it unchanged, so readers must
   * handle null.
   */
  @Bindable
  public TimeInfo.TimeZone mTimeZone;

  /**
   * The base constructor takes the component, root view and local field count first; the two
   * TextViews then go into final fields, and since both share one type, swapping the arguments
   * would compile but wire the wrong views.
   */
  public TimeZoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView offsetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.offsetText = offsetText;
  }

  /**
   * No body here; callers should go through this setter, because the getter below only reads the
   * field.
   */
  public abstract void setTimeZone(@Nullable TimeInfo.TimeZone timeZone);

  @Nullable
  public TimeInfo.TimeZone getTimeZone() {
    return this.mTimeZone;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component, possibly null, to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row; with
    // true, the row is also added to root.
    return ViewDataBinding.<TimeZoneItemBinding>inflateInternal(inflater, R.layout.time_zone_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the row are not applied until it is
    // placed in a container.
    return ViewDataBinding.<TimeZoneItemBinding>inflateInternal(inflater, R.layout.time_zone_item, null, false, component);
  }

  public static TimeZoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeZoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from time_zone_item rather than creating one; the cast
    // narrows the base result to this type.
    return (TimeZoneItemBinding)bind(component, view, R.layout.time_zone_item);
  }
}

/*
 * Holder for R.layout.site_hm_item_li_battery_cell_adapter_item that exposes name, value and
 * status TextViews and one bindable LiBatteryCell variable. Callers inflate the layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding with this layout id. The cell is stored through
 * the abstract setBatteryCell, which a subclass implements, and is read with getBatteryCell.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.LiBatteryCell;
import com.velrotia.app.site.R;

public abstract class LiBatteryCellItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * Starts null and stays null until setBatteryCell stores a cell.
   */
  @Bindable
  public LiBatteryCell batteryCell;

  /**
   * The three TextView parameters share one type, so their order alone decides which view becomes
   * nameText, valueText and statusText.
   */
  public LiBatteryCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView valueText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  public abstract void setBatteryCell(@Nullable LiBatteryCell batteryCell);

  @Nullable
  public LiBatteryCell getBatteryCell() {
    return batteryCell;
  }

  @Deprecated
  @NonNull
  public static LiBatteryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiBatteryCellItemBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_cell_adapter_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiBatteryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<LiBatteryCellItemBinding>inflateInternal(inflater, R.layout.site_hm_item_li_battery_cell_adapter_item, null, false, component);
  }

  public static LiBatteryCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiBatteryCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiBatteryCellItemBinding)bind(component, view, R.layout.site_hm_item_li_battery_cell_adapter_item);
  }

  @NonNull
  public static LiBatteryCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiBatteryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

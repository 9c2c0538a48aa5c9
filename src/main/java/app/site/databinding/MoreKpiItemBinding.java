/*
 * Binds one more-KPI list item, a single general list cell, to a bindable GenericItem. The static
 * overloads inflate the item layout or wrap an existing view through ViewDataBinding, and the
 * shorter ones supply the default binding component. A concrete subclass implements setItem, and
 * getItem reads the field back.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * 更多KPI item
 */
public abstract class MoreKpiItemBinding extends ViewDataBinding {
  @NonNull
  public final DPGeneralListCell listCell;

  /**
   * Null until assigned. Being public, it can also be written without going through setItem.
   */
  @Bindable
  public GenericItem item;

  public MoreKpiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPGeneralListCell listCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCell = listCell;
  }

  @NonNull
  @Deprecated
  public static MoreKpiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the cell.
    return ViewDataBinding.<MoreKpiItemBinding>inflateInternal(inflater, R.layout.site_hm_item_more_kpi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreKpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreKpiItemBinding>inflateInternal(inflater, R.layout.site_hm_item_more_kpi, null, false, component);
  }

  public static MoreKpiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreKpiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the more-KPI item layout.
    return (MoreKpiItemBinding)bind(component, view, R.layout.site_hm_item_more_kpi);
  }

  @NonNull
  public static MoreKpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreKpiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete subclass defines how the item reaches the list cell.
   */
  public abstract void setItem(@Nullable GenericItem item);

  @Nullable
  public GenericItem getItem() {
    return item;
  }
}

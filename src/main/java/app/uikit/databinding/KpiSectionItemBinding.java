/*
 * Exposes five views of a section item layout, including a MarqueeText title and a
 * ConstraintLayout field named root. It also holds one bindable GenericTypeItem that wraps
 * KpiInfo. The item is assigned through an abstract setter that a subclass implements and is read
 * back through the getter. Inflate and bind overloads all end in ViewDataBinding with the
 * item_kpi_section_item layout, passing either the caller's component or the default one.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class KpiSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * Not to be confused with the root parameter of the inflate overloads, which is the optional
   * parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MarqueeText titleText;

  /**
   * Generic item whose payload type is KpiInfo; it is null until the setter stores one.
   */
  @Bindable
  public GenericTypeItem<KpiInfo> mKpiItem;

  /**
   * Stores the five views exactly as passed, after ViewDataBinding has recorded the component,
   * root and slot count.
   */
  public KpiSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, ConstraintLayout root, TextView nameText,
      MarqueeText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.root = root;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  /**
   * Abstract; how the item's KpiInfo reaches the icon and text views depends on the implementing
   * subclass.
   */
  public abstract void setKpiItem(@Nullable GenericTypeItem<KpiInfo> kpiItem);

  @Nullable
  public GenericTypeItem<KpiInfo> getKpiItem() {
    return mKpiItem;
  }

  @NonNull
  public static KpiSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpiSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KpiSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpiSectionItemBinding>inflateInternal(inflater, R.layout.item_kpi_section_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static KpiSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpiSectionItemBinding>inflateInternal(inflater, R.layout.item_kpi_section_item, null, false, component);
  }

  public static KpiSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static KpiSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_kpi_section_item for the cast result to hold its
    // views.
    return (KpiSectionItemBinding)bind(component, view, R.layout.item_kpi_section_item);
  }
}

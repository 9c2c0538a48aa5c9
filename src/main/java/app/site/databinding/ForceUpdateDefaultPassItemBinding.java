/*
 * Holder for R.layout.site_hm_login_item_force_update_default_pass that exposes a
 * DPGeneralListCell and its ConstraintLayout, plus one bindable OverviewItem variable. Instances
 * come from inflate or bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated overloads, which call
 * ViewDataBinding. The variable is written through the abstract setter, which a concrete subclass
 * implements, and read back through getOverviewItem.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ForceUpdateDefaultPassItemBinding extends ViewDataBinding {
  @NonNull
  public final DPGeneralListCell itemCell;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public OverviewItem overviewItem;

  public ForceUpdateDefaultPassItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DPGeneralListCell itemCell, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCell = itemCell;
    this.rootLayout = rootLayout;
  }

  /**
   * Declared abstract here, so storing the item and any view refresh are left to the implementing
   * subclass.
   */
  public abstract void setOverviewItem(@Nullable OverviewItem overviewItem);

  @Nullable
  public OverviewItem getOverviewItem() {
    // Returns whatever was last stored, or null when nothing has been set.
    return overviewItem;
  }

  @Deprecated
  @NonNull
  public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ForceUpdateDefaultPassItemBinding>inflateInternal(inflater, R.layout.site_hm_login_item_force_update_default_pass, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateDefaultPassItemBinding>inflateInternal(inflater, R.layout.site_hm_login_item_force_update_default_pass, null, false, component);
  }

  public static ForceUpdateDefaultPassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateDefaultPassItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ForceUpdateDefaultPassItemBinding)bind(component, view, R.layout.site_hm_login_item_force_update_default_pass);
  }

  @NonNull
  public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForceUpdateDefaultPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

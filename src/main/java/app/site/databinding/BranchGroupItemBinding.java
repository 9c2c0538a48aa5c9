/*
 * Binds R.layout.site_hm_item_branch_group to a holder with four DPGeneralListCell fields and the
 * LinearLayout that holds them. inflate creates the view tree from the layout, and bind wraps a
 * tree that already exists. Every overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(); the deprecated four-argument inflate and two-argument
 * bind call into ViewDataBinding with this layout id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class BranchGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final DPGeneralListCell firstCell;

  @NonNull
  public final DPGeneralListCell secondCell;

  @NonNull
  public final DPGeneralListCell thirdCell;

  @NonNull
  public final DPGeneralListCell fourthCell;

  @NonNull
  public final LinearLayout container;

  /**
   * The five views arrive resolved from the inflated tree, and each is stored in a final field, so
   * the references stay fixed for the life of the binding.
   */
  public BranchGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPGeneralListCell firstCell, DPGeneralListCell secondCell, DPGeneralListCell thirdCell,
      DPGeneralListCell fourthCell, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.container = container;
  }

  @Deprecated
  @NonNull
  public static BranchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BranchGroupItemBinding>inflateInternal(inflater, R.layout.site_hm_item_branch_group, null, false, component);
  }

  public static BranchGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method looks up the binding for this layout id and returns a ViewDataBinding; the
    // cast narrows that result to this type.
    return (BranchGroupItemBinding)bind(component, view, R.layout.site_hm_item_branch_group);
  }

  @NonNull
  public static BranchGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BranchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BranchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchGroupItemBinding>inflateInternal(inflater, R.layout.site_hm_item_branch_group, root, attachToRoot, component);
  }
}

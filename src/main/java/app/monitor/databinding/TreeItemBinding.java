/*
 * Holds the single treeView of the mon_item_device_tree layout and a bindable
 * DeviceSectionItemWrapper, with static helpers that inflate the layout or bind to an existing
 * view. Helpers without a component pass DataBindingUtil's default one. setSectionItem is
 * abstract, so a concrete subclass applies the item to the view.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;

public abstract class TreeItemBinding extends ViewDataBinding {
  @NonNull
  public final View treeView;

  /**
   * Null until a concrete setSectionItem assigns it; getSectionItem returns it unchanged.
   */
  @Bindable
  public DeviceSectionItemWrapper mSectionItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; treeView is stored
   * once in a final field.
   */
  public TreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View treeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.treeView = treeView;
  }

  public abstract void setSectionItem(@Nullable DeviceSectionItemWrapper sectionItem);

  @Nullable
  public DeviceSectionItemWrapper getSectionItem() {
    return mSectionItem;
  }

  @NonNull
  public static TreeItemBinding inflateTree(@NonNull LayoutInflater inflater) {
    return inflateTree(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TreeItemBinding inflateTreeWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateTreeWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreeItemBinding inflateTreeWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout parameters,
    // as LayoutInflater.inflate does.
    return ViewDataBinding.<TreeItemBinding>inflateInternal(inflater, R.layout.mon_item_device_tree, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TreeItemBinding inflateTree(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root, which the caller must add to a hierarchy.
    return ViewDataBinding.<TreeItemBinding>inflateInternal(inflater, R.layout.mon_item_device_tree, null, false, component);
  }

  public static TreeItemBinding bindTree(@NonNull View view) {
    return bindTree(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreeItemBinding bindTree(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when bind yields a binding for mon_item_device_tree.
    return (TreeItemBinding)bind(component, view, R.layout.mon_item_device_tree);
  }
}

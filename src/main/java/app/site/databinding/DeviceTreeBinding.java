/*
 * Binds the device tree screen's title bar and expandable list to the superclass fields and tracks
 * one dirty flag for rebinding. mapBindings fills a three-slot array, and the constructor hands
 * those slots to the superclass. invalidateAll sets mDirtyFlags, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the device tree screen. The root LinearLayout in slot 0 goes to the superclass as
 * container instead of a separate field.
 */
public class DeviceTreeBinding extends ElabelActivityBinding {
  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_device_tree_titleBar, 1);
    sViewsWithIds.put(com.velrotia.app.site.R.id.elv_record, 2);
  }

  /**
   * Set to -1 so the binding reads as pending until invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public DeviceTreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DeviceTreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ExpandableListView) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
      );
    // Clears the marker tag on the root that mapBindings used to find it.
    this.container.setTag(null);
    setRootTag(root);
    // Runs after the superclass has set container, so the first scheduled rebind sees every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any ID without storing it, because this layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole rebind, since no view values depend on variables.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

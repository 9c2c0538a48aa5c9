/*
 * Concrete binding for a LinearLayout root that holds an included toolbar binding and a
 * FrameLayout container. The static tables tell mapBindings where to place each view in a
 * three-slot array, and the constructor hands that array to the base class. Dirty flags track a
 * toolbar change or a pending full rebind. The invalidate, pending-check, lifecycle-owner and
 * execute calls are each forwarded to the contained contentView binding.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class ToolbarContainerBinding extends BaseMainLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: index 0 is the root, 1 the included toolbar layout, 2 the view with id
    // base_container. setIncludes(0, ...) records that the include sits inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"binding_toolbar_layout"},
        new int[] {1},
        new int[] {com.velrotia.app.uikit.R.layout.binding_toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velrotia.app.uikit.R.id.base_container, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  // 0x1: included toolbar changed, 0x2: full rebind pending
  public long mDirtyFlags = -1L;

  public ToolbarContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the views under root and fills a three-element array using sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: a single observable slot, id 0, which onFieldChange routes
    // to the toolbar.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarLayoutBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.contentView);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    contentView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChildFieldChanged((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChildFieldChanged(ToolbarLayoutBinding binding, int fieldId) {
    // Only a whole-object change (BR._all) marks the toolbar dirty; notifications for a single
    // field return false and set nothing.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before forwarding, so a change that arrives during the child's pass sets
      // fresh flags instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentView);
  }
}

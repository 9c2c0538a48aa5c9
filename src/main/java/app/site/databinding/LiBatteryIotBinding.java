/*
 * Concrete binding for a layout whose ConstraintLayout root holds a title bar and a list; both are
 * passed up to the BatteryIotModuleStatusBinding constructor. It binds no variables or observable
 * fields, so its dirty flags only record whether a binding pass is pending. The constructor calls
 * invalidateAll, which sets a flag and requests a rebind, and executeBindings clears that flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class LiBatteryIotBinding extends BatteryIotModuleStatusBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with ids get fixed slots: the title bar at 1 and the list at 2. Slot 0 is the root,
    // which makes the three slots passed to mapBindings.
    sViewsWithIds.put(R.id.li_battery_iot_titleBar, 1);
    sViewsWithIds.put(R.id.view_list, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings reports true even before invalidateAll narrows the
   * flags to 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public LiBatteryIotBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LiBatteryIotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

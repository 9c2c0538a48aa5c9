/*
 * Binds a layout whose ConstraintLayout root holds a single list cell and declares no variables.
 * The first constructor collects two views through mapBindings, slot 0 for the root and slot 1 for
 * the cell, and the second constructor passes the cell to the base class and tags the root.
 * invalidateAll sets the only dirty bit and requests a rebind, and executeBindings clears it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class CellBinding extends CellBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The cell takes slot 1 because slot 0 is the root; mapBindings is told 2 slots to match.
    sViewsWithIds.put(R.id.cell, 1);
  }

  @NonNull
  public final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CellBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public  CellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero local fields: nothing observable is watched, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is slot 0; its plain tag is cleared before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the one dirty bit here; hasPendingBindings stays true from this point until
        // executeBindings.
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
    // Returns true for any id without storing anything, since this layout has no variables.
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

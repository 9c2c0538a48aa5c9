/*
 * Binds a layout with a ConstraintLayout root and one list cell, and declares no variables. The
 * first constructor has mapBindings fill two slots, the root at 0 and the cell at 1. The second
 * constructor passes both to the base class, then tags the root through view0 and calls
 * invalidateAll. That sets the single dirty bit and requests a rebind; executeBindings only clears
 * it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

/**
 * Binding whose root layout field (view0) is not declared in this class. The constructor writes to it
 * without declaring it.
 */
public class ListCellBinding4 extends ListCellBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The cell takes slot 1, since slot 0 is the root.
    sViewsWithIds.put(R.id.cell2, 1);
  }

  public ListCellBinding4(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public  ListCellBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root (slot 0) goes to the base constructor after the cell instead of being kept in a
    // field of this class.
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's plain tag so that setRootTag on the next line attaches this binding.
    this.view0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the one dirty bit, so hasPendingBindings is true until executeBindings runs.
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
    // Returns true for every id and stores nothing, since this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable change is ever reported.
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

/*
 * Binds a time-zone selection layout whose ConstraintLayout root holds a title bar, a search view
 * and a RecyclerView, with no variables. The first constructor has mapBindings fill four slots,
 * the root at 0 and the three views at 1 to 3. The second constructor passes all four to the base
 * class in its own order, tags the root and calls invalidateAll. That sets the only dirty bit and
 * requests a rebind, and executeBindings clears it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class SelectZoneBinding extends SelectZoneBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the put order: 1 title bar, 2 search view, 3 time-zone list.
    sViewsWithIds.put(R.id.site_hm_select_zone_titleBar, 1);
    sViewsWithIds.put(R.id.site_hm_select_zone_search, 2);
    sViewsWithIds.put(R.id.timeZoneRv, 3);
  }

  public SelectZoneBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public  SelectZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Base order is search view (slot 2), title bar (slot 1), root (slot 0), list (slot 3); the
    // root goes to the base class rather than a field here.
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.searchview.DPSearchView) bindings[2]
        , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Clears the root's plain tag so setRootTag can attach this binding.
    this.view0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit, so hasPendingBindings is true until executeBindings.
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
    // Accepts any id by returning true and stores nothing, since this layout has no variables.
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

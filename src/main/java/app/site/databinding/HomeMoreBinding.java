/*
 * Binds the home-more screen's title bar, refresh view and rv_kpi RecyclerView to the superclass
 * fields and keeps one dirty flag for rebinding. mapBindings fills a four-slot array from the ID
 * table. Slots 1 to 3 go to the superclass, and slot 0, the root ConstraintLayout, stays here.
 * invalidateAll sets mDirtyFlags, the scheduled executeBindings clears it and hasPendingBindings
 * reads it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeMoreBinding extends MonitorHomeMoreBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The values 1 to 3 are positions in the bindings array; for example, the RecyclerView's slot
    // 3 becomes the first superclass argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_home_more_titleBar, 1);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_home_more_swipe_refresh_layout, 2);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_home_more_rv_kpi, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks everything as pending until invalidateAll sets the flag to 1.
   */
  public long mDirtyFlags = -1L;

  public HomeMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 must cover index 3, the highest entry in sViewsWithIds, plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HomeMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[2]
      , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last so the first rebind runs with every field assigned.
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
    // Any ID is accepted and ignored, because no variables are declared.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting to 0 is all a rebind does here, so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

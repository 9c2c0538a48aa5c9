/*
 * Binds a layout whose root ConstraintLayout holds a title container, a title text, a divider
 * image and a RecyclerView, all found by id. It declares no variables and observes nothing, so a
 * binding pass only clears the dirty flag. The superclass takes the four views, and this class
 * keeps only the root.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class ConfigTitleListBindingImpl extends CheckDeviceUpgradeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These four views have ids but no expressions, so they take indices 1 to 4 after the root at
    // 0.
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.titleTxt, 2);
    sViewsWithIds.put(R.id.uikit_config_pd_line, 3);
    sViewsWithIds.put(R.id.rv, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ConfigTitleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ConfigTitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView at index 4 is passed first, so the argument order is not the index order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // With mDirtyFlags set to 0x1, the queued pass runs and clears it.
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

  // flag mapping
  //   flag 0 (0x1L): null
  // end
}

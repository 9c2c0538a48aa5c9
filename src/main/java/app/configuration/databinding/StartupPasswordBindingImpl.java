/*
 * Binds a layout whose root ScrollView holds a tips text, three list cells (sn, code,
 * startup_password) and a confirm button, all found by id. It declares no variables and observes
 * nothing, so a binding pass only clears the dirty flag. The constructor maps the views, passes
 * the five children to the superclass, clears the root tag and queues the first pass through
 * invalidateAll.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class StartupPasswordBindingImpl extends StartupPasswordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These five views have ids but no expressions, so they take indices 1 to 5 after the root at
    // 0.
    sViewsWithIds.put(R.id.startup_tips, 1);
    sViewsWithIds.put(R.id.sn, 2);
    sViewsWithIds.put(R.id.code, 3);
    sViewsWithIds.put(R.id.startup_password, 4);
    sViewsWithIds.put(R.id.sure, 5);
  }

  // views
  @NonNull
  public final android.widget.ScrollView mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then replaces them with the single 0x1
   * bit.
   */
  public long mDirtyFlags = -1L;

  public StartupPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public StartupPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cells are passed in the order code, sn, startup_password, which differs from their index
    // order 3, 2, 4.
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[3]
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[2]
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.velrotia.jalrevia.button.DPButton) bindings[5]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
    boolean variableSet = true;
        // Every variable id is reported as set, and nothing is stored, because this layout
        // declares none.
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

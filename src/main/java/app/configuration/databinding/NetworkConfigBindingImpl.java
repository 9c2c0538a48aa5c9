/*
 * Binds a layout whose root LinearLayout holds three ConfigMenuView entries found by the north,
 * south and wifi ids. It declares no variables and observes nothing, so a binding pass only clears
 * the dirty flag and writes to no view. The constructor maps the views, hands the three menu views
 * to the superclass, clears the root tag and queues the first pass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class NetworkConfigBindingImpl extends NetworkConfigBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These three views have ids but no expressions, so they take indices 1 to 3 after the root at
    // 0.
    sViewsWithIds.put(R.id.cfg_config_network_north, 1);
    sViewsWithIds.put(R.id.cfg_config_network_south, 2);
    sViewsWithIds.put(R.id.cfg_config_network_wifi, 3);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then replaces them with the single 0x1
   * bit.
   */
  public long mDirtyFlags = -1L;

  public NetworkConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three menu views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public NetworkConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[1]
        , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[2]
        , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

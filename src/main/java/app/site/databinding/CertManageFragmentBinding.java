/*
 * Binds a certificate-management layout whose ConstraintLayout root holds a title bar, three list
 * cells and a submit button, with no variables. The first constructor asks mapBindings for six
 * slots, the root at 0 and the five views at 1 to 5. The second constructor passes the five views
 * to the base class in its parameter order, then tags the root and calls invalidateAll. That sets
 * the single dirty bit and requests a rebind; executeBindings only clears the bit.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class CertManageFragmentBinding extends LanleRioLiCertManagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the put order: 1 title bar, 2 replace cell, 3 load-lite cell, 4 switch cell, 5
    // submit button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.site_li_cert_manage_titleBar, 1);
    sViewsWithIds.put(R.id.site_li_cer_manage_replace, 2);
    sViewsWithIds.put(R.id.site_li_cer_manage_load_lite, 3);
    sViewsWithIds.put(R.id.site_li_cer_manage_switch, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
  }

  @NonNull
  public final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CertManageFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public  CertManageFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor's order is not slot order: button (slot 5), then cells from slots 3, 2
    // and 4, then the title bar (slot 1); each cast must match the view type in the layout or a
    // ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.button.DPButton) bindings[5]
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[3]
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[2]
        , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[4]
        , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Slot 0 is the root view; its plain tag is cleared before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit, so hasPendingBindings is true until executeBindings runs.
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
    // Returns true for every id and stores nothing; this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change ever needs a rebind.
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

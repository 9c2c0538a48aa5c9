/*
 * Binds a confirmation layout whose FrameLayout root holds a card cell, a hint image, a hint text
 * and two buttons, with no variables. The first constructor has mapBindings fill six slots, the
 * root at 0 and the five views at 1 to 5 as listed in sViewsWithIds. The second constructor hands
 * those views to the base class in its parameter order, tags the root and calls invalidateAll.
 * That sets the one dirty bit and requests a rebind, which executeBindings ends by clearing the
 * bit.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public class ConfirmCardBinding extends ResultDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the put order: 1 card cell, 2 hint image, 3 hint text, 4 cancel button, 5
    // confirm button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardCell, 1);
    sViewsWithIds.put(R.id.hintImage, 2);
    sViewsWithIds.put(R.id.hintText, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.btn_sure, 5);
  }

  @NonNull
  public final  android.widget.FrameLayout rootLayout;

  public ConfirmCardBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public  ConfirmCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order differs from slot order: cancel button (slot 4), confirm button (slot 5), card
    // cell (slot 1), image (slot 2), text (slot 3).
    super(bindingComponent, root, 0
        , (com.velrotia.jalrevia.button.DPButton) bindings[4]
        , (com.velrotia.jalrevia.button.DPButton) bindings[5]
        , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Slot 0 is the root view; its plain tag is cleared before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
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
    boolean variableSet = true;
    // Returns true for any id and keeps nothing, since this layout has no variables.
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

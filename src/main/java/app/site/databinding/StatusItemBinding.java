/*
 * Concrete binding for a status item whose FrameLayout root holds an icon and a title, with a
 * single variable, checked, that feeds the visibility calls for both. setVariable and setChecked
 * store the value, set dirty bit 0 and request a rebind; invalidateAll sets bit 1 instead.
 * executeBindings then clears the flags. If either bit was set, it passes the unboxed value for
 * the icon and its negation for the title to AppBindingAdapter.bindVisibleOrGone.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

public class StatusItemBinding extends ContentRequestBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Null means no id table is used; mapBindings fills the three slots with the root at 0, the
   * title at 1 and the icon at 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final FrameLayout mboundView0;

  // bit 0: checked changed, bit 1: full rebind requested
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public StatusItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.checked is handled, and any other id returns false. A value that is not a Boolean
    // throws ClassCastException at the cast.
    if (BR.checked == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(@Nullable java.lang.Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    boolean androidxDatabindingViewDataBindingSafeUnboxCheckedInt0 = false;
    boolean checkedCheckedViewGONEViewVISIBLE = false;

    // The mask 0x3 covers both bits, so either a checked change or a full rebind triggers the
    // update. safeUnbox turns null into false. With checked null, the icon gets false and the
    // title gets true; with checked true, the icon gets true and the title gets false.
    if ((dirtyFlags & 0x3L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
        androidxDatabindingViewDataBindingSafeUnboxCheckedInt0 = androidx.databinding.ViewDataBinding.safeUnbox(checked);

        // read !safeUnbox(checked)
        checkedCheckedViewGONEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxCheckedInt0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.icon, androidxDatabindingViewDataBindingSafeUnboxCheckedInt0);
      com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.title, checkedCheckedViewGONEViewVISIBLE);
    }
  }
}

/*
 * Binds a layout holding one DPRadioButton onto the FilterLevelItemBinding base. It accepts an
 * AlarmParam variable, stores it and pushes it into no view. The dirty flags only record whether a
 * rebind is pending, and executeBindings simply clears them.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.jalrevia.choicewidget.DPRadioButton;

public class AlarmRadioBinding extends FilterLevelItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * The flags start with every bit set. The constructor's call to invalidateAll replaces this with
   * 0x2, and executeBindings resets it to zero.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public AlarmRadioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for a one-slot array. With no included layouts and no ID map, slot 0 holds
    // the only view, which the other constructor casts to DPRadioButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public AlarmRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DPRadioButton) bindings[0]
        );
    this.radioButton.setTag(null);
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
    // Any variable ID other than BR.alarmParam is ignored and reported back as false.
    if (BR.alarmParam == variableId) {
      setAlarmParam((AlarmParam) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAlarmParam(@Nullable AlarmParam AlarmParam) {
    // Unlike invalidateAll, this sets no dirty bit and requests no rebind.
    this.mAlarmParam = AlarmParam;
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
}

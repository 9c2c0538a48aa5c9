/*
 * Binds two texts and a visibility value to a bar of two buttons. Each setter stores its value in
 * the base field, ORs its own bit into mDirtyFlags, notifies property observers and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock. It writes a view only
 * when that view's bit, or the all-values bit 8 set by invalidateAll, is present. setVariable
 * routes the three BR ids to those setters.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_bottom_button: leftText and rightText go to the two buttons, buttonVisibility to
 * the bar. Dirty bits: 1 leftText, 2 rightText, 4 buttonVisibility, 8 everything.
 */
public class UikitBottomButtonBinding extends UikitBottomButtonBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_left_btn, 1);
        sViewsWithIds.put(R.id.bottom_right_btn, 2);
    }

    public long mDirtyFlags = -1L;

    public UikitBottomButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 and the two button ids in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UikitBottomButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other layouts here, the root LinearLayout in slot 0 becomes the base's
        // buttonLayout. This makes the whole root the view that buttonVisibility shows or hides.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[1]
                , (Button) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone stands for every variable. Each mask in executeBindings includes it, so
            // after invalidateAll all three views are written, using whatever the fields hold at
            // that moment.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.leftText == variableId) {
            setLeftText((String) variable);
        } else if (BR.rightText == variableId) {
            setRightText((String) variable);
        } else if (BR.buttonVisibility == variableId) {
            // The Integer cast is unboxed for setButtonVisibility(int), so passing null here
            // throws NullPointerException instead of storing anything.
            setButtonVisibility((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLeftText(@Nullable String leftText) {
        this.leftText = leftText;
        markDirty(1L, BR.leftText);
    }

    @Override
    public void setRightText(@Nullable String rightText) {
        this.rightText = rightText;
        markDirty(2L, BR.rightText);
    }

    @Override
    public void setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
        markDirty(4L, BR.buttonVisibility);
    }

    /**
     * Shared by the three setters. The flag update is locked because executeBindings reads and
     * clears the flags under the same monitor. A bit set during a rebind is therefore either taken
     * by that rebind or left for the next one.
     */
    private void markDirty(long bit, int property) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(property);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs after this point
            // sets a fresh bit, which the next rebind handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 9 is 1|8. After setLeftText alone, dirtyFlags is 1, and 1&9 = 1, so the left text is
        // written. After setRightText alone it is 2, and 2&9 = 0, so the left button is left
        // untouched.
        if ((dirtyFlags & 9L) != 0) {
            leftButton.setText(leftText);
        }
        // 10 is 2|8, and 12 below is 4|8. Each mask pairs one setter's bit with the invalidate
        // bit.
        if ((dirtyFlags & 10L) != 0) {
            rightButton.setText(rightText);
        }
        if ((dirtyFlags & 12L) != 0) {
            buttonLayout.setVisibility(buttonVisibility);
        }
    }
}

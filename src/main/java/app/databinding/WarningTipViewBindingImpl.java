/*
 * Binds the warning tip layout, whose inflation yields several root views rather than one, so both
 * constructors take a View array. mapBindings scans all roots into eight slots; with viewIds null
 * every slot comes from a tagged view, so each field's tag is cleared before setRootTag(roots)
 * records this binding on every root. Only the first root reaches the superclass. The dirty-flag
 * cycle only sets and clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class WarningTipViewBindingImpl extends WarningTipViewBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    public long dirtyFlags = -1L;

    public WarningTipViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots, one per field; with no id table each view is located by its tag.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, includes, viewIds));
    }

    public WarningTipViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot trace: 0 closeIcon, 1 messageText, 2 topDivider, 3 titleText, 4 firstGroup, 5
        // bottomDivider, 6 warningIcon, 7 secondGroup.
        super(bindingComponent, roots[0], 0, (Group) bindings[4], (Group) bindings[7], (HwImageView) bindings[6],
                (ImageView) bindings[0], (HwTextView) bindings[3], (HwTextView) bindings[1], (View) bindings[2],
                (View) bindings[5]
        );
        // All eight views were found by tag, so every tag is cleared; a view added to this binding
        // needs the same step.
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.warningIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Takes the whole array, so a lookup from any of the roots returns this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Builds the dialog pattern binding by mapping the inflated tree into a six-slot view array and
 * passing those views up to DialogPatternBinding. No variables or observable fields are handled
 * here, so the bind cycle runs on one dirty flag. invalidateAll sets the flag and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public class DialogPatternBindingImpl extends DialogPatternBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. Slot 0 is the root, so ids start at 1 and the array size
        // passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvAssist, 2);
        sViewsWithIds.put(R.id.divideView, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.bottomContainer, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot numbers in sViewsWithIds. For example, bindings[1] is tvTitle,
        // so it goes last as titleText, and bindings[5] is bottomContainer, so it goes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.velrotia.jalrevia.dialog.DPMaxHeightLinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            );
        // Clears the layout tag that mapBindings read to identify the root view.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // No expression writes to a view, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds a binding for a bar that holds a sub tab widget and two image views, passing the root
 * LinearLayout and the mapped views to TabTitleBarBinding. Slots come from sViewsWithIds: the root
 * is at 0, subTab at 1, ivInnerRight at 2 and ivRight at 3. No variables or observed fields are
 * handled, so the single dirty flag only tracks whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public class SubTabBindingImpl extends TabTitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subTab, 1);
        sViewsWithIds.put(R.id.ivInnerRight, 2);
        sViewsWithIds.put(R.id.ivRight, 3);
    }
    /**
     * Every bit starts set, then invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SubTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id-mapped views. A view whose id is not listed in
        // sViewsWithIds is not mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go root first, then slot 2 and slot 3, and slot 1 last, so the HwSubTabWidget
        // is the final argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[2]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[3]
            , (com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget) bindings[1]
            );
        // rootLayout is the superclass field filled from bindings[0]. Clearing its tag removes the
        // layout tag that mapping read.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            // Nothing is bound to views, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}

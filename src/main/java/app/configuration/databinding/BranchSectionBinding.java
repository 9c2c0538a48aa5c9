/*
 * Binds a collapsible section header whose one variable, the section, is stored but drives no
 * view, so each binding pass only clears the dirty state. The constructor takes the container from
 * its layout tag and the other four views by id, then requests the first pass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchSection;

public class BranchSectionBinding extends IpdSyncSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 4 of the bindings array; slot 0 is the root container, found
        // through its layout tag.
        sViewsWithIds.put(R.id.section_ctv, 1);
        sViewsWithIds.put(R.id.toggle_collapsed_iv, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public long mDirtyFlags = -1L;

    public BranchSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BranchSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and slot 4 to View. A layout whose views have other
        // types fails here with a ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[4], (ConstraintLayout) bindings[0], (AppCompatCheckedTextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        // Only the container carried a binding tag, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the only dirty bit this class uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (BindingVariableIds.section == variableId) {
            setSection((BranchSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable BranchSection section) {
        this.mSection = section;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The section variable is not used by any binding expression; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a section header item made of one DPContentTitleView inside a root
 * ConstraintLayout. The static block maps the title view's id to slot 1; mapBindings fills two
 * slots and the constructor passes slot 1 to the super class and keeps slot 0 as rootLayout. With
 * no variables or observable fields, a binding pass only clears the single full-refresh flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPContentTitleView;

public class ContentTitleBinding extends SectionBranchItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 here must match the cast of bindings[1] in the constructor.
        sparseIntArray.put(R.id.title_view, 1);
    }

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentTitleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots: the root ConstraintLayout and the title view.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    public ContentTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (DPContentTitleView) bindings[1]);
        // Starts fully dirty; invalidateAll then sets the one defined bit and queues the first
        // pass.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is ever registered to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

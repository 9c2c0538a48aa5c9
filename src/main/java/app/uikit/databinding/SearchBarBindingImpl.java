/*
 * Connects the views of a search layout to ActivitySearchBinding with no bound data. The
 * constructor collects nine views through mapBindings, hands them to the superclass and schedules
 * one bind pass. Because nothing is bound, executeBindings only clears the dirty state, and
 * setVariable accepts any id without storing anything.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class SearchBarBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps eight view ids to slots 1 through 8, matching the indices the constructor reads.
        // Slot 0 has no entry here and is read as the ConstraintLayout passed second to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.invisible_view, 5);
        sViewsWithIds.put(R.id.filter, 6);
        sViewsWithIds.put(R.id.touch_outside, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public SearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index 8 used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Only container's tag is cleared; the other views keep whatever tags they had.
        this.container.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind, and no other bit is ever set.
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
        // Returns true for every id, including unknown ones, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock, which ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

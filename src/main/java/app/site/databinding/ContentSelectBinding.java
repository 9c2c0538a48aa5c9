/*
 * Connects a content-selection screen's inflated views to the fields that ExportFileBinding
 * declares. It has no variables and observes no data. The one-argument constructor maps the view
 * tree into an array and passes each slot, cast to its widget type, to the superclass. After that,
 * mDirtyFlags only records whether a pass is pending, and executeBindings just clears it because
 * nothing is bound.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ContentSelectBinding extends ExportFileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the binding array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids are numbered from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.contentSelect, 2);
        sViewsWithIds.put(R.id.txtSelectCount, 3);
        sViewsWithIds.put(R.id.checkAll, 4);
        sViewsWithIds.put(R.id.contentListCard, 5);
        sViewsWithIds.put(R.id.listContent, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }

    public ContentSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The 8 is the length of the mapped array: slot 0 for the root plus the seven id slots
        // listed above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                8, sIncludes, sViewsWithIds));
    }

    public ContentSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPButton) bindings[7]
                , (DPCheckBox) bindings[4]
                , (DPCardBaseCell) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (DPTitleBar) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Called last, after every view field is assigned, so that the first pass it schedules
        // sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here because there is nothing to bind. The flag only makes
            // hasPendingBindings report true until the next executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is all a pass does. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a dialog layout with a root, a content area, a title, a message, left and right buttons
 * and a divider, and has no data expressions to evaluate. The static id table maps each view id to
 * a slot in the array that mapBindings fills. The three-argument constructor casts those slots
 * into the base class views. dirtyFlags only records whether a rebind is pending.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class CommonDialogBinding3 extends BaseDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        // These slot numbers must match the indexes the constructor reads; slot 0 is the root,
        // which needs no entry.
        sViewsWithIds.put(R.id.cd_content, 1);
        sViewsWithIds.put(R.id.dialog_common_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_common_msg_tv, 3);
        sViewsWithIds.put(R.id.dialog_common_left_btn, 4);
        sViewsWithIds.put(R.id.dialog_common_divider, 5);
        sViewsWithIds.put(R.id.dialog_common_right_btn, 6);
    }

    public CommonDialogBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 7 sizes the array for slot 0 plus the six ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending; requestRebind then schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    public CommonDialogBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // For example, slot 5 (dialog_common_divider) is cast to ImageView and slot 0 to
        // RelativeLayout; a view of another type in the layout throws ClassCastException here.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[1], (RelativeLayout) objArr[0], (ImageView) objArr[5], (Button) objArr[4], (AppCompatTextView) objArr[3], (Button) objArr[6], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Ties this binding to the root view, then invalidateAll queues the first pass.
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Binds a confirm dialog layout with a root, a content area, a title, a content text, left and
 * right buttons and a divider, with no expressions to evaluate. mapBindings fills a seven-slot
 * array using the id table, and the array constructor casts each slot into the base class views.
 * dirtyFlags is set and cleared only to answer hasPendingBindings.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class ConfirmDialogBinding2 extends BaseConfirmDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero from the start, so a fresh binding counts as having pending work.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 1 is the content area; slots 2 to 6 follow the title, content, left button, divider
        // and right button ids, in that order.
        sViewsWithIds.put(R.id.cd_content, 1);
        sViewsWithIds.put(R.id.dialog_confirm_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_confirm_content_tv, 3);
        sViewsWithIds.put(R.id.dialog_confirm_left_btn, 4);
        sViewsWithIds.put(R.id.dialog_confirm_divider, 5);
        sViewsWithIds.put(R.id.dialog_confirm_right_btn, 6);
    }

    public ConfirmDialogBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots are needed: the root in slot 0 and the six ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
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
            // Marks work pending before requestRebind, so hasPendingBindings is already true when
            // the rebind is scheduled.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Every variable id is answered true and the value is dropped.
        return true;
    }

    public ConfirmDialogBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 0 and 1 are both cast to LinearLayout and slot 5 (dialog_confirm_divider) to
        // ImageView; a mismatched view type throws ClassCastException.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[1], (LinearLayout) objArr[0], (AppCompatTextView) objArr[3], (ImageView) objArr[5], (Button) objArr[4], (Button) objArr[6], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, then invalidateAll schedules the first
        // pass.
        setRootTag(view);
        invalidateAll();
    }
}

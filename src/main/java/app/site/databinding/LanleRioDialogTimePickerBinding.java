/*
 * Concrete binding for the time picker dialog layout that locates its root LinearLayout, a title
 * TextView and a DPTimePicker and hands the latter two to TimePickerDialogBinding. It has no
 * variables or observed fields, so a single dirty bit set by invalidateAll is the only state, and
 * executeBindings simply clears it without touching any view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

/**
 * 时间设置dialog binding
 *
 */
public class LanleRioDialogTimePickerBinding extends TimePickerDialogBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the title and picker view ids to slots 1 and 2 of the bindings array; slot 0 holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.site_hm_dialog_time_title, 1);
        sViewsWithIds.put(R.id.site_hm_dialog_time_picker, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LanleRioDialogTimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated: the root plus the two id-mapped views.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LanleRioDialogTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picker goes before the title, matching the superclass parameter order; zero means no
        // observed fields.
        super(bindingComponent, root, 0,
            (DPTimePicker) bindings[2],
            (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

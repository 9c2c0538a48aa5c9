/*
 * Concrete binding for the alarm_select_time layout, which only locates its views and binds no
 * data. The id map puts the picker and the two buttons in slots 1 to 3, with the LinearLayout root
 * in slot 0. Construction passes these views to the abstract class, tags the root and marks bit
 * 0x1 dirty. executeBindings merely clears that bit.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;

public class AlarmSelectTimeBindingImpl extends AlarmSelectTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indexes in the bindings array; the picker takes 1 while the left and
        // right buttons take 2 and 3.
        sViewsWithIds.put(R.id.datePicker, 1);
        sViewsWithIds.put(R.id.dateLeftBtn, 2);
        sViewsWithIds.put(R.id.dateRightBtn, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public AlarmSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    public AlarmSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order differs from slot order: bindings[2] is the left button, bindings[1] the
        // picker and bindings[3] the right button, so the id map and this call must change
        // together.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2],
                (DPDatePicker) bindings[1],
                (AppCompatButton) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return true;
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
}

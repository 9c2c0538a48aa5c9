/*
 * Wraps the time-picker dialog: the start/end radio group, three texts, two pickers and the cancel
 * and confirm buttons are handed to the base class, and the root is kept here. The one variable,
 * dateSelectionEnabled, is stored by setVariable through its setter but sets no dirty bit and
 * requests no rebind. The constructor tags the root and calls invalidateAll; executeBindings only
 * clears the pending flag, because no view is written from data.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.TimePickerView;

/**
 * Binding of uikit_time_picker_dialog. dateSelectionEnabled is only stored: the dialog reads its own
 * copy when it formats the chosen times.
 */
public class UikitTimePickerDialogBinding extends TimePickerDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 10 in dialog order; with the root in slot 0, mapBindings is asked
        // for 11 slots.
        sViewsWithIds.put(R.id.rg_time_type, 1);
        sViewsWithIds.put(R.id.rb_start_time, 2);
        sViewsWithIds.put(R.id.rb_end_time, 3);
        sViewsWithIds.put(R.id.start_time_text, 4);
        sViewsWithIds.put(R.id.separator_text, 5);
        sViewsWithIds.put(R.id.end_time_text, 6);
        sViewsWithIds.put(R.id.start_time_picker, 7);
        sViewsWithIds.put(R.id.end_time_picker, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitTimePickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public UikitTimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike some sibling bindings, the views reach the base class in plain slot order 1 to
        // 10, so a view added to the map goes at its slot position here.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[1]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TimePickerView) bindings[7]
                , (TimePickerView) bindings[8]
                , (Button) bindings[9]
                , (Button) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag from the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never arrive and the method returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dateSelectionEnabled == variableId) {
            // The cast to Boolean is unboxed for the setter, so a null value throws
            // NullPointerException rather than being stored as false.
            setDateSelectionEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDateSelectionEnabled(boolean dateSelectionEnabled) {
        // Only the field changes: with no dirty bit, property notification or rebind, setting it
        // does not change any view.
        this.dateSelectionEnabled = dateSelectionEnabled;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the pass only marks the binding as up to date.
            mDirtyFlags = 0L;
        }
    }
}

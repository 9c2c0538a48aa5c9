/*
 * Binds the date and time picker dialog layout, which has no bindable variables. The two-argument
 * constructor walks the view tree with mapBindings into a four-slot array. The array constructor
 * then passes the date picker, title and time picker to the superclass and keeps slot 0 as the
 * root LinearLayout. dirtyFlags is the only state: it starts at -1, invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings clears it to 0. hasPendingBindings reports whether it is
 * non-zero.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

public class DialogDateTimePickerBinding extends GeneratedDateTimePickerBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMapping = new SparseIntArray();

    // Maps child view ids to their index in the bindings array.
    static {
        // Slot 0 is left for the root view, so child ids start at slot 1, and the constructor
        // casts by these slot numbers.
        viewIdMapping.put(R.id.site_hm_dialog_date_title, 1);
        viewIdMapping.put(R.id.site_hm_dialog_date_picker, 2);
        viewIdMapping.put(R.id.site_hm_dialog_time_picker, 3);
    }

    // Non-zero while bindings are pending.
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public DialogDateTimePickerBinding(DataBindingComponent component, View view, Object[] args) {
        super(component, view, 0, (DPDatePicker) args[2], (TextView) args[1], (DPTimePicker) args[3]);
        rootLayout = (LinearLayout) args[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on the
        // view under a separate key, so the binding can be looked up from the root later.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    public DialogDateTimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMapping));
    }
}

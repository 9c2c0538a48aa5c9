/*
 * Binds the custom time range that is included in the Li-battery export dialog. mapBindings fills
 * a five-slot array from the id table, and slots 1 to 4 supply the start and end date and time
 * fields. The layout declares no variables and observes no fields. So setVariable always returns
 * false, the binding never has pending work, and callers read and write the text views directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Binding of include_export_custom_time, the custom time range of the Li-battery export parameter
 * dialog: its group (the included root) and the start and end date and time fields, found by id.
 * The layout has no expressions.
 */
public class ExportCustomTimeBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the mapped array; these numbers must match the indexes the
     * private constructor reads, or a view is cast to the wrong field.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_start_date, 1);
        VIEWS_WITH_IDS.put(R.id.tv_start_time, 2);
        VIEWS_WITH_IDS.put(R.id.tv_end_date, 3);
        VIEWS_WITH_IDS.put(R.id.tv_end_time, 4);
    }

    @NonNull
    public final View customTimeGroup;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndTime;

    public ExportCustomTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers slot 0 plus the four text fields in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ExportCustomTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The group is the root view passed in, not a slot of the mapped array.
        this.customTimeGroup = root;
        this.tvStartDate = (TextView) bindings[1];
        this.tvStartTime = (TextView) bindings[2];
        this.tvEndDate = (TextView) bindings[3];
        this.tvEndTime = (TextView) bindings[4];
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

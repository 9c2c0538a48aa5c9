/*
 * Binds the Li-battery export parameter dialog's layout. mapBindings fills an eleven-slot array:
 * the id table supplies slots 1 to 9, and slot 10 is read as the dialog's root layout. The
 * constructor casts each slot to its view type. The included custom time range arrives as a plain
 * view and gets its own ExportCustomTimeBinding, registered as a contained binding. No variables
 * exist, so the fragment drives all the views directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_battery_export_file_param, the Li-battery export parameter dialog
 * (BatteryExportFileParamFragment): the dialog's root, the duration and period lists, the included custom time range,
 * the progress area and the cancel and confirm buttons, found by id. The layout has no expressions.
 */
public class FragmentBatteryExportFileParamBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the indexes read in the private constructor; changing one side
     * only would cast the wrong view.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rv_duration, 1);
        VIEWS_WITH_IDS.put(R.id.rv_period, 2);
        VIEWS_WITH_IDS.put(R.id.custom_time, 3);
        VIEWS_WITH_IDS.put(R.id.progress_layout, 4);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 5);
        VIEWS_WITH_IDS.put(R.id.btn_confirm, 6);
        VIEWS_WITH_IDS.put(R.id.title_text, 7);
        VIEWS_WITH_IDS.put(R.id.content_layout, 8);
        VIEWS_WITH_IDS.put(R.id.dialog_common_divider, 9);
    }

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final RecyclerView rvDuration;

    @NonNull
    public final RecyclerView rvPeriod;

    @NonNull
    public final ExportCustomTimeBinding customTime;

    @NonNull
    public final View progressLayout;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Dialog title above the lists; the site app's variant restyles it.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Gap between the two buttons.
     */
    @NonNull
    public final View buttonDivider;

    public FragmentBatteryExportFileParamBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eleven slots cover indexes 0 to 10: the table fills 1 to 9, and slot 10 is read
        // separately as the dialog layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private FragmentBatteryExportFileParamBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 10 is not in VIEWS_WITH_IDS; the constructor reads it as the dialog's LinearLayout.
        this.dialogLayout = (LinearLayout) bindings[10];
        this.rvDuration = (RecyclerView) bindings[1];
        this.rvPeriod = (RecyclerView) bindings[2];
        // Slot 3 holds the include's root view; building ExportCustomTimeBinding on it maps the
        // four time fields within that subtree only.
        this.customTime = new ExportCustomTimeBinding(bindingComponent, (View) bindings[3]);
        this.progressLayout = (View) bindings[4];
        this.btnCancel = (Button) bindings[5];
        this.btnConfirm = (Button) bindings[6];
        this.titleText = (TextView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[8];
        this.buttonDivider = (View) bindings[9];
        // Marks this binding as the container of the include's binding, so the child is treated as
        // part of this binding rather than as a standalone one.
        setContainedBinding(customTime);
        setRootTag(root);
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

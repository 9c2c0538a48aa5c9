/*
 * Concrete binding for the daily record export page. A static table assigns the list and the
 * download button to slots in the array that mapBindings fills from the inflated root. The private
 * constructor casts those slots and hands them to the base class. The two Boolean variables are
 * stored and announced through notifyPropertyChanged, and setVariable routes variable ids to their
 * setters. With no layout expressions, hasPendingBindings returns false, and invalidateAll and
 * executeBindings do nothing.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.comp.logmanagement.R;
import databinding.DailyRecordExportBindingBase;

/**
 * Binding of logm_activity_daily_record_export: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class DailyRecordExportBinding extends DailyRecordExportBindingBase {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is not used here,
        // and 3 is the array length that covers slots 0 to 2.
        VIEWS_WITH_IDS.put(R.id.segment_list, 1);
        VIEWS_WITH_IDS.put(R.id.btn_download, 2);
    }

    public DailyRecordExportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private DailyRecordExportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (Button) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void setTargetDevType(@Nullable Boolean targetDevType) {
        this.targetDevType = targetDevType;
        notifyPropertyChanged(BR.targetDevType);
    }

    @Override
    public void setExporting(@Nullable Boolean exporting) {
        this.exporting = exporting;
        notifyPropertyChanged(BR.exporting);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id falls through to false, telling the caller that the variable is not part of
        // this layout.
        if (BR.targetDevType == variableId) {
            setTargetDevType((Boolean) variable);
            return true;
        }
        if (BR.exporting == variableId) {
            setExporting((Boolean) variable);
            return true;
        }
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
}

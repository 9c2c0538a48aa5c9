/*
 * Abstract data binding for the batch log export page. It keeps the log list and the download
 * button, and exposes two nullable Boolean variables. Their setters are left to a subclass, which
 * decides how each value changes the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for logm_activity_daily_record_export: the batch log export page: the list of log
 * files to pick and the download button.
 */
public abstract class DailyRecordExportBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView segmentList;

    @NonNull
    public final Button btnDownload;

    @Nullable
    public Boolean targetDevType;

    @Nullable
    public Boolean exporting;

    protected DailyRecordExportBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView segmentList, Button btnDownload) {
        super(bindingComponent, root, localFieldCount);
        this.segmentList = segmentList;
        this.btnDownload = btnDownload;
    }

    /**
     * Null is allowed for both flags; what null or either value does to the page is up to the
     * implementing subclass.
     */
    public abstract void setTargetDevType(@Nullable Boolean targetDevType);

    public abstract void setExporting(@Nullable Boolean exporting);
}

/*
 * Holds the five views of an operation record detail page as final fields. A subclass constructor
 * assigns them once from views it has already found, and this base adds no binding logic.
 */
package app.logs.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * Base binding for logm_activity_oper_log_detail: one operation record: its content and the user,
 * source, time and result rows.
 */
public abstract class OperLogDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final DPListDescItemView userRow;

    @NonNull
    public final DPListDescItemView sourceRow;

    @NonNull
    public final DPListDescItemView timeRow;

    @NonNull
    public final DPListDescItemView resultRow;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The shown subclass passes 0 because it
     * observes no fields.
     */
    protected OperLogDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView contentText, DPListDescItemView userRow, DPListDescItemView sourceRow,
            DPListDescItemView timeRow, DPListDescItemView resultRow) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.userRow = userRow;
        this.sourceRow = sourceRow;
        this.timeRow = timeRow;
        this.resultRow = resultRow;
    }

}

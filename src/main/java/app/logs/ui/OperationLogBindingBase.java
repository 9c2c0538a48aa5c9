/*
 * Keeps the refresh frame and the record list of the operation log page as final fields, set once
 * by a subclass constructor. No binding logic lives here.
 */
package app.logs.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Base binding for logm_activity_operation_log: the operation log page: the pull-to-refresh frame
 * and the record list.
 */
public abstract class OperationLogBindingBase extends ViewDataBinding {
    @NonNull
    public final DPRefreshView refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is forwarded to ViewDataBinding. The shown subclass passes 0 because nothing
     * is observed.
     */
    protected OperationLogBindingBase(Object bindingComponent, View root, int localFieldCount,
            DPRefreshView refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}

/*
 * Builds the operation record detail binding from an inflated root. mapBindings walks the view
 * tree once and fills a six-slot array: slot 0 holds the root and slots 1 to 5 hold the views
 * whose ids are registered in the static map. The private constructor casts those slots into the
 * base class's fields. Nothing is bound, so the binding hooks report nothing pending and do
 * nothing.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.base.BR;
import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * Binding of logm_activity_oper_log_detail: the views its page looks up, found by id. The layout has no
 * expressions; its variables are kept for the page.
 */
public class OperLogDetailBinding extends OperLogDetailBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. A slot number here must
     * equal the index the private constructor reads, or a view lands in the wrong field.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.content_text, 1);
        VIEWS_WITH_IDS.put(R.id.user_row, 2);
        VIEWS_WITH_IDS.put(R.id.source_row, 3);
        VIEWS_WITH_IDS.put(R.id.time_row, 4);
        VIEWS_WITH_IDS.put(R.id.result_row, 5);
    }

    public OperLogDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private OperLogDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (DPListDescItemView) bindings[2],
                (DPListDescItemView) bindings[3], (DPListDescItemView) bindings[4],
                (DPListDescItemView) bindings[5]);
        // Tags the root with this binding, so the binding can later be fetched from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, and the false tells the caller that nothing was bound.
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

/*
 * Finds six views of a battery-cell page by id and passes them to the parent binding in this
 * order: a refresh view, title, subtitle and empty-state texts, a list and a content layout. There
 * are no variables or expressions, so the binding callbacks do nothing beyond reporting that.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding of site_hm_fragment_li_battery_cell: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class FragmentLiBatteryCellBinding extends LiBatteryCellBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.subtitle_text, 3);
        VIEWS_WITH_IDS.put(R.id.empty_text, 4);
        VIEWS_WITH_IDS.put(R.id.view_list, 5);
        VIEWS_WITH_IDS.put(R.id.content_layout, 6);
    }

    public FragmentLiBatteryCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 1 to 6 match the ids above, and index 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private FragmentLiBatteryCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters. Slots 2, 3 and 4 are
        // all TextView, so mixing them up would still compile.
        super(bindingComponent, root, 0, (DPRefreshView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (ConstraintLayout) bindings[6]);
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

/*
 * Gives typed access to a content frame, a bench view, a bottom navigation bar and a title bar.
 * The public constructor collects five slots from the root. The private one casts slots 1 to 4 and
 * passes them to the parent in slot order. No variables or observables are wired, so later binding
 * hooks are no-ops.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding of site_hm_activity_monitor_bench: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class ActivityMonitorBenchBinding extends MonitorBenchActivityBinding {
    /**
     * Slot numbers per view id. The content frame takes slot 1 and the title bar slot 4.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.content_layout, 1);
        VIEWS_WITH_IDS.put(R.id.bench_view, 2);
        VIEWS_WITH_IDS.put(R.id.bottom_nav, 3);
        VIEWS_WITH_IDS.put(R.id.title_bar, 4);
    }

    public ActivityMonitorBenchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityMonitorBenchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to MonitorBenchView from this package. The view with that id in the
        // layout must be of that type, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (MonitorBenchView) bindings[2], (BottomNavigationView) bindings[3], (DPTitleBar) bindings[4]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, as no variable is accepted.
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

/*
 * Builds the topology fragment binding by looking up six views by id into slots 1 to 6 and casting
 * each to the type the base constructor expects. setExpanded only records the flag in the base
 * class field. Because executeBindings and invalidateAll do nothing and setVariable accepts
 * nothing, setting the flag changes nothing on screen.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;

/**
 * Binding of cfg_topology_fragment: the topology step's add button, device list, count, progress
 * and action button, found by id; the expanded flag is kept for the page.
 */
public class TopologyFragmentBindingImpl extends TopologyFragmentBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.titleText, 1);
        VIEWS_WITH_IDS.put(R.id.menuRecycler, 2);
        VIEWS_WITH_IDS.put(R.id.contentLayout, 3);
        VIEWS_WITH_IDS.put(R.id.statusText, 4);
        VIEWS_WITH_IDS.put(R.id.loadingBar, 5);
        VIEWS_WITH_IDS.put(R.id.actionButton, 6);
    }

    public TopologyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 plus the six ids mapped above. The size must stay greater than the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private TopologyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout. A view of another class under one of
        // these ids throws ClassCastException here, when the binding is created.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RightSlideMenuRecyclerView) bindings[2],
                (RelativeLayout) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[5], (Button) bindings[6]);
        setRootTag(root);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // No view is updated and no rebind is scheduled, but readers of mExpanded see the new
        // value at once.
        mExpanded = expanded;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to do for this binding.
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

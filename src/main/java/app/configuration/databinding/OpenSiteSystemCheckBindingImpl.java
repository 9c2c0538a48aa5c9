/*
 * Binds fragment_open_site_system_check by collecting its views once with mapBindings and passing
 * them to the superclass constructor. The only data path is setViewData, which stores the view
 * model and writes its button text into titleText at once. The standard binding hooks do nothing,
 * so there are no pending bindings and no observed fields.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.opensite2.OpenSiteCheckViewModel;

import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_open_site_system_check: the check button (its text from the view model),
 * the empty text and the result list, found by id.
 */
public class OpenSiteSystemCheckBindingImpl extends OpenSiteSystemCheckBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, which the
     * private constructor passes on as a LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.titleText, 1);
        VIEWS_WITH_IDS.put(R.id.emptyText, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
    }

    public OpenSiteSystemCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slot 0 for the root plus the three id slots. An id not found in the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private OpenSiteSystemCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (LinearLayout) bindings[0]);
        // Tags the root with this binding, so a later lookup of the binding from that view returns
        // this instance.
        setRootTag(root);
    }

    @Override
    public void setViewData(@Nullable OpenSiteCheckViewModel viewData) {
        mViewData = viewData;
        // A null view model clears the text. Otherwise the current value is read once. No field is
        // observed (the local field count is 0 and onFieldChange returns false), so a later change
        // to buttonText shows only after setViewData runs again.
        titleText.setText(viewData == null ? "" : viewData.buttonText.get());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers must use setViewData to set the model.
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

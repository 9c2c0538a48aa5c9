/*
 * Binds fragment_open_site_versions: the footer, title, header and list views are collected by id
 * and passed to the superclass. setSiteVersions only stores the view model and doesn't touch any
 * view. Every binding hook is empty, so nothing is observed, queued or refreshed.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.opensite2.OpenSiteVersionsViewModel;

import com.velrotia.app.configuration.R;

/**
 * Binding of fragment_open_site_versions: its views found by id; the page's view model is kept.
 */
public class OpenSiteVersionsBindingImpl extends OpenSiteVersionsBinding {
    /**
     * Ids fill slots 1 to 4. Slot 0, the root, is not passed to the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.footer_layout, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.header_layout, 3);
        VIEWS_WITH_IDS.put(R.id.list_layout, 4);
    }

    public OpenSiteVersionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus four id slots. If an id is missing from the layout, its
        // slot stays null and the superclass receives a null view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private OpenSiteVersionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4]);
        setRootTag(root);
    }

    @Override
    public void setSiteVersions(@Nullable OpenSiteVersionsViewModel siteVersions) {
        // Only stores the view model. The views keep what they already show, since executeBindings
        // is empty and no field is observed.
        this.siteVersions = siteVersions;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model can only be set through setSiteVersions.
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

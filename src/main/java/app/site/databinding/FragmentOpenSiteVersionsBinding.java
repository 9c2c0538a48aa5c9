/*
 * Finds a header, a title, a list layout and a footer by id and hands them to the parent binding,
 * which also holds a versionInfo variable. The layout has no expressions, so setVersionInfo only
 * stores the value. It neither notifies observers nor queues a rebind, and executeBindings writes
 * nothing.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.opensite2.OpenSiteVersionsViewModel;
import com.velrotia.app.site.R;

/**
 * Binding of site_hm_fragment_open_site_versions: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class FragmentOpenSiteVersionsBinding extends OpenSiteVersionsBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.header_layout, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.list_layout, 3);
        VIEWS_WITH_IDS.put(R.id.footer_layout, 4);
    }

    public FragmentOpenSiteVersionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 1 to 4 as put above, and index 0 not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentOpenSiteVersionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 4 are all LinearLayout, so swapping them would compile; the order follows
        // the parent constructor.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
        setRootTag(root);
    }

    @Override
    public void setVersionInfo(@Nullable OpenSiteVersionsViewModel versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the versionInfo id, and other ids give false. A value that is not an
        // OpenSiteVersionsViewModel throws in the cast.
        if (com.velrotia.app.base.BR.versionInfo == variableId) {
            setVersionInfo((OpenSiteVersionsViewModel) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the overview section layout. Slot 1 holds the title view, mapped from the static id table,
 * and slot 0 holds the root LinearLayout, which this class keeps in its own field. setVariable
 * accepts the BR.item id and stores the value as the section. executeBindings only clears the
 * dirty flag, so the title view is not written from the section here.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPContentTitleView;

public class GenericSectionBindingImpl extends OverviewSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the title view is looked up by id. It takes index 1 because slot 0 belongs to the
        // root.
        viewIds.put(R.id.site_hm_overview_section_title_view, 1);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public GenericSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers the root in slot 0 and the title view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    public GenericSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPContentTitleView) bindings[1]
        );
        // The root is not passed to the superclass, so this class casts slot 0 to LinearLayout
        // itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The section is registered under the shared BR.item id, not a section-specific one. A
        // value that is not a GenericSection fails the cast.
        if (BR.item == variableId) {
            setSection((com.velrotia.app.uikit.bean.multitype.GenericSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable com.velrotia.app.uikit.bean.multitype.GenericSection Section) {
        // Only stores the section; no dirty bit is set and no rebind is requested.
        this.section = Section;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a section header whose root view is itself the title TextView, filled from a
 * GenericSection's title. setSection stores the section, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2; executeBindings clears the flags under the lock and writes the title
 * whenever either bit was set.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.MonitorCodes;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public class SectionTitleBindingImpl extends OverviewSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // Dirty Flag
    public long mDirtyFlags = -1L;

    public SectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // One slot suffices because the root is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Shares id CODE_135 with the KPI row binding; each casts to its own type, so passing a
        // KpiInfo here throws ClassCastException.
        if (MonitorCodes.CODE_135 == variableId) {
            setSection((GenericSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable GenericSection Section) {
        this.mSection = Section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitle = null;
        com.velrotia.app.uikit.bean.multitype.GenericSection section1 = mSection;

        // A null section leaves the title null, which clears the text; the 0x3 mask also writes it
        // on the first full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                if (section1 != null) {
                    // read section.title
                    sectionTitle = section1.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionTitle);
        }
    }
}

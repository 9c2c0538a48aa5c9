/*
 * Binds a single TextView, which is itself the root, to the title of a GenericSection. dirtyFlags
 * uses two bits: 0x1 is set by setSection and 0x2 by invalidateAll. Either bit makes
 * executeBindings read the title and write it to the view. setSection and invalidateAll only mark
 * the flags and schedule a pass; the view changes when executeBindings runs.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public class SectionTitleBinding extends GenericSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The -1 never survives construction, because the constructor's invalidateAll replaces it with
     * 0x2.
     */
    public long dirtyFlags = -1;

    public SectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is the title view at index 0, so no id lookup is needed and sViewsWithIds is
        // null.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSection(@Nullable GenericSection section) {
        // The field is written before the flag so the pass that sees bit 0x1 reads the new
        // section.
        this.mSection = section;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means any change after this point sets fresh
            // bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericSection section = this.mSection;
        String sectionTitle = null;
        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2
        // and the section is null, so the title stays null and the text is cleared.
        if ((dirtyFlags & 0x3) != 0) {

            if (section != null) {
                // read section.title
                sectionTitle = section.getTitle();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sectionTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SectionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with 0x2, which still falls inside the 0x3 mask that
            // executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.section is accepted; any other id returns false.
        if (BR.section == variableId) {
            setSection((GenericSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound here, so no field change ever requests a rebind.
        return false;
    }

}

/*
 * Binds one section row. setSection stores the section, marks the binding dirty and asks for a
 * rebind. executeBindings later clears the flag and writes the equipment name into nameText. The
 * single mDirty flag is the pending state shared by setSection, invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ElcLabelSection;

/**
 * Binding of cfg_item_electronics_label_v2, one device section of the electronic label page: the
 * row (tapped to expand or collapse the device's labels) and the device's name from the bound
 * section.
 */
public class SectionItemBinding extends ViewDataBinding {
    /**
     * Maps the tv_name id to slot 1 of the array filled by mapBindings, so the constructor reads
     * the name view from bindings[1].
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_name, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @Nullable
    public ElcLabelSection mSection;

    /** Set by every variable change and invalidateAll; executeBindings runs only while it is set. */
    private boolean mDirty = true;

    public SectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 makes room for slot 1. No include layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view itself is the LinearLayout, so it is cast directly instead of being read
        // from the array.
        this.rootLayout = (LinearLayout) root;
        this.nameText = (TextView) bindings[1];
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
    }

    public void setSection(@Nullable ElcLabelSection section) {
        this.mSection = section;
        // The flag is set before requestRebind so the scheduled pass sees the binding as pending.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is chosen by its type alone and variableId is never checked. A null value
        // fails instanceof and returns false, so clearing the section requires calling
        // setSection(null) directly.
        if (variable instanceof ElcLabelSection) {
            setSection((ElcLabelSection) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before mSection is read, so a change that arrives after this point leaves the
        // binding marked pending again.
        mDirty = false;
        ElcLabelSection section = mSection;
        // A null section shows no text, and so does a section whose getLabelBean returns null.
        // Otherwise the label bean's getEquipName result is shown.
        nameText.setText(section == null || section.getLabelBean() == null ? null : section.getLabelBean().getEquipName());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

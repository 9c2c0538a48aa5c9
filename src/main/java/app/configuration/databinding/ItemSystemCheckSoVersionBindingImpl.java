/*
 * Binds a title-and-value row to a GenericItem. setItem writes both texts immediately instead of
 * waiting for executeBindings, so the pending-binding hooks stay empty. setVariable sends the
 * BR.item id to setItem.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * Binding of item_system_check_so_version: the system check's SO component row, its title and
 * value; the page opens the component versions on a tap.
 */
public class ItemSystemCheckSoVersionBindingImpl extends ItemSystemCheckSoVersionBinding {
    /**
     * Slots 1 and 2 are the indexes the private constructor reads for the title and value views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_value, 2);
    }

    private final TextView titleView;

    private final TextView valueView;

    public ItemSystemCheckSoVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots fit the highest mapped index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ItemSystemCheckSoVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        valueView = (TextView) bindings[2];
        setRootTag(root);
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        mItem = item;
        // A null item clears both views to empty strings, so no stale text is left behind.
        titleView.setText(item == null ? "" : item.getTitle());
        valueView.setText(item == null ? "" : item.getValue());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused. A non-null value passed with BR.item that is not a GenericItem
        // fails the cast with ClassCastException.
        if (variableId != BR.item) {
            return false;
        }
        setItem((GenericItem) variable);
        return true;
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

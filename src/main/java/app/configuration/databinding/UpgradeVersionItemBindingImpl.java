/*
 * Binds one version row directly on ViewDataBinding. The row's text view is found by id. The only
 * variable, item, is applied inside setVariable, which writes the item's data to that view at once
 * instead of waiting for executeBindings.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.UpgradeVersionItem;

/**
 * Binding of cfg_item_upgrade_version: one target version row of the upgrade version dialog.
 */
public class UpgradeVersionItemBindingImpl extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tvUpgradeVersionItem, 1);
    }

    private final TextView versionText;

    public UpgradeVersionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0, and the text view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private UpgradeVersionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        versionText = (TextView) bindings[1];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused, so a caller setting a different variable gets false
        // and nothing changes.
        if (variableId != BR.item) {
            return false;
        }
        // Null shows an empty string, and any non-null value must be an UpgradeVersionItem or the
        // cast throws ClassCastException. For example, setting item to null on a row that showed a
        // version clears its text.
        versionText.setText(variable == null ? "" : ((UpgradeVersionItem) variable).getData());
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

/*
 * Binds a row layout that has no variables. The constructor looks up a title TextView, an
 * EnergyErrorTipTextLayout and an EditText by id and exposes them as final fields. Every binding
 * hook is a no-op, so callers read and write these views directly.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;

/**
 * Binding of co_om_up_adapter_item_input, the password row of the certificate upload list: its
 * title, the password field and the layout that shows the field's mismatch tip, found by id. The
 * layout has no expressions.
 */
public class InputItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
     * match the indexes the private constructor reads.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_text, 1);
        VIEWS_WITH_IDS.put(R.id.input_layout, 2);
        VIEWS_WITH_IDS.put(R.id.edit_text, 3);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EnergyErrorTipTextLayout inputLayout;

    @NonNull
    public final EditText editText;

    public InputItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots so that the highest mapped index, 3, fits; slot 0 is not read
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private InputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.inputLayout = (EnergyErrorTipTextLayout) bindings[2];
        this.editText = (EditText) bindings[3];
        // Tags the root view with this binding so the library can find the binding again from that
        // view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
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

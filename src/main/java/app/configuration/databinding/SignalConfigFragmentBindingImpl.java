/*
 * Concrete binding that finds four views by id and hands them to SignalConfigFragmentBinding's
 * constructor. It handles no variables, so every binding hook is empty and nothing is ever
 * reported as pending.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of fcg_fragment_signal_config: the server-side parameter list and its menu bar (title and
 * submit), found by id.
 */
public class SignalConfigFragmentBindingImpl extends SignalConfigFragmentBinding {
    /**
     * Maps each id to a slot of the array returned by mapBindings. The private constructor reads
     * slots 1 to 4, and slot 0 is not read.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.cfg_signal_config_recycleView, 1);
        VIEWS_WITH_IDS.put(R.id.titleText, 2);
        VIEWS_WITH_IDS.put(R.id.cfg_signal_config_submit, 3);
        VIEWS_WITH_IDS.put(R.id.fcg_signal_config_menu, 4);
    }

    public SignalConfigFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the largest index in VIEWS_WITH_IDS, which is 4. No include
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private SignalConfigFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout: slot 1 is a RecyclerView, slots 2 and
        // 3 are AppCompatTextView, and slot 4 is a LinearLayout. A mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (LinearLayout) bindings[4]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are handled, so the result is false for every id.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there are no bindings to execute.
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

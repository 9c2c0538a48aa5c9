/*
 * Gives the alarm setting list page typed access to its root layout and its RecyclerView. The
 * constructor pair first collects views into an array through mapBindings, then casts slot 0 to
 * the root and slot 1 to the list. No bindings or variables follow.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Binding of activity_alarm_setting_list: the page's root and its alarm parameter list, found by
 * id. The layout has no expressions.
 */
public class AlarmSettingListBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public AlarmSettingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 and recycler_view in slot 1 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private AlarmSettingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is filled from the root's binding tag, not from the id table. A root that isn't a
        // LinearLayout fails this cast with a ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

/*
 * Binds a settings screen laid out in a ScrollView with two titled RecyclerView sections, one for
 * tools and one for system settings. The four inner views are found by id and passed to the base
 * class. Nothing is data-bound, so dirtyFlags only records that a pass is pending until
 * executeBindings clears it.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public class ToolSettingBinding extends ToolSettingBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 4 come from view ids, in the order tool title, tool list, settings title,
     * settings list; slot 0 is the ScrollView root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ScrollView rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_tool_title, 1);
        sparseIntArray.put(R.id.moToolRecyclerView, 2);
        sparseIntArray.put(R.id.view_set_title, 3);
        sparseIntArray.put(R.id.systemSettingRecyclerView, 4);
    }

    public ToolSettingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ToolSettingBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The base receives the views in its own parameter order: both lists first, then the
        // settings title and the tool title.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        // The -1 is overwritten at once by invalidateAll, which leaves only the full-rebind bit
        // and schedules a pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, since no view has a bound expression.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

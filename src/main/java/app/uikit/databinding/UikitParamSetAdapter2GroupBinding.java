/*
 * Binds a settings group: the title text view shows the item title of the current settingData, and
 * the list view is only handed to the base class for an adapter to fill. setSettingData stores the
 * value, sets bit 1, notifies listeners and requests a rebind; executeBindings snapshots and
 * clears the bits and rewrites the title when bit 1 or the full bit 2 is set. The constructor's
 * invalidateAll sets bit 2, so the first pass always writes the title.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.base.BR;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_param_set_adapter2_group: the group title comes from settingData; the adapter
 * fills the list. Dirty bits: 1 settingData, 2 everything.
 */
public class UikitParamSetAdapter2GroupBinding extends databinding.UikitParamSetAdapter2GroupBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title in slot 1 and list in slot 2; slot 0 is the root, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.group_list, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1L until the constructor's invalidateAll replaces it with bit 2.
     */
    public long mDirtyFlags = -1L;

    public UikitParamSetAdapter2GroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UikitParamSetAdapter2GroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, covered by the mask 3 in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // settingData is not observed: if its title changes in place, the view keeps the old text
        // until setSettingData or invalidateAll is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.settingData == variableId) {
            // A value that is not an ICommonSettingData throws ClassCastException at the cast.
            setSettingData((ICommonSettingData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSettingData(@Nullable ICommonSettingData settingData) {
        // Stored before the bit is set, so the rebind the bit requests reads the new data.
        this.settingData = settingData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.settingData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared in one locked step, so a concurrent setSettingData
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 is bit 1 (settingData) or bit 2 (everything); for example setSettingData(null)
        // sets bit 1 and the title is cleared to null.
        if ((dirtyFlags & 3L) != 0) {
            titleText.setText(settingData == null ? null : settingData.getItemTitle());
        }
    }
}

/*
 * Binds one port settings row: it maps the LinearLayout root and seven child views, from
 * tvDeviceNum through tvBaudRate, and passes them to the superclass. No variable is bound, and
 * executeBindings only clears the dirty flags.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class PortSettingsBinding extends SitePortItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All seven children are mapped by id to slots 1 to 7; only the root in slot 0 carries a
        // binding tag.
        sViewsWithIds.put(R.id.tvDeviceNum, 1); sViewsWithIds.put(R.id.ivDelete, 2); sViewsWithIds.put(R.id.tvDeviceTypeTitle, 3); sViewsWithIds.put(R.id.tvDeviceType, 4); sViewsWithIds.put(R.id.etStartPort, 5); sViewsWithIds.put(R.id.etEndPort, 6); sViewsWithIds.put(R.id.tvBaudRate, 7); }

    public PortSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PortSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, e.g. slot
        // 6 (etEndPort) comes first and slot 5 (etStartPort) second; both lists must stay aligned
        // when the layout changes.
        super(bindingComponent, root, 0
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[5]

              , (android.widget.ImageView) bindings[2]

              , (android.widget.LinearLayout) bindings[0]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[7]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the root's tag is cleared, because it is the only view located by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag; it keeps hasPendingBindings true until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

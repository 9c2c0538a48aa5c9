/*
 * Maps a root RelativeLayout and six child views found by id into slots, and hands them to the
 * superclass without binding any values. invalidateAll sets bit 0x1 and executeBindings clears it,
 * so the binding reports pending work only until its first pass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class WlanSettingItemBindingImpl extends WlanSettingItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 6 are keyed by view id and slot 0 is the root, so mapBindings allocates 7.
        // The constructor's casts must match the view types at those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wlan_setting_star, 1);
        sViewsWithIds.put(R.id.item_wlan_setting_name, 2);
        sViewsWithIds.put(R.id.item_wlan_setting_value_layout, 3);
        sViewsWithIds.put(R.id.item_wlan_setting_switch, 4);
        sViewsWithIds.put(R.id.item_wlan_setting_value, 5);
        sViewsWithIds.put(R.id.item_wlan_setting_clear, 6);
    }

    public WlanSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WlanSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
        );
        // Clears the tag mapBindings read from the root before setRootTag records this binding on
        // it.
        this.itemWlanSettingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id without storing it, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps the value hasPendingBindings
            // reads consistent.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Binds a layout with a LinearLayout root and two ConfigMenuView children, all three found without
 * an id map. Its one binding gives each menu the same drawable style. The fill color is read from
 * the container background color resource and the corner radius from the default large radius
 * dimension; the remaining arguments are zero or null. The constructor's invalidateAll sets bit
 * 0x1, and executeBindings takes and clears that bit under the lock and styles both menus.
 * Resources are therefore read again on every full invalidation.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.ConfigMenuView;

public class ConfigMenuBindingImpl extends ActivitySouthboundModbusConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ConfigMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ConfigMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConfigMenuView) bindings[2]
                , (ConfigMenuView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstMenu.setTag(null);
        this.secondMenu.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first pass styles both menus.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Color and radius are resolved from each menu's own resources at bind time.
            // getDimension returns the radius in pixels as a float.
            AppBindingAdapter.bindDrawableStyle(this.firstMenu, getColorFromResource(this.firstMenu, R.color.dp_color_container_background), null, this.firstMenu.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            AppBindingAdapter.bindDrawableStyle(this.secondMenu, getColorFromResource(this.secondMenu, R.color.dp_color_container_background), null, this.secondMenu.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that restyles both menus.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, yet every id is reported as set and none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}

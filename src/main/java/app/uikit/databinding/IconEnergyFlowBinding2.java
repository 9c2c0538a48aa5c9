/*
 * Binding for the energy-flow icon layout. mapBindings fills a three-slot array with the root at 0
 * and the views for the icon and circle ids at 1 and 2. The two image views go to
 * IconEnergyFlowBinding's constructor, and the root is kept as rootLayout. With no variables and
 * no observable fields, the only state is one dirty bit for the initial pass, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;

/**
 * Binding of icon_energy_flow: the icon and the circle around it (ids icon and circle, which
 * EnergyFlowIconView also finds). The layout declares no variable.
 */
public class IconEnergyFlowBinding2 extends IconEnergyFlowBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.circle, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public IconEnergyFlowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconEnergyFlowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the icon and 2 the circle, as sViewsWithIds maps them. The casts throw
        // ClassCastException if the layout puts another view type under those ids.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears rootLayout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * False for every id, which tells the caller that nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and there is never a change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

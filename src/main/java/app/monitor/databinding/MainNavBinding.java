/*
 * Binding for a layout with a RelativeLayout root, a FrameLayout content area and a
 * BottomNavigationView, which it exposes through the superclass fields. It carries an activity
 * variable but binds no expressions. As a result, executeBindings only clears the dirty bits, and
 * setActivity stores the reference without scheduling a rebind.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.monitor.libattery.LiBatteryInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavBinding extends BatteryInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by id rather than by binding tag, so mapBindings places them
        // at slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
    }

    public long mDirtyFlags = -1;

    public MainNavBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }

    public MainNavBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0
                , (BottomNavigationView) objects[2]
                , (RelativeLayout) objects[0]
                , (FrameLayout) objects[1]
        );
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(@Nullable LiBatteryInfoActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void executeBindings() {
        // No view depends on mActivity, so a pass has nothing to update beyond resetting the bits.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (MonitorCodes.activity == variableId) {
            setActivity((LiBatteryInfoActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

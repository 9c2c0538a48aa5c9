/*
 * Concrete binding for the battery info screen, which places its title bar, content frame and
 * bottom navigation into slots of an array. The two-argument constructor calls mapBindings to fill
 * four slots, with the root at 0 and ids at 1 to 3 per sViewsWithIds, and passes them to
 * LiBatteryInfoActivityBinding. Its only variable is the activity, which is stored but read by no
 * binding. As a result, executeBindings just clears the dirty flags that invalidateAll sets.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.libattery.LiBatteryInfoActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.config3.StatusCodes;

/**
 * 锂电池信息ActivityLiBatteryInfoBinding
 */
public class ActivityLiBatteryInfoBinding extends LiBatteryInfoActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; slots 1 to 3 match the casts in the first constructor, and
     * slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.li_battery_info_titleBar, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.bottomNavigationView, 3);
    }

    /**
     * Starts at -1, with all bits set, so a binding is pending even before invalidateAll narrows
     * it to 2.
     */
    public long mDirtyFlags = -1L;

    public ActivityLiBatteryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[3], (LinearLayout) bindings[0], (DPTitleBar) bindings[1]
                , (FrameLayout) bindings[2]);
        // Clears the view's tag, then setRootTag ties this binding to the root so it can be found
        // from the view later.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityLiBatteryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, the root plus three ids, before delegating to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(@Nullable LiBatteryInfoActivity activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.activity = activity;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only StatusCodes.CODE_2 is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (StatusCodes.CODE_2 == variableId) {
            setActivity((LiBatteryInfoActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings report true until the next
            // executeBindings resets the flags to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}

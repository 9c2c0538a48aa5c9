/*
 * Binds one labelled input row to a NetworkConfigItemBean and an enabled flag. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits and writes only the affected values into the views. Bit 0x1 is the enabled flag and 0x2 the
 * bean. Bit 0x4 is a full refresh set only by invalidateAll, so every update step also runs once
 * after construction.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public class NetworkConfigItemBinding extends NetInputItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The error-tip layout is found by its resource id and stored at index 4; views 0 to 3 are
        // found by mapBindings through their layout tags.
        sViewsWithIds.put(R.id.input_layout, 4);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View divider1;
    /**
     * Pending-change bits, read and written only under the instance lock; the constructor's call
     * to invalidateAll replaces this start value with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * The bindings array is indexed as 0 root layout, 1 label, 2 input, 3 divider and 4 error-tip
     * layout. The 0 passed up means no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    public NetworkConfigItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwEditText) bindings[2],
                (EnergyErrorTipTextLayout) bindings[4], (TextView) bindings[1]);
        // Clears the lookup tags now that each view is held in a field.
        this.input.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.divider1 = (View) bindings[3];
        this.divider1.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both texts, the no-copy
        // setting and the divider visibility.
        invalidateAll();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        // Locked because executeBindings swaps the bits out under the same lock, so a change made
        // during that swap is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(databindingvariables.BR2.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setItemBean(@Nullable NetworkConfigItemBean itemBean) {
        this.itemBean = itemBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(databindingvariables.BR2.itemBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step; a change arriving afterwards
        // schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabledFlag = this.enabledFlag;
        NetworkConfigItemBean itemBean = this.itemBean;
        boolean dividerVisible;
        // Mask 0x5 is the enabled flag or a full refresh. safeUnbox turns null into false, so a
        // null or false flag shows the divider and true hides it.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            dividerVisible = !ViewDataBinding.safeUnbox(enabledFlag);
        } else {
            dividerVisible = false;
        }
        String contentValue;
        String name;
        // Mask 0x6 is the bean or a full refresh; a null bean blanks both the label and the input.
        if ((dirtyFlags & 0x6L) != 0x0L && itemBean != null) {
            contentValue = itemBean.getContentValue();
            name = itemBean.getName();
        } else {
            contentValue = null;
            name = null;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.input, contentValue);
            TextViewBindingAdapter.setText(this.label, name);
        }
        // Runs only on a full refresh, because the no-copy setting depends on neither variable.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            AppBindingAdapter.bindNoCopy(this.input, true);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            AppBindingAdapter.bindVisibleOrGone(this.divider1, dividerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (databindingvariables.BR2.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (databindingvariables.BR2.itemBean == variableId) {
            setItemBean((NetworkConfigItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    public NetworkConfigItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views to map, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}

/*
 * Shows the device number of a ThreeLevel item in the title text view. Callers pass the item
 * through setVariable with the threeLevel id, or call setThreeLevel directly, which stores it,
 * sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the flags, and when either bit is set it reads getDeviceNum from the item
 * and writes the result into titleText. The root LinearLayout is kept in a field of its own.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ConfigCompleteBean;

/**
 * BindingImpl
 */
public class DeviceNumBinding extends ConfigDeviceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only one id needs a lookup. Slots 0 and 1, the root and the title, come from tagged
        // views, which gives a three-slot array.
        viewIdMap.put(R.id.line1, 2);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public DeviceNumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    public DeviceNumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind and is kept apart from the item bit 0x1. Both bits
            // fall inside the 0x3 mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (BindingVariableIds.threeLevel == variableId) {
            setThreeLevel((ConfigCompleteBean.ThreeLevel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThreeLevel(@Nullable ConfigCompleteBean.ThreeLevel threeLevel) {
        // The field is stored before the flag is raised, and executeBindings reads mThreeLevel
        // only after taking its snapshot, so a pass triggered by this call sees the new item.
        this.mThreeLevel = threeLevel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.threeLevel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceNumJavaLangStringTitleTextAndroidStringDevice2 = null;
        ConfigCompleteBean.ThreeLevel threeLevel = this.mThreeLevel;

        // The 0x3 mask matches either bit. Right after construction the flags are 0x2, so dl is
        // 0x2 and the text is bound even if setThreeLevel was never called.
        long dl = dirtyFlags & 0x3L;
        if (dl != 0) {

            // With no item the local stays null, and setText receives null.
            if (threeLevel != null) {
                deviceNumJavaLangStringTitleTextAndroidStringDevice2 = threeLevel.getDeviceNum();
            }
        }

        if (dl != 0) {
            TextViewBindingAdapter.setText(this.titleText, deviceNumJavaLangStringTitleTextAndroidStringDevice2);
        }
    }
}

/*
 * Binds a configuration row that shows an item's title and, when it has one, its tip.
 * setSettingData stores the data object, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2. When either bit is set, executeBindings clears the flags under the lock, reads the
 * title and tip, and writes both text views. No observables are registered, so a change inside the
 * data object shows only after setSettingData or invalidateAll is called again.
 */
package app.uikit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class ConfigItemSelectBinding extends ParamSetSelectBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views without binding expressions to slots 3 to 5, so mapBindings also fills
     * those slots by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = new android.util.SparseIntArray();
    static {
        sparseIncludes.put(R.id.uikit_config_item_select_text_container, 3);
        sparseIncludes.put(R.id.uikit_config_item_select_value, 4);
        sparseIncludes.put(R.id.uikit_config_item_select_line, 5);
    }
    public ConfigItemSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 title, 2 value, and 3 to 5 from sparseIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }

    public ConfigItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask used by executeBindings, so the first bind writes every
            // bound view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setSettingData((com.velrotia.app.platform.commonsetting.bean.ICommonSettingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingData(@Nullable com.velrotia.app.platform.commonsetting.bean.ICommonSettingData SettingData) {
        this.mSettingData = SettingData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.platform.commonsetting.bean.IConfigurableItem settingData = this.mSettingData;
        long settingDataDirty = dirtyFlags & 0x3L;
        java.lang.String itemTitle = null;
        java.lang.String itemTip = null;
        boolean hasItemTip = false;

        // A null data object leaves title and tip null, so hasItemTip is false. Example: a tip of
        // "" or null gives false, and "Auto" gives true.
        if (settingDataDirty != 0) {
            if (settingData != null) {
                itemTitle = settingData.getItemTitle();
                itemTip = settingData.getItemTip();
            }
            hasItemTip = !TextUtils.isEmpty(itemTip);
        }
        if (settingDataDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // valueText's visibility follows whether a tip exists, and it is set before the tip
            // text is written.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.valueText, hasItemTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemTip);
        }
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a settings row to an ICommonSettingData value and shows the item's title in valueTextView.
 * setSettingData ORs bit 1 into dirtyBits and schedules a rebind, and invalidateAll overwrites the
 * flags with bit 2. executeBindings takes and clears the flags under the instance lock, then
 * writes the title when either bit is set. The constructor maps six view slots and runs
 * invalidateAll, so the first binding pass always writes the text.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.uikit.R;

/**
 * <p>Title.</p>, ParamSetAdapterInputBinding 参数设置框
 */
public class CommonSettingItemBinding extends ParamSetAdapterInputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 5 are found by view id; slots 0 and 1 are located through the layout's binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.uikit_config_item_content, 2);
        sViewsWithIds.put(R.id.uikit_config_item_value, 3);
        sViewsWithIds.put(R.id.uikit_config_item_line, 4);
        sViewsWithIds.put(R.id.uikit_config_item_error_tips, 5);
    }

    // 值发生变化标志位
    public long dirtyBits = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent view
     * @param root             root view
     */
    public CommonSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed because the highest slot index used is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent view对象（DataBindingComponent）
     * @param root             root view
     * @param bindings         bindings
     */
    public CommonSettingItemBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds or in the tagged layout.
        // Changing one side without the other gives a ClassCastException or hands the wrong view
        // to the base class.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[5], (ImageView) bindings[4],
                (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[3]);
        this.valueTextView.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // 通知
        invalidateAll();
    }

    @Override
    public void setSettingData(@Nullable ICommonSettingData settingData) {
        this.settingData = settingData;
        synchronized (this) {
            // Bit 1 marks a data change and stays set until executeBindings clears it.
            dirtyBits |= 1;
        }
        notifyPropertyChanged(BR.settingData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0;
        }
        IConfigurableItem settingDataValue = this.settingData;
        // Mask 3 covers bit 1 from setSettingData and bit 2 from invalidateAll. Right after
        // construction the flags are 2, so 2 & 3 = 2 and the title is written.
        long dirtyFlagsValue = dirtyFlags & 3;
        String settingDataItemTitle = null;                  // Title 数据为空
        if (dirtyFlagsValue != 0) {                    // 判断是否数据有改变
            if (settingDataValue != null) {             // 判断数据是否为空
                settingDataItemTitle = settingDataValue.getItemTitle(); // 获取ViewData 中Title值
            }
        }
        // This also runs with a null title when no data is set, which empties the text view.
        if (dirtyFlagsValue != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, settingDataItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped; executeBindings still
            // sees a non-zero mask and rebinds the title.
            dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only BR.settingData is accepted. Any other id returns false, and a value of another type
        // fails the cast.
        if (BR.settingData == variableId) {
            setSettingData((ICommonSettingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

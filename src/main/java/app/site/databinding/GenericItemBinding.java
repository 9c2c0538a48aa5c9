/*
 * Binds one selectable list row to a GenericItem that wraps a SensorSettingItem. The row shows the
 * data's title, the item's current value, whether that value matches the data's value, and whether
 * the top divider appears. setItem and invalidateAll set separate dirty bits and request a rebind.
 * executeBindings reads the item and its data once, then writes every bound view whenever either
 * bit is set. The subtitle and the checked text receive opposite visibility flags, chosen by
 * whether the item's value is empty.
 */
package app.site.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import app.inspection.SensorSettingItem;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public class GenericItemBinding extends SensorVerificationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 5 to 7 are found by id and slots 0 to 4 come from binding tags. All eight slots
        // must match the casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewItemTop, 5);
        viewIdMap.put(R.id.item_sensor_root, 6);
        viewIdMap.put(R.id.viewItemBottom, 7);
    }

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView subtitleText;
    // 初始化/数据状态标志类似 c++的bit位置操作
    public long dirtyFlags = -1L;

    public GenericItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public GenericItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[0],
                (AppCompatCheckedTextView) bindings[2],
                (View) bindings[4],
                (View) bindings[7],
                (View) bindings[5]);
        // Each view written in executeBindings has its binding tag cleared here once it has been
        // found.
        this.contentLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.checkedText.setTag(null);
        this.lineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem<SensorSettingItem> item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item and invalidateAll owns bit 2; executeBindings reacts to
            // either through mask 3.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericItem<SensorSettingItem> item = this.item;
        boolean itemShowDivider = false;
        String itemDataItemValue = null;
        String itemDataItemTitle = null;
        String itemValue = null;
        boolean itemValueIsEmpty = false;
        boolean itemValueIsNotEmpty = false;
        boolean checkedTextChecked = false;
        if ((dirtyFlags & 3) != 0) {
            SensorSettingItem itemData = null;
            if (item != null) {
                // read item.data
                itemData = item.getData();
                // read item.showDivider
                itemShowDivider = item.isShowDivider();
                // read item.value
                itemValue = item.getValue();
            }
            // A null item or null data leaves the title and the data value null. A null item also
            // leaves the divider flag false.
            if (itemData != null) {
                // read item.data.itemValue
                itemDataItemValue = itemData.getItemValue();
                // read item.data.itemTitle
                itemDataItemTitle = itemData.getItemTitle();
            }
            // TextUtils.isEmpty treats null and "" alike, so both take the same branch.
            // TextUtils.equals counts two nulls as equal, so a null item binds as checked. Data
            // value "A" against item value "A" checks the row, while "A" against "B" does not.
            itemValueIsEmpty = TextUtils.isEmpty(itemValue);
            // 当前值与该项的值相同时选中
            checkedTextChecked = TextUtils.equals(itemDataItemValue, itemValue);
            itemValueIsNotEmpty = !itemValueIsEmpty;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemDataItemTitle);
            // The two calls receive opposite flags: value "" gives the subtitle true and the
            // checked text false, and value "A" gives the reverse.
            AppBindingAdapter.bindVisibleOrInvisible(this.subtitleText, itemValueIsEmpty);
            AppBindingAdapter.bindVisibleOrInvisible(this.checkedText, itemValueIsNotEmpty);
            this.checkedText.setChecked(checkedTextChecked);
            // The checked text shows the item's current value, written after its checked state is
            // set.
            TextViewBindingAdapter.setText(this.checkedText, itemValue);
            AppBindingAdapter.bindVisibleOrInvisible(this.lineTop, itemShowDivider);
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
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any id other than BR.item returns false, telling the caller the variable does not
            // belong to this binding.
            setItem((GenericItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

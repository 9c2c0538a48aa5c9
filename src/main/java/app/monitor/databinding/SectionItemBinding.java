/*
 * Binds one device-section choice row. A DeviceSectionItemWrapper supplies a checked state and a
 * content string, which set the check mark and text of an AppCompatCheckedTextView and the visible
 * flag of treeView. setSectionItem marks bit 0x1 and schedules a rebind, and invalidateAll marks
 * 0x2. executeBindings applies both fields whenever either bit is set.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 设备分区选择项的DataBinding
 */
public class SectionItemBinding extends TreeItemBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedText;

    @NonNull
    public final FrameLayout frameRoot;

    public long mDirtyFlags = -1;

    public SectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found through binding tags: 0 is the FrameLayout root, 1 the treeView
        // handed to the superclass, and 2 the checked text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the wrapper is not observed, so a change to its checked state appears
        // only after setSectionItem is called again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
        );
        this.treeView.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.checkedText = (AppCompatCheckedTextView) bindings[2];
        this.checkedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSectionItem(@Nullable DeviceSectionItemWrapper sectionItem) {
        this.mSectionItem = sectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.sectionItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceSectionItemWrapper sectionItem = this.mSectionItem;

        long itemDirty = dirtyFlags & 0x3L;
        boolean mSectionItemIsChecked;
        java.lang.String contentValue;

        // A null item binds as unchecked, with null text and a false treeView flag. Example: a
        // checked item with content "Zone A" gives a true treeView flag, a check mark and the text
        // "Zone A".
        if ((itemDirty != 0L) && (sectionItem != null)) {
            mSectionItemIsChecked = sectionItem.isChecked();
            contentValue = sectionItem.getContent();
        } else {
            mSectionItemIsChecked = false;
            contentValue = null;
        }
        if ((itemDirty != 0L)) {
            AppBindingAdapter.bindVisibleOrGone(this.treeView, mSectionItemIsChecked);
            this.checkedText.setChecked(mSectionItemIsChecked);
            TextViewBindingAdapter.setText(this.checkedText, contentValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within the 0x3 mask, so a full refresh rebinds all three view properties.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int sectionItem, @Nullable Object variable) {
        boolean variableSet;
        if (MonitorCodes.sectionItem == sectionItem) {
            setSectionItem((DeviceSectionItemWrapper) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

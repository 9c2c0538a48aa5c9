/*
 * Fills a KPI row from a GenericTypeItem wrapping KpiInfo: the visibility of a container and of a
 * divider view, a name text and a value text. Setting the item ORs a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, reads title, value,
 * divider flag and the data's showIcon flag, and passes them to binding adapters. invalidateAll
 * drives the same path with its own bit. A null item or null data leaves defaults that pass false
 * for both visibility flags.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class KpiInfoItemBindingImpl extends KpiSectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the about_img id to slot 5 of the bindings array. mapBindings then places that view
     * where the constructor reads bindings[5].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_img, 5);
    }
    // views
    @NonNull
    public final android.view.View mboundView4;

    // 0x1: kpi item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * Walks the view tree into a six-slot array, one slot per index used by the second
     * constructor.
     */
    public KpiInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type expected at its position, then clears the tags on the bound
     * views.
     */
    public KpiInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[3]
            );
        this.container.setTag(null);
        this.root.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so hasPendingBindings is already true
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing,
                // because 0x2 alone passes every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the kpiItem id is accepted, and any other id returns false. An object of another
        // class fails the cast with ClassCastException, but the KpiInfo type argument is not
        // checked at runtime.
        if (BR.kpiItem == variableId) {
            setKpiItem((com.velrotia.app.uikit.bean.multitype.GenericTypeItem<com.velrotia.app.platform.monitormanager.KpiInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKpiItem(@Nullable com.velrotia.app.uikit.bean.multitype.GenericTypeItem<com.velrotia.app.platform.monitormanager.KpiInfo> KpiItem) {
        // Stores the item, then ORs in 0x1 and keeps any pending 0x2. Observers of kpiItem are
        // notified before the rebind is requested.
        this.mKpiItem = KpiItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kpiItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the same lock the setters use. A change that
        // arrives while the views are being updated therefore raises a bit again and gets its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean kpiItemShowDivider = false;
        com.velrotia.app.uikit.bean.multitype.GenericTypeItem<com.velrotia.app.platform.monitormanager.KpiInfo> kpiItem = mKpiItem;
        com.velrotia.app.platform.monitormanager.KpiInfo kpiItemData = null;
        java.lang.String kpiItemTitle = null;
        java.lang.String kpiItemDataSignalName = null;
        boolean kpiItemDataShowIcon = false;

        // Either bit causes a full read, so a new item and a forced rebind both recompute every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title and value stay null and the divider flag stays false.
                if (kpiItem != null) {
                    // read kpiItem.data
                    kpiItemData = kpiItem.getData();
                    // read kpiItem.showDivider
                    kpiItemShowDivider = kpiItem.isShowDivider();
                    // read kpiItem.title
                    kpiItemTitle = kpiItem.getTitle();
                    // read kpiItem.value
                    kpiItemDataSignalName = kpiItem.getValue();
                }


                if (kpiItemData != null) {
                    // read kpiItem.data.showIcon
                    kpiItemDataShowIcon = kpiItemData.isShowIcon();
                }
            // read TextUtils.isEmpty(kpiItem.value)
            boolean kpiItemDataSignalNameIsEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(kpiItemDataSignalName);
            if((dirtyFlags & 0x3L) != 0) {
                if(kpiItemDataSignalNameIsEmptyJavaLangStringNull) {
                        // Records in the local copy which case the value fell into: 0x8 for empty,
                        // 0x4 for not empty.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(kpiItemDataSignalNameIsEmptyJavaLangStringNull) {
                        // An empty or null value is shown as a single space. For example, value
                        // null or "" sets titleText to " ", while "42" passes through unchanged.
                        kpiItemDataSignalName = " ";
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Gets showIcon from the data, which is false when the item or its data is null.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.container, kpiItemDataShowIcon);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView4, kpiItemShowDivider);
            // The item's title goes to nameText and its value to titleText, so follow these two
            // lines rather than the view names when changing the texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, kpiItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, kpiItemDataSignalName);
        }
    }
}

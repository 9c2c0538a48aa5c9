/*
 * Shows up to three strings from a List<String> in three text views. Each view falls back to a
 * string resource and has its visibility tied to whether the list is long enough. The constructor
 * maps eleven slots: it passes the framework views (with the root, slot 0, as a refresh view) to
 * the base class and keeps the text views in slots 1 to 3. setItems sets dirty bit 0x2 and
 * requests a rebind, while setCurrentIndex only stores its value. executeBindings snapshots the
 * dirty bits, derives branch bits from the list size, reads only entries that exist, then applies
 * visibility and text together.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.StatusCodes;
import com.velrotia.app.site.R;

public class ExtendedTitleListBinding extends ExtendedTitleBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Slots 4 to 10 come from this table; slots 0 to 3 are the root and the three text views,
        // so mapBindings is told 11 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.top_basecell, 5);
        sViewsWithIds.put(R.id.fragment, 6);
        sViewsWithIds.put(R.id.listHeader, 7);
        sViewsWithIds.put(R.id.listTitle, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.listView, 10);
    }

    @NonNull
    public final android.widget.TextView batteryCurrentText;
    @NonNull
    public final android.widget.TextView socText;
    @NonNull
    public final android.widget.TextView sohText;
    /**
     * Bit 0x2 is items changed and 0x4 is full invalidate; bits 0x8 to 0x100 appear only inside
     * executeBindings, where they record which side of each size test was taken.
     */
    public long mDirtyFlags = -1L;

    public ExtendedTitleListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ExtendedTitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[6], (android.view.View) bindings[9], (com.velrotia.jalrevia.list.DPContentTitleView) bindings[7], (android.widget.LinearLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[0], (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[4], (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[5]
        );
        this.batteryCurrentText = (android.widget.TextView) bindings[3];
        this.batteryCurrentText.setTag(null);
        this.socText = (android.widget.TextView) bindings[2];
        this.socText.setTag(null);
        this.sohText = (android.widget.TextView) bindings[1];
        this.sohText.setTag(null);
        this.view0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (StatusCodes.CODE_146 == variableId) {
            // Both casts are unchecked at this point, so a variable of the wrong type fails with
            // ClassCastException here or later when the list is read.
            setCurrentIndex((java.lang.Integer) variable);
        }
        else if (StatusCodes.CODE_215 == variableId) {
            setItems((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentIndex(@Nullable java.lang.Integer CurrentIndex) {
        // Unlike setItems, this sets no dirty bit, sends no notification and requests no rebind.
        this.currentIndex = CurrentIndex;
    }

    @Override
    public void setItems(@Nullable java.util.List<java.lang.String> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(StatusCodes.CODE_215);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because every binding step tests the mask 0x6, which
                // covers both 0x2 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> items = this.items;
        java.lang.String itemsInt2JavaLangString = null;
        java.lang.String itemsInt0JavaLangString = null;
        boolean itemsSizeGt1 = false;
        java.lang.String itemsInt1JavaLangString = null;
        boolean itemsSizeGt2 = false;
        java.lang.String batteryCurrentTextAndroidStringBattery_current = null;
        java.lang.String socTextAndroidStringSoc = null;
        int size = 0;
        java.lang.String sohTextAndroidStringSoh = null;
        boolean itemsSizeGt0 = false;

        // Runs after setItems or invalidateAll; a null list leaves size at 0, so every size test
        // below is false and all three views get their fallback strings.
        if ((dirtyFlags & 0x6L) != 0) {



                if (items != null) {
                    // read items.size()
                    size = items.size();
                }


                // read items.size() > 0
                itemsSizeGt0 = (size) > (0);
                // read items.size() > 2
                itemsSizeGt2 = (size) > (2);
                // read items.size() > 1
                itemsSizeGt1 = (size) > (1);
            // Each size test sets one of a pair of branch bits: 0x100 or 0x80 for size above 0,
            // 0x40 or 0x20 for above 2, and 0x10 or 0x8 for above 1. Only the true-side bits cause
            // a list read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemsSizeGt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemsSizeGt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemsSizeGt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // An entry is read only when its branch bit shows the list is long enough, so get never
        // goes out of range; a two-string list sets 0x100, 0x10 and 0x20, so entries 0 and 1 are
        // read and entry 2 is not.
        if ((dirtyFlags & 0x40L) != 0) {

                if (items != null) {
                    // read items.get(2)
                    itemsInt2JavaLangString = items.get(2);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (items != null) {
                    // read items.get(0)
                    itemsInt0JavaLangString = items.get(0);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (items != null) {
                    // read items.get(1)
                    itemsInt1JavaLangString = items.get(1);
                }
        }

        // With that two-string list, sohText gets entry 0, socText gets entry 1 and
        // batteryCurrentText gets the battery_current resource string.
        if ((dirtyFlags & 0x6L) != 0) {

                // read items.size() > 0 ? items.get(0) : @string/soh
                sohTextAndroidStringSoh = ((itemsSizeGt0) ? (itemsInt0JavaLangString) : (this.sohText.getResources().getString((R.string.soh))));
                // read items.size() > 1 ? items.get(1) : @string/soc
                socTextAndroidStringSoc = ((itemsSizeGt1) ? (itemsInt1JavaLangString) : (this.socText.getResources().getString((R.string.soc))));
                // read items.size() > 2 ? items.get(2) : @string/battery_current
                batteryCurrentTextAndroidStringBattery_current = ((itemsSizeGt2) ? (itemsInt2JavaLangString) : (this.batteryCurrentText.getResources().getString((R.string.battery_current))));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view's visibility call receives the same size flag that chose its text, so a
            // view showing its fallback string is handed false; for two strings only
            // batteryCurrentText gets false.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.batteryCurrentText, itemsSizeGt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryCurrentText, batteryCurrentTextAndroidStringBattery_current);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.socText, itemsSizeGt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socText, socTextAndroidStringSoc);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.sohText, itemsSizeGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sohText, sohTextAndroidStringSoh);
        }
    }
}

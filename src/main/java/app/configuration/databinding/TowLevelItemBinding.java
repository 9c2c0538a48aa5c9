/*
 * Renders one TowLevel entry. The device name becomes title text. Whether the category equals 17
 * picks the title's start drawable and the visibility of icon, arrow and subtitle. isExpanded
 * picks an up or down end drawable on subtitle, and together with getTotal() decides whether
 * content is shown. setTowLevel raises bit 0x1 and invalidateAll sets 0x2; executeBindings
 * recomputes every value when either is set. Higher bits are set only in the local copy of the
 * flags to record which branch each condition took, and the expanded bit 0x2000 gates the
 * getTotal() call.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import com.velrotia.app.configuration.R;

public class TowLevelItemBinding extends ConfigDeviceTypeItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids map to indices 6 to 8. The size 9 array also holds the root at 0 and the bound
        // views at 1 to 5.
        sViewsWithIds.put(R.id.itemContent, 6);
        sViewsWithIds.put(R.id.itemConfig1, 7);
        sViewsWithIds.put(R.id.deviceTypeVerticalLine, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TowLevelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TowLevelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags of the five bound views and the root are reset before setRootTag associates
        // this binding with root.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.arrow.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.towLevel is handled; any other id returns false. A value of another class fails
        // the cast.
        if (BR.towLevel == variableId) {
            setTowLevel((com.velrotia.app.configuration.bean.ConfigCompleteBean.TowLevel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTowLevel(@Nullable com.velrotia.app.configuration.bean.ConfigCompleteBean.TowLevel TowLevel) {
        this.towLevel = TowLevel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.towLevel);
        super.requestRebind();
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
        // Field Declarations
        com.velrotia.app.configuration.bean.ConfigCompleteBean.TowLevel towLevel = this.towLevel;
        // End of Fields
        String deviceName = null;
        // These defaults apply when towLevel is null: no name, category 0 and not expanded. With
        // them, icon, arrow and subtitle end VISIBLE and content ends GONE.
        boolean isExpanded = false;
        android.graphics.drawable.Drawable isExpanded1 = null;
        android.graphics.drawable.Drawable title = null;
        int categoryInt17ViewGONEViewVISIBLE = 0;
        int categoryInt17SubtitleAndroidViewViewINVISIBLEViewVISIBLE = 0;
        int towLevelJavaLangStringNullTowLevelGetTotal0ViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            int category = 0;
            if (towLevel != null) {
                // read deviceName
                deviceName = towLevel.getDeviceName();
                // read category
                category = towLevel.getCategory();
                // read isExpanded
                isExpanded = towLevel.isExpanded();
            }
            // Records the expanded branch in the local flags: 0x2008 when expanded, 0x1004
            // otherwise. The 0x2000 part gates the getTotal() read below. subtitle's end drawable
            // is uikit_ic_up when expanded and uikit_ic_down otherwise, loaded through
            // AppCompatResources with subtitle's context.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 0x2008L;
                }
                else {
                    dirtyFlags |= 0x1004L;
                }
            }
            // read (category) == (17)
            boolean categoryInt17 = (category) == (17);
            // read isExpanded ? uikit_ic_up : uikit_ic_down
            isExpanded1 = isExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subtitle.getContext(), R.drawable.uikit_ic_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subtitle.getContext(), R.drawable.uikit_ic_down);
            // Records the category branch in the local flags as 0xa20 for category 17 and 0x510
            // otherwise. The same test picks the light or regular device-type drawable for title.
            if ((dirtyFlags & 0x3L) != 0) {
                if (categoryInt17) {
                    dirtyFlags |= 0xa20L;
                }
                else {
                    dirtyFlags |= 0x510L;
                }
            }
            // read (category) == (17) ? View.GONE : View.VISIBLE
            categoryInt17ViewGONEViewVISIBLE = (categoryInt17) ? (8) : (0);
            // read (category) == (17) ? cfg_ic_item_device_type_light : cfg_ic_item_device_type
            title = (categoryInt17) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.title.getContext(), R.drawable.cfg_ic_item_device_type_light) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.title.getContext(), R.drawable.cfg_ic_item_device_type);
            // read (category) == (17) ? View.INVISIBLE : View.VISIBLE
            categoryInt17SubtitleAndroidViewViewINVISIBLEViewVISIBLE = (categoryInt17) ? (4) : (0);
        }
        // read towLevel.getTotal() > 0, only when the item is expanded
        boolean towLevelJavaLangStringNullTowLevelGetTotal0 = ((dirtyFlags & 0x2000L) != 0) && (towLevel != null) && towLevel.getTotal() > 0;
        // getTotal() is read only when 0x2000 was set above, so a collapsed item never calls it.
        // For example, an expanded item with total 3 makes content VISIBLE (0), while an expanded
        // item with total 0, or any collapsed item, makes it GONE (8).
        if ((dirtyFlags & 0x3L) != 0) {
            // read isExpanded ? towLevel.getTotal() > 0 : false
            boolean isExpandedTowLevelJavaLangStringNullTowLevelGetTotal0 = (isExpanded) ? towLevelJavaLangStringNullTowLevelGetTotal0 : false;
            // Records the content-visibility branch as 0x80 or 0x40 in the local flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isExpandedTowLevelJavaLangStringNullTowLevelGetTotal0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read (isExpanded && towLevel.getTotal() > 0) ? View.VISIBLE : View.GONE
            towLevelJavaLangStringNullTowLevelGetTotal0ViewVISIBLEViewGONE = ((isExpandedTowLevelJavaLangStringNullTowLevelGetTotal0) ? (0) : (8));
        }
        // The ints are View visibility codes: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. For
        // category 17, icon and arrow are GONE and subtitle is INVISIBLE, so subtitle still takes
        // layout space. For any other category, all three are VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(categoryInt17ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.title, title);
            // A null device name clears the title text; the start drawable set just before is
            // kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.subtitle, isExpanded1);
            this.subtitle.setVisibility(categoryInt17SubtitleAndroidViewViewINVISIBLEViewVISIBLE);
            this.arrow.setVisibility(categoryInt17ViewGONEViewVISIBLE);
            this.content.setVisibility(towLevelJavaLangStringNullTowLevelGetTotal0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): towLevel
        flag 1 (0x2L): null
     flag mapping end*/
}

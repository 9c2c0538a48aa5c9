/*
 * Renders one item of a fill-in list from an InfoFillItem. It shows a title, a finished or
 * unfinished status icon and an expand arrow, decides the divider and end-icon visibility, sets
 * the card's top and bottom corner values, and adds a reminder drawable after the title when the
 * model has tips. setItemData sets bit 0x1 and invalidateAll sets bit 0x2. Whenever either bit is
 * set, executeBindings reads each needed field from the item once, derives drawables, dimensions
 * and visibilities, and applies them all. Higher bits (0x4 to 0x20000) are set only on the local
 * copy during a pass, to record which branch each condition took.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.InfoFillItem;
import com.velrotia.app.base.BR;
import com.velrotia.app.platform.set.extend.InfoFillModel;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.RadiusType;

public class InfoFillItemBinding extends InfoFillHeaderBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray includedViews = null;
    /**
     * rootLayout7 is the outer root in slot 0. The inherited rootLayout in slot 1 is the inner
     * view that receives the white background and corner dimensions.
     */
    @NonNull
    public final ConstraintLayout rootLayout7;
    public long dirtyFlags = -1L;

    public InfoFillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // includedViews is null, so all seven slots, 0 through 6, are filled from tagged views,
        // which is why the constructor clears every tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, includedViews));
    }

    public InfoFillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[6], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.ivIcon.setTag(null);
        this.ivStart.setTag(null);
        this.ivEnd.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((InfoFillItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable InfoFillItem itemData) {
        this.mItemData = itemData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // These defaults are what a null itemData yields: null title and end drawable, the
        // unfinished icon, the right arrow, 0dp for both corner values, and false for all three
        // visibility flags.
        float bottomRadius = 0;
        float layoutPadding = 0;
        long dirtyFlagsLocal = 0;
        Drawable divider = null;
        boolean enableBottom = false;
        String tipsTips = null;
        String nameName = null;
        RadiusType radiusType = null;
        InfoFillModel itemDataModel = null;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Drawable drawableEndInfoFillEntity = null;
        Drawable colorSelector = null;
        boolean showInfoFillItemConstraintIgnoreDivider = false;
        boolean isFillFinished = false;
        boolean isExpandable = false;
        boolean enableTop = false;
        boolean isExpanded = false;
        InfoFillItem itemData = this.mItemData;

        // Bits 0x1 and 0x2 are the only ones set outside this method, so this check gates all
        // reading, and the inner checks on the same mask are always true here.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // A null item skips every read, leaving the defaults listed above.
            if (itemData != null) {
                // read itemData.model
                itemDataModel = itemData.getModel();
                // read itemData.fillFinished
                isFillFinished = itemData.isFillFinished();
                // read itemData.radiusType
                radiusType = itemData.getRadiusType();
                // read itemData.expanded
                isExpanded = itemData.isExpanded();
                // read itemData.expandable
                isExpandable = itemData.isExpandable();
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (isFillFinished) {
                    dirtyFlagsLocal |= 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x10L;
                }
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (isExpanded) {
                    dirtyFlagsLocal |= 0x8L;
                } else {
                    dirtyFlagsLocal |= 0x4L;
                }
            }
            // An expandable item sets 0x800, and only that bit lets titleDividerVisible become
            // true further down.
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (isExpandable) {
                    dirtyFlagsLocal |= 0x8000L;
                    dirtyFlagsLocal |= 0x800L;
                } else {
                    dirtyFlagsLocal |= 0x4000L;
                    dirtyFlagsLocal |= 0x400L;
                }
            }

            // A null model leaves name and tips null, so the title text is cleared and the
            // reminder drawable is dropped.
            if (itemDataModel != null) {
                // read itemData.model.name
                nameName = itemDataModel.name();
                // read itemData.model.tips
                tipsTips = itemDataModel.tips();
            }

            // read isFillFinished ? @drawable/uikit_icon_finished : @drawable/uikit_icon_unfinished
            drawableEndInfoFillEntity = isFillFinished ? AppCompatResources.getDrawable(this.ivStart.getContext(), R.drawable.uikit_icon_finished) : AppCompatResources.getDrawable(this.ivStart.getContext(), R.drawable.uikit_icon_unfinished);
            // read isExpanded ? @drawable/uikit_ic_up : @drawable/icon_right_arrow
            colorSelector = isExpanded ? AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.uikit_ic_up) : AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.icon_right_arrow);

            // A null radiusType leaves enableTop and enableBottom false, so both pairs of corner
            // values resolve to common_size_0dp.
            if (radiusType != null) {
                // read itemData.radiusType.enableBottom
                enableBottom = radiusType.isEnableBottom();
                // read itemData.radiusType.enableTop
                enableTop = radiusType.isEnableTop();
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (enableBottom) {
                    dirtyFlagsLocal |= 0x2000L;
                } else {
                    dirtyFlagsLocal |= 0x1000L;
                }
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (enableTop) {
                    dirtyFlagsLocal |= 0x20000L;
                } else {
                    dirtyFlagsLocal |= 0x10000L;
                }
            }


            // read (itemData.model.tips == null)
            showInfoFillItemConstraintIgnoreDivider = (tipsTips) == (null);
            // read enableBottom ? @dimen/common_size_16dp : @dimen/common_size_0dp
            bottomRadius = enableBottom ? this.rootLayout.getResources().getDimension(R.dimen.common_size_16dp) : this.rootLayout.getResources().getDimension(R.dimen.common_size_0dp);
            // read enableTop ? @dimen/common_size_16dp : @dimen/common_size_0dp
            layoutPadding = enableTop ? this.rootLayout.getResources().getDimension(R.dimen.common_size_16dp) : this.rootLayout.getResources().getDimension(R.dimen.common_size_0dp);
            // These bits only record the branch. The drawable itself is chosen on the following
            // line.
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (showInfoFillItemConstraintIgnoreDivider) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }
            // read showInfoFillItemConstraintIgnoreDivider ? null : @drawable/uikit_icon_remind_lined
            divider = showInfoFillItemConstraintIgnoreDivider ? null : AppCompatResources.getDrawable(this.tvTitle.getContext(), R.drawable.uikit_icon_remind_lined);

        }

        // Example: expandable true and expanded false gives false, which records bit 0x100 and
        // later hides the end icon.
        boolean iconTypeEnd = ((dirtyFlagsLocal & 0x3L) != 0) ? (isExpandable ? (isExpanded) : (false)) : false;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (iconTypeEnd) {
                dirtyFlagsLocal |= 0x200L;
            } else {
                dirtyFlagsLocal |= 0x100L;
            }
        }

        // The divider shows while expandable and collapsed; the end icon only while expanded.
        boolean titleDividerVisible = (dirtyFlagsLocal & 0x800L) != 0 ? !isExpanded : false;
        // Example: expandable true and expanded false sets 0x800 and makes titleDividerVisible
        // true, so the divider is shown. If expanded is true, or expandable is false, it is false.
        boolean titleDividerEnd = ((dirtyFlagsLocal & 0x3L) != 0) ? (isExpandable ? (titleDividerVisible) : (false)) : false;
        // Bit 0x200 is set only when iconTypeEnd is true, and the item must also report
        // isDividerEnabled. For example, expandable and expanded with dividerEnabled false still
        // gives false.
        boolean showIconTypeVisible = ((dirtyFlagsLocal & 0x200L) != 0) ? (itemData != null ? itemData.isDividerEnabled() : false) : false;
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // The enableTop value goes in twice, then the enableBottom value twice. Example:
            // enableTop true and enableBottom false passes 16dp, 16dp, 0dp, 0dp, each read with
            // getDimension.
            AppBindingAdapter.bindDrawableStyle(this.rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.white), null, 0f, layoutPadding, layoutPadding, bottomRadius, bottomRadius, 0, null, 0f);
            AppBindingAdapter.bindVisibleOrGone(this.dividerView, titleDividerEnd);
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, colorSelector);
            // The arrow is visible exactly when the item is expandable; the drawable set on the
            // line above only picks up or right.
            AppBindingAdapter.bindVisibleOrGone(this.ivIcon, isExpandable);
            ImageViewBindingAdapter.setImageDrawable(this.ivStart, drawableEndInfoFillEntity);
            AppBindingAdapter.bindVisibleOrGone(this.ivEnd, showIconTypeVisible);
            TextViewBindingAdapter.setText(this.tvTitle, nameName);
            // With tips present the reminder drawable sits at the title's end. A null tips value
            // passes null, which removes any drawable left from an earlier item.
            TextViewBindingAdapter.setDrawableEnd(this.tvTitle, divider);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change is ever handled.
        switch (localFieldId) {
            default:
                return false;

        }
    }
}

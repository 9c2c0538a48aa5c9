/*
 * Concrete binding for an overview row, driven by one OverviewItem. setOverviewItem stores the
 * item, sets a dirty bit and requests a rebind. executeBindings then reads the title, value,
 * background resource and divider flag from the item and applies them to the name view, value
 * view, root background and divider. A null item yields null texts, background 0 and a divider
 * flag of false.
 */
package app.monitor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import app.monitor.generated.MonitorCodes;

public class OverviewItemBinding2 extends OverviewItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView dividerView;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the 0x3 mask in executeBindings covers
     * both.
     */
    public long dirtyFlags = -1L;

    public OverviewItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public OverviewItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the name view and slot 2 the value view, and both go to the parent; slot 3,
        // the divider, is kept here.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (ImageView) bindings[3];
        this.dividerView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, dropping a pending 0x1, and either bit triggers the
            // same full rebind.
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
        if (MonitorCodes.overviewItem == variableId) {
            setOverviewItem((OverviewItem) variable);
        } else {
            // Returning false means this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOverviewItem(@Nullable OverviewItem overviewItem) {
        this.mOverviewItem = overviewItem;
        synchronized (this) {
            // Done under the lock that executeBindings takes, so an update that races a bind
            // leaves its bit for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.overviewItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock; everything after this point
            // uses only the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverviewItem overviewItem = mOverviewItem;

        boolean overviewItemShowDivider = false;
        String overviewItemTitle = null;
        String overviewItemValue = null;
        int overviewItemBackground = 0;
        String valueViewValueViewAndroidStringDoubleDashNtcBlankAndroidStringDoubleDashNtcBlank = null;
        boolean valueViewValueViewAndroidStringDoubleDashNtcBlankIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (overviewItem != null) {
                overviewItemShowDivider = overviewItem.isShowDivider();
                overviewItemTitle = overviewItem.getTitle();
                overviewItemValue = overviewItem.getValue();
                overviewItemBackground = overviewItem.getBackground();
            }


            // TextUtils.isEmpty treats both null and "" as empty.
            valueViewValueViewAndroidStringDoubleDashNtcBlankIsEmpty = TextUtils.isEmpty(overviewItemValue);
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueViewValueViewAndroidStringDoubleDashNtcBlankIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // an empty value is shown as a single space
            if (valueViewValueViewAndroidStringDoubleDashNtcBlankIsEmpty) {
                // Example: a value of "12" is shown as "12", while null or "" becomes " ".
                valueViewValueViewAndroidStringDoubleDashNtcBlankAndroidStringDoubleDashNtcBlank = " ";
            } else {
                valueViewValueViewAndroidStringDoubleDashNtcBlankAndroidStringDoubleDashNtcBlank = overviewItemValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, overviewItemTitle);
            // All four views are written on every pass whose masked flags are nonzero, including
            // background 0 when the item is null.
            AppBindingAdapter.bindBackgroundRes(this.rootLayout, overviewItemBackground);
            AppBindingAdapter.bindVisibleOrInvisible(this.dividerView, overviewItemShowDivider);
            TextViewBindingAdapter.setText(this.valueView, valueViewValueViewAndroidStringDoubleDashNtcBlankAndroidStringDoubleDashNtcBlank);
        }
    }
}

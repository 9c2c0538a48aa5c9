/*
 * Binds a GenericItem that wraps an InspectionInfo to a checklist row. The signal name goes in the
 * label, the signal value and pass state go in the checked text view, and the row also has a
 * failure-reason line and a divider. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the mask under the lock, then reads every value from the item
 * inside one null-guarded block. When either bit is set, it pushes all of those values to the
 * views, and the reason line and divider are toggled through
 * AppBindingAdapter.bindVisibleOrInvisible.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import configuration.BR2;
import app.inspection.InspectionInfo;

public class GenericItemBinding extends AcceptanceInspectionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5, the image view handed to the parent constructor, is found by the iv id.
        sViewsWithIds.put(R.id.iv, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckedTextView checkBox;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final View divider;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public GenericItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GenericItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        // Slots 5 and 1 fill the parent's ImageView and AppCompatTextView, while this class keeps
        // slots 0, 2, 3 and 4 itself.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (AppCompatCheckedTextView) bindings[2];
        this.checkBox.setTag(null);
        this.reasonText = (TextView) bindings[3];
        this.reasonText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        // labelView is the parent's field filled from slot 1, and its tag is cleared like the
        // others.
        this.labelView.setTag(null);

        setRootTag(root);

        // Schedules the first pass so the row shows its defaults before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full invalidation redraws every view.
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0b0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR2.genericItem is accepted. The cast checks only GenericItem, not the type of its
        // data.
        if (BR2.genericItem == variableId) {
            setItem((GenericItem<InspectionInfo>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes made during binding get a
            // pass of their own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String reasonTextAndroidxCoreContentWComValueFailureR = null;
        String itemDataFailureReason = null;
        GenericItem<InspectionInfo> item = this.mItem;
        String itemDataSigValue = null;
        boolean itemShowDivider = false;
        InspectionInfo data = null;
        boolean itemDataPassedWithoutFailure = false;
        String itemDataSigName = null;
        boolean byteCast = false;

        // With a null item, data stays null, so both booleans stay false and every string stays
        // null: the box is unchecked and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (item != null) {
                // read item.getData()
                data = item.getData();
                // read item.isShowDivider()
                itemShowDivider = item.isShowDivider();
            }

            if (data != null) {
                // read item.getData().getSigValue()
                itemDataSigValue = data.getSigValue();
                // read item.getData().getFailureReason()
                itemDataFailureReason = data.getFailureReason();
                // read item.getData().isPassedWithoutFailure()
                itemDataPassedWithoutFailure = data.isPassedWithoutFailure();
                // read item.getData().getSigName()
                itemDataSigName = data.getSigName();
            }

            // The format string is filled even when the reason is null or empty, and byteCast
            // alone decides the line's visibility. For example, a null reason gives byteCast
            // false, and false is what reaches bindVisibleOrInvisible.
            reasonTextAndroidxCoreContentWComValueFailureR = reasonText.getResources().getString(R.string.cfg_format_the_reason_of_failed, itemDataFailureReason);
            // read !TextUtils.isEmpty(item.getData().getFailureReason())
            byteCast = !TextUtils.isEmpty(itemDataFailureReason);
        }

        // Uses the same mask as the read block, so the views change only when their values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0L) {

            // The pass state drives the check mark, and sigValue becomes the text of the same
            // view.
            this.checkBox.setChecked(itemDataPassedWithoutFailure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemDataSigValue);
            AppBindingAdapter.bindVisibleOrInvisible(this.reasonText, byteCast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, reasonTextAndroidxCoreContentWComValueFailureR);
            AppBindingAdapter.bindVisibleOrInvisible(this.divider, itemShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemDataSigName);
        }
    }

    @Override
    public void setItem(@Nullable GenericItem<InspectionInfo> item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR2.genericItem);
        super.requestRebind();
    }

}

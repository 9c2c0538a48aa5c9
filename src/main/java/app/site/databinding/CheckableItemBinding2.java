/*
 * Shows one inspection entry from a GenericItem<InspectionInfo>. The pass state checks the checked
 * text view, which also shows the failure reason. The value goes to the detail view and the name
 * goes to the inherited text view. setItem and invalidateAll only set bits in dirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, and
 * writes to the views only when bit 1 or bit 2 was set. No observable field is watched, so changes
 * inside the item show only after setItem is called again.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

import app.inspection.InspectionInfo;
import app.config3.BindingIds;

@SuppressWarnings( "all")
public class CheckableItemBinding2 extends AcceptanceInspectionItemBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final AppCompatCheckedTextView checkedTextView;

    @NonNull
    public final TextView detailView;

    /**
     * arrayObjects comes from mapBindings with four slots: 0 is the root LinearLayout, 1 is the
     * text view handed to the parent class, 2 is the checked view and 3 is the detail view. Each
     * tag is reset to null after mapping.
     */
    public CheckableItemBinding2(DataBindingComponent component, View view, Object[] arrayObjects){
        super(component,view,0,(AppCompatTextView) arrayObjects[1]);
        rootLayout = (LinearLayout) arrayObjects[0];
        this.rootLayout.setTag((Object)null);
        this.checkedTextView = (AppCompatCheckedTextView) arrayObjects[2];
        this.checkedTextView.setTag((Object) null);
        this.detailView = (TextView) arrayObjects[3];
        this.detailView.setTag((Object)null);
        this.textView.setTag((Object)null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem<InspectionInfo> inspectionInfo){
        this.mItem = inspectionInfo;
        synchronized (this){
            // ORing keeps a pending invalidate bit alongside the item bit.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Copying and clearing in one locked step means a later setItem sets a fresh bit and
            // gets its own rebind instead of being lost.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GenericSection tempInspectionInfo = this.mItem;
        String failureReason = null;
        String operationHour;
        String inspectionName;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll), so either one rewrites all
        // four view properties.
        long dirtyItem = dirtyFlag & 3L;
        boolean state;
        if (dirtyItem != 0L) {
            InspectionInfo inspectionInfo;
            if (tempInspectionInfo != null) {
                // mItem is read through its GenericSection type, so the payload from getData is
                // cast back to InspectionInfo.
                inspectionInfo = (InspectionInfo) tempInspectionInfo.getData();
            } else {
                inspectionInfo = null;
            }
            if (inspectionInfo != null) {
                failureReason = inspectionInfo.getFailureReason();
                operationHour = inspectionInfo.getSigValue();
                state = inspectionInfo.isPassedWithoutFailure();
                inspectionName = inspectionInfo.getSigName();
            } else {
                // With a null item or null payload the box is unchecked and every text, including
                // the failure reason, is set to null.
                state = false;
                inspectionName = null;
                operationHour = null;
            }
        } else {
            state = false;
            inspectionName = null;
            operationHour = null;
        }

        if (dirtyItem != 0L) {
            this.checkedTextView.setChecked(state);
            TextViewBindingAdapter.setText(this.checkedTextView, failureReason);
            TextViewBindingAdapter.setText(this.detailView, operationHour);
            TextViewBindingAdapter.setText(this.textView, inspectionName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false so the caller can tell the
        // value was not applied.
        if (BindingIds.item == variableId) {
            this.setItem((GenericItem<InspectionInfo>)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public CheckableItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, sViewsWithIds));
    }
}

/*
 * Implements the certificate management binding. It resolves the layout's views into seven slots
 * and records changed variables in a dirty-flag bitmask. On each rebind, it pushes all-checked
 * into the select-all checkbox and list-visible into the bottom layout's visibility. setAllChecked
 * and setListVisible each set a flag, announce the property change and request a rebind.
 * executeBindings takes and clears the flags under a lock, then updates only the views whose flags
 * were set.
 */
package cert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.StatusCodes;
import com.velrotia.comp.cert.R;

public class CertActivityCertManagementBindingImpl extends CertActivityCertManagementBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and mapped to slots 3 to 6. Slots 0
        // to 2 are the root, bottomLayout and selectAllCheckBox, whose tags the constructor clears
        // after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.rvCertList, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
        sViewsWithIds.put(R.id.loading_view_layout, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CertActivityCertManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CertActivityCertManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.velrotia.app.uikit.views.RightSlideMenuRecyclerView) bindings[4]
            , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.selectAllCheckBox.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes initial values. Null
        // variables are unboxed to false at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) stands for the whole binding. Both masks in executeBindings include
                // it, so a full invalidation refreshes both the checkbox and the bottom layout.
                mDirtyFlags = 0x8L;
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
        // Ids are compared to StatusCodes constants. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // handled.
        if (StatusCodes.CODE_157 == variableId) {
            setListVisible((Boolean) variable);
        }
        else if (StatusCodes.CODE_11 == variableId) {
            setAllChecked((Boolean) variable);
        }
        else if (StatusCodes.CODE_199 == variableId) {
            setDeleteEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllChecked(@Nullable Boolean AllChecked) {
        this.mAllChecked = AllChecked;
        synchronized(this) {
            // Bit 1 marks allChecked. requestRebind schedules executeBindings, which then updates
            // only the checkbox.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(StatusCodes.CODE_11);
        super.requestRebind();
    }

    @Override
    public void setListVisible(@Nullable Boolean ListVisible) {
        this.mListVisible = ListVisible;
        synchronized(this) {
            // Bit 0 marks listVisible, so only the bottom layout's visibility is refreshed for
            // this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_157);
        super.requestRebind();
    }

    @Override
    public void setDeleteEnabled(@Nullable Boolean DeleteEnabled) {
        this.mDeleteEnabled = DeleteEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean listVisible = mListVisible;
        boolean androidXDatabindingViewDataBindingSafeUnboxMListVisible = false;
        boolean allChecked = false;
        Boolean allChecked1 = mAllChecked;

        // 0x9 is bits 0 and 3: listVisible changed or everything was invalidated. safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x9L) != 0) {


                // unbox listVisible
                androidXDatabindingViewDataBindingSafeUnboxMListVisible = safeUnbox(listVisible);
        }
        // 0xa is bits 1 and 3. For example, after only setAllChecked the flags are 0x2, so this
        // block and the checkbox update run, while the bottom layout is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {


                // unbox allChecked
                allChecked = androidx.databinding.ViewDataBinding.safeUnbox(allChecked1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, allChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Receives the unboxed listVisible, so a null value counts as not visible.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.bottomLayout, androidXDatabindingViewDataBindingSafeUnboxMListVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ListVisible
        flag 1 (0x2L): AllChecked
        flag 3 (0x8L): null
    flag mapping end*/
}

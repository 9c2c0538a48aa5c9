/*
 * Binds a nullable Boolean to the margins of a RecyclerView inside a FrameLayout. setEnable, also
 * reached through setVariable with BR.checked, stores the value in the inherited mEnable, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings unboxes the value, picks the
 * common_size_4dp or common_size_0dp dimension from the RecyclerView's resources, and passes it to
 * AppBindingAdapter.bindMargins. mDirtyFlags, guarded by the object lock, links the setter to the
 * binding pass.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class ListContainerBinding extends SingleChoicePopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; both slots of the 2-slot array come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ListContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 1 goes to SingleChoicePopBinding as rvSingleChoice; the
        // FrameLayout root in slot 0 is kept here as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding markers on both tagged views.
        this.rootLayout.setTag(null);
        this.rvSingleChoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full-rebind bit; since executeBindings tests the mask 0x3, a full rebind
        // recomputes the margins just as a new value does.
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
        // The id BR.checked is routed to setEnable; any other id is reported unhandled with false.
        // A value that is not a Boolean fails the cast.
        if (BR.checked == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners are notified under BR.checked, the same id that setVariable accepts.
     */
    @Override
    public void setEnable(@Nullable java.lang.Boolean Checked) {
        this.mEnable = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a value set during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // checked
        java.lang.Boolean checked = this.mEnable;
        // androidx.databinding.ViewDataBinding.safeUnbox(checked)
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        // isChecked ? rvSingleChoice.getResources().getDimension(R.dimen.common_size_4dp) : rvSingleChoice.getResources().getDimension(R.dimen.common_size_0dp)
        float isCheckedRecyclerViewGetResourcesGetDimensionRDimenCommonSize4dpRecyclerViewGetResourcesGetDimensionRDimenCommonSize0dp = 0f;
        // isChecked
        boolean isChecked = false;
        // rvSingleChoice.getResources()
        android.content.res.Resources isCheckedRecyclerViewGetResources = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false, so a null or never-set value behaves like false
                // and selects the 0dp dimension.
                androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            // Records the branch taken in the local copy of the flags: 0x8 for true and 0x4 for
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            isChecked = androidxDatabindingViewDataBindingSafeUnboxChecked;
            // Both branches read the same Resources object from the RecyclerView.
            if (isChecked) {
                    isCheckedRecyclerViewGetResources = rvSingleChoice.getResources();
            }
            else {
                    isCheckedRecyclerViewGetResources = rvSingleChoice.getResources();
            }
            // getDimension returns the size in pixels as a float, already scaled for the display.
            // For example, true yields the pixel size of common_size_4dp, and false or null yields
            // that of common_size_0dp.
            if (isChecked) {
                // read isChecked ? rvSingleChoice.getResources().getDimension(R.dimen.common_size_4dp) : rvSingleChoice.getResources().getDimension(R.dimen.common_size_0dp)
                isCheckedRecyclerViewGetResourcesGetDimensionRDimenCommonSize4dpRecyclerViewGetResourcesGetDimensionRDimenCommonSize0dp = isCheckedRecyclerViewGetResources.getDimension(R.dimen.common_size_4dp);
            }
            else {
                // read isChecked ? rvSingleChoice.getResources().getDimension(R.dimen.common_size_4dp) : rvSingleChoice.getResources().getDimension(R.dimen.common_size_0dp)
                isCheckedRecyclerViewGetResourcesGetDimensionRDimenCommonSize4dpRecyclerViewGetResourcesGetDimensionRDimenCommonSize0dp = isCheckedRecyclerViewGetResources.getDimension(R.dimen.common_size_0dp);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The chosen size is passed as the second and fourth margin arguments, and 0.0f as
                // the first and third.
                com.velrotia.app.uikit.adapter.AppBindingAdapter.bindMargins(this.rvSingleChoice, 0.0f, isCheckedRecyclerViewGetResourcesGetDimensionRDimenCommonSize4dpRecyclerViewGetResourcesGetDimensionRDimenCommonSize0dp, 0.0f, isCheckedRecyclerViewGetResourcesGetDimensionRDimenCommonSize4dpRecyclerViewGetResourcesGetDimensionRDimenCommonSize0dp);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(checked) ? rvSingleChoice.getResources().getDimension(R.dimen.common_size_4dp) : rvSingleChoice.getResources().getDimension(R.dimen.common_size_0dp)
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(checked) ? rvSingleChoice.getResources().getDimension(R.dimen.common_size_4dp) : rvSingleChoice.getResources().getDimension(R.dimen.common_size_0dp)
    flag mapping end*/
}

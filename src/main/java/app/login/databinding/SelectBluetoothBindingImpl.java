/*
 * Keeps the status text and icon of the Bluetooth selection screen in step with two LiveData
 * booleans on the view model, loading and visible. Setting the model, or a change to either
 * LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the bits under the object lock, reads the values, and applies them through the app's visibility
 * adapters. onFieldChange maps local field 0 to visible and 1 to loading, the same slots
 * executeBindings registers them under, so a mismatch would mark the wrong bit.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bluetooth.BluetoothStateViewModel;
import app.login.BR;

import com.velrotia.app.login.R;

public class SelectBluetoothBindingImpl extends SelectBluetoothBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 3 to 7; slots 0 to 2 (root, status text, icon) are found by
        // their layout tags because they take bound values.
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.layout_view, 6);
        sViewsWithIds.put(R.id.bt_devices_rv, 7);
    }

    public SelectBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SelectBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: visible at 0 and loading at 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.statusTv.setTag(null);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit. Because executeBindings
                // acts whenever any bit in 0xf is set, this one bit is enough to redo every
                // binding.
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
        // Only BR.viewModel is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((BluetoothStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BluetoothStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit before notifying, so a rebind triggered by listeners already
            // sees it as dirty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change of the LiveData marks it dirty; other field ids are ignored
        // and report false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a change arriving during
            // the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        app.bluetooth.BluetoothStateViewModel viewModel = mViewModel;
        boolean statusVisible = false;
        boolean iconVisible = false;
        boolean viewModelLoadingGetValue1 = false;
        boolean viewModelVisibleGetValue1 = false;


        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers the loading LiveData as local field 1, or clears that slot when it is
                // null, so its changes can reach onFieldChange.
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // A null model, a null LiveData or a null value all unbox to false.
                viewModelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingGetValue1) {
                        // Loading true sets branch bits 0x20 and 0x80, while false sets 0x10 and
                        // 0x40. Only the first pair passes the next check, so visible is read only
                        // while loading.
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                // Registered as local field 0, and only on the loading branch.
                updateLiveDataRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }
                viewModelVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);

                // read !viewModel.visible.getValue()
                statusVisible = ((dirtyFlags & 0x20L) != 0) ? !viewModelVisibleGetValue1 : false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // while loading, the status text shows until the icon becomes visible
            if (!viewModelLoadingGetValue1) {
                // When loading is false, the status text is hidden and iconVisible stays false, so
                // both views are hidden whatever visible holds.
                statusVisible = false;
            }
            if (viewModelLoadingGetValue1) {
                // Example: loading true and visible true show the icon, while the status text, set
                // from !visible above, stays hidden.
                iconVisible = viewModelVisibleGetValue1;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // The status text goes through the visible-or-gone adapter and the icon through the
            // visible-or-invisible one.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.statusTv, statusVisible);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.icon, iconVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flags 4-7 (0x10L-0x80L): branches on viewModel.loading.getValue()
    flag mapping end*/
}

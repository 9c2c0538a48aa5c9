/*
 * Shows or hides parts of a Bluetooth devices screen from two LiveData<Boolean> values of a
 * BluetoothStateViewModel, loading and visible. setViewModel stores the model and schedules a
 * pass. executeBindings reads loading (local field 1) and, only while it is true, visible (local
 * field 0). It registers both, so a later change reaches onFieldChange, sets that field's bit and
 * schedules another pass. The bits in mDirtyFlags are 1 for visible changed, 2 for loading
 * changed, 4 for a new view model and 8 for full invalidation; the mask 15 means any of them.
 * Every read and write of the flags is synchronized on this object.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import app.bluetooth.BluetoothStateViewModel;
import app.config3.StatusCodes;

public class DevicesBinding extends BluetoothActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout frameContainer;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Only these five views have an id entry. The root in slot 0 and slots 1 to 4 have none,
        // and the constructor clears the tags of the views in slots 1 to 4.
        sparseIntArray.put(R.id.titleBar, 5);
        sparseIntArray.put(R.id.top_layout, 6);
        sparseIntArray.put(R.id.right_layout, 7);
        sparseIntArray.put(R.id.layout_view, 8);
        sparseIntArray.put(R.id.bt_devices_rv, 9);
    }

    public DevicesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 10 is the length of the mapped array, slots 0 through 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, sparseIntArray));
    }

    public DevicesBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observable local fields: one slot for each LiveData registered in
        // executeBindings.
        super(dataBindingComponent, view, 2, (RecyclerView) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[2], (RelativeLayout) objArr[7], (LinearLayoutCompat) objArr[0], (HwProgressBar) objArr[3], (DPTitleBar) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[1]);
        // This -1 is temporary: invalidateAll at the end of the constructor replaces it with 8.
        this.mDirtyFlags = -1;
        this.frameContainer = (FrameLayout) objArr[4];
        // Clears the tags on the four views that have no id entry in sparseIntArray.
        this.frameContainer.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.toolbarLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        setRootTag(view);
        // The first pass runs with bit 8 even before a view model is set. With no model, loading
        // reads as false, so frameContainer is shown, emptyText and statusText are gone and
        // progressBar is hidden.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateLiveDataRegistration: 0 for the
        // visible LiveData and 1 for loading.
        switch (localFieldId) {
            case 0:
                return onFirstLiveDataChanged((LiveData) object, fieldId);
            case 1:
                return onSecondLiveDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFirstLiveDataChanged(LiveData<Boolean> liveData, int i) {
        // For any other field id the method returns false and leaves the flags as they are, so no
        // pass is scheduled.
        if (i != StatusCodes.CODE_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSecondLiveDataChanged(LiveData<Boolean> liveData, int i) {
        if (i != StatusCodes.CODE_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BluetoothStateViewModel bluetoothStateViewModel) {
        // The field is written before the flag and requestRebind so that the scheduled pass reads
        // the new model.
        this.viewModel = bluetoothStateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(StatusCodes.CODE_258);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean isLoading;
        boolean frameContainerVisible;
        long dirtyFlags;
        boolean isVisible;
        boolean notVisible;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BluetoothStateViewModel bluetoothStateViewModel = this.viewModel;
        boolean loadingAndVisible = false;
        boolean emptyTextVisible = false;
        boolean statusTextVisible = false;
        boolean progressBarVisible = false;
        if ((dirtyFlags & 15) != 0) {
            LiveData<Boolean> loading = bluetoothStateViewModel != null ? bluetoothStateViewModel.getLoading() : null;
            // Registering the current LiveData on slot 1 moves observation to the new model's
            // LiveData after setViewModel.
            updateLiveDataRegistration(1, loading);
            // A null model or a null value unboxes to false.
            boolean safeUnbox = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 15) != 0) {
                if (safeUnbox) {
                    // 160 is 0x20|0x80, and 80 is 0x10|0x40. Only a true loading value sets a bit
                    // that the 160 test below matches, so visible is read only while loading.
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
            }
            // Mask 14 leaves out bit 1. For example, dirty 1 with loading false becomes 81, and 81
            // & 14 = 0, so frameContainer keeps its current state when only visible changed.
            frameContainerVisible = (dirtyFlags & 14) != 0 ? !safeUnbox : false;
            isLoading = safeUnbox;
        } else {
            isLoading = false;
            frameContainerVisible = false;
        }
        if ((dirtyFlags & 160) != 0) {
            LiveData<Boolean> visible = bluetoothStateViewModel != null ? bluetoothStateViewModel.getVisible() : null;
            updateLiveDataRegistration(0, visible);
            boolean safeUnbox2 = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            if ((dirtyFlags & 32) != 0) {
                // Whenever this branch runs, bit 32 is set, so statusTextVisible becomes the
                // inverse of visible.
                statusTextVisible = !safeUnbox2;
            }
            emptyTextVisible = isLoading;
            isVisible = safeUnbox2;
            notVisible = statusTextVisible;
        } else {
            isVisible = false;
            notVisible = false;
        }
        if ((dirtyFlags & 15) != 0) {
            // Worked cases: loading true and visible true shows progressBar and hides statusText.
            // Loading true and visible false shows statusText and hides progressBar. Loading false
            // hides both.
            boolean loadingAndNotVisible = isLoading ? notVisible : false;
            if (isLoading) {
                loadingAndVisible = isVisible;
            }
            progressBarVisible = loadingAndVisible;
            statusTextVisible = loadingAndNotVisible;
        }
        if ((dirtyFlags & 14) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.frameContainer, frameContainerVisible);
            AppBindingAdapter.bindVisibleOrGone(this.emptyText, emptyTextVisible);
        }
        if ((dirtyFlags & 15) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.statusText, statusTextVisible);
            AppBindingAdapter.bindVisibleOrInvisible(this.progressBar, progressBarVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both masks, 14 and 15, so a full invalidation rewrites all four
            // views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the variable id StatusCodes.CODE_258 is accepted, and the cast throws
        // ClassCastException if that id is given another type.
        if (StatusCodes.CODE_258 != i) {
            return false;
        }
        setViewModel((BluetoothStateViewModel) obj);
        return true;
    }
}

/*
 * Drives the visibility of the Bluetooth panel, the Wi-Fi panel and an included
 * select_app_or_history layout from three Boolean variables. Each setter stores its value, ORs its
 * own bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only the views whose bit, or the full-invalidate bit, is set. The
 * included binding is registered as a contained binding, so invalidation, pending checks, the
 * lifecycle owner and execution all pass through to it.
 */
package app.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.login.R;

import binding.BR;

public class ActivitySelectBluetoothWifiBindingImpl extends ActivitySelectBluetoothWifiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares one include under the root (index 0): the view tagged select_app_or_history
        // fills slot 3 and is bound with that layout, out of 8 slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"select_app_or_history"}
            , new int[] {3}
            , new int[] {R.layout.select_app_or_history});
        // Views mapped by id take slots 4 to 7; slots 1 and 2, the two panels, carry expressions
        // and are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_wifi_state, 4);
        sViewsWithIds.put(R.id.wifi_icon, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectBluetoothWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySelectBluetoothWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange routes it to the included binding as id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (app.login.databinding.SelectAppOrHistoryBinding) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers the included binding as a child, so its bindings are run from this binding's
        // passes.
        setContainedBinding(this.selectAppOrHistory);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two panels were located through their layout tags; clearing the tags leaves the
        // views without them once the references are stored.
        this.bluetoothLayout.setTag(null);
        this.wifiLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full invalidation, and every mask in executeBindings includes it,
                // so all three visibility updates run on the first bind; 0x1 is the include, 0x2
                // Bluetooth, 0x4 Wi-Fi and 0x8 the include's visibility.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, because this binding's executeBindings is what runs
        // the child's bindings.
        selectAppOrHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending work too.
        if (selectAppOrHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the three visibility variables returns false; a matching id with a
        // non-Boolean value fails the cast.
        if (BR.bluetoothVisible == variableId) {
            setBluetoothVisible((Boolean) variable);
        }
        else if (BR.wifiVisible == variableId) {
            setWifiVisible((Boolean) variable);
        }
        else if (BR.includeVisible == variableId) {
            setIncludeVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBluetoothVisible(@Nullable Boolean BluetoothVisible) {
        // A null value is stored as null; executeBindings later turns it into false.
        this.mBluetoothVisible = BluetoothVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified before the rebind is requested, and the rebind itself is
        // scheduled rather than run here.
        notifyPropertyChanged(BR.bluetoothVisible);
        super.requestRebind();
    }

    @Override
    public void setWifiVisible(@Nullable Boolean WifiVisible) {
        this.mWifiVisible = WifiVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wifiVisible);
        super.requestRebind();
    }

    @Override
    public void setIncludeVisible(@Nullable Boolean IncludeVisible) {
        this.mIncludeVisible = IncludeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.includeVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((app.login.databinding.SelectAppOrHistoryBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included layout dirty when all of its properties changed
    public final boolean onChangeWifi(app.login.databinding.SelectAppOrHistoryBinding Wifi, int fieldId) {
        // Any fieldId other than BR._all returns false and leaves the flags alone.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bluetoothVisible = mBluetoothVisible;
        java.lang.Boolean wifiVisible = mWifiVisible;
        int androidxDatabindingViewDataBindingSafeUnboxIncludeVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBluetoothVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxWifiVisible = false;
        java.lang.Boolean includeVisible = mIncludeVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxIncludeVisible = false;

        // Mask 0x12 is the Bluetooth bit 0x2 or full invalidation 0x10; in the same way, 0x14
        // covers Wi-Fi and 0x18 covers the include.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so a visibility that was never set is read as false
            // instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxBluetoothVisible = androidx.databinding.ViewDataBinding.safeUnbox(bluetoothVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxWifiVisible = androidx.databinding.ViewDataBinding.safeUnbox(wifiVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIncludeVisible = androidx.databinding.ViewDataBinding.safeUnbox(includeVisible);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIncludeVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read includeVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIncludeVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIncludeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: setIncludeVisible(false) sets 0x8, the mask 0x18 matches, the unboxed value is
        // false, and the included root is set to GONE rather than INVISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            this.selectAppOrHistory.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIncludeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The unboxed flag is handed to the app's binding adapter, and that adapter maps true
            // and false to view states.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.bluetoothLayout, androidxDatabindingViewDataBindingSafeUnboxBluetoothVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.wifiLayout, androidxDatabindingViewDataBindingSafeUnboxWifiVisible);
        }
        // The included binding runs last, after its root visibility has been set, and it runs on
        // every pass whichever bits were dirty.
        executeBindingsOn(selectAppOrHistory);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so any lifecycle-aware bindings inside it
        // follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        selectAppOrHistory.setLifecycleOwner(lifecycleOwner);
    }
}

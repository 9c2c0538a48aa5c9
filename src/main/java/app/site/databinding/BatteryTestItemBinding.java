/*
 * Binds one battery test parameter to a single toggle button and forwards clicks on the button to
 * the owning activity. Each setter stores its variable, marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * view. The activity is read at click time, not during binding, so setting a new activity alone
 * updates no view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config3.StatusCodes;
import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import binding.listener.IndexedClickListener;
import com.velrotia.jalrevia.choicewidget.DPToggleButton;

public class BatteryTestItemBinding extends LiBatteryTestParamBinding implements IndexedClickListener.ClickHandler {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * Dirty bits: 1 marks a new activity, 2 a new param and 4 a full refresh. The all-ones start
     * value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener onClickListener;

    public BatteryTestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two view slots: slot 0 is the root layout and slot 1 the toggle button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    public BatteryTestItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objects[0], (DPToggleButton) objects[1]);
        this.rootLayout.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(view);
        // Built once with id 1, so clicks arrive in onClick2; it is attached to the button only
        // during a full refresh.
        this.onClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable LiBatteryTestActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_2);
        super.requestRebind();
    }

    @Override
    public void setParam(@Nullable LiBatteryTestParam param) {
        this.mParam = param;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(StatusCodes.CODE_172);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int index, View view) {
        // Both fields are read at click time, so the latest activity and param apply. A null param
        // is passed on as is, and with no activity the click is dropped.
        LiBatteryTestActivity activity = this.mActivity;
        LiBatteryTestParam param = this.mParam;
        if (activity != null) {
            activity.onParamClicked(param);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isSelected;
        String name;
        // Reads and clears the bits under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiBatteryTestParam param = this.mParam;
        // Mask 6 covers a new param (2) and a full refresh (4). After setParam alone the flags are
        // 2: 2 & 6 is non-zero, so the button is updated, while 2 & 4 is zero, so the listener is
        // left alone.
        if ((dirtyFlags & 6L) != 0) {
            if (param != null) {
                isSelected = param.isSelected();
                name = param.getName();
            } else {
                isSelected = false;
                name = null;
            }
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= isSelected ? 16L : 8L;
            }
        } else {
            isSelected = false;
            name = null;
        }
        if ((dirtyFlags & 6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, isSelected);
            TextViewBindingAdapter.setText(this.toggleButton, name);
            // Both toggle labels get the name, so the text stays the same whether the button is on
            // or off.
            this.toggleButton.setTextOff(name);
            this.toggleButton.setTextOn(name);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.toggleButton.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 rather than adding to them.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids are handled; a non-null value of the wrong type fails the cast with
        // ClassCastException.
        if (StatusCodes.CODE_2 == variableId) {
            setActivity((LiBatteryTestActivity) variable);
            return true;
        } else if (StatusCodes.CODE_172 != variableId) {
            return false;
        } else {
            setParam((LiBatteryTestParam) variable);
            return true;
        }
    }
}

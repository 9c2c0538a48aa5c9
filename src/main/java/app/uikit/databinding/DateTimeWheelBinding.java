/*
 * Binds a picker layout with two DateOrTimeWheelView wheels, using one boolean, checkedState, to
 * choose between them. The start wheel is driven with checkedState and the end wheel with its
 * negation, both through AppBindingAdapter.bindVisibleOrInvisible. setCheckedState sets bit 0x1
 * and invalidateAll sets bit 0x2, and executeBindings applies both wheels when either bit is set.
 * The barrier, divider and two text views are mapped but not bound here.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.DateOrTimeWheelView;

public class DateTimeWheelBinding extends DateOrTimePickerBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public DateTimeWheelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the wheels, and 3 to 6 are looked up by id
        // through includedViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, includedViews));
    }

    public DateTimeWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (Barrier) bindings[3], (DateOrTimeWheelView) bindings[1], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (DateOrTimeWheelView) bindings[2]);
        this.wheelViewStart.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wheelViewEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includedViews.put(R.id.barrier, 3);
        includedViews.put(R.id.negative_tv, 4);
        includedViews.put(R.id.positive_tv, 5);
        includedViews.put(R.id.divider1, 6);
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
        if (BR.checkedState == variableId) {
            // The Boolean is unboxed into the setter's boolean parameter, so a null variable for
            // this id throws NullPointerException.
            setCheckedState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckedState(boolean checkedState) {
        this.mCheckedState = checkedState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkedState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The field is read after the flags were cleared, so a setter that runs during this pass
        // still leaves its bit set for the next pass.
        boolean checkedState = this.mCheckedState;
        boolean checkStateFlag = false;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // Example: checkedState true gives the start wheel true and the end wheel false; false
            // reverses them.
            checkStateFlag = (!(checkedState));
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            AppBindingAdapter.bindVisibleOrInvisible(this.wheelViewStart, checkedState);
            AppBindingAdapter.bindVisibleOrInvisible(this.wheelViewEnd, checkStateFlag);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

        }
    }
}

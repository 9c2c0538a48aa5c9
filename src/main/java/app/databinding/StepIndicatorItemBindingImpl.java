/*
 * Concrete binding for one step indicator item. mapBindings fills an eight-slot array with the
 * constraint layout root in slot 0 and the seven listed ids in slots 1 to 7, and the constructor
 * casts these into the superclass fields. The step variable arrives through setVariable or setStep
 * and is stored in the field. The dirty flags record whether a rebind is pending, and
 * executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.stepindicator.DPStepIndicatorView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import jalrevia.constants.StatusCodes;

public class StepIndicatorItemBindingImpl extends StepIndicatorItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.viewBg, 1);
        viewIds.put(R.id.leftLine, 2);
        viewIds.put(R.id.rightLine, 3);
        viewIds.put(R.id.tvStepNumber, 4);
        viewIds.put(R.id.ivStep, 5);
        viewIds.put(R.id.tvStepText, 6);
        viewIds.put(R.id.tvStepAssist, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public StepIndicatorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public StepIndicatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (View) bindings[2],
                (View) bindings[3],
                (HwTextView) bindings[7],
                (TextView) bindings[4],
                (HwTextView) bindings[6],
                (View) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only a variable id equal to StatusCodes.CODE_227 is recognised. Its value is cast to
        // StepItem, so a value of another type throws ClassCastException, and any other id returns
        // false.
        if (StatusCodes.CODE_227 == variableId) {
            setStep((DPStepIndicatorView.StepItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable DPStepIndicatorView.StepItem step) {
        // Stores the step only; no dirty bit is set and no rebind is requested.
        this.step = step;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag at once, whichever bits were set.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; here bit 0x2 marks the
            // invalidation.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

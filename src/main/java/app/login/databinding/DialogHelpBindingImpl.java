/*
 * Binds the help dialog layout. The static id table tells mapBindings which slot of a
 * seventeen-slot array each of sixteen views fills, and the constructor casts those slots into the
 * typed fields of DialogHelpBinding. No bound value is written to a view, so the dirty-flag
 * methods only track whether a rebind is pending. Help content arrives through setHelpContent or
 * through setVariable with the matching id.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;
import app.login.helper.HelpDialogFragment;

import com.velrotia.app.login.R;

public class DialogHelpBindingImpl extends DialogHelpBinding {
    /**
     * sIncludes
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so slots 1 to 16 are used, and the count of 17 in the constructor must be the highest
     * index plus one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.question_one, 3);
        sViewsWithIds.put(R.id.answer_one, 4);
        sViewsWithIds.put(R.id.question_two, 5);
        sViewsWithIds.put(R.id.answer_two, 6);
        sViewsWithIds.put(R.id.answer_three, 7);
        sViewsWithIds.put(R.id.tv_title_bluetooth, 8);
        sViewsWithIds.put(R.id.bluetooth_question_one, 9);
        sViewsWithIds.put(R.id.bluetooth_answer_one, 10);
        sViewsWithIds.put(R.id.bluetooth_question_two, 11);
        sViewsWithIds.put(R.id.bluetooth_answer_two, 12);
        sViewsWithIds.put(R.id.bluetooth_answer_three, 13);
        sViewsWithIds.put(R.id.hintImage, 14);
        sViewsWithIds.put(R.id.check_box, 15);
        sViewsWithIds.put(R.id.btn_know, 16);
    }

    /**
     * The rootLayout
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent {@link DataBindingComponent}
     * @param root root {@link View}
     */
    public DialogHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 17-element array from sIncludes,
        // which is null here, and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root root
     * @param bindings bindings {@link Object[]}
     */
    public DialogHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example the title
        // is slot 2 and the confirm button is slot 16.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
            (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[9],
            (TextView) bindings[10], (Button) bindings[16], (CheckBox) bindings[15], (ImageView) bindings[14],
            (TextView) bindings[11], (TextView) bindings[12], (ScrollView) bindings[1], (TextView) bindings[8],
            (TextView) bindings[13]);
        // Slot 0 is the ConstraintLayout root; clearing its tag and tagging root with this binding
        // lets bind() find the binding again.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * setHelpContent
     *
     * @param helpContent helpContent
     */
    @Override
    public void setHelpContent(@Nullable HelpDialogFragment helpContent) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        mHelpContent = helpContent;
    }

    /**
     * executeBindings
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole effect, because no view reads a bound value.
            mDirtyFlags = 0;
        }
    }

    /**
     * hasPendingBindings
     *
     * @return whether bindings are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1L, so a new binding reports pending work until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * invalidateAll
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * onFieldChange
     *
     * @param localFieldId localFieldId
     * @param object object
     * @param fieldId fieldId
     * @return boolean {@link Boolean}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change starts a rebind.
        return false;
    }

    /**
     * setVariable
     *
     * @param variableId variableId
     * @param variable variable
     * @return boolean {@link Boolean}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false to show the variable is not part of this layout; an object of
        // the wrong type makes the cast throw ClassCastException.
        if (CommandCodes.helpContent == variableId) {
            setHelpContent((HelpDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

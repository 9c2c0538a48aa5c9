/*
 * Binding for a layout with fourteen id-mapped views: titles, question and answer text views, a
 * check box and a button, all passed to AbstractLoginHelpBinding's constructor. No view carries a
 * binding expression, so executeBindings only clears the dirty flag. setVariable accepts any id
 * without storing anything. The binding therefore serves as typed access to those views.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.login.R;

/**
 * @ClassName LoginHelpBinding
 */
public class LoginHelpBinding extends AbstractLoginHelpBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Ids of views without expressions, each mapped to its slot in the bindings array. Slot 0 is
     * left for the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Only bit 1 is used, and only invalidateAll sets it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.question_one, 2);
        viewIdMap.put(R.id.answer_one, 3);
        viewIdMap.put(R.id.question_two, 4);
        viewIdMap.put(R.id.answer_two, 5);
        viewIdMap.put(R.id.answer_three, 6);
        viewIdMap.put(R.id.tv_title_bluetooth, 7);
        viewIdMap.put(R.id.bluetooth_question_one, 8);
        viewIdMap.put(R.id.bluetooth_answer_one, 9);
        viewIdMap.put(R.id.bluetooth_question_two, 10);
        viewIdMap.put(R.id.bluetooth_answer_two, 11);
        viewIdMap.put(R.id.bluetooth_answer_three, 12);
        viewIdMap.put(R.id.check_box, 13);
        viewIdMap.put(R.id.btn_know, 14);
    }

    public LoginHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    public LoginHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow AbstractLoginHelpBinding's constructor parameter order, which is
        // not slot order. For example, slot 3 is passed first and slot 1 near the end.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[10], (Button) bindings[14], (CheckBox) bindings[13], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the flag that hasPendingBindings
            // checks.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value yet stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

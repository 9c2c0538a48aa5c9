/*
 * Holds typed references to the four controls of the startup control page, found once when the
 * binding is built. The static id table maps each view id to a slot in the array that mapBindings
 * returns, and the private constructor casts slots 1 to 4 into fields. No variables or bindings
 * are supported, so setVariable rejects every id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.ContentItemView;

/**
 * Binding of activity_startup_control, the scan-to-start page: the SN, verification code and
 * power-on password rows and the confirm button. The layout has no expressions.
 */
public class ActivityStartupControlBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because slot 0 is reserved for the root. The array size of 5 below
     * must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sn_item, 1);
        sViewsWithIds.put(R.id.verify_code_item, 2);
        sViewsWithIds.put(R.id.password_item, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    @NonNull
    public final ContentItemView snItem;

    @NonNull
    public final ContentItemView verifyCodeItem;

    @NonNull
    public final ContentItemView passwordItem;

    @NonNull
    public final Button confirmButton;

    public ActivityStartupControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityStartupControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.snItem = (ContentItemView) bindings[1];
        this.verifyCodeItem = (ContentItemView) bindings[2];
        this.passwordItem = (ContentItemView) bindings[3];
        this.confirmButton = (Button) bindings[4];
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller this layout declares no variable with that id.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

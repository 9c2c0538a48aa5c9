/*
 * Holds the head row's status text, which is found directly by id rather than through mapBindings,
 * and offers setters that callers use to update it.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_open_site_check_device_head, the site check list's head row: the check state and
 * the start/recheck button text.
 */
public class CheckListHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusCheck;

    /**
     * Only stored: nothing in this class reads it or changes a view from it.
     */
    public int checkState;

    public CheckListHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looked up once; findViewById searches the root and its descendants and returns null if
        // none of them has that id.
        statusCheck = root.findViewById(R.id.tv_status_check);
        setRootTag(root);
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setButtonText(String buttonText) {
        // Writes the text at once instead of going through executeBindings, which does nothing
        // here.
        statusCheck.setText(buttonText);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

/*
 * Finds the dialog's nine views by id once, in the constructor, and does no binding work after
 * that. It accepts no variables, never reports pending bindings and ignores field changes, so any
 * text or state must be set directly on the public view fields.
 */
package com.velrotia.app.configuration.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Binding of cfg_dialog_config_information, the configuration-information input dialog: title,
 * texts, input, error line and the two buttons. The layout binds no variables; its views are
 * found by id.
 */
public class CfgDialogConfigInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSecondary;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    public CfgDialogConfigInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields the base class tracks; this binding tracks
        // none, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with that id, so each field relies
        // on the layout containing every id listed here.
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDescription = root.findViewById(R.id.tvDescription);
        tvSecondary = root.findViewById(R.id.tvSecondary);
        tvExtra = root.findViewById(R.id.tvExtra);
        etInput = root.findViewById(R.id.etInput);
        tvError = root.findViewById(R.id.tvError);
        dividerLine = root.findViewById(R.id.dividerLine);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        // Stores this binding as the root view's tag, so the binding can later be fetched from the
        // root.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports that no variable id belongs to this layout, so the value passed
        // in is ignored.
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

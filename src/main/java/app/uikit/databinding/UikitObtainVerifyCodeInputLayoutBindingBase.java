/*
 * Declares the views and bindable values of the verification-code row, leaving the setters to the
 * concrete binding, which marks dirty bits and rebinds. The concrete class writes these values to
 * the views in executeBindings and writes typed text back into phone.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_obtain_verify_code_input_layout binding: a verification-code input and the
 * button that obtains a code, which shows the countdown while one is pending.
 */
public abstract class UikitObtainVerifyCodeInputLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final Button obtainButton;

    @Bindable
    public String hint;

    @Bindable
    public String buttonText;

    /**
     * The only value observed for changes; the concrete binding registers it as local field 0 and
     * writes typed text into it.
     */
    @Bindable
    public ObservableField<String> phone;

    /**
     * A non-empty countdown replaces buttonText on the button and disables it.
     */
    @Bindable
    public String countdown;

    /**
     * localFieldCount is how many observables the subclass may register; the concrete binding
     * passes 1, for the phone.
     */
    public UikitObtainVerifyCodeInputLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, EditText inputEdit,
            Button obtainButton) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.obtainButton = obtainButton;
    }

    public abstract void setHint(@Nullable String hint);

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setPhone(@Nullable ObservableField<String> phone);

    public abstract void setCountdown(@Nullable String countdown);
}

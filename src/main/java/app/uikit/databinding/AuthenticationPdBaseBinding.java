/*
 * Holds the password dialog's views as final fields: two copyable edit texts, two input layouts
 * and the text view that shows the password rule. A subclass supplies them once through the
 * constructor, which first hands the binding component, the root and the observed-field count to
 * ViewDataBinding. The class declares no bindable variable.
 */
package app.uikit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * Base of the uikit_authentication_dialog binding: password and confirmation inputs with their rule.
 */
public abstract class AuthenticationPdBaseBinding extends ViewDataBinding {
    @NonNull
    public final CopyableEditText mboundView1;

    @NonNull
    public final InputLayout authenticationPdLayout;

    @NonNull
    public final AppCompatTextView authenticationPdRule;

    @NonNull
    public final CopyableEditText mboundView2;

    @NonNull
    public final InputLayout authenticationPdSureLayout;

    public AuthenticationPdBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CopyableEditText mboundView1, InputLayout authenticationPdLayout,
            AppCompatTextView authenticationPdRule, CopyableEditText mboundView2,
            InputLayout authenticationPdSureLayout) {
        // Java requires super to come first, so the view fields are assigned only after
        // ViewDataBinding has taken the root.
        super(bindingComponent, root, localFieldCount);
        this.mboundView1 = mboundView1;
        this.authenticationPdLayout = authenticationPdLayout;
        this.authenticationPdRule = authenticationPdRule;
        this.mboundView2 = mboundView2;
        this.authenticationPdSureLayout = authenticationPdSureLayout;
    }
}

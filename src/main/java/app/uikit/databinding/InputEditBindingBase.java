/*
 * Holds an edit text and an error-tip text layout as final fields, set once when a subclass calls
 * the constructor. The class declares no bindable variable.
 */
package app.uikit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;

/**
 * Base of the uikit_widget_error_tips_text_view_white binding: an edit text with its error line.
 */
public abstract class InputEditBindingBase extends ViewDataBinding {
    @NonNull
    public final HwEditText editText;

    @NonNull
    public final DpErrorTipTextLayout errorTipLayout;

    public InputEditBindingBase(Object bindingComponent, View root, int localFieldCount, HwEditText editText,
            DpErrorTipTextLayout errorTipLayout) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.errorTipLayout = errorTipLayout;
    }
}

/*
 * Function that casts each argument to Editable and returns DpErrorTipsEditView.convertEditable
 * applied to it.
 */
package edittext;

import android.text.Editable;

import com.velrotia.app.uikit.widgets.errortips.DpErrorTipsEditView;

import java.util.function.Function;

public final class EditableErrorTipsFunction implements Function {
    public EditableErrorTipsFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return DpErrorTipsEditView.convertEditable((Editable) obj);
    }
}

/*
 * Function that casts each argument to EditText and returns its current Editable text.
 */
package edittext;

import android.widget.EditText;

import java.util.function.Function;

public final class EditTextGetter implements Function {
    public EditTextGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((EditText) obj).getText();
    }
}

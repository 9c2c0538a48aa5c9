/*
 * Consumer adapter that casts its argument to EditText and clears it through
 * InputLayout.clearText; any other type fails the cast.
 */
package app.monitor.model;

import android.widget.EditText;

import com.velrotia.app.uikit.views.InputLayout;

import java.util.function.Consumer;

public final class EditTextClearConsumer implements Consumer {
    public EditTextClearConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        InputLayout.clearText((EditText) obj);
    }
}

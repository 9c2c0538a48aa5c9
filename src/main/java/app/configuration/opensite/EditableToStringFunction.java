/*
 * Converts an Editable to String with Objects.toString, so a null Editable yields the text "null"
 * instead of throwing.
 */
package app.configuration.opensite;

import android.text.Editable;

import java.util.Objects;
import java.util.function.Function;

public final class EditableToStringFunction implements Function<Editable, String> {
    @Override
    public final String apply(Editable editable) {
        return Objects.toString(editable);
    }
}

/*
 * java.util.function Function that turns any CharSequence, such as a StringBuilder, into its
 * String form.
 */
package app.login.adapters;

import java.util.function.Function;

public final class CharSequenceToStringFunction implements Function {
    public CharSequenceToStringFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((CharSequence) obj).toString();
    }
}

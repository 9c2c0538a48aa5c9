/*
 * Supplier that returns a new, empty SpannableStringBuilder on every get call.
 */
package app.login.adapter;

import android.text.SpannableStringBuilder;

import java.util.function.Supplier;

public final class SpannableSupplier implements Supplier {

    @Override
    public final Object get() {
        return new SpannableStringBuilder();
    }

}

/*
 * Maps an Intent to its extras Bundle, which is null when the Intent carries none.
 */
package app.startup;

import android.content.Intent;

import java.util.function.Function;

public final class IntentExtrasMapper implements Function {
    public IntentExtrasMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((Intent) arg).getExtras();
    }
}

/*
 * java.util.function.Function adapter that maps an Intent to whatever
 * PowerMateLoginActivity.getSelectedFilePath returns for it, for use where a raw Function is
 * expected.
 */
package app.login.adapters;

import android.content.Intent;

import com.velrotia.app.login.ui.login.PowerMateLoginActivity;

import java.util.function.Function;

public final class PowerMateIntentMapper implements Function {
    public PowerMateIntentMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Input that is not an Intent throws ClassCastException.
        return PowerMateLoginActivity.getSelectedFilePath((Intent) obj);
    }
}

/*
 * Casts an Intent and returns the result of LoginActivity.isQuickSettingFromIntent, letting intent
 * checks plug into java.util.function chains.
 */
package app.login.adapters;

import android.content.Intent;

import com.velrotia.app.login.ui.login.LoginActivity;

import java.util.function.Function;

public final class IntentLoginFunction implements Function {
    public IntentLoginFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LoginActivity.isQuickSettingFromIntent((Intent) obj);
    }
}

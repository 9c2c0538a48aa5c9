package app.login.adapters;

import android.content.Intent;

import java.util.function.Function;

/**
 * Maps an Intent through LoginActivity.getFileManagerResult; the int argument is ignored.
 */
public final class LoginIntentMapper implements Function {
    public LoginIntentMapper() {}
    public LoginIntentMapper(int arg) {} @Override public final Object apply(Object arg) {return com.velrotia.app.login.ui.login.LoginActivity.getFileManagerResult((Intent)arg);}
}

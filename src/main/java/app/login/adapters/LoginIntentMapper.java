/*
 * A java.util.function.Function, so it fits Optional or Stream mapping rather than RxJava; input
 * that is not an Intent throws ClassCastException before the static call.
 */
package app.login.adapters;

import android.content.Intent;

import java.util.function.Function;

/**
 * Maps an Intent through LoginActivity.getFileManagerResult.
 */
public final class LoginIntentMapper implements Function {
    public LoginIntentMapper() {}
    @Override public final Object apply(Object arg) {return com.velrotia.app.login.ui.login.LoginActivity.getFileManagerResult((Intent)arg);}
}

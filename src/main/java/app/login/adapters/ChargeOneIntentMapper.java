/*
 * A java.util.function.Function, not an RxJava one, so it fits Optional or Stream mapping; input
 * that is not an Intent throws ClassCastException.
 */
package app.login.adapters;

import android.content.Intent;

import java.util.function.Function;

/**
 * Maps an Intent through ChargeOneLoginActivity.getFileManagerPath.
 */
public final class ChargeOneIntentMapper implements Function {
    public ChargeOneIntentMapper() {}
    @Override public final Object apply(Object arg) {return com.velrotia.app.login.ui.login.ChargeOneLoginActivity.getFileManagerPath((Intent)arg);}
}

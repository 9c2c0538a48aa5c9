/*
 * RxJava Function that binds one string and, for each UserApi received, returns listUserNames
 * called with that string.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class StringArgFunction implements Function {

    /**
     * Fixed at construction and reused on every apply call.
     */
    public final String value;

    public StringArgFunction(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).listUserNames(this.value);
    }
}

package app.configuration.startup;

import io.reactivex.rxjava3.functions.Function;
import app.usermanager.api.UserApi;

/**
 * Maps a UserApi to its requestWithPassword request for the password captured at construction.
 */
public final class PasswordRequestFunction implements Function {
    public final String password;

    public PasswordRequestFunction(String password) {
        this.password = password;
    }

    @Override
    public final Object apply(Object t) {
        // Any argument that is not a UserApi throws ClassCastException here.
        return ((UserApi) t).requestWithPassword(password);
    }
}

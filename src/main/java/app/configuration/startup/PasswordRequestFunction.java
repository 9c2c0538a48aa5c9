package app.configuration.startup;

import rxfunctions.ThrowingFunction;
import app.usermanager.api.UserApi;

/**
 * Maps a UserApi to its requestWithPassword request for the password captured at construction.
 */
public final class PasswordRequestFunction implements ThrowingFunction {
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

package app.viewmodel;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class NameQuery implements Function {
    private final String name;

    public NameQuery(String name) {
        this.name = name;
    }

    @Override
    public final Object apply(Object userApi) {
        // Passes the captured name to UserApi.verifyPassword.
        return ((UserApi)userApi).verifyPassword(this.name);
    }
}

package app.login.adapters;

import kj.o_2;

import app.usermanager.api.UserApi;

public final class ServiceTokenFunction implements o_2 {
    public ServiceTokenFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a non-null UserApi; isEnabled is called directly on it.
        return ((UserApi) obj).isEnabled();
    }

    public ServiceTokenFunction(int i) {}
}

package app.login.adapters;

import app.renbedor.api.ChargerApi;

import kj.o_2;

public final class LatestLoginTimeFunction implements o_2 {
    public LatestLoginTimeFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a non-null ChargerApi; the call takes no arguments.
        return ((ChargerApi) obj).obtainLatestLoginTime();
    }

    public LatestLoginTimeFunction(int i) {}
}

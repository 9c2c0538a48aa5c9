/*
 * Holds the request parameter map and, as a flatMap step, turns the resolved UserApi into its
 * listForceUpdateUsers call; ForceUpdateViewModel.loadUserList supplies the map.
 */
package app.login.adapter;

import app.usermanager.api.UserApi;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapParamFunction implements Function {
    public final Map params;

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).listForceUpdateUsers(this.params);
    }

    public MapParamFunction(Map params) {
        this.params = params;
    }
}

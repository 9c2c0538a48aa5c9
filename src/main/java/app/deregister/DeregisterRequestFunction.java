/*
 * RxJava function that turns a UserApi into its request result by calling handleMapRequest with
 * the parameter map fixed at construction.
 */
package app.deregister;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;
import app.usermanager.api.UserApi;

/**
 * 注销账号
 *
 */
public final class DeregisterRequestFunction implements Function {
    public final Map params;

    public DeregisterRequestFunction(Map params) {
        this.params = params;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).handleMapRequest(this.params);
    }
}

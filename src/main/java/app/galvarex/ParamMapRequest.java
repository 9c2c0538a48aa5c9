/*
 * Flat-maps the BusinessPlatformApi service to applyConfig with the map passed in at construction.
 * The constructor stores that map reference and does not copy it.
 */
package app.galvarex;

import java.util.Map;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class ParamMapRequest implements Function {
    public final Map params;

    public ParamMapRequest(Map map) {
        this.params = map;
    }

    @Override
    public final Object apply(Object obj) {
        Map map = this.params;
        return ((BusinessPlatformApi) obj).applyConfig(map);
    }
}

/*
 * Maps a RawCertApi to its unbindThirdAccount call with the stored parameter map and token;
 * requestStopFunction builds the map from the identity-provider type and client id.
 */
package houp.download;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class StopFunctionRequest implements Function {
    /**
     * params
     */
    public final Map params;

    /**
     * token
     */
    public final String token;

    public StopFunctionRequest(Map params, String token) {
        this.params = params;
        this.token = token;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        Map params = this.params;
        String token = this.token;
        return ((RawCertApi) rawCertApi).unbindThirdAccount(params, token);
    }
}

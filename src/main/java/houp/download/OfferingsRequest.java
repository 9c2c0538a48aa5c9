/*
 * Maps a RawCertApi to its firmware offerings call with the stored site id and token;
 * requestOfferings applies it through flatMap and receives a list of offering strings.
 */
package houp.download;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

public final class OfferingsRequest implements Function {
    /**
     * 站点id
     */
    public final String siteId;

    /**
     * token
     */
    public final String token;

    public OfferingsRequest(String siteId, String token) {
        this.siteId = siteId;
        this.token = token;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        String siteId = this.siteId;
        String token = this.token;
        return ((RawCertApi) rawCertApi).getFirmwareOfferings(siteId, token);
    }
}

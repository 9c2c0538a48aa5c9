/*
 * Maps a RawCertApi to its firmware offerings call for a fixed site id and access token;
 * requestOauthLogin uses it for the blocking lookup after login.
 */
package houp.download;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

public final class OfferingsByTokenRequest implements Function {
    /**
     * 站点Id
     */
    public final String siteId;

    /**
     * 访问令牌
     */
    public final String accessToken;

    /**
     * 查询站点软件包
     *
     * @param siteId      站点id
     * @param accessToken token
     */
    public OfferingsByTokenRequest(String siteId, String accessToken) {
        this.siteId = siteId;
        this.accessToken = accessToken;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        String siteId = this.siteId;
        String token = this.accessToken;
        return ((RawCertApi) rawCertApi).getFirmwareOfferings(siteId, token);
    }
}

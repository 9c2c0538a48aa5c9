package houp.download;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Exchanges the authorization code for the OAuth login (access token) on the RawCertApi passed to
 * apply. requestOauthLogin builds it with the page's identity provider, code, scene and redirect.
 */
public final class OauthLoginRequest implements Function {
    public final String idpType;

    public final String code;

    public final String scene;

    public final String redirectUri;

    public OauthLoginRequest(String idpType, String code, String scene, String redirectUri) {
        this.idpType = idpType;
        this.code = code;
        this.scene = scene;
        this.redirectUri = redirectUri;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        return ((RawCertApi) rawCertApi).loginOauth2(idpType, code, scene, redirectUri);
    }
}

package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * The online upgrade page's OAuth client settings (asset oauth.json): the identity provider, the
 * scene and the redirect address that the authorization code is exchanged with.
 */
public class OauthBean {
    private String idpType;

    private String scene;

    private String redirectUri;

    public String getIdpType() {
        return idpType;
    }

    public String getScene() {
        return scene;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}

package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseInfoBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelPersonInfoBean;

import reactive.Observable2;
import app.account.remote.AuthApi;

/**
 * Token, credential, keep-alive and logout return null, and callers must handle that. Account info
 * and basic profile come from bundled JSON files.
 */
public class EmptyUserAccountApi implements AuthApi {

    @Override
    public Observable2<DpResponseBean<String>> getAccessToken() {
        return null;
    }

    @Override
    public Observable2<DpResponseBean<ElvoMexDpUserBean>> onAppCredentialReady(String code, String clientMode, String appClientId) {
        return null;
    }

    @Override
    public Observable2<DpResponseBean<String>> keepAlive() {
        return null;
    }

    @Override
    public Observable2<DpResponseBean<String>> logout() {
        return null;
    }

    @Override
    public Observable2<DpResponseBean<EnergyUserBean>> getAccountInfo() {
        // The file holds the full DpResponseBean envelope, so its status and data are used as they
        // stand.
        return Observable2.just(JsonUtil.jsonToObject(new EnergyUserTypeRef(), ExperienceResourceUtils.getLocalizedJson("experience_userAccountInfo")));
    }

    @Override
    public Observable2<DpResponseBean<RennoRelPersonInfoBean>> getPersonalInfo() {
        // A non-null stream holding an empty DpResponseBean with no data and default fields.
        return Observable2.just(new DpResponseBean<>());
    }

    @Override
    public Observable2<DpResponseBean<RennoRelBaseInfoBean>> getBasicProfile() {
        return Observable2.just(JsonUtil.jsonToObject(new RennoRelBaseInfoTypeRef(), ExperienceResourceUtils.getLocalizedJson("experience_userBasicprofile")));
    }

    /**
     * Named subclasses keep the nested generic type for parsing the envelope.
     */
    private static class RennoRelBaseInfoTypeRef extends BaseTypeReference<DpResponseBean<RennoRelBaseInfoBean>> {

    }

    private static class EnergyUserTypeRef extends BaseTypeReference<DpResponseBean<EnergyUserBean>> {

    }
}

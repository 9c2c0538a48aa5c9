/*
 * Answers AuthApi calls for experience mode with no server session. The token, credential,
 * keep-alive and logout calls hand back null. Account info and basic profile come from bundled
 * localized JSON parsed into typed responses, and personal info is an empty response object.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseInfoBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelPersonInfoBean;

import io.reactivex.rxjava3.core.Observable;
import app.account.remote.AuthApi;

public class EmptyUserAccountApi implements AuthApi {

    @Override
    public Observable<DpResponseBean<String>> getAccessToken() {
        return null;
    }

    @Override
    public Observable<DpResponseBean<ElvoMexDpUserBean>> onAppCredentialReady(String code, String clientMode, String appClientId) {
        return null;
    }

    @Override
    public Observable<DpResponseBean<String>> keepAlive() {
        return null;
    }

    @Override
    public Observable<DpResponseBean<String>> logout() {
        return null;
    }

    @Override
    public Observable<DpResponseBean<EnergyUserBean>> getAccountInfo() {
        // The JSON is loaded and parsed as soon as this method is called, because Observable.just
        // takes a ready value; EnergyUserTypeRef keeps the EnergyUserBean type for JsonUtil.
        return Observable.just(JsonUtil.jsonToObject(new EnergyUserTypeRef(), ExperienceResourceUtils.getLocalizedJson("experience_userAccountInfo")));
    }

    @Override
    public Observable<DpResponseBean<RennoRelPersonInfoBean>> getPersonalInfo() {
        // A new DpResponseBean is emitted, whose fields hold only what its no-argument constructor
        // sets.
        return Observable.just(new DpResponseBean<>());
    }

    @Override
    public Observable<DpResponseBean<RennoRelBaseInfoBean>> getBasicProfile() {
        return Observable.just(JsonUtil.jsonToObject(new RennoRelBaseInfoTypeRef(), ExperienceResourceUtils.getLocalizedJson("experience_userBasicprofile")));
    }

    /**
     * Type tokens that fix the nested DpResponseBean generic types for JsonUtil.jsonToObject, one
     * per parsed profile.
     */
    private static class RennoRelBaseInfoTypeRef extends BaseTypeReference<DpResponseBean<RennoRelBaseInfoBean>> {

    }

    private static class EnergyUserTypeRef extends BaseTypeReference<DpResponseBean<EnergyUserBean>> {

    }
}

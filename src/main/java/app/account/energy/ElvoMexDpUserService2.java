/*
 * Logs users in to the dp platform and handles their agreements and legal clauses. Password login
 * and token refresh both request an app token with the device client id. In the same map step they
 * first store the session, or clear it on failure, and then turn the token answer into a
 * LoginResult, so the session is saved before any subscriber sees the result. Agreements are
 * fetched one scenario at a time, in the given order, and merged into one list. Legal clause calls
 * go straight to the inherited platformApi.
 */
package app.account.energy;

import java.util.Map;
import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.EnergyAuthBean;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.platform.usermanager.bean.ClauseBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.antohill.common.bean.EnergyAuthParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;

import alarm.ElvomexServiceConnector;

import app.account.remote.UserApi;
import app.log.AppLogger;
import app.elvomex.helper.ElvomexUserServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.core.Observable;

/**
 * dp平台用户服务
 *
 */
public class ElvoMexDpUserService2 extends ElvoMexDpUserService {
    /**
     * Log tag for the messages written by saveLoginSession and toLoginResult.
     */
    public static final String TAG116 = "ElvoMexDpUserService";

    /**
     * Every token request goes through this UserApi, which the connector creates once in the
     * constructor.
     */
    public final UserApi dpUserApi;

    public ElvoMexDpUserService2(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
        dpUserApi = serviceConnector.createService(UserApi.class);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginWithVerifyCode(
            String account, String password, String verifyCode) {
        // The verify code travels in the same auth param as account and password. The device
        // client id goes with every token request, here and in refreshLoginToken.
        EnergyAuthParam energyAuthParam = EnergyAuthParam.getPasswordAuthParam(account, password, verifyCode);
        return dpUserApi.requestAppToken(energyAuthParam, DeviceUtils.getClientId())
                .map(response -> {
                    // saveLoginSession runs first and reads the raw answer, so a failed login
                    // clears the stored session before toLoginResult builds the caller's result.
                    saveLoginSession(response);
                    return toLoginResult(response);
                });
    }

    /**
     * The login page's password login: its user name, password and picture code.
     */
    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
        // Only delegates: the param's user name, value and verify code become account, password
        // and verify code.
        return loginWithVerifyCode(authParam.getUserName(), authParam.getValue(), authParam.getVerifyCode());
    }

    @Override
    public Observable<BaseResponse<LoginResult>> refreshLoginToken(String refreshToken) {
        // Same path as loginWithVerifyCode but with a refresh-token auth param. A failed refresh
        // clears the saved session; a good one replaces both tokens and the roaRand.
        return dpUserApi.requestAppToken(EnergyAuthParam.getRefreshTokenParam(refreshToken),
                        DeviceUtils.getClientId())
                .map(response -> {
                    saveLoginSession(response);
                    return toLoginResult(response);
                });
    }

    /**
     * The agreements of the given types: each type is a privacy scenario whose links are its
     * agreements. A failed scenario fails the whole list with its message.
     */
    @Override
    public Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementTypes) {
        // concatMap subscribes to one scenario after the other, so the collected list keeps the
        // order of agreementTypes. An empty type list gives a succeeding empty list.
        return Observable.fromIterable(agreementTypes)
                .concatMap(type -> getAgreementInfo(type, LanguageUtils.getCurrentLanguage()))
                .toList()
                .toObservable()
                .map(ElvoMexDpUserService2::toAgreements);
    }

    /**
     * Stops at the first failed response and returns its code and message, dropping any links
     * already gathered. Example: with types A, B, C where B fails, the result carries B's code and
     * message even though A's links were read. Null data or null links add nothing and do not fail
     * the list.
     */
    public static BaseResponse<List<AgreementInfo>> toAgreements(List<BaseResponse<AgreementBean>> responses) {
        List<AgreementInfo> agreements = new ArrayList<>();
        for (BaseResponse<AgreementBean> response : responses) {
            if (!response.isSuccess()) {
                return new BaseResponse<>(response.getCode(), response.getMsg());
            }
            Optional.ofNullable(response.getData()).map(AgreementBean::getLinks).ifPresent(agreements::addAll);
        }
        return BaseResponse.succeed(agreements);
    }

    /**
     * Signs one agreement: the user's authorization of its scenario (its type).
     */
    @Override
    public Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams signParams) {
        // The response's success flag becomes the Boolean payload, and its code and message are
        // kept.
        return platformApi.createAuthorization(signParams.getUserAgreementInfo().getType())
                .map(response -> new BaseResponse<>(response.getCode(), response.getMsg(), response.isSuccess()));
    }

    @Override
    public Observable<List<ClauseBean>> getLegalClauses(String applySite,
            String appId, boolean isGuest, String legalClauseTypes) {
        HashMap<String, String> params = HashMapPairUtils.createPairMap("applySite", applySite,
                "legalClauseTypes", legalClauseTypes);
        // clientAppVersion is sent for every appId except "torrevia".
        if (!"torrevia".equals(appId)) {
            params.put("clientAppVersion", Kits.getVersionName());
        }

        // The raw Map cast lets the String map go to getReleasedClauses. The guest flag is sent as
        // the text "yes" or "no".
        return platformApi.getReleasedClauses((Map) params, appId, isGuest ? "yes" : "no");
    }

    @Override
    public Observable<BaseResponse<Object>> signLegalClauses(String legalClauseIds) {
        // Signing and confirming send the same confirmClauses request.
        return platformApi.confirmClauses(legalClauseIds);
    }

    @Override
    public Observable<BaseResponse<Object>> confirmLegalClauses(String legalClauseIds) {
        return platformApi.confirmClauses(legalClauseIds);
    }

    @Override
    public Observable<List<ClauseBean>> getClauses(String appId) {
        return platformApi.getUserClauseConfirmations(appId);
    }

    /**
     * Looks only at the payload. No data gives code -999 with the localized normal login failure
     * text. A non-empty exception id is wrapped in ExceptionData and handed to the shared failure
     * parser. Otherwise the access token, refresh token and roaRand build the success response.
     */
    public final BaseResponse<LoginResult> toLoginResult(BaseResponse<EnergyAuthBean> energyAuthBeanBaseResponse) {
        EnergyAuthBean energyAuthBean = energyAuthBeanBaseResponse.getData();
        if (energyAuthBean == null) {
            AppLogger.error(TAG116, "handlerLoginException login data is null.");
            return new BaseResponse<>(-999, Kits.getString(R.string.login_failed_normal));
        }

        if (!StringUtils.isEmptySting(energyAuthBean.getExceptionId())) {
            ExceptionData exceptionData = new ExceptionData();
            exceptionData.setExceptionId(energyAuthBean.getExceptionId());
            return ElvomexUserServiceUtil.parseLoginFailResult(energyAuthBean.getExceptionId(), exceptionData);
        }

        return ElvomexUserServiceUtil.buildLoginSuccessResponse(energyAuthBean.getAccessToken(),
                energyAuthBean.getRefreshToken(), energyAuthBean.getRoaRand());
    }

    public final void saveLoginSession(BaseResponse<EnergyAuthBean> response) {
        // A failed answer and a missing payload both count as failure: the saved session and the
        // login result are set to null, so earlier tokens are not kept here.
        if (!response.isSuccess() || response.getData() == null) {
            AppLogger.error(TAG116, "login failed." + response.getCode() + ", msg:" + response.getMsg());
            saveSession(null);
            updateLoginResult(null);
            return;
        }

        AppLogger.info(TAG116, "login success");
        String accessToken = response.getData().getAccessToken();
        String refreshToken = response.getData().getRefreshToken();
        String roaRand = response.getData().getRoaRand();
        // The access token is stored as the dp session, next to the refresh token and roaRand.
        ElvoMexDpUserBean dpUser = new ElvoMexDpUserBean();
        dpUser.setDpSession(accessToken);
        dpUser.setRefreshToken(refreshToken);
        dpUser.setRoaRand(roaRand);
        saveSession(dpUser);
        updateLoginResult(dpUser);
        // tryUploadCollection runs only after a successful save, once the new session is in place.
        tryUploadCollection();
    }
}

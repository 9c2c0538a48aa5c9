package app.converters;

import android.text.TextUtils;

import app.charger3.LiveBinUserService;
import app.http.retrofit.HttpServiceConnector;
import app.live.LivePlatformHelper;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import app.synerel.util.HttpLoginUtils;
import app.usermanager.api.UserApi;
import app.webapi.SystemSettingsApi;
import app.webapi.UserAuthApi;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.TokenInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpLoginResult;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * User service of a live device reached over HTTPS: login through the device's login page, logout
 * and password change, each answered by the device's web pages.
 */
public class LiveHttpsUserService implements UserApi {
    public static final String TAG = "LiveHttpsUserService";

    /**
     * The form slot after the user-name stage fields that carries the password.
     */
    public static final String PASSWORD_PARA = "para4";

    public final HttpServiceConnector connector;

    public final UserAuthApi userAuthApi;

    public final SystemSettingsApi settingsApi;

    public LiveHttpsUserService(HttpServiceConnector connector) {
        this.connector = connector;
        this.userAuthApi = connector.createService(UserAuthApi.class);
        this.settingsApi = connector.createService(SystemSettingsApi.class);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
        Map<String, Object> fields = new LinkedHashMap<>(HttpLoginUtils.buildUserLoginParams(authParam.getUserName()));
        fields.put(PASSWORD_PARA, authParam.getValue());
        Observable<LiveHttpLoginResult> loginPage = userAuthApi.login(fields).map(new StringIndexFunction());
        // A device that cannot answer the FE query is treated as one without FE ports.
        Observable<Boolean> supportFe = settingsApi.getSystemSupportFe()
            .map(new StringStatusFunction())
            .onErrorReturn(new ThrowableToResultFunction())
            .doOnNext(supported -> applyDevicePortFeature((Boolean) supported));
        return Observable.zip(loginPage, supportFe, new LoginResultCombiner())
            .flatMap(result -> fetchSupportFeature((BaseResponse<LoginResult>) result))
            .onErrorReturn(new ThrowableToErrorFunction())
            .doOnNext(result -> connector.setUserParam(((BaseResponse) result).isSuccess() ? authParam : null));
    }

    /**
     * After a login that the device accepts, its configuration package gives the features that it supports, as the
     * BIN login fetches them; the result tells whether the package passed its check.
     */
    public final Observable<BaseResponse<LoginResult>> fetchSupportFeature(BaseResponse<LoginResult> result) {
        if (!result.isSuccess()) {
            return Observable.just(result);
        }
        return new LivePlatformHelper(connector, "http").getSupportFeatures(new HashMap<>()).map(feature -> {
            result.getData().setConfigFileVerificationSucceeded(feature.isConfigFileVerifySuccess());
            return result;
        });
    }

    /**
     * The logged-in user, whose name a password change sends: the one that the last login kept.
     */
    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(Optional.ofNullable(connector.getUserParam()).map(UserParam::getUserName).orElse(""));
        return Observable.just(new BaseResponse<>(userInfo));
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam authParam) {
        Map<String, Object> fields = new LinkedHashMap<>(HttpLoginUtils.buildParams(HttpLoginUtils.STATUS_FLAG_OFF,
            authParam == null ? "" : authParam.getUserName()));
        return userAuthApi.logout(fields)
            .map(body -> new BaseResponse<>(""))
            .map(new BaseResponseFunction())
            .onErrorReturn(new ThrowableValueFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean bean) {
        return userAuthApi.getCsrfInfo()
            .map(new LookupByStringFunction())
            .flatMap(tokenInfo -> userAuthApi.setUserInfo(
                HttpLoginUtils.buildChangePwdParams(bean, ((TokenInfo) tokenInfo).getTokenValue())))
            .map(new StringKeyFunction2())
            .onErrorReturn(new ThrowableMessageFunction2());
    }

    /**
     * The live device's input rules (regInfo/live/binSigRegInfo.json, which its BIN link reads too); null for a
     * rule that it doesn't name.
     */
    @Override
    public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String ruleType) {
        return Observable.just(new BaseResponse<>(LiveBinUserService.SIG_REG_INFO.findRule(ruleType)));
    }

    public final void applyDevicePortFeature(Boolean supportFe) {
        if (Boolean.TRUE.equals(supportFe)) {
            Optional.ofNullable(connector.getSupportFeature()).ifPresent(new SupportFeatureConsumer());
        }
    }

    /**
     * The login page answer and the FE support flag make the login result. The page's alert text,
     * when there is no self.name string, is the failure message.
     */
    public static BaseResponse<LoginResult> buildLoginResponseUnchecked(LiveHttpLoginResult pageResult,
        Boolean supportFe) {
        AppLogger.info(TAG, "login result, support FE: " + supportFe);
        if (!TextUtils.isEmpty(pageResult.getLoginRequestResultMessage())) {
            return new BaseResponse<>(-1, pageResult.getLoginRequestResultMessage());
        }
        LoginResult loginResult = new LoginResult();
        loginResult.setUserName(pageResult.getUserName());
        loginResult.setNeedRelogin(pageResult.isNeedRelogin());
        loginResult.setNeedVerifyCode(pageResult.isNeedTwoFactor());
        ContProviderUtils.put("login", true);
        return new BaseResponse<>(loginResult);
    }

    /**
     * After logout the local login flag is cleared; the response passes on unchanged.
     */
    public static BaseResponse clearUserStateUnchecked(BaseResponse response) {
        ContProviderUtils.put("login", false);
        return response;
    }

    public static BaseResponse<Boolean> toBooleanResponseUnchecked(Boolean value) {
        return new BaseResponse<>(value);
    }

    public static boolean isSuccessUnchecked(BaseResponse response) {
        return response.isSuccess();
    }

    public static boolean isNotSuccessUnchecked(BaseResponse response) {
        return !response.isSuccess();
    }

    /**
     * The device answers "1" when it supports the feature.
     */
    public static Boolean parseSupportFEUnchecked(String result) {
        return "1".equals(result == null ? null : result.trim());
    }

    public static Boolean parseSupportGprsUnchecked(String result) {
        return "1".equals(result == null ? null : result.trim());
    }

    public static Boolean isSystemSupportFEOnErrorUnchecked(Throwable throwable) {
        AppLogger.error(TAG, "getSystemSupportFe failed: " + throwable.getMessage());
        return Boolean.FALSE;
    }

    public static Boolean isSupportGprsOnErrorUnchecked(Throwable throwable) {
        AppLogger.error(TAG, "getSupportGprs failed: " + throwable.getMessage());
        return Boolean.FALSE;
    }

    public static void enableDevicePortFeature(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem(SupportFeature.FEATURE_SITE_SET_DEVICE_PORT, true));
    }

    public static void enableEnergyAggregationFeature(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem(SupportFeature.FEATURE_ENERGY_AGGREGATION, true));
    }

    /**
     * The user state page answers the state text, e.g. "online".
     */
    public static BaseResponse<String> parseUserStateUnchecked(ResponseBody body) {
        try {
            return new BaseResponse<>(body.string().trim());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String throwableMessage(Throwable throwable) {
        return throwable.getMessage() == null ? "" : throwable.getMessage();
    }

    public static BaseResponse throwableToError(Throwable throwable) {
        AppLogger.error(TAG, "request failed: " + throwableMessage(throwable));
        return new BaseResponse<>(-1, throwableMessage(throwable));
    }

    public static BaseResponse emptyResponseOnError(Throwable throwable) {
        AppLogger.error(TAG, "request failed: " + throwableMessage(throwable));
        return new BaseResponse<>();
    }

    public static BaseResponse onUserStateErrorUnchecked(Throwable throwable) {
        return throwableToError(throwable);
    }

    public static BaseResponse onClearUserStateErrorUnchecked(Throwable throwable) {
        ContProviderUtils.put("login", false);
        return throwableToError(throwable);
    }

    public static BaseResponse onModifyPwdErrorUnchecked(Throwable throwable) {
        return throwableToError(throwable);
    }

    public static BaseResponse onSignalReadErrorUnchecked(Throwable throwable) {
        return throwableToError(throwable);
    }

    public static Observable<String> resolveCallback(OpenSiteService service) {
        return service.getToken();
    }

    public static Observable<BaseResponse<SignalValue>> requestSignalValueUnchecked(SignalService service) {
        return service.getCurrentSignal();
    }

    /**
     * A page that answers a flag gives "1" when it is on.
     */
    public static BaseResponse<Boolean> parseSiteFamilyLimitUnchecked(Response<String> response) {
        return new BaseResponse<>(parseSupportFEUnchecked(response.body()));
    }

    public static BaseResponse<Boolean> parseWifiEnableUnchecked(Response<String> response) {
        return new BaseResponse<>(parseSupportFEUnchecked(response.body()));
    }

    public static BaseResponse<Boolean> parseForceUpdatePassUnchecked(String result) {
        return new BaseResponse<>(parseSupportFEUnchecked(result));
    }

    public static String resolveString(String value) {
        return value == null ? "" : value.trim();
    }

    public static BaseResponse<String> getFromString(String value) {
        return new BaseResponse<>(resolveString(value));
    }

    /**
     * The first "|" field of a page's answer.
     */
    public static String selectString(String value) {
        return resolveString(value).split("\\|")[0];
    }

    /**
     * The login page answers an empty text on success and the reason otherwise.
     */
    public static BaseResponse<String> validateLoginResultUnchecked(String loginResult) {
        String result = resolveString(loginResult);
        return result.isEmpty() ? new BaseResponse<>(result) : new BaseResponse<>(-1, result);
    }

    /**
     * A failed answer means the login has expired: the local login flag is cleared.
     */
    public static BaseResponse loginExpiredResponseUnchecked(BaseResponse response) {
        if (!response.isSuccess()) {
            ContProviderUtils.put("login", false);
        }
        return response;
    }
}

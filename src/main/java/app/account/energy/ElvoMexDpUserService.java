/*
 * Signs a user in and out of the unified account, keeps session tokens and login flags in step,
 * and builds the user profile for the UserApi interface. getCodeValue exchanges an authorization
 * code for a session bean and fetches a CSRF token with a blocking keep-alive call. It then saves
 * the tokens, updates the login flags and the session interceptor, and stores the bean in
 * currentUser. currentUser carries the user id and gray tag from one login to the next, so
 * updateLoginResult must run before currentUser is replaced. Most other methods pass straight to
 * the platform API, and a successful login also starts a daily collection-record upload when the
 * stored region is "CN".
 */
package app.account.energy;

import androidx.annotation.NonNull;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.saas.bean.CollectionRecord;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseInfoBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelPersonInfoBean;
import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.http.api.bean.HttpErrorBean;

import alarm.ElvomexServiceConnector;

import net.http.RawObserver;
import net.http.ResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import app.account.remote.AuthApi;
import app.auth.api.UserAuthApi;
import app.iot.signal.UserSessionUtils;
import app.log.AppLogger;
import app.startup.StringAppender;
import app.usermanager.api.UserApi;
import app.zone.ElvoMexSessionInterceptor;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

/**
 * 统一账号用户服务
 */
public class ElvoMexDpUserService implements UserApi {
    public static final String TAG = "ElvoMexDpUserService";

    public static final String SAAS_TYPE = "Antohill";
    public static final String COLLECTION_TYPE_UEIP = "UEIP";
    public static final String COLLECTION_TYPE_UUID = "UUID";
    public static final String COUNTRY_REGION_KEY = "country_region";
    public static final int INVALID_CODE = -1;
    public static final int RESPONSE_TIMEOUT = 300;

    public final AuthApi accountApi;
    public UserAuthApi platformApi;
    /**
     * Set in the constructor only when a user id is stored, and replaced after each successful
     * login; it stays null until then, which updateLoginResult checks before copying from it.
     */
    public ElvoMexDpUserBean currentUser;

    public final ElvomexServiceConnector serviceConnector;

    /**
     * On success the reply data is cast to String and carried as the token; otherwise only the
     * server code and message are kept, so a failed refresh comes back as a response rather than
     * an error.
     */
    public static BaseResponse parseAccessToken(DpResponseBean dpResponseBean) throws Throwable {
        if (dpResponseBean.isSuccess()) {
            AppLogger.info(TAG, "refresh token success");
            return new BaseResponse((String) dpResponseBean.getData());
        }

        AppLogger.error(TAG, "getAccountAccessToken failed");
        return new BaseResponse(dpResponseBean.getCode(), dpResponseBean.getMessage());
    }

    /**
     * Returns an empty string when the reply is not a success, which getCodeValue turns into a
     * failed login; the log records only the token length, 0 when data is null.
     */
    public static String parseCsrfToken(DpResponseBean response) throws Throwable {
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "getCsrfToken fail: code =" + response.getCode() + " msg = " + response.getMessage());
            return "";
        } else {
            AppLogger.info(TAG, "getCsrfToken: length = " + (response.getData() != null ? ((String) response.getData()).length() : 0));
            return (String) response.getData();
        }
    }

    /**
     * Logs the error and emits an empty DpResponseBean instead, so the zip in getCurrentUserInfo
     * still receives one item from this source and the profile is built from the others.
     */
    public static ObservableSource handleAccountInfoError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getAccountInfo throwable: ")));
        return Observable.just(new DpResponseBean<>());
    }

    /**
     * Same fallback as handleAccountInfoError, for the basic profile request.
     */
    public static ObservableSource handleUserBaseInfoError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getUserBaseInfo throwable: ")));
        return Observable.just(new DpResponseBean<>());
    }

    /**
     * Same fallback as handleAccountInfoError, for the personal info request.
     */
    public static ObservableSource handlePersonalInfoError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getUserPersonalInfo throwable: ")));
        return Observable.just(new DpResponseBean<>());
    }

    /**
     * Takes the replies in the order zip passes them: profile, personal info, account; any reply
     * with null data is skipped. The display name is the nickname, else the phone number, else the
     * email, so no profile plus a person with an empty phone and an email set yields that email.
     * The name goes to UserSessionUtils only when non-empty. User id and user name come from the
     * account reply and are empty when it is missing.
     */
    public static BaseResponse composeUserInfo(DpResponseBean baseResponse,
                                               DpResponseBean personalInfoResponse,
                                               DpResponseBean accountInfoResponse) throws Throwable {
        UserInfo userInfo = new UserInfo();
        RennoRelBaseInfoBean baseInfo = (RennoRelBaseInfoBean) baseResponse.getData();
        RennoRelPersonInfoBean personInfo = (RennoRelPersonInfoBean) personalInfoResponse.getData();
        EnergyUserBean accountInfo = (EnergyUserBean) accountInfoResponse.getData();
        List<ExtraInfo> list = new ArrayList<>();
        String currentUserName = "";
        if (baseInfo != null) {
            currentUserName = baseInfo.getNickName();
            list.add(new ExtraInfo(7, "", baseInfo.getNickName()));
            list.add(new ExtraInfo(6, "", baseInfo.getAvatar()));
        }
        if (personInfo != null) {
            if (StringUtils.isEmptySting(currentUserName)) {
                currentUserName = StringUtils.isEmptySting(personInfo.getPhoneNumber()) ? personInfo.getEmail() : personInfo.getPhoneNumber();
            }
            list.add(new ExtraInfo(1, "", personInfo.getEmail()));
            list.add(new ExtraInfo(2, "", personInfo.getPhoneNumber()));
        }
        if (!StringUtils.isEmptySting(currentUserName)) {
            UserSessionUtils.setUserName(currentUserName);
        }
        userInfo.setUserId(accountInfo != null ? accountInfo.getUserId() : "");
        userInfo.setUserName(accountInfo != null ? accountInfo.getUserName() : "");
        userInfo.setExtraInfoList(list);
        return BaseResponse.succeed(userInfo);
    }

    /**
     * Compares by collection type only; target's type must not be null because equals is called on
     * it.
     */
    public static boolean isSameCollectionType(CollectionRecord record, CollectionRecord target) {
        return target.getCollectionType().equals(record.getCollectionType());
    }

    /**
     * Creates both Retrofit services from the connector, then restores a partial currentUser from
     * the stored user id and the "x-gray-tag" preference (default empty); without a stored
     * "user_id", currentUser stays null.
     */
    public ElvoMexDpUserService(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        this.accountApi = serviceConnector.createService(AuthApi.class);
        this.platformApi = serviceConnector.createService(UserAuthApi.class);
        SharedPreferencesUtils spUtils = SharedPreferencesUtils.getInstances();
        if (!spUtils.contains("user_id")) {
            return;
        }
        this.currentUser = new ElvoMexDpUserBean();
        this.currentUser.setUserId(UserSessionUtils.getUserId());
        this.currentUser.setGrayTag(spUtils.getString("x-gray-tag", ""));
    }

    @Override
    public Observable<BaseResponse<Void>> getVoidResult() {
        // Only a successful logout clears the saved tokens and login state, so a failed one leaves
        // the user signed in locally; the reply's code, message and data are passed back
        // unchanged.
        return accountApi.logout().map(response -> {
            if (!response.isSuccess()) {
                AppLogger.error(TAG, "logout session Failed. please try again.");
            } else {
                saveSession(null);
                updateLoginResult(null);
            }

            return new BaseResponse(response.getCode(), response.getMessage(), response.getData());
        });
    }

    @Override
    public Observable<BaseResponse<Object>> handleMapRequest(Map<String, Object> request) {
        // Passes the request map straight to the platform's cancelAuthorization call.
        return platformApi.cancelAuthorization(request);
    }

    @Override
    public Observable<BaseResponse<String>> getCodeValue(String authorizationCode) {
        serviceConnector.getRetrofit().reset();
        serviceConnector.getRetrofit().reset();
        // Exchanges the authorization code for a session bean, sending client type "android" and
        // the device client id, then runs the two map steps below in order.
        return this.accountApi.onAppCredentialReady(authorizationCode, "android", DeviceUtils.getClientId())
                .map(response -> {
                    if (!response.isSuccess()) {
                        return response;
                    }

                    ElvoMexDpUserBean userBean = response.getData();
                    // The interceptor gets the new bean before the keep-alive call that fetches
                    // the CSRF token.
                    notifyInterceptors(userBean);
                    // Blocks the current thread until keep-alive replies; an empty token makes the
                    // whole login fail below.
                    String csrfToken = fetchCsrfToken();
                    if (!Kits.isEmptySting(csrfToken)) {
                        userBean.setRoaRand(csrfToken);
                        return response;
                    }

                    // Replaces the reply's code and message so the result reports the CSRF failure
                    // instead of the session success.
                    response.setCode(10000001);
                    response.setMessage("get csrf fail");
                    return response;
                }).map(response -> {
                    if (response.isSuccess()) {
                        ElvoMexDpUserBean userBean = response.getData();
                        AppLogger.info(TAG, "create session success");
                        // updateLoginResult copies the user id and gray tag from the previous
                        // currentUser onto the new bean, so it has to run before currentUser is
                        // replaced.
                        saveSession(userBean);
                        updateLoginResult(userBean);
                        currentUser = userBean;
                        // The outcome of the collection upload does not change the value returned
                        // here.
                        tryUploadCollection();
                    } else {
                        AppLogger.error(TAG, "create session failed." + response.getCode() + ", msg:" + response.getMessage());
                        // Any failure, including a missing CSRF token, clears the tokens and login
                        // state and hands null to the interceptor.
                        saveSession(null);
                        updateLoginResult(null);
                    }

                    // The session bean is not returned; callers see only the code and message.
                    return new BaseResponse(response.getCode(), response.getMessage(), "");
                });
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(String scenarioCode, String clientType) {
        // Uses the first privacy policy endpoint; getAgreementInfo calls the V2 one with the same
        // arguments.
        return platformApi.getPrivacyPolicy(scenarioCode, clientType);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        // Each request falls back to an empty reply on error, so zip emits once all three have
        // answered even if some failed; the argument order must match composeUserInfo.
        Observable accountObservable = accountApi.getAccountInfo().onErrorResumeNext(ElvoMexDpUserService::handleAccountInfoError);
        Observable profileObservable = accountApi.getBasicProfile().onErrorResumeNext(ElvoMexDpUserService::handleUserBaseInfoError);
        Observable personalObservable = accountApi.getPersonalInfo().onErrorResumeNext(ElvoMexDpUserService::handlePersonalInfoError);
        return Observable.zip(profileObservable, personalObservable, accountObservable, ElvoMexDpUserService::composeUserInfo);
    }

    @Override
    public Observable<BaseResponse<PrivateStatusBean>> getPrivateStatus(String scenarioCode) {
        return platformApi.getAuthorizationStatus(scenarioCode);
    }

    @Override
    public Observable<String> uploadCollectionRecords(List<CollectionRecord> records) {
        return platformApi.submitCollectionRecords(records);
    }

    @Override
    public Observable<BaseResponse<Object>> getScenarioConfig(String scenarioCode) {
        // Calls the platform's deleteAuthorization with the scenario code and returns its reply
        // unchanged.
        return platformApi.deleteAuthorization(scenarioCode);
    }

    public String fetchCsrfToken() {
        AppLogger.info(TAG, "getCsrfToken");
        // blockingFirst waits for the first reply, and an error from keepAlive propagates out of
        // this call.
        return this.accountApi.keepAlive().map(ElvoMexDpUserService::parseCsrfToken).blockingFirst();
    }

    @Override
    public Observable<BaseResponse<String>> getSessionKey() {
        return accountApi.getAccessToken().map(ElvoMexDpUserService::parseAccessToken);
    }

    /**
     * Looks up the server's records of this type, then lets uploadIfChanged decide whether to send
     * a new one; each type makes its own lookup and upload.
     */
    public final void uploadCollectionType(String type) {
        CollectionRecord collectionRecord = new CollectionRecord();
        collectionRecord.setSaasType(SAAS_TYPE);
        collectionRecord.setCollectionType(type);
        addCollectionRecord(collectionRecord).subscribe(new RawObserver<>((List<CollectionRecord> records) -> {
            uploadIfChanged(collectionRecord, records);
        }));
    }

    /**
     * True only when the stored region value is exactly "CN"; a missing value defaults to empty
     * and gives false.
     */
    public final boolean isChinaRegion() {
        String country = SharedPreferencesUtils.getInstances().getString(COUNTRY_REGION_KEY, "");
        return "CN".equals(country);
    }

    @Override
    public Observable<List<CollectionRecord>> addCollectionRecord(CollectionRecord collectionRecord) {
        // Only queries the existing records that match the record's SaaS type and collection type;
        // no new record is sent here.
        return platformApi.getCollectionRecords(collectionRecord.getSaasType(), collectionRecord.getCollectionType());
    }

    /**
     * Outdated means an empty time, or a "yyyy-MM-dd HH:mm:ss" time earlier than the same clock
     * time one calendar day back: a record collected 25 hours ago gives true, one from 23 hours
     * ago gives false.
     */
    public final boolean isOutdated(String collectTime) {
        if (Kits.isEmptySting(collectTime)) {
            return true;
        } else {
            long recordTime = DateUtils.formatDataToLong("yyyy-MM-dd HH:mm:ss", collectTime);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            return recordTime < calendar.getTimeInMillis();
        }
    }

    @Override
    public Observable<Boolean> isTwoFactorEnabled() {
        // Always reports true without making a request.
        return Observable.just(true);
    }

    /**
     * Uploads the record, stamped with the current time, when the server has no records, or when
     * the first same-type record is missing or outdated; a same-type record younger than a day
     * means nothing is sent. For example, if only records of another type exist, collectTime falls
     * back to "" and the record is uploaded.
     */
    public final void uploadIfChanged(CollectionRecord record, List<CollectionRecord> existingRecords) {
        List<CollectionRecord> toUpload = new ArrayList<>();
        if (existingRecords.isEmpty()) {
            record.setCollectTime(DateUtils.getCurrentDatetime("yyyy-MM-dd HH:mm:ss"));
            toUpload.add(record);
        } else {
            String collectTime = existingRecords.stream()
                .filter(item -> isSameCollectionType(record, item))
                .findFirst()
                .map(CollectionRecord::getCollectTime)
                .orElse("");
            if (isOutdated(collectTime)) {
                record.setCollectTime(DateUtils.getCurrentDatetime("yyyy-MM-dd HH:mm:ss"));
                toUpload.add(record);
            }
        }

        if (toUpload.isEmpty()) {
            return;
        }
        // UploadCallback only logs the result; a failed upload is not retried here.
        uploadCollectionRecords(toUpload)
            .subscribe(new RawObserver<>(new UploadCallback()));
    }

    public void tryUploadCollection() {
        uploadCollectionTypes();
    }

    /**
     * Does nothing unless the region is "CN". UEIP is uploaded only when the
     * "join_user_added_service" preference is true, while UUID is checked every time.
     */
    public final void uploadCollectionTypes() {
        if (!isChinaRegion()) {
            AppLogger.info(TAG, "not need upload");
            return;
        }

        boolean hasUserAdded = SharedPreferencesUtils.getInstances().getBoolean("join_user_added_service", false);
        if (hasUserAdded) {
            uploadCollectionType(COLLECTION_TYPE_UEIP);
        }

        uploadCollectionType(COLLECTION_TYPE_UUID);
    }

    /**
     * A non-null bean means logged in. The "login" flag follows it, "operation" is always reset to
     * false, and the session user name becomes the bean's name or empty. On success with an
     * existing currentUser, the bean takes that user id and gray tag, replacing the server's
     * values. The interceptor then receives the bean, or null on logout or failure.
     */
    public final void updateLoginResult(ElvoMexDpUserBean userBean) {
        boolean isSuccess = userBean != null;
        AppLogger.info(TAG, StringAppender.appendBoolean("updateLoginResult isSuccess= ", isSuccess));
        ContProviderUtils.put("login", isSuccess);
        ContProviderUtils.put("operation", Boolean.FALSE);
        UserSessionUtils.setUserName(isSuccess ? userBean.getUserName() : "");
        if (isSuccess && currentUser != null) {
            userBean.setUserId(currentUser.getUserId());
            userBean.setGrayTag(currentUser.getGrayTag());
        }

        notifyInterceptors(userBean);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreementInfo(String scenarioCode, String clientType) {
        return platformApi.getPrivacyPolicyV2(scenarioCode, clientType);
    }

    /**
     * Only the first ElvoMexSessionInterceptor found is updated.
     */
    public final void notifyInterceptors(ElvoMexDpUserBean userBean) {
        for (Interceptor interceptor : serviceConnector.getInterceptors()) {
            if (interceptor instanceof ElvoMexSessionInterceptor) {
                ElvoMexSessionInterceptor sessionInterceptor = (ElvoMexSessionInterceptor) interceptor;
                sessionInterceptor.updateSession(userBean);
                break;
            }
        }
    }

    /**
     * Stores the bean's dpSession as the access token along with its refresh token; a null bean
     * writes empty strings, which is how logout and failed logins clear the session.
     */
    public final void saveSession(ElvoMexDpUserBean userBean) {
        String accessToken;
        String refreshToken;
        if (userBean == null) {
            accessToken = "";
            refreshToken = "";
        } else {
            accessToken = userBean.getDpSession();
            refreshToken = userBean.getRefreshToken();
        }

        UserSessionUtils.setAccessToken(accessToken);
        UserSessionUtils.setRefreshToken(refreshToken);
    }

    /**
     * Upload results are only logged, and the success payload is not used.
     */
    public static class UploadCallback implements ResponseCallback<String> {
        @Override
        public void onRequestError(@NonNull ExceptionData exceptionData) {
            AppLogger.error(TAG, "uploadUserCollectionInfo fail:" + exceptionData.getDescArgs());
        }

        @Override
        public void onHttpError(@NonNull HttpErrorBean httpErrorBean) {
            AppLogger.error(TAG, "uploadUserCollectionInfo fail:" + httpErrorBean.getMsg());
        }

        @Override
        public void onSuccess(@NonNull String response) {
            AppLogger.info(TAG, "uploadUserCollectionInfo success");
        }
    }

    @Override
    public Observable<BaseResponse<Object>> getScenarioData(String saasType) {
        // Calls createAuthorization with the given SaaS type and returns the reply unchanged.
        return platformApi.createAuthorization(saasType);
    }
}

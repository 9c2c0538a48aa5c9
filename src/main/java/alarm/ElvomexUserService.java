/*
 * Implements the user-management API against a remote management server. It covers login by
 * password, stored refresh token or verification code, and logout. It also covers password change
 * and reset, verification codes, installer registration, listing and editing users, and permission
 * checks. Each operation builds a parameter map, calls the UserAuthApi proxy created from the
 * connector, and reshapes the reactive reply into a BaseResponse through the static converter
 * methods. Login state is shared across calls: accessToken, cachedUserInfo, the connector's user
 * param, headers on the HTTP session, and a refresh token kept in shared preferences. Calls that
 * send accessToken, such as a forced password change or logout, rely on a login having set it
 * first.
 */
package alarm;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.fusionsolar.bean.CheckExistResultBean;
import com.velrotia.app.platform.fusionsolar.bean.EmailPhoneInfoBean;
import com.velrotia.app.platform.fusionsolar.bean.SendValidEmailCodeBean;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.EditUserParams;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.IVerifyCodeInfo;
import com.velrotia.app.platform.usermanager.bean.InstallerApplyResponse;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.OauthBean;
import com.velrotia.app.platform.usermanager.bean.RegisterParam;
import com.velrotia.app.platform.usermanager.bean.ResetPwdParams;
import com.velrotia.app.platform.usermanager.bean.ResetSecretCodeParams;
import com.velrotia.app.platform.usermanager.bean.RoleInfo;
import com.velrotia.app.platform.usermanager.bean.RoleNameMapper;
import com.velrotia.app.platform.usermanager.bean.SendRegisterVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.SendVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserFilterParams;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platform.usermanager.userpermission.UserPermissionInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexResetPwdResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexTwoFactorAuthResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserParam;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.configuration.opensite.MapUtils;

import app.auth.api.UserAuthApi;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.http.HttpSession;

import app.renbedor.api.UnsupportedResults;

import app.connector.SupportFeatureHelper;

import app.login.adapters.BooleanResponseWrapper;

import app.login.adapters.UserParamNameFunction;

import app.elvomex.helper.ElvomexUserServiceUtil;
import app.elvomex.helper.PasswordErrorMessages;
import app.elvomex.helper.PasswordRuleBuilder;

import app.usermanager.api.UserApi;

import app.log.AppLogger;

import app.monitor.ups.ResponseFactory;

import signal.registry.SigRegInfoRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * netEco用户管理接口实现
 */
public class ElvomexUserService implements UserApi {
    public static final String TAG = "ElvomexUserService";

    /**
     * Names and values applied to the HTTP session once a login yields a token. bspsession carries
     * the access token through putHeader, while roaRand and x-requested-with are passed through
     * putParam.
     */
    public static final String REQUESTED_WITH_HEADER = "x-requested-with";

    public static final String BSP_SESSION_HEADER = "bspsession";

    public static final String ROA_RAND_HEADER = "roaRand";

    public static final String XML_HTTP_REQUEST = "XMLHttpRequest";

    /**
     * 弱口令规则
     */
    public static final String WEAK_CONFIG_SUFFIX = "_weak";


    /**
     * 请求成功时的错误码
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * 权限不足的错误信息
     */
    public static final String AUTHEN_FAIL_MESSAGE = "elvomex.pm.opera.authen.fail";

    /**
     * 不能修改自身绑定关系的错误信息
     */
    public static final String CANNOT_UPDATE_BIND_SELF_MESSAGE =
            "elvomex.pvms.userManagement.cannot.update.bind.self";

    /**
     * 修改密码时，返回的新旧密码相等情况下的错误码
     */
    public static final String PWD_SAME_REST_CODE = "503";

    /**
     * Rest code in a send-code result that toSendCodeResult turns into the localized "retry in one
     * minute" failure.
     */
    public static final String FAILURE_REST_CODE = "-1";

    public static final int CODE_OK = 0;

    /**
     * Features that handleLoginResponse marks as supported on every successful login it handles,
     * before and regardless of any server feature query.
     */
    public static final List<String> LICENSE_REMITTANCE_FEATURES = Collections.unmodifiableList(
            Arrays.asList("BASICOM_APP_LICENSE_REMITTANCE", "DIGITALOM_APP_LICENSE_REMITTANCE",
                    "INTELLIGENTOM_APP_LICENSE_REMITTANCE"));

    /**
     * Set from each login reply that carries data, in handleLoginResult and again in
     * saveLoginState. Read by the forced password change and by logout; clearLoginState leaves it
     * untouched, so logout can still send it.
     */
    public String accessToken;

    /**
     * Filled by cacheUserInfo or toUserInfoResponse and emptied by clearLoginState; while set,
     * getCurrentUserInfo answers from it without a request.
     */
    public UserInfo cachedUserInfo;

    public final ElvomexServiceConnector serviceConnector;

    /**
     * Derived in the constructor from address, client id, protocol and port, so each server
     * connection keeps its own refresh token; address "srv", client id "c1", protocol "https",
     * port 8443 gives "srv_c1_https_8443_refreshToken".
     */
    public final String refreshTokenKey;

    public final String appClientId;

    /**
     * Request proxy from the connector; every remote call in this class goes through it.
     */
    public UserAuthApi userApi;

    /**
     * Local rule registry loaded from the asset path; it serves verification rules directly and
     * acts as the fallback when the remote password policy can't be fetched.
     */
    public final SigRegInfoRegistry sigRegInfoProvider;

    /**
     * The constructor only derives keys and the proxy; the locale header set here is set again on
     * each login because the session may be recreated or changed later.
     */
    public ElvomexUserService(ElvomexServiceConnector con) {
        this.serviceConnector = con;
        ConnectParam connParam = con.getConnParam();
        // Joined with underscores so connections that differ only in protocol or port still get
        // distinct refresh-token keys.
        String connectClientId = connParam.getAddress() + "_" + DeviceUtils.getClientId() + "_"
                + connParam.getProtocol() + "_" + connParam.getPort();
        this.refreshTokenKey = connectClientId + "_refreshToken";
        this.appClientId = DeviceUtils.getClientId();
        this.userApi = serviceConnector.createService(UserAuthApi.class);
        this.sigRegInfoProvider = new SigRegInfoRegistry("regInfo/elvomex/sigRegInfo.json");
        HttpSession retrofitManager = serviceConnector.getRetrofit();
        // The session may be absent, in which case no locale header is set until a later login
        // finds one.
        if (retrofitManager != null) {
            String clientLocal = BaseApp.getContext().getString(R.string.local_language);
            retrofitManager.putHeader("locale", clientLocal);
        }
    }

    /**
     * Only the name is filled; id and other fields stay unset, so role ids can't be read from
     * roles built here.
     */
    public static RoleInfo toRoleInfo(String name) {
        RoleInfo info = new RoleInfo();
        info.setName(name);
        return info;
    }

    /**
     * Four outcomes: null data keeps the server's code and message; success gives TRUE; rest code
     * "503" gives code -1 with the "new password equals old" text; any other failure gives FALSE
     * with the default code.
     */
    public static BaseResponse toResetPwdResult(BaseResponse response) {
        ElvomexResetPwdResult data = (ElvomexResetPwdResult) response.getData();
        if (data == null) {
            return new BaseResponse<>(response.getCode(), response.getMsg());
        }
        if (data.isSuccess()) {
            return new BaseResponse<>(Boolean.TRUE);
        }
        if (Objects.equals(data.getRestCode(), PWD_SAME_REST_CODE)) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.pli_new_old_pwd_same));
        }
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Casts the pair's first element to String; a non-String first element throws
     * ClassCastException.
     */
    public static String getPairFirst(Pair pair) {
        return (String) pair.first;
    }

    /**
     * Combiner that keeps the first response and discards the second.
     */
    public static BaseResponse keepFirstResponse(BaseResponse response, BaseResponse other) throws Throwable {
        return response;
    }

    /**
     * Builds an OauthBean result for a secret-code reset, with the bean's error fields set
     * according to the outcome.
     */
    public static BaseResponse toResetSecretCodeResult(BaseResponse response) {
        OauthBean bean = new OauthBean();
        ElvomexResetPwdResult data = (ElvomexResetPwdResult) response.getData();
        // No data means the reply carried only a server message, which goes both into the bean and
        // the response with code -1.
        if (data == null) {
            bean.setErrorMsg(response.getMsg());
            return new BaseResponse<>(-1, response.getMsg(), bean);
        }
        if (data.isSuccess()) {
            return new BaseResponse<>(bean);
        }
        // For rest code "503" the message is looked up by exception id in the password error map;
        // the pair's first element is the text. Example: an id found in the map yields code 0,
        // errType 3 and that text. An id not found yields the generic failure text in the bean,
        // code -1, and an empty response message.
        if (Objects.equals(data.getRestCode(), PWD_SAME_REST_CODE)) {
            String errorMsg = (String) Optional.ofNullable(
                            (Pair) PasswordErrorMessages.buildErrorMap().get(data.getExceptionId()))
                    .map(new PairFirstFunction())
                    .orElse("");
            if (StringUtils.isEmptySting(errorMsg)) {
                AppLogger.error(TAG, "Error message is empty. Exception id: ", data.getExceptionId());
                bean.setErrorMsg(Kits.getString(R.string.plf_psw_modify_failed));
                return new BaseResponse<>(-1, errorMsg, bean);
            }
            bean.setErrType(3);
            bean.setErrorMsg(errorMsg);
            return new BaseResponse<>(0, errorMsg, bean);
        }
        return new BaseResponse<>(-1, Kits.getString(R.string.plf_psw_modify_failed), bean);
    }

    /**
     * Ignores the error and passes the original response on.
     */
    public static BaseResponse keepResponseOnError(BaseResponse response, Throwable error) throws Throwable {
        return response;
    }

    /**
     * Null data becomes an empty list, so the result always carries a list; each element is
     * converted by RoleInfoMapper.
     */
    public static BaseResponse toRoleInfoListResponse(BaseResponse response) {
        List roleInfoList = (List) OptionalListUtil.orElseEmptyList(
                        (Optional) Optional.ofNullable((List) response.getData())).stream()
                .map(new RoleInfoMapper())
                .collect(Collectors.toList());
        return new BaseResponse<>(roleInfoList);
    }

    /**
     * Replaces any error with a default-constructed response so the stream completes instead of
     * failing.
     */
    public static BaseResponse onRegisterVerifyCodeError(Throwable error) throws Throwable {
        return new BaseResponse<>();
    }

    /**
     * Round-trips the data through JSON to read it generically; optString turns missing "name" or
     * "dn" into empty strings. If the data does not serialize to a JSON object, the constructor
     * throws JSONException.
     */
    public static ExtraInfo toOrganizationInfo(BaseResponse response) throws Throwable {
        JSONObject result = new JSONObject(JsonUtil.objectToJson(response.getData()));
        // Type 3 is the kind of extra info this organization entry is stored under on the user.
        ExtraInfo info = new ExtraInfo(3);
        info.setName(result.optString("name"));
        info.setId(result.optString("dn"));
        return info;
    }

    public static BaseResponse onInstallerRegisterError(Throwable error) throws Throwable {
        return new BaseResponse<>();
    }

    /**
     * Converts the server user and attaches the extra info. The server's code and message are
     * dropped, and the result may hold a null user when conversion yields null.
     */
    public static BaseResponse attachExtraInfo(BaseResponse response, ExtraInfo extraInfo) throws Throwable {
        UserInfo userInfo = ElvomexUserServiceUtil.toUserInfo((ElvomexUserInfo) response.getData());
        if (userInfo != null) {
            userInfo.addExtraInfo(extraInfo);
        }
        return new BaseResponse<>(userInfo);
    }

    public static BaseResponse keepResponseOnFailure(BaseResponse response, Throwable error) throws Throwable {
        return response;
    }

    /**
     * Expects non-null data. Success gives TRUE, rest code "-1" gives code -1 with the "retry in
     * one minute" text, and any other failure gives FALSE.
     */
    public static BaseResponse toSendCodeResult(BaseResponse response) {
        SendValidEmailCodeBean data = (SendValidEmailCodeBean) response.getData();
        if (data.isSuccess()) {
            return new BaseResponse<>(Boolean.TRUE);
        }
        if (FAILURE_REST_CODE.equals(data.getRestCode())) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.pli_retry_one_minute_later));
        }
        return new BaseResponse<>(Boolean.FALSE);
    }

    public static BaseResponse onRequestError(Throwable error) {
        return new BaseResponse<>();
    }

    /**
     * Mutates userInfo, which is the same object held in resp when called from
     * attachExtraInfoToCurrentUser, so the returned resp already carries the extra info.
     */
    public static BaseResponse addExtraInfoAndKeep(UserInfo userInfo, BaseResponse resp,
            ExtraInfo extraInfo) throws Throwable {
        userInfo.addExtraInfo(extraInfo);
        return resp;
    }

    /**
     * Page number and size come from the request, not the reply; only total and list are read from
     * the server. Example: currentPage 2, pageSize 20 and a reply {"total":45,"list":[...]} give
     * pageNo 2, pageCount 20 and total 45. getInt throws if "total" is missing; a missing "list"
     * leaves the page data unset.
     */
    public static BaseResponse toPageDataResponse(UserFilterParams userFilterParams, BaseResponse<Object> resp)
            throws Throwable {
        PageData<UserInfo> pageData = new PageData<>();
        JSONObject resultMap = new JSONObject(JsonUtil.objectToJson(resp.getData()));
        pageData.setPageNo(userFilterParams.getCurrentPage());
        pageData.setPageCount(userFilterParams.getPageSize());
        pageData.setTotal(resultMap.getInt("total"));
        JSONArray userInfoArray = resultMap.optJSONArray("list");
        if (userInfoArray != null) {
            List<UserInfo> userInfoList = (List) OptionalListUtil.orElseEmptyList(
                            Optional.ofNullable(JsonUtil.jsonToList(ElvomexUserInfo.class, userInfoArray.toString()))).stream()
                    .map(new UserInfoMapper()).collect(Collectors.toList());
            pageData.setData(userInfoList);
        }
        return new BaseResponse<>(pageData);
    }

    public static BaseResponse onLoadError(Throwable error) {
        return new BaseResponse<>();
    }

    /**
     * A null user yields false. Otherwise each role is reduced to its name, and true is returned
     * as soon as one name passes havePermissionByRole. Example: roles "a" and "b" with only "b"
     * permitted give true. The roles list must not be null.
     */
    public static BaseResponse checkUserPermission(UserPermissionInfo userPermissionInfo, BaseResponse<UserInfo> resp)
            throws Throwable {
        UserInfo userInfo = resp.getData();
        if (userInfo == null) {
            return new BaseResponse<>(false);
        }
        boolean result = userInfo.getRoles()
                .stream()
                .map(new RoleNameMapper())
                .anyMatch(userPermissionInfo::havePermissionByRole);
        return new BaseResponse<>(result);
    }

    public static BaseResponse onFetchError(Throwable error) {
        return new BaseResponse<>();
    }

    /**
     * Serializes the data with a new Jackson mapper on each call; null data becomes the string
     * "null".
     */
    public static BaseResponse toJsonResponse(BaseResponse response) throws Throwable {
        ObjectMapper mapper = new ObjectMapper();
        return new BaseResponse<>(mapper.writeValueAsString(response.getData()));
    }

    /**
     * Code 0 yields a default response; any other code yields -1 with a message derived from the
     * modify-password result.
     */
    public static BaseResponse toModifyPwdResult(BaseResponse response) {
        if (response.getCode() == 0) {
            return new BaseResponse<>();
        }
        String errorMsg = PasswordErrorMessages.getModifyPwdMessage((ElvomexModifyPwdResult) response.getData());
        return new BaseResponse<>(-1, errorMsg);
    }

    /**
     * Resets only local state and the login flag; the access token and the stored refresh token
     * are handled by the callers that need them, such as logout.
     */
    private void clearLoginState() {
        serviceConnector.setUserParam(null);
        cachedUserInfo = null;
        ContProviderUtils.put("login", false);
    }

    /**
     * Same mapping as toModifyPwdResult.
     */
    public static BaseResponse toForceModifyPwdResult(BaseResponse response) throws Throwable {
        if (response.getCode() == 0) {
            return new BaseResponse<>();
        }
        String errorMsg = PasswordErrorMessages.getModifyPwdMessage((ElvomexModifyPwdResult) response.getData());
        return new BaseResponse<>(-1, errorMsg);
    }

    /**
     * A null result gives a bean whose message is the empty string.
     */
    public static OauthBean toOauthBean(ElvomexModifyPwdResult result) {
        return new OauthBean((String) Optional.ofNullable(result).map(new ModifyPwdMessageFunction()).orElse(""));
    }

    /**
     * 两个结果都成功时才返回成功，否则返回第一个失败的结果
     */
    public static BaseResponse mergeBooleanResponses(BaseResponse response, BaseResponse other) throws Throwable {
        // other is checked before response, so when both fail other is returned. Example: response
        // TRUE and other null gives other, since null counts as false. Both TRUE gives a fresh
        // TRUE response.
        Optional optional = Optional.ofNullable((Boolean) other.getData());
        Boolean defaultValue = Boolean.FALSE;
        if (!(Boolean) optional.orElse(defaultValue)) {
            return other;
        }
        if (!Optional.ofNullable((Boolean) response.getData()).orElse(defaultValue)) {
            return response;
        }
        return new BaseResponse<>(Boolean.TRUE);
    }

    /**
     * Code 0 yields a default response; otherwise the bean is built from the result, completed by
     * fillOauthError, and its error message is also used as the response message with code -1.
     */
    public static BaseResponse toModifyPwdOauthResult(BaseResponse response) {
        if (response.getCode() == 0) {
            return new BaseResponse<>();
        }
        OauthBean bean = PasswordErrorMessages.fillOauthError(toOauthBean((ElvomexModifyPwdResult) response.getData()));
        return new BaseResponse<>(-1, bean.getErrorMsg(), bean);
    }

    /**
     * Same mapping as toModifyPwdOauthResult.
     */
    public static BaseResponse toForceModifyPwdOauthResult(BaseResponse response) throws Throwable {
        if (response.getCode() == 0) {
            return new BaseResponse<>();
        }
        OauthBean bean = PasswordErrorMessages.fillOauthError(toOauthBean((ElvomexModifyPwdResult) response.getData()));
        return new BaseResponse<>(-1, bean.getErrorMsg(), bean);
    }

    /**
     * Changes the passed response in place, and only when a bean is present with a non-zero code;
     * successful beans pass through untouched.
     */
    public static BaseResponse fillOauthErrorMsg(BaseResponse response) {
        if (response.getData() != null && ((OauthBean) response.getData()).getCode() != 0) {
            response.setData(PasswordErrorMessages.fillOauthError((OauthBean) response.getData()));
        }
        return response;
    }

    public static BaseResponse onSubmitRegisterError(Throwable error) throws Throwable {
        return new BaseResponse<>();
    }

    public static BaseResponse onServiceError(Throwable error) {
        return new BaseResponse<>();
    }

    /**
     * The bean carries the server's code (0 on success, else 1) and message.
     */
    public static BaseResponse<OauthBean> toOauthResponse(BaseResponse<String> response) {
        OauthBean bean = new OauthBean();
        bean.setCode(response.isSuccess() ? 0 : 1);
        bean.setErrorMsg(response.getMsg());
        // The outer response keeps the server's code and message, so callers can read the outcome
        // from either level.
        return new BaseResponse<>(response.getCode(), response.getMsg(), bean);
    }

    /**
     * Like toOauthResponse, with a failure's message filled from its error description.
     */
    public static BaseResponse<OauthBean> toResetOauthResponse(BaseResponse<String> response) {
        BaseResponse<OauthBean> result = toOauthResponse(response);
        // Only failures are completed; a success keeps the bean exactly as toOauthResponse built
        // it.
        if (!response.isSuccess()) {
            result.setData(PasswordErrorMessages.fillOauthError(result.getData()));
        }
        return result;
    }

    /**
     * Writes the role id under "roleId"; a role built by toRoleInfo has no id set.
     */
    public static void putRoleId(Map updateUserParams, RoleInfo roleInfo) {
        updateUserParams.put("roleId", roleInfo.getId());
    }

    public static String getPairKey(Pair pair) {
        return (String) pair.first;
    }

    /**
     * The extra info's value is the phone number and its id is sent as the nation code.
     */
    public static void putPhoneAndNation(Map updateUserParams, ExtraInfo extraInfo) {
        updateUserParams.put("phone", extraInfo.getValue());
        updateUserParams.put("nationCode", extraInfo.getId());
    }

    public static void putEmail(Map updateUserParams, ExtraInfo extraInfo) {
        updateUserParams.put("email", extraInfo.getValue());
    }

    /**
     * The no-permission message is matched ignoring case and gives code -2 with a localized tip;
     * everything else maps to the reply's success flag.
     */
    public static BaseResponse toUpdateUserResult(ElvomexBaseResponse response) {
        if (AUTHEN_FAIL_MESSAGE.equalsIgnoreCase(response.getMessage())) {
            return new BaseResponse<>(-2, BaseApp.getContext().getString(R.string.pli_no_permission_tip));
        }
        return new BaseResponse<>(Boolean.valueOf(response.isSuccess()));
    }

    /**
     * Errors become FALSE rather than a failed stream, so editUser's zip still receives a value
     * from this side.
     */
    public static BaseResponse onUpdateUserError(Throwable error) throws Throwable {
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Success puts the user id into the data; any failure is reported as an expired or wrong
     * verification code with code -1. Data must not be null.
     */
    public static BaseResponse toUserIdResponse(BaseResponse<SendValidEmailCodeBean> resp) throws Throwable {
        if (resp.getData().isSuccess()) {
            return new BaseResponse<>(resp.getData().getUserId());
        }
        return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.pli_verify_code_expired_or_error));
    }

    /**
     * Data must not be null; only its uuid is passed on.
     */
    public static BaseResponse toCheckExistResponse(BaseResponse<CheckExistResultBean> resp) throws Throwable {
        return new BaseResponse<>(resp.getData().getUuid());
    }

    /**
     * 修改自身绑定关系被拒绝时视为成功
     */
    public static BaseResponse toUpdateBoundListResult(ElvomexBaseResponse response) throws Throwable {
        // The bind-self check runs first, so that message counts as success even though the server
        // rejected it.
        if (CANNOT_UPDATE_BIND_SELF_MESSAGE.equalsIgnoreCase(response.getMessage())) {
            return new BaseResponse<>(Boolean.TRUE);
        }
        if (AUTHEN_FAIL_MESSAGE.equalsIgnoreCase(response.getMessage())) {
            return new BaseResponse<>(-2, BaseApp.getContext().getString(R.string.pli_no_permission_tip));
        }
        return new BaseResponse<>(Boolean.valueOf(response.isSuccess()));
    }

    /**
     * Errors become FALSE so the zip in editUser still combines both sides.
     */
    public static BaseResponse onUpdateBoundListError(Throwable error) throws Throwable {
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Ignores the error and always returns the same localized invalid-password tip.
     */
    public static String getInvalidPassTip(Throwable error) {
        return BaseApp.getContext().getString(R.string.pli_invalid_pass_tip);
    }

    public static BaseResponse onApplyInstallerError(Throwable error) throws Throwable {
        return new BaseResponse<>();
    }

    public static BaseResponse toTwoFactorAuthResult(BaseResponse response) {
        return ElvomexUserServiceUtil.parseTwoFactorResult((ElvomexTwoFactorAuthResult) response.getData());
    }

    /**
     * Second step of resetPassword: the data from checkVerifyCode is the user id. Null data ends
     * the flow with the server's code and message, and no reset request is sent.
     */
    public final ObservableSource buildResetPwdRequest(ResetPwdParams resetPwdParams, BaseResponse response)
            throws Throwable {
        if (response.getData() == null) {
            return Observable.just(new BaseResponse<>(response.getCode(), response.getMsg()));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", response.getData());
        params.put("value", resetPwdParams.getPassword());
        params.put("uid", resetPwdParams.getAppClientId());
        return userApi.resetPassword(params);
    }

    /**
     * Answers TRUE locally without any request.
     */
    @Override
    public Observable<BaseResponse<Object>> handleMapRequest(Map<String, Object> map) {
        return Observable.just(new BaseResponse<>(Boolean.TRUE));
    }

    /**
     * Builds the current user from a list of role names alone: no user id is set, so
     * attachExtraInfoToCurrentUser will skip the company lookup for this user. The name comes from
     * the connector's user param or is "" when there is none. A null reply or null data gives code
     * -1 with an empty message.
     */
    public final BaseResponse toUserInfoResponse(BaseResponse<List<String>> resp) throws Throwable {
        if (resp == null || resp.getData() == null) {
            return new BaseResponse<>(-1, "");
        }
        UserInfo info = new UserInfo();
        info.setUserName((String) Optional.ofNullable(serviceConnector.getUserParam())
                .map(new UserParamNameFunction())
                .orElse(""));
        List<RoleInfo> roleInfoList = (List)
                resp.getData()
                        .stream()
                        .map(new StringToResultMapper()).collect(Collectors.toList());
        info.setRoles(roleInfoList);
        // Caching here means later getCurrentUserInfo calls return this role-only user until
        // clearLoginState runs.
        cachedUserInfo = info;
        return new BaseResponse<>(info);
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean changePwdBean) {
        // A null bean or an unknown change type yields the unsupported result.
        if (changePwdBean == null) {
            return UnsupportedResults.unsupported();
        }

        if ("modify_password".equals(changePwdBean.getChangePwdType())) {
            Map<String, String> param = new HashMap<>(2);
            param.put("currentValue", changePwdBean.getOldPwd());
            param.put("newValue", changePwdBean.getNewPwd());
            return userApi.modifyPassword(param).map(new ModifyPwdResultMapper());
        }
        // The forced change sends the access token from the last login; before any login it is
        // null.
        if ("modify_force_user_password".equalsIgnoreCase(changePwdBean.getChangePwdType())) {
            Map<String, String> param = new HashMap<>(3);
            param.put("currentValue", changePwdBean.getOldPwd());
            param.put("newValue", changePwdBean.getNewPwd());
            param.put("accessToken", this.accessToken);
            return userApi.initializePassword(param).map(new ForceModifyPwdResultMapper());
        }

        return UnsupportedResults.unsupported();
    }

    public final void addSupportFeature(ElvoMexSupportFeatureBean licenseItem) {
        serviceConnector.getSupportFeature()
                .addFeature(new SupportFeature.SupportFeatureItem(
                        licenseItem.getFeatureName(), licenseItem.isSupport()));
    }

    /**
     * An empty or null list only logs; otherwise each entry is added to the connector's supported
     * features.
     */
    public final void applyLicenseFeatures(BaseResponse<List<ElvoMexSupportFeatureBean>> resp) throws Throwable {
        List<ElvoMexSupportFeatureBean> listResp = resp.getData();
        if (CollectionUtil.isEmpty(listResp)) {
            AppLogger.info(TAG, "License data is empty");
        } else {
            listResp.forEach(this::addSupportFeature);
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkValueValid(String checkValue) {
        // Sends the candidate value to the weak-password check and wraps the reply as a Boolean
        // response.
        return userApi
                .checkPasswordWeak(MapUtils.singletonMap("checkValue", checkValue))
                .map(new BooleanResponseWrapper());
    }

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> sendRegisterVerifyCode(
            SendRegisterVerifyCodeParam param) {
        // A missing parameter or missing inner send parameter fails fast with code -9 and no
        // request.
        if (param == null || param.getSendVerifyCodeParam() == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("username", param.getUserName());
        params.put("method", "SEND");
        params.put("type", "register");
        SendVerifyCodeParam sendVerifyCodeParam = param.getSendVerifyCodeParam();
        // Phone delivery adds a fixed nation code "+86"; every other type sends only the identity.
        if ("phone".equals(sendVerifyCodeParam.getVerificationType())) {
            params.put("identity", sendVerifyCodeParam.getIdentity());
            params.put("nationCode", "+86");
        } else {
            params.put("identity", sendVerifyCodeParam.getIdentity());
        }
        // onErrorReturn turns request errors into a response value, so subscribers never see a
        // failed stream here.
        return userApi.registerInstaller(params)
                .map(new WrapInstallerResponseFunction())
                .onErrorReturn(new RegisterVerifyCodeErrorMapper());
    }

    @Override
    public Observable<BaseResponse<UserInfo>> updateUserInfo(EditUserParams userParams) {
        // A null argument yields code -1 with no request.
        if (userParams == null) {
            return ResponseFactory.errorResponse(-1, "");
        }
        // Sends the edit through updateUserRequest and then parseUpdateUserResponse, which may
        // block while fetching a password rule to build its failure message.
        return Observable.just(userParams)
                .flatMap(this::updateUserRequest)
                .map(this::parseUpdateUserResponse);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(String scenario, String language) {
        return userApi.getPrivacyPolicy(scenario, language);
    }

    @Override
    public Observable<BaseResponse<Boolean>> logoutAndCheck(UserParam userParam) {
        clearLoginState();
        return Observable.just(new BaseResponse<>(true));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
        // buildLoginParam turns this into a password grant when no refresh token is stored for
        // this connection.
        String grantType = "refreshtoken";
        return loginByType(grantType, authParam);
    }

    @Override
    public Observable<BaseResponse<Boolean>> resetPassword(ResetPwdParams resetPwdParams) {
        // Null parameters end the stream with an error carrying no message.
        if (resetPwdParams == null) {
            return Observable.error(new Throwable());
        }
        String contact = CollectionUtil.getValue(resetPwdParams.getOtherParams(), "contact");
        // The app client id is passed as checkVerifyCode's second argument; the user id found
        // there feeds the reset request.
        return checkVerifyCode(contact, resetPwdParams.getAppClientId(), resetPwdParams.getVerifyCode())
                .flatMap(response -> buildResetPwdRequest(resetPwdParams, response))
                .map(new ResetPwdResultMapper());
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        // Cached user is returned without a request until clearLoginState runs.
        if (cachedUserInfo != null) {
            return Observable.just(new BaseResponse<>(cachedUserInfo));
        }

        // Detail info is cached when it has a user id. Otherwise cacheUserInfo returns null, which
        // RxJava reports as an error. That error, or any error from the detail request, switches
        // to loadCurrentUser. Either way the user then gets company extra info attached when an id
        // is present.
        return userApi
                .getUserDetailInfo()
                .map(userInfo -> cacheUserInfo(userInfo))
                .onErrorResumeNext(error -> loadCurrentUser())
                .flatMap(resp -> attachExtraInfoToCurrentUser(resp));
    }

    @Override
    public Observable<BaseResponse<PrivateStatusBean>> getPrivateStatus(String scenario) {
        return userApi.getAuthorizationStatus(scenario);
    }

    public Observable<BaseResponse<EmailPhoneInfoBean>> getEmailPhoneInfo(boolean isAnon) {
        return userApi.getUserContactInfo(isAnon);
    }

    @Override
    public Observable<BaseResponse<String>> verifyPassword(String password) {
        Map<String, Object> params = MapUtils.singletonMap("value", password);
        return userApi.checkPassword((Map) params);
    }

    public Observable<ElvomexSecurePolicy> getSecurePolicy() {
        return userApi.getSecurePolicy();
    }

    @Override
    public Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams resetPwdParams) {
        // Unlike resetPassword, no verification-code step runs first; the caller must already hold
        // the user id and uuid.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", resetPwdParams.getUserId());
        params.put("value", resetPwdParams.getValue());
        params.put("uid", resetPwdParams.getUuid());

        return userApi
                .resetPassword(params)
                .map(new ResetSecretCodeResultMapper());
    }

    /**
     * Users without an id pass through unchanged; otherwise the id is parsed to an int for the
     * company lookup, and a failed lookup still returns the original response.
     */
    public final ObservableSource attachExtraInfoToCurrentUser(BaseResponse<UserInfo> resp) throws Throwable {
        UserInfo userInfo = resp.getData();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return Observable.just(resp);
        }
        return queryExtraInfo(StringUtils.strToInt(userInfo.getUserId()))
                .map(info -> addExtraInfoAndKeep(userInfo, resp, info))
                .onErrorReturn(error -> resp);
    }

    public final Observable<BaseResponse<Boolean>> buildUpdateUserParams(String userId,
            EditUserParams editUserParams) {
        // Only the first role, first phone (type 2) and first email (type 1) are sent; absent ones
        // are left out of the map rather than sent empty.
        Map<String, Object> updateUserParams = new ArrayMap<>();
        updateUserParams.put("userId", userId);
        UserInfo info = editUserParams.getUserInfo();
        if (info != null) {
            OptionalListUtil.orElseEmptyList(Optional.ofNullable(info.getRoles()))
                    .stream().findFirst().ifPresent(
                            roleInfo -> putRoleId(updateUserParams, roleInfo));
            info.getExtraInfoByType(2)
                    .stream().findFirst().ifPresent(
                            extraInfo -> putPhoneAndNation(updateUserParams, extraInfo));
            info.getExtraInfoByType(1)
                    .stream().findFirst().ifPresent(
                            extraInfo -> putEmail(updateUserParams, extraInfo));
        }
        // Errors are mapped to a value by ErrorConverter, so editUser's zip always gets a result
        // from this call.
        return userApi.updateUser(StringUtils.strToInt(userId), updateUserParams)
                .map(new UpdateUserResponseConverter())
                .onErrorReturn(new ErrorConverter());
    }

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> registerInstaller(
            Map<String, Object> registerParams) {
        return userApi.registerInstaller(registerParams)
                .map(new WrapInstallerResponseFunction())
                .onErrorReturn(new InstallerRegisterErrorMapper());
    }

    /**
     * Sends the ids of all type-5 entries as bound stations and all type-4 entries as bound
     * companies. When the user info is null, only the user id is sent.
     */
    public final Observable<BaseResponse<Boolean>> buildBoundListParams(String userId,
            EditUserParams editUserParams) {
        Map<String, Object> boundListParams = new ArrayMap<>();
        boundListParams.put("userId", userId);
        UserInfo info = editUserParams.getUserInfo();
        if (info != null) {
            boundListParams.put("boundStationList", info.getExtraInfoByType(5).stream()
                    .map(new ExtraInfoIdGetter()).collect(Collectors.toList()));
            boundListParams.put("boundCompanyList", info.getExtraInfoByType(4).stream()
                    .map(new ExtraInfoIdGetter()).collect(Collectors.toList()));
        }
        // The reply is converted by ElvomexResponseMapper and errors are turned into a value, so
        // this side of the zip always emits.
        return userApi.updateUsers(true, boundListParams)
                .map(new ElvomexResponseMapper())
                .onErrorReturn(new ErrorToResponseFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getLoginToken(UserParam userParam, boolean isNeedClose) {
        return logout(userParam);
    }

    /**
     * 用户ID为空时返回 null，使后续转为按角色查询当前用户
     */
    public final BaseResponse cacheUserInfo(UserInfo userInfo) throws Throwable {
        // Returning null makes RxJava's map signal an error, which getCurrentUserInfo's
        // onErrorResumeNext catches.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            cachedUserInfo = userInfo;
            return new BaseResponse<>(userInfo);
        }
        return null;
    }

    /**
     * Fetches the server's secure policy and turns it into a rule through buildVerificationRule.
     */
    public final Observable<VerificationRuleInfo> getPasswordRule() {
        return getSecurePolicy().map(policy -> buildVerificationRule(policy));
    }

    @Override
    public Observable<BaseResponse<List<RoleInfo>>> getRolesByParent(String parentNodeDn) {
        // The parent node is sent under the key "company-dn".
        Map<String, Object> condition = new ArrayMap<>(1);
        condition.put("company-dn", parentNodeDn);
        return userApi.getCompanyRoles(condition)
                .map(new RoleListMapper());
    }

    /**
     * Marks the user logged in, installs the session headers and params, and stores the refresh
     * token for the next refresh-token login.
     */
    public void saveLoginState(LoginResult loginResult, UserParam userParam) {
        serviceConnector.setUserParam(userParam);
        ContProviderUtils.put("login", true);
        accessToken = loginResult.getAccessToken();
        HttpSession retrofitManager = serviceConnector.getRetrofit();
        if (retrofitManager != null) {
            AppLogger.info(TAG, "set token and roaRand to interceptor");
            String clientLocal = BaseApp.getContext().getString(R.string.local_language);
            retrofitManager.putHeader("locale", clientLocal);
            retrofitManager.putHeader(BSP_SESSION_HEADER, loginResult.getAccessToken());
            retrofitManager.putParam(ROA_RAND_HEADER, loginResult.getRoaRand());
            retrofitManager.putParam(REQUESTED_WITH_HEADER, XML_HTTP_REQUEST);
        }

        // The refresh token is written only when present; otherwise the token stored earlier stays
        // in place.
        if (!StringUtils.isNullSting(loginResult.getRefreshToken())) {
            SharedPreferencesUtils.getInstances().putString(refreshTokenKey, loginResult.getRefreshToken());
        }
    }

    @Override
    public Observable<BaseResponse<Object>> getScenarioConfig(String trigger) {
        return userApi.deleteAuthorization(trigger);
    }

    /**
     * Ignores the error and queries the current user by roles.
     */
    public final ObservableSource loadCurrentUserOnError(Throwable error) throws Throwable {
        return loadCurrentUser();
    }

    /**
     * A null result or null login data only logs. A code of -101 still installs the session token
     * and roaRand on the session without marking the user logged in. Code 0 gets the same setup
     * through saveLoginState instead.
     */
    public final void applyLoginTokens(BaseResponse<LoginResult> loginResultRes, ElvomexLoginResult elvomexLoginResult,
            HttpSession retrofitManager) {
        if (loginResultRes == null || elvomexLoginResult == null) {
            AppLogger.error(TAG, "response or loginResult is empty.");
            return;
        }
        if (loginResultRes.getCode() == -101) {
            retrofitManager.putHeader(BSP_SESSION_HEADER, elvomexLoginResult.getAccessToken());
            retrofitManager.putParam(ROA_RAND_HEADER, elvomexLoginResult.getRoaRand());
            retrofitManager.putParam(REQUESTED_WITH_HEADER, XML_HTTP_REQUEST);
        }
    }

    @Override
    public Observable<BaseResponse<String>> getContactToken(String contact, String verifyCode,
            String verifyCodeId) {
        // Email addresses go under "email"; anything else is treated as a phone number with a
        // fixed "+86" area code.
        Map<String, Object> params = new HashMap<>(5);
        if (RegexUtils.isEmail(contact)) {
            params.put("email", contact);
        } else {
            params.put("areaCode", "+86");
            params.put("cellPhone", contact);
        }
        params.put("verifyCode", verifyCode);
        params.put("code", verifyCodeId);

        // The code is validated first, and the contact check runs only when validation returns
        // TRUE.
        return validateVerifyCode(verifyCode, verifyCodeId).flatMap(response -> verifyCodeThenSend(params, response));
    }

    @Override
    public Observable<BaseResponse<TwoFactorAuthResult>> verifyTwoFactorAuth(VerifyCodeParam param) {
        return userApi.verifyTwoFactorAuth(param)
                .map(new TwoFactorAuthResultMapper());
    }

    /**
     * Filter params are converted to the server's query map before the user list request.
     */
    public final ObservableSource requestUserList(UserFilterParams userFilterParams) throws Throwable {
        Map<String, Object> param = ElvomexUserServiceUtil.buildUserFilterParams(userFilterParams);
        return userApi.queryUsers(param);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam userParam) {
        // Password grant; buildLoginParam uses the app client id and an empty refresh token for
        // it.
        String grantType = "password";
        return loginByType(grantType, userParam);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkContactUuid(String contact, String uuid) {
        // Sent with an empty verification code and the final flag true, unlike checkVerifyCode,
        // which passes false.
        Map<String, Object> params = ElvomexUserServiceUtil.buildVerifyCodeParams(contact, uuid, "", true);
        return userApi.sendEmailVerificationCode(params)
                .map(new ContactCheckResultMapper());
    }

    /**
     * Fallback when the remote policy fails: the locally registered rule for the same id is
     * returned.
     */
    public final BaseResponse getRuleFallbackMessage(String regId, Throwable throwable) throws Throwable {
        return new BaseResponse<>(sigRegInfoProvider.findRule(regId));
    }

    @Override
    public Observable<BaseResponse<InstallerApplyResponse>> applyInstaller(Map<String, Object> applyParams) {
        return userApi.applyInstaller(applyParams)
                .map(new InstallerApplyWrapper())
                .onErrorReturn(new ThrowableToResponseMapper());
    }

    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam verifyCodeParam) {
        return userApi.sendVerifyCode(verifyCodeParam);
    }

    @Override
    public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String regId) {
        Observable result;
        // Only this id is resolved from the server's password policy, with the local rule as
        // fallback on error; every other id is looked up locally with no request.
        if ("65535#1".equals(regId)) {
            result = getPasswordRule()
                    .map(new VerificationRuleWrapper())
                    .onErrorReturn(error -> getRuleFallbackMessage(regId, (Throwable) error));
        } else {
            result = Observable.just(new BaseResponse<>(sigRegInfoProvider.findRule(regId)));
        }
        return result;
    }

    @Override
    public Observable<BaseResponse<OauthBean>> registerUser(RegisterParam registerParam) {
        return userApi.registerCharge(registerParam).map(new RegisterResultMapper());
    }

    /**
     * Maps a grant type to login parameters. A null type is treated as "" and, like any unknown
     * type, yields null, which loginByType reports as code -999.
     */
    public final ElvomexUserParam buildLoginParam(String grantType, UserParam userParam) {
        String type = Optional.ofNullable(grantType).orElse("");
        switch (type) {
            case "verifyCode":
            case "password":
                return new ElvomexUserParam(grantType, appClientId, "", userParam);
            // A refresh-token login needs a token stored earlier under refreshTokenKey. Without
            // one, the user's password is granted instead.
            case "refreshtoken":
                // A refresh-token login needs a token stored earlier under refreshTokenKey.
                // Without one the user's password is granted instead.
                String refreshToken = SharedPreferencesUtils.getInstances().getString(refreshTokenKey, "");
                if (!StringUtils.isNullSting(refreshToken)) {
                    return new ElvomexUserParam(grantType, appClientId, refreshToken, userParam);
                }
                return buildLoginParam("password", userParam);
            default:
                return null;
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> isUserLocked() {
        return Observable.just(new BaseResponse<>(false));
    }

    @Override
    public Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo() {
        Map<String, Object> params = new HashMap<>();
        // The current time is sent as a parameter on each request for a new picture code.
        params.put("timestamp", System.currentTimeMillis());
        return userApi
                .getPictureVerifyCode(params)
                .map(new VerifyCodeResponseWrapper());
    }

    /**
     * Login parameters are built from the grant type; null parameters end the flow with code -999
     * and a localized failure message, without a request.
     */
    public final Observable<BaseResponse<LoginResult>> loginByType(String grantType, UserParam userParam) {
        ElvomexUserParam elvomexUserParam = buildLoginParam(grantType, userParam);
        if (elvomexUserParam == null) {
            return Observable.just(
                    new BaseResponse<>(-999, BaseApp.getContext().getString(R.string.login_failed_normal)));
        }
        return userApi
                .login(elvomexUserParam)
                .flatMap(response -> handleLoginResult(elvomexUserParam, userParam, response));
    }

    @Override
    public Observable<BaseResponse<PageData<UserInfo>>> queryUsers(UserFilterParams userFilterParams) {
        // A null filter yields code -1 with no request.
        if (userFilterParams == null) {
            return ResponseFactory.errorResponse(-1, "");
        }

        return Observable.just(userFilterParams)
                .flatMap(this::requestUserList)
                .map(resp -> toPageDataResponse(userFilterParams, (BaseResponse) resp));
    }

    @Override
    public Observable<BaseResponse<Boolean>> validateVerifyCode(String verifyCode, String verifyCodeId) {
        Map<String, Object> params = MapUtils.singletonMap("code", verifyCodeId);
        params.put("index", 0);
        if (verifyCode != null && verifyCode.length() > 0) {
            params.put("verifyCode", verifyCode);
        }
        return userApi.preValidateVerifyCode(params);
    }

    @Override
    public Observable<BaseResponse<InstallerRegisterResponse>> submitInstallerRegister(
            Map<String, Object> param) {
        return userApi.registerInstaller(param)
                .map(new WrapInstallerResponseFunction())
                .onErrorReturn(new SubmitRegisterErrorMapper());
    }

    /**
     * Fallback user lookup through role names, built by toUserInfoResponse.
     */
    @NonNull
    public final Observable<BaseResponse<UserInfo>> loadCurrentUser() {
        return userApi.getUserRoles()
                .map(resp -> toUserInfoResponse(resp));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginFallback(UserParam userParam) {
        // Verification-code grant, passed through unchanged by buildLoginParam.
        String grantType = "verifyCode";
        return loginByType(grantType, userParam);
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam userParam) {
        clearLoginState();
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("appClientId", userParam.getAppClientId());
        serviceConnector.setUserParam(null);
        SharedPreferencesUtils.getInstances().putString(refreshTokenKey, "");
        return userApi
                .logout(params)
                .map(new ResponseToResultMapper());
    }

    @Override
    public Observable<BaseResponse<Integer>> checkVerifyCode(String contact, String optType,
            String verifyCode) {
        // Built with the final flag false, so the verification code is checked; the reply's data
        // is passed on as the result.
        Map<String, Object> param = ElvomexUserServiceUtil.buildVerifyCodeParams(contact, optType, verifyCode, false);

        return userApi.sendEmailVerificationCode(param)
                .map(new ResponseToDataMapper());
    }

    /**
     * Feature setup after a successful login: the three remittance features are added as supported
     * for every platform. Only "net_eco" also queries the server's license features and applies
     * them. The original login response is returned whether or not that query succeeds.
     */
    public final Observable<BaseResponse<LoginResult>> handleLoginResponse(BaseResponse<LoginResult> response) {
        LICENSE_REMITTANCE_FEATURES.forEach(feature ->
                SupportFeatureHelper.addSupportFeature(feature, true, serviceConnector.getSupportFeature()));
        if (!"net_eco".equals(this.getPlatformType())) {
            return Observable.just(response);
        }
        return userApi.querySupportFeatures()
                .doOnNext(this::applyLicenseFeatures)
                .map(resp -> response)
                .onErrorReturn(error -> response);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isUserExists(String username) {
        return Observable.just(new BaseResponse<>(true));
    }

    /**
     * Reads the platform type through the current connector's parameters; no connector gives "".
     */
    public final String getPlatformType() {
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
    }

    @Override
    public Observable<BaseResponse<OauthBean>> changePasswordOauth(ChangePwdBean changePwdBean) {
        // Same dispatch as changePassword, but results are shaped as OauthBean responses; a null
        // bean or an unknown type yields the unsupported result.
        if (changePwdBean == null) {
            return UnsupportedResults.unsupported();
        }
        if ("modify_password".equals(changePwdBean.getChangePwdType())) {
            Map<String, String> param = new HashMap<>(2);
            param.put("currentValue", changePwdBean.getOldPwd());
            param.put("newValue", changePwdBean.getNewPwd());
            return userApi.modifyPassword(param).map(new ModifyPwdOauthMapper());
        }
        if ("modify_force_user_password".equalsIgnoreCase(changePwdBean.getChangePwdType())) {
            Map<String, String> param = new HashMap<>(3);
            param.put("currentValue", changePwdBean.getOldPwd());
            param.put("newValue", changePwdBean.getNewPwd());
            param.put("accessToken", this.accessToken);
            return userApi.initializePassword(param).map(new ForceModifyPwdOauthMapper());
        }

        return UnsupportedResults.unsupported();
    }

    /**
     * Looks up the company for a user id and converts the reply to an ExtraInfo.
     */
    public final Observable<ExtraInfo> queryExtraInfo(int id) {
        return userApi.lookupCompany(id)
                .map(new ElvomexResponseConverter());
    }

    public Observable<BaseResponse<EmailPhoneInfoBean>> queryEmailPhoneInfo(boolean isAnon) {
        return userApi.getUserContactInfo(isAnon);
    }

    @Override
    public Observable<Object> handleRequest(Map<String, Object> map) {
        return userApi.submitSelfRegister(map);
    }

    /**
     * Runs the contact check only when the verification step returned TRUE; FALSE or null ends
     * with code -1 and a "wrong code" message.
     */
    public final ObservableSource verifyCodeThenSend(Map<String, Object> params, BaseResponse<Boolean> response)
            throws Throwable {
        if (Boolean.TRUE.equals(response.getData())) {
            return userApi.checkUserContact(params)
                    .map(new DeployResponseMapper());
        }
        return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.verify_code_wrong)));
    }

    @Override
    public Observable<Object> getPendingTask() {
        return userApi.getRoleOperations();
    }

    /**
     * Builds the edit map and sends it through the createUser request.
     */
    public final ObservableSource updateUserRequest(EditUserParams editUserParams) throws Throwable {
        Map<String, Object> updateUserParams = ElvomexUserServiceUtil.buildEditUserParams(editUserParams);
        return userApi.createUser(updateUserParams);
    }

    /**
     * 根据网管策略生成密码校验规则
     *
     * @param policy 网管策略
     * @return 密码校验规则
     */
    public final VerificationRuleInfo buildVerificationRule(ElvomexSecurePolicy policy) throws Throwable {
        // Edge data center platforms build the rule directly from the policy. Others pick the
        // strong local rule only when both the special-character and uppercase minimums are above
        // zero. Example: minSpecCharNum 1 and minUppercaseNum 0 select the "_weak" variant.
        if ("edge_data_center".equals(getPlatformType())) {
            return PasswordRuleBuilder.buildRule(policy);
        }
        SigRegInfo sigRegInfo;
        if (policy.getMinSpecCharNum() > 0 && policy.getMinUppercaseNum() > 0) {
            sigRegInfo = sigRegInfoProvider.findInfo("65535#1");
        } else {
            sigRegInfo = sigRegInfoProvider.findInfo("65535#1" + WEAK_CONFIG_SUFFIX);
        }
        // Length limits always come from the server policy, overriding the local rule's values.
        sigRegInfo.setMinLen(policy.getValueMinLength());
        sigRegInfo.setMaxLen(policy.getValueMaxLength());
        return sigRegInfoProvider.toVerificationRule(sigRegInfo);
    }

    /**
     * Success gives an empty response. On failure the server message is first translated; when no
     * translation exists, blockingFirst waits on the calling thread for the password rule's
     * description. If that lookup fails, the fixed invalid-password tip is used. Failures always
     * use code -1.
     */
    public final BaseResponse parseUpdateUserResponse(Object userGson) throws Throwable {
        JSONObject result = new JSONObject(JsonUtil.objectToJson(userGson));
        boolean isSuccess = result.optBoolean("success", false);
        if (isSuccess) {
            return new BaseResponse<UserInfo>();
        }
        String message = result.optString("message");
        String formatErrorMsg = PasswordErrorMessages.resolveErrorMessage(message);
        String verifyMsg = TextUtils.isEmpty(formatErrorMsg) ? (String) getVerificationRule("65535#1")
                .map(new VerificationRuleInfoExtractor())
                .map(new RuleDescriptionGetter())
                .onErrorReturn(new InvalidPassTipFunction())
                .blockingFirst() : formatErrorMsg;
        return new BaseResponse<UserInfo>(-1, verifyMsg);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserById(String id) {
        // Both requests must emit for the zip to produce a value; an error from either fails the
        // whole result.
        int uid = StringUtils.strToInt(id);
        return Observable.zip(userApi.getUserInfo(uid), queryExtraInfo(uid), new ResponseExtraInfoCombiner());
    }

    @Override
    public Observable<BaseResponse<Object>> getScenarioData(String trigger) {
        return userApi.createAuthorization(trigger);
    }

    @Override
    public Observable<BaseResponse<Boolean>> editUser(String userId, EditUserParams editUserParams) {
        return Observable.zip(buildBoundListParams(userId, editUserParams),
                buildUpdateUserParams(userId, editUserParams), new MergeResponsesFunction());
    }

    /**
     * The access token is stored whenever the reply has data, even on a failed login, and the
     * session gets the locale header. Login state is saved only when the parsed code is 0, with a
     * missing parse counting as -1. A non-zero server code returns the parsed result directly;
     * code 0 continues into the feature setup of handleLoginResponse.
     */
    public final ObservableSource handleLoginResult(ElvomexUserParam elvomexUserParam, UserParam userParam,
            BaseResponse<ElvomexLoginResult> response) throws Throwable {
        BaseResponse<LoginResult> loginResultRes = ElvomexUserServiceUtil.parseLoginResult(
                elvomexUserParam.getGrantType(), response.getData());
        if (response.getData() != null) {
            accessToken = response.getData().getAccessToken();
            HttpSession retrofitManager = serviceConnector.getRetrofit();
            if (retrofitManager != null) {
                String clientLocal = BaseApp.getContext().getString(R.string.local_language);
                retrofitManager.putHeader("locale", clientLocal);
                applyLoginTokens(loginResultRes, response.getData(), retrofitManager);
            }
        }

        Integer code = Optional.ofNullable(loginResultRes)
                .map(BaseResponse::getCode)
                .orElse(-1);
        if (code == 0) {
            saveLoginState(loginResultRes.getData(), userParam);
        }
        if (response.getCode() != 0) {
            return Observable.just(loginResultRes);
        }
        return handleLoginResponse(loginResultRes);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPermission(UserPermissionInfo userPermissionInfo) {
        return getCurrentUserInfo()
                .map(resp -> checkUserPermission(userPermissionInfo, resp));
    }
}

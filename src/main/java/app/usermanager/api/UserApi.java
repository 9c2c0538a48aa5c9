package app.usermanager.api;

import androidx.annotation.NonNull;

import app.renbedor.api.UnsupportedResults;
import app.connect.ConnectParam;
import app.login.adapters.EmptyResponseFactory;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.saas.bean.CollectionRecord;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.ClauseBean;
import com.velrotia.app.platform.usermanager.bean.EditUserParams;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;
import com.velrotia.app.platform.usermanager.bean.IVerifyCodeInfo;
import com.velrotia.app.platform.usermanager.bean.InstallerApplyResponse;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.OauthBean;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.platform.usermanager.bean.RegisterParam;
import com.velrotia.app.platform.usermanager.bean.ResetPwdParams;
import com.velrotia.app.platform.usermanager.bean.ResetSecretCodeParams;
import com.velrotia.app.platform.usermanager.bean.RoleInfo;
import com.velrotia.app.platform.usermanager.bean.SendRegisterVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.SendVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserFilterParams;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.UserState;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platform.usermanager.userpermission.UserPermissionInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * 用户授权相关服务
 *
 */
public interface UserApi {
    /**
     * 同步用户中心的禁止状态
     *
     * @return 结果，true：禁止，false：不禁止
     */
    default Observable<BaseResponse<Boolean>> isUserLocked() {
        // Every method here is a fallback that implementations override for what they support. By
        // default the user is reported as not locked, so nothing blocks login without an override.
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * 验证用户名密码是否匹配
     *
     * @param authParam 用户名、密码信息
     * @return BaseResponse 验证结果
     */
    default Observable<BaseResponse<Boolean>> verifyAuth(UserParam authParam) {
        // False by default, so credentials never match unless an implementation verifies them.
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * Verify password
     *
     * @param pw 密码
     * @return 验证结果
     */
    default Observable<BaseResponse<String>> verifyPassword(String pw) {
        // Fails with code -10 and the generic login-failed text. The text is looked up from
        // BaseApp's context on each call, not cached.
        return Observable.just(new BaseResponse<>(-10,
                BaseApp.getContext().getString(com.velrotia.app.platform.R.string.login_failed_normal)));
    }

    /**
     * 登录用户中心, 获取登录证书
     *
     * @param authParam 用户密码
     * @return BaseResponse 登录结果
     */
    default Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
        // Without an override, the stream carries the UnsupportedResults result instead of a login
        // result.
        return UnsupportedResults.unsupported();
    }

    /**
     * 使用二次认证过后的token进行登录调用。
     *
     * @param authParam token
     * @return BaseResponse 登录结果
     */
    default Observable<BaseResponse<LoginResult>> loginByAuth(UserParam authParam) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 登录用户中心, 获取登录证书
     *
     * @param authParam 用户密码
     * @return BaseResponse 登录结果
     */
    default Observable<BaseResponse<LoginResult>> loginFallback(UserParam authParam) {
        // Same -10 code and message as verifyPassword, so a fallback login fails unless
        // overridden.
        return Observable.just(new BaseResponse<>(-10,
                BaseApp.getContext().getString(com.velrotia.app.platform.R.string.login_failed_normal)));
    }

    /**
     * 登出
     *
     * @return 登出结果
     */
    default Observable<BaseResponse<Object>> logout() {
        // Only the UserParam overload below feeds logoutAndCheck. Overriding this no-argument form
        // leaves that check unchanged.
        return UnsupportedResults.unsupported();
    }

    /**
     * 登出
     *
     * @param authParam 授权信息
     * @return 登出结果
     */
    default Observable<BaseResponse<String>> logout(UserParam authParam) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 登出及检查
     *
     * @param authParam 授权信息
     * @return The check result.
     */
    default Observable<BaseResponse<Boolean>> logoutAndCheck(UserParam authParam) {
        // Built on logout(authParam). Any emitted response maps to true through ResponseMapper. An
        // error from logout skips map and reaches the subscriber unchanged.
        return logout(authParam).map(new ResponseMapper());
    }

    /**
     * 检测是否有重复的条件
     *
     * @return 检测结果
     */
    default Observable<BaseResponse<Boolean>> checkQueryExists(Map<String, Object> queryMap) {
        // Returns an error result, unlike the false or empty defaults. Callers must handle a
        // failure here, not read it as "no duplicate".
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 使用用户密码登录
     *
     * @param password 登录密码
     * @return 登录结果
     */
    default Observable<BaseResponse<LoginResult>> loginByPassword(String password) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据用户名前缀模糊查询用户名
     * 当前端输入之后，需要用户名补齐的时候需要
     *
     * @param userName 用户名
     * @return 用户名列表
     */
    default Observable<BaseResponse<List<String>>> listUserNames(String userName) {
        // An empty list as a success, so name completion offers nothing instead of failing.
        return Observable.just(new BaseResponse<>(new ArrayList<>()));
    }

    /**
     * 获取当前用户的session key
     *
     * @return session key
     */
    default Observable<BaseResponse<String>> getSessionKey() {
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取字符串结果
     *
     * @return 结果
     */
    default Observable<BaseResponse<String>> getTextResult() {
        return UnsupportedResults.unsupported();
    }

    /**
     * 无返回数据的请求
     *
     * @return 请求结果
     */
    default Observable<BaseResponse<Void>> getVoidResult() {
        return UnsupportedResults.unsupported();
    }

    /**
     * 刷新登录token
     *
     * @param refreshToken 刷新token
     * @return 最新的登录token
     */
    default Observable<BaseResponse<LoginResult>> refreshLoginToken(String refreshToken) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取登录token
     *
     * @param authParam   用户名密码
     * @param isNeedClose 是否需要关闭
     * @return 登录token
     */
    default Observable<BaseResponse<String>> getLoginToken(UserParam authParam, boolean isNeedClose) {
        // Succeeds with an empty string whatever the arguments; isNeedClose is not used. A success
        // here does not mean a token was obtained.
        return Observable.just(new BaseResponse<>(""));
    }

    /**
     * 设置当前是否已经登录的状态
     *
     * @param isLogin 是否已经登录
     * @return 设置结果
     */
    default Observable<BaseResponse<Boolean>> setLoginStatus(Boolean isLogin) {
        // Unsupported by default, so a caller cannot rely on the login status being stored.
        return UnsupportedResults.unsupported();
    }

    /**
     * 使用token登录
     *
     * @param authParam 授权信息
     * @return BaseResponse
     */
    default Observable<BaseResponse<LoginResult>> loginWithToken(UserParam authParam) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 执行远程请求
     *
     * @param param 请求参数
     * @return 请求结果
     */
    default Observable<Object> handleRequest(Map<String, Object> param) {
        // Code -1 with an empty message. Several request-style defaults below return the same
        // shape.
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 确认协议
     *
     * @param signParams 签署参数
     * @return 签署结果
     */
    default Observable<BaseResponse<Boolean>> confirmAgreement(AgreementOperationParams signParams) {
        // False is a normal response meaning not confirmed, not an error.
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * 签署协议
     *
     * @param signParams 签署参数
     * @return 签署结果
     */
    default Observable<BaseResponse<Boolean>> signAgreement(AgreementOperationParams signParams) {
        // As with confirmAgreement, false is a normal response, not an error.
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * get agreement by scenario and language
     *
     * @param scenario 场景
     * @param language 语言
     * @return 协议
     */
    default Observable<BaseResponse<AgreementBean>> getAgreementInfo(String scenario, String language) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取协议列表
     *
     * @param agreementTypes 协议类型列表
     * @return 协议列表
     */
    default Observable<BaseResponse<List<AgreementInfo>>> queryAgreements(List<String> agreementTypes) {
        // Empty response rather than an error, so callers see no agreements.
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * 查询用户待签署的协议类型
     *
     * @param userName 用户名
     * @return 协议类型列表
     */
    default Observable<BaseResponse<List<String>>> queryAgreements(String userName) {
        // Empty by default, so no agreement is asked for.
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * 查询是否自动登录
     *
     * @return 自动登录结果
     */
    default Observable<BaseResponse<LoginResult>> queryAutoLogin() {
        return UnsupportedResults.unsupported();
    }

    /**
     * 更新用户密码信息
     *
     * @param bean 修改参数
     * @return 修改结果
     */
    default Observable<BaseResponse<Integer>> changePassword(ChangePwdBean bean) {
        return ServiceErrors.errorResult("not support.");
    }

    /**
     * 校验当前密码
     *
     * @param bean 修改参数
     * @return 修改结果
     */
    default Observable<BaseResponse<Integer>> checkVerifyCode(ChangePwdBean bean) {
        // checkVerifyCode has overloads taking ChangePwdBean, VerifyCodeParam or three strings. A
        // bare null passed to the one-argument form does not compile, because both single-object
        // overloads match.
        return ServiceErrors.errorResult("not support.");
    }

    /**
     * 获取联系方式对应的token
     *
     * @param contact      邮箱 or 手机号
     * @param verifyCode   验证码
     * @param verifyCodeId 验证码ID
     * @return token
     */
    default Observable<BaseResponse<String>> getContactToken(String contact, String verifyCode, String verifyCodeId) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 检查联系方式
     *
     * @param contact 手机号 or 邮箱
     * @param uuid    uuid
     * @return 结果
     */
    default Observable<BaseResponse<Boolean>> checkContactUuid(String contact, String uuid) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 校验验证码
     *
     * @param verifyCode   验证码
     * @param verifyCodeId 验证码ID
     * @return 校验结果
     */
    default Observable<BaseResponse<Boolean>> validateVerifyCode(String verifyCode, String verifyCodeId) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据编码请求数据
     *
     * @param code 编码
     * @return 请求结果
     */
    default Observable<BaseResponse<String>> getCodeValue(String code) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return 用户信息
     */
    default Observable<BaseResponse<UserInfo>> getUserById(String userId) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 修改WiFi密码
     *
     * @param changeWifiPd 是否修改WiFi密码
     * @param pw           新密码
     * @return 修改结果
     */
    default Observable<BaseResponse<String>> changeWifiPassword(boolean changeWifiPd,
                                                                String pw) {
        // Same -10 code and login-failed text as verifyPassword, but the text comes through Kits.
        // changeWifiPd and pw are not used.
        return Observable.just(new BaseResponse<>(-10,
                Kits.getString(com.velrotia.app.platform.R.string.login_failed_normal)));
    }

    /**
     * 获取cloudwifi密码
     *
     * @return 获取结果
     */
    default Observable<BaseResponse<String>> getWifiPassword() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询设备的网络连接状态
     *
     * @return 连接状态; not supported unless a service answers it
     */
    default Observable<BaseResponse<String>> queryConnectionStatus() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 更新用户配置信息
     *
     * @param userId         用户ID
     * @param editUserParams 配置信息
     * @return 更新结果
     */
    default Observable<BaseResponse<Boolean>> editUser(String userId, EditUserParams editUserParams) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 更新用户信息
     *
     * @param editUserParams 配置信息
     * @return 更新后的用户信息
     */
    default Observable<BaseResponse<UserInfo>> updateUserInfo(EditUserParams editUserParams) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 处理请求
     *
     * @param param 请求参数
     * @return 请求结果
     */
    default Observable<BaseResponse<Object>> handleMapRequest(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 校验操作权限
     *
     * @param userPermissionInfo 权限信息
     * @return 校验结果
     */
    default Observable<BaseResponse<Boolean>> checkPermission(UserPermissionInfo userPermissionInfo) {
        // Grants every permission unless overridden. An implementation that enforces permissions
        // must override this.
        return Observable.just(new BaseResponse<>(true));
    }

    /**
     * 要验证的总数
     *
     */
    default Observable<BaseResponse<Integer>> getVerifyCodeCount(VerifyCodeParam param) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 传递信号列表
     */
    default Observable<BaseResponse<String>> exportSignals(List<BinSignalParam> signals) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 判断是否已经登陆
     */
    default Observable<BaseResponse<Boolean>> isLoggedIn() {
        // Reports logged out by default.
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * 判断用户是否存在，主要用于遗忘密码等场景校验账号是否存在
     *
     */
    default Observable<BaseResponse<Boolean>> isUserExists(String userName) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 校验用户是否具有邮箱等联系方式
     *
     */
    default Observable<BaseResponse<Boolean>> checkValueValid(String checkValue) {
        // Error result rather than false, so "no contact" and "unsupported" differ for callers.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 发送验证码
     */
    default Observable<BaseResponse<Boolean>> sendVerifyCode(SendVerifyCodeParam param) {
        // Code -1 with an empty message, so no code is reported as sent.
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 校验验证码
     *
     */
    default Observable<BaseResponse<Integer>> checkVerifyCode(VerifyCodeParam param) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 发送安装商注册的验证码
     */
    default Observable<BaseResponse<InstallerRegisterResponse>> sendRegisterVerifyCode(SendRegisterVerifyCodeParam param) {
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 根据验证码登录
     */
    default Observable<BaseResponse<LoginResult>> loginWithVerifyCode(String account, String password,
                                                                      String verifyCode) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 重置密码时检查验证码
     *
     * @param contact 可能是邮箱或者手机号
     * @param uuid uuid
     * @param verifyCode 验证码
     * @return 检查情况
     */
    default Observable<BaseResponse<Integer>> checkVerifyCode(String contact,String uuid,String verifyCode){
        // Three-string overload of checkVerifyCode; it fails with an error result like the
        // ChangePwdBean form.
        return ServiceErrors.errorResult("not support.");
    }

    /**
     * 重置密码
     *
     * @param resetPwdParams 请求参数
     * @return 重置密码结果
     */
    default Observable<BaseResponse<Boolean>> resetPassword(ResetPwdParams resetPwdParams){
        return ServiceErrors.errorResult("not support.");
    }

    /**
     * 注册用户中心账号
     */
    default Observable<BaseResponse<OauthBean>> registerUser(RegisterParam params){
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 更新用户密码，通过邮箱
     *
     */
    default Observable<BaseResponse<OauthBean>> changePasswordOauth(ChangePwdBean bean){
        return ServiceErrors.errorResult("not support.");
    }

    /**
     * 签署条款，安装商注册使用
     *
     * @return 签署结果
     */
    default Observable<BaseResponse<Object>> confirmLegalClauses(String legalClauseIds){
        return UnsupportedResults.unsupported();
    }

    /**
     * 提交条款
     *
     * @param legalClauseIds 条款ID
     * @return 提交结果
     */
    default Observable<BaseResponse<Object>> signLegalClauses(String legalClauseIds){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取协议
     *
     * @param scenario 场景
     * @param language 语言
     * @return 协议
     */
    default Observable<BaseResponse<AgreementBean>> getAgreement(String scenario,String language){
        return ServiceErrors.errorResult("not support");
    }

    /**
     * get private scenario url
     *
     * @param scenario url tag value
     * @return private scenario url
     */
    default Observable<BaseResponse<PrivateStatusBean>> getPrivateStatus(String scenario){
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取当前用户信息
     */
    default Observable<BaseResponse<UserInfo>> getCurrentUserInfo(){
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据父节点获取角色列表
     *
     * @param parentNodeDn 父节点dn
     * @return 结果
     */
    default Observable<BaseResponse<List<RoleInfo>>> getRolesByParent(String parentNodeDn){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取签署协议内容
     *
     */
    default Observable<BaseResponse<AgreementBean>> getAgreementByMap(Map<String, Object> param){
        return UnsupportedResults.unsupported();
    }

    /**
     * 批量获取用户信息详情
     *
     */
    default Observable<BaseResponse<PageData<UserInfo>>> queryUsers(UserFilterParams userFilterParams){
        return UnsupportedResults.unsupported();
    }

    /**
     * 查询在用户名和手机号之间重复的数量
     *
     * @param queryMap 查询条件
     */
    default Observable<BaseResponse<Integer>> countByQuery(@QueryMap Map<String, String> queryMap){
        // Unsupported by default; no count is produced.
        return UnsupportedResults.unsupported();
    }

    /**
     * 验证当前token
     *
     */
    default Observable<BaseResponse<Boolean>> checkAuthStatus(){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取场景数据
     *
     * @param scenario 场景
     */
    default Observable<BaseResponse<Object>> getScenarioData(String scenario){
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 链接设备
     */
    default Observable<BaseResponse<Boolean>> bindConnection(String appId, ConnectParam connParam, String userAccount){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取场景配置
     *
     * @param scenario 场景
     */
    default Observable<BaseResponse<Object>> getScenarioConfig(String scenario){
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取关联的账号id
     */
    default Observable<String> getLoginSessionId(){
        // Emits a bare String, not a BaseResponse, so there is no response code to check.
        return UnsupportedResults.unsupported();
    }

    /**
     * 以密码发起请求
     *
     * @param password 密码
     * @return 请求结果
     */
    default Observable<BaseResponse<Response>> requestWithPassword(String password){
        return UnsupportedResults.unsupported();
    }

    /**
     * 验证码验证
     *
     */
    default Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam param){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取校验规则
     */
    default Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String ruleType){
        // The only default here that fails through onError, with ruleType as the exception
        // message. Subscribers need an error handler.
        return Observable.error(new UnsupportedOperationException(ruleType));
    }

    /**
     * 获取验证码信息
     */
    default Observable<BaseResponse<IVerifyCodeInfo>> getVerifyCodeInfo(){
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 双因子认证
     */
    default Observable<BaseResponse<TwoFactorAuthResult>> verifyTwoFactorAuth( VerifyCodeParam param){
        // Uses -10, not the -1 used by the neighbouring verification defaults.
        return ResponseFactory.errorResponse(-10, "");
    }

    /**
     * 获取是否开启双因子
     */
    default Observable<Boolean> isTwoFactorEnabled(){
        // Emits a bare Boolean stream, but unsupported by default, so enabled and disabled cannot
        // be told apart without an override.
        return UnsupportedResults.unsupported();
    }

    /**
     * 增加采集记录
     */
    default Observable<List<CollectionRecord>> addCollectionRecord(CollectionRecord record){
        return UnsupportedResults.unsupported();
    }

    /**
     * 提交采集记录
     */
    default Observable<String> uploadCollectionRecords(List<CollectionRecord> list){
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取协议内容列表
     *
     */
    default Observable<List<ClauseBean>> getLegalClauses(String applySite, String appID, boolean isGuest,
                                                         String legalClauseTypes){
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据应用ID获取条款列表
     *
     * @param appId 应用ID
     * @return 条款列表
     */
    default Observable<List<ClauseBean>> getClauses(String appId){
        return UnsupportedResults.unsupported();
    }

    /**
     * 判断版本跟后台的版本是否开启
     */
    default Observable<BaseResponse<Boolean>> isEnabled(){
        // Reported as enabled unless an implementation checks the backend.
        return Observable.just(new BaseResponse<>(true));
    }

    /**
     * 安装商注册
     */
    @Deprecated
    default Observable<BaseResponse<InstallerRegisterResponse>> registerInstaller(Map<String, Object> param){
        // Deprecated; same -1 failure as submitInstallerRegister.
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * Checks whether offline login is supported.
     * Returns {@code true} if offline login is supported, {@code false} otherwise.
     */
    default boolean isOfflineLoginSupported(){
        // Synchronous, unlike the other methods. Offline login is off unless overridden.
        return false;
    }

    /**
     * 校验操作权限
     *
     */
    @Deprecated
    default Observable<BaseResponse<Boolean>> checkOperationPermission(@NonNull OperationType operationType){
        // Deprecated; like checkPermission it grants every operation by default.
        return Observable.just(new BaseResponse<>(true));
    }

    /**
     * 重置ak/as
     */
    default Observable<BaseResponse<OauthBean>> resetSecretCode(ResetSecretCodeParams params){
        // Fails with an error result, so no new credentials are returned.
        return ServiceErrors.errorResult("nor suuport.");
    }

    /**
     * 提交人员信息（注册）
     */
    default Observable<BaseResponse<InstallerRegisterResponse>> submitInstallerRegister(Map<String, Object> param){
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 提交申请
     */
    default Observable<BaseResponse<InstallerApplyResponse>> applyInstaller(Map<String, Object> param){
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 获取用户状态
     *
     * @param userParam 用户参数
     * @return 用户状态
     */
    default Observable<BaseResponse<UserState>> getUserState(UserParam userParam){
        // Only the code is set. Data and message stay as the no-argument constructor leaves them.
        BaseResponse<UserState> response = new BaseResponse<>();
        // -1 marks the state as unavailable, matching the other -1 defaults.
        response.setCode(-1);
        return Observable.just(response);
    }

    /**
     * 清除用户信息
     */
    default void clearCache(){
    }

    /**
     * 释放资源
     */
    default void release(){
    }

    /**
     * Whether the signed-in user may change the guarded (battery) settings; the configuration views
     * then ask for the secondary authentication. A service that grants no such right reports false.
     */
    default boolean isAuthorized() {
        return false;
    }

    /**
     * Whether the secondary authentication (the password asked again before a guarded setting is
     * written) has passed in this session; until then the setting pages ask for it.
     */
    default Boolean getSecondaryAuthState() {
        return false;
    }

    /**
     * 待处理任务
     *
     */
    default Observable<Object> getPendingTask(){
        // Code -1 with an empty message, wrapped in a plain Object stream.
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 查询需强制修改默认密码的用户
     *
     */
    default Observable<BaseResponse<List<ForceUpdateDefaultPass.UserInfo>>> listForceUpdateUsers(
        Map<String, Object> params){
        // Code -1, so no users are listed unless overridden.
        return ResponseFactory.errorResponse(-1, "");
    }

    /**
     * 查询使用默认密码的用户
     */
    default Observable<BaseResponse<List<ForceUpdateDefaultPass.UserInfo>>> queryDefaultPassUsers(
        Map<String, Object> params){
        // Same -1 failure as listForceUpdateUsers.
        return ResponseFactory.errorResponse(-1, "");
    }
}

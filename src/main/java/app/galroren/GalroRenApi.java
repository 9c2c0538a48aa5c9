/*
 * Declares remote account operations: verification codes, account binding and unbinding, token and
 * profile lookups, contact and password changes, and account deletion. Methods take either request
 * beans or plain string fields. Results reach callers through RxJava 3 Observables that they
 * subscribe to, with payloads ranging from Boolean and String to beans and untyped Object.
 */
package app.galroren;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.CheckPwdParamBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.galroren.bean.GetVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.NationCodeBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every call returns an Observable around a BaseResponse, except getRegion, which wraps a bare String.
 */
public interface GalroRenApi {
    /**
     * Shares the GetVerifyCodeBean request type and the Boolean payload with sendVerifyCode.
     */
    Observable<BaseResponse<Boolean>> getVerifyCode(GetVerifyCodeBean bodyBean);

    /**
     * Returns the same CheckVerifyResponseBean payload as checkPassword.
     */
    Observable<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(CheckVerifyCodeBean bodyBean);

    /**
     * Takes the request body as a ready-made string rather than a bean.
     */
    Observable<BaseResponse<Object>> bindAccount(String body);

    Observable<BaseResponse<Object>> unbindAccount(String userId);

    Observable<BaseResponse<String>> getAccountName();

    Observable<BaseResponse<String>> getAccountId();

    Observable<String> getRegion();

    Observable<BaseResponse<Boolean>> sendVerifyCode(GetVerifyCodeBean getVerifyCodeBean);

    Observable<BaseResponse<Object>> logout();

    Observable<BaseResponse<CheckVerifyResponseBean>> checkPassword(CheckPwdParamBean bean);

    /**
     * Sends and receives the same EnergyUserBean type.
     */
    Observable<BaseResponse<EnergyUserBean>> updateUser(EnergyUserBean user);

    /**
     * Takes the old password and the new one twice; updatePassword differs by also taking a user
     * id.
     */
    Observable<BaseResponse<Object>> changePassword(String oldPassword, String newPassword, String verifyPassword);

    Observable<BaseResponse<Object>> deleteAccount(String userId);

    Observable<BaseResponse<Object>> queryAccountStatus(String userId);

    Observable<BaseResponse<Object>> resetPassword(String newPassword, String repeatNewPassword, String code, String userId);

    /**
     * The annotations allow phone to be null but require verifyCode to be non-null.
     */
    Observable<BaseResponse<Object>> bindPhone(@Nullable String phone, @NonNull String verifyCode);

    /**
     * Credentials and region go as separate strings, and the payload is a String.
     */
    Observable<BaseResponse<String>> getUserToken(String userId, String password, String region);

    Observable<BaseResponse<Object>> bindEmail(String userId, String email, String verificationCode, String password);

    Observable<BaseResponse<Object>> verifyEmail(String email, String verificationCode, String password);

    Observable<BaseResponse<Object>> getUserInfo(String userId);

    Observable<BaseResponse<NationCodeBean>> getNationCodes();

    /**
     * 更新手机号
     *
     * @param email           邮箱号
     * @param phone           手机号
     * @param verificationCode 验证码
     * @return 响应的 Observable
     */
    Observable<BaseResponse<Object>> updatePhone(String email, String phone, String verificationCode);

    /**
     * 更新邮箱号
     *
     * @param phone 手机号
     * @param email   邮箱号
     * @return 响应的 Observable
     */
    Observable<BaseResponse<Object>> updateEmail(String phone, String email);

    /**
     * 更新密码
     *
     * @param userId            用户id
     * @param currentPassword   当前密码
     * @param newPassword       新密码
     * @param repeatNewPassword 重复的新密码
     * @return 响应的 Observable
     */
    Observable<BaseResponse<Object>> updatePassword(String userId, String currentPassword,
        String newPassword, String repeatNewPassword);
}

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

import gj.i0_2;

/**
 * Every call returns an i0_2 around a BaseResponse, except getRegion, which wraps a bare String.
 */
public interface GalroRenApi {
    i0_2<BaseResponse<Boolean>> getVerifyCode(GetVerifyCodeBean bodyBean);

    i0_2<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(CheckVerifyCodeBean bodyBean);

    /**
     * Takes a raw String body where the other calls take a bean or separate fields.
     */
    i0_2<BaseResponse<Object>> bindAccount(String body);

    i0_2<BaseResponse<Object>> unbindAccount(String userId);

    i0_2<BaseResponse<String>> getAccountName();

    i0_2<BaseResponse<String>> getAccountId();

    i0_2<String> getRegion();

    i0_2<BaseResponse<Boolean>> sendVerifyCode(GetVerifyCodeBean getVerifyCodeBean);

    i0_2<BaseResponse<Object>> logout();

    i0_2<BaseResponse<CheckVerifyResponseBean>> checkPassword(CheckPwdParamBean bean);

    i0_2<BaseResponse<EnergyUserBean>> updateUser(EnergyUserBean user);

    /**
     * The new password and its repeat are sent as separate values, and nothing here compares them.
     */
    i0_2<BaseResponse<Object>> changePassword(String oldPassword, String newPassword, String verifyPassword);

    i0_2<BaseResponse<Object>> deleteAccount(String userId);

    i0_2<BaseResponse<Object>> queryAccountStatus(String userId);

    i0_2<BaseResponse<Object>> resetPassword(String newPassword, String repeatNewPassword, String code, String userId);

    /**
     * phone may be null, but verifyCode must not be.
     */
    i0_2<BaseResponse<Object>> bindPhone(@Nullable String phone, @NonNull String verifyCode);

    /**
     * Sends the password as plain text with the userId and region.
     */
    i0_2<BaseResponse<String>> getUserToken(String userId, String password, String region);

    i0_2<BaseResponse<Object>> bindEmail(String userId, String email, String verificationCode, String password);

    i0_2<BaseResponse<Object>> verifyEmail(String email, String verificationCode, String password);

    i0_2<BaseResponse<Object>> getUserInfo(String userId);

    i0_2<BaseResponse<NationCodeBean>> getNationCodes();

    /**
     * 更新手机号
     *
     * @param email           邮箱号
     * @param phone           手机号
     * @param verificationCode 验证码
     * @return 响应的 Observable
     */
    i0_2<BaseResponse<Object>> updatePhone(String email, String phone, String verificationCode);

    /**
     * 更新邮箱号
     *
     * @param phone 手机号
     * @param email   邮箱号
     * @return 响应的 Observable
     */
    i0_2<BaseResponse<Object>> updateEmail(String phone, String email);

    /**
     * 更新密码
     *
     * @param userId            用户id
     * @param currentPassword   当前密码
     * @param newPassword       新密码
     * @param repeatNewPassword 重复的新密码
     * @return 响应的 Observable
     */
    i0_2<BaseResponse<Object>> updatePassword(String userId, String currentPassword,
        String newPassword, String repeatNewPassword);
}

/*
 * Implements the account API for experience mode without a server. Only deleteAccount and
 * getUserInfo emit a response, an immediate success carrying true and an empty string
 * respectively. Every other method returns null in place of an Observable, so callers must check
 * for null before subscribing.
 */
package app.account.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.galroren.bean.CheckPwdParamBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.CheckVerifyResponseBean;
import com.velrotia.app.platform.galroren.bean.EnergyUserBean;
import com.velrotia.app.platform.galroren.bean.GetVerifyCodeBean;
import com.velrotia.app.platform.galroren.bean.NationCodeBean;

import app.galroren.GalroRenApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 体验模式下的账号接口空实现
 */
public class MockVerifyCodeService implements GalroRenApi {
    /**
     * Requesting, checking and sending verification codes all return null.
     */
    @Override
    public Observable<BaseResponse<Boolean>> getVerifyCode(GetVerifyCodeBean bean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkVerifyCode(CheckVerifyCodeBean bean) {
        return null;
    }

    /**
     * Binding, unbinding and account identity lookups return null as well.
     */
    @Override
    public Observable<BaseResponse<Object>> bindAccount(String verifyType) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> unbindAccount(String verifyType) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getAccountName() {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getAccountId() {
        return null;
    }

    /**
     * The region query returns null too.
     */
    @Override
    public Observable<String> getRegion() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> sendVerifyCode(GetVerifyCodeBean bean) {
        return null;
    }

    /**
     * Logout and password checks return null.
     */
    @Override
    public Observable<BaseResponse<Object>> logout() {
        return null;
    }

    @Override
    public Observable<BaseResponse<CheckVerifyResponseBean>> checkPassword(CheckPwdParamBean bean) {
        return null;
    }

    /**
     * Profile and password changes return null.
     */
    @Override
    public Observable<BaseResponse<EnergyUserBean>> updateUser(EnergyUserBean user) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String newPassword, String id, String verifyType) {
        return null;
    }

    /**
     * Reports a successful deletion with data true without checking the password or removing
     * anything.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteAccount(String password) {
        return Observable.just(BaseResponse.succeed(true));
    }

    /**
     * Account status queries and password resets return null.
     */
    @Override
    public Observable<BaseResponse<Object>> queryAccountStatus(String userName) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String verifyType, String newPassword, String token, String isResetLockAccount) {
        return null;
    }

    /**
     * Returns null whether or not a phone number is supplied.
     */
    @Override
    public Observable<BaseResponse<Object>> bindPhone(@Nullable String phone, @NonNull String verifyCode) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getUserToken(String userName, String password, String verifyCode) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> bindEmail(String email, String verifyCode, String password, String phone) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> verifyEmail(String newPassword, String oldPassword, String token) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> getUserInfo(String userName) {
        // Succeeds with an empty-string payload for any user name.
        return Observable.just(BaseResponse.succeed(""));
    }

    /**
     * Nation codes are not provided; callers get null.
     */
    @Override
    public Observable<BaseResponse<NationCodeBean>> getNationCodes() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> updatePhone(String token, String oldPhone, String newPassword) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> updateEmail(String token, String newPassword) {
        return null;
    }

    /**
     * Password updates return null like the other changes.
     */
    @Override
    public Observable<BaseResponse<Object>> updatePassword(String newPassword, String confirmPassword, String oldPassword, String token) {
        return null;
    }
}

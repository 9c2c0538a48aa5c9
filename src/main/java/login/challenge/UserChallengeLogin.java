/*
 * Runs a two-message challenge login. It hashes the password with SHA-256 and sends request 0011,
 * whose reply carries a 16-byte challenge and a one-byte support flag. When the flag is 1 and the
 * user name is not empty, it sends 0012 with a freshly randomized nonce, the name, and an
 * HMAC-SHA256 of the challenge and the hash. The 0012 reply is accepted only when its first byte
 * is 0 and the next 32 bytes equal an HMAC of the nonce and the hash. Every outcome becomes a
 * BaseResponse with a code and a localized message.
 */
package login.challenge;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.RalbeTecUserServiceApi;

import app.log.AppLogger;
import app.modbus.bytes.CryptoUtil;
import app.viewmodel.ResponseFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import ralbetec.RalbeTecUtils;

/**
 * 二次挑战登录流程，通过 0011 和 0012 报文完成登录
 */
public class UserChallengeLogin {

    public static final int CHALLENGE_LENGTH = 16;
    public static final String TAG = "UserManagerMaster";
    /**
     * Client nonce shared by both steps: it is refilled with random bytes before 0012 is sent, and
     * read again when the 0012 reply is checked.
     */
    public final byte[] nonce = new byte[CHALLENGE_LENGTH];
    public final RalbeTecUserServiceApi userServiceApi;

    public UserChallengeLogin(RalbeTecUserServiceApi userServiceApi) {
        this.userServiceApi = userServiceApi;
    }

    public final String getResString(int id) {
        return BaseApp.getContext().getString(id);
    }

    /**
     * Second challenge login.
     *
     * @param loginParam User parameters for login.
     * @return stream of BaseResponse with login result, maybe success or failed.
     */
    public Observable<BaseResponse<LoginResult>> loginWithChallenge(UserParam loginParam) {
        AppLogger.info(TAG, "Do second challenge login. ");
        // Only the SHA-256 of the password value travels on; both HMAC computations below use this
        // hash.
        byte[] userPassSha = CryptoUtil.sha256(loginParam.getValue());
        return sendChallengeLogin(loginParam.getUserName(), userPassSha);
    }

    /**
     * 发送 0011，处理结果后发送 0012，并校验 0012 的结果
     *
     * @param userName    用户名
     * @param hashedValue 密码的 hash 值
     * @return 登录结果
     */
    public final Observable<BaseResponse<LoginResult>> sendChallengeLogin(String userName, byte[] hashedValue) {
        // 第一步 发送 0011报文
        AppLogger.info(TAG, "Do second challenge login, Send 0011.");
        return userServiceApi.loginChallenge1()
                .flatMap(response -> {
                    // 第二步 解析 0011后处理 返回值
                    // receive 0011 and deal with it
                    AppLogger.info(TAG, "Do second challenge login, receive 0011 result.");

                    // 解析 0011 结果，满足条件时发送 0012
                    byte[] rs11 = response.getData().getBody();
                    // copyRange is used here as offset and length, so bytes 0 to 15 of the reply
                    // body form the challenge and byte 16 is the flag tested below.
                    byte[] sn = RalbeTecUtils.copyRange(rs11, 0, CHALLENGE_LENGTH);
                    byte[] v1 = RalbeTecUtils.copyRange(rs11, CHALLENGE_LENGTH, 1);
                    byte[] ack1 = CryptoUtil.hmacSha256(sn, hashedValue);

                    // 重设 nonce
                    RandomUtil.nextBytes(nonce);

                    // Flag 1 means the device supports this login. Any other flag, or an empty
                    // user name, makes the chain yield a response with code -10, and 0012 is never
                    // sent.
                    if (v1[0] == 1 && !StringUtils.isEmptySting(userName)) {
                        // receive second result, do login logic, Send 0012.
                        AppLogger.info(TAG, "Do second challenge login, Send 0012.");
                        return userServiceApi.loginChallenge2(nonce, userName, ack1);
                    }
                    // 立即响应并返回错误信息
                    // default return error message
                    AppLogger.info(TAG, "Do second challenge login, receive 0011 result. Device not support second challenge login model.");
                    return Observable.just(ResponseFactory.createResponse(-10));
                }).flatMap(given0 -> {
                    // Both branches of the first step arrive here, so the value is cast to
                    // BaseResponse<Response> before its success state is read.
                    BaseResponse<Response> responseGiven0 = (BaseResponse<Response>) given0;
                    BaseResponse<LoginResult> loginResp = new BaseResponse<>();
                    if (responseGiven0.isSuccess()) {
                        // process second result
                        byte[] givenData = responseGiven0.getData().getBody();
                        AppLogger.info(TAG, "Do second challenge login, Receive 0012 result success. The code = " + givenData[0]);
                        // Reply byte 0 is the result. Only 0 goes on to the acknowledgement check;
                        // any other value maps to -11, meaning wrong account or password.
                        if (0 == givenData[0]) {
                            // Bytes 1 to 32 hold the device's 32-byte HMAC, which must match one
                            // computed locally from the same nonce and the password hash.
                            byte[] receiveAck = RalbeTecUtils.copyRange(givenData, 1, 32);
                            byte[] toCheckAck = CryptoUtil.hmacSha256(nonce, hashedValue);
                            if (Arrays.equals(receiveAck, toCheckAck)) {
                                // After second challenge.
                                AppLogger.info(TAG, "Do second challenge login, Receive 0012 result success. Login success.");
                                // Success is code 0 with an empty LoginResult; a mismatched
                                // acknowledgement gives -999 instead.
                                loginResp.setCode(0);
                                loginResp.setMsg(getResString(R.string.login_success));
                                loginResp.setData(new LoginResult());
                            } else {
                                AppLogger.info(TAG, "Do second challenge login, Receive 0012 result success. The ack and auth code not same, Login failed.");
                                loginResp.setCode(-999);
                                loginResp.setMsg(getResString(R.string.login_failed_normal));
                            }
                        } else {
                            AppLogger.info(TAG, "Do second challenge login, Receive 0012 result success. Account and pass error.");
                            loginResp.setCode(-11);
                            loginResp.setMsg(getResString(R.string.account_password_wrong));
                        }
                    } else {
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(responseGiven0,
                                new StringBuilder("Do second challenge login, Receive 0012 result code = ")));
                        // A failed 0012 request keeps its own error code but gets the generic
                        // login failure message.
                        loginResp.setCode(responseGiven0.getCode());
                        loginResp.setMsg(getResString(R.string.login_failed_normal));
                    }
                    // 第三步 登录处理.
                    // get result after login processing.
                    return Observable.just(loginResp);
                });

    }

}

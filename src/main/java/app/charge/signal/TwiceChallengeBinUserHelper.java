/*
 * Logs a user in over the BIN service with a two-step challenge exchange and turns the outcome
 * into a BaseResponse of LoginResult. login derives a key from the user's value, or takes the hex
 * hash when one is given. startLogin requests the first challenge, computes an HMAC over its first
 * 16 bytes with the key, and sends a fresh random challenge with the user name.
 * handleChallengeResponse checks the device's returned hash against an HMAC of that random
 * challenge and routes the result to handleAuthOk, handleSecondChallengeFail or
 * handleChallengeFailure. randomChallenge is instance state written in the first step and read in
 * the second, so overlapping logins on one helper would share it.
 */
package app.charge.signal;

import com.velrotia.app.base.util.bytes.ByteUtil;
import app.connect.ServiceFacade;
import app.connector.util.ConnectorUtil;
import app.modbus.bytes.CryptoUtil;
import app.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import app.monitor.ups.ResponseFactory;
import app.startup.StringAppender;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.TwiceChallengeBinUserServiceApi;

import java.util.Arrays;

/**
 * 充电枪BIN用户连接辅助类
 *
 */
public class TwiceChallengeBinUserHelper {
    public static final String TAG = "TwiceChallengeBinUserHelper";

    /**
     * The first reply holds a 16-byte challenge plus one authentication-type byte, which gives the
     * 17-byte minimum. The second reply carries a status byte followed by a 32-byte hash at offset
     * 1.
     */
    public static final int CHALLENGE_LENGTH = 16;
    public static final int KEY_LENGTH = 16;
    public static final int IV_LENGTH = 16;
    public static final int MIN_RESPONSE_LENGTH = CHALLENGE_LENGTH + 1;
    public static final int HASH_LENGTH = 32;
    /**
     * Refilled with random bytes on each first-challenge reply and reused in
     * handleChallengeResponse to check the device's hash.
     */
    public final byte[] randomChallenge = new byte[CHALLENGE_LENGTH];
    public final TwiceChallengeBinUserServiceApi api;

    /**
     * 构建函数
     *
     * @param binUserServiceApi 控制命令api
     */
    public TwiceChallengeBinUserHelper(TwiceChallengeBinUserServiceApi binUserServiceApi) {
        this.api = binUserServiceApi;
    }

    /**
     * 用户登录
     *
     * @param userParam 用户参数
     * @return 登录结果
     */
    public Observable<BaseResponse<LoginResult>> login(UserParam userParam) {
        String userName = userParam.getUserName();
        // The value is hashed with CryptoUtil.sha256 to form the default key. A non-empty hex
        // hashValue replaces that key after Kits.hexStringToByte converts it to bytes.
        byte[] key = CryptoUtil.sha256(userParam.getValue());
        return startLogin(
                userName,
                !Kits.isEmptySting(userParam.getHashValue()) ? Kits.hexStringToByte(userParam.getHashValue()) : key,
            userParam.getChargerOrderlyChargingBean());
    }

    /**
     * 发起两次挑战登录
     *
     * @param userName                      用户名
     * @param key                           密钥
     * @param chargerOrderlyChargingBean    有序充电
     * @return 登录结果
     */
    public final Observable<BaseResponse<LoginResult>> startLogin(String userName, byte[] key,
            ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        boolean isCharger = ConnectorUtil.isCharger();
        AppLogger.info(TAG, "Login for the 0011.");
        // Both the error responses from this step and the second-challenge reply flow into
        // handleChallengeResponse, so early failures are also reshaped there.
        return api.loginChallenge1().flatMap(challenge -> {
            // When ConnectorUtil.isCharger is true, failures use -10001 and a fixed English text.
            // Otherwise they use -10 and the localized normal failure text.
            int alarmPasswordIncorrect = isCharger ? -10001 : -10;
            AppLogger.info(TAG, "Login response code for 0011. The code = " + alarmPasswordIncorrect + " isHomeCharger = " + isCharger);

            String text = isCharger ? "login failed, first challenge fail." : Kits.getString(
                R.string.login_failed_normal);
            byte[] body = challenge.getData().getBody();
            // A body shorter than 17 bytes fails at once, without a second request.
            if (body.length < MIN_RESPONSE_LENGTH) {
                AppLogger.error(TAG, "Login failed, First challenge fail for 0011.");
                return Observable.just(new BaseResponse<>(alarmPasswordIncorrect, text));
            }

            byte[] base1 = ByteUtil.getBytes(body, 0, CHALLENGE_LENGTH);
            byte[] authenticationType = ByteUtil.getBytes(body, CHALLENGE_LENGTH, 1);
            // keyHash is the HMAC of the 16-byte device challenge with key and is sent back as
            // proof. The random challenge is refilled before the second request so the reply can
            // be checked against it.
            byte[] keyHash = CryptoUtil.hmacSha256(base1, key);
            RandomUtil.nextBytes(randomChallenge);
            AppLogger.info(TAG, "Login challenge for 0011, The response authentication type = " + authenticationType[0]);

            // Only authentication type 1 with a non-empty user name goes on to the second request.
            // Anything else ends with the same error code and text.
            if (authenticationType[0] != 1 || StringUtils.isEmptySting(userName)) {
                return ResponseFactory.errorResponse(alarmPasswordIncorrect, text);
            } else {
                AppLogger.info(TAG, "Login for the 0012.");
                return api.loginChallenge2(randomChallenge, userName, keyHash);
            }
        }).flatMap(response -> Observable.just(handleChallengeResponse((BaseResponse) response, key, isCharger,
                chargerOrderlyChargingBean)));
    }

    /**
     * 用户请求挑战响应
     *
     * @param response                      回复反响
     * @param key                           密钥
     * @param isHomeCharger                 家庭充电器
     * @param chargerOrderlyChargingBean    有序充电
     * @return {@link BaseResponse<LoginResult>}
     */
    public final BaseResponse<LoginResult> handleChallengeResponse(BaseResponse<Response> response, byte[] key,
            boolean isHomeCharger, ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        BaseResponse<LoginResult> result = new BaseResponse<>();
        // A successful response with status byte 0 goes to the hash check. A non-zero status byte
        // goes to handleChallengeFailure as a key error, and a failed response goes there as a
        // general error.
        if (response.isSuccess()) {
            AppLogger.info(TAG, "Login challenge for 0012, The response is success.");
            byte[] body = response.getData().getBody();
            if (body[0] == 0) {
                // Bytes 1 to 32 must equal the HMAC of randomChallenge with the same key.
                // Arrays.equals compares both length and contents.
                byte[] ackHash = ByteUtil.getBytes(body, 1, HASH_LENGTH);
                byte[] keyHash = CryptoUtil.hmacSha256(randomChallenge, key);
                if (Arrays.equals(ackHash, keyHash)) {
                    AppLogger.info(TAG, "Login success for the 0012.");
                    handleAuthOk(result, body, chargerOrderlyChargingBean);
                } else {
                    handleSecondChallengeFail(result, isHomeCharger);
                }
            } else {
                handleChallengeFailure(result, response, true);
            }
        } else {
            handleChallengeFailure(result, response, false);
        }
        return result;
    }

    /**
     * 处理鉴权成功结果
     *
     * @param result                        结果
     * @param body                          响应体
     * @param chargerOrderlyChargingBean    有序充电
     */
    public final void handleAuthOk(BaseResponse<LoginResult> result, byte[] body,
            ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        int defaultPwdFlag = 0;
        AppLogger.info(TAG, "handleAuthOk body len= " + body.length);
        // A body of at least 34 bytes carries a default-password flag at offset 33, after the
        // status byte and the 32-byte hash. The flag counts only when the stored switch, which
        // defaults to true, allows it and the byte is 1.
        if (body.length >= 34) {
            Boolean supportFirstLoginFlag = ContProviderUtils.get("key_master_slave_is_support_first_login",
                    Boolean.TRUE);
            boolean isSupport = supportFirstLoginFlag != null && supportFirstLoginFlag;
            AppLogger.info(TAG, StringAppender.appendBoolean("handleAuthOk supportFirstLoginFlag: ", isSupport));
            byte[] defaultPwdFlags = ByteUtil.getBytes(body, 33, 1);
            defaultPwdFlag = (isSupport && defaultPwdFlags[0] == 1) ? 1 : 0;
            AppLogger.info(TAG, "handleAuthOk defaultPwdFlag= " + defaultPwdFlags[0]);
        }

        // Chargers always get code 0 and the success text, whatever the flag says. Others with the
        // flag set get -102 with a change-password text, and a charge-pile text replaces it when
        // that connect type is active.
        if (ConnectorUtil.isCharger() || defaultPwdFlag == 0) {
            result.setCode(0);
            result.setMsg(Kits.getString(R.string.login_success));
        } else {
            api.confirm();
            result.setCode(-102);
            String defaultPwdDesc = Kits.getString(R.string.plt_modify_default_pwd);
            if (ServiceFacade.isConnectType("charge_pile")) {
                defaultPwdDesc = Kits.getString(
                        com.velrotia.app.platimpl.R.string.pli_user_first_login_hint_charge_pile);
            }
            result.setMsg(defaultPwdDesc);
            // When ordering data is supplied, the authentication confirmation request is also sent
            // on the -102 path.
            if (chargerOrderlyChargingBean != null) {
                AppLogger.info(TAG, "handleAuthOk send 5109");
                api.requestAuthenticationConfirmation(chargerOrderlyChargingBean);
            }
        }
        // Both paths set the data to a new empty LoginResult.
        result.setData(new LoginResult());
    }

    /**
     * 处理第二次挑战校验失败
     *
     * @param result        结果
     * @param isHomeCharger 家庭充电器
     */
    public final void handleSecondChallengeFail(BaseResponse<LoginResult> result, boolean isHomeCharger) {
        if (result == null) {
            AppLogger.error(TAG, "Login failed, Second challenge response is null for 0012.");
            return;
        }
        AppLogger.error(TAG, "Login failed, Second challenge fail, Because of the authCode and ack not same.");
        // Home chargers get -10000 with a fixed English text. Others get -999 with the localized
        // normal failure text.
        int errCode = isHomeCharger ? -10000 : -999;
        String errMsg = isHomeCharger ? "login failed, second challenge fail." : Kits.getString(R.string.login_failed_normal);
        result.setCode(errCode);
        result.setMsg(errMsg);
    }

    /**
     * 处理挑战失败响应
     *
     * @param result     结果
     * @param response   回复
     * @param isWrongKey 是否为密钥校验失败
     */
    public final void handleChallengeFailure(BaseResponse<LoginResult> result, BaseResponse<Response> response,
            boolean isWrongKey) {
        if (isWrongKey) {
            Response data = response.getData();
            // Status byte 2 is reported as a locked account with code -13. Any other non-zero
            // status is reported as a wrong password with code -11.
            if (data.getBody()[0] == 2) {
                AppLogger.info(TAG, "Account is locked");
                result.setCode(-13);
                result.setMsg(Kits.getString(R.string.account_locked));
            } else {
                AppLogger.error(TAG, "Login challenge failed for 0012, The key is incorrect.");
                result.setCode(-11);
                result.setMsg(Kits.getString(R.string.account_password_wrong));
            }
        } else {
            AppLogger.error(TAG, "Login challenge failed for 0012, Please try again.");
            // Keeps the service's own error code and pairs it with the generic localized failure
            // text.
            result.setCode(response.getCode());
            result.setMsg(Kits.getString(R.string.login_failed_normal));
        }
    }
}

/*
 * Holds the signed-in session. The access token and login flag live only in static fields, while
 * user id and name are stored in SharedPreferences, encrypted by ApiKeyEncryptManager. The refresh
 * token goes through EncryptionManager, with a preference entry read as is as the fallback.
 * setAccessToken keeps the login flag in step with the token, and setRefreshToken also records
 * when the token was last set.
 */
package app.iot.signal;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import app.encrypt2.ApiKeyEncryptManager;
import app.encrypt3.EncryptionManager;
import app.log.AppLogger;

public class UserSessionUtils {
    public static final String TAG = "DpUserUtils";

    /**
     * token
     */
    public static final String KEY_ACCESS_TOKEN = "accessToken";

    /**
     * refresh Token
     */
    public static final String KEY_REFRESH_TOKEN = "refreshToken";

    /**
     * refresh Token
     */
    public static final String KEY_REFRESH_TOKEN_HW = "refreshTokenHw";

    /**
     * 上一次refresh token时间
     */
    public static final String KEY_LAST_REFRESH_TOKEN_TIME = "lastRefreshTokenTime";

    /**
     * 加密存储的refreshToken
     */
    public static final String KEY_REFRESH_TOKEN_PLAIN = "refreshToken";

    /**
     * Index passed to EncryptionManager in every refresh-token call, alongside the "refreshToken"
     * key name.
     */
    public static final String KEY_DEFAULT_ALIAS_INDEX = "0";

    /**
     * Account name under which setRefreshToken creates its key and encrypts.
     */
    public static final String KEY_UNI_ACCOUNT = "dp_uni_account";

    /**
     * token
     */
    public static String accessToken = "";

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin = false;


    /**
     * 通过key获取value，并将value解密后返回
     * @param key key
     */
    public static String getDecryptedString(String key) {
        String encryptedValue = SharedPreferencesUtils.getInstances().getString(key, "");
        String decryptedValue = decrypt(encryptedValue);
        // If decryption yields an empty string, including for an empty stored value, the stored
        // text itself is returned.
        if (!Kits.isEmptySting(decryptedValue)) {
            return decryptedValue;
        }
        return encryptedValue;
    }

    /**
     * 通过Key将指定值加密后存储
     * @param key key
     * @param value value
     */
    public static void putEncryptedString(String key, String value) {
        // 加密value
        String encryptedValue = encrypt(value);
        // 保存到shared preference中
        SharedPreferencesUtils.getInstances().putString(key, encryptedValue);
    }

    /**
     * Get access token.
     *
     * @return to getAccessToken
     */
    public static String getAccessToken() {
        // Held only in memory and never persisted by this class, so it starts empty in a new
        // process.
        return accessToken;
    }

    public static long getLastRefreshTokenTime() {
        // Returns 0 when no refresh time has been saved.
        return SharedPreferencesUtils.getInstances().getLong(KEY_LAST_REFRESH_TOKEN_TIME, 0L);
    }

    @Nullable
    public static String getRefreshToken() {
        String refreshToken = null;
        // Any exception from the encryption manager is logged and treated as no token. The logs
        // record only whether a token was found.
        try {
            EncryptionManager instance = EncryptionManager.getInstance();
            refreshToken = instance.getKey(KEY_DEFAULT_ALIAS_INDEX, KEY_REFRESH_TOKEN_PLAIN);
            AppLogger.info(TAG, "getRefreshToken decrypt: " + !Kits.isEmptySting(refreshToken));
        } catch (Exception e) {
            AppLogger.error(TAG, "getRefreshToken error");
        }
        // Fallback: the refreshTokenHw preference, returned without decryption.
        if (Kits.isEmptySting(refreshToken)) {
            refreshToken = SharedPreferencesUtils.getInstances()
                .getString(KEY_REFRESH_TOKEN_HW, "");
            AppLogger.info(TAG, "getRefreshToken from sp: " + !Kits.isEmptySting(refreshToken));
        }
        return refreshToken;
    }

    /**
     * 获取用户ID
     * @return 用户ID
     */
    public static String getUserId() {
        // Decrypted through getDecryptedString from the "user_id" entry that setUserId writes.
        return getDecryptedString("user_id");
    }

    /**
     * 获取用户名
     * @return 用户名
     */
    public static String getUserName() {
        return getDecryptedString("user_name");
    }

    /**
     * 判断用户是否登录
     * @return 是否登录
     */
    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * 保存上次刷新token时间
     *
     * @param value 时间戳
     */
    public static void saveLastRefreshTokenTime(long value) {
        AppLogger.info(TAG, "saveLastRefreshTokenTime: " + value);
        SharedPreferencesUtils.getInstances().putLong(KEY_LAST_REFRESH_TOKEN_TIME, value);
    }

    public static void setAccessToken(String token) {
        // The flag is set from the token before the token is stored, so an empty token marks the
        // user as logged out.
        setIsLogin(!Kits.isEmptySting(token));
        accessToken = token;
    }

    /**
     * 更新用户登录状态
     * @param isLogin 是否登录
     */
    public static void setIsLogin(boolean isLogin) {
        AppLogger.info(TAG, "setIsLogin: " + isLogin);
        UserSessionUtils.isLogin = isLogin;
    }

    public static void setRefreshToken(String refreshToken) {
        // Both preference entries are cleared first, so a later getRefreshToken cannot fall back
        // to an older preference value.
        SharedPreferencesUtils.getInstances().remove(KEY_REFRESH_TOKEN);
        SharedPreferencesUtils.getInstances().remove(KEY_REFRESH_TOKEN_HW);
        // An empty token resets the refresh time to 0 and removes the encrypted entry.
        if (Kits.isEmptySting(refreshToken)) {
            saveLastRefreshTokenTime(0L);

            EncryptionManager.getInstance().removeKey(KEY_REFRESH_TOKEN_PLAIN, KEY_DEFAULT_ALIAS_INDEX);
            AppLogger.info(TAG, "setRefreshToken: delete");
            return;
        } else {
            // The time is recorded before encryption, so it is updated even if encryption fails
            // below.
            saveLastRefreshTokenTime(System.currentTimeMillis());
        }
        try {
            // 注意：这个地方使用了固定的别名来管理多个秘钥
            EncryptionManager instance = EncryptionManager.getInstance();
            // 创建密钥
            instance.createKey(KEY_UNI_ACCOUNT, KEY_DEFAULT_ALIAS_INDEX, "default_alias");
            // 加密
            String encryptResult = instance.encrypt(KEY_UNI_ACCOUNT, refreshToken, KEY_DEFAULT_ALIAS_INDEX, KEY_REFRESH_TOKEN_PLAIN);
            AppLogger.info(TAG, "setRefreshToken encrypt: " + !Kits.isEmptySting(encryptResult));
        } catch (Exception e) {
            AppLogger.error(TAG, "setRefreshToken error");
        }
    }

    /**
     * 设置用户ID
     * @param userId 用户ID
     */
    public static void setUserId(String userId) {
        putEncryptedString("user_id", userId);
    }

    /**
     * 设置用户名
     * @param userName 用户名
     */
    public static void setUserName(String userName) {
        putEncryptedString("user_name", userName);
    }

    public static String decrypt(String encryptedText) {
        // Empty input gives "" without calling ApiKeyEncryptManager. encrypt below does the same,
        // so empty values are stored as "".
        if (Kits.isEmptySting(encryptedText)) return "";
        return ApiKeyEncryptManager.decrypt(encryptedText);
    }

    public static String encrypt(String text) {
        if (Kits.isEmptySting(text)) return "";
        return ApiKeyEncryptManager.encrypt(text);
    }
}

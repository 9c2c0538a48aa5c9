/*
 * Looks up the ApiKeyCipher service through DRouter under the alias "/encrypt/apikeyEncryptApi" on
 * every encrypt or decrypt call, then hands the value to it.
 */
package app.encrypt2;

import app.encrypt.ApiKeyCipher;

import app.log.AppLogger;

import com.didi.drouter.api.DRouter;

/**
 * 加解密对外接口
 */
public class ApiKeyEncryptManager {
    public static final String TAG = "ApiKeyEncryptManager";

    /**
     * 加密
     *
     * @param value 待加密内容
     * @return 加密后内容
     */
    public static String encrypt(String value) {
        ApiKeyCipher encryptApi =
            DRouter.build(ApiKeyCipher.class).setAlias("/encrypt/apikeyEncryptApi").getService();
        if (encryptApi != null) {
            return encryptApi.encrypt(value);
        }
        // When no service is found, the failure is only logged and an empty string is returned,
        // which callers receive like an ordinary result.
        AppLogger.error(TAG, "ApiKeyEncryptApi is null");
        return "";
    }

    /**
     * 解密
     *
     * @param value 待解密内容
     * @return 解密后内容
     */
    public static String decrypt(String value) {
        ApiKeyCipher encryptApi =
            DRouter.build(ApiKeyCipher.class).setAlias("/encrypt/apikeyEncryptApi").getService();
        if (encryptApi != null) {
            return encryptApi.decrypt(value);
        }
        AppLogger.error(TAG, "ApiKeyEncryptApi is null");
        return "";
    }
}

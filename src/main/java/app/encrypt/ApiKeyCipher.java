package app.encrypt;

/**
 * API key 加解密
 *
 */
public interface ApiKeyCipher {

    /**
     * Path constant for this cipher, under the same /encrypt prefix as ENCRYPT_MANAGER_URL.
     */
    String APIKEY_URL = "/encrypt/apikeyEncryptApi";

    /**
     * 加密
     *
     * @param content 加密前内容
     * @return 加密后内容
     */
    String encrypt(String content);

    /**
     * 解密
     *
     * @param encryption 加密内容
     * @return 解密后内容
     */
    String decrypt(String encryption);
}

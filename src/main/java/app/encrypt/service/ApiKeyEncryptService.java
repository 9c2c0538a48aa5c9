/*
 * DRouter service registered under an alias that exposes ApiKeyCipher. Both methods forward their
 * string unchanged to the ApiKeyHelper singleton and return its result.
 */
package app.encrypt.service;

import app.encrypt.ApiKeyCipher;
import com.didi.drouter.annotation.Service;
import crypto.ApiKeyHelper;

/**
 * 对ApiKey加解密
 *
 */
@Service(alias = "/encrypt/apikeyEncryptApi", function = {ApiKeyCipher.class})
public class ApiKeyEncryptService implements ApiKeyCipher {
    @Override
    public String encrypt(String initKey) {
        return ApiKeyHelper.getInstance().encrypt(initKey);
    }

    @Override
    public String decrypt(String content) {
        return ApiKeyHelper.getInstance().decrypt(content);
    }
}

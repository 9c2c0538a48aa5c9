// Stand-in for Huawei SecurityBase's WorkKeyCryptUtil (no registry here serves Huawei's SDKs): a
// work key is kept encrypted under the root key (AES-CBC, hex of IV and cipher text, as AesCbc
// writes it); decryptWorkKey gives it back in clear.
package com.huawei.secure.android.common.encrypt.utils;

import com.huawei.secure.android.common.encrypt.aes.AesCbc;

public final class WorkKeyCryptUtil {
    private WorkKeyCryptUtil() {
    }

    public static String decryptWorkKey(String encryptedWorkKey, RootKeyUtil rootKeyUtil) {
        return AesCbc.decrypt(encryptedWorkKey, rootKeyUtil.getRootKey());
    }
}

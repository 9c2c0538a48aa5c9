// Stand-in for Huawei SecurityBase's RootKeyUtil (no registry here serves Huawei's SDKs): derives a
// 128-bit AES root key from three key components and a salt (the components XORed together, then
// PBKDF2-HMAC-SHA256 with the salt).
package com.huawei.secure.android.common.encrypt.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class RootKeyUtil {
    private static final int ITERATIONS = 10000;
    private final byte[] mRootKey;

    private RootKeyUtil(byte[] rootKey) {
        mRootKey = rootKey;
    }

    public static RootKeyUtil newInstance(String first, String second, String third, String salt) {
        byte[] a = first.getBytes(StandardCharsets.UTF_8);
        byte[] b = second.getBytes(StandardCharsets.UTF_8);
        byte[] c = third.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(a.length, Math.min(b.length, c.length));
        char[] combined = new char[length];
        for (int i = 0; i < length; i++) {
            combined[i] = (char) ((a[i] ^ b[i] ^ c[i]) & 0xff);
        }
        try {
            PBEKeySpec spec = new PBEKeySpec(combined, salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, 128);
            return new RootKeyUtil(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("root key derivation failed", e);
        }
    }

    public byte[] getRootKey() {
        return mRootKey.clone();
    }
}

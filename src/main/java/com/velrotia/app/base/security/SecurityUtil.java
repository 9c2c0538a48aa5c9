package com.velrotia.app.base.security;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 安全随机数源
 */
public final class SecurityUtil {
    private static volatile SecureRandom secureRandom;

    private SecurityUtil() {
    }

    /**
     * A shared cryptographically strong generator: the deterministic random bit generator where the
     * platform has one, otherwise the platform's default SecureRandom. Its callers handle the
     * NoSuchAlgorithmException that a provider without any strong generator gives.
     */
    public static SecureRandom drbg() throws NoSuchAlgorithmException {
        if (secureRandom == null) {
            synchronized (SecurityUtil.class) {
                if (secureRandom == null) {
                    SecureRandom random;
                    try {
                        random = SecureRandom.getInstance("DRBG");
                    } catch (NoSuchAlgorithmException e) {
                        random = new SecureRandom();
                    }
                    secureRandom = random;
                }
            }
        }
        return secureRandom;
    }
}

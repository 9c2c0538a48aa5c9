package com.velrotia.app.base.security;

import java.security.NoSuchAlgorithmException;

/**
 * 安全随机数：随机字节与有界随机整数
 */
public final class RandomUtil {
    private RandomUtil() {
    }

    /**
     * length random bytes; a negative length gives an empty array.
     */
    public static byte[] nextBytes(int length) {
        byte[] bytes = new byte[Math.max(length, 0)];
        nextBytes(bytes);
        return bytes;
    }

    public static void nextBytes(byte[] bytes) {
        if (bytes != null) {
            try {
                SecurityUtil.drbg().nextBytes(bytes);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A random number from 0 to bound - 1; bound must be positive.
     */
    public static int nextInt(int bound) {
        try {
            return SecurityUtil.drbg().nextInt(bound);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

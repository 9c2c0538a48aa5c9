/*
 * Hashes a string with SHA-256 over its UTF-8 bytes using MessageDigest. If the algorithm cannot
 * be obtained, the error is logged at debug level instead of thrown, and the caller gets an empty
 * array.
 */
package com.velrotia.app.base.util.bytes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.log.AppLogger;

public class SHA256Util {

    public static final String ALGORITHM = "SHA-256";

    public static final String TAG = "SHA256Util";

    /**
     * SHA-256摘要
     *
     * @param msg 需要计算摘要的内容
     */
    public static byte[] sha256Encrypt(String msg) {
        MessageDigest messageDigest;
        byte[] digest = null;
        try {
            messageDigest = MessageDigest.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            messageDigest = null;
            AppLogger.debug(TAG, "SHA256Util.sha256Encrypt:" + e.getMessage());
        }
        if (messageDigest != null) {
            // UTF-8 fixes the byte encoding, so equal strings give equal digests on every device.
            // A null msg throws here.
            messageDigest.update(msg.getBytes(StandardCharsets.UTF_8));
            digest = messageDigest.digest();
        }
        return digest != null ? digest : new byte[]{};
    }
}

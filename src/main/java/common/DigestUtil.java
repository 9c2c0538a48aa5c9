package common;

import java.security.MessageDigest;

/**
 * 摘要比较
 */
public final class DigestUtil {
    private DigestUtil() {
    }

    /**
     * 按定长时间比较两个摘要
     *
     * @param digest1 摘要 1
     * @param digest2 摘要 2
     * @return 是否相同
     */
    public static boolean isEqual(byte[] digest1, byte[] digest2) {
        return MessageDigest.isEqual(digest1, digest2);
    }
}

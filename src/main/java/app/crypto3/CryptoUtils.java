package app.crypto3;

import android.text.TextUtils;

import com.velrotia.app.base.security.RandomUtil;

/**
 * 加密参数工具: 参数校验与随机密钥/IV 字符串
 */
public final class CryptoUtils {
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private CryptoUtils() {
    }

    /**
     * 任一参数为 null 或空串即无效
     *
     * @param params 参数
     * @return 是否无效
     */
    public static boolean isParamInvalid(String... params) {
        if (params == null) {
            return true;
        }
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 安全随机的字母数字串, 每个字符一个字节, 可直接作 AES 密钥或 IV
     *
     * @param length 长度
     * @return 随机串
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RandomUtil.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}

package app.crypto3;

/**
 * 加解密参数检查
 */
public final class ParamChecker {
    private ParamChecker() {
    }

    /**
     * True when any of the texts is null or empty.
     */
    public static boolean isAnyEmpty(String... params) {
        if (params == null) {
            return true;
        }
        for (String param : params) {
            if (param == null || param.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}

package host;

public class HostHolder {
    /**
     * Shared process-wide; null until setHost is first called.
     */
    private static String host;

    /**
     * 获取全局HOST
     *
     * @return HOST
     */
    public static String getHost() {
        return host;
    }

    /**
     * 设置全局HOST
     *
     * @param host HOST
     */
    public static void setHost(String host) {
        HostHolder.host = host;
    }
}

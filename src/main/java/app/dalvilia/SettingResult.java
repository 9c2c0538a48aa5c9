package app.dalvilia;

/**
 * 设置结果工具类
 *
 */
public interface SettingResult {
    /**
     * 合法性校验
     *
     * @return 当设置合法时返回true，否则返回false
     */
    boolean isValid();

    /**
     * 返回经过处理后的设置结果
     *
     * @return 处理后的结果
     */
    String getSettingResult();
}

package app.bin;

import android.util.Pair;

/**
 * 配网的数据存储接口
 */
public interface ProvisionStore {
    /**
     * 密钥
     *
     * @param userName 账号
     * @param pwd      密码
     */
    void setCredentials(String userName, String pwd);

    /**
     * 获取密钥
     *
     * @return 密钥信息
     */
    Pair<String, String> getCredentials();

    /**
     * wifi密码
     *
     * @param ssid ssid
     * @param pwd  密码
     */
    void setWifiCredentials(String ssid, String pwd);

    /**
     * 获取wifi密钥
     *
     * @return wifi密钥
     */
    Pair<String, String> getWifiCredentials();

    /**
     * 设置当前连接的ssid
     *
     * @param ssid ssid
     */
    void setSsid(String ssid);

    /**
     * 获取当前连接的ssid
     *
     * @return ssid
     */
    String getSsid();


    /**
     * Keeps the ssid and the result of connecting to it as one pair, so the result always belongs
     * to the ssid it was recorded with.
     */
    void setConnectResult(String ssid, String connectResult);

    /**
     * Returns the pair from setConnectResult, with the ssid first and the result second, or null
     * if it was never set.
     */
    Pair<String, String> getConnectResult();

    /**
     * 重置
     */
    void reset();

    /**
     * 设置调度策略
     *
     * @param schedulingScenarioValue 0不调度，1调度，2自动调度
     */
    void setSchedulingScenario(int schedulingScenarioValue);

    /**
     * 获取本地设置的调度值
     *
     * @return 本地配置的值
     */
    int getSchedulingScenario();

    /**
     * 获取有效调度值
     *
     * @return 0不调度，1调度，2自动调度，3HEMS
     */
    int getEffectiveSchedulingScenario();

    /**
     * 是否来自HEMS
     *
     * @return true or false
     */
    boolean isHemsEnabled();

    /**
     * 设置是否来自HEMS
     *
     * @param fromHems 是否来自HEMS
     */
    void setHemsEnabled(boolean fromHems);
}

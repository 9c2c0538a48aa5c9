package device.provision;

/**
 * 设备配网信息
 *
 */
public class DeviceProvisionInfo {
    /**
     * Fields are public and also have setters, so both paths write the same value. Every field
     * starts as null and is stored as given, with no checks.
     */
    public String machineType;
    public String pn;
    public String sn;
    public String ssid;
    /**
     * pwd is kept as plain text in a public field and returned unchanged by getPwd.
     */
    public String pwd;

    /**
     * 获取机型
     *
     * @return 机型
     */
    public String getMachineType() {
        return machineType;
    }

    /**
     * 获取PN
     *
     * @return PN
     */
    public String getPn() {
        return pn;
    }

    /**
     * 获取密码
     *
     * @return 密码
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * 获取SN
     *
     * @return sn
     */
    public String getSn() {
        return sn;
    }

    /**
     * 获取SSID
     *
     * @return SSID
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * 设置机型
     *
     * @param machineType 机型
     */
    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    /**
     * 设置PN
     *
     * @param pn PN
     */
    public void setPn(String pn) {
        this.pn = pn;
    }

    /**
     * 设置密码
     *
     * @param pwd 密码
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * 设置sn
     *
     * @param sn sn
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 设置ssid
     *
     * @param ssid ssid
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}

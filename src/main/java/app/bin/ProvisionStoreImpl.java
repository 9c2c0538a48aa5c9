/*
 * Keeps provisioning state in memory in one process-wide instance returned by getInstance. Account
 * credentials are encrypted with ApiKeyEncryptManager on write and decrypted into a new Pair on
 * read. Wi-Fi credentials, ssid and connect result are stored as given. The effective scheduling
 * value combines the stored scenario with the HEMS flag, and the flag takes precedence.
 */
package app.bin;

import android.util.Pair;

import app.encrypt2.ApiKeyEncryptManager;

/**
 * 配网接口实现
 */
public class ProvisionStoreImpl implements ProvisionStore {
    public static final int SCHEDULING_OFF = 0;
    public static final int SCHEDULING_ON = 1;
    public static final int SCHEDULING_AUTO = 2;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object; the
     * lock is taken on the interface class.
     */
    public static volatile ProvisionStore instance;
    public Pair<String, String> wifiCredentials;
    public Pair<String, String> credentials;
    public String ssid;
    public int schedulingScenario;
    public boolean hemsEnabled;
    public Pair<String, String> connectResult;

    public static ProvisionStore getInstance() {
        if (instance == null) {
            synchronized (ProvisionStore.class) {
                if (instance == null) {
                    instance = new ProvisionStoreImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void setCredentials(String userName, String pwd) {
        String encryptedFirst = ApiKeyEncryptManager.encrypt(userName);
        String encryptedLast = ApiKeyEncryptManager.encrypt(pwd);
        // Only the encrypted strings are kept, so every read has to go through decryption.
        credentials = new Pair<>(encryptedFirst, encryptedLast);
    }

    @Override
    public Pair<String, String> getCredentials() {
        // Returns null until setCredentials has been called, and again after reset.
        if (credentials == null) {
            return null;
        }
        String decryptedFirst = ApiKeyEncryptManager.decrypt(credentials.first);
        String decryptedLast = ApiKeyEncryptManager.decrypt(credentials.second);
        return new Pair<>(decryptedFirst, decryptedLast);
    }

    @Override
    public void reset() {
        // reset leaves schedulingScenario and connectResult unchanged.
        this.credentials = null;
        this.wifiCredentials = null;
        this.ssid = null;
        this.hemsEnabled = false;
    }

    @Override
    public void setSchedulingScenario(int schedulingScenarioValue) {
        this.schedulingScenario = schedulingScenarioValue;
    }

    @Override
    public int getSchedulingScenario() {
        return this.schedulingScenario;
    }

    @Override
    public int getEffectiveSchedulingScenario() {
        return computeEffectiveScheduling();
    }

    @Override
    public boolean isHemsEnabled() {
        return hemsEnabled;
    }

    @Override
    public void setHemsEnabled(boolean fromHems) {
        this.hemsEnabled = fromHems;
    }

    /**
     * 计算有效调度
     *
     * @return 有效调度值 0不调度，1调度，2自动调度，3HEMS
     */
    public int computeEffectiveScheduling() {
        // The HEMS flag overrides the stored scenario: with hemsEnabled true the result is 3 even
        // when schedulingScenario is 1.
        if (isHemsEnabled()) {
            return 3;
        }
        switch (schedulingScenario) {
            case ProvisionStoreImpl.SCHEDULING_OFF:
                return 0;
            case ProvisionStoreImpl.SCHEDULING_ON:
                return 1;
            case ProvisionStoreImpl.SCHEDULING_AUTO:
                return 2;
            // Any stored value outside 0 to 2, for example 5, is reported as 0.
            default:
                return 0;
        }
    }

    @Override
    public void setWifiCredentials(String ssid, String pwd) {
        this.wifiCredentials = new Pair<>(ssid, pwd);
    }

    @Override
    public Pair<String, String> getWifiCredentials() {
        return wifiCredentials;
    }

    @Override
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    @Override
    public void setConnectResult(String ssid, String connectResult) {
        this.connectResult = new Pair<>(ssid, connectResult);
    }

    @Override
    public Pair<String, String> getConnectResult() {
        return connectResult;
    }
}

/*
 * Encrypts and decrypts strings with AES-CBC under a work key, which is itself decrypted by a root
 * key. The encrypted work key is read from an asset file when the single shared instance is
 * created. The root key is built on first use from three component assets and a salt asset. Both
 * operations decrypt the work key again on each call, and after logging any failure they return an
 * empty string.
 */
package crypto;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.huawei.secure.android.common.encrypt.aes.AesCbc;
import com.huawei.secure.android.common.encrypt.utils.RootKeyUtil;
import com.huawei.secure.android.common.encrypt.utils.WorkKeyCryptUtil;

import format.ExceptionFormatter;
import app.log.AppLogger;

public class ApiKeyHelper {
    public static final String TAG = "ApikeyHelper";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ApiKeyHelper instance;

    public final String workKey;
    /**
     * Built lazily by initRootKey and then reused for every later call.
     */
    public RootKeyUtil rootKeyUtil;

    public ApiKeyHelper() {
        // Reads through the application context, so BaseApp must have a context by the time
        // getInstance first runs.
        workKey = FileUtils.getPropertiesFromAssetFile(BaseApp.getContext(), "encrypt/w.properties", "w");
    }

    /**
     * 获取实例
     *
     * @return ApiKeyHelper
     */
    public static ApiKeyHelper getInstance() {
        if (instance == null) {
            synchronized (ApiKeyHelper.class) {
                if (instance == null) {
                    instance = new ApiKeyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 解密apikey
     *
     * @param secretedContent 解密APIKEY
     * @return String
     */
    public String decrypt(String secretedContent) {
        try {
            initRootKey();
            String initKey = WorkKeyCryptUtil.decryptWorkKey(workKey, rootKeyUtil);
            // The work key is decrypted afresh on every call, not cached.
            return AesCbc.decrypt(secretedContent, initKey);
        } catch (Exception e) {
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("decrypt fail : ")));
            return "";
        }
    }

    /**
     * 加密apikey
     *
     * @param initKey 加密APIKEY
     * @return String
     */
    public String encrypt(String initKey) {
        try {
            initRootKey();
            String workedKey = WorkKeyCryptUtil.decryptWorkKey(workKey, rootKeyUtil);
            return AesCbc.encrypt(initKey, workedKey);
        } catch (Exception e) {
            // Failures are logged with the same "decrypt fail" prefix that decrypt uses.
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("decrypt fail : ")));
            return "";
        }
    }

    /**
     * Returns at once when the root key already exists; otherwise it reads the three key
     * components and the salt from their asset files and combines them with
     * RootKeyUtil.newInstance.
     */
    public final void initRootKey() {
        if (rootKeyUtil != null) {
            return;
        }
        String firstComponent = FileUtils.getPropertiesFromAssetFile(BaseApp.getContext(), "encrypt/a.properties", "a");
        String secondComponent = FileUtils.getPropertiesFromAssetFile(BaseApp.getContext(), "encrypt/b.properties", "b");
        String thirdComponent = FileUtils.getPropertiesFromAssetFile(BaseApp.getContext(), "encrypt/c.properties", "c");
        String salt = FileUtils.getPropertiesFromAssetFile(BaseApp.getContext(), "encrypt/s.properties", "s");
        rootKeyUtil = RootKeyUtil.newInstance(firstComponent, secondComponent, thirdComponent, salt);
    }
}

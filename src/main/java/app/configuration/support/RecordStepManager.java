package app.configuration.support;

import com.velrotia.app.base.util.SharedPreferencesUtils;

/**
 * 用于管理记录过程中的步骤：
 * 1.用于跟踪和管理记录步骤的工具类
 * 2.提供了保存步骤、获取记录ID、移除步骤等方法。
 *
 */
public class RecordStepManager {

    // 记录步骤key的前缀
    public static final String RECORD_STEP_PREFIX = "record_step_";

    // 表示步骤无效的常量
    public static final int INVALID_STEP = -1;

    // 当前记录ID
    public static String currentRecordId = "";

    /**
     * 设置当前记录ID
     *
     * @param recordId 记录的唯一标识符
     */
    public static void setRecordId(String recordId) {
        // This is static and process-wide; set it before saving or clearing, because the step key
        // is derived from it.
        currentRecordId = recordId;
    }

    /**
     * 清理记录步骤
     */
    public static void clearRecordStep() {
        removeStep(getRecordStepKey());
    }

    /**
     * 移除某个步骤
     *
     * @param key 步骤的key
     */
    public static void removeStep(String key) {
        SharedPreferencesUtils.getInstances().remove(key);
    }

    /**
     * 判断是否包含记录步骤
     *
     * @return true 包含，false 不包含
     */
    public static boolean hasRecordStep() {
        return isStepCompleted(getRecordStepKey());
    }

    /**
     * 判断指定的步骤是否已经完成
     *
     * @param recordKey 指定记录的key
     * @return true 完成
     */
    public static boolean isStepCompleted(String recordKey) {
        // A missing key reads as -1. Only steps above 1 count as completed, so steps 0 and 1 do
        // not.
        int step = SharedPreferencesUtils.getInstances().getInt(recordKey, INVALID_STEP);
        return step > 1;
    }

    /**
     * 获取记录ID
     *
     * @return 记录ID
     */
    public static String getRecordId() {
        return currentRecordId;
    }

    /**
     * 获取记录步骤的key
     *
     * @return string
     */
    public static String getRecordStepKey() {
        // An empty record id gives the key "record_step_", which all records with that id share.
        return RECORD_STEP_PREFIX + currentRecordId;
    }

    /**
     * 保存步骤
     *
     * @param step 步骤
     */
    public static void saveStep(int step) {
        putStep(getRecordStepKey(), step);
    }

    /**
     * 保存步骤
     *
     * @param key  步骤的key
     * @param step 步骤
     */
    public static void putStep(String key, int step) {
        SharedPreferencesUtils.getInstances().putInt(key, step);
    }
}

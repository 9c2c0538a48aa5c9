package app.ui.settings;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

/**
 * 设置回调
 */
public interface SettingCallback {
    /**
     * 验证并接受设置获取到的最终值，返回true表示需要提交这个设置值
     *
     * @param finalValue 提交的值
     * @return 是否提交
     */
    default boolean acceptValue(String finalValue) {
        // By default every value is accepted, so confirmSetting reports it and closes the dialog.
        return true;
    }

    /**
     * 数值设置回调
     *
     * @param value 修改后
     */
    default void onSettingChanged(String value) {
    }

    /**
     * 设置编辑接口
     *
     * @param domain  section数据
     * @param content 结果
     */
    default void onSettingEdited(ICommonSettingData domain, String content) {
    }

    /**
     * 原始数据回调
     *
     * @param domain section数据
     * @param rawData section原始数据
     */
    default void onRawDataReceived(ICommonSettingData domain, byte[] rawData) {
    }

    /**
     * 判断是否被允许
     *
     * @param data section数据
     * @return 结果
     */
    default boolean isDataAllowed(ICommonSettingData data) {
        // By default every item is refused unless an implementer overrides this.
        return false;
    }
}

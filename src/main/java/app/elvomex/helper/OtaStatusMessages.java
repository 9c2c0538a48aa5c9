/*
 * Builds a map from OTA upgrade status codes to localized text read from the app's string
 * resources.
 */
package app.elvomex.helper;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platimpl.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * OTA升级状态消息映射
 * 将OTA升级的状态码映射为用户可读的本地化描述文本。
 */
public class OtaStatusMessages {

    /**
     * 获取OTA升级状态消息映射表
     * key为状态码，value为对应的状态描述文本。
     *
     * @return 状态码到描述文本的映射，包含待升级、升级中、完成、取消、失败等状态
     */
    public static Map<Integer, String> getOtaStatusMessages() {
        // LinkedHashMap keeps insertion order, so iteration yields codes 1 to 5 and then -1.
        Map<Integer, String> messages = new LinkedHashMap<>();
        // The six strings are read from the context on every call, so each call returns a fresh
        // map in the current language.
        messages.put(1, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade));
        messages.put(2, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_waite_upgrade));
        messages.put(3, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_upgrading));
        messages.put(4, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_finish));
        messages.put(5, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_cancel));
        messages.put(-1, BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_failed));
        return messages;
    }
}

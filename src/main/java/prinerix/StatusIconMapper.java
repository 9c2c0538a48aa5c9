package prinerix;

import com.velrotia.app.monitor.R;

import java.util.Optional;

/**
 * 功能描述: 状态图标映射工具类
 */

public class StatusIconMapper {

    // 状态值常量
    public static final String VALUE_OFF = "0";
    public static final String VALUE_ON = "1";

    /**
     * 根据值（0 或 1）获取对应的状态图标资源 ID。
     *
     * @param value 状态值，1对应正常图标，其他值对应告警图标
     * @return 对应的图标资源 ID
     */
    public static int getStatusIcon(String value) {
        // A null value is treated as off.
        String safeValue = Optional.ofNullable(value).orElse(VALUE_OFF);
        // Only "1" maps to the OK icon; "0", null and every other string map to the warning icon.
        return switch (safeValue) {
            case VALUE_ON -> R.drawable.mon_pm_ic_ok;
            case VALUE_OFF -> R.drawable.mon_ic_warning;
            default -> R.drawable.mon_ic_warning;
        };
    }
}

/*
 * Maps a numeric power-allocation error code to a reason string resource and a suggestion string
 * resource. Each constant is either fixed, matching only its exact base code, or suffix-variable,
 * matching codes from base+1 to base+99 and recording the distance as offset. getEnumByErrorCode
 * tries all fixed constants first, then the variable ones. It falls back to ERROR_DEFAULT for
 * codes outside 0–9999 or with no match. Callers then read the two resource ids and, after a
 * variable match, getOffset().
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.configuration.R;

/**
 * 功率分配错误码对应的原因与建议
 */
public enum PowerAllocationErrorHelpEnum {
    /**
     * ERROR_1000
     */
    ERROR_1000(false, 1000, R.string.cfg_reason_power_dis_board_wire_abnormal, R.string.cfg_tips_power_dis_board_wire_abnormal),
    /**
     * 功率配电板拨码配置异常
     */
    ERROR_100N(true, 1000, R.string.cfg_reason_power_dis_board_dial_code_abnormal, R.string.cfg_tips_power_dis_board_dial_code_abnormal),


    /**
     * ERROR_1100
     */
    ERROR_110N(true, 1100, R.string.cfg_reason_power_dis_board_contactor_abnormal, R.string.cfg_tips_power_dis_board_contactor_abnormal),

    /**
     * Fixed: only 1200 itself matches, and with no variable constant on base 1200, codes 1201–1299
     * fall through to ERROR_DEFAULT.
     */
    ERROR_1200(false, 1200, R.string.cfg_reason_power_identify_abnormal, R.string.cfg_reason_check_soft_version_support),
    /**
     * 充电枪反接
     */
    ERROR_200N(true, 2000, R.string.cfg_reason_gun_reverse_polarity, R.string.cfg_tips_gun_reverse_polarity),

    /**
     * 充电口接触器/继电器状态异常 2 1 2100
     */
    ERROR_210N(true, 2100, R.string.cfg_reason_gun_contactor_status_abnormal, R.string.cfg_tips_gun_contactor_status_abnormal),

    /**
     * 充电口存在告警 2 2 2200
     */
    ERROR_220N(true, 2200, R.string.cfg_reason_gun_with_alarm_status, R.string.cfg_tips_check_alarm_list),

    /**
     * 充电口接触器前级电压异常 2 3 2300
     */
    ERROR_230N(true, 2300, R.string.cfg_reason_gun_contactor_front_vol_abnormal, R.string.cfg_tips_gun_contactor_front_vol_abnormal),


    /**
     * 充电口S2状态异常 2 4 2400
     */
    ERROR_240N(true, 2400, R.string.cfg_reason_gun_connect_error, R.string.cfg_tips_gun_connect_abnormal),
    /**
     * 快充口S2状态异常 2 5 2500
     */
    ERROR_250N(true, 2500, R.string.cfg_reason_fast_gun_connect_error, R.string.cfg_tips_fast_gun_connect_abnormal),
    /**
     * 超充口S2状态异常 2 6 2600
     */
    ERROR_260N(true, 2600, R.string.cfg_reason_over_gun_connect_error, R.string.cfg_tips_over_gun_connect_abnormal),
    /**
     * 充电口CC检测电压异常 2 7 2700
     */
    ERROR_270N(true, 2700, R.string.cfg_reason_gun_connect_error, R.string.cfg_tips_charging_port_abnormal),
    /**
     * MW充电口连接异常 2 8 2800
     */
    ERROR_280N(true, 2800, R.string.cfg_reason_mw_gun_connect_error, R.string.cfg_tips_mw_charging_port_abnormal),


    /**
     * 所有DCDC模块出电压异常 3000 (ERROR_300N 的基础报错)
     */
    ERROR_3000(false, 3000, R.string.cfg_reason_all_dcdc_module_out_vol_abnormal, R.string.cfg_tips_all_dcdc_module_out_vol_abnormal),
    /**
     * DCDC 模块空载输出电压异常
     */
    ERROR_300N(true, 3000, R.string.cfg_reason_dcdc_module_out_vol_abnormal, R.string.cfg_tips_check_alarm_list),


    /**
     * DCDC模块丢失 3100
     */
    ERROR_310N(true, 3100, R.string.cfg_reason_dcdc_module_lost, R.string.cfg_tips_dcdc_module_lost),
    /**
     * 功率短路
     */
    ERROR_3200(false, 3200, R.string.cfg_reason_power_short_circuited, R.string.cfg_reason_power_short_circuited_suggestion),

    /**
     * 急停被按下
     */
    ERROR_9999(false, 9999, R.string.cfg_reason_emergency_stop, R.string.cfg_tips_emergency_stop),

    /**
     * 其它未知异常
     */
    ERROR_DEFAULT(false, -1, R.string.cfg_system_self_check_object_2_reminder, R.string.cfg_checking_power_top_status);

    /**
     * A variable constant covers base+1 up to base+99, so ERROR_210N takes 2101 through 2199.
     */
    private static final int SUPPORT_RANGE = 100;
    /**
     * Codes above this, such as 10000, return ERROR_DEFAULT before any search.
     */
    private static final int MAX_SUPPORT_CODE = 9999;

    /**
     * 是否是变量|固定
     */
    private final boolean isSuffixVariable;

    /**
     * 基础错误码
     */
    private final int baseValue;

    /**
     * 拼接判断后获取的值
     */
    private int offset;

    /**
     * 异常提示
     */
    private final int reasonResId;

    /**
     * 解决方案
     */
    private final int tipsResId;

    /**
     * offset is not set here; it stays 0 until a variable lookup matches this constant, so fixed
     * constants always report 0.
     */
    PowerAllocationErrorHelpEnum(boolean isSuffixVariable, int baseValue, int reasonResId, int tipsResId) {
        this.isSuffixVariable = isSuffixVariable;
        this.baseValue = baseValue;
        this.reasonResId = reasonResId;
        this.tipsResId = tipsResId;
    }

    /**
     * 基于错误码查询枚举对象
     * 先匹配固定错误码，再匹配后缀可变的错误码（基础值之后的100以内）
     *
     * @param errorCode 故障值
     * @return 当前类的枚举对象
     */
    public static PowerAllocationErrorHelpEnum getEnumByErrorCode(int errorCode) {
        // Negative codes are rejected here too, so ERROR_DEFAULT's base of -1 is never matched by
        // the fixed pass.
        if (errorCode < 0 || errorCode > MAX_SUPPORT_CODE) {
            return ERROR_DEFAULT;
        }
        // The fixed pass runs first, so 1000 yields ERROR_1000 and 3000 yields ERROR_3000 even
        // though ERROR_100N and ERROR_300N share those bases.
        for (PowerAllocationErrorHelpEnum errorHelpEnum : PowerAllocationErrorHelpEnum.values()) {
            if (!errorHelpEnum.isSuffixVariable && errorHelpEnum.baseValue == errorCode) {
                return errorHelpEnum;
            }
        }
        for (PowerAllocationErrorHelpEnum errorHelpEnum : PowerAllocationErrorHelpEnum.values()) {
            if (!errorHelpEnum.isSuffixVariable) {
                continue;
            }
            // The code must be strictly above the base: 3050 gives ERROR_300N with offset 50,
            // while exactly 1100 matches neither pass and ends at ERROR_DEFAULT. Variable bases
            // are at least 100 apart, so at most one constant can match.
            if (errorCode > errorHelpEnum.baseValue && errorCode - errorHelpEnum.baseValue < SUPPORT_RANGE) {
                // offset lives on the single shared enum constant, so each later lookup that
                // matches the same constant overwrites it, and getOffset() reflects the most
                // recent match.
                errorHelpEnum.offset = errorCode - errorHelpEnum.baseValue;
                return errorHelpEnum;
            }
        }
        return ERROR_DEFAULT;
    }

    public int getBaseValue() {
        return baseValue;
    }

    public int getOffset() {
        return offset;
    }

    public int getReasonResId() {
        return reasonResId;
    }

    public int getTipsResId() {
        return tipsResId;
    }

    public boolean isSuffixVariable() {
        return isSuffixVariable;
    }
}

/*
 * Collects the column names used by the signal DAOs. The same constant is both the ContentValues
 * key on insert and the name handed to CursorHelper on read. Because every read and write looks
 * columns up by name, each string must match the table schema exactly. Changing a constant's value
 * would move reads and writes to a different column in every DAO that uses it. Several constants
 * are shared across tables: EquipTypeId, SigId and the per-language name columns are used by more
 * than one DAO, while Control, Tip, ResultTip, the expression columns and StaticVerifyRule serve
 * the set-signal table.
 */
package app.database.dao;

/**
 * 基础信号的字段集合类
 */
public class SigColumns {
    // 枚举id
    public static final String ENUM_ID = "EnumId";

    // Control，设置信号特有字段
    public static final String CONTROL = "Control";

    // Tip，设置信号特有字段
    public static final String TIP = "Tip";

    // ResultTip，设置信号特有字段
    public static final String RESULT_TIP = "ResultTip";

    // 最小值字段
    public static final String MIN_VALUE = "MinValue";

    // 最大值字段
    public static final String MAX_VALUE = "MaxValue";

    // 最小阈值表达式
    public static final String MIN_EXP = "MinExp";

    // 最大阈值表达式
    public static final String MAX_EXP = "MaxExp";

    // 默认阈值表达式
    public static final String SET_EXP = "SetExp";

    // 启动告警
    public static final String ALARM_ENABLE = "AlarmEnable";

    // 子原因
    public static final String SUB_REASON_RES_ID = "SubReasonResID";

    // 告警原因
    public static final String ALARM_CAUSE_RES_ID = "AlarmCauseResID";

    // 数据静态校验规则
    public static final String STATIC_VERIFY_RULE = "StaticVerifyRule";

    // 属性
    public static final String ATTR = "Attr";

    // 数值
    public static final String VALUE = "Value";

    // 设备类型标识
    public static final String EQUIP_TYPE_ID = "EquipTypeId";

    // 版本号
    public static final String VERSION_ID = "VersionId";

    // 别名标识
    public static final String ALIAS_SIGNAL_ID = "AliasSignalId";

    // 枚举
    public static final String ENUM = "Enum";

    // 中文名称
    public static final String NAME_ZH = "NameZh";

    // 英文名称
    public static final String NAME_EN = "NameEn";

    // 日文名称
    public static final String NAME_JA = "NameJa";

    // 俄文名称
    public static final String NAME_RU = "NameRu";

    // 西班牙文名称
    public static final String NAME_SP = "NameSp";

    // 葡萄牙文名称
    public static final String NAME_PO = "NamePo";

    // 法文名称
    public static final String NAME_FR = "NameFr";

    // 意大利文名称
    public static final String NAME_IT = "NameIt";

    // 德文名称
    public static final String NAME_DE = "NameDe";

    // 土耳其文名称
    public static final String NAME_TU = "NameTu";

    /**
     * A per-language name column alongside the others; none of the DAO queries or inserts refer to
     * it.
     */
    public static final String NAME_NL = "NameNl";

    // 波兰文名称
    public static final String NAME_PL = "NamePl";

    // 匈牙利文名称
    public static final String NAME_HU = "NameHu";

    // 信号id
    public static final String SIG_ID = "SigId";

    // 信号分类标识
    public static final String SIG_CATEGORY2 = "SigCategory2";

    // 分组id
    public static final String GROUP_ID = "GroupId";

    // 单位
    public static final String UNIT = "Unit";

    // 数据类型
    public static final String DATA_TYPE = "DataType";

    // 数据长度
    public static final String DATA_LENGTH = "DataLength";

    // 精度
    public static final String ACCURACY = "Accuracy";

    // 显示表达式
    public static final String DISPLAY_EXP = "DisplayExp";
}

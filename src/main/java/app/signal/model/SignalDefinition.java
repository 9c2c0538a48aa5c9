/*
 * Catalogue of device signals, where each constant names a signal by a device type id, a device id
 * and a signal id, all strings such as "0xb242". typeId and signalId are final, but devId and
 * binDataType are public mutable fields on shared enum singletons, so createOcppSignals and
 * setDevId change them for every holder of the same constant. Static helpers return fixed groups
 * of constants, or in gunSignalIds only their signal ids. A signal id is distinct only together
 * with its type id: 0x2043, for example, belongs to both BUSINESS_PLATFORM_PROTOCOL_TYPE and
 * SPC_T_BUSINESS_PLATFORM_PATH.
 */
package app.signal.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.bin.BinDataType;

/**
 * Signal definitions
 *
 */
public enum SignalDefinition {
    UNKNOWN("0", "0", "0"),

    /**
     * insulation detection module start self check status
     */
    INSUL_DETECT_SAMP_SELF_CHECK_STATUS("0x9024", "0x5079", "0x1013"),

    /**
     * DC SCC confirm equipment discovery result
     */
    DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT("0xb241", "0x5037", "0x2012"),

    /**
     * temperature detection unit self check status
     */
    TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE("0xb25f", "0x5049", "0x106c"),

    /**
     * start self check temperature detection unit
     */
    TEMP_DETECT_UNIT_SIG_SET_START_SELF_CHECK("0xb25f", "0x5049", "0x107b"),

    /**
     * energy routing board group self check status
     */
    ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE("0xb241", "0x5037", "0x1036"),

    /**
     * DC SCC system signal set (confirm wiring normal)
     */
    DC_SCC_SYS_SIG_SET_CONFIRM_WIRING_NORMAL("0xb241", "0x5037", "0x2a35"),

    /**
     * SPC-M ESN
     */
    SPC_M_SIG_SAMP_ESN("0xb242", "0x5028", "0x1004"),

    /**
     * DC charging gun set signal (gun number)
     */
    DC_CHARGING_GUN_SIG_SET_SET_GUN_NO("0xb20d", "", "0x209c"),

    /**
     * DC charging gun sampling signal (communication failure)
     */
    DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS("0xb20d", "", "0x1025"),

    /**
     * DC charging gun sampling signal (not support soft address)
     */
    DC_CHARGING_GUN_SIG_SAMP_NOT_SUPPORT_SOFT_ADDR("0xb20d", "", "0x110c"),

    /**
     * Max gun number
     */
    DC_SCC_SYS_SIG_SET_MAX_GUN_NUM("0xb241", "0x5037", "0x2a85"),

    /**
     * PMS connection status
     */
    SPC_M_SIG_SAMP_PMS_CONNECTION_STATUS("0xb242", "0x5028", "0x1023"),

    /**
     * Communication status with PMS
     */
    SPC_M_SIG_SET_COMM_STATUS_WITH_PMS("0xb242", "0x5028", "0x200e"),

    /**
     * 业务平台接入设备编码
     */
    BUSINESS_PLATFORM_ACCESS_DEVICE("0xb242", "0x5028", "0x2098"),

    /**
     * 终端信息配置文件一致配置
     */
    TERMINAL_CONFIG_INFO_CONSISTENT("0xb242", "0x5028", "0x2099"),

    /**
     * 业务平台连接协议类型
     */
    BUSINESS_PLATFORM_PROTOCOL_TYPE("0xb242", "0x5028", "0x2043"),

    /**
     * 业务平台联网方式
     */
    BUSINESS_PLATFORM_NETWORK_MODE("0xb242", "0x5028", "0x204f"),

    /**
     * 联网方式优先级第二 单机模式
     */
    NETWORK_MODE_PRIORITY_SECOND_SINGLE("0xb242", "0x5028", "0x2087"),

    /**
     * 联网方式优先级第一 双机模式
     */
    NETWORK_MODE_PRIORITY_FIRST_DOUBLE("0xb242", "0x5028", "0x2089"),

    /**
     * 联网方式优先级第二 双机模式
     */
    NETWORK_MODE_PRIORITY_SECOND_DOUBLE("0xb242", "0x5028", "0x2090"),

    /**
     * 无线局域网WLAN配置
     */
    BUSINESS_PLATFORM_WLAN_CONFIG("0xb242", "0x5028", "0x20a9"),

    /**
     * 业务平台设备开通路数
     */
    MODULE_NUMBER("0xb242", "0x5028", "0x2093"),

    /**
     * 业务平台联网类型
     */
    BUSINESS_PLATFORM_NETWORK_TYPE("0xb242", "0x5028", "0x1016"),

    /**
     * 证书选择
     */
    CERTIFICATE_PROFILES("0xb242", "0x5028", "0x207d"),

    /**
     * 业务平台SPC-T连接方式
     */
    SPC_T_BUSINESS_PLATFORM_PROTOCOL_TYPE("0xb2e6", "", "0x200a"),

    /**
     * 联网方式
     */
    SPC_T_BUSINESS_PLATFORM_NETWORK_MODE("0xb2e6", "", "0x2016"),

    /**
     * 联网方式第二优先级
     */
    SPC_T_BUSINESS_PLATFORM_NETWORK_MODE_SECOND_PRIORITY("0xb2e6", "", "0x205b"),

    /**
     * 联网类型
     */
    SPC_T_BUSINESS_PLATFORM_NETWORK_TYPE("0xb2e6", "", "0x1008"),

    /**
     * 网络连接状态
     */
    SPC_T_BUSINESS_PLATFORM_CONNECTION_STATUS("0xb2e6", "", "0x1024"),

    /**
     * 真实联网类型
     */
    SPC_T_BUSINESS_PLATFORM_REAL_NETWORKING_TYPE("0xb2e6", "", "0x204a"),

    /**
     * 证书配置
     */
    SPC_T_CERTIFICATE_PROFILES("0xb2e6", "", "0x2044"),

    /**
     * 通讯连接方式
     */
    SPC_T_BUSINESS_PLATFORM_CONNECTION_TYPE("0xb2e6", "", "0x2006"),

    /**
     * 域名
     */
    SPC_T_BUSINESS_PLATFORM_DOMAIN_NAME("0xb2e6", "", "0x2007"),

    /**
     * IP 地址
     */
    SPC_T_BUSINESS_PLATFORM_IP_ADDRESS("0xb2e6", "", "0x2008"),

    /**
     * 端口号
     */
    SPC_T_BUSINESS_PLATFORM_PORT("0xb2e6", "", "0x2009"),

    /**
     * 路径
     */
    SPC_T_BUSINESS_PLATFORM_PATH("0xb2e6", "", "0x2043"),

    /**
     * 用户名称
     */
    SPC_T_OCPP_USERNAME("0xb2e6", "", "0x2045"),

    /**
     * 密码
     */
    SPC_T_OCPP_PASSWORD("0xb2e6", "", "0x2046"),

    /**
     * WebSocket 协议选择
     */
    SPC_T_OCPP_WEBSOCKET_PROTOCOL("0xb2e6", "", "0x204e"),

    /**
     * 业务平台运营商
     */
    BUSINESS_PLATFORM_HOLDER("0xb242", "0x5028", "0x2046"),

    /**
     * 业务平台服务商
     */
    BUSINESS_PLATFORM_PROPRIETARY_HOLDER("0xb242", "0x5028", "0x207c"),

    /**
     * PMS平台运营管理
     */
    PMS_OPERATION_ENABLE("0xb242", "0x5028", "0x206a"),

    /**
     * WAN0 IP
     */
    WAN0_IPADDR("0xb242", "0x5028", "0x2021"),

    /**
     * PMS IP
     */
    SPC_M_PMS_IP_ADDRESS("0xb242", "0x5028", "0x2002"),

    /**
     * 业务平台IP地址
     */
    SPC_M_BUSINESS_PLATFORM_IP_ADDRESS("0xb242", "0x5028", "0x2036"),

    /**
     * 一路2组枪 座位1枪所在矩阵起始编号
     */
    DC_GUN_CIRCUIT2_PORT1_LOCATED_MATRIXS_SEQ("0xb20d", "", "0x20a1"),

    /**
     * 一路2组枪 座位2枪所在矩阵起始编号
     */
    DC_GUN_CIRCUIT2_PORT2_LOCATED_MATRIXS_SEQ("0xb20d", "", "0x20a2"),

    /**
     * 一路2组枪 座位1枪在矩阵中的编号
     */
    DC_GUN_CIRCUIT2_PORT1_SEQ_IN_LOCATED_MATRIX("0xb20d", "", "0x20a3"),

    /**
     * 一路2组枪 座位2枪在矩阵中的编号
     */
    DC_GUN_CIRCUIT2_PORT2_SEQ_IN_LOCATED_MATRIX("0xb20d", "", "0x20a4"),

    /**
     * 一路2组枪 座位1枪属性
     */
    DC_GUN_CIRCUIT2_PORT1_PROPERTY("0xb20d", "", "0x20a5"),

    /**
     * 一路2组枪 座位2枪属性
     */
    DC_GUN_CIRCUIT2_PORT2_PROPERTY("0xb20d", "", "0x20a6"),

    /**
     * 一路2组枪 接线连接状态
     */
    DC_GUN_CIRCUIT2_WIRE_CONNECTION_STATUS("0xb20d", "", "0x20a7"),

    /**
     * 功率回路编号
     */
    DC_GUN_POWER_CIRCUIT_NUM("0xb20d", "", "0x20aa"),

    /**
     * 重卡场景模式
     */
    HEAVY_DUTY_TRUCK_SCENARIO("0xb242", "0x5028", "0x1028"),

    /**
     * 功率单元入网段ID
     */
    POWER_UNIT_NETWORK_SIGMENT_ID("0xb242", "0x5028", "0x209c"),

    /**
     * 左组枪二维码
     */
    SPC_T_QR_CODE_OF_LEFT_GUN("0xb2e6", "", "0x201b"),

    /**
     * 右组枪二维码
     */
    SPC_T_QR_CODE_OF_RIGHT_GUN("0xb2e6", "", "0x201c"),

    /**
     * UI默认语言配置
     */
    SPC_T_UI_DEF_LANGUAGE_CFG("0xb2e6", "", "0x2031"),

    /**
     * 直流枪通讯故障状态
     */
    DC_GUN_COMM_FAILURE_STATUS("0xb20d", "", "0x1025"),

    /**
     * SPC-T通讯故障状态
     */
    SPC_T_COMM_FAILURE_STATUS("0xb2e6", "", "0x100e"),

    /**
     * 软启动时序
     */
    DC_SCC_SYS_SIG_SET_SOFT_START_SEQUENCE("0xb241", "0x5037", "0x2a88"),

    /**
     * 绝缘检测状态
     */
    INSUL_DETECT_SAMP_DETECTION_STATUS("0x9024", "0x5079", "0x102c"),

    /**
     * 充电控制器通讯故障
     */
    CHARGING_CONTROLLER_COMM_FAILURE_STATUS("0xb243", "", "0x101b"),

    /**
     * 功率单元输入功率上限
     */
    POWER_UNIT_INPUT_POWER_LIMIT("0xb241", "0x5037", "0x2001");

    /**
     * signal id
     */
    public final String signalId;
    /**
     * Device type id, the first constructor argument. Signal ids repeat across types (0x2046 is
     * BUSINESS_PLATFORM_HOLDER under 0xb242 and SPC_T_OCPP_PASSWORD under 0xb2e6), so lookups need
     * both ids. DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS and DC_GUN_COMM_FAILURE_STATUS share
     * all three ids, so only the constants themselves tell them apart.
     */
    public final String typeId;
    /**
     * dev id
     */
    public String devId;
    /**
     * The three-argument constructor leaves this null. Only the four-argument one assigns it, and
     * as a public non-final field it can also be set from outside.
     */
    public BinDataType binDataType;

    /**
     * Arguments arrive as typeId, devId, signalId, although the fields are declared with signalId
     * first. SPC_M_SIG_SAMP_ESN("0xb242", "0x5028", "0x1004") therefore gets typeId 0xb242, devId
     * 0x5028 and signalId 0x1004. All three are plain strings, so a new constant written in the
     * wrong order compiles and is quietly mislabelled.
     */
    SignalDefinition(String typeId, String devId, String signalId) {
        this.typeId = typeId;
        this.devId = devId;
        this.signalId = signalId;
    }

    /**
     * Maps the same three ids as the three-argument form and also sets the binary data type.
     */
    SignalDefinition(String typeId, String devId, String signalId, BinDataType binDataType) {
        this.typeId = typeId;
        this.devId = devId;
        this.signalId = signalId;
        this.binDataType = binDataType;
    }

    /**
     * get signalDefinition id
     *
     * @return signalId
     */
    public String getSignalId() {
        // Returns the final third constructor argument, the same value that gunSignalIds and
        // SignalIdMapper read.
        return signalId;
    }

    public BinDataType getBinDataType() {
        return binDataType;
    }

    /**
     * Returns the current devId. After any createOcppSignals or setDevId call on this constant,
     * that value may differ from the one given in its declaration.
     */
    public String getDevId() {
        return devId;
    }

    /**
     * 获取业务平台配置信号
     *
     * @return 信号列表
     */
    public static List<SignalDefinition> businessPlatformSignals() {
        // Builds a new fixed-size list on each call: set writes only to that call's backing array,
        // while add and remove throw UnsupportedOperationException. The elements are the shared
        // constants, so changing their devId affects every user.
        return Arrays.asList(BUSINESS_PLATFORM_ACCESS_DEVICE, BUSINESS_PLATFORM_PROTOCOL_TYPE, MODULE_NUMBER, BUSINESS_PLATFORM_NETWORK_MODE,
            NETWORK_MODE_PRIORITY_SECOND_SINGLE, NETWORK_MODE_PRIORITY_FIRST_DOUBLE, NETWORK_MODE_PRIORITY_SECOND_DOUBLE,
            BUSINESS_PLATFORM_WLAN_CONFIG, BUSINESS_PLATFORM_NETWORK_TYPE, CERTIFICATE_PROFILES, WAN0_IPADDR,
            SPC_M_PMS_IP_ADDRESS, BUSINESS_PLATFORM_HOLDER, PMS_OPERATION_ENABLE, BUSINESS_PLATFORM_PROPRIETARY_HOLDER,
            HEAVY_DUTY_TRUCK_SCENARIO);
    }

    /**
     * 获取SPC_T业务平台配置信号
     *
     * @return 信号列表
     */
    public static List<SignalDefinition> spcTPlatformSignals() {
        // Returns six SPC-T constants, all of type 0xb2e6, in the same kind of fixed-size list as
        // businessPlatformSignals.
        return Arrays.asList(SPC_T_BUSINESS_PLATFORM_PROTOCOL_TYPE, SPC_T_BUSINESS_PLATFORM_NETWORK_MODE,
            SPC_T_BUSINESS_PLATFORM_NETWORK_MODE_SECOND_PRIORITY, SPC_T_BUSINESS_PLATFORM_CONNECTION_STATUS,
            SPC_T_BUSINESS_PLATFORM_REAL_NETWORKING_TYPE, SPC_T_CERTIFICATE_PROFILES);
    }

    /**
     * 创建通用的OCPP信号
     *
     * @param devId 设备id
     * @param isSet 是否用于设置ocpp信息
     * @return 信号列表
     */
    public static List<SignalDefinition> createOcppSignals(String devId, boolean isSet) {
        // These seven constants are returned for both values of isSet.
        List<SignalDefinition> definitions = Arrays.asList(SPC_T_BUSINESS_PLATFORM_CONNECTION_TYPE,
            SPC_T_BUSINESS_PLATFORM_DOMAIN_NAME,
            SPC_T_BUSINESS_PLATFORM_IP_ADDRESS,
            SPC_T_BUSINESS_PLATFORM_PORT,
            SPC_T_BUSINESS_PLATFORM_PATH,
            SPC_T_OCPP_USERNAME,
            SPC_T_OCPP_WEBSOCKET_PROTOCOL);

        // Copied into an ArrayList because the Arrays.asList result is fixed-size, and adding the
        // password to it would throw UnsupportedOperationException.
        List<SignalDefinition> list = new ArrayList<>(definitions);
        // SPC_T_OCPP_PASSWORD is included only when isSet is true, which gives eight entries
        // instead of seven.
        if (isSet) {
            list.add(SPC_T_OCPP_PASSWORD);
        }

        // Writes devId onto the shared enum constants, not onto copies. After
        // createOcppSignals("a", true) and then createOcppSignals("b", false), the first call's
        // list reports "b" for seven entries but still "a" for the password, which the second call
        // left out. A null devId is stored as null.
        list.stream().forEach(it -> it.devId = devId);

        // The returned list is new on each call and can be resized, so changing it does not affect
        // later calls.
        return list;
    }

    /**
     * Assigns devId on the given shared constant, the same global effect createOcppSignals has on
     * each of its entries. The parameter named signalId is a SignalDefinition, and passing null
     * throws NullPointerException.
     */
    public static void setDevId(String devId, SignalDefinition signalId) {
        signalId.devId = devId;
    }

    /**
     * Lists all 65 constants in declaration order, the same content as values(), but written out
     * by hand, so a constant added to the enum must also be added here. A fresh array is built on
     * each call, so callers may change it.
     */
    public static SignalDefinition[] allSignals() {
        return new SignalDefinition[]{
            UNKNOWN,
            INSUL_DETECT_SAMP_SELF_CHECK_STATUS,
            DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT,
            TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE,
            TEMP_DETECT_UNIT_SIG_SET_START_SELF_CHECK,
            ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE,
            DC_SCC_SYS_SIG_SET_CONFIRM_WIRING_NORMAL,
            SPC_M_SIG_SAMP_ESN,
            DC_CHARGING_GUN_SIG_SET_SET_GUN_NO,
            DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS,
            DC_CHARGING_GUN_SIG_SAMP_NOT_SUPPORT_SOFT_ADDR,
            DC_SCC_SYS_SIG_SET_MAX_GUN_NUM,
            SPC_M_SIG_SAMP_PMS_CONNECTION_STATUS,
            SPC_M_SIG_SET_COMM_STATUS_WITH_PMS,
            BUSINESS_PLATFORM_ACCESS_DEVICE,
            TERMINAL_CONFIG_INFO_CONSISTENT,
            BUSINESS_PLATFORM_PROTOCOL_TYPE,
            BUSINESS_PLATFORM_NETWORK_MODE,
            NETWORK_MODE_PRIORITY_SECOND_SINGLE,
            NETWORK_MODE_PRIORITY_FIRST_DOUBLE,
            NETWORK_MODE_PRIORITY_SECOND_DOUBLE,
            BUSINESS_PLATFORM_WLAN_CONFIG,
            MODULE_NUMBER,
            BUSINESS_PLATFORM_NETWORK_TYPE,
            CERTIFICATE_PROFILES,
            SPC_T_BUSINESS_PLATFORM_PROTOCOL_TYPE,
            SPC_T_BUSINESS_PLATFORM_NETWORK_MODE,
            SPC_T_BUSINESS_PLATFORM_NETWORK_MODE_SECOND_PRIORITY,
            SPC_T_BUSINESS_PLATFORM_NETWORK_TYPE,
            SPC_T_BUSINESS_PLATFORM_CONNECTION_STATUS,
            SPC_T_BUSINESS_PLATFORM_REAL_NETWORKING_TYPE,
            SPC_T_CERTIFICATE_PROFILES,
            SPC_T_BUSINESS_PLATFORM_CONNECTION_TYPE,
            SPC_T_BUSINESS_PLATFORM_DOMAIN_NAME,
            SPC_T_BUSINESS_PLATFORM_IP_ADDRESS,
            SPC_T_BUSINESS_PLATFORM_PORT,
            SPC_T_BUSINESS_PLATFORM_PATH,
            SPC_T_OCPP_USERNAME,
            SPC_T_OCPP_PASSWORD,
            SPC_T_OCPP_WEBSOCKET_PROTOCOL,
            BUSINESS_PLATFORM_HOLDER,
            BUSINESS_PLATFORM_PROPRIETARY_HOLDER,
            PMS_OPERATION_ENABLE,
            WAN0_IPADDR,
            SPC_M_PMS_IP_ADDRESS,
            SPC_M_BUSINESS_PLATFORM_IP_ADDRESS,

            DC_GUN_CIRCUIT2_PORT1_LOCATED_MATRIXS_SEQ,
            DC_GUN_CIRCUIT2_PORT2_LOCATED_MATRIXS_SEQ,
            DC_GUN_CIRCUIT2_PORT1_SEQ_IN_LOCATED_MATRIX,
            DC_GUN_CIRCUIT2_PORT2_SEQ_IN_LOCATED_MATRIX,
            DC_GUN_CIRCUIT2_PORT1_PROPERTY,
            DC_GUN_CIRCUIT2_PORT2_PROPERTY,
            DC_GUN_CIRCUIT2_WIRE_CONNECTION_STATUS,
            DC_GUN_POWER_CIRCUIT_NUM,
            HEAVY_DUTY_TRUCK_SCENARIO,
            POWER_UNIT_NETWORK_SIGMENT_ID,
            SPC_T_QR_CODE_OF_LEFT_GUN,
            SPC_T_QR_CODE_OF_RIGHT_GUN,
            SPC_T_UI_DEF_LANGUAGE_CFG,
            DC_GUN_COMM_FAILURE_STATUS,
            SPC_T_COMM_FAILURE_STATUS,
            DC_SCC_SYS_SIG_SET_SOFT_START_SEQUENCE,
            INSUL_DETECT_SAMP_DETECTION_STATUS,
            CHARGING_CONTROLLER_COMM_FAILURE_STATUS,
            POWER_UNIT_INPUT_POWER_LIMIT
        };
    }

    /**
     * 获取所有自检状态信号
     *
     * @return 信号列表
     */
    public static List<SignalDefinition> selfCheckSignals() {
        // Returns seven constants in an order unlike their declaration order, including
        // SPC_M_SIG_SAMP_ESN and the start-self-check set signal. It is a fixed-size list, as in
        // the other group helpers.
        return Arrays.asList(
            INSUL_DETECT_SAMP_SELF_CHECK_STATUS,
            DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT,
            DC_SCC_SYS_SIG_SET_CONFIRM_WIRING_NORMAL,
            TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE,
            ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE,
            SPC_M_SIG_SAMP_ESN,
            TEMP_DETECT_UNIT_SIG_SET_START_SELF_CHECK
        );
    }

    /**
     * 获取所有枪相关信息
     *
     * @return 所有的信号id列表
     */
    public static List<String> gunSignalIds() {
        // Maps eight DC gun constants, all of type 0xb20d, to their signal id strings only, in the
        // listed order. typeId and devId are dropped, so each caller must know the type these ids
        // belong to. Collectors.toList builds a new list on each call.
        return Stream.of(
                DC_GUN_POWER_CIRCUIT_NUM,
                DC_GUN_CIRCUIT2_WIRE_CONNECTION_STATUS,
                DC_GUN_CIRCUIT2_PORT1_PROPERTY,
                DC_GUN_CIRCUIT2_PORT2_PROPERTY,
                DC_GUN_CIRCUIT2_PORT1_SEQ_IN_LOCATED_MATRIX,
                DC_GUN_CIRCUIT2_PORT2_SEQ_IN_LOCATED_MATRIX,
                DC_GUN_CIRCUIT2_PORT1_LOCATED_MATRIXS_SEQ,
                DC_GUN_CIRCUIT2_PORT2_LOCATED_MATRIXS_SEQ
        ).map(SignalDefinition::getSignalId).collect(Collectors.toList());
    }

    /**
     * PMS连接信号
     *
     * @return 信号
     */
    public static List<SignalDefinition> pmsConnectionSignals() {
        // Returns the two SPC-M PMS constants (type 0xb242, device 0x5028) in a new fixed-size
        // list on each call.
        return Arrays.asList(SPC_M_SIG_SAMP_PMS_CONNECTION_STATUS, SPC_M_SIG_SET_COMM_STATUS_WITH_PMS);
    }

    /**
     * 信号所属设备类型Id
     *
     * @return typeId
     */
    public String getTypeId() {
        // Returns the final type id given first in each declaration, for example 0xb20d for every
        // DC gun constant.
        return typeId;
    }
}

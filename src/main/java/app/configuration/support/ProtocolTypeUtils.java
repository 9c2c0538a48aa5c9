package app.configuration.support;

public class ProtocolTypeUtils {
    /**
     * OCPP
     *
     * @param value value
     * @return OCPP
     */
    public static boolean isOcpp(String value) {
        // The constant comes first in the comparison, so a null value gives false instead of
        // throwing.
        return ProtocolType.OCPP.getValue().equals(value);
    }

    /**
     * IEC104
     *
     * @param value value
     * @return IEC104
     */
    public static boolean isIec104(String value) {
        return ProtocolType.IEC104.getValue().equals(value);
    }

    /**
     * MQTT
     *
     * @param value value
     * @return true 是MQTT
     */
    public static boolean isMqtt(String value) {
        return ProtocolType.MQTT.getValue().equals(value);
    }

    /**
     * PROPRIETARY_PROTOCOL
     *
     * @param value 协议值
     * @return false 非私有协议
     */
    public static boolean isProprietaryProtocol(String value) {
        return ProtocolType.PROPRIETARY_PROTOCOL.getValue().equals(value);
    }


    /**
     * NO_CONFIGURED
     *
     * @param value 协议值
     * @return true 未配置
     */
    public static boolean isNoConfigured(String value) {
        return ProtocolType.NO_CONFIGURED.getValue().equals(value);
    }

    /**
     * 协议类型枚举
     */
    public enum ProtocolType {
        /**
         * OCPP
         */
        OCPP("0"),
        /**
         * IEC104
         */
        IEC104("1"),
        /**
         * MQTT
         */
        MQTT("2"),
        /**
         * PROPRIETARY_PROTOCOL： 私有协议
         */
        PROPRIETARY_PROTOCOL("3"),
        /**
         * NO_CONFIGURED： 未配置
         */
        NO_CONFIGURED("255");

        /**
         * Protocols are stored as string codes; the not-configured protocol uses "255".
         */
        public final String value;

        ProtocolType(String value) {
            this.value = value;
        }

        /**
         * A new array is built on each call in a fixed order. A new constant must be added here by
         * hand, since values() is not used.
         */
        public static ProtocolType[] getAll() {
            return new ProtocolType[] {OCPP, IEC104, MQTT, PROPRIETARY_PROTOCOL, NO_CONFIGURED};
        }

        public String getValue() {
            return value;
        }
    }
}

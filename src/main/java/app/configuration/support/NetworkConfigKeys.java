package app.configuration.support;

/**
 * 定义网络配置相关的键。
 *
 */
public class NetworkConfigKeys {

    // DHCP开关
    public static final String KEY_DHCP = "dhcp";

    // IP地址
    public static final String KEY_IP = "ip";

    // 子网掩码
    public static final String KEY_SUBNET_MASK = "subnetMask";

    // 网关地址
    public static final String KEY_GATEWAY_ADDRESS = "gatewayAddress";

    // DNS服务器
    public static final String KEY_DNS_SERVER = "dnsServer";

    // 备用DNS
    public static final String KEY_SECOND_DNS = "secondDns";

}

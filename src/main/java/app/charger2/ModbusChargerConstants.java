/*
 * Holds numeric codes and two device-key strings for the Modbus charger package. Nothing in this
 * interface gives their meaning. ModbusChargerService looks up its charger with the literal
 * "0xb20a", which has the same text as DEVICE_KEY_B20A. It compares a signal value with the
 * literal "2", which has the same text as CODE_STR_2_I. Neither place refers to the constant by
 * name.
 */
package app.charger2;

/**
 * Modbus 充电设备相关常量
 *
 */
public interface ModbusChargerConstants {
    int CODE_30516_A = 30516;

    int CODE_30514_B = 30514;

    int CODE_0_C = 0;

    int CODE_1_D = 1;

    int CODE_2_E = 2;

    int CODE_3_F = 3;

    int CODE_4_G = 4;

    /**
     * Same value as CODE_1_D, so a switch cannot use both as case labels.
     */
    int CODE_1_H = 1;

    String CODE_STR_2_I = "2";

    int CODE_45577_a = 45577;

    int CODE_45578_b = 45578;

    String DEVICE_KEY_B209 = "0xb209";

    String DEVICE_KEY_B20A = "0xb20a";

    int CODE_31006_e = 31006;

    int CODE_40022_f = 40022;

    int CODE_41000_g = 41000;

    int CODE_31030_h = 31030;

    int CODE_41006_i = 41006;

    int CODE_40000_j = 40000;

    int CODE_41014_k = 41014;

    int CODE_40004_l = 40004;

    int CODE_40006_m = 40006;

    int CODE_41004_n = 41004;

    int CODE_41008_o = 41008;

    int CODE_41010_p = 41010;

    int CODE_30015_q = 30015;

    int CODE_30078_r = 30078;

    int CODE_30031_s = 30031;

    int CODE_40054_t = 40054;

    int CODE_40036_u = 40036;

    int CODE_40038_v = 40038;

    int CODE_31032_w = 31032;

    int CODE_30510_x = 30510;

    int CODE_41020_y = 41020;

    int CODE_65534_z = 65534;
}

/*
 * Static helpers that answer capability questions about the current connection. Each lookup starts
 * from ServiceFacade.getConnector() and walks an Optional chain of mapper objects, falling back to
 * a default when the connector or any mapped value is null. Feature flags packed into a long are
 * tested one bit at a time through readFeatureBit, where 1 means enabled.
 */
package app.iot.signal;

import com.velrotia.app.base.util.Kits;

import java.util.Optional;

import app.alarm.FeatureType;
import app.connect.ServiceFacade;
import app.siteconfig.support.ConfigItemValueFunction;
import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.SupportFeatureMapper;

/**
 * 根据连接代码获取device_type信息
 */
public class FeatureUtils {
    /**
     * 通过位运算读取某一位的值
     * @param num   十进制数字（64能力序列转后）
     * @param i     传递的index（从第零位开始）
     * @return 指定位的值，失败返回 -1
     */
    public static int readFeatureBit(long num, int i) {
        // Reversing the binary string puts the least significant bit at index 0. For num 6, "110"
        // becomes "011", so index 1 gives 1 and index 0 gives 0.
        StringBuilder binary = new StringBuilder(Long.toBinaryString(num)).reverse();
        int index = i;
        // Bits above the highest set bit are not in the string, so for num 6 index 3 returns -1
        // rather than 0. For num 0 the string is "0", so only index 0 is valid.
        if (index >= binary.length() || index < 0) {
            return -1;
        }
        return Kits.parseInt("" + binary.charAt(index));
    }

    /**
     * 获取http或者https协议
     * @return 拼接的字符串http或者https
     */
    public static String getProtocol() {
        // Optional.map turns a null result into empty, so a missing connector or config value
        // yields "http".
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper())
            .map(new ConfigItemValueFunction())
            .orElse("http");
    }

  public static boolean isVersion29() {
    // A missing connector or device type becomes an empty string, which never equals "29".
    String deviceTypeVersion = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse("");
    return "29".equals(deviceTypeVersion);
  }

  public static boolean isVersion29Legacy() {
    // Same lookup chain and comparison as isVersion29.
    String version = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse("");
    return "29".equals(version);
  }

    public static boolean isDualFactorySettingEnabled(long featureConfig) {
      // Comparing with 1 makes the -1 out-of-range result read as disabled; the same holds for
      // isDualCertificatesEnabled.
      return readFeatureBit(featureConfig, FeatureType.FEATURE_DUAL_FACTORY_SETTING.index) == 1;
    }

    public static boolean isDualCertificatesEnabled(long featureConfig) {
      return readFeatureBit(featureConfig, FeatureType.FEATURE_DUAL_CERTIFICATES.index) == 1;
    }

  public static boolean isVersion30() {
    // Same lookup chain as isVersion29, compared with "30" instead.
    String deviceTypeVersion = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse("");
    return "30".equals(deviceTypeVersion);
  }

  public static boolean isVersion30Legacy() {
    String version = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse("");
    return "30".equals(version);
  }

  public static boolean isLiveBatteryDevice() {
  // A missing connector, params or summary becomes "", which never matches the battery identifier.
  return "live_c_li_battery"
          .equals(
              (String) Optional.ofNullable(ServiceFacade.getConnector())
                  .map(new ConnParamMapper())
                  .map(new ConnParamSummaryMapper())
                  .orElse(""));
  }
}

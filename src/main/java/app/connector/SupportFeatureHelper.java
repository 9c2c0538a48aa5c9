package app.connector;

import com.velrotia.app.platform.platfacade.SupportFeature;

// 兼容功能相关的配置辅助
public final class SupportFeatureHelper {
    /**
     * 添加特性
     *
     * @param mid            功能码
     * @param featureType    功能类型
     * @param supportFeature 特性集
     */
    public static void addSupportFeature(String mid, boolean featureType, SupportFeature supportFeature) {
        // Adds one item built from mid and featureType. A null supportFeature throws
        // NullPointerException.
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem(mid, featureType));
    }
}

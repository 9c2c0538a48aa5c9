/*
 * One constant pairs scene "charge" with type "faq"; its page name is the language read from
 * LanguageUtil when the enum first loads, and stays fixed afterwards.
 */
package app.connect;

import com.velrotia.app.base.util.LanguageUtil;

/**
 * scene 和 page 相关常量
 */
public enum ScenePage {
    /**
     * scene page
     */
    CHARGE_ONE_FAQ("charge", "faq", LanguageUtil.getCurrentLanguage().getLanguage());

    private final String scene;
    private final String type;
    private final String pageName;

    ScenePage(String scene, String type, String pageName) {
        this.scene = scene;
        this.type = type;
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getScene() {
        return scene;
    }

    public String getType() {
        return type;
    }
}

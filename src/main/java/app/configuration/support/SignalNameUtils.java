/*
 * Picks a SigRes name by the language code stored in the local_language string resource, so the
 * choice follows whichever resource locale is active. A null SigRes gives an empty string.
 */
package app.configuration.support;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.database.live.entity.SigRes;

/**
 * 信号名称根据语言获取
 *
 */
public class SignalNameUtils {
    /**
     * 根据获取当前语言的配置获取对应的信号名称
     *
     * @param sigRes 信号名称
     * @return 获取信号名称
     */
    public static String getLocalizedName(SigRes sigRes) {
        if (sigRes == null) {
            return "";
        }
        // Eight codes select their own getter. Any other value falls to the default branch and
        // returns the English name.
        switch (Kits.getString(R.string.local_language)) {
            case "zh-cn":
                return sigRes.getNameZh();
            case "pt-br":
                return sigRes.getNamePo();
            case "fr-fr":
                return sigRes.getNameFr();
            case "es-es":
                return sigRes.getNameSp();
            case "tr-tr":
                return sigRes.getNameTu();
            case "ja-jp":
                return sigRes.getNameJa();
            case "it-it":
                return sigRes.getNameIt();
            case "de-de":
                return sigRes.getNameDe();
            default:
                return sigRes.getNameEn();
        }
    }
}

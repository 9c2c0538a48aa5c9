/*
 * Builds the bottom tab list from two asset JSON sources: a tab config list under tab/ and a
 * shared name file, using the app context from BaseApp. Each enabled config entry becomes a
 * BottomTabInfo with a label, a drawable id, a URL and an argument bundle. The label and title
 * come from the name file when it holds the key. A missing context or a JSONException goes through
 * LogFormatUtils.logAndCreateList, and a null config list logs and returns a new empty list.
 */
package bottomtab;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.bottomtab.BottomTabConfigInfo;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomTabFactory {
    public static final String JSON_SUFFIX = ".json";
    /**
     * Concatenated as-is, so loadBottomTabs passes the path tab/name_*.json to FileUtils.
     */
    public static final String NAME_FILE_PATTERN = "name_*";
    public static final String TAB_DIR = "tab/";
    public static final String TAG = "BottomTabFactory";

    public static List<BottomTabInfo> loadBottomTabs(@NonNull String tabName) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{"getBottomTabInfoFromConfig context is null."});
        }
        try {
            // For tabName "home" this reads the asset tab/home.json as a list of
            // BottomTabConfigInfo.
            List<BottomTabConfigInfo> tabConfigInfoList = JsonUtil.getListFromAssetFile(BottomTabConfigInfo.class, TAB_DIR + tabName + JSON_SUFFIX);
            if (tabConfigInfoList == null) {
                AppLogger.error(TAG, "getBottomTabInfoFromConfig tabConfigInfoList is null.");
                return new ArrayList();
            }
            String json = FileUtils.getJsonFromFile(TAB_DIR + NAME_FILE_PATTERN + JSON_SUFFIX);
            // Only JSONException is caught, so a name file that fails to parse makes the whole
            // call return the logged list instead of tabs without name overrides.
            JSONObject nameConfigs = new JSONObject(json);
            List<BottomTabInfo> resultList = new ArrayList<>();
            for (BottomTabConfigInfo tabConfigInfo : tabConfigInfoList) {
                // Null entries and disabled entries are skipped, so the result can be shorter than
                // the config list.
                if (tabConfigInfo != null && tabConfigInfo.isEnable()) {
                    String iconName = tabConfigInfo.getIconName();
                    // An empty icon name gives 0 without a lookup, and a name with no matching
                    // drawable also yields 0 from getIdentifier.
                    int iconId = !StringUtils.isEmptySting(iconName) ? context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()) : 0;
                    // The name file's value for the nameId key wins; Kits.getString of the same id
                    // is the fallback, evaluated even when the file has the key.
                    String tabName2 = nameConfigs.optString(tabConfigInfo.getNameId(), Kits.getString(tabConfigInfo.getNameId()));
                    String tabUrl = tabConfigInfo.getTabUrl();
                    BottomTabInfo bottomTabInfo = new BottomTabInfo(tabName2, iconId, tabUrl);
                    Bundle bundle = new Bundle();
                    String title = nameConfigs.optString(tabConfigInfo.getTitleId(), "");
                    // key_title is set only when the name file has a value for titleId.
                    if (!StringUtils.isNullSting(title)) {
                        bundle.putString("key_title", title);
                    }
                    // Config bundle entries are merged after the title, so a key_title in the
                    // config replaces the name-file title.
                    bundle.putAll(tabConfigInfo.getBundle(null));
                    bottomTabInfo.setBundle(bundle);
                    resultList.add(bottomTabInfo);
                }
            }
            return resultList;
        } catch (JSONException e) {
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{"getBottomTabInfo JSONException:" + e.getMessage()});
        }
    }
}

/*
 * An IWebViewConfig that supplies a host whitelist loaded lazily from JSON files in the assets
 * directory webViewWhiteHost. The lists from all files are concatenated. Cookies and the Retrofit
 * header are both enabled.
 */
package app.web.client;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.uikit.dpwebview.api.IWebViewConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * <功能描述>提供配置的web View访问网址.
 */
public class WhiteHostConfig implements IWebViewConfig {

    public static final String WHITE_HOST_DIR = "webViewWhiteHost";

    public ArrayList<String> whiteHosts = new ArrayList<>();

    public final void loadWhiteHosts() {
        // Once the list is non-empty, later calls skip loading. An empty result or a failed load
        // is retried on the next call.
        if (!Kits.isEmpty(whiteHosts)) {
            return;
        }
        try {
            String[] sourceFiles = BaseApp.getContext().getAssets().list(WHITE_HOST_DIR);
            ArrayList<String> tmpHosts = new ArrayList<>();
            for (String file : sourceFiles) {
                tmpHosts.addAll(JsonUtil.getListFromAssetFile(String.class, WHITE_HOST_DIR + File.separator + file));
            }
            // The new list replaces the field only after every file has been read. If a file
            // fails, the previous list is kept.
            whiteHosts = tmpHosts;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAddRetrofitHeader() {
        return true;
    }

    @Override
    public String[] getWhiteHost() {
        loadWhiteHosts();
        // Each call reloads if needed and returns a new array built from the list.
        return whiteHosts.toArray(new String[0]);
    }

    @Override
    public boolean isCookie() {
        return true;
    }
}

/*
 * Maps WebView requests to files bundled under the localH5 assets folder. It uses path prefixes
 * read from localH5/localH5.json when the single shared instance is created. findAssetsFile takes
 * the first prefix the request path starts with and lists the assets under localH5 plus that
 * prefix. It returns the entry whose name equals the file name taken from the URI, or null when
 * any step finds nothing.
 */
package app.webview2;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.uikit.dpwebview.bean.AssetsPathBean;

import app.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * webview本地资源辅助类。
 *
 */
public class WebViewLocalResourceHelper {
    public static final String TAG = "WebViewLocalResourceHelper";
    // assets下localH5目录中的配置文件
    public static final String LOCAL_CONFIG_FILE = "localH5.json";

    /**
     * volatile lets the double-checked lock in getInstance see a fully built instance.
     */
    public static volatile WebViewLocalResourceHelper instance;

    public List<String> localPrefixes = new ArrayList<>();

    public WebViewLocalResourceHelper() {
        loadPrefixes();
    }

    /**
     * 双重校验锁
     *
     * @return 获取单例对象
     */
    public static WebViewLocalResourceHelper getInstance() {
        if (instance == null) {
            synchronized (WebViewLocalResourceHelper.class) {
                if (instance == null) {
                    instance = new WebViewLocalResourceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 查找资源文件
     *
     * @param request request
     * @return AssetsPathBean
     */
    public AssetsPathBean findAssetsFile(WebResourceRequest request) {
        if (request == null) {
            AppLogger.info(TAG, "findAssetsFile request is null");
            return null;
        }
        // url
        Uri uri = request.getUrl();
        // 是否在本地资源中
        String prefix = matchPrefix(uri.getPath());
        if (Kits.isEmptySting(prefix)) {
            return null;
        }
        // 根据uri查找指定文件名
        String fileName = FileUtils.getFileNameByUri(BaseApp.getContext(), uri);

        // 构建目录前缀
        String baseDirName = "localH5" + prefix;

        // 查找资源文件
        List<AssetsPathBean> assetsFiles = AssetsPathBean.getAssetsFile(BaseApp.getContext(), baseDirName);
        if (Kits.isEmpty(assetsFiles)) {
            return null;
        }
        // Only the listing for the matched prefix is searched, and the first entry with an equal
        // name wins.
        return assetsFiles.stream().filter(assetsFile -> fileName.equals(assetsFile.getName())).findFirst().orElse(null);
    }

    public final String matchPrefix(String path) {
        if (Kits.isEmptySting(path)) {
            return "";
        }
        // List order decides the match: with prefixes ["/ap", "/app"], the path "/app/index.html"
        // matches "/ap" first.
        return localPrefixes.stream().filter(path::startsWith).findFirst().orElse("");
    }

    public final void loadPrefixes() {
        localPrefixes = JsonUtil.getListFromAssetFile(String.class, "localH5" + File.separator + LOCAL_CONFIG_FILE);
    }
}

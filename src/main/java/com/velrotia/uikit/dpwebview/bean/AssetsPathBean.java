/*
 * Holds one asset file as a parent folder and a file name, and walks an assets folder recursively
 * to list every file under it together with its folder.
 */
package com.velrotia.uikit.dpwebview.bean;

import android.content.Context;

import androidx.annotation.Keep;

import com.velrotia.app.base.util.Kits;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

/**
 * Assets路径bean
 *
 */
@Keep
public class AssetsPathBean {
    private static final String TAG = "AssetsPathBean";
    private final String parentPath;

    private final String name;

    public AssetsPathBean(String parentPath, String name) {
        this.parentPath = parentPath;
        this.name = name;
    }

    /**
     * 根据Assets的相对路径获取里面所有文件路径
     *
     * @param context   当前上下文
     * @param assetPath Assets相对路径
     */
    public static List<AssetsPathBean> getAssetsFile(Context context, String assetPath) {
        List<AssetsPathBean> assetFileList = new ArrayList<>();
        if (context == null) {
            AppLogger.error(TAG, "getAssetsFile context is null");
            return assetFileList;
        }
        try {
            String[] listAsset = context.getAssets().list(assetPath);
            // A file lists no children, so its recursive call returns an empty list and it is
            // added as a leaf; a folder's files are merged in instead of the folder itself.
            // Example: "web" holding "index.html" and "js/a.js" gives ("web","index.html") and
            // ("web/js","a.js").
            for (String asset : listAsset) {
                List<AssetsPathBean> currentAssetFileList = getAssetsFile(context,
                        assetPath + File.separator + asset);
                if (!Kits.isEmpty(currentAssetFileList)) {
                    assetFileList.addAll(currentAssetFileList);
                    continue;
                }
                assetFileList.add(new AssetsPathBean(assetPath, asset));
            }
        } catch (IOException ignored) {
            // On a listing failure the files gathered so far are returned.
            AppLogger.error(TAG, "getAssetsFile exception");
        }
        return assetFileList;
    }

    public String getName() {
        return name;
    }

    public String getParentPath() {
        return parentPath;
    }

    public String getPath() {
        // Joins folder and name with "/", e.g. "web/js" and "a.js" give "web/js/a.js".
        return parentPath + "/" + name;
    }
}

/*
 * Reads the flavorsName meta-data value from the manifest, sets the AppUtils flag that is true
 * only for "energyCloud", and loads the AppData list from flavors/<name>.json. Any exception on
 * that path leaves an empty list. An empty list falls back to flavors/allApp.json. Each entry's
 * file is then registered with AppUtils.
 */
package app.startup;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppData;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Flavor 应用注册器，用于注册特定 flavor 的应用。
 */
public class FlavorAppRegistrar {
    public static final String FLAVORS_NAME_META_KEY = "flavorsName";
    public static final String ALL_APP_ASSET_PATH = "flavors/allApp.json";

    /**
     * 注册应用列表
     */
    public static void registerFlavorApps(@NonNull final Application application) {
        List<AppData> appDataList;
        try {
            // Throws NameNotFoundException if the package is not found, and metaData is null when
            // the manifest declares none; both land in the catch below.
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            final String flavorsName = appInfo.metaData.getString(FLAVORS_NAME_META_KEY, "");
            boolean isEnergyCloud = "energyCloud".equals(flavorsName);
            AppUtils.getInstance().setRennoRel(isEnergyCloud);
            String assetPath = "flavors/" + flavorsName + ".json";
            appDataList = JsonUtilFacade.getInstance().getListFromAssetFile(AppData.class, assetPath);
        } catch (Exception e) {
            // Missing meta-data or an unreadable asset is treated the same as an empty flavor
            // list.
            appDataList = new ArrayList<>();
        }
        if (appDataList.isEmpty()) {
            // This fallback read sits outside the try, so an exception from it reaches the caller.
            appDataList = JsonUtilFacade.getInstance().getListFromAssetFile(AppData.class, ALL_APP_ASSET_PATH);
        }
        for (AppData appData : appDataList) {
            AppUtils.getInstance().registerApp(appData.getFile());
        }
    }
}

/*
 * Answers two questions about the running app. isCharger follows the current connector through its
 * connection parameter and certificate info to an equipment category, and returns true only for
 * CHARGER. isSiteApp compares the app's package name with SITE_PACKAGE_NAME.
 */
package app.connector.util;

import android.content.Context;
import android.text.TextUtils;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.live.LiveServiceConnector;
import app.log.AppLogger;
import app.login.adapter.CertInfoFunction;
import app.startup.StringAppender;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.BtEquipCategory;

import java.util.Optional;

/**
 * ServiceConnector工具类
 *
 */
public class ConnectorUtil {
    public static final String TAG = "ConnectorUtil";

    // 场地版本包名
    public static final String SITE_PACKAGE_NAME = "com.velrotia.app.site";

    /**
     * 是否是充电桩应用 true: 充电桩 false: 非充电桩
     *
     * @return 是否是充电桩应用
     */
    public static boolean isCharger() {
        // Stays false unless the chain below resolves to CHARGER. A null connector fails the
        // instanceof check and takes the else branch.
        boolean isCharger = false;
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector instanceof LiveServiceConnector) {
            // Each map step that returns null turns the Optional empty, so any missing link falls
            // back to OTHERS and gives false.
            BtEquipCategory category = (BtEquipCategory) Optional.of((LiveServiceConnector) connector)
                .map(new ConnParamGetter())
                .map(new CertInfoFunction())
                .map(new CategoryGetter())
                .orElse(BtEquipCategory.OTHERS);
            isCharger = category == BtEquipCategory.CHARGER;

            AppLogger.info(TAG, StringAppender.appendBoolean("isCharger, current situation is charger: ", isCharger));
        } else {
            AppLogger.info(TAG, "isCharger, current connector is not LiveServiceConnector");
        }
        return isCharger;
    }

    /**
     * 是否是场地版本 true: 场地版本 false: 非场地版本
     *
     * @return 是否是场地版本
     */
    public static boolean isSiteApp() {
        Context context = BaseApp.getContext();
        // Without an application context, the method returns false instead of comparing package
        // names.
        if (context == null) {
            AppLogger.error(TAG, "isSite, context is null.");
            return false;
        }
        return TextUtils.equals(SITE_PACKAGE_NAME, context.getPackageName());
    }
}

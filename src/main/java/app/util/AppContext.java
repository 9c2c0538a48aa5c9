/*
 * Holds the process Application and a debuggable flag in static fields set by init, and offers
 * static lookups of the app name and package name. init ignores null; on the first non-null call
 * it reads FLAG_DEBUGGABLE and then stores the application. Later calls still replace the
 * application but skip the debuggable check, because checkDebuggable returns once an application
 * is set.
 */
package app.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppContext {

    public static Application application;

    public static boolean debuggable = false;

    /**
     * @return 获取app name
     */
    public static String getAppName() {
        // Before init the application is null, so the NullPointerException is caught and null
        // returned; a label resource id of 0 also makes getString throw, giving null.
        try {
            int stringId = application.getApplicationInfo().labelRes;
            return application.getString(stringId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取 Application
     *
     * @return application
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * @return 获取包名
     */
    public static String getPackageName() {
        // No other shown method takes this class lock.
        synchronized (AppContext.class) {
            try {
                return application.getPackageName();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 判断当前 APP 是否是 debuggable
     *
     * @param application application
     */
    public static void checkDebuggable(Application application) {
        // Makes the flag a one-time read: once init has stored an application, later calls leave
        // debuggable unchanged.
        if (AppContext.application != null) {
            return;
        }
        try {
            //通过标志位判断
            boolean debuggable = (application.getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            AppContext.debuggable = debuggable;
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化，设置 application
     *
     * @param application application
     */
    public static void init(Application application) {
        if (application != null){
            checkDebuggable(application);
            AppContext.application = application;
        }
    }

}

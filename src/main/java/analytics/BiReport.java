/*
 * Static helpers that each pack a fixed set of named fields into an Android Bundle and pass it
 * with an event name to HiAnalyticsUtils.onEvent. No state is shared and the calls need no order.
 * In every method the lowercase type argument is the event name, wherever it sits in the parameter
 * list, while capitalized parameters become bundle keys of the same name. Each TimeSec is divided
 * by 1000 before it is stored, and each boolean success flag goes through toStatus so it lands as
 * the string "0" or "1".
 */
package analytics;

import android.os.Bundle;

import com.velrotia.comp.uikit.bean.BiUpgradeOrSettingBean;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;

/**
 * 数据采集工具类
 */
public class BiReport {
    /**
     * Stores Entrance, BssType and AccessNetwork as ints and DeviceType as a string; here the
     * first argument, type, is the event name.
     */
    public static void logNetworkEvent(String type, int Entrance, String DeviceType, int BssType, int AccessNetwork) {
        Bundle bundle = new Bundle();
        bundle.putInt("Entrance", Entrance);
        bundle.putString("DeviceType", DeviceType);
        bundle.putInt("BssType", BssType);
        bundle.putInt("AccessNetwork", AccessNetwork);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * The event name is the last argument, type, which is distinct from Type; Type is stored under
     * key Type alongside DeviceType and the int CloudType.
     */
    public static void logCloudEvent(String DeviceType, int CloudType, String Type, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("DeviceType", DeviceType);
        bundle.putInt("CloudType", CloudType);
        bundle.putString("Type", Type);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logPageAction(String PageName, String ActionName, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PageName", PageName);
        bundle.putString("ActionName", ActionName);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logEntrance(String type, int Entrance) {
        Bundle bundle = new Bundle();
        bundle.putInt("Entrance", Entrance);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * TaskStatus is put as an int here, while logTaskDuration, logTaskResult and
     * logConnectNetworkTask put it as the string from toStatus, so the same key carries different
     * bundle types depending on the method used.
     */
    public static void logTaskEvent(String type, String TaskName, String DeviceType, int TaskStatus, Long TimeSec) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskName", TaskName);
        bundle.putString("DeviceType", DeviceType);
        bundle.putInt("TaskStatus", TaskStatus);
        // Long division by 1000 truncates, so 2500 becomes 2 and 999 becomes 0; a null TimeSec
        // throws NullPointerException when it is unboxed.
        bundle.putLong("TimeSec", TimeSec / 1000);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logContentEvent(String type, String DeviceType, String ContentName, String ParamValue) {
        Bundle bundle = new Bundle();
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("ContentName", ContentName);
        bundle.putString("ParamValue", ParamValue);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logTaskDuration(String type, String DeviceType, Long TimeSec, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putLong("TimeSec", TimeSec / 1000);
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("TaskStatus", BiReport.toStatus(isSuccess));
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * Copies five fields from the bean into the bundle; a null bean throws NullPointerException
     * before any event is sent.
     */
    public static void logUpgradeOrSetting(String type, BiUpgradeOrSettingBean biUpgradeOrSettingBean) {
        Bundle bundle = new Bundle();
        bundle.putString("DeviceType", biUpgradeOrSettingBean.getDeviceType());
        bundle.putString("ParamValue", biUpgradeOrSettingBean.getParamValue());
        bundle.putString("ContentName", biUpgradeOrSettingBean.getContentName());
        bundle.putString("Type", biUpgradeOrSettingBean.getType());
        // Appending an empty string turns whatever getTaskStatus returns into its string form, so
        // this key always holds a string.
        bundle.putString("TaskStatus", biUpgradeOrSettingBean.getTaskStatus() + "");
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logTaskParam(String TaskName, String type, String DeviceType, String ParamValue) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskName", TaskName);
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("ParamValue", ParamValue);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logPageDeviceDuration(String PageName, String DeviceType, Long TimeSec, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PageName", PageName);
        bundle.putString("DeviceType", DeviceType);
        bundle.putLong("TimeSec", TimeSec / 1000);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logPageDuration(String PageName, Long TimeSec, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PageName", PageName);
        bundle.putLong("TimeSec", TimeSec / 1000);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logPageView(String PageName, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PageName", PageName);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * TaskName is fixed to QuickSetResult, and TaskStatus is passed through as given rather than
     * derived from a boolean.
     */
    public static void logQuickSetResult(String type, String DeviceType, Long TimeSec, String TaskStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskName", "QuickSetResult");
        bundle.putString("DeviceType", DeviceType);
        bundle.putLong("TimeSec", TimeSec / 1000);
        bundle.putString("TaskStatus", TaskStatus);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logTaskResult(String type, String TaskName, String DeviceType, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskName", TaskName);
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("TaskStatus", BiReport.toStatus(isSuccess));
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * Same shape as logQuickSetResult, but TaskName is fixed to ConnectNetwork and TaskStatus is
     * derived from isSuccess.
     */
    public static void logConnectNetworkTask(String type, String DeviceType, Long TimeSec, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskName", "ConnectNetwork");
        bundle.putString("DeviceType", DeviceType);
        bundle.putLong("TimeSec", TimeSec / 1000);
        bundle.putString("TaskStatus", BiReport.toStatus(isSuccess));
        HiAnalyticsUtils.onEvent(type, bundle);
    }

    public static void logTaskStatus(String type, String TaskStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("TaskStatus", TaskStatus);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    public static void logPageEvent(String PageName, String DeviceType, String Type, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PageName", PageName);
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("Type", Type);
        HiAnalyticsUtils.onEvent(type, bundle);
    }

    public static void logActionEvent(String ActionName, String type, String DeviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("ActionName", ActionName);
        bundle.putString("DeviceType", DeviceType);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * The bundle key isSet keeps its lowercase spelling; Type is a bundle value and the trailing
     * type is the event name.
     */
    public static void logSetEvent(String isSet, String DeviceType, String Type, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("isSet", isSet);
        bundle.putString("DeviceType", DeviceType);
        bundle.putString("Type", Type);
        HiAnalyticsUtils.onEvent(type, bundle);
    }


    /**
     * Maps success to "0" and failure to "1", the string each boolean-based method in this class
     * stores under TaskStatus.
     */
    public static String toStatus(boolean isSuccess) {
        return isSuccess ? "0" : "1";
    }
}

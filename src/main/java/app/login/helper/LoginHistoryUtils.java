/*
 * Keeps a login history as a JSON list under the "historyLoginRecord" preference key.
 * loadLoginHistory parses that list, drops null entries and passes it through
 * filterSelectedRecords, which orders it newest first, keeps only apps in the selected-app list
 * and removes duplicates by buildRecordKey. The lookups and saveLoginInfo all start from that
 * cleaned list. saveLoginInfo either refreshes a matching record or adds a new one, then
 * saveHistory sorts by date and writes the whole list back. buildNetConnectedInfo describes the
 * current Bluetooth or Wi-Fi link stored with each record.
 */
package app.login.helper;

import androidx.annotation.Nullable;

import app.connect.ConnectParam;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;
import com.velrotia.app.uikit.util.AppInfoUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import app.log.AppLogger;
import app.network.WifiLinkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 登录记录帮助类
 */
public class LoginHistoryUtils {
    public static final String LOG_TAG = "v";

    /**
     * Checked only when a new record is added: a full list first drops its last, oldest entry, so
     * the count does not grow past this value.
     */
    public static final int MAX_HISTORY_SIZE = 10;

    /**
     * 获取登录记录历史
     */
    @NonNull
    public static Optional<LoginHistoryBean> findHistoryRecord(String appId, String user, String orgName) {
        // An empty user or orgName matches any record, while appId must match exactly; the loaded
        // list is sorted newest first, so findFirst yields the most recent match.
        return loadLoginHistory().stream()
            .filter(item -> (Objects.equals(item.getUser(), user) || StringUtils.isEmptySting(user))
                && (Objects.equals(orgName, item.getGroupName()) || StringUtils.isEmptySting(orgName))
                && Objects.equals(item.getAppId(), appId))
            .findFirst();
    }

    /**
     * 获取登录记录
     */
    @NonNull
    public static Optional<LoginHistoryBean> findHistoryByAppId(String appId) {
        // An empty appId matches every record, so the newest selected record is returned.
        return loadLoginHistory().stream()
            .filter(item -> matchesAppId(appId, item))
            .findFirst();
    }

    /**
     * 保存登录信息
     *
     * @param appId       appId
     * @param connectBean connectBean
     * @param user        user
     */
    public static void saveLoginInfo(String appId, ConnectParam connectBean, String user) {
        AppLogger.info(LOG_TAG, "saveLoginInfo");
        // 不在已选应用列表中的应用不保存登录记录
        if (!AppUtils.getInstance().checkAppInSelectList(appId)) {
            // Apps outside the selected list are never stored, and loadLoginHistory would drop
            // them on the next read anyway.
            return;
        }
        if (AppUtils.getInstance().getAppById(appId) == null || connectBean == null) {
            AppLogger.error(LOG_TAG, "saveLoginInfo appInfoBean or userAccount is null");
            return;
        }
        // The first-login flag is cleared before the network info is built, so it is cleared even
        // when no record is then saved.
        SharedPreferencesUtils.getInstances().putBoolean("isFirstLogin", false);
        NetConnectedInfo connectedInfo = buildNetConnectedInfo(connectBean, connectBean.getLinkType());
        // Null only for a Bluetooth link without a BtParam, in which case nothing is stored.
        if (connectedInfo == null) {
            return;
        }
        List<LoginHistoryBean> loginHistoryBeanList = loadLoginHistory();
        long currentTime = System.currentTimeMillis();
        boolean contains = false;
        for (LoginHistoryBean oldHistoryBean : loginHistoryBeanList) {
            // The arguments compare the stored app, IP, port and organization with the new
            // connection, compare network info through isSameConnectedInfo, and include the
            // app-type test; the first record accepted is updated in place.
            if (CodexUtils.multiAndLogical(Objects.equals(oldHistoryBean.getAppId(), appId),
                Objects.equals(oldHistoryBean.getIp(), connectBean.getAddress()),
                Integer.valueOf(oldHistoryBean.getPort()).equals(connectBean.getPort()),
                Objects.equals(oldHistoryBean.getGroupName(), connectBean.getOrgName()),
                connectedInfo.isSameConnectedInfo(oldHistoryBean.getNetConnectedInfo()),
                AppInfoUtils.isFusionOrLiveType(appId))) {
                // 更新登录信息
                oldHistoryBean.setUser(user);
                // The refreshed date moves this record to the front when saveHistory sorts the
                // list.
                oldHistoryBean.setDate(currentTime);
                oldHistoryBean.setNetConnectedInfo(connectedInfo);
                contains = true;
                break;
            }
        }
        // 添加登录记录
        if (!contains) {
            // The list comes from loadLoginHistory, so index MAX_HISTORY_SIZE - 1 holds the oldest
            // record; with 10 records that one is removed and the new one appended, keeping 10.
            if (loginHistoryBeanList.size() == MAX_HISTORY_SIZE) {
                loginHistoryBeanList.remove(MAX_HISTORY_SIZE - 1);
            }
            LoginHistoryBean loginHistoryBean = new LoginHistoryBean(appId,
                connectBean.getAddress(),
                connectBean.getPort(),
                user,
                connectBean.getOrgName(),
                currentTime,
                connectedInfo);
            loginHistoryBean.setType(connectBean.getOperationType());
            loginHistoryBean.setCurrentLinkWifiName(connectBean.getCurrentLinkWifiName());
            loginHistoryBean.setName(connectBean.getDeviceName());
            // Appended at the end; saveHistory's date sort then places it first.
            loginHistoryBeanList.add(loginHistoryBean);
        }
        saveHistory(loginHistoryBeanList);
    }

    @NonNull
    public static List<LoginHistoryBean> loadLoginHistory() {
        final List<LoginHistoryBean> output = JsonUtil.jsonToList(LoginHistoryBean.class,
            SharedPreferencesUtils.getInstances().getString("historyLoginRecord", ""));
        // When JsonUtil returns null, a new mutable list is returned so saveLoginInfo can still
        // add to it.
        if (output == null) {
            return new ArrayList<>();
        }
        List<LoginHistoryBean> data = output.stream().filter(Objects::nonNull)
            .collect(Collectors.toList());
        return filterSelectedRecords(data);
    }

    public static List<LoginHistoryBean> filterSelectedRecords(List<LoginHistoryBean> input) {
        // Runs synchronously, since fromIterable uses no scheduler and blockingGet waits for the
        // result. Sorting comes before distinct, so among records with the same key the newest
        // survives: two records dated 100 and 200 with one key keep the one dated 200.
        return (List<LoginHistoryBean>) Observable.fromIterable(input)
            .sorted(LoginHistoryUtils::compareByDate)
            .filter(LoginHistoryUtils::isSelectedRecord)
            .distinct(LoginHistoryUtils::buildRecordKey)
            .<ArrayList<LoginHistoryBean>>collect(ArrayList::new, (aggregated, element) -> aggregated.add(element))
            .blockingGet();
    }

    public static boolean isSelectedRecord(LoginHistoryBean bean) {
        return checkAppInSelectList2(bean);
    }

    public static boolean checkAppInSelectList2(LoginHistoryBean bean) {
        return AppUtils.getInstance().checkAppInSelectList(bean.getAppId());
    }

    public static int compareByDate(LoginHistoryBean e1, LoginHistoryBean e2) {
        return compareByDateDesc(e1, e2);
    }

    public static int compareByDateDesc(LoginHistoryBean e1, LoginHistoryBean e2) {
        // For dates 100 and 200 the difference is -100, giving 1, so the record dated 200 sorts
        // first; equal dates return -1.
        long cancel = e1.getDate() - e2.getDate();
        return cancel < 0 ? 1 : -1;
    }

    public static String buildRecordKey(LoginHistoryBean bean) {
        return concatRecordKey(bean);
    }

    // 记录标识：应用、用户、IP 与连接地址拼接
    public static String concatRecordKey(LoginHistoryBean bean) {
        // Parts are joined without a separator, and a record without network info uses the address
        // of a new NetConnectedInfo instead of failing on null.
        return bean.getAppId()
            + bean.getUser()
            + bean.getIp()
            + Optional.ofNullable(bean.getNetConnectedInfo())
            .orElseGet(NetConnectedInfo::new)
            .getAddress();
    }

    public static boolean matchesAppId(String appId, LoginHistoryBean item) {
        return StringUtils.isEmptySting(appId) || Objects.equals(item.getAppId(), appId);
    }

    public static void saveHistory(List<LoginHistoryBean> loginHistoryBeanList) {
        // Sorts the caller's list in place, newest first, before it is serialized.
        loginHistoryBeanList.sort(LoginHistoryUtils::compareByDate);
        String historyJson = JsonUtil.objectToJson(loginHistoryBeanList);
        // If serialization returns null, the stored history is left unchanged.
        if (historyJson != null) {
            SharedPreferencesUtils.getInstances().putString("historyLoginRecord", historyJson);
        }
    }

    @Nullable
    public static NetConnectedInfo buildNetConnectedInfo(ConnectParam connectParam, ConnectParam.LinkType currentMode) {
        NetConnectedInfo connectedInfo;
        if (currentMode == ConnectParam.LinkType.LINK_BT) {
            ConnectParam.BtParam btParam = connectParam.getBtParam();
            if (btParam == null) {
                return null;
            }
            // Bluetooth records take the device name and MAC, with type 3 for an LE device and 4
            // otherwise.
            int type = btParam.isLeBtDevice() ? 3 : 4;
            connectedInfo = new NetConnectedInfo(btParam.getBtName(), btParam.getBtMac(), type);
        } else {
            // When the operation type is 1 the device name is used in place of the SSID; the BSSID
            // always comes from the current Wi-Fi, and the type is 1 when Wi-Fi is available, else
            // 2.
            String ssid = connectParam.getOperationType() == 1
                ? connectParam.getDeviceName() : WifiHelper.getInstance().getSSID();
            String bssid = WifiHelper.getInstance().getBSSID();
            int type = WifiLinkUtils.getInstance().isWifiAvailable() ? 1 : 2;
            connectedInfo = new NetConnectedInfo(ssid, bssid, type);
        }
        return connectedInfo;
    }
}

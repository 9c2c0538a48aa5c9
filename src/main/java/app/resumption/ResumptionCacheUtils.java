/*
 * Keeps resumable transfer tasks in shared preferences as one JSON list, at most one task per
 * connected endpoint. Each task is tagged with a devUuid built from the current connection's
 * Bluetooth MAC or Wi-Fi BSSID. Load, save, delete and clear all read that JSON, change the parsed
 * list, then call sortAndCache. sortAndCache drops stale or sessionless tasks, keeps the newest
 * task per devUuid and writes the result back, so even reads rewrite the cache. applicationId is a
 * shared static current task id that is assigned lazily and reset when the current device's cache
 * is pruned.
 */
package app.resumption;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connect.ServiceFacade;
import app.connect.ConnectParam;
import app.connector.util.SequenceGenerator;
import app.log.AppLogger;
import app.startup.ConnParamMapper;
import app.login.helper.ArrayListSupplier;

import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;

import io.reactivex.rxjava3.core.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 续传相关工具类
 */
public class ResumptionCacheUtils {
    /**
     * 日志标识
     */
    public static final String TAG = "ResumptionCacheUtils";

    /**
     * 续传缓存key
     */
    public static final String CACHE_SP_KEY = "bin_resumption_cache";

    /**
     * 超过此时长的续传应用任务视为无效
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 当前任务ID
     */
    public static int applicationId = -1;

    /**
     * 构建设备的唯一标识
     *
     * @return 设备的唯一标识
     */
    @NonNull
    public static String buildDevUuid() {
        // The identifier follows whichever peer is connected now, so the same task maps to a
        // different devUuid after a change of link or peer; with no connector present, nothing is
        // appended.
        StringBuilder builder = new StringBuilder();
        // 拼接设备的物理地址
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .ifPresent(param -> appendDeviceAddress(builder, (ConnectParam) param));
        // Android's Base64.DEFAULT wraps long output and ends it with a newline, so line breaks
        // are stripped to keep the key stable for equality checks against stored devUuid values.
        String hashStr = Base64.encodeToString(builder.toString().getBytes(StandardCharsets.UTF_8),
                Base64.DEFAULT).replace("\n", "");
        AppLogger.info(TAG, "devUuid:" + AppLogger.maskText(hashStr));
        return hashStr;
    }

    /**
     * 将设备物理地址追加到devUuid
     *
     * @param builder 待追加
     * @param param 连接参数
     */
    public static void appendDeviceAddress(StringBuilder builder, ConnectParam param) {
        // Bluetooth links use the peer's MAC; every other link type falls back to the BSSID of the
        // current Wi-Fi network.
        if (param.getLinkType() == ConnectParam.LinkType.LINK_BT) {
            builder.append(param.getBtParam().getBtMac());
        } else {
            builder.append(WifiHelper.getInstance().getBSSID());
        }
    }

    /**
     * 读取当前设备的续传应用任务
     *
     * @return 续传应用任务
     */
    @Nullable
    public static ResumptionApplicationBean loadCurrentApplication() {
        String cacheStr = SharedPreferencesUtils.getInstances().getString(CACHE_SP_KEY, null);
        AppLogger.info(TAG, "loadCache" + System.lineSeparator() + cacheStr);
        if (Kits.isEmptySting(cacheStr)) {
            return null;
        }
        // 解析得到所有APP的传输任务
        List<ResumptionApplicationBean> applicationList =
                JsonUtil.jsonToList(ResumptionApplicationBean.class, cacheStr);
        if (Kits.isEmpty(applicationList)) {
            AppLogger.warn(TAG, "loadCache, application list is empty");
            return null;
        }
        // 缓存后过滤得到本设备的传输任务并返回
        ResumptionApplicationBean application = sortAndCache(applicationList).stream().filter(Objects::nonNull)
                .filter(ResumptionCacheUtils::isCurrentDevUuid).findFirst().orElse(null);
        // sortAndCache above has already rewritten the stored cache and left at most one task per
        // devUuid, so the match is this device's only task; it is null when none survived the
        // one-day and session checks.
        if (application == null) {
            AppLogger.warn(TAG, "loadCache, task not found");
            return null;
        }
        return application;
    }

    /**
     * 查询任务信息
     *
     * @param applicationId 应用id
     * @return 返回续传应用任务
     */
    @Nullable
    public static ResumptionApplicationBean loadApplication(Integer applicationId) {
        // Same flow as loadCurrentApplication, but the task must also carry the requested id. Only
        // the newest task per device survives sortAndCache, so an older id is lost: cached ids 3
        // (time 200) and 5 (time 300) for one device leave only 5, and asking for 3 returns null.
        AppLogger.info(TAG, "loadCache, " + applicationId);
        String cacheStr = SharedPreferencesUtils.getInstances().getString(CACHE_SP_KEY, null);
        AppLogger.info(TAG, "loadCache, " + System.lineSeparator() + cacheStr);
        if (Kits.isEmptySting(cacheStr)) {
            return null;
        }
        // 解析得到所有APP的传输任务
        List<ResumptionApplicationBean> applicationList =
                JsonUtil.jsonToList(ResumptionApplicationBean.class, cacheStr);
        if (Kits.isEmpty(applicationList)) {
            AppLogger.warn(TAG, "loadCache, application list is empty");
            return null;
        }
        // 缓存后过滤得到本设备指定id的传输任务并返回
        ResumptionApplicationBean application = sortAndCache(applicationList).stream()
                .filter(Objects::nonNull).filter(e -> matchesDevAndApplicationId(applicationId, e)).findFirst()
                .orElse(null);
        if (application == null) {
            AppLogger.warn(TAG, "loadCache, task not found");
            return null;
        }
        return application;
    }

    /**
     * 获取当前任务ID
     *
     * @return 当前任务ID
     */
    public static int getCurrentApplicationId() {
        // A negative value means unset. The first call takes the next value from
        // SequenceGenerator, and later calls reuse it until pruneCache resets it to -1 or
        // setCurrentApplicationId replaces it.
        if (applicationId < 0) {
            applicationId = SequenceGenerator.nextCursorOne();
        }
        return applicationId;
    }

    /**
     * 设置当前任务ID
     *
     * @param id 当前任务ID
     */
    public static void setCurrentApplicationId(int id) {
        // Overwrites the shared id directly; a negative value makes the next
        // getCurrentApplicationId call draw a fresh one.
        applicationId = id;
    }

    /**
     * 将续传应用任务缓存到本地，每个设备最多缓存一个任务
     *
     * @param applicationList 续传应用任务
     * @return 缓存任务
     */
    @NonNull
    public static List<ResumptionApplicationBean> sortAndCache(List<ResumptionApplicationBean> applicationList) {
        // 滤除无效任务、按时间降序排列
        List<ResumptionApplicationBean> sorted = applicationList.stream().filter(Objects::nonNull)
                .filter(ResumptionCacheUtils::isValidApplication).sorted(ResumptionCacheUtils::compareApplications)
                .collect(Collectors.toList());
        // 每个设备只保留最新的任务
        if (sorted.size() > 1) {
            // Sorting with compareApplications puts newer times first, so times 100, 300, 200
            // become 300, 200, 100. RxJava's distinct keeps the first item seen for each devUuid,
            // so each device keeps only its newest task. blockingGet returns the collected list
            // before the cache is written.
            List<ResumptionApplicationBean> temp =
                    (List<ResumptionApplicationBean>) Observable.fromIterable(sorted)
                            .distinct(new DevUuidKeyExtractor())
                            .collect(new ArrayListSupplier(), new ListAccumulator())
                            .blockingGet();
            // The contents are swapped in place, so the returned list is the same object that gets
            // serialized below.
            sorted.clear();
            sorted.addAll(temp);
        }
        AppLogger.info(TAG, "cached" + System.lineSeparator() + JsonUtil.objectToJson(sorted));
        // The whole filtered list replaces the stored JSON, so stale or sessionless tasks
        // disappear from the cache on any call to this method, reads included.
        SharedPreferencesUtils.getInstances().putString(CACHE_SP_KEY, JsonUtil.objectToJson(sorted));
        return sorted;
    }

    /**
     * 存储续传应用
     *
     * @param application 续传应用任务
     */
    public static void saveApplication(ResumptionApplicationBean application) {
        if (application == null) {
            AppLogger.error(TAG, "cache, task is null");
            return;
        }
        // The devUuid of the current connection overwrites any stored value before matching, so a
        // task is filed under the peer connected at save time.
        application.setDevUuid(buildDevUuid());
        String cacheStr = SharedPreferencesUtils.getInstances().getString(CACHE_SP_KEY, null);
        // When nothing is stored yet, an empty ArrayList is used so the new task can be appended.
        List<ResumptionApplicationBean> applicationList = (List<ResumptionApplicationBean>)
                Optional.ofNullable(cacheStr).map(new CachedApplicationsParser()).orElseGet(ArrayList::new);
        // An entry with the same devUuid and application id is replaced in place; otherwise the
        // task is appended. For example, saving id 7 for a device that holds id 3 adds a second
        // entry.
        int index = indexOfApplication(application, applicationList);
        if (index >= 0) {
            applicationList.set(index, application);
        } else {
            applicationList.add(application);
        }
        // sortAndCache decides what survives: the saved task is kept only if it has sessions, is
        // under a day old and is the newest for its devUuid. In the example above, id 3 is dropped
        // when id 7 has the later time.
        sortAndCache(applicationList);
    }

    /**
     * 清除当前设备的续传缓存
     *
     * @param needDeleteFile 是否同时删除续传会话的文件
     */
    public static void clearCache(boolean needDeleteFile) {
        // Nothing happens when no cache is stored or it parses to an empty list, and applicationId
        // then stays unchanged, since only pruneCache resets it.
        Optional.ofNullable(SharedPreferencesUtils.getInstances().getString(CACHE_SP_KEY, null)).map(
                new ApplicationsJsonParser()).filter(new ListHasItemsPredicate())
                .ifPresent(list -> pruneCache(needDeleteFile, (List<ResumptionApplicationBean>) list));
    }

    /**
     * 删除指定应用的续传缓存
     *
     * @param applicationId 应用id
     * @return 被删除的续传应用任务
     */
    public static List<ResumptionApplicationBean> deleteApplication(int applicationId) {
        AppLogger.info(TAG, "deleteCache: applicationId = " + applicationId);
        String cacheStr = SharedPreferencesUtils.getInstances().getString(CACHE_SP_KEY, null);
        // A missing or empty cache gives an empty list, so nothing is deleted and an empty list is
        // returned.
        List<ResumptionApplicationBean> appList = (List<ResumptionApplicationBean>) Optional.ofNullable(cacheStr)
                .map(new ApplicationJsonParser())
                .filter(new ListNotEmptyPredicate())
                .orElse(Collections.emptyList());
        // Only tasks of the current devUuid with the given id qualify. peek runs SessionsDeleter
        // on each of them as collect pulls it through, so their session files are deleted before
        // the tasks leave the cache.
        List<ResumptionApplicationBean> deleteList =
                (List<ResumptionApplicationBean>) appList.stream().filter(ResumptionCacheUtils::isOwnedByCurrentDevice).filter(
                            e -> matchesApplicationId(applicationId, e)).peek(new SessionsDeleter())
                        .collect(Collectors.toList());
        AppLogger.info(TAG, "deleteCache: deleteList size = " + deleteList.size());

        // The tasks are removed after their files are gone; sortAndCache then rewrites the
        // remaining tasks of all devices.
        appList.removeAll(deleteList);
        // 将解析后的续传缓存同步到本地
        List<ResumptionApplicationBean> sorted = sortAndCache(appList);
        AppLogger.info(TAG, "deleteCache: cache size = " + sorted.size());
        // Callers get back the removed tasks, whose session files have already been deleted.
        return deleteList;
    }

    /**
     * 查找续传应用任务在列表中的位置
     *
     * @param application 续传应用任务
     * @param applicationList 续传任务列表
     * @return 设备和应用id都相同的任务的索引，不存在时返回-1
     */
    public static int indexOfApplication(ResumptionApplicationBean application, List<ResumptionApplicationBean> applicationList) {
        // Linear scan comparing devUuid and application id with Objects.equals; the first hit
        // wins, and -1 is returned when none matches.
        for (int i = 0; i < applicationList.size(); i++) {
            ResumptionApplicationBean dApplication = applicationList.get(i);
            if (Objects.equals(application.getDevUuid(), dApplication.getDevUuid()) && Objects.equals(
                    application.getApplicationId(), dApplication.getApplicationId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 清除当前设备的续传缓存
     *
     * @param needDeleteFile 是否连带文件一并清除
     * @param applicationList 续传缓存数据模型
     */
    public static void pruneCache(boolean needDeleteFile, List<ResumptionApplicationBean> applicationList) {
        // Resetting the shared id makes the next getCurrentApplicationId call draw a new one.
        applicationId = -1;
        if (needDeleteFile) {
            // Only tasks of the current devUuid contribute; their session lists are flattened so
            // that each session file is deleted on its own.
            List<ResumptionSessionBean> deleteList =
                    applicationList.stream().filter(ResumptionCacheUtils::isOwnDevice).map(ResumptionApplicationBean::getSessions).collect(Collectors.toList()).stream().flatMap(List::stream).collect(
                                    Collectors.toList());
            deleteList.forEach(ResumptionCacheUtils::deleteSessionFile);
        }

        // Removing the current device's tasks leaves those of other devices, which sortAndCache
        // still filters for age and sessions before writing.
        applicationList.removeIf(ResumptionCacheUtils::isOwnedByCurrentDevice);
        sortAndCache(applicationList);
    }

    /**
     * 判断是否是当前设备的续传任务
     *
     * @param application 续传任务
     * @return 是否是当前设备的续传任务
     */
    public static boolean isCurrentDevUuid(ResumptionApplicationBean application) {
        // The devUuid is rebuilt on every call, so the result depends on whichever peer is
        // connected at the moment of the check.
        return Objects.equals(buildDevUuid(), application.getDevUuid());
    }

    /**
     * 校验当前续传任务
     *
     * @param applicationId 任务id
     * @param application 续传任务
     * @return 是否是当前设备指定id的续传任务
     */
    public static boolean matchesDevAndApplicationId(Integer applicationId,
            ResumptionApplicationBean application) {
        // Both the rebuilt devUuid and the requested id must match the stored task.
        return Objects.equals(buildDevUuid(), application.getDevUuid()) && Objects.equals(application.getApplicationId(), applicationId);
    }

    /**
     * 是否是有效的续传任务
     *
     * @param application 续传任务
     * @return 是否是有效的续传任务
     */
    public static boolean isRecentApplication(ResumptionApplicationBean application) {
        // Age is measured from the stored time. ONE_DAY_MILLIS is 86,400,000, so a task saved 25
        // hours ago (90,000,000 ms) fails, and so does any task with no sessions.
        return System.currentTimeMillis() - application.getTime() < ONE_DAY_MILLIS && Kits.isNotEmpty(
                application.getSessions());
    }

    /**
     * 是否是有效的续传任务
     *
     * @param application 续传任务
     * @return 是否是有效的续传任务
     */
    public static boolean isValidApplication(ResumptionApplicationBean application) {
        // sortAndCache and ValidApplicationPredicate both rely on this as their only validity
        // rule.
        return isRecentApplication(application);
    }

    /**
     * 判断应用id是否一致
     *
     * @param applicationId 应用id
     * @param application 续传应用任务
     * @return 应用id是否一致
     */
    public static boolean matchesApplicationId(int applicationId, ResumptionApplicationBean application) {
        // Plain equality against the int id; deleteApplication uses it.
        return application.getApplicationId() == applicationId;
    }

    /**
     * 判断续传任务是否是当前设备的
     *
     * @param application 续传任务
     * @return 是否是当前设备的续传缓存
     */
    public static boolean isOwnedByCurrentDevice(ResumptionApplicationBean application) {
        return isOwnDevice(application);
    }

    /**
     * 删除续传文件
     *
     * @param session 续传会话数据模型
     */
    public static void removeSessionFile(ResumptionSessionBean session) {
        deleteSessionFile(session);
    }

    /**
     * 清除续传会话的文件
     *
     * @param session 续传会话数据模型
     */
    public static void deleteSessionFile(ResumptionSessionBean session) {
        // Deletes only the session's file on disk; the session record stays in its task until that
        // task is removed from the cache.
        FileUtils.delete(session.getFilePath());
    }

    /**
     * 判断续传缓存是否是当前设备的缓存
     *
     * @param application 续传缓存
     * @return 是否是当前设备的续传缓存
     */
    public static boolean isOwnDeviceEntry(ResumptionApplicationBean application) {
        return isOwnDeviceUuid(application);
    }

    /**
     * 缓存列表中是否有元素
     *
     * @param appList 缓存列表
     * @return 是否有元素
     */
    public static boolean hasElements(List appList) {
        return hasAnyElements(appList);
    }

    /**
     * 比较应用是否是当前设备的
     *
     * @param application 应用消息
     * @return 是否是当前设备的应用
     */
    public static boolean isCurrentDeviceApp(ResumptionApplicationBean application) {
        return isCurrentDevUuid(application);
    }

    /**
     * 解析续传缓存列表
     *
     * @param appList 续传缓存列表
     * @return 续传缓存列表
     */
    public static List parseSessionList(String appList) {
        // These parse methods all turn the same JSON into a ResumptionApplicationBean list, each
        // called from a different adapter.
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, appList);
    }

    /**
     * 比较两个续传任务的顺序
     *
     * @param application 需要比较的续传任务
     * @param oApplication 被比较的续传任务
     * @return 比较结果
     */
    public static int compareApplications(ResumptionApplicationBean application,
            ResumptionApplicationBean oApplication) {
        return compareByTime(application, oApplication);
    }

    /**
     * 比较续传列表中的续传任务是否是当前设备的
     *
     * @param application 续传任务
     * @return 是否是当前设备的续传任务
     */
    public static boolean isDeviceMatch(ResumptionApplicationBean application) {
        return matchesCurrentDev(application);
    }

    /**
     * 解析续传应用列表
     *
     * @param appList 应用列表json文本
     * @return 续传应用列表
     */
    public static List parseApplicationsFromJson(String appList) {
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, appList);
    }

    /**
     * 解析续传应用列表
     *
     * @param appList 应用列表json文本
     * @return 续传应用列表
     */
    public static List parseApplications(String appList) {
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, appList);
    }

    /**
     * 清除续传任务的续传会话列表
     *
     * @param application 续传任务
     */
    public static void clearApplicationSessions(ResumptionApplicationBean application) {
        deleteSessions(application);
    }

    /**
     * 删除续传任务的续传会话
     *
     * @param application 缓存的续传数据模型
     */
    public static void deleteSessions(ResumptionApplicationBean application) {
        // A null session list is treated as empty, so a task without sessions deletes no files.
        Optional.ofNullable(application.getSessions()).orElse(Collections.emptyList()).forEach(
                ResumptionCacheUtils::deleteSessionFile);
    }

    /**
     * 缓存列表中是否有元素
     *
     * @param appList 续传缓存列表
     * @return 是否有元素
     */
    public static boolean hasCachedItems(List appList) {
        return isNotEmptyList(appList);
    }

    /**
     * 校验是否为相同设备
     *
     * @param application 续传任务
     * @return 是否为相同设备
     */
    public static boolean matchesCurrentDev(ResumptionApplicationBean application) {
        return Objects.equals(buildDevUuid(), application.getDevUuid());
    }

    /**
     * 比较续传任务
     *
     * @param application 续传任务
     * @param oApplication 续传任务
     * @return 比较结果，0为相等，1为前者时间早于后者，-1为前者时间晚于后者
     */
    public static int compareByTime(ResumptionApplicationBean application,
            ResumptionApplicationBean oApplication) {
        // Returns 1 when the first task is older, so sorting places newer tasks first: for times
        // 100 and 300 the result is 1, and 300 sorts ahead.
        if (application.getTime() == oApplication.getTime()) {
            return 0;
        }
        return application.getTime() - oApplication.getTime() < 0 ? 1 : -1;
    }

    /**
     * 判断续传缓存是否是当前设备的
     *
     * @param application 续传缓存
     * @return 是否是当前设备的续传缓存
     */
    public static boolean isOwnDevice(ResumptionApplicationBean application) {
        // Like isOwnDeviceUuid, matchesCurrentDev and isCurrentDevUuid, this compares the stored
        // devUuid with one rebuilt from the current connection.
        return Objects.equals(buildDevUuid(), application.getDevUuid());
    }

    /**
     * 列表是否不为空
     *
     * @param obj 列表
     * @return 是否不为空
     */
    public static boolean isNotEmptyList(List obj) {
        return !obj.isEmpty();
    }

    /**
     * 解析续传应用列表
     *
     * @param appListStr 应用列表文本数据
     * @return 续传应用列表
     */
    public static List parseApplicationsFromString(String appListStr) {
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, appListStr);
    }

    /**
     * 解析续传应用列表信息
     *
     * @param appString 续传应用文本信息
     * @return 续传应用列表
     */
    public static List parseApplicationsFromText(String appString) {
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, appString);
    }

    /**
     * 解析缓存的续传应用列表
     *
     * @param cacheStr 续传缓存文本
     * @return 续传应用列表
     */
    public static List parseCachedApplications(String cacheStr) {
        return JsonUtil.jsonToList(ResumptionApplicationBean.class, cacheStr);
    }

    /**
     * 缓存列表中是否有元素
     *
     * @param appList 缓存列表
     * @return 是否有元素
     */
    public static boolean hasAnyElements(List appList) {
        return !appList.isEmpty();
    }

    /**
     * 是否是当前设备的续传缓存
     *
     * @param application 续传缓存
     * @return 是否是当前设备的
     */
    public static boolean isOwnDeviceUuid(ResumptionApplicationBean application) {
        return Objects.equals(buildDevUuid(), application.getDevUuid());
    }
}

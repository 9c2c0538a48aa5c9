/*
 * Converts live-service alarm data into display items. BIN-protocol history alarm bytes are parsed
 * into LiveAlarmInfo beans. composeLiveAlarmInfo fills in each bean's name, reason, equipment type
 * and domain, taking them from the SignalCacheHelper cache or from the live database and device
 * list. formatLiveBinAlarm keeps only beans that have a name and maps them to AlarmItemBase, with
 * numeric levels and timestamps. The cache is read and written only while
 * SignalCacheHelper.isStatusMatched() is true. Its key joins the equipment id, the device number
 * and the alarm id.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.database.TransactionDatabase;
import app.database.DatabaseFactory;
import app.database.dao.AlarmSigResDao;
import app.database.dao.EquipTypeResDao;

import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.database.live.entity.AlarmSigRes;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;
import java.util.stream.Collectors;

import app.bin.helper.DeviceNameHelper;
import app.bin.helper.DeviceNameHelper2;

import app.log.AppLogger;

import app.charge.signal.SignalCacheHelper;

public class LiveAlarmHelper {
    /**
     * Value of the two bits at positions 10 and 11 of the control-word bit string that marks a
     * record as carrying a top-N reason code in record bytes 22-23.
     */
    private static final String ALARM_CONTROL_FLAG_REASON_CODE_TOP_N = "10";

    private static final String TAG = "LiveAlarmHelper";

    /**
     * Pattern used both to parse string times into timestamps in toAlarmItem and to print times in
     * formatDataTimeNoTimeZone.
     */
    private static final String ALARM_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 是否存在告警名字
     */
    public static boolean hasAlarmName(LiveAlarmInfo info) {
        // Used only to count named alarms for the log line in composeLiveAlarmInfo.
        return !Kits.isEmptySting(info.getAlmName());
    }

    /**
     * 是否存在告警名字
     */
    public static boolean hasAlarmNameNonEmpty(LiveAlarmInfo info) {
        // A null or zero-length name counts as absent; formatLiveBinAlarm filters on this.
        return !TextUtils.isEmpty(info.getAlmName());
    }

    /**
     * Maps a bean to an AlarmItemBase. The active id, name and time are used when present, and the
     * history fields are the fallback when the active one is empty. The cleared state is true
     * whenever a history end time is present.
     */
    public static AlarmItemBase toAlarmItem(LiveAlarmInfo info) {
        AlarmItemBase base = new AlarmItemBase();

        base.setSerialNo(StringUtils.strToLong(info.getSeqno()));

        base.setAlarmId(StringUtils.strToInt(TextUtils.isEmpty(info.getActiveAlmId()) ? info.getHistoryAlarmId() : info.getActiveAlmId()));
        base.setEquipName(info.getEquipName());
        base.setAlarmSource(info.getEquipName());
        base.setAlarmDomain(info.getDomain());

        base.setReasonAndRepair(info.getReason());
        base.setTopNReasonCode(info.getTopNReasonCode());
        base.setEquipTypeName(info.getEquipType());
        base.setCauseId(info.getCauseId());

        // getActiveAlarmName reads the same field as getAlmName, so a name filled in by
        // composeLiveAlarmInfo wins over the history name.
        base.setName(TextUtils.isEmpty(info.getActiveAlarmName()) ? info.getHistoryAlarmName() : info.getActiveAlarmName());
        if (!TextUtils.isEmpty(info.getActiveAlarmTime())) {
            base.setOccurTime(DateUtils.getTimestamp(ALARM_DATE_FORMAT, info.getActiveAlarmTime()));
        } else {
            base.setOccurTime(DateUtils.getTimestamp(ALARM_DATE_FORMAT, info.getHistoryAlarmStartTime()));
        }

        base.setEndTime(DateUtils.getTimestamp(ALARM_DATE_FORMAT, info.getHistoryAlarmEndTime()));

        // Accepts numeric or named levels, e.g. "Major" and "1" both become 1.
        base.setLevel(formatAlarmLevel(info.getLevel()));

        // An id containing "0x" is read as base 16 after the prefix is removed, e.g. "0x001A"
        // gives 26; any other id is read as decimal. A null or non-numeric id throws.
        base.setEquipId(info.getEquipId().contains("0x") ? Integer.parseInt(info.getEquipId().replace("0x", ""), 16) : Integer.parseInt(info.getEquipId()));
        base.setAckState(null);
        base.setClearState(!TextUtils.isEmpty(info.getHistoryAlarmEndTime()));

        base.setDeviceDelete(info.isDeviceDelete());
        return base;
    }

    /**
     * Accepts the numeric code, English name or Chinese name of each level, giving 0 for Critical
     * through 3 for Warning; anything else, including null, gives -1.
     */
    private static int formatAlarmLevel(String level) {
        if ("3".equals(level) || "Warning".equals(level) || "提示".equals(level)) {
            return 3;
        } else if ("2".equals(level) || "Minor".equals(level) || "次要".equals(level)) {
            return 2;
        } else if ("1".equals(level) || "Major".equals(level) || "重要".equals(level)) {
            return 1;
        } else if ("0".equals(level) || "Critical".equals(level) || "紧急".equals(level)) {
            return 0;
        } else {
            // 未知
            return -1;
        }
    }

    public static String formatDataTimeNoTimeZone(long mills) {
        // Shifts the instant so that its GMT wall-clock reading prints unchanged in the default
        // zone, e.g. 0 ms prints as 1970-01-01 00:00:00 on any device.
        Date date = new Date(getGMTTime(mills));
        return new SimpleDateFormat(ALARM_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    // 获取格林威治时间(既时间差为0)
    public static long getGMTTime(long mills) {
        // 时间
        Date date = new Date(mills);
        // 获取时间的calendar
        Calendar cd1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // cd1 exposes the instant's fields as read in GMT.
        cd1.setTime(date);

        // 新的时间的calendar
        Calendar cd2 = Calendar.getInstance();
        // Copying those fields into a default-zone calendar gives the local instant with the same
        // wall-clock reading; in a UTC+8 zone the result is eight hours earlier than the input.
        cd2.set(cd1.get(Calendar.YEAR), cd1.get(Calendar.MONTH), cd1.get(Calendar.DAY_OF_MONTH), cd1.get(Calendar.HOUR_OF_DAY),
            cd1.get(Calendar.MINUTE), cd1.get(Calendar.SECOND));
        return cd2.getTime().getTime();
    }

    /**
     * 为当前告警历史列表填充告警名称
     *
     * @param alarmInfos 告警列表
     */
    public static List<LiveAlarmInfo> composeLiveAlarmInfo(List<LiveAlarmInfo> alarmInfos, BinMonitorServiceApi monitorServiceApi,
        BinSignalServiceApi signalServiceApi) {
        // The resolver looks devices up through the monitor service, either by a single id or with
        // the fixed id "0xFFFF" for the all-devices call. It reads signals synchronously to build
        // names.
        final DeviceNameHelper2 resolver = new DeviceNameHelper2(new DeviceNameHelper2.DeviceProvider() {
            @Override
            public Map<String, Device> callById(@NonNull String devId) {
                return monitorServiceApi.getEquipmentInfoByDevId(devId);
            }

            @Override
            public Map<String, Device> callForAll() {
                return monitorServiceApi.getEquipmentInfoByDevId("0xFFFF");
            }
        }, signalServiceApi::getSignalSync);
        // The named device list is fetched once and shared by every alarm for cache keys, domains,
        // deletion checks and type ids.
        List<Device> devices = resolver.queryNameForDevices(monitorServiceApi.getEquipmentList());
        // One database handle serves the whole loop and is closed after it.
        TransactionDatabase entity = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
        for (LiveAlarmInfo alarmInfo : alarmInfos) {
            // Null entries and alarms with neither an active nor a history id are skipped and stay
            // in the returned list unchanged.
            if (alarmInfo == null) {
                continue;
            }
            if (Kits.isEmptySting(alarmInfo.getActiveAlmId()) && Kits.isEmptySting(alarmInfo.getHistoryAlarmId())) {
                AppLogger.error(TAG, "alarm id is empty");
                continue;
            }
            String cacheKey = getCacheKey(devices, alarmInfo);
            // On a cache hit the cached fields are copied. The domain is not cached and is
            // recomputed from the current device list.
            boolean isStatusMatched = SignalCacheHelper.getInstance().isStatusMatched();
            if (isStatusMatched) {
                LiveAlarmInfo alarmCache = SignalCacheHelper.getInstance().getAlarmInfo(cacheKey);
                if (alarmCache != null) {
                    transAlarmFromCache(alarmInfo, alarmCache);
                    alarmInfo.setDomain(getDeviceDomain(devices, alarmInfo.getEquipId()));
                    continue;
                }
            }
            // Runs on a cache miss, or whenever caching is off.
            transAlarmFromDb(entity, alarmInfo, resolver, devices, signalServiceApi);

        }
        entity.close();
        AppLogger.info(TAG, "Number of alarms with names is " + alarmInfos.stream().filter(Objects::nonNull).filter(LiveAlarmHelper::hasAlarmName).count());
        // The same list instance is returned, with its beans filled in place.
        return alarmInfos;
    }

    /**
     * Fills one alarm from the AlarmSigRes row for its active-or-history id, then from the device
     * list and resolver. The equipment type id comes from the device list when
     * getEquipTypeIdByDeviceId yields one, and from the row otherwise. Name and domain are set
     * only when the resolver returns a pair, and the type name only when a type id is known. The
     * filled bean is then stored in the cache if caching is on.
     */
    private static void transAlarmFromDb(TransactionDatabase entity, LiveAlarmInfo alarmInfo, DeviceNameHelper2 resolver, List<Device> devices,
        BinSignalServiceApi signalServiceApi) {
        String alarmId = getActiveOrHistoryAlarmId(alarmInfo);
        AlarmSigRes alarmSigRes = entity.getService(AlarmSigResDao.class).getAlarmSigRes(alarmId);
        alarmInfo.setAlmName(alarmSigRes.getLanguageValue());
        alarmInfo.setReason(alarmSigRes.getAlarmReasonDetailInfo());
        alarmInfo.setCauseId(alarmSigRes.getAlarmCauseResId());
        // The device counts as deleted when no listed device has this equipment id.
        alarmInfo.setDeviceDelete(getIsDeviceDelete(alarmInfo.getEquipId(), devices));
        Optional<String> equipTypeIdOpt = getEquipTypeIdByDeviceId(devices, alarmInfo.getEquipId());
        String equipTypeId = equipTypeIdOpt.orElseGet(alarmSigRes::getEquipTypeId);
        alarmInfo.setEquipTypeId(equipTypeId);
        Pair<String, String> pair = resolver.getEquipNamePair(alarmInfo.getEquipId(), equipTypeId);
        if (pair != null) {
            alarmInfo.setEquipName(pair.second);
            alarmInfo.setDomain(getDeviceDomain(devices, alarmInfo.getEquipId()));
        }
        if (!Kits.isEmptySting(alarmInfo.getEquipTypeId())) {
            alarmInfo.setEquipType(DeviceNameHelper.resolveDeviceName(entity.getService(EquipTypeResDao.class).getEquipTypeRes(alarmInfo.getEquipTypeId()),
                signalServiceApi::getSignalSyncShort, alarmInfo.getEquipId()));
        }

        boolean isStatusMatched = SignalCacheHelper.getInstance().isStatusMatched();
        if (isStatusMatched) {
            // The key is built after every field is set, so a later hit in composeLiveAlarmInfo
            // restores exactly these values.
            String cacheKey = getCacheKey(devices, alarmInfo);
            SignalCacheHelper.getInstance().putAlarmInfo(cacheKey, alarmInfo);
        }
    }

    /**
     * 获取所属告警域
     *
     * @param devices 系统设备
     * @param devId 设备id
     * @return 告警域
     */
    private static String getDeviceDomain(List<Device> devices, String devId) {
        // A domain is built only for connect type "live_c" with stored connectors; otherwise it is
        // empty.
        if ("live_c".equals(ServiceFacade.getConnectType())
            && ServiceFacade.hasStoredConnectors()) {
            StringBuilder domain = new StringBuilder();
            String deviceId = devId;
            // Walks up the father chain, prepending each named device, so the path reads ancestor
            // first; e.g. device B whose father is A yields "A/B". The walk stops at a missing or
            // unnamed device, or at a device that is its own father.
            while (!Kits.isEmptySting(deviceId)) {
                String currentId = deviceId;
                deviceId = devices.stream()
                    .filter(device -> currentId.equals(device.getDeviceId()) && !Kits.isEmptySting(device.getDeviceName()))
                    .findFirst().map(device -> {
                        if (domain.length() > 0) {
                            domain.insert(0, "/");
                        }
                        domain.insert(0, device.getDeviceName());
                        return currentId.equals(device.getDeviceFatherId()) ? "" : device.getDeviceFatherId();
                    }).orElse(null);
            }
            // A single-level path has no slash and yields an empty domain, so only devices with a
            // named ancestor get one.
            return domain.indexOf("/") == -1 ? "" : domain.toString();
        } else {
            return "";
        }
    }

    /**
     * The active id takes precedence; the history id is used when the active one is empty.
     */
    private static String getActiveOrHistoryAlarmId(LiveAlarmInfo alarmInfo) {
        return StringUtils.isEmptySting(alarmInfo.getActiveAlmId()) ? alarmInfo.getHistoryAlarmId() : alarmInfo.getActiveAlmId();
    }

    /**
     * The key concatenates the equipment id, the matching device's number and the alarm id with no
     * separators, e.g. "0012", "3" and "00A1" give "0012300A1". An empty equipment id or an
     * unknown device contributes no device number.
     */
    private static String getCacheKey(List<Device> devices, LiveAlarmInfo alarmInfo) {
        String equipId = alarmInfo.getEquipId();
        String devNo;
        if (!Kits.isEmptySting(equipId)) {
            devNo = devices.stream().filter(device -> equipId.equals(device.getDeviceId())).findFirst().map(Device::getDevNo).orElse("");
        } else {
            devNo = "";
        }
        return equipId + devNo + getActiveOrHistoryAlarmId(alarmInfo);
    }

    /**
     * Copies every name-related field except the domain; level, times and ids keep their parsed
     * values.
     */
    private static void transAlarmFromCache(LiveAlarmInfo alarmInfo, LiveAlarmInfo alarmCache) {
        alarmInfo.setAlmName(alarmCache.getAlmName());
        alarmInfo.setReason(alarmCache.getReason());
        alarmInfo.setCauseId(alarmCache.getCauseId());
        alarmInfo.setDeviceDelete(alarmCache.isDeviceDelete());
        alarmInfo.setEquipTypeId(alarmCache.getEquipTypeId());
        alarmInfo.setEquipName(alarmCache.getEquipName());
        alarmInfo.setEquipType(alarmCache.getEquipType());
    }

    /**
     * True when no listed device has this id; an empty list marks every alarm as deleted.
     */
    private static boolean getIsDeviceDelete(String equipId, List<Device> resp) {
        return resp.stream().noneMatch(device -> device.getDeviceId().equals(equipId));
    }

    /**
     * Only for connect device type "24" is the type id taken from the device list. Otherwise the
     * result is empty, so the caller falls back to the database row.
     */
    private static Optional<String> getEquipTypeIdByDeviceId(List<Device> deviceList, String equipId) {
        if ("24".equals(ServiceFacade.getConnectDevType()) && !Kits.isEmpty(deviceList) && !Kits.isEmptySting(equipId)) {
            return deviceList.stream().filter(device -> equipId.equals(device.getDeviceId())).map(Device::getDeviceTypeId).findFirst();
        } else {
            return Optional.empty();
        }
    }

    /**
     * 解析BIN协议返回的历史告警数据
     *
     * @param alarmAllParam 历史告警数据
     * @param pilePro 时区
     * @return 历史告警对象
     */
    public static ArrayList<LiveAlarmInfo> parseBin4HistoryAlarmList(byte[] alarmAllParam, int pilePro) {
        ArrayList<LiveAlarmInfo> bTCurrentAlarmInfos = new ArrayList<>();
        // With fewer than 10 bytes there is no full header, and an empty list is returned.
        if (alarmAllParam == null || alarmAllParam.length < 10) {
            return bTCurrentAlarmInfos;
        }
        // Records follow a 10-byte header and are read at 28-byte steps.
        int dataLength = alarmAllParam.length - 10;
        byte[] tempData = new byte[dataLength];
        System.arraycopy(alarmAllParam, 10, tempData, 0, alarmAllParam.length - 10);
        // Header bytes 4-7 are reversed into the order ByteUtil.bytesToIntString reads, giving the
        // alarm count.
        final byte[] integer = {alarmAllParam[7],alarmAllParam[6],alarmAllParam[5],alarmAllParam[4]};
        int alarmNum = ByteUtil.bytesToIntString(integer);
        AppLogger.info(TAG, "parseBin4HistoryAlarmList" + "  alarmNum " + alarmNum);
        // The count is capped at the number of whole records present, e.g. 40 payload bytes with a
        // header count of 5 gives min(5, 1) = 1 record.
        int recordNum = Math.min(alarmNum, dataLength / 28);
        int indexParam;
        for (int i = 0; i < recordNum; i++) {
            LiveAlarmInfo bTCurrentAlarmInfo = new LiveAlarmInfo();
            indexParam = i * 28;
            if (dataLength < indexParam + 28) {
                continue;
            }
            // The end time sits at record bytes 12-15. A record whose end time parses to 0, the
            // default given to Kits.parseLong, is dropped, so only ended alarms are returned.
            byte[] endTime = {tempData[indexParam + 15],tempData[indexParam + 14],tempData[indexParam + 13],tempData[indexParam + 12]};
            long endTimeLong = Kits.parseLong(ByteUtil.getAlarmTime(endTime), 0);
            if (endTimeLong != 0) {
                getAlarmBean(alarmAllParam, tempData, pilePro, indexParam, bTCurrentAlarmInfo);
                bTCurrentAlarmInfos.add(bTCurrentAlarmInfo);
            }
        }
        return bTCurrentAlarmInfos;
    }

    /**
     * 解析BIN协议返回的历史告警数据
     *
     * @param alarmAllParam 历史告警数据
     * @return 历史告警对象
     */
    public static ArrayList<LiveAlarmInfo> parseHistoryAlarmListForOther(byte[] alarmAllParam) {
        ArrayList<LiveAlarmInfo> bTCurrentAlarmInfos = new ArrayList<>();
        // Here the header is 12 bytes and records are 24 bytes each.
        if (alarmAllParam == null || alarmAllParam.length < 12) {
            return bTCurrentAlarmInfos;
        }
        int dataLength = alarmAllParam.length - 12;
        byte[] tempData = new byte[dataLength];
        System.arraycopy(alarmAllParam, 12, tempData, 0, alarmAllParam.length - 12);
        int alarmNum = ByteUtil.bytesToIntString(new byte[]{alarmAllParam[7], alarmAllParam[6], alarmAllParam[5], alarmAllParam[4]});
        // Header bytes 10 and 11, reversed, give the pilePro value used for time formatting,
        // instead of a caller argument.
        int pileProt = ByteUtil.bytesToIntString(new byte[]{alarmAllParam[11], alarmAllParam[10]});
        // Unlike parseBin4HistoryAlarmList, this keeps records with no end time.
        int recordNum = Math.min(alarmNum, dataLength / 24);
        for (int i = 0; i < recordNum; i++) {
            LiveAlarmInfo bTCurrentAlarmInfo = new LiveAlarmInfo();
            if (dataLength >= (i * 24 + 24)) {
                getAlarmBean(alarmAllParam, tempData, pileProt, i * 24, bTCurrentAlarmInfo);
                bTCurrentAlarmInfos.add(bTCurrentAlarmInfo);
            }
        }
        return bTCurrentAlarmInfos;
    }

    /**
     * Decodes the record at offset i of tempData, reversing each multi-byte field before
     * conversion.
     */
    private static void getAlarmBean(byte[] alarmAllParam, byte[] tempData, int pilePro, int i, LiveAlarmInfo bTCurrentAlarmInfo) {
        //告警序列号
        byte[] seqno = {tempData[i + 3], tempData[i+2], tempData[i+1],tempData[i]};
        bTCurrentAlarmInfo.setSeqno("" + ByteUtil.bytesToIntString(seqno));
        //设备id
        byte[] equip = {tempData[i+5], tempData[i+4]};
        final String equipId = ByteUtil.bytesToHexString(equip);
        bTCurrentAlarmInfo.setEquipId(equipId);
        // The name defaults to the hex id until a resolved name replaces it in
        // composeLiveAlarmInfo.
        bTCurrentAlarmInfo.setEquipName(equipId);
        // 告警id
        byte[] num = {tempData[i + 7], tempData[i + 6]};
        // The same two bytes, at record offsets 6-7, feed both the history name and the history
        // id.
        bTCurrentAlarmInfo.setHistoryAlarmName(ByteUtil.bytesToHexString(num));

        byte[]  confirmstate = {tempData[i + 7], tempData[i + 6]};
        bTCurrentAlarmInfo.setHistoryAlarmId(ByteUtil.bytesToHexString(confirmstate));
        // 开始时间
        byte[] starimeByte = {tempData[i + 11], tempData[i + 10], tempData[i + 9], tempData[i + 8]};
        long startimeLong;
        try {
            // A start time that fails to parse becomes 0, which still formats as a time.
            startimeLong = Long.parseLong(ByteUtil.getAlarmTime(starimeByte));
        } catch (NumberFormatException e) {
            startimeLong = 0;
            AppLogger.debug(TAG, e.getMessage());
        }
        // Seconds are scaled to milliseconds for getAlarmTime.
        bTCurrentAlarmInfo.setHistoryAlarmStartTime(getAlarmTime(startimeLong * 1000, pilePro));
        //终止时间
        byte[] endtimeBytes = {tempData[i + 15], tempData[i + 14], tempData[i + 13], tempData[i + 12]};
        long endtimeLong;
        try {
            endtimeLong = Long.parseLong(ByteUtil.getAlarmTime(endtimeBytes));
        } catch (NumberFormatException e) {
            endtimeLong = 0;
            AppLogger.debug(TAG, e.getMessage());
        }
        bTCurrentAlarmInfo.setHistoryAlarmEndTime(getAlarmTime(endtimeLong * 1000, pilePro));
        final byte[] alarmControlBytes = {tempData[i + 21], tempData[i + 20]};
        // Control word from record bytes 20-21 as a bit string; its first two characters encode
        // the level, e.g. "10" gives level "2".
        final String alarmControlStr = ByteUtil.bytes2BinaryStr(alarmControlBytes);
        if (alarmControlStr.length() > 1) {
            String levelStr = (String) alarmControlStr.subSequence(0, 2);
            bTCurrentAlarmInfo.setLevel(transferAlarmLevelToAlarmLevelNum(levelStr));
            bTCurrentAlarmInfo.setPositionRsn(alarmControlStr);

            String positionRsn = bTCurrentAlarmInfo.getPositionRsn();
            if (!TextUtils.isEmpty(positionRsn) && "01".equals(positionRsn)) {
                final int index = 22 + i;
                byte[] reasonnum = {alarmAllParam[index], alarmAllParam[index+1]};
                bTCurrentAlarmInfo.setReasonNum(ByteUtil.bytesToHexString(reasonnum));
            }
            // The top-N flag bits sit at positions 10-11 of the same bit string.
            bTCurrentAlarmInfo.setTopNReasonCode(getAlarmTopNReasonCode(alarmControlStr, tempData, i));
        }
    }

    /**
     * Maps the two level bits to "0" through "3"; any other string gives an empty string.
     */
    private static String transferAlarmLevelToAlarmLevelNum(String levelStr) {
        String levelNum = "";
        if ("00".equals(levelStr)) {
            levelNum = "0";
        } else if ("01".equals(levelStr)) {
            levelNum = "1";
        } else if ("10".equals(levelStr)) {
            levelNum = "2";
        } else if ("11".equals(levelStr)) {
            levelNum = "3";
        }
        return levelNum;
    }

    private static String getAlarmTopNReasonCode(String alarmControlStr, byte[] tempData, int i) {
        // When these bits read "10", record bytes 22-23, reversed, give the code as a decimal
        // string; otherwise the code is empty.
        String reasonCodeFlag = (String) alarmControlStr.subSequence(10, 12);
        if (!TextUtils.isEmpty(reasonCodeFlag) && ALARM_CONTROL_FLAG_REASON_CODE_TOP_N.equals(reasonCodeFlag)) {
            final byte[] reasonNumBytes = {tempData[i + 22 + 1], tempData[i + 22]};
            return "" + ByteUtil.bytesToIntString(reasonNumBytes);
        }
        return "";
    }

    /**
     * 获取告警时间
     *
     * @param startime 告警时间
     * @param pilePro 时区
     * @return 处理过的告警时间
     */
    public static String getAlarmTime(long startime, int pilePro) {
        // For charge_pile connections and device type "24", the GMT wall-clock reading is printed
        // via formatDataTimeNoTimeZone. Other connections let ByteUtil.getTime apply pilePro.
        if (ServiceFacade.isConnectType("charge_pile") || "24".equals(ServiceFacade.getConnectDevType())) {
            return formatDataTimeNoTimeZone(startime);
        } else {
            return ByteUtil.getTime(startime, pilePro);
        }
    }

    /**
     * 将监控级别转换为 紧急，主要，次要，提示
     *
     * @param alarmLevel 告警等级
     * @return 紧急，主要，次要，提示
     */
    public static String transAlarmLevel(String alarmLevel) {
        // Accepts a numeric level, or an already-localized name compared case-insensitively, and
        // returns the localized name. Unmatched input gives an empty string, and null input
        // throws.
        String alarmLevelStr = "";
        Context context = BaseApp.getContext();
        final String emerge = context.getString(R.string.alarm_level_critical);
        final String main = context.getString(R.string.alarm_level_major);
        final String second = context.getString(R.string.alarm_level_minor);
        final String tip = context.getString(R.string.alarm_level_normal);

        if (alarmLevel.equals("0") || alarmLevel.equalsIgnoreCase(emerge)) {
            alarmLevelStr = emerge;
        } else if (alarmLevel.equals("1") || alarmLevel.equalsIgnoreCase(main)) {
            alarmLevelStr = main;
        } else if (alarmLevel.equals("2") || alarmLevel.equalsIgnoreCase(second)) {
            alarmLevelStr = second;
        } else if (alarmLevel.equals("3") || alarmLevel.equalsIgnoreCase(tip)) {
            alarmLevelStr = tip;
        }
        return alarmLevelStr;
    }

    /**
     * 格式化bin协议的当地告警
     *
     * @param liveAlarmInfos bin协议返回的当地告警对象
     * @return 处理之后的当地告警对象
     */
    public static List<AlarmItemBase> formatLiveBinAlarm(List<LiveAlarmInfo> liveAlarmInfos) {
        // Unnamed alarms are dropped before mapping, so they never reach the display list; a null
        // element throws in the filter.
        return liveAlarmInfos.stream()
                .filter(LiveAlarmHelper::hasAlarmNameNonEmpty)
                .map(LiveAlarmHelper::toAlarmItem)
                .collect(Collectors.toList());
    }
}

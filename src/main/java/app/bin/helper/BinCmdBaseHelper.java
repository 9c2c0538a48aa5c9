/*
 * Loads the signal definitions for one device type from the live database into a shared list and a
 * lowercase-keyed map, then adds names, enum labels, tips and groups to them. loadSignalInfoMap
 * drives prepareSignalInfo, which first stores collectType, because reloadSignalInfoList reads it
 * to choose the query. prepareSignalInfo then applies SigRes names, picks the legacy or the
 * translated enum path from the DbConfig version, adds tips only for non-collect signals, and
 * fills groupResMap when a device type id is given. The database is closed afterwards unless the
 * caller passes false. Subclasses decode binary responses against signalInfoList, signalInfoMap
 * and groupResMap, while the static helpers format values and find records by device type id and
 * signal id.
 */
package app.bin.helper;

import android.text.TextUtils;

import app.bin.BinDataType;
import app.connect.SystemType;
import app.database.DatabaseFactory;
import app.database.TransactionDatabase;
import app.database.dao.DbConfigDao;
import app.database.dao.EnumResDao;
import app.database.dao.GroupResDao;
import app.database.dao.SigResDao;
import app.database.dao.SignalDao2;
import app.database.dao.TipResDao;
import app.iot.signal.SignalValueConverter;
import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.database.live.entity.DbConfig;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.database.live.entity.TipRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.bean.SpecSignalBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BinCmdParse工具类基类
 *
 */
public class BinCmdBaseHelper {
    /**
     * Version string that makes prepareSignalInfo and isLegacyDbVersion choose the legacy path,
     * where applyEnumResNames is used instead of translation.
     */
    protected static final String LEGACY_DB_VERSION = "0.0.1";

    /**
     * Captures the text inside each bracket pair, non-greedily, so "[0=Off][1=On]" yields "0=Off"
     * and "1=On" as separate groups.
     */
    protected static final Pattern ENUM_PATTERN = Pattern.compile("\\[(.*?)]");

    private static final String TAG = "BinCmdBaseHelper";

    private static final String ENUM_SEPARATOR = "/";

    private static final String KEY_VALUE_SEPARATOR = "=";

    /**
     * Both enum parsers skip any item of this length or shorter.
     */
    private static final int MIN_ENUM_ITEM_LENGTH = 2;

    /**
     * Signals from the last reload, in query order; the enrichment steps change these objects in
     * place, and subclasses hand the same objects out.
     */
    protected final List<LiveSignalInfo> signalInfoList = new ArrayList<>();

    /**
     * The same signals keyed by buildSignalKey, that is the lowercased device type id followed by
     * the signal id.
     */
    protected final HashMap<String, LiveSignalInfo> signalInfoMap = new HashMap<>();

    /**
     * Group resources keyed by group id; loadGroupResMap fills it, and subclasses read it to build
     * groups.
     */
    protected HashMap<String, GroupRes> groupResMap = new HashMap<>();

    /**
     * Live-system database opened in the constructor; every query method goes through it, and
     * closeDatabase closes it.
     */
    protected final TransactionDatabase dbAccess;

    /**
     * 0 selects sampled signals in reloadSignalInfoList and skips tips; any other value selects
     * set signals and loads tips.
     */
    protected int collectType;

    public BinCmdBaseHelper() {
        this.dbAccess = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
    }

    /**
     * Case-insensitive match on equip type id and signal id; a null resource never matches, so the
     * stream lookups step over null entries.
     */
    private static boolean matchesEnumRes(String deviceTypeId, String sigId, EnumRes enumRes) {
        return enumRes != null
                && deviceTypeId.equalsIgnoreCase(enumRes.getEquipTypeId())
                && sigId.equalsIgnoreCase(enumRes.getSigId());
    }

    /**
     * Same case-insensitive rule as matchesEnumRes, applied to a cached signal.
     */
    private static boolean matchesSignalInfo(String deviceTypeId, String sigId, LiveSignalInfo liveSignalInfo) {
        return liveSignalInfo != null
                && deviceTypeId.equalsIgnoreCase(liveSignalInfo.getDeviceTypeId())
                && sigId.equalsIgnoreCase(liveSignalInfo.getSignalId());
    }

    private static boolean matchesSigRes(String deviceTypeId, String sigId, SigRes sigRes) {
        return sigRes != null
                && deviceTypeId.equalsIgnoreCase(sigRes.getEquipTypeId())
                && sigId.equalsIgnoreCase(sigRes.getSigId());
    }

    /**
     * Exact comparison through Objects.equals, so two nulls count as equal and a difference in
     * case does not match.
     */
    private static boolean isSameSignalInfo(String deviceTypeId, String signalId, LiveSignalInfo signalInfo) {
        String infoDeviceTypeId = signalInfo.getDeviceTypeId();
        String infoSignalId = signalInfo.getSignalId();
        return Objects.equals(deviceTypeId, infoDeviceTypeId) && Objects.equals(signalId, infoSignalId);
    }

    /**
     * Stores under the original key the enumValueMap entry for the device type id plus the old
     * value, or null when that concatenation has no entry.
     */
    private static void putTranslatedEnumName(LiveSignalInfo liveSignalInfo, HashMap<String, String> enumValueMap,
                                              HashMap<String, String> translatedMap, String key, String value) {
        translatedMap.put(key, enumValueMap.get(liveSignalInfo.getDeviceTypeId() + value));
    }

    /**
     * 按数据类型格式化信号值
     *
     * @param dataTypeStr    数据类型
     * @param dataLengthStr 数据长度
     * @param changedSigValue 信号值
     * @return 格式化后的信号值
     */
    public static String formatSignalValue(String dataTypeStr, String dataLengthStr, String changedSigValue) {
        // Null or empty input returns an empty string, not null.
        if (TextUtils.isEmpty(changedSigValue)) {
            return "";
        }
        // STRING and MEMORY values are padded with NUL characters up to the declared length: "ab"
        // with length "5" becomes "ab" plus three NULs. A value already at or past the length, or
        // a blank length, is left as it is.
        if ("STRING".equals(dataTypeStr) || "MEMORY".equals(dataTypeStr)) {
            String str = "";
            if (!StringUtils.isEmptySting(dataLengthStr)) {
                int targetLen = Kits.parseInt(dataLengthStr);
                int valueLen = changedSigValue.length();
                // 不足长度补\0
                if (valueLen < targetLen) {
                    StringBuilder strBuilder = new StringBuilder(str);
                    for (int i = 0; i < targetLen - valueLen; i++) {
                        strBuilder.append("\0");
                    }
                    str = strBuilder.toString();
                }
            }
            // 拼接补全的字符串
            changedSigValue = changedSigValue + str;
        } else if ("DATE".equals(dataTypeStr) || "TIME".equals(dataTypeStr) || "DTSHORT".equals(dataTypeStr)) {
            // Date and time types are parsed as a long, passed through
            // ByteUtil.getOriginalTimeLong with the time zone key for an empty id, and divided by
            // 1000; all other types return unchanged.
            long timeStamp = StringUtils.strToLong(changedSigValue);
            long time = ByteUtil.getOriginalTimeLong(timeStamp, SignalValueConverter.getTimeZoneKey("")) / 1000;
            changedSigValue = String.valueOf(time);
        }
        return changedSigValue;
    }

    /**
     * 重新解析信号的枚举值
     *
     * @param liveSignalInfo 信号基础信息
     */
    private void reparseEnumNames(LiveSignalInfo liveSignalInfo) {
        // Rebuilds enumNameRes from the enum text already stored on the signal.
        parseEnumNames(liveSignalInfo, liveSignalInfo.getEnumStr());
    }

    /**
     * 按采集或配置从数据库获取对应的信号基础信息map数据缓存
     * 解析信号的枚举
     *
     * @param devTypeId    设备类型id
     * @param collectType  信号采集类型 0:采集 1:配置
     * @param needCloseDB  是否要关闭连接（default 是）
     */
    public void loadSignalInfoMap(String devTypeId, int collectType, boolean... needCloseDB) {
        AppLogger.info(TAG, "call queryCollectOrSetSignalInfoMap start.");

        prepareSignalInfo(devTypeId, collectType);

        // 是否需要关闭数据库
        if (needCloseDB == null || needCloseDB.length == 0 || needCloseDB[0]) {
            closeDatabase();
        }
        AppLogger.info(TAG, "call queryCollectOrSetSignalInfoMap end.");
    }

    /**
     * 根据信号的枚举值翻译成信号的枚举名称
     *
     * @param enumValueMap key设备类型id+信号枚举中文名称 value信号枚举值
     */
    private void translateEnumNames(HashMap<String, String> enumValueMap) {
        // Every signal first gets its enum map rebuilt from its own enumStr, so in a Chinese
        // environment the method returns with those untranslated labels.
        signalInfoList.forEach(this::reparseEnumNames);

        if (LanguageUtils.isChineseEnv()) {
            return;
        }
        // In other languages each label is replaced through enumValueMap, and a LinkedHashMap
        // keeps the original enum order; labels with no match end up with a null value.
        for (LiveSignalInfo liveSignalInfo : signalInfoList) {
            HashMap<String, String> enumNames = liveSignalInfo.getEnumNameRes();
            if (enumNames != null && enumNames.size() != 0) {
                HashMap<String, String> newEnumNames = new LinkedHashMap<>();
                enumNames.forEach((key, value) ->
                        putTranslatedEnumName(liveSignalInfo, enumValueMap, newEnumNames, key, value));
                liveSignalInfo.setEnumNameRes(newEnumNames);
            }
        }
    }

    /**
     * 获取数据库中的所有枚举r值类
     *
     * @return 枚举资源类
     */
    public List<EnumRes> queryEnumResList() {
        return dbAccess.getService(EnumResDao.class).getAllEnumRes();
    }

    /**
     * 获取数据库中的所信号基础信息
     *
     * @return 信号基础信息
     */
    public List<SigRes> querySigResList() {
        return dbAccess.getService(SigResDao.class).queryAll();
    }

    /**
     * 获取数据库中的信号提示信息
     *
     * @return 信号提示信息
     */
    private List<TipRes> queryTipResList() {
        return dbAccess.getService(TipResDao.class).queryAll();
    }

    /**
     * 获取数据库中的信号分组信息
     *
     * @return 信号分组信息
     */
    public List<GroupRes> queryGroupResList(String devTypeId) {
        return dbAccess.getService(GroupResDao.class).getGroupResByEquipType(devTypeId);
    }

    /**
     * 按信号分类获取信号信息
     *
     * @param category 信号分类
     * @return 信号信息
     */
    public List<LiveSignalInfo> loadSignalsByCategory(String category) {
        // Re-queries the signals with the current collectType, replacing the contents of
        // signalInfoList, before matching the rows of this category.
        reloadSignalInfoList();
        // 只处理该分类下的信号资源
        List<SigRes> alarmSigResList = dbAccess.getService(SigResDao.class).queryByCategory(category);
        List<LiveSignalInfo> resultList = new ArrayList<>();
        // Matching is exact and case-sensitive; the result follows SigRes order, and a signal
        // appears once for each SigRes row that matches it.
        for (SigRes sigRes : alarmSigResList) {
            for (LiveSignalInfo liveSignalInfo : signalInfoList) {
                if (!sigRes.getEquipTypeId().equals(liveSignalInfo.getDeviceTypeId())
                        || !sigRes.getSigId().equals(liveSignalInfo.getSignalId())) {
                    // 设备类型id或信号id不同，不处理
                    continue;
                }
                liveSignalInfo.setSigIdNameZhRes(sigRes.getNameZh());
                liveSignalInfo.setSigIdNameJaRes(sigRes.getNameJa());
                liveSignalInfo.setSigIdNameEnRes(sigRes.getNameEn());
                liveSignalInfo.setSigCategory2(sigRes.getSigCategory2());
                resultList.add(liveSignalInfo);
            }
        }
        return resultList;
    }

    /**
     * 解析信号的枚举
     *
     * @param liveSignalInfo 信号基础信息
     */
    public void parseEnumNames(LiveSignalInfo liveSignalInfo, String enumStr) {
        // Null or empty enumStr, or text that yields no entries, returns without touching the
        // signal's existing enumStr and enumNameRes.
        LinkedHashMap<String, String> enumNames = new LinkedHashMap<>();
        if (enumStr == null || enumStr.length() <= 0) {
            return;
        }
        Matcher m = ENUM_PATTERN.matcher(enumStr);
        while (m.find()) {
            String group = m.group(1);
            if (group.length() <= MIN_ENUM_ITEM_LENGTH) {
                continue;
            }
            // [0=不存在]
            String[] keyValues = group.split(KEY_VALUE_SEPARATOR);
            // Items without "=" are skipped. The map is keyed by label and holds the code, so
            // "0=Off" stores Off -> 0, and a later duplicate label overwrites the earlier code.
            if (keyValues.length <= 1) {
                continue;
            }
            enumNames.put(keyValues[1], keyValues[0]);
        }
        if (enumNames.isEmpty()) {
            return;
        }
        // Both fields are set together, so the stored text always matches the stored map.
        liveSignalInfo.setEnumStr(enumStr);
        liveSignalInfo.setEnumNameRes(enumNames);
    }

    /**
     * 解析信号的枚举
     *
     * @param enumResList 枚举资源
     */
    private void applyEnumResNames(List<EnumRes> enumResList) {
        // Exact, case-sensitive match; when several EnumRes rows match one signal, the last row
        // that parses to entries wins.
        for (LiveSignalInfo liveSignalInfo : signalInfoList) {
            // 处理枚举值对应枚举字段字符串问题
            for (EnumRes enumRes : enumResList) {
                String sigId = liveSignalInfo.getSignalId();
                if (sigId.equals(enumRes.getSigId()) && liveSignalInfo.getDeviceTypeId().equals(enumRes.getEquipTypeId())) {
                    parseEnumNames(liveSignalInfo, enumRes.getLanguageValue());
                }
            }
        }
    }

    /**
     * 获取信号dao信息
     *
     * @param sigResList 信号资源
     */
    private void applySigResNames(List<SigRes> sigResList) {
        // An exact match copies all three names and the secondary category; a later matching row
        // overwrites an earlier one.
        for (SigRes sigRes : sigResList) {
            for (LiveSignalInfo liveSignalInfo : signalInfoList) {
                if (sigRes.getEquipTypeId().equals(liveSignalInfo.getDeviceTypeId()) && sigRes.getSigId().equals(liveSignalInfo.getSignalId())) {
                    liveSignalInfo.setSigIdNameZhRes(sigRes.getNameZh());
                    liveSignalInfo.setSigIdNameJaRes(sigRes.getNameJa());
                    liveSignalInfo.setSigIdNameEnRes(sigRes.getNameEn());
                    liveSignalInfo.setSigCategory2(sigRes.getSigCategory2());
                }
            }
        }
    }

    /**
     * 信号提示信息
     *
     * @param tipResList 信号提示资源
     */
    private void applyTipResNames(List<TipRes> tipResList) {
        // The last matching TipRes wins; a signal with no match keeps its current tip.
        for (LiveSignalInfo liveSignalInfo : signalInfoList) {
            for (TipRes tipRes : tipResList) {
                String sigId = liveSignalInfo.getSignalId();
                if (sigId.equals(tipRes.getSigId()) && liveSignalInfo.getDeviceTypeId().equals(tipRes.getEquipTypeId())) {
                    liveSignalInfo.setTipRes(tipRes.getLanguageValue());
                }
            }
        }
    }

    /**
     * 加载数据库中的信号基础信息并建立map数据缓存
     *
     */
    private void reloadSignalInfoList() {
        signalInfoList.clear();
        // collectType 为0查询采集信号，否则查询配置信号
        if (collectType == 0) {
            signalInfoList.addAll(queryAllSignalInfos());
        } else {
            signalInfoList.addAll(queryFilteredSignalInfos());
        }
        // Null entries stay in the list but get no map key. The map is not cleared here, so a key
        // from an earlier load stays until the same key is put again.
        for (LiveSignalInfo liveSignalInfo : signalInfoList) {
            if (liveSignalInfo == null) {
                continue;
            }
            String signalKey = buildSignalKey(liveSignalInfo.getDeviceTypeId(), liveSignalInfo.getSignalId());
            signalInfoMap.put(signalKey, liveSignalInfo);
        }
    }

    /**
     * 应用二次确认提示信息
     *
     * @param liveSignalInfo 信号信息
     */
    public void applySecondConfirmTip(LiveSignalInfo liveSignalInfo) {
        String deviceId = liveSignalInfo.getDeviceId();
        String signalId = liveSignalInfo.getSignalId();

        // 仅对设备id为0x0001的设备生效
        if (!"0x0001".equalsIgnoreCase(deviceId)) {
            return;
        }
        // Looks up a spec config by signal id, passing an empty first argument; when one exists,
        // its second-confirm message replaces the signal's tip.
        Optional<SpecSignalBean> confirmSigSpecOption = SpecSignalDataUtils.findSpecConfig("", signalId);
        if (!confirmSigSpecOption.isPresent()) {
            return;
        }
        SpecSignalBean confirmSigSpec = confirmSigSpecOption.get();
        liveSignalInfo.setTipRes(confirmSigSpec.getSecondConfirmMessage());
    }

    /**
     * Keys join the equip type id and the Chinese name with no separator, so "E1" and "On" give
     * "E1On"; the value is the language value, and a duplicate key keeps the last row.
     */
    public HashMap<String, String> buildEnumValueMap(List<EnumRes> enumResList) {
        HashMap<String, String> enumValueMap = new HashMap<>();
        for (EnumRes enumRes : enumResList) {
            String key = enumRes.getEquipTypeId() + enumRes.getNameZh();
            enumValueMap.put(key, enumRes.getLanguageValue());
        }
        return enumValueMap;
    }

    /**
     * 加载信号的分组信息
     *
     */
    private void loadGroupResMap(String devTypeId) {
        // Rows that are null, or whose group id StringUtils.isNullSting rejects, are skipped. The
        // map is not cleared, so groups from an earlier device type remain.
        List<GroupRes> groupResList = queryGroupResList(devTypeId);
        for (GroupRes groupRes : groupResList) {
            if (groupRes == null || StringUtils.isNullSting(groupRes.getGroupId())) {
                continue;
            }
            groupResMap.put(groupRes.getGroupId(), groupRes);
        }
    }

    /**
     * 是否有信号数据
     *
     */
    public boolean hasSignalInfo(BinSignalResponse binSignalResponse) {
        // True when a response object exists and at least one signal is loaded; the response body
        // itself is not inspected.
        return binSignalResponse != null && signalInfoList.size() != 0;
    }

    /**
     * 关闭数据库
     *
     */
    private void closeDatabase() {
        if (dbAccess != null) {
            AppLogger.info(TAG, "call closeDataBase.");
            dbAccess.close();
        }
    }

    /**
     * Parses slash-separated bracketed items into label -> code, dropping the first and last
     * character of each item, so "[0=Off]/[1=On]" gives Off -> 0 and On -> 1. Items without
     * exactly one "=" are skipped, and empty input yields an empty map rather than null.
     */
    public LinkedHashMap<String, String> parseEnumStrToMap(String enumStr) {
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        if (TextUtils.isEmpty(enumStr)) {
            return enumMap;
        }
        String[] enums = enumStr.split(ENUM_SEPARATOR);
        for (String oneEnum : enums) {
            if (TextUtils.isEmpty(oneEnum) || oneEnum.length() <= MIN_ENUM_ITEM_LENGTH) {
                continue;
            }

            String mayBeKV = oneEnum.substring(1, oneEnum.length() - 1);
            String[] kv = mayBeKV.split(KEY_VALUE_SEPARATOR);

            if (kv.length == 2) {
                enumMap.put(kv[1], kv[0]);
            }
        }
        return enumMap;
    }

    /**
     * Null parts become empty strings; both parts are lowercased with the Chinese locale and then
     * joined with no separator, so ("0x1A", "0x2C3B") gives "0x1a0x2c3b".
     */
    public String buildSignalKey(String deviceTypeId, String signalId) {
        String liveTypeId = Optional.ofNullable(deviceTypeId).orElse("");
        String liveSigId = Optional.ofNullable(signalId).orElse("");
        return liveTypeId.toLowerCase(Locale.CHINESE) + liveSigId.toLowerCase(Locale.CHINESE);
    }

    /**
     * 从缓存和数据库中获取对应的信息并初始化
     *
     * @param deviceTypeId 设备类型id
     * @param collectType 采样
     */
    private void prepareSignalInfo(String deviceTypeId, int collectType) {
        AppLogger.info(TAG, "call dealCollectOrSetSignalInfoMap start.");
        // collectType must be stored before reloadSignalInfoList runs, because that method reads
        // the field to choose its query.
        this.collectType = collectType;

        // 加载信号基础信息的map数据缓存
        reloadSignalInfoList();

        // 获取信号描述等
        List<SigRes> sigResList = querySigResList();
        applySigResNames(sigResList);

        // 获取枚举值
        List<EnumRes> enumResList = queryEnumResList();
        // The version read here picks the path: the legacy version parses EnumRes language text
        // for each signal, and any other version reparses each signal's own enum text and then
        // translates the labels.
        DbConfig dbConfig = queryDbConfig();
        if (LEGACY_DB_VERSION.equals(dbConfig.getDbVersion())) {
            // 数据库版本是老版本 0.0.1
            applyEnumResNames(enumResList);
        } else {
            // 数据库版本非老版本 0.0.1
            HashMap<String, String> enumValueMap = buildEnumValueMap(enumResList);
            translateEnumNames(enumValueMap);
        }

        // 非采集信号才加载信号提示信息
        if (this.collectType != 0) {
            List<TipRes> tipResList = queryTipResList();
            applyTipResNames(tipResList);
        }

        // 设备类型id为空时不加载分组信息
        if (!StringUtils.isEmptySting(deviceTypeId)) {
            loadGroupResMap(deviceTypeId);
        }
        AppLogger.info(TAG, "call dealCollectOrSetSignalInfoMap end.");
    }

    protected void resolveDataType(LiveSignalInfo liveSignalInfo) {
        if (liveSignalInfo == null) {
            return;
        }
        // An empty data type name only logs and leaves the signal's data type as it was; otherwise
        // BinDataType maps the name to its code.
        String dataTypeStr = liveSignalInfo.getDataTypeStr();
        if (StringUtils.isEmptySting(dataTypeStr)) {
            AppLogger.error(TAG, "dealDataType " + liveSignalInfo.getSigNameCn() + " dataTypeStr is empty!");
            return;
        }
        liveSignalInfo.setDataType(BinDataType.getTypeCodeByName(dataTypeStr));
    }

    protected LinkedHashMap<String, String> translateEnumValues(List<EnumRes> enumResList,
                                                                LinkedHashMap<String, String> chineseEnumMap, String deviceTypeId) {
        // 非中文环境下进行英文翻译
        if (LanguageUtils.isChineseEnv()) {
            return chineseEnumMap;
        }
        // A missing list, map or device type id gives a new empty map.
        if (enumResList == null || chineseEnumMap == null || TextUtils.isEmpty(deviceTypeId)) {
            return new LinkedHashMap<>();
        }

        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        // An EnumRes matches an entry when the device type id plus the entry value equals its
        // equip type id plus its Chinese name, and its English name then becomes the value. Rows
        // with any empty field are ignored, the last match wins, and entries with no match are
        // dropped. For device E1, the entry 0 -> 开 matches the row E1/开 and becomes 0 -> that
        // row's English name.
        for (Map.Entry<String, String> entry : chineseEnumMap.entrySet()) {
            String enumKey = entry.getKey();
            String enumValue = entry.getValue();

            for (EnumRes enumRes : enumResList) {
                String equipTypeId = enumRes.getEquipTypeId();
                String nameZh = enumRes.getNameZh();
                String nameEn = enumRes.getNameEn();

                if (TextUtils.isEmpty(equipTypeId) || TextUtils.isEmpty(nameZh) || TextUtils.isEmpty(nameEn)) {
                    continue;
                }

                if (Objects.equals(deviceTypeId + enumValue, equipTypeId + nameZh)) {
                    result.put(enumKey, enumRes.getNameEn());
                }
            }
        }

        return result;
    }

    protected EnumRes findEnumRes(List<EnumRes> enumResList, String deviceTypeId, String sigId) {
        // A null list or an empty id returns null; otherwise the result is the first
        // case-insensitive match, or null if none matches.
        if (enumResList == null || TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(sigId)) {
            return null;
        }

        return enumResList.stream()
                .filter(enumRes -> matchesEnumRes(deviceTypeId, sigId, enumRes))
                .findFirst()
                .orElse(null);
    }

    protected LiveSignalInfo findSignalInfo(List<LiveSignalInfo> signalInfoList, String deviceTypeId,
                                            String sigId) {
        // Same contract as findEnumRes, searching the list passed in rather than the cached field.
        if (signalInfoList == null || TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(sigId)) {
            return null;
        }

        return signalInfoList.stream()
                .filter(liveSignalInfo -> matchesSignalInfo(deviceTypeId, sigId, liveSignalInfo))
                .findFirst()
                .orElse(null);
    }

    protected SigRes findSigRes(List<SigRes> sigResList, String deviceTypeId, String sigId) {
        // Same contract as findEnumRes, applied to SigRes rows.
        if (sigResList == null || TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(sigId)) {
            return null;
        }

        return sigResList.stream()
                .filter(s -> matchesSigRes(deviceTypeId, sigId, s))
                .findFirst()
                .orElse(null);
    }

    protected List<LiveSignalInfo> queryAllSignalInfos() {
        // Sampled signals, used when collectType is 0.
        return dbAccess.getService(SignalDao2.class).getSampSigs();
    }

    protected List<LiveSignalInfo> queryFilteredSignalInfos() {
        // Set signals, used for any non-zero collectType.
        return dbAccess.getService(SignalDao2.class).getSetSigs();
    }

    private DbConfig queryDbConfig() {
        return dbAccess.getService(DbConfigDao.class).queryDbConfig();
    }

    protected boolean isLegacyDbVersion() {
        // Same version check that prepareSignalInfo uses, with a fresh DbConfig query on each
        // call.
        DbConfig dbConfig = queryDbConfig();
        return LEGACY_DB_VERSION.equals(dbConfig.getDbVersion());
    }

    public LiveSignalInfo findSignalInfo(String deviceTypeId, String signalId) {
        // Unlike the list overload, this comparison is exact and case-sensitive.
        if (StringUtils.isEmptySting(deviceTypeId) || StringUtils.isEmptySting(signalId)) {
            return null;
        }
        return signalInfoList.stream()
                .filter(signalInfo -> isSameSignalInfo(deviceTypeId, signalId, signalInfo))
                .findFirst()
                .orElse(null);
    }
}

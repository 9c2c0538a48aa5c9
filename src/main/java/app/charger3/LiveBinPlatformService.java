/*
 * Reads the platform's type and version signals over a bin-protocol connection. It turns them into
 * a connection device type and a feature set, and prepares the configuration archive and the local
 * live.db database. getPlatformVersionInfo caches its result in platformVersionInfo and writes the
 * device type into the connector's SupportFeature; getConfigFileInfo dereferences that cache and
 * saveSupportFeature switches on that type, so the query should run first. queryLiveSessionUrl
 * builds the archive path and hands it to downloadConfigFile, which skips the download, reuses a
 * matching local database, or downloads. For device type "24", the template versions reported by
 * the platform are compared with each .db file in the config directory. A match is moved into
 * live.db; otherwise live.db is parked as saveLive.db and, after the download, either archived as
 * live_<millis>.db or restored, while charge piles instead compare pile and gun versions kept in
 * shared preferences.
 */
package app.charger3;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connector.SupportFeatureHelper;
import app.database.DatabaseType;
import app.database.dao.EquipTypeResDao;
import app.export.config.FileDownloadConfig;
import app.live.LivePlatformHelper;
import app.live.LiveService;
import app.live.ServiceConnector;
import app.live.ServiceLocator;
import app.live.database.LiveDataCache;
import app.log.AppLogger;
import app.login.adapter.CertInfoFunction;
import app.modbus.bytes.StringUtils2;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platimpl.serviceconnector.live.bean.ConfigFileInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * bin协议的Live平台服务：平台版本查询、特性配置及配置文件下载
 *
 */
public class LiveBinPlatformService implements LiveService {

    public static final String LOG_TAG = "LiveBinPlatformService";

    /**
     * Prefix of timestamped backup databases; with DB_FILE_SUFFIX it forms names like live_123.db,
     * which createNewBackupPath writes and parseBackupVersion reads back. live.db itself does not
     * match, since its fifth character is a dot, not an underscore.
     */
    public static final String LIVE_FILE_PREFIX = "live_";

    /**
     * Suffix that findMatchingDatabase uses to pick candidate databases and that
     * isLiveDatabaseName requires for backups.
     */
    public static final String DB_FILE_SUFFIX = ".db";

    /**
     * Mask applied to a short read from the template list so the type id is taken as unsigned, 0
     * to 65535; a raw 0xFFFF becomes 65535 rather than -1.
     */
    public static final int PORT_MASK = 65535;

    /**
     * Download fileType used by loadConfigFile, which requests the file uncompressed.
     */
    public static final int DOWNLOAD_TYPE_WITH_CACHE = 139;

    /**
     * Download fileType used by readConfigText, which requests a compressed file and sends a
     * one-byte language flag.
     */
    public static final int DOWNLOAD_TYPE_NO_CACHE = 92;

    /**
     * Directory holding live.db, saveLive.db and the live_<millis>.db backups; every .db file here
     * is a candidate in findMatchingDatabase.
     */
    public static final String CONFIG_DIR_PATH = FileUtils.getFilePath("liveC", "bin", "config", "db");

    /**
     * Database path in use; switchDatabaseFile and onDownloadFinished move other files into this
     * name, and handleChargePile deletes it so the data is rebuilt.
     */
    public static final String LIVE_DB_PATH = CONFIG_DIR_PATH + File.separator + "live.db";

    /**
     * 备份的文件
     */
    public static final String SAVED_LIVE_DB_PATH = CONFIG_DIR_PATH + File.separator + "saveLive.db";

    /**
     * Archive named with an empty version; getConfigFileName produces this same name when both
     * version package and version name are empty. resetChargePileVersions blanks the stored pile
     * and gun versions when this file is absent.
     */
    public static final String CONFIG_ARCHIVE_PATH =
            FileUtils.getFilePath("liveC", "bin", "config") + File.separator + "Cfg_.tar.gz";

    /**
     * 平台版本信息
     */
    public PlatformVersionInfo platformVersionInfo;

    /**
     * Supplies connection parameters, the shared SupportFeature, the service locator and the file
     * manager used throughout this class.
     */
    public final ServiceConnector serviceConnector;

    public LiveBinPlatformService(ServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    /**
     * Builds the feature set in a fixed order: common features and the log feature, site-family
     * extras, the block chosen by connDeviceType, then link-type adjustments, so entries from the
     * link block for a key already present are added last.
     */
    @Override
    public void saveSupportFeature(SupportFeature supportFeature) {
        addCommonFeatures(supportFeature);
        supportFeature.addFeature(SupportFeature.getLogFeature(), true);

        String connDeviceType = supportFeature.getConnDeviceType();
        AppLogger.info(LOG_TAG, "hookSupportFeature connDeviceType: " + connDeviceType);
        addSiteFamilyFeatures(connDeviceType, supportFeature);
        // connDeviceType must be non-null, because a switch on a null String throws
        // NullPointerException; updateConnDeviceType sets it during getPlatformVersionInfo. A type
        // not listed here, such as "1", gets addDefaultFeatures.
        switch (connDeviceType) {
            case "3":
                addFeaturesForType3(supportFeature);
                break;
            case "6":
                addFeaturesForType6(supportFeature);
                break;
            case "5":
                addFeaturesForType5(supportFeature);
                break;
            case "2":
                addFeaturesForType2(supportFeature);
                break;
            case "4":
                addFeaturesForType4(supportFeature);
                break;
            case "24":
                addFeaturesForType24(supportFeature);
                break;
            default:
                addDefaultFeatures(supportFeature);
                break;
        }
        // Over Wi-Fi, certificate management is enabled. Device type "5" or the master-slave flag
        // in the content provider disables the Wi-Fi password change; otherwise the password
        // change is enabled and the IoT gateway disabled. Bluetooth only disables the password
        // change, and other link types add nothing here.
        if (serviceConnector.getConnParam().getLinkType() == ConnectParam.LinkType.LINK_WIFI) {
            supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_cer_manager_config", true));
            if ("5".equalsIgnoreCase(connDeviceType)
                    || ContProviderUtils.get("key_master_slave_protocol", false)) {
                SupportFeatureHelper.addSupportFeature("feature_change_wifi_password", false, supportFeature);
            } else {
                supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_iot_gateway", false));
                supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_change_wifi_password", true));
            }
        } else if (serviceConnector.getConnParam().getLinkType() == ConnectParam.LinkType.LINK_BT) {
            SupportFeatureHelper.addSupportFeature("feature_change_wifi_password", false, supportFeature);
        }
    }

    /**
     * Adds multi-CA and certificate revocation only when AppUtils.isSiteFamily is true; types "2"
     * and "6" never get them, and every other type gets them only over Wi-Fi.
     */
    public final void addSiteFamilyFeatures(String connDeviceType, SupportFeature supportFeature) {
        if (!AppUtils.isSiteFamily()) {
            return;
        }
        if (!"2".equals(connDeviceType) && !"6".equals(connDeviceType)) {
            if (serviceConnector.getConnParam().getLinkType() != ConnectParam.LinkType.LINK_WIFI) {
                return;
            }
            supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_multi_ca", true));
            supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_cer_revocation", true));
        }
    }

    /**
     * Feature set for device type "24", which updateConnDeviceType passes through unchanged from
     * smuType "24" via findDefaultSmuType.
     */
    public final void addFeaturesForType24(SupportFeature supportFeature) {
        // 站点管理
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_open_site_config", true), true);
        // 站点版本信息
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_version_info_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_electronic_label", true), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_topology_management_config", false), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_site_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_charge_one_network_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_charge_one_wlan_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_net_eco_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_ocpp_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_tpc_modbus_config", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_port_device_config", false), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_v2_dry_contact_info_config", false), true);
        // 站点安全
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_security_config", true), true);
        // 服务管理
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_service_manage_config", false), true);
        // 设备的查询
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", true));
        // 对时
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_bin_uni_time_set_cmd", true));
    }

    /**
     * Returns its first argument and ignores the second, the same keep-first shape as
     * firstEquipTypeM.
     */
    public static EquipTypeRes firstEquipType(EquipTypeRes equipTypeRes, EquipTypeRes u) {
        return equipTypeRes;
    }

    /**
     * Feature set for device type "6", which updateConnDeviceType assigns to smuType "30".
     */
    public final void addFeaturesForType6(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_type_sort", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_electronic_label", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_battery_test_log", false));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_ms_protocol_pvpu_type", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_bin_uni_time_set_cmd", true));
    }

    /**
     * Feature set for device type "4", which updateConnDeviceType assigns to smuType "16".
     */
    public final void addFeaturesForType4(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_type_sort", false));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_mbus_communication_configuration_config", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_electronic_label", true));
        SupportFeatureHelper.addSupportFeature("feature_bin_uni_time_set_cmd", true, supportFeature);
    }

    /**
     * Feature set for device type "2", which updateConnDeviceType assigns to smuType "18".
     */
    public final void addFeaturesForType2(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_type_sort", true));
        SupportFeatureHelper.addSupportFeature("feature_electronic_label", true, supportFeature);
    }

    /**
     * Feature set for device type "5", which updateConnDeviceType assigns to smuType "19".
     */
    public final void addFeaturesForType5(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_iot_gateway", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_change_wifi_password", false));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_upgrade_manager", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_electronic_label", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_history_alarm", true), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_battery_test_log", false), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_bin_uni_time_set_cmd", true));
    }

    /**
     * Feature set for device type "3", the value updateConnDeviceType gives on the certificate
     * branch. It also turns off alarm clearing on the connector's own SupportFeature, not on the
     * argument.
     */
    public final void addFeaturesForType3(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", false));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_type_sort", false));
        SupportFeatureHelper.addSupportFeature("feature_electronic_label", true, supportFeature);
        serviceConnector.getSupportFeature().setClearAlarmSupport(false);
    }

    /**
     * Fallback for device type "1", which updateConnDeviceType assigns to any smuType it does not
     * recognise, including an empty value from a failed signal read.
     */
    public final void addDefaultFeatures(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_info_query", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("equip_type_sort", false));
        SupportFeatureHelper.addSupportFeature("feature_electronic_label", true, supportFeature);
    }

    /**
     * Features added for every device type, before the type-specific block runs.
     */
    public final void addCommonFeatures(SupportFeature supportFeature) {
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("modify_password", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_cancel_upload", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_fault", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_history_alarm", true), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_fault", true), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_export_battery_test_log", true), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_mobile_data", false));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("modify_password", true));
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_upgrade_manager", true), false);
        // Config export and import follow the 0x219b support flag read in getPlatformVersionInfo;
        // while platformVersionInfo is still null the feature is added as false, so the version
        // should be loaded first.
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_config_file_export_import",
                Optional.ofNullable(platformVersionInfo).map(PlatformVersionInfo::isSupportBInterface).orElse(false)), true);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_smu_elvomex_config", false), false);
        supportFeature.addFeature(new SupportFeature.SupportFeatureItem("feature_pvpu_manager_system_parameters", true), false);
    }

    /**
     * Returns the cached version at once when getPlatformVersionInfo has already run; otherwise
     * the blocking signal reads are deferred until subscription.
     */
    @Override
    public Observable<PlatformVersionInfo> getPlatformVersion() {
        PlatformVersionInfo versionInfo = platformVersionInfo;
        if (versionInfo != null) {
            return Observable.just(versionInfo);
        }
        return Observable.create(this::emitPlatformVersionInfo);
    }

    /**
     * Runs the synchronous version query on the subscribing thread; an exception thrown here
     * reaches subscribers as onError through Observable.create.
     */
    public final void emitPlatformVersionInfo(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(getPlatformVersionInfo());
        emitter.onComplete();
    }

    /**
     * Hands out the connector's SupportFeature, the same source updateConnDeviceType writes the
     * device type into.
     */
    @Override
    public SupportFeature createSupportFeature() {
        return serviceConnector.getSupportFeature();
    }

    /**
     * Chooses the database type used for config validation. The certificate branch uses DB_DPS;
     * otherwise smuType from the cached platformVersionInfo decides, so getPlatformVersionInfo
     * must have run or this throws NullPointerException. Example: "18" gives DB_11D, "16" or "19"
     * give DB_DPS, an empty or unknown value gives DB_11C, and "24" returns a bare ConfigFileInfo
     * with no file names.
     */
    @Override
    public ConfigFileInfo getConfigFileInfo() {
        DatabaseType dbType;
        // Null connection parameters, or a null from either mapper, leave the Optional empty,
        // which counts as false and falls through to the smuType mapping.
        Optional<Boolean> isCertInfoExist = Optional.ofNullable(serviceConnector.getConnParam())
                .map(new CertInfoFunction()).map(new ConnectionTypeGetter());
        if (isCertInfoExist.orElse(false)) {
            dbType = DatabaseType.DB_DPS;
        } else {
            String smuType = this.platformVersionInfo.getSmuType();
            if ("24".equals(smuType)) {
                return new ConfigFileInfo();
            }
            if ("16".equals(smuType)) {
                dbType = DatabaseType.DB_DPS;
            } else if ("18".equals(smuType)) {
                dbType = DatabaseType.DB_11D;
            } else if ("19".equalsIgnoreCase(smuType)) {
                dbType = DatabaseType.DB_DPS;
            } else {
                dbType = DatabaseType.DB_11C;
            }
        }
        return new ConfigFileInfo().setConfigFileName("MonitorFunctionConfig.xml")
                .setVerifyFileName("IntegrityVerifycfg")
                .setDbFileName("MonitorMetadataDb.db").setDbType(dbType);
    }

    /**
     * 判断平台上报的设备模板版本与本地数据库中的版本是否一致
     *
     * @param realTimeDeviceModelDataVersionMap 平台通过device user type id2 version id
     *                                          关系表数据
     * @param dataBaseDeviceModelDataVersionMap 本地表中设备id & {@link EquipTypeRes} -- deviceUserTypeId & versionId
     * @return true 全部版本一致
     */
    public final boolean isDeviceVersionMatch(Map<String, String> realTimeDeviceModelDataVersionMap,
            Map<String, EquipTypeRes> dataBaseDeviceModelDataVersionMap) {
        // 数量不同则不匹配
        if (realTimeDeviceModelDataVersionMap.size() != dataBaseDeviceModelDataVersionMap.size()) {
            // Sizes must match first, so one extra type on either side fails without looking at
            // versions; two empty maps pass as a match.
            return false;
        }
        Iterator<Map.Entry<String, String>> iterator = realTimeDeviceModelDataVersionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Versions are compared as the ints Kits.parseInt returns, not as strings.
            int realTimeDeviceModelDataVersion = Kits.parseInt(entry.getValue());
            EquipTypeRes equipTypeRes = dataBaseDeviceModelDataVersionMap.get(entry.getKey());
            // A reported type missing locally, or a local row without a version, ends the check
            // with false.
            if (equipTypeRes == null) {
                AppLogger.error(LOG_TAG, "checkUpdate equipTypeRes is null key: " + entry.getKey()
                        + " val: " + entry.getValue());
                return false;
            } else {
                if (TextUtils.isEmpty(equipTypeRes.getVersionId())) {
                    AppLogger.error(LOG_TAG, "localDeviceModelDataVersion is empty.");
                    return false;
                }
                AppLogger.info(LOG_TAG, " checkUpdate deviceTypeId: " + entry.getKey()
                        + " localDeviceModelDataVersion: " + equipTypeRes.getVersionId()
                        + " realTimeDeviceModelDataVersion: " + realTimeDeviceModelDataVersion);

                int localDeviceModelDataVersion = Kits.parseInt(equipTypeRes.getVersionId());
                if (localDeviceModelDataVersion != realTimeDeviceModelDataVersion) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the template list as big-endian shorts, ByteBuffer's default order: a count, then that
     * many pairs of type id and version. Example: 00 02 00 10 00 03 FF FF 00 01 gives type 16 with
     * "3" and type 65535 with "1", each type id passed through StringUtils.convertDecStrHexStr to
     * form the key. The array needs 2 + 4*count bytes or getShort throws BufferUnderflowException;
     * a count of zero or below returns an empty map.
     */
    public final Map<String, String> parseCustomData(byte[] resolveCustomData) {
        Map<String, String> typdId2versionId = new HashMap<>();
        ByteBuffer byteBuffer = ByteBuffer.wrap(resolveCustomData);
        short templateNum = byteBuffer.getShort();
        if (templateNum <= 0) {
            AppLogger.error(LOG_TAG, "resolveCustomData templateNum: " + templateNum
                    + " typdId2versionId: " + typdId2versionId);
            return typdId2versionId;
        }
        for (int i = 0; i < templateNum; i++) {
            int deviceUserTypeId = byteBuffer.getShort() & PORT_MASK;
            // The version is kept as a signed short, so raw values of 0x8000 and above come out
            // negative.
            int versionId = byteBuffer.getShort();
            // A repeated type id overwrites the earlier pair, so the last one in the data wins.
            typdId2versionId.put(StringUtils.convertDecStrHexStr(String.valueOf(deviceUserTypeId)),
                    String.valueOf(versionId));
        }
        return typdId2versionId;
    }

    /**
     * Makes the matched file the active live.db. A match that already is live.db needs nothing;
     * otherwise the current live.db is first moved to a new live_<millis>.db so the path is free
     * and the old data kept, then the match is moved in. The results of both moves are only
     * logged.
     */
    public final void switchDatabaseFile(String usingDatabaseFilePath) {
        if (LIVE_DB_PATH.equals(usingDatabaseFilePath)) {
            AppLogger.info(LOG_TAG, "live db is match database, no need to switch"); // 匹配的数据库就是live.db
            return;
        }
        // 1. 将当前的live.db添加后缀备份到同一目录
        String usingDatabaseFileMoveResult = String.valueOf(FileUtils.move(LIVE_DB_PATH, createNewBackupPath()));
        // 2. move复用的数据库到live.db文件
        String switchDatabaseFileMoveResult = String.valueOf(FileUtils.move(usingDatabaseFilePath, LIVE_DB_PATH));
        AppLogger.info(LOG_TAG, "usingDatabaseFileMoveResult : " + usingDatabaseFileMoveResult
                + " switchDatabaseFileMoveResult : " + switchDatabaseFileMoveResult);
    }

    /**
     * Backup name from the current time in milliseconds, e.g. live_123.db at 123;
     * parseBackupVersion reads the number back and deleteOldestBackups treats the smallest as
     * oldest.
     */
    public final String createNewBackupPath() {
        return CONFIG_DIR_PATH + File.separator + LIVE_FILE_PREFIX + System.currentTimeMillis() + DB_FILE_SUFFIX;
    }

    /**
     * The path is computed while this method runs, not on subscription, because Observable.just
     * takes an already evaluated value; getPlatformVersionInfo's blocking reads therefore happen
     * on the calling thread.
     */
    @Override
    public Observable<String> queryLiveSessionUrl(Map<String, String> params) {
        return Observable.just(getConfigFilePath()).flatMap(this::downloadConfigFile);
    }

    /**
     * Queries the platform again instead of using the cache, which also refreshes the device type.
     * The result is the Cfg_ archive path in the directory FileUtils.getFilePath gives for liveC,
     * bin and config, or an empty string when no name could be built.
     */
    public final String getConfigFilePath() {
        PlatformVersionInfo info = getPlatformVersionInfo();
        AppLogger.info(LOG_TAG, "platformVersionInfo:" + info);
        String configFileName = getConfigFileName(info);
        if (TextUtils.isEmpty(configFileName)) {
            return "";
        }
        String configFilePath =
                FileUtils.getFilePath("liveC", "bin", "config") + File.separator + configFileName;
        AppLogger.info(LOG_TAG, "getConfigFilePath:" + AppLogger.maskSensitive(configFilePath));
        return configFilePath;
    }

    /**
     * Prefers the version package; an empty package or the literal N/A falls back to the version
     * name. Example: package "" with name "V2" gives Cfg_V2.tar.gz, package "P1" gives
     * Cfg_P1.tar.gz, and null info gives null, which getConfigFilePath turns into an empty path.
     */
    public final String getConfigFileName(PlatformVersionInfo info) {
        if (info == null) {
            AppLogger.error(LOG_TAG, "getConfigFileName info = null.");
            return null;
        }
        String versionPackage = info.getVersionPackage();
        AppLogger.info(LOG_TAG, "getConfigFileName versionPackage = " + versionPackage);
        if (TextUtils.isEmpty(versionPackage) || TextUtils.equals(versionPackage, "N/A")) {
            String versionName = info.getVersionName();
            AppLogger.info(LOG_TAG, "getConfigFileName versionName = " + versionName);
            return "Cfg_" + versionName + ".tar.gz";
        } else {
            return "Cfg_" + versionPackage + ".tar.gz";
        }
    }

    /**
     * 查找与平台数据版本匹配的本地数据库，存在则切换为当前使用的数据库。
     *
     * @return true 不存在匹配的数据库，false 存在匹配的数据库。
     */
    @Override
    public Observable<Boolean> hasCapability() {
        // The template list is fetched synchronously before the Observable is built. A missing
        // locator or a null list yields an empty array, which emits true without touching any
        // file; a match is moved into live.db before false is emitted.
        byte[] customData = Optional.ofNullable(serviceConnector.getServiceFactory())
                .map((Function<ServiceLocator, PlatformServiceApi>) new SignalInfoMapper())
                .map(PlatformServiceApi::getDeviceTemplateList).orElseGet(LiveBinPlatformService::emptyBytes);
        if (customData.length == 0) {
            return Observable.just(true);
        }
        String usingDatabaseFilePath = findMatchingDatabaseFile(customData);
        Boolean result = usingDatabaseFilePath == null;
        if (!result) {
            switchDatabaseFile(usingDatabaseFilePath);
        }
        return Observable.just(result);
    }

    /**
     * Null when the directory object is missing, when listing it yields null, or when no database
     * matches.
     */
    @Nullable
    public final String findMatchingDatabaseFile(byte[] customData) {
        return Optional.ofNullable(FileUtils.getFile(CONFIG_DIR_PATH))
                .map(FileUtils::getFilesWithoutDir)
                .map(files -> findMatchingDatabase(customData, files))
                .orElse(null);
    }

    /**
     * Checks .db files in array order and returns the first whose EquipTypeRes versions equal the
     * reported ones, so live.db, saveLive.db and every backup are all candidates. Each file is
     * opened as SQLite with localized collators disabled and read through EquipTypeResDao.
     */
    public final String findMatchingDatabase(byte[] customData, File[] files) {
        // Parsed once, before the loop, and reused for every file.
        final Map<String, String> realTimeDeviceModelDataVersionMap = parseCustomData(customData);
        for (File file : files) {
            final String databaseFilePath = file.getPath();
            if (!databaseFilePath.endsWith(DB_FILE_SUFFIX)) {
                continue;
            }

            SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFilePath, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            EquipTypeResDao equipTypeResDao = new EquipTypeResDao(db, 0);
            // Rows are keyed by equip type id; when two rows share an id, firstEquipTypeM keeps
            // the first, so duplicates do not make toMap throw IllegalStateException.
            Map<String, EquipTypeRes> deviceModelDataVersionMap = equipTypeResDao.getAllEquipTypeRes()
                    .stream()
                    .collect(Collectors.toMap(EquipTypeRes::getEquipTypeId, LiveBinPlatformService::identityEquipType,
                            LiveBinPlatformService::firstEquipTypeM));
            if (isDeviceVersionMatch(realTimeDeviceModelDataVersionMap, deviceModelDataVersionMap)) {
                return databaseFilePath;
            }
        }
        return null;
    }

    /**
     * Requests the file uncompressed with DOWNLOAD_TYPE_WITH_CACHE. Status 0 emits the path and -1
     * an empty string; any other status is filtered out, so nothing is emitted for it.
     */
    @Override
    public Observable<String> loadConfigFile(String configFilePath) {
        FileDownloadConfig fileDownloadConfig = new FileDownloadConfig();
        fileDownloadConfig.fileType = DOWNLOAD_TYPE_WITH_CACHE; // 下载业务
        fileDownloadConfig.filePath = configFilePath; // 配置Local文件路径
        fileDownloadConfig.compressed = false;
        AppLogger.info(LOG_TAG, "downloadXmlConfig start download config file.");
        return serviceConnector.getService(FileManagerApi.class)
                .downloadFileByConfig(fileDownloadConfig).filter(LiveBinPlatformService::isXmlConfigDownloadOk)
                .map(fileDownloadItem -> selectPathOnDownloadSuccess(configFilePath, fileDownloadItem));
    }

    /**
     * Passes only status 0 and -1 to the mapping step.
     */
    public static boolean isXmlConfigDownloadOk(FileDownloadItem fileDownloadItem) throws Throwable {
        final int status = fileDownloadItem.getStatus(); // 0为成功
        AppLogger.info(LOG_TAG, "downloadXmlConfig status = " + status);
        return status == 0 || status == -1;
    }

    /**
     * Path for status 0, empty string for -1, the only other status the filter admits.
     */
    public static String selectPathOnDownloadSuccess(String configFilePath, FileDownloadItem fileDownloadItem) throws Throwable {
        return fileDownloadItem.getStatus() == 0 ? configFilePath : "";
    }

    /**
     * Same flow as loadConfigFile, but compressed, with DOWNLOAD_TYPE_NO_CACHE and a one-byte
     * payload: 1 when LanguageUtil.isChinese is true, otherwise 0.
     */
    @Override
    public Observable<String> readConfigText(String configFilePath) {
        FileDownloadConfig fileDownloadConfig = new FileDownloadConfig();
        fileDownloadConfig.fileType = DOWNLOAD_TYPE_NO_CACHE; // 下载业务
        fileDownloadConfig.filePath = configFilePath; // 配置Local文件路径
        fileDownloadConfig.compressed = true;
        final byte isChinese = (byte) (LanguageUtil.isChinese() ? 1 : 0);
        fileDownloadConfig.setCustomData(new byte[] {isChinese});
        AppLogger.info(LOG_TAG, "downloadXmlConfig start download config file.");
        return serviceConnector.getService(FileManagerApi.class)
                .downloadFileByConfig(fileDownloadConfig).filter(LiveBinPlatformService::isXmlConfigDownloadSuccess)
                .map(fileDownloadItem -> selectPathIfDownloaded(configFilePath, fileDownloadItem));
    }

    /**
     * Passes only status 0 and -1 to the mapping step.
     */
    public static boolean isXmlConfigDownloadSuccess(FileDownloadItem fileDownloadItem) throws Throwable {
        final int status = fileDownloadItem.getStatus(); // 0为成功
        AppLogger.info(LOG_TAG, "downloadXmlConfig status = " + status);
        return status == 0 || status == -1;
    }

    /**
     * Path for status 0, empty string for -1.
     */
    public static String selectPathIfDownloaded(String configFilePath, FileDownloadItem fileDownloadItem) throws Throwable {
        return fileDownloadItem.getStatus() == 0 ? configFilePath : "";
    }

    /**
     * Issues blocking signal reads in a fixed order, reusing one BinSignalParam. smuType is read
     * on the primary device, then the version package on that same device, then the version name
     * on the secondary pair's device, then the 0x219b flag on that device. The package read relies
     * on devId still holding the primary device id. A read that returns nothing leaves an empty
     * string, and each call replaces the cache.
     */
    public final PlatformVersionInfo getPlatformVersionInfo() {
        BinSignalServiceApi binSignalServiceApi =
                serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
        String currentProtocol = serviceConnector.getConnParam().getProtocol();
        String currentType = serviceConnector.getConnParam().getType();
        AppLogger.info(LOG_TAG, "dealGetPlatformVersionInfo currentProtocol = " + currentProtocol
                + " currentType = " + currentType);
        // host smu type
        String[] sigIds = getPrimarySignalIds(currentProtocol, currentType);
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = sigIds[0];
        binSignalParam.sigIds = Collections.singletonList(sigIds[1]);
        String smuType = getSignalValue(binSignalServiceApi.getSignalSync(Collections.singletonList(binSignalParam)), sigIds[1]);
        AppLogger.info(LOG_TAG, "dealGetPlatformVersionInfo sumType = " + smuType);
        // The device type is updated right after smuType is known and before the remaining reads,
        // so it changes even if a later read throws.
        updateConnDeviceType(smuType); // 根据smuType设置设备类型
        // version package
        binSignalParam.sigIds = Collections.singletonList("0x19aa");
        String versionPackage = getSignalValue(binSignalServiceApi.getSignalSync(Collections.singletonList(binSignalParam)), "0x19aa");
        // version name
        String[] versionSigIds = getSecondarySignalIds(currentProtocol, currentType);
        binSignalParam.devId = versionSigIds[0];
        binSignalParam.sigIds = Collections.singletonList(versionSigIds[1]);
        String versionName = getSignalValue(binSignalServiceApi.getSignalSync(Collections.singletonList(binSignalParam)), versionSigIds[1]);
        boolean isSupportBInterface = false;
        // Type "30" skips the support query and keeps isSupportBInterface false; otherwise only a
        // value parsing to 1 sets it, and an unparsable value falls back to 0 through
        // parseIntOrDefault.
        if (!"30".equals(smuType)) {
            binSignalParam.sigIds = Collections.singletonList("0x219b");
            String configSupportStatus = getSignalValue(binSignalServiceApi.getSignalSyncShort(
                    Collections.singletonList(binSignalParam)), "0x219b");
            if (configSupportStatus != null) {
                isSupportBInterface = StringUtils2.parseIntOrDefault(configSupportStatus, 0) == 1;
            }
        }
        PlatformVersionInfo versionInfo = new PlatformVersionInfo();
        versionInfo.setSmuType(smuType);
        versionInfo.setVersionPackage(versionPackage);
        versionInfo.setVersionName(versionName);
        versionInfo.setSupportBInterface(isSupportBInterface);
        // Later getPlatformVersion calls return this object without new reads.
        this.platformVersionInfo = versionInfo; // 存储结果
        return versionInfo;
    }

    /**
     * 根据smuType设置连接设备类型
     *
     * @param smuType 设备类型
     */
    public final void updateConnDeviceType(String smuType) {
        // Certificate info wins and gives "3". Otherwise "24" passes through via
        // findDefaultSmuType; "16" gives "4", "19" gives "5", "18" gives "2", "30" gives "6", and
        // anything else "1". smuType from getSignalValue is never null, so an empty read reaches
        // the default case and becomes "1".
        String connDeviceType;
        Optional<Boolean> isCertInfoExist = Optional.ofNullable(serviceConnector.getConnParam())
                .map(new CertInfoFunction())
                .map(new ConnectionTypeGetter());
        if (isCertInfoExist.orElse(false)) {
            connDeviceType = "3";
        } else {
            Optional<String> stringOptional = findDefaultSmuType(smuType);
            if (stringOptional.isPresent()) {
                connDeviceType = stringOptional.get();
            } else {
                switch (smuType) {
                    case "16":
                        connDeviceType = "4";
                        break;
                    case "19":
                        connDeviceType = "5";
                        break;
                    case "18":
                        connDeviceType = "2";
                        break;
                    case "30":
                        connDeviceType = "6";
                        break;
                    default:
                        connDeviceType = "1";
                        break;
                }
            }
        }
        serviceConnector.getSupportFeature().setConnDeviceType(connDeviceType);
    }

    /**
     * Only the first map of the result is read; a null or empty list, a null first map or a
     * missing id all give an empty string, never null.
     */
    public final String getSignalValue(List<LinkedHashMap<String, String>> signal, String id) {
        if (signal == null || signal.isEmpty()) {
            return "";
        }
        return Optional.ofNullable(signal.get(0)).map(it -> it.get(id)).orElse("");
    }

    /**
     * Returns {device id, signal id} for the smuType read; bin4 together with live_c, both
     * compared ignoring case, selects its own pair, and every other combination uses the default
     * pair.
     */
    public final String[] getPrimarySignalIds(String currentProtocol, String currentType) {
        if ("bin4".equalsIgnoreCase(currentProtocol)
                && "live_c".equalsIgnoreCase(currentType)) {
            return new String[] { "0x5028", "0x1005" };
        }
        return new String[] {"1", "0x269d"};
    }

    /**
     * Same choice as getPrimarySignalIds, for the version-name read; the device id returned here
     * is also used for the 0x219b read.
     */
    public final String[] getSecondarySignalIds(String currentProtocol, String currentType) {
        if ("bin4".equalsIgnoreCase(currentProtocol)
                && "live_c".equalsIgnoreCase(currentType)) {
            return new String[] { "0x5028", "0x1001" };
        }
        return new String[] {"1", "0x1174"};
    }

    /**
     * 下载配置文件
     *
     * @param filePath 配置文件的本地路径
     */
    public final Observable<String> downloadConfigFile(String filePath) {
        // Nothing is downloaded when the path is empty or the local file still passes
        // isConfigFileValid; the path is then emitted unchanged. For type "24" and charge piles
        // that check always fails, so they always reach the steps below.
        if (!TextUtils.isEmpty(filePath) && !isConfigFileValid(filePath)) {
            // A charge pile whose pile and gun versions are unchanged keeps its files and skips
            // the download.
            if (handleChargePile()) {
                AppLogger.info(LOG_TAG, "downloadConfigFile handleChargePile = true, no need download config file.");
                return Observable.just(filePath);
            }

            // The stale archive is removed before the request; non-"24" devices send fileType 128
            // with the fixed four-byte payload.
            FileUtils.delete(filePath);
            int downloadType = 128;
            byte[] customData = new byte[] {0, 0, (byte) 0xff, (byte) 0xff};
            String connDeviceType = this.serviceConnector.getSupportFeature().getConnDeviceType();
            AppLogger.info(LOG_TAG, "downloadConfigFile connDeviceType = " + connDeviceType);

            // Type "24" sends the platform's template list instead. A local database with the same
            // versions is moved into live.db and an empty string is emitted with no download;
            // otherwise live.db is parked as saveLive.db and fileType becomes 80, so
            // onDownloadFinished can archive or restore it.
            if ("24".equalsIgnoreCase(connDeviceType)) {
                customData = Optional.ofNullable(serviceConnector.getServiceFactory())
                        .map((Function<ServiceLocator, PlatformServiceApi>) new ResultMapper())
                        .map(PlatformServiceApi::getDeviceTemplateList)
                        .orElseGet(LiveBinPlatformService::emptyBytes);

                // 进行比较
                String usingDatabaseFilePath = findMatchingDatabaseFile(customData);
                if (!Kits.isEmptySting(usingDatabaseFilePath)) { // 如果存在相同版本的数据库
                    AppLogger.info(LOG_TAG, "downloadConfigFile, exist match version database, no need to update.");
                    switchDatabaseFile(usingDatabaseFilePath); // 复用数据库
                    return Observable.just("");
                } else {
                    // 1. 无相同版本，将原来的数据库备份起来，一旦生成数据库失败就需要替换回来
                    AppLogger.info(LOG_TAG, "db file move is success:" + FileUtils.move(LIVE_DB_PATH, SAVED_LIVE_DB_PATH));
                    AppLogger.info(LOG_TAG, "downloadConfigFile, old db was moved. Ready to insert new data into database.");
                    downloadType = 80;
                }
            }

            FileDownloadConfig fileDownloadConfig = new FileDownloadConfig();
            fileDownloadConfig.fileType = downloadType; // 下载业务
            fileDownloadConfig.setCustomData(customData); // 配置custom数据
            fileDownloadConfig.filePath = filePath; // 配置Local文件路径
            fileDownloadConfig.compressed = false;
            AppLogger.info(LOG_TAG, "downloadConfigFile start download config file.");
            final String finalConnDeviceType = connDeviceType;
            // Flag raised before the request and cleared in isConfigFileDownloadSuccess when a
            // status item arrives.
            ContProviderUtils.put("key_is_start_download_config_file", true);
            // Status 0 emits the archive path and -1 an empty string; other statuses are filtered
            // out.
            return serviceConnector.getService(FileManagerApi.class)
                    .downloadFileByConfig(fileDownloadConfig).filter(LiveBinPlatformService::isConfigFileDownloadSuccess)
                    .map(fileDownloadItem ->
                            onConfigDownloaded(finalConnDeviceType, fileDownloadConfig, fileDownloadItem));
        }
        AppLogger.info(LOG_TAG, "downloadConfigFile no need download again");
        return Observable.just(filePath);
    }

    /**
     * Acts only for the charge_pile connection type and returns false otherwise. It returns true,
     * meaning skip the download, only when the stored pile and gun versions equal the reported
     * ones. When an update is needed it deletes live.db, clears LiveDataCache and stores the new
     * versions before returning false, so the caller downloads.
     */
    public final boolean handleChargePile() {
        if (ServiceFacade.isConnectType("charge_pile")) {
            // Blanking the stored versions when the archive is missing makes
            // isChargeOneUpdateRequired report an update.
            resetChargePileVersions();
            // The list must hold at least two bytes, since parseCustomData reads the count without
            // a length check.
            byte[] customData = Optional.ofNullable(serviceConnector.getServiceFactory())
                    .map((Function<ServiceLocator, PlatformServiceApi>) new ValueExtractFunction())
                    .map(PlatformServiceApi::getDeviceTemplateList)
                    .orElseGet(LiveBinPlatformService::emptyBytes);
            final Map<String, String> currentVersionInfo = parseCustomData(customData);
            AppLogger.info(LOG_TAG, "charge pile customData deviceInfoMap:" + JsonUtil.objectToJson(currentVersionInfo));
            if (!isChargeOneUpdateRequired(currentVersionInfo)) {
                AppLogger.info(LOG_TAG, "charge pile downloadConfigFile, the version is up to date, no need to update database.");
                return true;
            }
            FileUtils.delete(LIVE_DB_PATH);
            LiveDataCache.getInstance().clear();
            // Versions are stored here, before the download is requested.
            saveDeviceInfo(currentVersionInfo);
            AppLogger.info(LOG_TAG, "charge pile downloadConfigFile, old db was deleted. Ready to insert new data into database.");
        }
        return false;
    }

    /**
     * Both stored versions are blanked when FileUtils.getFile returns null or the archive does not
     * exist; an existing archive leaves them as they are.
     */
    public final void resetChargePileVersions() {
        File configArchiveFile = FileUtils.getFile(CONFIG_ARCHIVE_PATH);
        if (configArchiveFile == null) {
            AppLogger.info(LOG_TAG, "checkChargePileConfigFileExist file = null.");
            SharedPreferencesUtils.getInstances().putString("0xB209".toLowerCase(Locale.ENGLISH), "");
            SharedPreferencesUtils.getInstances().putString("0xB20A".toLowerCase(Locale.ENGLISH), "");
            return;
        }
        if (!configArchiveFile.exists()) {
            AppLogger.info(LOG_TAG, "checkChargePileConfigFileExist file not exist.");
            SharedPreferencesUtils.getInstances().putString("0xB209".toLowerCase(Locale.ENGLISH), "");
            SharedPreferencesUtils.getInstances().putString("0xB20A".toLowerCase(Locale.ENGLISH), "");
        }
    }

    /**
     * check the current charge pile and gun version is same.
     *
     * @return true, update required
     */
    public final boolean isChargeOneUpdateRequired(Map<String, String> currentVersionInfo) {
        // Stored keys are lowercased, matching how saveDeviceInfo writes them, and either stored
        // value being empty means an update. Otherwise each reported key is lowercased and tested
        // with contains for 0xb209 and 0xb20a. Example: stored pile "3" and a reported 0xb209 key
        // with "4" return true; reported data with neither key returns false.
        String pileVersion = SharedPreferencesUtils.getInstances().getString("0xB209".toLowerCase(Locale.ENGLISH), "");
        String gunVersion = SharedPreferencesUtils.getInstances().getString("0xB20A".toLowerCase(Locale.ENGLISH), "");
        AppLogger.info(LOG_TAG, "checkChargeOneUpdate pileVersion = " + pileVersion + " gunVersion = " + gunVersion);
        if (Kits.isEmptySting(pileVersion) || Kits.isEmptySting(gunVersion)) {
            return true;
        }
        for (Map.Entry<String, String> entry : currentVersionInfo.entrySet()) {
            final String deviceTypeId = entry.getKey().toLowerCase(Locale.ENGLISH);
            final String version = entry.getValue();
            AppLogger.info(LOG_TAG, "checkChargeOneUpdate deviceTypeId = " + deviceTypeId + " version = " + version);
            if (deviceTypeId.contains("0xB209".toLowerCase(Locale.ENGLISH))) {
                if (!version.equals(pileVersion)) {
                    return true;
                }
            }
            if (deviceTypeId.contains("0xB20A".toLowerCase(Locale.ENGLISH))) {
                if (!version.equals(gunVersion)) {
                    return true;
                }
            }
        }
        AppLogger.info(LOG_TAG, "checkChargeOneUpdate method return false.");
        return false;
    }

    /**
     * Writes every reported type under a lowercased key, so the pile and gun entries can be read
     * by isChargeOneUpdateRequired; other types are stored as well.
     */
    public final void saveDeviceInfo(Map<String, String> deviceInfoMap) {
        for (Map.Entry<String, String> entry : deviceInfoMap.entrySet()) {
            SharedPreferencesUtils.getInstances().putString(entry.getKey().toLowerCase(Locale.ENGLISH), entry.getValue());
        }
    }

    /**
     * Type "24" and charge piles are treated as invalid, so the caller moves on to its reuse or
     * version checks. Otherwise LivePlatformHelper decides against the liveC config_cache
     * directory, using getConfigFileInfo, which needs platformVersionInfo loaded, as
     * getConfigFilePath does before this point.
     */
    public final boolean isConfigFileValid(String localPath) {
        if ("24".equalsIgnoreCase(serviceConnector.getSupportFeature().getConnDeviceType())) {
            AppLogger.info(LOG_TAG, "checkConfigFileValid just return false,because cannot check xml file, download each login");
            return false;
        }
        if (ServiceFacade.isConnectType("charge_pile")) {
            AppLogger.info(LOG_TAG, "checkConfigFileValid just return false, because current device is charge pile.");
            return false;
        }
        ConfigFileInfo configFileInfo = getConfigFileInfo();
        String localXmlFileDir = FileUtils.getDirFilePath("liveC", "config_cache");
        return LivePlatformHelper.checkConfigFileValid(configFileInfo, localPath, localXmlFileDir, true);
    }

    /**
     * Yields "24" only when smuType is exactly "24", and empty otherwise; TextUtils.equals makes a
     * null smuType give empty rather than throw.
     */
    public final Optional<String> findDefaultSmuType(String smuType) {
        return Stream.of("24").filter(defaultTypes -> TextUtils.equals(defaultTypes, smuType)).findFirst();
    }

    /**
     * Builds the platform API from the given locator.
     */
    public static PlatformServiceApi getPlatformServiceApi(ServiceLocator serviceLocator) {
        return serviceLocator.create(PlatformServiceApi.class);
    }

    /**
     * Fallback that turns a missing locator or list into a zero-length template list instead of
     * null.
     */
    public static byte[] emptyBytes() {
        return new byte[0];
    }

    /**
     * Number between live_ and .db, e.g. live_123.db gives 123. Names reaching here have passed
     * isLiveDatabaseName; a non-numeric middle makes Long.valueOf throw NumberFormatException.
     */
    public final Long parseBackupVersion(String backupsDatabaseFileName) {
        return Long.valueOf(backupsDatabaseFileName.substring(backupsDatabaseFileName.indexOf(LIVE_FILE_PREFIX)
                + LIVE_FILE_PREFIX.length(), backupsDatabaseFileName.indexOf(DB_FILE_SUFFIX)));
    }

    public final boolean isLiveDatabaseFile(File file) {
        return isLiveDatabaseName(file.getName());
    }

    /**
     * Accepts only live_*.db names, so live.db and saveLive.db are never treated as backups.
     */
    public final boolean isLiveDatabaseName(String fileName) {
        return fileName.endsWith(DB_FILE_SUFFIX) && fileName.startsWith(LIVE_FILE_PREFIX);
    }

    /**
     * Keeps only backup files, in the array's order.
     */
    public final List filterLiveDatabaseFiles(File[] files) {
        return Arrays.stream(files).filter(file -> isLiveDatabaseFile(file)).collect(Collectors.toList());
    }

    /**
     * Fewer than three backups are left alone; otherwise exactly one file, the one with the
     * smallest number, is deleted. Example: live_100.db, live_200.db and live_300.db lose
     * live_100.db.
     */
    public final void deleteOldestBackups(List backupsDatabaseFiles) {
        if (backupsDatabaseFiles.size() < 3) return;
        long minVersion = Long.MAX_VALUE;
        File oldestFile = null;
        Iterator iterator = backupsDatabaseFiles.iterator();
        while (iterator.hasNext()) {
            File backups = (File) iterator.next();
            String databaseName = backups.getName();
            long backupVersion = parseBackupVersion(databaseName);
            if (backupVersion < minVersion) {
                oldestFile = backups;
                minVersion = backupVersion;
            }
        }
        Optional.ofNullable(oldestFile).ifPresent(file -> FileUtils.delete(file));
    }

    /**
     * Clears the start flag on every item, whatever its status, and passes only 0 or -1.
     */
    public static boolean isConfigFileDownloadSuccess(FileDownloadItem fileDownloadItem) throws Throwable {
        final int status = fileDownloadItem.getStatus(); // 0为成功
        AppLogger.info(LOG_TAG, "downloadConfigFile status = " + status);
        ContProviderUtils.put("key_is_start_download_config_file", false);
        return status == 0 || status == -1;
    }

    /**
     * Sets the operation flag for every admitted item. For type "24" the parked saveLive.db is
     * archived on status 0 or restored on -1; the emitted value is the configured path on 0 and an
     * empty string otherwise.
     */
    public final String onConfigDownloaded(String connDeviceType, FileDownloadConfig fileDownloadConfig, FileDownloadItem fileDownloadItem) throws Throwable {
        ContProviderUtils.put("operation", true);
        boolean isConfigDownloadSuccess = fileDownloadItem.getStatus() == 0;
        if ("24".equalsIgnoreCase(connDeviceType)) {
            onDownloadFinished(isConfigDownloadSuccess); // 处理db文件
        }
        return isConfigDownloadSuccess ? fileDownloadConfig.getFilePath() : "";
    }

    /**
     * Value mapper for toMap in findMatchingDatabase.
     */
    public static EquipTypeRes identityEquipType(EquipTypeRes equipTypeRes) {
        return equipTypeRes;
    }

    /**
     * Null-tolerant comparison: true when both are null or the strings are equal.
     */
    public static boolean isSameString(String filePath, String s) {
        return TextUtils.equals(s, filePath);
    }

    /**
     * Merge function for toMap that keeps the row seen first for a repeated equip type id.
     */
    public static EquipTypeRes firstEquipTypeM(EquipTypeRes equipTypeRes, EquipTypeRes equipTypeRes2) {
        return equipTypeRes;
    }

    /**
     * On success, the previous database parked in saveLive.db becomes a live_<millis>.db backup,
     * then the oldest backup is pruned once at least three exist. On failure, saveLive.db is moved
     * back to live.db, undoing the move made in downloadConfigFile.
     */
    public final void onDownloadFinished(boolean isDownloadSuccessful) {
        if (isDownloadSuccessful) {
            AppLogger.info(LOG_TAG, "move old save db result : " + FileUtils
                    .move(SAVED_LIVE_DB_PATH, createNewBackupPath()));
            Optional.ofNullable(FileUtils.getFile(CONFIG_DIR_PATH)).map(FileUtils::getFilesWithoutDir)
                    .map(files -> filterLiveDatabaseFiles(files)).ifPresent(backupsList -> deleteOldestBackups(backupsList));
        } else {
            AppLogger.error(LOG_TAG, "download fail, restore old db result:"
                    + FileUtils.move(SAVED_LIVE_DB_PATH, LIVE_DB_PATH));
        }
    }
}

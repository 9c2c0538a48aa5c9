/*
 * Builds a live platform's support-feature set from a downloaded config archive or device XML and
 * prepares its database file. fetchSupportFeature stores the path and branches on the connected
 * device type. Type "24" parses the path as device XML and imports it into the db. Any other type
 * unzips the archive and checks the monitor config against the digest listed in a verify file
 * (checkConfigFileValid, then isFileValid). If the check passes, it parses that config into a
 * MonitorConfig tree, flattens it into the feature set and copies a db file from the archive or a
 * typed default to dbFilePath. getSupportFeatures chains this onto the session URL query, and
 * setXxeProtection configures a DocumentBuilderFactory separately.
 */
package app.live;

import android.text.TextUtils;
import android.util.Xml;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.connector.SupportFeatureHelper;
import app.db.DbFileUtil;
import app.database.DatabaseType;
import app.device.xml.model.ParsedDeviceData;
import app.device.xml.DeviceXmlParser;
import app.device.xml.XmlDbConverter;
import app.iot.signal.DocumentFeatureLoader;
import app.log.AppLogger;
import app.startup.StringAppender;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.platform.common.DocumentBean;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.serviceconnector.live.bean.ConfigFileInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import io.reactivex.rxjava3.core.Observable;

/**
 * 登录平台的帮助类
 *
 */
public class LivePlatformHelper {
    public static final String TAG = "LivePlatformHelper";
    public static final String INTEGRITY_VERIFY_FILE_NAME = "IntegrityVerifycfg";
    public static final String MONITOR_CONFIG_FILE_NAME = "MonitorFunctionConfig.xml";
    /**
     * Group 1 captures the quoted text after href=, lazily, so it stops at the first closing
     * quote; the class [\"|\'] accepts a double quote, a single quote or a pipe.
     */
    public static final String HREF_PATTERN = "href\\s*=\\s*[\\\"|\\'](.*?)[\\\"|\\']\\s*";
    /**
     * Same capture as HREF_PATTERN but anchored on self.location.href and requiring a trailing
     * semicolon.
     */
    public static final String HREF_LOCATION_PATTERN = "self\\.location\\.href\\s*=\\s*[\\\"|\\'](.*?)[\\\"|\\']\\s*;";
    /**
     * Group 1 captures the double-quoted message passed to alert(...), followed by a semicolon.
     */
    public static final String ALERT_PATTERN = "alert\\s*\\(\\s*\\\"(.*?)\\\"\\s*\\)\\s*;";

    public final ServiceConnector serviceConnector;
    public final LiveService liveService;
    public final String configZipPath;
    public final String dbFilePath;

    /**
     * Both paths are built from "liveC", the type and "config"; configZipPath is where archives
     * unpack and dbFilePath is live.db under the db directory, fixed for the helper's life.
     */
    public LivePlatformHelper(ServiceConnector serviceConnector, String type) {
        this.serviceConnector = serviceConnector;
        liveService = serviceConnector.getService(LiveService.class);
        configZipPath = FileUtils.getFilePath("liveC", type, "config", "zip");
        dbFilePath = FileUtils.getFilePath("liveC", type, "config", "db") + File.separator
            + "live.db";
    }

    /**
     * 设置 XXE 防护
     *
     * @param documentBuilderFactory 文档生成器工厂
     */
    public static void setXxeProtection(DocumentBuilderFactory documentBuilderFactory) {
        try {
            // The feature URIs for general entities, parameter entities and doctype come from a
            // loaded DocumentBean: the first two are switched off, the doctype one on.
            DocumentBean documentBean = DocumentFeatureLoader.loadDocumentFeature();
            documentBuilderFactory.setFeature(documentBean.getGeneral(), false);
            documentBuilderFactory.setFeature(documentBean.getParameter(), false);
            documentBuilderFactory.setFeature(documentBean.getDoctype(), true);
            // 防止XXE外部通用实体漏洞攻击
            // 防御 XML 外部通用实体XXE（XML External Entity）攻击
            final String secureProcessing = "http://javax.xml.XMLConstants/feature/secure-processing";
            documentBuilderFactory.setFeature(secureProcessing, true);
            documentBuilderFactory.setExpandEntityReferences(false);
            documentBuilderFactory.setIgnoringComments(true);
            documentBuilderFactory.setValidating(true);
        } catch (ParserConfigurationException e) {
            AppLogger.debug(TAG, "StringUtils.setDocumentBuilderFactoryForXXEProtect: ParserConfigurationException");
        }
    }

    /**
     * 获取支持的特性列表
     *
     * @param configFilePath 配置文件路径
     * @return 支持的特性
     */
    public final SupportFeature fetchSupportFeature(String configFilePath) {
        // 保存配置文件路径
        ContProviderUtils.put("key_config_file_path", configFilePath);
        // Type "24" (any case) skips archive checks and treats the path as device XML; every other
        // type goes through unzip, verify and db copy.
        String connDeviceType = serviceConnector.getSupportFeature().getConnDeviceType();
        AppLogger.info(TAG, "getSupportFeature connDeviceType =" + connDeviceType);
        SupportFeature supportFeature;
        if ("24".equalsIgnoreCase(connDeviceType)) {
            supportFeature = liveService.createSupportFeature();
            supportFeature.setConfigFileVerifySuccess(true);
            supportFeature.setDbFilePath(dbFilePath);

            // XML数据库转换处理
            if (!TextUtils.isEmpty(configFilePath)) {
                // Parsing happens first, then the db file at dbFilePath is prepared, then the
                // parsed records are imported.
                DeviceXmlParser parser = new DeviceXmlParser();
                List<ParsedDeviceData> parsedResults = parser.parse(configFilePath);
                DbFileUtil.prepareDbFile(dbFilePath);
                XmlDbConverter xmlDbConverter = new XmlDbConverter();
                xmlDbConverter.importParseResults(parsedResults);
            }
            liveService.saveSupportFeature(supportFeature);
        } else {
            // With no path, an empty default feature is saved, but moveDbFile still runs, so a
            // default db picked by the config info's type can still be copied.
            if (TextUtils.isEmpty(configFilePath)) {
                AppLogger.warn(TAG, "getSupportFeature config file path is null,load default config");
                supportFeature = liveService.createSupportFeature();
            } else {
                supportFeature = parseSupportFeature(configFilePath);
            }
            liveService.saveSupportFeature(supportFeature);
            moveDbFile(supportFeature, liveService.getConfigFileInfo());
            // The unpacked directory is deleted only after moveDbFile, which may read the db from
            // it.
            FileUtils.delete(configZipPath);
        }
        return supportFeature;
    }

    /**
     * 查询配置文件并解析支持的特性
     *
     * @param params 请求参数
     * @return 支持的特征
     */
    public Observable<SupportFeature> getSupportFeatures(Map<String, String> params) {
        // Each value the session query emits is passed to fetchSupportFeature as the config file
        // path, on the thread the upstream emits on.
        return liveService.queryLiveSessionUrl(params)
            .map(this::fetchSupportFeature);
    }

    public final void moveDbFile(SupportFeature supportFeature, ConfigFileInfo configFileInfo) {
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // A db named in the config info is opened from the unpacked archive; if no name is
            // given or the file can't be opened, the default db for the info's type is tried.
            String dbFileName = configFileInfo.getDbFileName();
            if (!StringUtils.isEmptySting(dbFileName)) {
                File file = FileUtils.getFile(configZipPath + File.separator + dbFileName);
                fileInputStream = FileUtils.getFileInputStream(file);
            }
            if (fileInputStream == null) {
                fileInputStream = openDefaultDbStream(configFileInfo);
            }
            if (fileInputStream == null) {
                AppLogger.info(TAG, "moveDbFile fileInputStream is empty");
                return;
            }
            FileUtils.createFile(dbFilePath);
            fileOutputStream = FileUtils.getFileOutStream(FileUtils.getFile(dbFilePath));
            if (fileOutputStream == null) {
                AppLogger.info(TAG, "moveDbFile fileOutputStream is empty");
                return;
            }
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1 KB chunks until read returns -1 at end of stream, or a 0-length read.
            while ((readLen = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, readLen);
            }
            fileOutputStream.flush();
        } catch (Exception exception) {
            AppLogger.error(TAG, "copy db file error" + exception);
        } finally {
            Kits.close(fileInputStream);
            Kits.close(fileOutputStream);
        }
        // The early returns inside try skip this line, so the db path stays unset when there is no
        // source or target stream; a copy that throws still reaches it.
        supportFeature.setDbFilePath(dbFilePath);
    }

    public final InputStream openDefaultDbStream(ConfigFileInfo configFileInfo) {
        DatabaseType dbType = configFileInfo.getDbType();
        InputStream defaultDbStream = null;
        // With no db type there is no default and null is returned, which makes moveDbFile log and
        // give up.
        if (dbType != null) {
            File defaultDbFile = FileUtils.getFile(
                DbFileUtil.getDbFilePath(dbType,
                    FileUtils.getDirFilePath("liveC", "bin", "config", "defaultdb")));
            defaultDbStream = new BufferedInputStream(FileUtils.getFileInputStream(defaultDbFile));
        }
        return defaultDbStream;
    }

    public final SupportFeature parseSupportFeature(String configFilePath) {
        AppLogger.info(TAG, "execute parseSupportFeature method.");
        ConfigFileInfo configFileInfo = liveService.getConfigFileInfo();
        // forceClean is false, so the unpacked files stay in place for the monitor config read
        // here and the db copy in fetchSupportFeature.
        boolean result = checkConfigFileValid(configFileInfo, configFilePath, configZipPath, false);
        AppLogger.info(TAG, StringAppender.appendBoolean("parseSupportFeature result = ", result));
        SupportFeature supportFeature = liveService.createSupportFeature();
        if (!result) {
            AppLogger.info(TAG, "parseSupportFeature check config file valid result = false.");
            supportFeature.setConfigFileVerifySuccess(false);
            return supportFeature;
        }
        String monitorConfigFile = configZipPath + File.separator + configFileInfo.getConfigFileName();
        MonitorConfig monitorConfig = parseMonitorConfig(new File(monitorConfigFile));
        // A missing or unparsable monitor config still counts as verified, with a fresh empty
        // feature set.
        if (monitorConfig == null) {
            AppLogger.info(TAG, "parseSupportFeature parse monitor config is empty, default verify success.");
            supportFeature.setConfigFileVerifySuccess(true);
            return supportFeature;
        }
        // On success the connector's current feature object replaces the fresh one, so the parsed
        // features are added to it and it is what fetchSupportFeature saves.
        supportFeature = serviceConnector.getSupportFeature();
        supportFeature.setConfigFileVerifySuccess(true);
        monitorConfig.applyTo(supportFeature);
        AppLogger.info(TAG, "parse supportFeature success.");
        return supportFeature;
    }

    public static MonitorConfig parseMonitorConfig(File monitorConfigFile) {
        if (monitorConfigFile == null || !monitorConfigFile.exists()) {
            return null;
        }
        FileInputStream inputStream = null;
        SupportFeature.SupportFeatureItem currentFeature1;
        SupportFeature.SupportFeatureItem currentFeature2;
        try {
            inputStream = new FileInputStream(monitorConfigFile);
            MonitorConfig monitorConfig = new MonitorConfig();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "utf-8");
            int event = parser.getEventType();
            String tagName;
            currentFeature1 = null;
            currentFeature2 = null;
            // Only start tags matter: each level-1 item becomes a root, each level-2 item attaches
            // to the latest level-1, each level-3 item to the latest level-2. For L1 A, L2 B, L3
            // C, L2 D the result is A{B{C}, D}.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if (TextUtils.equals(tagName, "ConfigFileVersion")) {
                            monitorConfig.setVersion(parser.getAttributeValue(null, "version"));
                        } else if (TextUtils.equals(tagName, "FuctionLevel1")) {
                            currentFeature1 = parseLevel1Feature(parser, monitorConfig);
                        } else if (TextUtils.equals(tagName, "FuctionLevel2")) {
                            // A level-2 tag before any level-1 has a null parent, so its item is
                            // built but attached nowhere; level 3 before level 2 behaves the same.
                            currentFeature2 = parseChildFeature(parser, currentFeature1);
                        } else if (TextUtils.equals(tagName, "FuctionLevel3")) {
                            // parseChildFeature has already attached the level-3 item to its
                            // parent; the return value here is only logged.
                            AppLogger.info(TAG,
                                "parseMonitorConfig feature3:" + parseChildFeature(parser, currentFeature2));
                        } else {
                            AppLogger.info(TAG, "parseMonitorConfig do nothing");
                        }
                        break;
                    default:
                        break;
                }

                event = parser.next();
            }

            return monitorConfig;
        } catch (Exception e) {
            AppLogger.error(TAG, "parseMonitorConfig error!" + e.getMessage());
            return null;
        } finally {
            FileUtils.closeStream(inputStream);
        }
    }

    public static SupportFeature.SupportFeatureItem parseLevel1Feature(XmlPullParser parser,
        MonitorConfig monitorConfig) {
        SupportFeature.SupportFeatureItem result = parseFeatureNode(parser);

        List<SupportFeature.SupportFeatureItem> supportFeatureItems =
            monitorConfig.getFeatures();
        // The root list is created on the first level-1 item, so a file without one leaves
        // features null and applyTo adds only the version.
        if (supportFeatureItems == null) {
            supportFeatureItems = new ArrayList<>();
            monitorConfig.setFeatures(supportFeatureItems);
        }

        supportFeatureItems.add(result);

        return result;
    }

    public static SupportFeature.SupportFeatureItem parseChildFeature(XmlPullParser parser,
        SupportFeature.SupportFeatureItem parent) {
        SupportFeature.SupportFeatureItem result = parseFeatureNode(parser);
        if (parent != null) {
            List<SupportFeature.SupportFeatureItem> children = parent.getChildren();
            if (children == null) {
                children = new ArrayList<>();
                parent.setChildren(children);
            }

            children.add(result);
        }

        return result;
    }

    public static SupportFeature.SupportFeatureItem parseFeatureNode(XmlPullParser parser) {
        SupportFeature.SupportFeatureItem result = new SupportFeature.SupportFeatureItem();
        result.id = parser.getAttributeValue(null, "FuncType");
        // The false passed in is the fallback used for a missing Enable attribute.
        result.enabled = StringUtils.strToBoolean(parser.getAttributeValue(null, "Enable"), false);
        result.version = parser.getAttributeValue(null, "FuncVersion");
        return result;
    }

    /**
     * 自检监控项配置文件是否有效
     *
     * @param fileInfo      文件信息
     * @param downloadLink  下载链接
     * @param configZipPath 配置的 zip 路径
     * @param forceClean    是否需要强制清理
     * @return 文件校验是否通过
     */
    public static boolean checkConfigFileValid(ConfigFileInfo fileInfo, String downloadLink,
        String configZipPath, boolean forceClean) {
        // The download is unzipped into configZipPath first; every check below reads the unpacked
        // files.
        if (!decompressConfig(fileInfo, downloadLink, configZipPath)) {
            return false;
        }
        File decompressDir = new File(configZipPath);
        File[] decompressFiles = decompressDir.listFiles();
        if (decompressFiles == null) {
            // decompress files empty
            AppLogger.error(TAG, "checkConfigFileValid files = null, return config file valid is false.");
            FileUtils.delete(configZipPath);
            return false;
        }
        File monitorConfigFile = null;
        File verifyConfigFile = null;
        File monitorFunctionConfigFile = null;
        File integrityVerifyFile = null;
        // Only when a global connector with a support feature exists are MonitorFunctionConfig.xml
        // and IntegrityVerifycfg also looked for; finding both adds
        // feature_bin_integrity_version_config to that feature.
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        SupportFeature supportFeature =
            serviceConnector != null ? serviceConnector.getSupportFeature() : null;
        boolean enableFeatureFunction = supportFeature != null;
        for (File eachFile : decompressFiles) {
            String fileName = eachFile.getName();
            // The expected names come from fileInfo, so a name that matches no unpacked file
            // leaves its variable null and isFileValid fails.
            if (TextUtils.equals(fileName, fileInfo.getConfigFileName())) {
                monitorConfigFile = eachFile;
            } else if (TextUtils.equals(fileName, fileInfo.getVerifyFileName())) {
                verifyConfigFile = eachFile;
            }

            if (!enableFeatureFunction) {
                continue;
            }

            if (MONITOR_CONFIG_FILE_NAME.equals(eachFile.getName())) {
                monitorFunctionConfigFile = eachFile;
            }

            if (INTEGRITY_VERIFY_FILE_NAME.equals(eachFile.getName())) {
                integrityVerifyFile = eachFile;
            }
        }

        if (monitorFunctionConfigFile != null && integrityVerifyFile != null && supportFeature != null) {
            SupportFeatureHelper.addSupportFeature(
                "feature_bin_integrity_version_config", true, supportFeature);
        }

        boolean isValid = isFileValid(monitorConfigFile, verifyConfigFile);
        // forceClean deletes the unpacked files whatever the result, so callers that still need
        // them pass false.
        if (forceClean) {
            FileUtils.delete(configZipPath);
        }
        AppLogger.info(TAG, StringAppender.appendBoolean("checkConfigFileValid file Valid result = ", isValid));
        return isValid;
    }

    public static boolean isFileValid(File monitorConfigFiles, File verifyConfigFile) {
        if (monitorConfigFiles == null || verifyConfigFile == null) {
            AppLogger.info(TAG, "isFileValid monitorFile = " + monitorConfigFiles +
                " verifyFile = " + verifyConfigFile);
            return false;
        }
        // The verify file is JSON holding a FileInfo array of {FileName, SHA256-Digest}; malformed
        // JSON is logged and leaves the list empty, which fails the check.
        String content = FileUtils.getJsonFromFile(verifyConfigFile);
        if (StringUtils.isEmptySting(content)) {
            AppLogger.info(TAG, "isFileValid content = null.");
            return false;
        }
        List<VerifyInfo> verifyInfoList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONArray fileInfo = jsonObject.optJSONArray("FileInfo");
            if (fileInfo != null) {
                for (int index = 0; index < fileInfo.length(); index++) {
                    JSONObject obj = fileInfo.optJSONObject(index);
                    verifyInfoList.add(new VerifyInfo(obj.optString("FileName"), obj.optString("SHA256-Digest")));
                }
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "checkMonitorFile error", e);
        }
        if (verifyInfoList.size() == 0) {
            AppLogger.info(TAG, "isFileValid verifyInfoList size = 0.");
            return false;
        }
        String fileName = monitorConfigFiles.getName();
        VerifyInfo verifyInfo = null;
        // The first entry named like the monitor config file is used; later entries with the same
        // name are ignored.
        for (VerifyInfo findVerifyInfo : verifyInfoList) {
            if (TextUtils.equals(findVerifyInfo.fileName, fileName)) {
                verifyInfo = findVerifyInfo;
                break;
            }
        }
        if (verifyInfo == null) {
            AppLogger.info(TAG, "isFileValid verifyInfo = null.");
            return false;
        }
        // The check passes only if the computed hash string exactly equals the listed digest, so
        // both must share the same case and format.
        String configFileHashCode = FileUtils.getFileHashCode(monitorConfigFiles);
        boolean isEqualsHashCode = TextUtils.equals(configFileHashCode, verifyInfo.digest);
        AppLogger.info(TAG, StringAppender.appendBoolean("isFileValid isEqualsHashCode = ", isEqualsHashCode));
        return isEqualsHashCode;
    }

    public static boolean decompressConfig(ConfigFileInfo fileInfo, String downloadLink, String configZipPath) {
        if (fileInfo == null) {
            AppLogger.error(TAG, "checkConfigFileValid fileInfo = null, return config file valid is false.");
            return false;
        }
        File decompressDir = new File(configZipPath);
        if (decompressDir.exists()) {
            decompressDir.deleteOnExit();
        }
        // A failed unzip fails the whole check before any file is looked at.
        boolean decompress = ZipUtils.decompress(downloadLink, configZipPath);
        if (!decompress) {
            AppLogger.error(TAG, "checkConfigFileValid decompress = false.");
            return false;
        }
        return true;
    }

    /**
     * Holds the parsed config version and the tree of level-1 features, each with nested children.
     */
    public static class MonitorConfig {
        public String version;

        public List<SupportFeature.SupportFeatureItem> features;

        public List<SupportFeature.SupportFeatureItem> getFeatures() {
            return features;
        }

        public void setFeatures(List<SupportFeature.SupportFeatureItem> features) {
            this.features = features;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void applyTo(SupportFeature supportFeature) {
            supportFeature.setVersion(getVersion());
            List<SupportFeature.SupportFeatureItem> features = getFeatures();
            addFeaturesRecursively(features, supportFeature);
        }

        /**
         * Depth-first, parent before children, so A{B{C}, D} is added as A, B, C, D; each item
         * also keeps its own children list.
         */
        public final void addFeaturesRecursively(List<SupportFeature.SupportFeatureItem> features,
            SupportFeature supportFeature) {
            if (features == null) {
                return;
            }

            for (SupportFeature.SupportFeatureItem eachFeature : features) {
                supportFeature.addFeature(eachFeature);
                List<SupportFeature.SupportFeatureItem> children = eachFeature.getChildren();
                addFeaturesRecursively(children, supportFeature);
            }
        }
    }

    /**
     * One FileInfo entry from the verify file: a file name and its expected digest.
     */
    public static class VerifyInfo {
        public final String fileName;
        public final String digest;

        public VerifyInfo(String fileName, String digest) {
            this.fileName = fileName;
            this.digest = digest;
        }

        public String getFileName() {
            return fileName;
        }

        public String getDigest() {
            return digest;
        }
    }
}

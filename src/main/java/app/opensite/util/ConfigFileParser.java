/*
 * Reads an XML config file from disk into an ImportedConfigFileInfo tree, choosing the open-site
 * or the acceptance section by the isOpenSite flag. checkVersion and parseConfigFile each open and
 * parse the file on their own through a factory from newDocumentBuilderFactory, so no state is
 * shared between calls. parseConfigFile walks the chosen section three levels deep: parseStepInfos
 * builds the step list and calls parseUnitInfos per step, which calls parseItemInfos per unit,
 * copying XML attributes straight into bean setters. I/O, parse and parser-configuration errors
 * are logged and turn into a null result instead of being thrown.
 */
package app.opensite.util;

import android.text.TextUtils;
import android.util.Pair;

import app.iot.signal.DocumentFeatureLoader;
import app.log.AppLogger;

import com.velrotia.app.platform.common.DocumentBean;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import format.ExceptionFormatter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 配置文件解析工具
 */
public class ConfigFileParser {
    private static final String TAG = "ConfigFileParsingUtil";

    /**
     * Element name searched anywhere under the root for the version attribute; only the first
     * match in document order is read.
     */
    private static final String VERSION_TAG = "ConfigFileVersion";

    /**
     * Section element names; if the one for the requested mode is absent, checkVersion reports the
     * file as invalid and parseConfigFile returns null.
     */
    private static final String OPEN_SITE_TAG = "OpenStationConfigInfo";

    private static final String ACCEPTANCE_TAG = "AcceptanceConfigInfo";

    /**
     * 检查配置文件的有效性
     *
     * @param filePath 文件全路径
     * @param isOpenSite 是否为开局模式
     * @return 文件有效性、文件版本号 Pair<是否有效, 版本号>
     */
    public static Pair<Boolean, String> checkVersion(String filePath, boolean isOpenSite) {
        // A missing file gives null, which callers must tell apart from a (false, null) pair
        // meaning the file parsed but lacked the section or the version.
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            final DocumentBuilderFactory factory = newDocumentBuilderFactory();

            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            Element typeElement;
            if (isOpenSite) {
                // getElementsByTagName searches all descendants, so the section may sit at any
                // depth; item(0) is null when there is no match, and the cast passes that null
                // through to the check below.
                typeElement = (Element) rootElement.getElementsByTagName(OPEN_SITE_TAG).item(0);
            } else {
                typeElement = (Element) rootElement.getElementsByTagName(ACCEPTANCE_TAG).item(0);
            }
            if (typeElement == null) {
                return new Pair<>(false, null);
            }
            // Looked up from the root, not inside the chosen section, so the version element may
            // be anywhere in the document.
            Element versionElement = (Element) rootElement.getElementsByTagName(VERSION_TAG).item(0);
            if (versionElement != null) {
                String version = versionElement.getAttribute("version");
                // A missing attribute reads as empty and gives a false first value; a version of
                // 1.2 gives (true, "1.2").
                return new Pair<>(!TextUtils.isEmpty(version), version);
            } else {
                return new Pair<>(false, null);
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            // Logged and then falls through to the null return below, the same result as a missing
            // file.
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("checkValidationAndParseVersion(), msg:")));
        }
        return null;
    }

    /**
     * Builds a fresh factory on each call and applies three features named by
     * DocumentFeatureLoader: the first is switched on and the other two off. If one setFeature
     * call is rejected, the remaining ones are skipped, and the factory is still returned with the
     * features set so far.
     */
    private static DocumentBuilderFactory newDocumentBuilderFactory() {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBean document = DocumentFeatureLoader.loadDocumentFeature();
            factory.setFeature(document.getDoctype(), true);
            factory.setFeature(document.getGeneral(), false);
            factory.setFeature(document.getParameter(), false);
        } catch (ParserConfigurationException e) {
            AppLogger.error(TAG, "DocumentBuilderFactory setFeature error");
        }
        return factory;
    }

    /**
     * 解析配置文件
     *
     * @param filePath 文件全路径
     * @param isOpenSite 是否为开局模式
     * @return 配置文件信息对象
     */
    public static ImportedConfigFileInfo parseConfigFile(String filePath, boolean isOpenSite) {
        // Stays null until the section is found, so a missing section and a parse failure both
        // return null.
        ImportedConfigFileInfo configInfo = null;
        File file = new File(filePath);
        if (!file.exists()) {
            AppLogger.error(TAG, "ImportedConfigFileInfo file is not exists");
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            final DocumentBuilderFactory factory = newDocumentBuilderFactory();

            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            Element typeElement;
            if (isOpenSite) {
                typeElement = (Element) rootElement.getElementsByTagName(OPEN_SITE_TAG).item(0);
            } else {
                typeElement = (Element) rootElement.getElementsByTagName(ACCEPTANCE_TAG).item(0);
            }
            if (typeElement == null) {
                return configInfo;
            }

            // Created only once the section exists; from here on the result is non-null even if no
            // steps follow.
            configInfo = new ImportedConfigFileInfo();
            NodeList stepInfoList = typeElement.getElementsByTagName("StepInfo");
            // With no StepInfo elements, setStepInfoList is never called and the bean keeps
            // whatever list it started with.
            if (stepInfoList.getLength() != 0) {
                parseStepInfos(configInfo, stepInfoList);
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            AppLogger.error(TAG, ExceptionFormatter.format(e, new StringBuilder("parseConfigFileInfo(), msg:")));
        }
        return configInfo;
    }

    /**
     * Each list is attached to its parent before it is filled. Entries are added before their
     * fields are set, and those fields are then filled in place on the same object.
     */
    private static void parseStepInfos(ImportedConfigFileInfo configFileInfo, NodeList stepInfoList) {
        List<ImportedConfigFileInfo.StepInfo> stepInfos = new ArrayList<>();
        configFileInfo.setStepInfoList(stepInfos);
        int length = stepInfoList.getLength();
        // The node list holds every StepInfo descendant of the section in document order, nested
        // ones included, and each one becomes its own entry.
        for (int i = 0; i < length; i++) {
            ImportedConfigFileInfo.StepInfo stepInfo = new ImportedConfigFileInfo.StepInfo();
            stepInfos.add(stepInfo);
            Element stepInfoElement = (Element) stepInfoList.item(i);
            stepInfo.setStepNumber(stepInfoElement.getAttribute("stepNumber"));
            stepInfo.setClassType(stepInfoElement.getAttribute("classType"));
            stepInfo.setChTitle(stepInfoElement.getAttribute("chTitle"));
            stepInfo.setEnTitle(stepInfoElement.getAttribute("enTitle"));
            stepInfo.setJaTitle(stepInfoElement.getAttribute("jaTitle"));
            // Searched from this step only, so units that belong to other steps are not mixed in.
            NodeList unitInfoList = stepInfoElement.getElementsByTagName("UnitInfo");
            if (unitInfoList.getLength() != 0) {
                parseUnitInfos(stepInfo, unitInfoList);
            }
        }
    }

    private static void parseUnitInfos(ImportedConfigFileInfo.StepInfo stepInfo, NodeList unitInfoList) {
        List<ImportedConfigFileInfo.UnitInfo> unitInfos = new ArrayList<>();
        stepInfo.setUnitInfoList(unitInfos);
        int length = unitInfoList.getLength();
        for (int i = 0; i < length; i++) {
            ImportedConfigFileInfo.UnitInfo unitInfo = new ImportedConfigFileInfo.UnitInfo();
            unitInfos.add(unitInfo);
            Element unitInfoElement = (Element) unitInfoList.item(i);
            unitInfo.setChTitle(unitInfoElement.getAttribute("chTitle"));
            unitInfo.setEnTitle(unitInfoElement.getAttribute("enTitle"));
            unitInfo.setJaTitle(unitInfoElement.getAttribute("jaTitle"));
            unitInfo.setDeviceType(unitInfoElement.getAttribute("deviceType"));
            // Only the exact lowercase text true sets the flag; True, 1 or a missing attribute all
            // give false.
            unitInfo.setMoreDevice("true".equals(unitInfoElement.getAttribute("isMoreDevice")));
            NodeList itemInfoList = unitInfoElement.getElementsByTagName("ItemInfo");
            if (itemInfoList.getLength() != 0) {
                parseItemInfos(unitInfo, itemInfoList);
            }
        }
    }

    private static void parseItemInfos(ImportedConfigFileInfo.UnitInfo unitInfo, NodeList itemInfoList) {
        List<ImportedConfigFileInfo.ItemInfo> itemInfos = new ArrayList<>();
        unitInfo.setItemInfoList(itemInfos);
        int length = itemInfoList.getLength();
        for (int i = 0; i < length; i++) {
            ImportedConfigFileInfo.ItemInfo itemInfo = new ImportedConfigFileInfo.ItemInfo();
            itemInfos.add(itemInfo);
            Element itemInfoElement = (Element) itemInfoList.item(i);
            itemInfo.setSigID(itemInfoElement.getAttribute("sigID"));
            // The item's deviceType attribute is stored through setDeviceTypeId, whereas the unit
            // level stores its deviceType through setDeviceType.
            itemInfo.setDeviceTypeId(itemInfoElement.getAttribute("deviceType"));
            itemInfo.setChSigName(itemInfoElement.getAttribute("chSigName"));
            itemInfo.setEnSigName(itemInfoElement.getAttribute("enSigName"));
            itemInfo.setJaSigName(itemInfoElement.getAttribute("jaSigName"));
            itemInfo.setSigType(itemInfoElement.getAttribute("sigType"));
            // isPhoto and isTips follow the same exact-match rule as isMoreDevice.
            itemInfo.setPhoto("true".equals(itemInfoElement.getAttribute("isPhoto")));
            itemInfo.setTips("true".equals(itemInfoElement.getAttribute("isTips")));
            itemInfo.setCheckType(itemInfoElement.getAttribute("checkType"));
            itemInfo.setCheckExp(itemInfoElement.getAttribute("checkExp"));
        }
    }
}

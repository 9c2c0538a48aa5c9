/*
 * Reads an upgrade description in XML from the app's assets, from a local file or from a finished
 * download into an ElvoMexUpgradeVersionInfo, and picks the newest of several such results. The
 * asset and file paths both stream the document with an XmlPullParser and call parseConfigElements
 * on every start tag. Each helper it calls copies one tag's text or attributes into the static
 * versionInfo. Afterwards the caller sets the source flag and the base URL, then sets the download
 * path from stripBaseUrl and the package name from getPackageName. Because every helper writes to
 * that one static field, a parse must create versionInfo first and finish before the next parse
 * starts. hasSitePowerMList instead builds a DOM with createDocumentBuilderFactory only to check
 * structure, and selectLatestVersion ranks results through compareXmlVersion.
 */
package app.iot.signal;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.DocumentBean;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.powerm.bean.ElvoMexUpgradeVersionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import format.ExceptionFormatter;

/**
 * NetEco配置XML文件解析工具类
 */
public class ElvoMexXmlParser {
    public static final String TAG = "ElvoMexXmlPrasingManager";

    /**
     * XML文件标志：代表从本地文件解析XML文件标志
     */
    public static final int FLAG_LOCAL_FILE = 1;

    /**
     * XML文件标记：代表从下载文件解析XML文件标志
     */
    public static final int FLAG_DOWNLOAD_FILE = 2;

    /**
     * 当前配置文件标志：代表解析当前配置文件
     */
    public static final int FLAG_CURRENT_CONFIG_FILE = 3;

    /**
     * 无效标志
     */
    public static final int INVALID_FLAG = -1;

    /**
     * XML 文件中的标签：XML文件的版本
     */
    public static final String XML_VERSION_TAG = "Xmlversion";

    /**
     * XML 文件中的标签：PackageSize代表升级包的大小
     */
    public static final String PACKAGE_SIZE_TAG = "packageSize";

    /**
     * XML 文件中的标签：iSitePower-M_list
     */
    public static final String SITE_POWER_LIST_TAG = "iSitePower-M_list";

    /**
     * XML 文件中的标签：iSitePower-M
     */
    public static final String SITE_POWER_TAG = "iSitePower-M";

    /**
     * XML 文件中iSitePower-M的属性：dirname
     */
    public static final String DIRNAME_ATTR = "dirname";

    /**
     * XML 文件中iSitePower-M的属性：newversion
     */
    public static final String NEW_VERSION_ATTR = "newversion";

    /**
     * XML 文件中的标签：代表升级包是否强制升级
     */
    public static final String MUST_UPGRADE_TAG = "mustUpgrade";

    /**
     * XML 文件中的标签：代表升级包的黑名单值
     */
    public static final String BLACK_LIST_TAG = "black_list";

    /**
     * XML 文件中的标签：代表升级包的大小
     */
    public static final String FILE_SIZE_TAG = "fileSize";

    /**
     * XML 文件中的标签：regularExpression
     */
    public static final String REGULAR_EXPRESSION_TAG = "regularExpression";

    /**
     * XML 文件中的标签：support_url
     */
    public static final String SUPPORT_URL_TAG = "support_url";

    /**
     * 保存当前解析得到的版本信息
     */
    public static ElvoMexUpgradeVersionInfo versionInfo = null;

    /**
     * Name: isAssetFileExist
     * <p>
     * Description: 判断Assets内的文件是否存在.
     *
     * @param fileName - 文件的名字
     * @return if the file is exist.
     */
    public static boolean isAssetFileExist(String fileName) {
        if (StringUtils.isEmptySting(fileName)) {
            // fileName为空，直接返回false
            AppLogger.error(TAG, "Check the file in the assets, But the file name = null.");
            return false;
        }

        // 创建对象
        AssetManager assets = BaseApp.getContext().getAssets();

        // 遍历assets根目录的文件
        try {
            // Only the root of the assets tree is listed, so a name that includes a directory,
            // such as xml/a.xml, is never found.
            String[] fileNames = assets.list("");
            for (String name : fileNames) {
                // Only the argument is trimmed and the match is case-sensitive: an argument of "
                // a.xml " finds a.xml, but A.xml does not.
                if (name.equals(fileName.trim())) {
                    // 比较相等，返回true
                    return true;
                }
            }
        } catch (IOException exIo) {
            // A listing failure is logged and falls through to false, so callers cannot tell an
            // I/O error from a missing asset.
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(exIo,
                    new StringBuilder("check local xml file is exist, exception = ")));
        }

        // 如果没有找到，返回false
        return false;
    }

    /**
     * Name: hasSitePowerMList
     * <p>
     * Description: 这个方法是检测本地的CONFIGINFO.xml文件是否存在，并且该文件内部是否含有sitePowerNodeList节点；
     *
     * @param filePath - 待检测文件的路径
     * @return 如果该文件存在，并且内有sitePowerNodeList节点，返回true，否则返回false.
     */
    public static boolean hasSitePowerMList(@NonNull String filePath) {
        // A null result from FileUtils.getFile and a nonexistent file both return false before any
        // parsing.
        File configFile = FileUtils.getFile(filePath);
        if (null == configFile || !configFile.exists()) {
            // 在解析文件之前，判断该文件是否存在，如果不存在，直接返回false
            AppLogger.error(TAG, "checkSitePowerMList file not exist.");
            return false;
        }

        // Try-with-resources closes the stream on every return inside the block, including the
        // early false returns.
        try (InputStream inputStream = new FileInputStream(configFile)) {
            // 创建安全的DocumentBuilderFactory工厂
            DocumentBuilderFactory domFactory = createDocumentBuilderFactory();

            // 根据对应工厂实例化DocumentBuilder
            DocumentBuilder builder = domFactory.newDocumentBuilder();

            // 创建对应输入流交与的Document来解析
            Document doc = builder.parse(inputStream);
            Element root = doc.getDocumentElement();

            NodeList sitePowerNodes;
            // getElementsByTagName searches all descendants of the root, so the list element may
            // sit at any depth, and only the first match in document order is examined.
            NodeList sitePowerNodeList = root.getElementsByTagName(SITE_POWER_LIST_TAG);
            if (null == sitePowerNodeList || sitePowerNodeList.getLength() == 0) {
                AppLogger.error(TAG, "checkSitePowerMList sitePowerNodeList = null.");
                return false;
            }

            Element sitePowerList = (Element) sitePowerNodeList.item(0);
            if (null == sitePowerList) {
                AppLogger.error(TAG, "checkSitePowerMList root = null.");
                return false;
            }

            // The iSitePower-M elements are also searched at any depth under that first list
            // element, and a single one is enough to return true.
            sitePowerNodes = sitePowerList.getElementsByTagName(SITE_POWER_TAG);
            if (null == sitePowerNodes || sitePowerNodes.getLength() == 0) {
                AppLogger.info(TAG, "checkSitePowerMList sitePowerNodes = null, or length = 0.");
                return false;
            }
            return true;
        } catch (IOException | SAXException | ParserConfigurationException exIo) {
            // Unreadable files, malformed XML and parser setup errors all count as not having the
            // list.
            AppLogger.error(TAG, ExceptionFormatter.format(exIo, new StringBuilder("checkSitePowerMList msg:")));
            return false;
        }
    }

    /**
     * Name: isDownloadItemAvailable
     * <p>
     * Description: 判断下载item：1.状态码正常；2.下载路径没有问题；
     *
     * @param fileDownloadItem 下载项
     * @return true 可用，false 不可用；
     */
    public static boolean isDownloadItemAvailable(FileDownloadItem fileDownloadItem) {
        if (null == fileDownloadItem) {
            AppLogger.error(TAG, "Check xml file available, but the params = null.");
            return false;
        }

        // Only status 0 is accepted, and any other value counts as a download that cannot be used.
        if (fileDownloadItem.getStatus() != 0) {
            AppLogger.error(TAG, "Check xml file available, but the status = " + fileDownloadItem.getStatus());
            return false;
        }

        String filePath = fileDownloadItem.getFilePath();
        if (StringUtils.isEmptySting(filePath)) {
            AppLogger.error(TAG, "Check xml file available, but file path = null.");
            return false;
        }

        AppLogger.info(TAG, "Check xml file available, the result = " + new File(filePath).exists());
        // The result depends on the file still being on disk at this moment, not only on the
        // download record.
        return new File(filePath).exists();
    }

    /**
     * Name: selectLatestVersion
     * <p>
     * Description: 选择最新的版本；
     *
     * @param serviceVersionInfo 服务器的配置文件信息；
     * @param localVersionInfo   本地的配置文件信息；
     * @param currentVersionInfo 当前的配置文件信息；
     */
    public static ElvoMexUpgradeVersionInfo selectLatestVersion(ElvoMexUpgradeVersionInfo serviceVersionInfo, ElvoMexUpgradeVersionInfo localVersionInfo,
        ElvoMexUpgradeVersionInfo currentVersionInfo) {
        // A null info or an empty version string counts as version 0.
        // 如果服务器版本大于等于本地版本，服务器版本 大于 当前版本，使用服务器版本
        if (compareXmlVersion(serviceVersionInfo, localVersionInfo) >= 0) {
            // Example: service 2.0, local 1.5 and current 1.9 take this branch and return service.
            // When service and local have the same version, the service info is the one compared.
            if (compareXmlVersion(serviceVersionInfo, currentVersionInfo) > 0) {
                return serviceVersionInfo;
            }
        } else {
            // 如果本地版本大于当前版本，使用本地版本
            if (compareXmlVersion(localVersionInfo, currentVersionInfo) > 0) {
                // Example: service 1.0, local 3.0 and current 2.5 return local. If local were 2.5
                // the tie would fall through to current.
                return localVersionInfo;
            }
        }
        // Current wins whenever the preferred candidate is not strictly newer, so a tie never
        // switches versions.
        return currentVersionInfo;
    }

    /**
     * Compares dot-separated xmlVersion strings part by part, padding the shorter one with 0
     * parts, and returns the sign of the first difference. Example: 1.0 against 1 pads the second
     * to 1.0 and gives 0. Callers only test the result against 0.
     */
    public static int compareXmlVersion(ElvoMexUpgradeVersionInfo first, ElvoMexUpgradeVersionInfo second) {
        String[] firstParts = splitXmlVersion(first);
        String[] secondParts = splitXmlVersion(second);
        for (int index = 0; index < Math.max(firstParts.length, secondParts.length); ++index) {
            // Parts are compared as integers after StringUtils.strToInt, so 1.2 against 1.10
            // compares 1 with 1, then 2 with 10, and 1.10 ranks newer, unlike in a plain string
            // comparison.
            int firstPart = index < firstParts.length ? StringUtils.strToInt(firstParts[index], 1) : 0;
            int secondPart = index < secondParts.length ? StringUtils.strToInt(secondParts[index], 1) : 0;
            if (firstPart != secondPart) {
                return Integer.compare(firstPart, secondPart);
            }
        }
        return 0;
    }

    private static String[] splitXmlVersion(ElvoMexUpgradeVersionInfo info) {
        if (null == info || StringUtils.isEmptySting(info.getXmlVersion())) {
            // The single part 0 ties with 0 or 0.0 and loses to any version that has a part above
            // 0.
            return new String[] {"0"};
        }
        // split takes a regular expression, which is why the dot is escaped. Trailing empty parts
        // are dropped, so 1.2. splits into 1 and 2.
        return info.getXmlVersion().split("\\.");
    }

    /**
     * Name: createDocumentBuilderFactory
     * <p>
     * Description: 该方法主要用来返回一个安全的DocumentBuilderFactory，因为如果直接DocumentBuilderFactory基工厂，这会有很大的安全问题，例如XXE攻击
     *
     * @return DocumentBuilderFactory 安全的DocumentBuilderFactory工厂；
     */
    public static DocumentBuilderFactory createDocumentBuilderFactory() {
        // 这个实例化一个javax.xml.parsers.DocumentBuilderFactory对象
        DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();

        // 这里设置了三个特征
        try {
            // The three feature names come from DocumentFeatureLoader: the doctype feature is
            // switched on and the general and parameter features are switched off.
            DocumentBean documentBean = DocumentFeatureLoader.loadDocumentFeature();
            // The setFeature calls run in order, so if one throws, the later ones are not applied.
            // The factory is returned either way.
            domFactory.setFeature(documentBean.getDoctype(), true);
            domFactory.setFeature(documentBean.getGeneral(), false);
            domFactory.setFeature(documentBean.getParameter(), false);
        } catch (ParserConfigurationException parserEx) {
            // 这里仅打印错误信息
            AppLogger.error(TAG, "createDocumentBuilderFactorySafely setFeature error");
        }

        // 返回安全的DocumentBuilderFactory工厂
        return domFactory;
    }

    /**
     * Name: stripBaseUrl
     * <p>
     * Description: 获取configinfo.xml文件中，support_url去掉基础Url后的下载路径；
     *
     * @param baseUrl    - 基础的Url信息；
     * @param supportUrl - SupportUrl的内容；
     */
    public static String stripBaseUrl(String baseUrl, String supportUrl) {
        if (StringUtils.isEmptySting(supportUrl)) {
            AppLogger.error(TAG, "getDownloadUrlBySupportUrl supportUrl = null.");
            // A null or empty supportUrl gives an empty download path, which is what a file
            // without a support_url tag produces.
            return "";
        }
        // replace removes every occurrence, not only a prefix. Example: base B/ and support URL
        // B/pkg/x.tar.gz give pkg/x.tar.gz. A URL that does not contain the base is returned
        // unchanged.
        return supportUrl.contains(baseUrl) ? supportUrl.replace(baseUrl, "") : supportUrl;
    }

    /**
     * Name: getPackageName
     * <p>
     * Description: 从support url中解析出下载的文件包名；
     * 如果获取出来的文件没有结尾的“.tar.gz”，需要手动补充；
     *
     * @param supportUrl - support_url
     */
    public static String getPackageName(String supportUrl) {
        if (StringUtils.isEmptySting(supportUrl)) {
            AppLogger.error(TAG, "getPackageName, supportUrl = null.");
            return "";
        }
        // Keeps the text after the last slash. With no slash, lastIndexOf gives -1 and the whole
        // string is kept.
        String packageName = supportUrl.substring(supportUrl.lastIndexOf("/") + 1);
        // Example: abctar.gz becomes abc.tar.gz. A name that already ends in .tar.gz, or has no
        // tar.gz at all, is left as it is.
        if (!packageName.endsWith(".tar.gz") && packageName.contains("tar.gz")) {
            // 这里替换
            packageName = packageName.replace("tar.gz", ".tar.gz");
        }
        AppLogger.info(TAG, "Get pacakge name, the package name = " + packageName);
        return packageName;
    }

    /**
     * Name: parseBlackList
     * <p>
     * Description: 解析black_list标签；
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseBlackList(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // Like the other text helpers, this needs versionInfo to be non-null and the parser to be
        // on a START_TAG. nextText reads the element's text and leaves the parser on its END_TAG.
        if (BLACK_LIST_TAG.equalsIgnoreCase(pullParser.getName())) {
            // 将从CONFIGINFO.xml文件中，解析出black_list的值，设置给管理器对象；
            versionInfo.setBlackList(pullParser.nextText());
        } else {
            // parseConfigElements calls this for every start tag, so this error is logged for each
            // tag that is not black_list, including the root.
            AppLogger.error(TAG, "parserBlackList name not equals. the name = " + pullParser.getName());
        }
    }

    /**
     * Name: parseFileSize
     * <p>
     * Description: 解析fileSize标签；
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseFileSize(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // Tag names match case-insensitively, so fileSize and FILESIZE both set the file size, and
        // a repeated tag overwrites the earlier value.
        if (FILE_SIZE_TAG.equalsIgnoreCase(pullParser.getName())) {
            // 先取出CONFIGINFO.xml文件中，升级包的fileSize的值，解析出fileSize的值，设置给管理器对象；
            versionInfo.setFileSize(pullParser.nextText());
        } else {
            AppLogger.error(TAG, "parserFileSize name not equals. the name = " + pullParser.getName());
        }
    }

    /**
     * Name: parseMustUpgrade
     * <p>
     * Description: 解析mustUpgrade标签；
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseMustUpgrade(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // The value is stored as the raw text of the element and is not interpreted here.
        if (MUST_UPGRADE_TAG.equalsIgnoreCase(pullParser.getName())) {
            // 先取出CONFIGINFO.xml文件中，升级包的mustUpgrade的值，解析出mustUpgrade的值，设置给管理器对象；
            versionInfo.setMustUpgrade(pullParser.nextText());
        } else {
            AppLogger.error(TAG, "parserMustUpgrade name not equals. the name = " + pullParser.getName());
        }
    }

    /**
     * Name: parsePackageSize
     * <p>
     * Description: 解析packageSize标签；
     *
     * @param parser - XMLPullParser
     */
    public static void parsePackageSize(XmlPullParser parser) throws IOException, XmlPullParserException {
        // packageSize and fileSize are separate tags and fill separate fields of versionInfo.
        if (PACKAGE_SIZE_TAG.equalsIgnoreCase(parser.getName())) {
            // 先取出CONFIGINFO.xml文件中，升级包的packageSize的值，解析出packageSize的值，设置给管理器对象；
            versionInfo.setPackageSize(parser.nextText());
        } else {
            AppLogger.error(TAG, "parserPackageSize name not equals. the name = " + parser.getName());
        }
    }

    /**
     * Name: parseRegularExpression
     * <p>
     * Description: 解析regularExpression标签；
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseRegularExpression(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // The pattern text is stored unchecked, so an invalid expression only shows up where it is
        // later used.
        if (REGULAR_EXPRESSION_TAG.equalsIgnoreCase(pullParser.getName())) {
            // 先取出CONFIGINFO.xml文件中，升级包的regularExpression的值，解析出regularExpression的值，设置给管理器对象；
            versionInfo.setRegularExpression(pullParser.nextText());
        } else {
            AppLogger.error(TAG, "parserRegularExpression name not equals. the name = " + pullParser.getName());
        }
    }

    /**
     * Name: parseSitePowerM
     * <p>
     * Description: 解析iSitePower-M标签的属性；
     *
     * @param parser - XMLPullParser
     */
    public static void parseSitePowerM(XmlPullParser parser) {
        // Only reads attributes and does not move the parser, so the elements nested inside
        // iSitePower-M are still reached as later start tags.
        if (SITE_POWER_TAG.equalsIgnoreCase(parser.getName())) {
            for (int index = 0; index < parser.getAttributeCount(); ++index) {
                // Attribute names also match case-insensitively, and any attribute other than
                // dirname and newversion is ignored.
                if (DIRNAME_ATTR.equalsIgnoreCase(parser.getAttributeName(index))) {
                    // 这里将CONFIGINFO.xml文件中，iSitePower-M节点的dirname属性值，设置给管理器对象；
                    versionInfo.setDirname(parser.getAttributeValue(index));
                }
                if (NEW_VERSION_ATTR.equalsIgnoreCase(parser.getAttributeName(index))) {
                    // 这里将CONFIGINFO.xml文件中，iSitePower-M节点的newversion属性值，设置给管理器对象；
                    versionInfo.setNewVersion(parser.getAttributeValue(index));
                }
            }
        } else {
            AppLogger.error(TAG, "parserSitePower name not equals. the name = " + parser.getName());
        }
    }

    /**
     * Name: parseConfigElements
     * <p>
     * Description: 这个方法执行该管理器对象的重要作用：
     * 1.解析configinfo.xml配置文件中的元素；
     * 2.给该管理器对象指向的信息对象的属性赋值；
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseConfigElements(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // All eight helpers run for every start tag and at most one matches its name. After a text
        // helper matches, the parser sits on that element's END_TAG, whose name matches none of
        // the later helpers, and the caller's next() carries on from there.
        parseXmlVersion(pullParser);
        parsePackageSize(pullParser);
        parseSitePowerM(pullParser);
        parseBlackList(pullParser);
        parseMustUpgrade(pullParser);
        parseFileSize(pullParser);
        parseRegularExpression(pullParser);
        parseSupportUrl(pullParser);
    }

    /**
     * Name: parseSupportUrl
     * <p>
     * Description: 这个方法主要解析配置文件中support_url的信息
     *
     * @param pullParser - XMLPullParser
     */
    public static void parseSupportUrl(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // support_url is the source of both the download path and the package name that the parse
        // methods derive afterwards.
        if (SUPPORT_URL_TAG.equalsIgnoreCase(pullParser.getName())) {
            // 这里取出升级包的support Url的值，设置给管理器对象；
            versionInfo.setSupportUrl(pullParser.nextText());
        } else {
            AppLogger.error(TAG, "parserSupportUrl name not equals. the name = " + pullParser.getName());
        }
    }

    /**
     * Name: parseXmlVersion
     * <p>
     * Description: 这个方法先解析升级包的XML文件版本信息，这样可以初步判断哪一个XML文件比较新。
     *
     * @param parser - XMLPullParser对象；
     */
    public static void parseXmlVersion(XmlPullParser parser) throws IOException, XmlPullParserException {
        // This is the value that compareXmlVersion and selectLatestVersion rank by.
        if (XML_VERSION_TAG.equalsIgnoreCase(parser.getName())) {
            // 先取出CONFIGINFO.xml文件中，升级包的XmlVersion属性，解析出XmlVersion的值，设置给管理器对象；
            versionInfo.setXmlVersion(parser.nextText());
        } else {
            AppLogger.error(TAG, "parserXmlVersion name not equals. the name = " + parser.getName());
        }
    }

    /**
     * Name: parseAssetConfigXml
     * <p>
     * Description: 解析configinfo.xml配置文件，存放在assets文件目录下，而不是在data/data目录下；
     *
     * @param fileName xml文件所在的Assets路径；
     * @param baseUrl  Base路径；
     * @return ElvoMexUpgradeVersionInfo对象；
     */
    public static ElvoMexUpgradeVersionInfo parseAssetConfigXml(String fileName, String baseUrl) {
        XmlPullParserFactory pullFactory;
        XmlPullParser pullParser;
        // 新建版本信息对象，用于保存解析结果
        versionInfo = new ElvoMexUpgradeVersionInfo();
        // The result object already exists before the asset is opened, so even an asset that
        // cannot be opened returns a non-null info with an empty download path and package name.
        try (InputStream inputStream = BaseApp.getContext().getAssets().open(fileName)) {
            pullFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName gives the local name, which is what the tag constants
            // are compared against.
            pullFactory.setNamespaceAware(true);
            pullParser = pullFactory.newPullParser();
            pullParser.setInput(inputStream, "UTF-8");

            int eventType = pullParser.getEventType();
            // next() visits every event, and the switch skips text, end tags and other events, so
            // only start tags reach the helpers.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    // 只处理开始标签
                    case XmlPullParser.START_TAG:
                        // 这个方法是按顺序调用的
                        parseConfigElements(pullParser);
                        break;
                    default:
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException | IOException exIo) {
            // Errors are logged and the fields read so far are kept. Unlike parseLocalConfigXml,
            // this path never returns null.
            AppLogger.error(TAG, ExceptionFormatter.format(exIo,
                    new StringBuilder("Elvomex parses assets config xml file exception, exception = ")));
        }

        // 设置标志位、基路径、下载路径和包名
        versionInfo.setFlagXmlFile(FLAG_LOCAL_FILE);
        versionInfo.setBaseUrl(baseUrl);
        String supportUrl = versionInfo.getSupportUrl();
        // If support_url was never read, stripBaseUrl and getPackageName both return empty
        // strings.
        versionInfo.setDownloadUrl(stripBaseUrl(baseUrl, supportUrl));
        versionInfo.setPackageName(getPackageName(supportUrl));
        return versionInfo;
    }

    /**
     * Name: parseCurrentConfigXml
     * <p>
     * Description: 解析当前的配置文件信息;
     *
     * @param fileName the path of file
     * @param baseUrl  base url
     * @return 返回NetEcoUpgradeVersionInfo版本信息
     */
    public static ElvoMexUpgradeVersionInfo parseCurrentConfigXml(String fileName, String baseUrl) {
        // 参数检测，这里不检查基路径
        if (StringUtils.isEmptySting(fileName)) {
            AppLogger.error(TAG, "parsesCurrentConfigXml, the file name is empty.");
            return null;
        }

        // 先解析本地文件
        versionInfo = parseLocalConfigXml(fileName, baseUrl);
        // parseLocalConfigXml returns null when the file cannot be opened or parsed, and that null
        // has just been stored in the static field as well.
        if (null == versionInfo) {
            AppLogger.error(TAG, "parsesCurrentConfigXml sUpgradeVerisonInfo = null.");
            return null;
        }

        // 设置标志位为FLAG_CURRENT_CONFIG_FILE，给程序上下文判断标志
        versionInfo.setFlagXmlFile(FLAG_CURRENT_CONFIG_FILE);

        // 根据supportUrl设置下载路径和包名
        String supportUrl = versionInfo.getSupportUrl();
        // The download path and package name are derived again from the same support URL and base
        // URL. Only the flag differs from a plain local parse.
        versionInfo.setDownloadUrl(stripBaseUrl(baseUrl, supportUrl));
        versionInfo.setPackageName(getPackageName(supportUrl));
        return versionInfo;
    }

    /**
     * Name: parseDownloadConfigXml
     * <p>
     * Description: 解析下载的XML文件，主要是主动下载的CONFIGINFO.xml文件；
     *
     * @param baseUrl          - base路径；
     * @param fileDownloadItem - 下载项；
     */
    public static ElvoMexUpgradeVersionInfo parseDownloadConfigXml(String baseUrl, FileDownloadItem fileDownloadItem) {
        // 判断Item是否可用，基路径是否可用
        if (!isDownloadItemAvailable(fileDownloadItem) || StringUtils.isEmptySting(baseUrl)) {
            // Returns null before the file is touched when the download record has no usable file
            // or no base URL.
            AppLogger.error(TAG, "Parses download config xml file failed, the params is unavailable or the base url is empty.");
            return null;
        }
        String filePath = fileDownloadItem.getFilePath();
        // parseElvoMexDownloadConfigXml marks this result FLAG_DOWNLOAD_FILE.
        return parseElvoMexDownloadConfigXml(filePath, baseUrl);
    }

    /**
     * Name: parseLocalConfigXml
     * <p>
     * Description: 解析本地文件系统中的配置文件；解析异常时返回null；
     *
     * @param fileName - 文件的路径；
     * @param baseUrl  - 基路径；
     * @return 返回当前XML文件的信息；
     */
    public static ElvoMexUpgradeVersionInfo parseLocalConfigXml(String fileName, String baseUrl) {
        // The file is opened first, so a missing path returns null before versionInfo is replaced,
        // and the earlier object stays in the static field.
        try (InputStream inputStream = new FileInputStream(fileName)) {
            XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
            pullFactory.setNamespaceAware(true);
            XmlPullParser pullParser = pullFactory.newPullParser();
            pullParser.setInput(inputStream, "UTF-8");

            int eventType = pullParser.getEventType();
            // 新建版本信息对象，用于保存解析结果
            versionInfo = new ElvoMexUpgradeVersionInfo();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    // 只处理开始标签
                    case XmlPullParser.START_TAG:
                        // 这个方法是按顺序调用的
                        parseConfigElements(pullParser);
                        break;
                    default:
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException | IOException exIo) {
            AppLogger.error(TAG, ExceptionFormatter.format(exIo,
                    new StringBuilder("Elvomex parses local config xml file exception, exception = ")));
            // Any read or parse error returns null, though the partly filled object is left in
            // versionInfo.
            return null;
        }

        // 设置标志位、基路径、下载路径和包名
        versionInfo.setFlagXmlFile(FLAG_LOCAL_FILE);
        versionInfo.setBaseUrl(baseUrl);
        String supportUrl = versionInfo.getSupportUrl();
        versionInfo.setDownloadUrl(stripBaseUrl(baseUrl, supportUrl));
        versionInfo.setPackageName(getPackageName(supportUrl));
        return versionInfo;
    }

    /**
     * Name: parseLocalConfigXmlFile
     * <p>
     * Description: 解析本地CONFIGINFO.xml配置文件，根据参数isAssetsDirFile区分的解析流程，因为本地
     * 主要由两个目录的文件：/data/data/目录和Assets目录；
     *
     * @param fileName        - 文件名
     * @param baseUrl         - 基路径
     * @param isAssetsDirFile - 文件是否在assets目录下的标记，true在assets目录，false在data/data目录；
     * @return ElvoMexUpgradeVersionInfo
     */
    public static ElvoMexUpgradeVersionInfo parseLocalConfigXmlFile(String fileName, String baseUrl, boolean isAssetsDirFile) {
        // 参数检测
        if (StringUtils.isEmptySting(fileName)) {
            AppLogger.error(TAG, "parsesLocalConfigXmlFile the fileName = null.");
            return null;
        }

        // Both branches mark the result FLAG_LOCAL_FILE, but on a parse error only the asset
        // branch still returns an object instead of null.
        if (!isAssetsDirFile) {
            // 这里解析在/data/data目录下的本地的配置文件
            AppLogger.info(TAG, "Parses local xml config file in file.");
            return parseLocalConfigXml(fileName, baseUrl);
        }

        // 否则应该解析Assets目录下的XML文件
        AppLogger.info(TAG, "Parses local xml config file in assets.");
        return parseAssetConfigXml(fileName, baseUrl);
    }

    /**
     * Name: parseElvoMexDownloadConfigXml
     * <p>
     * Description: 解析下载的最新版本的CONFIGINFO.xml文件，解析的结果保存为最新的版本信息；
     *
     * @param fileName 文件路径
     * @param baseUrl  基路径
     * @return 返回解析完成的版本变量；
     */
    public static ElvoMexUpgradeVersionInfo parseElvoMexDownloadConfigXml(String fileName, String baseUrl) {
        // 参数检测
        if (StringUtils.isEmptySting(fileName) || StringUtils.isEmptySting(baseUrl)) {
            // Both arguments are required here, unlike parseCurrentConfigXml, which accepts an
            // empty base URL.
            AppLogger.error(TAG, "parsesElvoMexDownloadConfigXml, the file name or the base url is empty.");
            return null;
        }

        // 先解析文件
        versionInfo = parseLocalConfigXml(fileName, baseUrl);
        if (null == versionInfo) {
            AppLogger.error(TAG, "parsesElvoMexDownloadConfigXml sUpgradeVerisonInfo = null.");
            return null;
        }

        // 设置下载路径和包名，并设置标志位为FLAG_DOWNLOAD_FILE，给程序上下文判断标志
        String supportUrl = versionInfo.getSupportUrl();
        versionInfo.setDownloadUrl(stripBaseUrl(baseUrl, supportUrl));
        versionInfo.setPackageName(getPackageName(supportUrl));
        // The flag is set last and replaces the FLAG_LOCAL_FILE that parseLocalConfigXml set.
        versionInfo.setFlagXmlFile(FLAG_DOWNLOAD_FILE);
        return versionInfo;
    }
}

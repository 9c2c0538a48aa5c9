/*
 * Reads an XML package description file with the Android pull parser and builds a PackageInfo2
 * from it. parse opens the file, creates the PackageInfo2 at the start-document event, hands each
 * start tag to parseElement, and calls addSubFile on each closing File tag. Attributes of a
 * Release element fill the package fields through parseAttributes. Each File element starts a new
 * UpgradeFile in the static currentSubFile; its child elements set properties on it until the
 * closing tag appends it to the sub-file list. currentSubFile is shared by every call, so parse
 * resets it first.
 */
package app.upgrade5;

import android.util.Xml;

import app.filedownload.UpgradeFile;
import app.log.AppLogger;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 安装包文件解析类
 *
 */
public class PackageParser {
    /**
     * TAG
     */
    public static final String TAG = "a";

    /**
     * 当前正在解析的子文件
     */
    public static UpgradeFile currentSubFile = null;

    /**
     * 关闭流
     *
     * @param inputStream inputStream
     * @param parser xmlPullParser
     */
    public static void closeQuietly(InputStream inputStream, XmlPullParser parser) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                AppLogger.info(TAG, e.getMessage());
            }
        }
        // XmlPullParser itself has no close method, so the parser is closed only when its
        // implementation happens to be Closeable.
        if (parser != null && parser instanceof Closeable) {
            try {
                ((Closeable) parser).close();
            } catch (IOException e) {
                AppLogger.info(TAG, e.getMessage());
            }
        }
    }

    /**
     * 解析安装包文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @return 解析后的包信息
     */
    public static PackageInfo2 parse(String filePath, String fileName) {
        PackageInfo2 packageInfo = null;
        FileInputStream stream = null;
        XmlPullParser parser = null;
        currentSubFile = null;
        try {
            // The path is plain concatenation, so filePath must already end with a separator. For
            // example, "/data/pkg/" plus "PackageDescription.xml" gives a valid path. filePath
            // also becomes each sub-file's base path.
            stream = new FileInputStream(filePath + fileName);
            parser = Xml.newPullParser();
            parser.setInput(stream, "utf-8");

            // The value 1 is XmlPullParser.END_DOCUMENT, so the loop runs through every event
            // until the document ends.
            for (int type = parser.getEventType(); type != 1; type = parser.next()) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the first event, so packageInfo exists before any tag
                        // is handled.
                        packageInfo = new PackageInfo2();
                        break;
                    case XmlPullParser.START_TAG:
                        parseElement(parser, packageInfo, filePath);
                        break;
                    case XmlPullParser.END_TAG:
                        if ("File".equals(parser.getName())) {
                            addSubFile(packageInfo);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            AppLogger.info(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            AppLogger.info(TAG, "Invalid file");
        } catch (IOException e) {
            AppLogger.info(TAG, e.getMessage());
        } finally {
            closeQuietly(stream, parser);
        }

        // Returns null if the file cannot be opened. If a parse error occurs partway through, it
        // returns the partly filled object, holding only the sub-files closed before the error.
        return packageInfo;
    }

    /**
     * 处理解析当前元素
     *
     * @param parser 需要解析的标签
     * @param packageInfo 返回的包信息
     * @param filePath 文件路径，主要解析包信息时使用
     */
    public static void parseElement(XmlPullParser parser, PackageInfo2 packageInfo, String filePath) {
        try {
            if ("Release".equals(parser.getName())) {
                parseAttributes(parser, packageInfo);
            } else if ("File".equals(parser.getName())) {
                currentSubFile = new UpgradeFile();
                currentSubFile.setBasePath(filePath);
            } else if (currentSubFile != null) {
                // nextText reads the element's text and moves to its end tag, so child elements of
                // a File are expected to hold text only. Tags other than Release that appear
                // outside any File are ignored.
                currentSubFile.applyProperty(parser.getName(), parser.nextText());
            }
        } catch (XmlPullParserException e) {
            AppLogger.info(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            AppLogger.info(TAG, "xmlPullParserEndTag invalid file");
        } catch (IOException e) {
            AppLogger.info(TAG, "xmlPullParserEndTag IOException");
        }
    }

    /**
     * 给packageInfo添加子文件结构
     *
     * @param packageInfo 包信息实体类
     */
    public static void addSubFile(PackageInfo2 packageInfo) {
        // With no package object, the pending sub-file is kept rather than cleared.
        if (packageInfo == null) {
            return;
        }
  
        if (currentSubFile != null) {
            packageInfo.getSubFiles().add(currentSubFile);
        }
        // Cleared so that child tags after this File are not applied to it.
        currentSubFile = null;
    }

    /**
     * 解析属性
     *
     * @param parser  xmlPullParser Object
     * @param packageInfo 包信息对象
     */
    public static void parseAttributes(XmlPullParser parser, PackageInfo2 packageInfo) {
        // Every attribute is forwarded, and PackageInfo2.parseAttribute ignores any key it does
        // not recognize.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (packageInfo != null) {
                packageInfo.parseAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }
    }
}

/*
 * Reads a UPM resource XML document into InfoNode items through SAX. The Root element starts the
 * list. Each Item element creates a node from its id and name attributes and tags it with the
 * language given to the constructor. The node is appended when the Item closes. Unlike the other
 * handlers, it does not use reflective field mapping, and it ignores every other element.
 */
package app.xml;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.LanguageType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.device.xml.model.InfoNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import app.log.AppLogger;

/**
 * UPM标准文件解析，资源
 *
 */
public class ResourceParser extends BaseXmlHandler {
    public static final String TAG = "ResourceHandler";

    public static final String TAG_ROOT = "Root";

    public static final String TAG_ITEM = "Item";

    public static final String ATTR_ID = "id";

    public static final String ATTR_NAME = "name";

    public ArrayList<InfoNode> resourceItems;

    public InfoNode currentItem;

    /**
     * Applied to every item this instance parses, so one parser handles resources for a single
     * language.
     */
    public final LanguageType language;

    public ResourceParser(LanguageType language, @NonNull Map<Class, Map<String, Field>> fieldCache) {
        super(fieldCache);
        this.language = language;
    }

    /**
     * endElement
     *
     * @param uri       命名空间
     * @param localName 标签名
     * @param qName     标签前缀 + 标签名
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equalsIgnoreCase(TAG_ITEM)) {
            // Requires Root to have started first; otherwise resourceItems is still null. An Item
            // without id or name is still added, with those values null.
            resourceItems.add(currentItem);
        }
    }

    /**
     * On a parse error, the failure is logged and the items read up to that point are returned.
     * The result is null if Root was never reached.
     */
    public List<InfoNode> parseResources(InputStream is) {
        try {
            SAXParserFactory saxParserFactory = createSaxParserFactory();
            SAXParser saxParser = saxParserFactory.newSAXParser();
            saxParser.parse(is, this);
        } catch (ParserConfigurationException | IOException | SAXException e) {
            AppLogger.error(TAG, "Get resourceBeans failed ", e.getMessage());
        }
        return resourceItems;
    }

    /**
     * startElement
     *
     * @param uri        命名空间
     * @param localName  标签名
     * @param qName      标签前缀 + 标签名
     * @param attributes 当前节点所有属性
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equalsIgnoreCase(TAG_ROOT)) {
            // Every Root start creates a fresh list, so items from an earlier Root in the same
            // stream are discarded.
            resourceItems = new ArrayList<>();
        } else if (qName.equalsIgnoreCase(TAG_ITEM)) {
            currentItem = new InfoNode();
            // Attributes that are absent are stored as null; the node is not rejected.
            currentItem.setId(attributes.getValue(ATTR_ID));
            currentItem.setName(attributes.getValue(ATTR_NAME));
            currentItem.setLanguage(language);
        }
    }
}

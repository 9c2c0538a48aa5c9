/*
 * Reads a UPM device-type XML document into a single DeviceTypeData object. The DeviceTypeInfo
 * element creates that object. Every later element is written, by reflection, into its annotated
 * fields through the element's "value" attribute. No endElement handling is needed, because
 * nothing is collected or filtered.
 */
package app.xml;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.device.xml.model.DeviceTypeData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import app.log.AppLogger;

/**
 * UPM标准文件解析，设备类型信息
 *
 */
public class DeviceTypeInfoParser extends BaseXmlHandler {
    public static final String TAG = "DeviceTypeInfoHandler";

    public static final String TAG_DEVICE_TYPE_INFO = "DeviceTypeInfo";

    /**
     * 设备类型信息
     */
    public DeviceTypeData deviceTypeInfo;

    public DeviceTypeInfoParser(@NonNull Map<Class, Map<String, Field>> fieldCache) {
        super(fieldCache);
    }

    /**
     * Parse failures are logged only. The object built so far is returned, or null if
     * DeviceTypeInfo never started.
     */
    public DeviceTypeData parseDeviceTypeInfo(InputStream is) {
        try {
            SAXParserFactory saxParserFactory = createSaxParserFactory();
            SAXParser saxParser = saxParserFactory.newSAXParser();
            saxParser.parse(is, this);
        } catch (ParserConfigurationException | IOException | SAXException e) {
            AppLogger.error(TAG, "Get alarmSignals failed ", e.getMessage());
        }
        return deviceTypeInfo;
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
        if (qName.equalsIgnoreCase(TAG_DEVICE_TYPE_INFO)) {
            // If several DeviceTypeInfo elements occur, each replaces the previous object, so only
            // the last one is returned.
            deviceTypeInfo = new DeviceTypeData();
        } else {
            // Elements seen before DeviceTypeInfo have no target object and are skipped by
            // setAttribute.
            setAttribute(qName, attributes, deviceTypeInfo);
        }
    }
}

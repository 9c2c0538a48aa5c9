/*
 * Collects SampSignal objects from a UPM XML document through SAX. A BasicSignalInfo element
 * starts the list, and each Counter element opens a new SampSignal. Other elements are copied, by
 * reflection, into the open signal's annotated fields. When a Counter closes, the signal is kept
 * only if its display flag is empty or has STATUS_FLAG set. The list and current sample live on
 * the instance, so one parse should run at a time per instance.
 */
package app.xml;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.device.xml.model.SampSignal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import app.log.AppLogger;

/**
 * UPM标准文件解析，采样信号点
 *
 */
public class SampSignalParser extends BaseXmlHandler {
    public static final String TAG = "SampSignalHandler";

    public ArrayList<SampSignal> sampSignals;

    public SampSignal currentSamp;

    public SampSignalParser(@NonNull Map<Class, Map<String, Field>> fieldCache) {
        super(fieldCache);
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
        // A Counter ending before BasicSignalInfo started would find sampSignals still null.
        if (qName.equalsIgnoreCase("Counter")) {
            String displayFlag = currentSamp.getDisplayFlag();
            AppLogger.info(TAG, "endElement ,displayFlag =  ", displayFlag);
            if (TextUtils.isEmpty(displayFlag)) {
                sampSignals.add(currentSamp);
                return;
            }
            // For example, "768" (0x300) gives 768 & 0x200 = 512, so the signal is kept. "128"
            // gives 0, so it is logged and left out.
            int flag = Kits.parseInt(displayFlag);
            int status = flag & STATUS_FLAG;
            AppLogger.info(TAG, "endElement ,status =  ", status);
            if (status != 0) {
                sampSignals.add(currentSamp);
            } else {
                AppLogger.error(TAG, "endElement ,& Operation is 0, flag = ", flag);
            }
        }
    }

    /**
     * Exceptions are only logged. The return value is null when BasicSignalInfo never started, and
     * otherwise holds the samples accepted so far.
     */
    public List<SampSignal> parseSampSignals(InputStream is) {
        try {
            SAXParserFactory saxParserFactory = createSaxParserFactory();
            SAXParser saxParser = saxParserFactory.newSAXParser();
            saxParser.parse(is, this);
        } catch (ParserConfigurationException | IOException | SAXException e) {
            AppLogger.error(TAG, "Get sampSignals failed ", e.getMessage());
        }
        return sampSignals;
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
        if (qName.equalsIgnoreCase("BasicSignalInfo")) {
            // The list is recreated at each BasicSignalInfo, so earlier samples in the stream are
            // lost.
            sampSignals = new ArrayList<>();
        } else if (qName.equalsIgnoreCase("Counter")) {
            currentSamp = new SampSignal();
        } else {
            // Tags outside any Counter reach setAttribute with a null sample and are ignored.
            setAttribute(qName, attributes, currentSamp);
        }
    }
}

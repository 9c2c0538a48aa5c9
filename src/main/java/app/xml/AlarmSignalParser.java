/*
 * Streams a UPM alarm-signal XML document through SAX and collects AlarmSignal objects.
 * startElement opens new objects and keeps them in the current* fields. endElement links those
 * objects upward: a reason goes into the reason detail, and the detail goes onto the alarm. When
 * an Alarm closes, it is kept only if its display flag passes the STATUS_FLAG test. Any other
 * element is mapped, by reflection, onto the open alarm's annotated fields. The handler keeps this
 * state between calls, so each instance should parse one stream at a time.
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

import app.device.xml.model.AlarmReason;
import app.device.xml.model.AlarmReasonDetail;
import app.device.xml.model.AlarmSignal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import app.log.AppLogger;

/**
 * UPM标准文件解析，告警信号点
 *
 */
public class AlarmSignalParser extends BaseXmlHandler {
    public static final String TAG_HANDLER = "AlarmSignalHandler";

    public static final String TAG_SIGNAL_INFO = "AlarmSignalInfo";

    public static final String TAG_ALARM = "Alarm";

    public static final String TAG_REASON_DETAIL = "AlarmReasonDetailInfo";

    public static final String TAG_REASON = "AlarmReason";

    public static final String ATTR_CODE = "code";

    public static final String ATTR_RES_ID = "resID";

    public static final String TAG_SUB_REASON = "AlarmSubReason";

    public static final String ATTR_INDEX = "index";

    public static final String ATTR_SUB_REASON_RES_ID = "subReasonResID";

    public static final String ATTR_SUB_REASON_REPAIR_RES_ID = "subReasonRepairResID";

    /**
     * 告警信号点数组
     */
    public ArrayList<AlarmSignal> alarmSignals;

    /**
     * 当前解析告警信息
     */
    public AlarmSignal currentAlarm;

    /**
     * 告警原因细节信息
     */
    public AlarmReasonDetail currentReasonDetail;

    /**
     * 告警原因信息
     */
    public AlarmReason currentReason;

    public AlarmSignalParser(@NonNull Map<Class, Map<String, Field>> fieldCache) {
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
        // Filters alarms by display flag. An empty or missing flag keeps the alarm. Otherwise the
        // parsed value is ANDed with STATUS_FLAG (0x200 = 512). For example, "512" gives 512 & 512
        // = 512, so the alarm is kept. "513" also gives 512 and is kept. "1" gives 0, so the alarm
        // is logged and dropped.
        if (qName.equalsIgnoreCase(TAG_ALARM)) {
            String displayFlag = currentAlarm.getDisplayFlag();
            AppLogger.info(TAG_HANDLER, "endElement , displayFlag =  ", displayFlag);
            if (TextUtils.isEmpty(displayFlag)) {
                alarmSignals.add(currentAlarm);
                return;
            }
            int flag = Kits.parseInt(displayFlag);
            int status = flag & STATUS_FLAG;
            AppLogger.info(TAG_HANDLER, "endElement , status =  ", status);
            if (status != 0) {
                alarmSignals.add(currentAlarm);
            } else {
                AppLogger.error(TAG_HANDLER, "endElement , & Operation is 0, flag = ", flag);
            }
        } else if (qName.equalsIgnoreCase(TAG_REASON_DETAIL)) {
            // Runs when the detail element closes, after all of its AlarmReason children have been
            // added at their own end tags. The alarm therefore receives a fully built detail.
            currentAlarm.setReasonDetail(currentReasonDetail);
        } else if (qName.equalsIgnoreCase(TAG_REASON)) {
            // Requires an enclosing AlarmReasonDetailInfo to have started. Without it,
            // currentReasonDetail is null, or it still holds a detail belonging to an earlier
            // alarm.
            currentReasonDetail.getReasons().add(currentReason);
        }
    }

    /**
     * 创建告警原因
     *
     * @param attributes 当前标签下的属性
     * @return 告警原因
     */
    public final AlarmReason createReason(Attributes attributes) {
        AlarmReason reason = new AlarmReason();
        String code = attributes.getValue(ATTR_CODE);
        String resId = attributes.getValue(ATTR_RES_ID);
        reason.code = code;
        reason.resId = resId;
        // Starts with an empty sub-reason list, so the AlarmSubReason elements that follow can be
        // appended without a null check.
        reason.subReasons = new ArrayList<>();
        return reason;
    }

    /**
     * 创建告警原因细节
     *
     * @return 告警原因细节信息
     */
    public final AlarmReasonDetail createReasonDetail() {
        AlarmReasonDetail reasonDetail = new AlarmReasonDetail();
        // Starts with an empty reasons list, ready for endElement to append each closing
        // AlarmReason.
        reasonDetail.reasons = new ArrayList<>();
        return reasonDetail;
    }

    /**
     * 创建告警子原因
     *
     * @param attributes 当前标签下的属性
     * @return 告警子原因
     */
    public final AlarmReason.AlarmSubReason createSubReason(Attributes attributes) {
        // Each attribute that is absent stays null on the sub-reason; no defaults are applied.
        String index = attributes.getValue(ATTR_INDEX);
        String resId = attributes.getValue(ATTR_SUB_REASON_RES_ID);
        String repairResId = attributes.getValue(ATTR_SUB_REASON_REPAIR_RES_ID);
        AlarmReason.AlarmSubReason subReason = new AlarmReason.AlarmSubReason();
        subReason.index = index;
        subReason.resId = resId;
        subReason.repairResId = repairResId;
        return subReason;
    }

    /**
     * Parse errors are only logged. The result is whatever was collected before the failure, or
     * null if AlarmSignalInfo never started. Runtime exceptions raised inside the callbacks are
     * not caught here.
     */
    public List<AlarmSignal> parseAlarmSignals(InputStream is) {
        try {
            SAXParserFactory saxParserFactory = createSaxParserFactory();
            SAXParser saxParser = saxParserFactory.newSAXParser();
            saxParser.parse(is, this);
        } catch (ParserConfigurationException | IOException | SAXException e) {
            AppLogger.error(TAG_HANDLER, "Get alarmSignals failed ", e.getMessage());
        }
        return alarmSignals;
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
        if (qName.equalsIgnoreCase(TAG_SIGNAL_INFO)) {
            // Starts a new list each time AlarmSignalInfo begins, which discards anything
            // collected under an earlier root.
            alarmSignals = new ArrayList<>();
        } else if (qName.equalsIgnoreCase(TAG_ALARM)) {
            currentAlarm = new AlarmSignal();
        } else if (qName.equalsIgnoreCase(TAG_REASON_DETAIL)) {
            currentReasonDetail = createReasonDetail();
        } else if (qName.equalsIgnoreCase(TAG_REASON)) {
            currentReason = createReason(attributes);
        } else if (qName.equalsIgnoreCase(TAG_SUB_REASON)) {
            // Sub-reasons attach to the most recently started AlarmReason, so they must sit inside
            // one.
            currentReason.getSubReasons().add(createSubReason(attributes));
        } else {
            // Any other tag, including tags nested in reason elements, is treated as a property of
            // the open alarm. Before the first Alarm starts, currentAlarm is null and setAttribute
            // ignores the tag.
            setAttribute(qName, attributes, currentAlarm);
        }
    }
}

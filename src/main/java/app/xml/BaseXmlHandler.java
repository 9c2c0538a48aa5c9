/*
 * Base for the UPM XML handlers: it supplies a SAXParserFactory with configured features and a
 * reflective setter. For each element, setAttribute looks up the field whose FieldAnnotation value
 * equals the element name. It then writes that element's "value" attribute into the field. Field
 * maps are built once per class and kept in a cache passed in by the caller, which several
 * handlers can share. Subclasses decide which object is current and pass it to setAttribute.
 */
package app.xml;

import androidx.annotation.NonNull;

import app.iot.signal.DocumentFeatureLoader;

import com.velrotia.app.platform.common.DocumentBean;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import app.device.xml.model.FieldAnnotation;

import org.xml.sax.Attributes;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

import app.log.AppLogger;

/**
 * UPM标准文件解析基类
 *
 */
public class BaseXmlHandler extends DefaultHandler {
    public static final String TAG = "BaseHandler";

    /**
     * 系统信号点在xml中属性变量名(&标志)
     */
    public static final int STATUS_FLAG = 0x00200;

    /**
     * Keyed by model class, mapping each annotation value to its Field. It is filled lazily by
     * findField and never cleared here.
     */
    public final Map<Class, Map<String, Field>> fieldCache;

    public BaseXmlHandler(@NonNull Map<Class, Map<String, Field>> fieldCache) {
        this.fieldCache = fieldCache;
    }

    /**
     * Return a map of all fields in the given {@code clazz} that
     * are annotated with {@link FieldAnnotation}.
     *
     * @param clazz The type to inspect.
     * @return A mapping of annotation value -&gt; Field.
     */
    public static Map getAnnotatedFields(Class<?> clazz) {
        return buildFieldMap(clazz);
    }

    /**
     * Returns null only because PrivilegedAction requires a result value. The useful effect is
     * setAccessible(true), which lets private annotated fields be written later.
     */
    public static Object makeAccessible(Field field) {
        field.setAccessible(true);
        return null;
    }

    /**
     * 建立信号点map集合
     *
     * @param clazz 类名
     * @return 返回信号点map集合
     */
    public static Map buildFieldMap(Class<?> clazz) {
        // getDeclaredFields covers only fields declared on clazz itself, so annotated fields
        // inherited from a superclass are not mapped. If two fields share one annotation value,
        // the later one replaces the earlier in the map.
        Field[] fields = clazz.getDeclaredFields();
        Map<String, Field> fieldMap = new HashMap<>();
        for (Field field : fields) {
            FieldAnnotation lpsField = field.getAnnotation(FieldAnnotation.class);
            if (lpsField == null) {
                continue;
            }

            AccessController.doPrivileged((PrivilegedAction<Object>) () -> makeAccessible(field));
            fieldMap.put(lpsField.value(), field);
        }
        return fieldMap;
    }

    /**
     * 获取SAXParserFactory实例
     *
     * @return SAXParserFactory实例
     */
    public SAXParserFactory createSaxParserFactory() {
        // The three feature names come from DocumentFeatureLoader. The first is turned on and the
        // other two off. If any setFeature call fails, the remaining ones are skipped, and the
        // factory is still returned with only the settings applied so far.
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        try {
            DocumentBean documentBean = DocumentFeatureLoader.loadDocumentFeature();
            saxParserFactory.setFeature(documentBean.getDoctype(), true);
            saxParserFactory.setFeature(documentBean.getGeneral(), false);
            saxParserFactory.setFeature(documentBean.getParameter(), false);
        } catch (SAXNotSupportedException | SAXNotRecognizedException
                | ParserConfigurationException e) {
            AppLogger.error(TAG, "SAXParserFactory setFeature error");
        }
        return saxParserFactory;
    }

    /**
     * computeIfAbsent builds a class's map on first use only. The lookup by qName is
     * case-sensitive, unlike the equalsIgnoreCase tag checks in the subclasses.
     */
    public final Field findField(String qName, Class<?> itemClazz) {
        // 通过注解Map<String,Field>获取域
        return (Field) this.fieldCache.computeIfAbsent(itemClazz, new FieldCacheLoader()).get(qName);
    }

    /**
     * Does nothing when no object is open yet or the tag has no annotated field. Field.set stores
     * a String, so every annotated field must accept a String; otherwise it throws
     * IllegalArgumentException, which is not caught here.
     */
    public void setAttribute(String qName, Attributes attributes, Object obj) {
        if (obj == null) {
            return;
        }
        Field field = findField(qName, obj.getClass());
        if (field == null) {
            return;
        }
        try {
            // A missing "value" attribute writes null into the field.
            field.set(obj, attributes.getValue("value"));
        } catch (IllegalAccessException e) {
            AppLogger.error(TAG, "Set attribute value exception: ", e.getMessage());
        }
    }
}

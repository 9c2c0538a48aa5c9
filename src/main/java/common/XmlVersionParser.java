package common;

import android.util.Xml;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a charge firmware version file (the app's local.xml or the downloaded invert.xml):
 *
 * <pre>
 * &lt;versions&gt;
 *   &lt;Xmlversion&gt;3&lt;/Xmlversion&gt;
 *   &lt;packageSize&gt;12MB&lt;/packageSize&gt;
 *   &lt;Europe_Charge dirname="..." newVersion="V100R022C10SPC100" offeringName="..." houpSupport="false"&gt;
 *     &lt;rule&gt;...&lt;/rule&gt; &lt;blackList&gt;...&lt;/blackList&gt; &lt;mustUpgrade&gt;...&lt;/mustUpgrade&gt;
 *     &lt;fileSize&gt;10MB&lt;/fileSize&gt; &lt;supportUrl&gt;...&lt;/supportUrl&gt;
 *   &lt;/Europe_Charge&gt;
 * &lt;/versions&gt;
 * </pre>
 *
 * Each product element becomes an UpgradeVersionInfo under its tag name; its attributes and child
 * texts fill the fields of the same name. The file's version and package size go to
 * UpgradeVersionInfo's shared values.
 */
public class XmlVersionParser {
    private final InputStream in;

    public XmlVersionParser(InputStream in) {
        this.in = in;
    }

    public HashMap<String, UpgradeVersionInfo> parse() throws IOException, XmlPullParserException {
        HashMap<String, UpgradeVersionInfo> versions = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        String product = null;
        Map<String, String> fields = new HashMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                if ("Xmlversion".equals(parser.getName())) {
                    UpgradeVersionInfo.setXmlVersion(parser.nextText());
                } else if ("packageSize".equals(parser.getName())) {
                    UpgradeVersionInfo.setChargePackageSize(parser.nextText());
                } else {
                    product = parser.getName();
                    fields.clear();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        fields.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                }
            } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3 && product != null) {
                fields.put(parser.getName(), parser.nextText());
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 2 && product != null) {
                versions.put(product, JsonUtil.jsonToObject(UpgradeVersionInfo.class, JsonUtil.objectToJson(fields)));
                product = null;
            }
        }
        return versions;
    }
}

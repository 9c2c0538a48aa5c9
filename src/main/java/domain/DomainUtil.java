/*
 * Classifies device nodes by their moc id and node type strings. resolveMocId replaces the unknown
 * id "-1" with a UPS id inferred from the node type, getDomain maps a node type to a domain name,
 * and the boolean checks test for known, FusionModulePower or UPS nodes. The only shared state is
 * the static NODE_DOMAIN_MAP, filled once in the static initializer and read by getDomain and
 * isKnownNodeType; it is public and mutable, so an entry added elsewhere changes both results.
 */
package domain;

import android.text.TextUtils;

import com.velrotia.app.base.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.log.AppLogger;

/**
 * domain解析util
 *
 */
public class DomainUtil {
    public static final String TAG = "DomainUtil";

    public static final String MOC_ID_MODBUS_DOMAIN = "50205";
    public static final String MOC_ID_UPS2000 = "50408";
    public static final String MOC_ID_UPS5000 = "50400";
    public static final String MOC_ID_UPS_BIN = "50401";
    public static final String NODE_TYPE_MODBUS = "MODBUS";
    public static final String NODE_TYPE_BIN = "Bin";
    public static final String NODE_TYPE_UPS2000 = "UPS2000";
    public static final String NODE_TYPE_UPS5000 = "UPS5000";
    /**
     * Marks a moc id that is not known; resolveMocId, isUpsMarkerDomain and isUpsDomain all
     * compare against it.
     */
    public static final String MOC_ID_UNKNOWN = "-1";
    /**
     * Matched as a literal substring, braces included, not as a pattern.
     */
    public static final String UPS_MARKER = "{UPS}";

    public static final String MODBUS_UPS_DOMAIN = "modbus_ups";
    public static final String SITE_DOMAIN = "site";

    /**
     * Keys are exact, case-sensitive node types; looked up by getDomain and isKnownNodeType.
     */
    public static final Map<String, String> NODE_DOMAIN_MAP = new HashMap<>();

    static {
        // Several keys share a domain, e.g. FusionModule, FusionModule2000 and FusionModuleGeneral
        // all give fm2000.
        NODE_DOMAIN_MAP.put("FusionModule", "fm2000");
        NODE_DOMAIN_MAP.put("FusionModule800", "fm800");
        NODE_DOMAIN_MAP.put("FusionModule2000", "fm2000");
        NODE_DOMAIN_MAP.put("FusionModule1000B", "fm1000a");
        NODE_DOMAIN_MAP.put("FusionModule1000A", "fm1000a");
        NODE_DOMAIN_MAP.put("FusionModule500", "fm500");
        NODE_DOMAIN_MAP.put("FusionModule5000", "fm500");
        NODE_DOMAIN_MAP.put("FusionModuleGeneral", "fm2000");
        // The two power node types that isFusionModulePower matches both map to uikit_fm_power.
        NODE_DOMAIN_MAP.put("{ifos}FusionPower", "uikit_fm_power");
        NODE_DOMAIN_MAP.put("FusionModulePower", "uikit_fm_power");
    }

    /**
     * 获取对应moc id
     *
     * @param mocId    moc id
     * @param nodeType 设备类型
     * @return moc id
     */
    public static String resolveMocId(String mocId, String nodeType) {
        // Starts from the input, so a null or known mocId is returned unchanged.
        String resolvedMocId = mocId;
        // Only an exact "-1" is replaced, and only when StringUtils.isNullSting reports false for
        // nodeType.
        if (MOC_ID_UNKNOWN.equals(mocId) && !StringUtils.isNullSting(nodeType)) {
            // UPS2000 is tested first, so a type containing both names resolves to "50408";
            // "UPS5000-A" gives "50400", and "-1" with "Router" stays "-1".
            if (nodeType.contains(NODE_TYPE_UPS2000)) {
                resolvedMocId = MOC_ID_UPS2000;
            } else if (nodeType.contains(NODE_TYPE_UPS5000)) {
                resolvedMocId = MOC_ID_UPS5000;
            }
        }
        return resolvedMocId;
    }

    /**
     * 根据nodetype获取domain
     *
     * @param nodeType 子设备nodetype
     * @return domain
     */
    public static String getDomain(String nodeType) {
        // Substring tests run before the map lookup, so "{UPS}Foo" or "X_MODBUS" returns
        // modbus_ups without consulting NODE_DOMAIN_MAP.
        if (!StringUtils.isEmptySting(nodeType)
            && (nodeType.contains(NODE_TYPE_MODBUS) || nodeType.contains(UPS_MARKER))) {
            return MODBUS_UPS_DOMAIN;
        }

        // Unlisted types fall back to site, e.g. "Router" gives site while "FusionModule800" gives
        // fm800.
        return NODE_DOMAIN_MAP.getOrDefault(nodeType, SITE_DOMAIN);
    }

    /**
     * 判断是已知node type
     *
     * @param nodeType 节点类型
     * @return 是/否
     */
    public static boolean isKnownNodeType(String nodeType) {
        // Exact, case-sensitive key match, unlike isFusionModulePower: "fusionmodulepower" is not
        // known here but passes that check.
        return !TextUtils.isEmpty(nodeType) && NODE_DOMAIN_MAP.containsKey(nodeType);
    }

    /**
     * 判断nodetype是否是FusionModulePower类型
     *
     * @param nodeType nodetype
     * @return true/false
     */
    public static boolean isFusionModulePower(String nodeType) {
        // The constant is on the left, so a null nodeType returns false instead of throwing.
        return "FusionModulePower".equalsIgnoreCase(nodeType) || "{ifos}FusionPower".equalsIgnoreCase(nodeType);
    }

    /**
     * 是否为ups设备
     *
     * @param mocId    moc id
     * @param nodeType 设备类型
     * @return true or not
     */
    public static boolean isUpsMarkerDomain(String mocId, String nodeType) {
        // All three conditions are required: ("-1", "{UPS}X") is true, but ("50400", "{UPS}X") is
        // false, and a null nodeType returns false.
        return nodeType != null && nodeType.contains(UPS_MARKER) && MOC_ID_UNKNOWN.equals(mocId);
    }

    /**
     * 判断是否是 UPS moc id {"50400", "50401", "50408"}
     *
     * @param mocId    moc id
     * @param nodeType node type
     * @return true or not
     */
    public static boolean isUpsMocDomain(String mocId, String nodeType) {
        // nodeType must only be non-empty, its content is ignored; just the three UPS ids count
        // here, so the MODBUS id "50205" gives false.
        return !TextUtils.isEmpty(mocId) && !TextUtils.isEmpty(nodeType)
            && (MOC_ID_UPS2000.equals(mocId) || MOC_ID_UPS5000.equals(mocId) || MOC_ID_UPS_BIN.equals(mocId));
    }

    /**
     * 判断是否是UPS设备
     *
     * @param mocId    moc id
     * @param nodeType node type
     * @return true:是UPS
     */
    public static boolean isUpsDomain(String mocId, String nodeType) {
        // Null or empty input on either side gives false before any substring test runs.
        if (TextUtils.isEmpty(mocId) || TextUtils.isEmpty(nodeType)) {
            return false;
        }
        // MODBUS或Bin节点下的UPS moc id
        if ((MOC_ID_MODBUS_DOMAIN.equals(mocId) || MOC_ID_UPS2000.equals(mocId) || MOC_ID_UPS5000.equals(mocId)
            || MOC_ID_UPS_BIN.equals(mocId)) && (nodeType.contains(NODE_TYPE_MODBUS)
            || nodeType.contains(NODE_TYPE_BIN))) {
            // Reached for any of the four ids under a type containing MODBUS or Bin, e.g.
            // ("50205", "MODBUS_1") or ("50400", "Bin1"); the test is case-sensitive, so "bin"
            // does not match.
            return true;
        }

        // moc id 未知时按UPS的nodetype兜底
        if (nodeType.contains(UPS_MARKER) && MOC_ID_UNKNOWN.equals(mocId) && !nodeType.contains(NODE_TYPE_BIN)) {
            // Logs the fallback because the moc id is the unknown "-1"; a type containing Bin is
            // excluded, so ("-1", "{UPS}Bin") returns false.
            AppLogger.info(TAG, "isUPSDomain:ABNORMAL MOC ID");
            return true;
        }
        // Every other combination is not UPS, e.g. ("50400", "Router") or ("12345", "MODBUS").
        return false;
    }
}

/*
 * Describes one equipment node: type id, name, node id, signal type, address, model, protocol and
 * a count, plus a parameter map keyed by name. isValid requires only the type id, the signal type
 * and the node id. getBaudrate and getDefaultPort each read a colon-separated string from paraMap
 * and use its first segment.
 */
package app.configuration.deviceport;

import android.text.TextUtils;
import android.util.Pair;

import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;

import java.util.LinkedHashMap;
import java.util.Map;

public class EquipFindParaNode {
    public static final String TAG = "EquipFindParaNodeBean";

    private static final String PARA_BAUDRATE = "Baudrate";
    private static final String PARA_ADDR_RANGES = "AddrRanges";

    public String equipTypeId;

    public String equipName;

    public String nodeId;

    public String signalType;

    public int count = 0;

    public String deviceAddr;

    public String deviceModel;

    public String protocolType;

    /**
     * LinkedHashMap keeps the parameters in insertion order; getParaMap returns this same map, so
     * callers edit it in place.
     */
    public LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();

    /**
     * Address, model, protocol, name and count are not required for validity.
     */
    public boolean isValid() {
        return !Kits.isEmptySting(equipTypeId) && !Kits.isEmptySting(signalType) && !Kits.isEmptySting(nodeId);
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public String getSignalType() {
        return signalType;
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Map<String, String> getParaMap() {
        return paraMap;
    }

    /**
     * Takes the text before the first colon, so "A:B" gives "A". A missing or empty entry yields
     * an empty string rather than null.
     */
    public String getBaudrate() {
        String str = getParaMap().get(PARA_BAUDRATE);
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.split(":")[0];
    }

    public Pair<String, String> getDefaultPort() {
        String str = getParaMap().get(PARA_ADDR_RANGES);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // first range entry: a leading count, then the two port values
        String[] paramValues = str.split(":")[0].split(",");
        // A count of zero or less logs an error and returns null. A non-numeric count makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(paramValues[0]) > 0) {
            return new Pair<>(paramValues[1], paramValues[2]);
        }
        // Callers must handle null in two cases: when AddrRanges is absent and when its count is
        // not positive.
        AppLogger.error(TAG, "getDefaultPort == null : equipTypeId = " + equipTypeId);
        return null;
    }
}

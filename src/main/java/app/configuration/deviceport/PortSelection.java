/*
 * Holds one user port choice: the parsed node, its group, the item and linking param it resolved
 * to, an address range as strings, deviceId (filled from the node's baudrate) and protocol names.
 * The translator fills the fields while parsing or binding, checkParams reads them after isValid
 * passes, and buildSubmitBeans groups selections by node.
 */
package app.configuration.deviceport;

import com.velrotia.app.base.util.Kits;

import java.util.List;

public class PortSelection {

    /**
     * The translator compares this by reference to decide whether two selections come from the
     * same node.
     */
    public EquipFindParaNode portItem;

    public DevicePortGroup.PortParam typeEntry;

    /**
     * Kept as strings; the rules and the submit builder parse the range values and deviceId with
     * Integer.parseInt.
     */
    public String rangeEnd;
    public String deviceId;
    public String rangeStart;

    public DevicePortGroup deviceType;
    public DevicePortGroup.PortItem typeOption;

    public List<String> protocols;

    /**
     * Defaults to false; checkParams leaves disabled selections out of every rule.
     */
    public boolean disabled;

    /**
     * Copies references, so the copy shares its node, group, item, param and protocols list with
     * the original. disabled is not copied and starts as false.
     */
    public PortSelection copy() {
        PortSelection copy = new PortSelection();
        copy.portItem = portItem;
        copy.deviceType = deviceType;
        copy.typeOption = typeOption;
        copy.typeEntry = typeEntry;
        copy.protocols = protocols;
        copy.rangeStart = rangeStart;
        copy.rangeEnd = rangeEnd;
        copy.deviceId = deviceId;
        return copy;
    }

    public EquipFindParaNode getPortItem() {
        return portItem;
    }

    public void setPortItem(EquipFindParaNode portItem) {
        this.portItem = portItem;
    }

    public DevicePortGroup.PortParam getTypeEntry() {
        return typeEntry;
    }

    public void setTypeEntry(DevicePortGroup.PortParam typeEntry) {
        this.typeEntry = typeEntry;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(String rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    public DevicePortGroup getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DevicePortGroup deviceType) {
        this.deviceType = deviceType;
    }

    public DevicePortGroup.PortItem getTypeOption() {
        return typeOption;
    }

    public void setTypeOption(DevicePortGroup.PortItem typeOption) {
        this.typeOption = typeOption;
    }

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }


    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Needs all four references to be non-null and valid by their own checks, plus non-empty
     * deviceId, start and end strings. Protocols and disabled are not checked, and whether the
     * strings are numeric is left to the parsers.
     */
    public boolean isValid() {
        return portItem != null && portItem.isValid() && deviceType != null && deviceType.isValid()
            && typeOption != null && typeOption.isValid() && typeEntry != null && typeEntry.isValid()
            && !Kits.isEmptySting(deviceId) && !Kits.isEmptySting(rangeStart) && !Kits.isEmptySting(rangeEnd);
    }
}

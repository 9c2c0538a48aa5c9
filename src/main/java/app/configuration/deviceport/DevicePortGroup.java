/*
 * Serializable data holder for one group of device ports: a group id and name, a list of PortItem
 * entries and a list of PortParam entries. isValid checks the group first, then every item and
 * every parameter, and fails on the first null or invalid element. The view models in this package
 * read portParams to decide whether a group is listed, and compare groupId to match port
 * selections to a group.
 */
package app.configuration.deviceport;

import com.velrotia.app.base.util.Kits;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicePortGroup implements Serializable {
    /**
     * Fixed serial id; changing it makes groups serialized under the old id fail to deserialize.
     */
    public static final long serialVersionUID = -2742373172031711273L;

    /**
     * Initialised empty so isValid can loop over a fresh group; a group with no items passes that
     * loop.
     */
    public List<PortItem> portItems = new ArrayList<>();

    public List<PortParam> portParams = new ArrayList<>();

    /**
     * Required field: isValid rejects the group when Kits.isEmptySting reports this id as empty,
     * and selections are matched to a group by this id with equals.
     */
    public String groupId;

    public String groupName;

    public List<PortParam> getPortParams() {
        return portParams;
    }

    public void setPortParams(List<PortParam> portParams) {
        this.portParams = portParams;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<PortItem> getPortItems() {
        return portItems;
    }

    public void setPortItems(List<PortItem> portItems) {
        this.portItems = portItems;
    }

    /**
     * Checks run in this order: group id, each port item, then each parameter, and the first
     * failure returns false. Empty item and parameter lists both pass, so a group that has only an
     * id is valid.
     */
    public boolean isValid() {
        if (Kits.isEmptySting(groupId)) {
            return false;
        }
        for (PortItem portItem : portItems) {
            if (portItem == null || !portItem.isValid()) {
                return false;
            }
        }
        for (PortParam param: portParams) {
            if (param == null || !param.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * One item of the group; only itemId is required, and name, value and unit are never checked.
     */
    public static class PortItem implements Serializable{

        public static final long serialVersionUID = -811509188120088955L;

        public String itemId;

        public String itemName;
        public String itemValue;
        public String itemUnit;

        public String getItemValue() {
            return this.itemValue;
        }

        public String getItemUnit() {
            return this.itemUnit;
        }

        public String getItemId() {
            return this.itemId;
        }

        public String getItemName() {
            return this.itemName;
        }

        public void setItemValue(String v) {
            this.itemValue = v;
        }

        public void setItemUnit(String v) {
            this.itemUnit = v;
        }

        public void setItemId(String v) {
            this.itemId = v;
        }

        public void setItemName(String v) {
            this.itemName = v;
        }

        /**
         * Valid whenever itemId is non-empty, whatever the value and unit hold.
         */
        public boolean isValid() {
            return !Kits.isEmptySting(itemId);
        }
    }

    /**
     * One parameter of the group, with id, name, value, unit and an int type code.
     */
    public static class PortParam implements Serializable{
        public static final long serialVersionUID = 4685427342972418034L;

        public String paramId;

        public String paramName;

        public String paramValue;

        public String paramUnit;

        public int paramType;

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getParamUnit() {
            return paramUnit;
        }

        public void setParamUnit(String paramUnitL) {
            this.paramUnit = paramUnitL;
        }

        public int getParamType() {
            return paramType;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        public boolean isValid() {
            // Rejects a parameter only when both id and value are empty. For example, an empty id
            // with value "5" is still valid, and so is an id with no value.
            return !(Kits.isEmptySting(paramId) && Kits.isEmptySting(paramValue));
        }
    }
}

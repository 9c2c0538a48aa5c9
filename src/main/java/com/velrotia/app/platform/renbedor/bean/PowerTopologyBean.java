/*
 * Holds a parsed power topology as two lists, charging modules and energy routing boards, each
 * element a nested holder class. A ChargerBean owns a list of PortDetail entries for the link
 * ports it occupies, filled one at a time through addPortDetailToList. Each class has a toString
 * that embeds the toStrings of its parts, so printing the top bean prints the whole tree. The
 * outer lists are null until set, while a ChargerBean's port list starts empty.
 */
package com.velrotia.app.platform.renbedor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 功率拓扑图解析结果
 */
public class PowerTopologyBean {
    /**
     * Null until setChargerBeanList is called; the setter keeps the caller's list itself, so later
     * changes to it show through here.
     */
    private List<ChargerBean> chargerBeanList;

    private List<EnergyRoutingBoard> energyRoutingBoardList;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ChargerBean> getChargerBeanList() {
        return chargerBeanList;
    }

    public List<EnergyRoutingBoard> getEnergyRoutingBoardList() {
        return energyRoutingBoardList;
    }

    public void setChargerBeanList(List<ChargerBean> chargerBeanList) {
        this.chargerBeanList = chargerBeanList;
    }

    public void setEnergyRoutingBoardList(List<EnergyRoutingBoard> energyRoutingBoardList) {
        this.energyRoutingBoardList = energyRoutingBoardList;
    }

    @NonNull
    @Override
    public String toString() {
        // A list that was never set prints as "null" through string concatenation.
        return "PowerTopologyBean{" +
                "chargerBeanList=" + chargerBeanList +
                ", energyRoutingBoardList=" + energyRoutingBoardList +
                '}';
    }

    /**
     * 能量路由板
     */
    public static class EnergyRoutingBoard {
        /**
         * All three are strings, including portNumber, and start null.
         */
        private String deviceId;

        private String clkIndex;

        private String portNumber;

        public String getClkIndex() {
            return clkIndex;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getPortNumber() {
            return portNumber;
        }

        public void setClkIndex(String clkIndex) {
            this.clkIndex = clkIndex;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setPortNumber(String portNumber) {
            this.portNumber = portNumber;
        }

        @NonNull
        @Override
        public String toString() {
            return "EnergyRoutingBoard{" +
                    "deviceId='" + deviceId + '\'' +
                    ", clkIndex='" + clkIndex + '\'' +
                    ", portNumber='" + portNumber + '\'' +
                    '}';
        }
    }

    /**
     * 该充电器占用的link口详情
     */
    public static class PortDetail {
        /**
         * 板索引号
         */
        private String indexOfBoard = "";

        /**
         * 端口索引号
         */
        private String indexOfPort = "";

        /**
         * 端口属性
         */
        private String attrOfPort = "";

        /**
         * 链路状态：为0表示正常工作状态，为1表示异常工作状态
         */
        private String linkStatus = "0";

        /**
         * Fields start as empty strings and linkStatus as "0", the same value as
         * ChargerBean.LINK_OK, so a new entry reads as a normal link until setLinkStatus changes
         * it.
         */
        public String getAttrOfPort() {
            return attrOfPort;
        }

        public String getIndexOfBoard() {
            return indexOfBoard;
        }

        public String getIndexOfPort() {
            return indexOfPort;
        }

        public String getLinkStatus() {
            return linkStatus;
        }

        public void setAttrOfPort(String attrOfPort) {
            this.attrOfPort = attrOfPort;
        }

        public void setIndexOfBoard(String indexOfBoard) {
            this.indexOfBoard = indexOfBoard;
        }

        public void setIndexOfPort(String indexOfPort) {
            this.indexOfPort = indexOfPort;
        }

        public void setLinkStatus(String linkStatus) {
            this.linkStatus = linkStatus;
        }

        @NonNull
        @Override
        public String toString() {
            return "PortDetail{" +
                    "indexOfBoard='" + indexOfBoard + '\'' +
                    ", indexOfPort='" + indexOfPort + '\'' +
                    ", attrOfPort='" + attrOfPort + '\'' +
                    ", linkStatus='" + linkStatus + '\'' +
                    '}';
        }

        /**
         * Leaves every field at its initial value: three empty strings and linkStatus "0".
         */
        public PortDetail() {
        }

        /**
         * Sets the three position fields but not linkStatus, which stays "0"; passing null
         * replaces the empty-string defaults with null.
         */
        public PortDetail(String indexOfBoard, String indexOfPort, String attrOfPort) {
            this.indexOfBoard = indexOfBoard;
            this.indexOfPort = indexOfPort;
            this.attrOfPort = attrOfPort;
        }
    }

    /**
     * 充电模块详情
     */
    public static class ChargerBean {
        /**
         * 表示正常工作状态。
         */
        public static final String LINK_OK = "0";
        /**
         * 表示异常工作状态。
         */
        public static final String LINK_EXCEPTION = "1";

        private String chargerDeviceId;

        private String chargerNumber;
        /**
         * 充电模块属性
         */
        private String chargerAttributes;

        /**
         * The only numeric field; starts at 0.
         */
        private int circuitNumber;

        /**
         * Final and created with the bean, so it is never null; it grows only through
         * addPortDetailToList or through the list returned by getPortDetailList.
         */
        private final List<PortDetail> portDetailList = new ArrayList<>();

        /**
         * Appends in call order with no duplicate check, so adding the same port twice gives two
         * entries.
         */
        public void addPortDetailToList(PortDetail portDetail) {
            portDetailList.add(portDetail);
        }

        public String getChargerAttributes() {
            return chargerAttributes;
        }

        public String getChargerDeviceId() {
            return chargerDeviceId;
        }

        public String getChargerNumber() {
            return chargerNumber;
        }

        public int getCircuitNumber() {
            return circuitNumber;
        }

        /**
         * Hands out the live list, so callers can add or remove entries directly.
         */
        public List<PortDetail> getPortDetailList() {
            return portDetailList;
        }

        public void setChargerAttributes(String chargerAttributes) {
            this.chargerAttributes = chargerAttributes;
        }

        public void setChargerDeviceId(String chargerDeviceId) {
            this.chargerDeviceId = chargerDeviceId;
        }

        public void setChargerNumber(String chargerNumber) {
            this.chargerNumber = chargerNumber;
        }

        public void setCircuitNumber(int circuitNumber) {
            this.circuitNumber = circuitNumber;
        }

        @NonNull
        @Override
        public String toString() {
            // Includes portDetailList, so each PortDetail's own toString appears inside the
            // output.
            return "ChargerBean{" +
                    "chargerDeviceId='" + chargerDeviceId + '\'' +
                    ", chargerNumber='" + chargerNumber + '\'' +
                    ", chargerAttributes='" + chargerAttributes + '\'' +
                    ", circuitNumber=" + circuitNumber +
                    ", portDetailList=" + portDetailList +
                    '}';
        }
    }
}

/*
 * Plain data holder for a labelled signal of a piece of equipment: equipment, signal, device and
 * slot identifiers, a label value, and a list of child entries of the nested ChildElabelBean type.
 * Beyond getters, setters and toString it has no logic and enforces no relation between fields. An
 * unset String is null and an unset int is 0. The child list is kept by reference, so the setter
 * and getter share one list instance with the caller.
 */
package com.velrotia.app.base.bean;

import androidx.annotation.DrawableRes;

import java.util.List;

public class ElabelBean {

    private static final String TAG = "ElabelBean";

    private String equipId;

    private String equipName;

    private String sigId;

    private String sigName;

    private String devNo;

    // 标签值
    private String tipContent;

    private String equipFatherId;

    private String equipTypeId;

    private String parentSlotNo;

    /**
     * Integer kind code whose meaning is not defined here; it reads 0 until setDataType is called.
     */
    private int dataType;

    private String sigCategory2;

    /**
     * Stays null until setChildElabelBeanArrayList is called, so a reader must handle null as well
     * as an empty list.
     */
    private List<ChildElabelBean> childElabelBeanArrayList;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * children.
     */
    public List<ChildElabelBean> getChildElabelBeanArrayList() {
        return childElabelBeanArrayList;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getEquipFatherId() {
        return equipFatherId;
    }

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public String getParentSlotNo() {
        return parentSlotNo;
    }

    public String getSigCategory2() {
        return sigCategory2;
    }

    public String getSigId() {
        return sigId;
    }

    public String getSigName() {
        return sigName;
    }

    public String getTipContent() {
        return tipContent;
    }

    /**
     * Keeps the caller's list instance, not a copy, so later edits to that list show through this
     * bean.
     */
    public void setChildElabelBeanArrayList(List<ChildElabelBean> childElabelBeanArrayList) {
        this.childElabelBeanArrayList = childElabelBeanArrayList;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setEquipFatherId(String equipFatherId) {
        this.equipFatherId = equipFatherId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public void setParentSlotNo(String parentSlotNo) {
        this.parentSlotNo = parentSlotNo;
    }

    public void setSigCategory2(String sigCategory2) {
        this.sigCategory2 = sigCategory2;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    @Override
    public String toString() {
        // Leaves out TAG, dataType and sigCategory2. The child list is rendered by the list's own
        // toString, which prints each ChildElabelBean through its toString, or prints null when no
        // list is set.
        return "ElabelBean{"
                + "equipId='" + equipId + '\''
                + ", equipName='" + equipName + '\''
                + ", sigId='" + sigId + '\''
                + ", sigName='" + sigName + '\''
                + ", devNo='" + devNo + '\''
                + ", tipContent='" + tipContent + '\''
                + ", equipFatherId='" + equipFatherId + '\''
                + ", equipTypeId='" + equipTypeId
                + ", parentSlotNo='" + parentSlotNo
                + ", childElabelBeanArrayList=" + childElabelBeanArrayList
                + '}';
    }

    /**
     * Child entry that repeats most of the parent's identifying fields and adds a background
     * resource and the parent's tree name. It holds no reference to an ElabelBean, so its fields
     * change independently of any parent's.
     */
    public static class ChildElabelBean {
        private String equipId;

        private String equipName;

        // 标签值
        private String tipContent;

        private String sigId;

        private String sigName;

        /**
         * Drawable resource id; the annotation lets lint check values assigned to this field, and
         * it is 0 until setBackground runs.
         */
        @DrawableRes
        private int background;

        private String devNo;

        private String equipFatherId;

        private String equipTypeId;

        /**
         * Same kind code as the parent's dataType, stored separately and 0 until set.
         */
        private int dataType;

        /**
         * Parent tree node name kept as plain text; nothing here checks it against equipFatherId.
         */
        private String fatherTreeName;

        private String sigCategory2;

        public int getBackground() {
            return background;
        }

        public int getDataType() {
            return dataType;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getEquipFatherId() {
            return equipFatherId;
        }

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getEquipTypeId() {
            return equipTypeId;
        }

        public String getFatherTreeName() {
            return fatherTreeName;
        }

        public String getSigCategory2() {
            return sigCategory2;
        }

        public String getSigId() {
            return sigId;
        }

        public String getSigName() {
            return sigName;
        }

        public String getTipContent() {
            return tipContent;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setEquipFatherId(String equipFatherId) {
            this.equipFatherId = equipFatherId;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public void setEquipTypeId(String equipTypeId) {
            this.equipTypeId = equipTypeId;
        }

        public void setFatherTreeName(String fatherTreeName) {
            this.fatherTreeName = fatherTreeName;
        }

        public void setSigCategory2(String sigCategory2) {
            this.sigCategory2 = sigCategory2;
        }

        public void setSigId(String sigId) {
            this.sigId = sigId;
        }

        public void setSigName(String sigName) {
            this.sigName = sigName;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }

        @Override
        public String toString() {
            // Includes background and fatherTreeName but leaves out dataType and sigCategory2.
            return "ChildElabelBean{"
                    + "equipId='" + equipId + '\''
                    + ", equipName='" + equipName + '\''
                    + ", tipContent='" + tipContent + '\''
                    + ", sigId='" + sigId + '\''
                    + ", sigName='" + sigName + '\''
                    + ", background='" + background + '\''
                    + ", devNo='" + devNo + '\''
                    + ", equipFatherId='" + equipFatherId + '\''
                    + ", equipTypeId='" + equipTypeId
                    + "'fatherTreeName" + fatherTreeName
                    + '\'' + '}';
        }
    }
}

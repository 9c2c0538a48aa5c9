/*
 * Represents an imported configuration file as a three-level tree: a list of StepInfo steps, each
 * holding UnitInfo units, each holding ItemInfo check items. Steps and units carry Chinese,
 * English and Japanese titles, and items carry signal names in the same three languages along with
 * a check type and expression. Every level implements Serializable, and the nested classes are
 * static, so the whole tree can pass through Java serialization without an outer instance.
 */
package com.velrotia.app.platform.configmanager.bean;

import app.model2.ItemInfo;
import java.io.Serializable;
import java.util.List;

public class ImportedConfigFileInfo implements Serializable {
    /**
     * Null until set; the list's own runtime class must also be serializable for the tree to
     * serialize.
     */
    private List<StepInfo> stepInfoList;

    public List<StepInfo> getStepInfoList() {
        return stepInfoList;
    }

    public void setStepInfoList(List<StepInfo> stepInfoList) {
        this.stepInfoList = stepInfoList;
    }

    public static class StepInfo implements Serializable {
        /**
         * classType, languageValue and stepNumber are kept as unparsed strings.
         */
        private String classType;
        private String languageValue;
        private List<UnitInfo> unitInfoList;
        private String chTitle;
        private String enTitle;
        private String jaTitle;
        private String stepNumber;

        public String getClassType() {
            return classType;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public String getLanguageValue() {
            return languageValue;
        }

        public List<UnitInfo> getUnitInfoList() {
            return unitInfoList;
        }

        public void setUnitInfoList(List<UnitInfo> unitInfoList) {
            this.unitInfoList = unitInfoList;
        }

        public void setChTitle(String chTitle) {
            this.chTitle = chTitle;
        }

        public void setEnTitle(String enTitle) {
            this.enTitle = enTitle;
        }

        public void setJaTitle(String jaTitle) {
            this.jaTitle = jaTitle;
        }

        public void setStepNumber(String stepNumber) {
            this.stepNumber = stepNumber;
        }
    }

    /**
     * Within this class the name ItemInfo means this nested class, which shadows the imported
     * app.model2.ItemInfo, so UnitInfo's itemInfoList holds these entries.
     */
    public static class ItemInfo implements Serializable {
        private String chSigName;
        /**
         * checkType and checkExp are stored as text; nothing here evaluates the expression.
         */
        private String checkExp;
        private String checkType;
        /**
         * Each item carries its own deviceTypeId, separate from its unit's deviceType, and nothing
         * links the two.
         */
        private String deviceTypeId;
        private String enSigName;
        private String jaSigName;
        private String sigID;
        /**
         * photo and tips read false until their setters run.
         */
        private boolean photo;
        private boolean tips;
        private String sigType;

        public String getChSigName() {
            return chSigName;
        }

        public void setChSigName(String chSigName) {
            this.chSigName = chSigName;
        }

        public String getCheckExp() {
            return checkExp;
        }

        public void setCheckExp(String checkExp) {
            this.checkExp = checkExp;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getEnSigName() {
            return enSigName;
        }

        public void setEnSigName(String enSigName) {
            this.enSigName = enSigName;
        }

        public String getJaSigName() {
            return jaSigName;
        }

        public void setJaSigName(String jaSigName) {
            this.jaSigName = jaSigName;
        }

        public String getSigID() {
            return sigID;
        }

        public void setSigID(String sigID) {
            this.sigID = sigID;
        }

        public boolean isPhoto() {
            return photo;
        }

        public void setPhoto(boolean photo) {
            this.photo = photo;
        }

        public boolean isTips() {
            return tips;
        }

        public void setTips(boolean tips) {
            this.tips = tips;
        }

        public void setSigType(String sigType) {
            this.sigType = sigType;
        }
    }

    public static class UnitInfo implements Serializable {
        /**
         * devId and deviceType are plain strings, null until set; moreDevice reads false until
         * setMoreDevice is called.
         */
        private String devId;
        private String deviceType;
        /**
         * Holds this unit's items as the nested ItemInfo type; it is null until setItemInfoList
         * runs, and the given list is stored without copying.
         */
        private List<ItemInfo> itemInfoList;
        private String nameEn;
        private String nameZh;
        private String chTitle;
        private String enTitle;
        private String jaTitle;
        private boolean moreDevice;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public List<ItemInfo> getItemInfoList() {
            return itemInfoList;
        }

        public void setItemInfoList(List<ItemInfo> itemInfoList) {
            this.itemInfoList = itemInfoList;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setChTitle(String chTitle) {
            this.chTitle = chTitle;
        }

        public void setEnTitle(String enTitle) {
            this.enTitle = enTitle;
        }

        public void setJaTitle(String jaTitle) {
            this.jaTitle = jaTitle;
        }

        public void setMoreDevice(boolean moreDevice) {
            this.moreDevice = moreDevice;
        }
    }
}

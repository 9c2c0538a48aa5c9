package com.velrotia.app.platform.commonsetting.upbean;

import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import java.util.List;

public class UploadCertConfigBean {
    private int id;
    private int itemId;
    private int itemType;
    private String supportedFileSuffix;
    private String certType;
    private boolean checkForce;
    private int dataType;
    private String groupBottomTips;
    private List<UploadCertConfigData> groupList;
    private String groupTitle;
    private String inputRegex;
    private String leftTitle;
    private boolean link;
    private List<Integer> linkIdList;
    private int linkType;
    private int maxLength;
    private int minLength;
    private String notMatchSoftTips;
    private String notMatchTips;
    private String rightHint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getSupportedFileSuffix() {
        return supportedFileSuffix;
    }

    public void setSupportedFileSuffix(String supportedFileSuffix) {
        this.supportedFileSuffix = supportedFileSuffix;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCheckForce(boolean checkForce) {
        this.checkForce = checkForce;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setGroupBottomTips(String groupBottomTips) {
        this.groupBottomTips = groupBottomTips;
    }

    public void setGroupList(List<UploadCertConfigData> groupList) {
        this.groupList = groupList;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    public void setLinkIdList(List<Integer> linkIdList) {
        this.linkIdList = linkIdList;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setNotMatchSoftTips(String notMatchSoftTips) {
        this.notMatchSoftTips = notMatchSoftTips;
    }

    public void setNotMatchTips(String notMatchTips) {
        this.notMatchTips = notMatchTips;
    }

    public void setRightHint(String rightHint) {
        this.rightHint = rightHint;
    }
}

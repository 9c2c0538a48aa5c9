/*
 * Implements UploadCertConfigData as a plain holder. Most fields are filled through setters here
 * and read back through the interface's getItem… methods. rightValue and fileList change only
 * through updateValue and updateFileListValue. An item can also carry a nested groupList of
 * further UploadCertConfigData items, and a list of linked item ids with a link type. Nothing in
 * the class applies inputRegex, the length bounds or the mismatch tips; they are only stored and
 * returned.
 */
package com.velrotia.app.platform.commonsetting.upbean;

import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书上传界面的一项配置: 选择文件, 输入密码或一组子项; dataType 为 DataType 的 id, 即列表的 item 类型.
 */
public class UploadCertConfigBean implements UploadCertConfigData {
    private int id;
    /**
     * dataType has no getter of its own and is read only through getItemType, so that interface
     * method is the single place it leaves the bean.
     */
    private int dataType;
    private String leftTitle;
    /**
     * rightValue has no setter; updateValue is its only writer, so it reads null until the first
     * update.
     */
    private String rightValue;
    private String rightHint;
    private String certType;
    private String supportedFileSuffix;
    private String inputRegex;
    private String notMatchTips;
    private String notMatchSoftTips;
    private int minLength;
    private int maxLength;
    /**
     * Defaults to true, so a bean whose setCheckForce is never called still reports forced
     * checking.
     */
    private boolean checkForce = true;
    private boolean link;
    /**
     * Starts as the id of DataLinkType.VISIBLE, so an item with link set but no setLinkType call
     * uses that type.
     */
    private int linkType = DataLinkType.VISIBLE.getId();
    /**
     * linkIdList and groupList start null and are stored by reference, so their getters may return
     * null, and a caller's later edits to the passed list show through.
     */
    private List<Integer> linkIdList;
    private String groupTitle;
    private String groupBottomTips;
    private List<UploadCertConfigData> groupList;
    /**
     * Starts as an empty list and is replaced only by updateFileListValue, which never stores
     * null, so getItemListValue never returns null.
     */
    private List<FileItemBean> fileList = new ArrayList<>();

    @Override
    public int getItemType() {
        return dataType;
    }

    /**
     * Returns the same field as getId.
     */
    @Override
    public int getItemId() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public String getItemLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    @Override
    public String getItemRightValue() {
        return rightValue;
    }

    @Override
    public void updateValue(String newValue) {
        this.rightValue = newValue;
    }

    @Override
    public String getItemRightHint() {
        return rightHint;
    }

    public void setRightHint(String rightHint) {
        this.rightHint = rightHint;
    }

    @Override
    public String getItemCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getSupportedFileSuffix() {
        return supportedFileSuffix;
    }

    public void setSupportedFileSuffix(String supportedFileSuffix) {
        this.supportedFileSuffix = supportedFileSuffix;
    }

    @Override
    public String getItemInputRegex() {
        return inputRegex;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    @Override
    public String getNotMatchTips() {
        return notMatchTips;
    }

    public void setNotMatchTips(String notMatchTips) {
        this.notMatchTips = notMatchTips;
    }

    @Override
    public String getNotMatchSoftTips() {
        return notMatchSoftTips;
    }

    public void setNotMatchSoftTips(String notMatchSoftTips) {
        this.notMatchSoftTips = notMatchSoftTips;
    }

    @Override
    public int getItemMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public int getItemMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean isCheckForce() {
        return checkForce;
    }

    public void setCheckForce(boolean checkForce) {
        this.checkForce = checkForce;
    }

    @Override
    public boolean isItemLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    @Override
    public int getItemLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public List<Integer> getItemLinkId() {
        return linkIdList;
    }

    public void setLinkIdList(List<Integer> linkIdList) {
        this.linkIdList = linkIdList;
    }

    @Override
    public String getItemGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    @Override
    public String getItemGroupBottomTips() {
        return groupBottomTips;
    }

    public void setGroupBottomTips(String groupBottomTips) {
        this.groupBottomTips = groupBottomTips;
    }

    @Override
    public List<UploadCertConfigData> getItemGroupList() {
        return groupList;
    }

    public void setGroupList(List<UploadCertConfigData> groupList) {
        this.groupList = groupList;
    }

    @Override
    public List<FileItemBean> getItemListValue() {
        return fileList;
    }

    @Override
    public void updateFileListValue(List<FileItemBean> values) {
        // A null argument becomes a fresh empty list; any other list is kept as the same object,
        // not copied. For example, passing null after a two-file list leaves getItemListValue
        // empty rather than null.
        this.fileList = values == null ? new ArrayList<>() : values;
    }
}

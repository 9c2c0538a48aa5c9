/*
 * Describes a device's commissioning task: the device by id and ESN, lists of config and result
 * files, a signature file with its id, and the task itself.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceTaskBean {
    /**
     * The setters store the file lists by reference, and a list that is never set stays null.
     */
    private List<String> configFile;
    private String deviceEsn;
    private String deviceId;
    private List<String> resultFile;
    /**
     * signatureFile has only a getter while signatureFileId has only a setter, so the id can be
     * written here but not read back through this class.
     */
    private String signatureFile;
    private TaskBean taskBean;
    private String signatureFileId;

    public List<String> getConfigFile() {
        return configFile;
    }

    public void setConfigFile(List<String> configFile) {
        this.configFile = configFile;
    }

    public String getDeviceEsn() {
        return deviceEsn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getResultFile() {
        return resultFile;
    }

    public void setResultFile(List<String> resultFile) {
        this.resultFile = resultFile;
    }

    public String getSignatureFile() {
        return signatureFile;
    }

    public TaskBean getTaskBean() {
        return taskBean;
    }

    public void setSignatureFileId(String signatureFileId) {
        this.signatureFileId = signatureFileId;
    }
}

/*
 * Holds a service engineer's record: company, employee id, name, project, attribute and territory,
 * plus two certificates. Each certificate has an id, an effective date, a list of local file paths
 * and a list of long values. Field visibility ANY lets Jackson read and write the private fields
 * directly. This matters because several fields, such as id and territory, have setters but no
 * getters.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ServiceEngineer {
    private String company;
    /**
     * The electrician certificate spans four fields: its id and effective date as text, its native
     * paths as a list of strings, and electricianCertificate, a list of Long values that has a
     * setter only.
     */
    private String electricianCertificateId;
    private List<String> electricianCertificateNativePath;
    private String electricianEffectiveDate;
    private String employeeId;
    private String engineerAttribute;
    /**
     * The certificate whose fields start with hw has the same shape as the electrician one: id,
     * effective date, native paths, and a Long list that can be set only through setHwCertificate.
     */
    private String hwCertificateEffectiveDate;
    private String hwCertificateId;
    private List<String> hwCertificateNativePath;
    private String name;
    /**
     * projectId is text here, unlike the int projectId of ProjectBean, so moving a value between
     * the two needs explicit parsing or formatting.
     */
    private String projectId;
    /**
     * applicationReason, effectiveDate, the two Long lists, id and territory are write-only
     * through this class, since they have setters but no getters.
     */
    private String applicationReason;
    private String effectiveDate;
    private List<Long> electricianCertificate;
    private List<Long> hwCertificate;
    private String id;
    private String territory;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getElectricianCertificateId() {
        return electricianCertificateId;
    }

    public void setElectricianCertificateId(String electricianCertificateId) {
        this.electricianCertificateId = electricianCertificateId;
    }

    public List<String> getElectricianCertificateNativePath() {
        return electricianCertificateNativePath;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change this record.
     */
    public void setElectricianCertificateNativePath(List<String> electricianCertificateNativePath) {
        this.electricianCertificateNativePath = electricianCertificateNativePath;
    }

    public String getElectricianEffectiveDate() {
        return electricianEffectiveDate;
    }

    public void setElectricianEffectiveDate(String electricianEffectiveDate) {
        this.electricianEffectiveDate = electricianEffectiveDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEngineerAttribute() {
        return engineerAttribute;
    }

    public void setEngineerAttribute(String engineerAttribute) {
        this.engineerAttribute = engineerAttribute;
    }

    public String getHwCertificateEffectiveDate() {
        return hwCertificateEffectiveDate;
    }

    public String getHwCertificateId() {
        return hwCertificateId;
    }

    public List<String> getHwCertificateNativePath() {
        return hwCertificateNativePath;
    }

    public void setHwCertificateId(String hwCertificateId) {
        this.hwCertificateId = hwCertificateId;
    }

    public void setHwCertificateEffectiveDate(String hwCertificateEffectiveDate) {
        this.hwCertificateEffectiveDate = hwCertificateEffectiveDate;
    }

    public void setHwCertificateNativePath(List<String> hwCertificateNativePath) {
        this.hwCertificateNativePath = hwCertificateNativePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setApplicationReason(String applicationReason) {
        this.applicationReason = applicationReason;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setElectricianCertificate(List<Long> electricianCertificate) {
        this.electricianCertificate = electricianCertificate;
    }

    public void setHwCertificate(List<Long> hwCertificate) {
        this.hwCertificate = hwCertificate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }
}

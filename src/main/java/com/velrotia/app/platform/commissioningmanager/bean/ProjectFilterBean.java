/*
 * Filter for project queries: an unbind flag, false by default, and a status text that has a
 * setter but no getter.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

public class ProjectFilterBean {
    private boolean unbind;
    private String status;

    public boolean isUnbind() {
        return unbind;
    }

    public void setUnbind(boolean unbind) {
        this.unbind = unbind;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

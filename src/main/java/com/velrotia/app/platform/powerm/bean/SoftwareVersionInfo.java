/*
 * Carries a forced version code and several further integer version codes as a mutable bean with
 * no checks, so any code never set stays 0.
 */
package com.velrotia.app.platform.powerm.bean;

public class SoftwareVersionInfo {
    private int forceVersionCode;
    private int spcVersionCode;
    private int cVersionCode;
    private int rVersionCode;
    private int vVersionCode;
    private int bVersionCode;

    public int getForceVersionCode() {
        return forceVersionCode;
    }

    public void setForceVersionCode(int forceVersionCode) {
        this.forceVersionCode = forceVersionCode;
    }

    public int getSpcVersionCode() {
        return spcVersionCode;
    }

    public void setSpcVersionCode(int spcVersionCode) {
        this.spcVersionCode = spcVersionCode;
    }

    /**
     * The lower-case letter after get and set (getcVersionCode) keeps the derived bean property
     * name equal to the field cVersionCode; renaming to getCVersionCode changes the name that
     * bean-based mappers see.
     */
    public int getcVersionCode() {
        return cVersionCode;
    }

    public void setcVersionCode(int cVersionCode) {
        this.cVersionCode = cVersionCode;
    }

    public int getrVersionCode() {
        return rVersionCode;
    }

    public void setrVersionCode(int rVersionCode) {
        this.rVersionCode = rVersionCode;
    }

    public int getvVersionCode() {
        return vVersionCode;
    }

    public void setvVersionCode(int vVersionCode) {
        this.vVersionCode = vVersionCode;
    }

    /**
     * Unlike the other codes, bVersionCode has a setter but no getter in this class.
     */
    public void setbVersionCode(int bVersionCode) {
        this.bVersionCode = bVersionCode;
    }
}

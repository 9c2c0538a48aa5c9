/*
 * Registration info for an int controller DN id, with entries held as untyped objects that callers
 * must cast.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 设备注册信息
 */
public class ElvomexRegisterInfo {
    private int ctrlDnId;

    private List<Object> registerInfos;

    public int getCtrlDnId() {
        return ctrlDnId;
    }

    public List<Object> getRegisterInfos() {
        return registerInfos;
    }
}

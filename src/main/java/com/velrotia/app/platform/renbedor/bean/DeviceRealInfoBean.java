/*
 * Empty class that declares no members and holds no state.
 */
package com.velrotia.app.platform.renbedor.bean;

public class DeviceRealInfoBean {
}

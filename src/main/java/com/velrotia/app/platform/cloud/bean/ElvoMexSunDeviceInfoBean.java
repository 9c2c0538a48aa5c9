/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.velrotia.app.platform.cloud.bean;

public class ElvoMexSunDeviceInfoBean {
}

/*
 * Declares a response type with no fields or methods, so an instance carries no data.
 */
package com.velrotia.app.platform.configmanager.bean;

public class OpenSiteStationCoreRespBean {
}

/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class ServerPasswordPolicy {
}

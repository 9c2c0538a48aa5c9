/*
 * Declares an empty class; instances carry no fields or behavior.
 */
package com.velrotia.app.platform.securitymanager.bean;

public class AccessControlData {
}

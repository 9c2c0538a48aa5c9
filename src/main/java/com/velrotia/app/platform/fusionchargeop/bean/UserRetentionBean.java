/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.velrotia.app.platform.fusionchargeop.bean;

public class UserRetentionBean {
}
